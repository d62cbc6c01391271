/*
 * Shows a vertical RecyclerView inside a simple course layout, backed by NormalAdapter.
 * getInstance stores an index argument, which onCreateView reads. onViewCreated binds the list and
 * attaches an adapter built on a new, empty list of strings, so the list starts with no rows.
 */
package towin.xzs.v2.course.teacher;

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

public class TeacherFragment extends Fragment {
    ViewHolder holder;

    public static TeacherFragment getInstance(int index) {
        TeacherFragment fragment = new TeacherFragment();
        Bundle args = new Bundle();
        args.putInt("index",index);
        fragment.setArguments(args);
        return fragment;
    }
    int index;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment must come from getInstance, because getArguments() is null for a fragment
        // built any other way.
        index=getArguments().getInt("index");
        View view = inflater.inflate(R.layout.fragment_course_layout_simple, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        holder = new ViewHolder(view);
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        holder.fcl_recycel.setLayoutManager(lm);
        NormalAdapter adapter = new NormalAdapter(new ArrayList<String>());


        holder.fcl_recycel.setAdapter(adapter);
    }

    /**
     * The row count follows the list passed in; each row inflates test_item_layout, and
     * onBindViewHolder leaves it unchanged.
     */
    public class NormalAdapter  extends RecyclerView.Adapter<NormalAdapter.VH> {

        private List<String> mDatas;

        public NormalAdapter(List<String> datas) {
            mDatas = datas;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflating with the parent but attachToRoot false gives the row the RecyclerView's
            // layout params while leaving the attaching to the RecyclerView.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.test_item_layout, parent, false);
            return new VH(v);
        }



        @Override
        public void onBindViewHolder(VH holder, int position) {

        }

        public  class VH extends RecyclerView.ViewHolder {

            public VH(View itemView) {
                super(itemView);

            }

        }
    }
    /**
     * ButterKnife fills fcl_recycel from the fragment view in the constructor, and the id must be
     * present in fragment_course_layout_simple.
     */
    static class ViewHolder {
        @BindView(R.id.fcl_recycel)
        RecyclerView fcl_recycel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
