/*
 * Shows a vertical list driven by NormalAdapter, which is started on an empty list and so shows no
 * rows. getInstance stores an index in the arguments, and onCreateView reads it back into index.
 * onViewCreated binds the holder first and then calls init, which attaches a linear layout manager
 * and the adapter to the list.
 */
package towin.xzs.v2.course.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;

/*
课程内容
 */
public class CourseFragment extends Fragment {

    public static CourseFragment getInstance(int index) {
        CourseFragment fragment = new CourseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    int index;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This requires arguments set by getInstance; without them getArguments() is null.
        index = getArguments().getInt("index");
        return inflater.inflate(R.layout.fragment_course_layout_simple, null);
    }

    ViewHolder holder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must be bound before init, which reads holder.fcl_recycel.
        holder = new ViewHolder(view);

        init();
    }

    private void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        holder.fcl_recycel.setLayoutManager(linearLayoutManager);

        // The adapter gets a new empty list, so getItemCount returns 0 and no rows are created.
        NormalAdapter normalAdapter = new NormalAdapter(new ArrayList<>());
        holder.fcl_recycel.setAdapter(normalAdapter);
    }


    /**
     * The row count is the size of the list passed to the constructor. Each row inflates
     * test_item_layout and keeps the layout as inflated.
     */
    public class NormalAdapter extends RecyclerView.Adapter<NormalAdapter.VH> {
        private List<String> mDatas;

        public NormalAdapter(List<String> datas) {
            this.mDatas = datas;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.test_item_layout, parent, false);
            VH vh = new VH(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(VH holder, final int position) {

        }

        public class VH extends RecyclerView.ViewHolder {
            public VH(View itemView) {
                super(itemView);
            }
        }
    }

    static
    class ViewHolder {
        @BindView(R.id.fcl_recycel)
        RecyclerView fcl_recycel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
