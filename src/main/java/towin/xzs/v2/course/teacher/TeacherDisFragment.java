/*
 * Shows a teacher's description, passed in as a string, inside the shared course layout.
 * getInstance stores the string in the arguments and onCreateView reads it back. onViewCreated
 * binds the views and hands the string to setHtmlContent, which wraps it in a single CourseWebItem
 * and shows it through a CourseHtmlAdapter in the RecyclerView.
 */
package towin.xzs.v2.course.teacher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.course.bean.CourseWebItem;
import towin.xzs.v2.course.fragment.CourseHtmlAdapter;

public class TeacherDisFragment extends Fragment {
    ViewHolder holder;
    String html;
    /**
     * The text is kept in the arguments under the key string, so it is kept when the fragment is
     * recreated.
     */
    public static TeacherDisFragment getInstance(String dis){
        TeacherDisFragment teacherDisFragment=new TeacherDisFragment();
        Bundle bundle=new Bundle();
        bundle.putString("string",dis);
        teacherDisFragment.setArguments(bundle);
        return teacherDisFragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        html =getArguments().getString("string");
        return inflater.inflate(R.layout.fragment_course_layout,null);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // holder must be set before setHtmlContent runs, because that method uses it without a
        // check.
        holder=new ViewHolder(view);
        setHtmlContent(html);
    }
    private void showLoading(){
        if (holder==null){
            holder=new ViewHolder(getView());
        }
        holder.fcl_loading.setVisibility(View.VISIBLE);
    }
    private void goneloading(){
        if (holder==null){
            holder=new ViewHolder(getView());
        }
        holder.fcl_loading.setVisibility(View.GONE);
    }
    /**
     * Works only once the view exists, since it uses holder without a null check; each call builds
     * a new layout manager and a one-item adapter, replacing what the list showed before.
     */
    public void setHtmlContent(String html) {
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        holder.fcl_recycel.setLayoutManager(manager);
        List<CourseWebItem> webItems=new ArrayList<>();
        // The whole text becomes one row, so the list holds exactly one item.
        webItems.add(new CourseWebItem(html));
        CourseHtmlAdapter adapter=new CourseHtmlAdapter(getActivity(),webItems,holder.fcl_recycel);
        holder.fcl_recycel.setAdapter(adapter);
    }
    static class ViewHolder {
        @BindView(R.id.fcl_recycel)
        RecyclerView fcl_recycel;
        @BindView(R.id.fcl_loading)
        RelativeLayout fcl_loading;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
