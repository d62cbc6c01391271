/*
 * Lists students by name; tapping a name sends that student's id, name, student_id and home_id to
 * StuChangeCallBack. onBindViewHolder stores the bound position in the holder, and the click
 * handler uses it to read the current list, so the owner must redraw after changing the list.
 */
package towin.xzs.v2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.bean.StudentBean;
import towin.xzs.v2.listener.StuChangeCallBack;

public class StuListAdapter extends  RecyclerView.Adapter<StuListAdapter.VHolder>{

    /**
     * Held by reference, so the count and click data follow the owner's list.
     */
    private List<StudentBean.DataBean> listBean;
    private StuChangeCallBack stuChangeCallBack;

    public StuListAdapter(Context context, List<StudentBean.DataBean> listBean, StuChangeCallBack stuChangeCallBack){
        this.listBean = listBean;
        this.stuChangeCallBack = stuChangeCallBack;
    }

    @NonNull
    @Override
    public VHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_stu, viewGroup, false);
        AutoUtils.auto(view);
        VHolder viewHolder = new VHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull VHolder vHolder, int i) {
        // Stored so a click on this recycled row reads the right student.
        vHolder.position = i;
        // Prefixing "" makes the name text; a null name shows as "null".
        vHolder.stuName.setText(""+listBean.get(i).getName());
    }

    @Override
    public int getItemCount() {
        return listBean.size();
    }

    class VHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.stuName)
        public TextView stuName;
        /**
         * Replaced on every bind.
         */
        private int position = 0;
        public VHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
        @Optional
        @OnClick({R.id.stuName })
        public void onClick(View view) {
            // All four values come from the list at click time at the stored position.
            stuChangeCallBack.change(listBean.get(position).getId(),listBean.get(position).getName(),listBean.get(position).getStudent_id(),listBean.get(position).getHome_id());
        }
    }
}
