/*
 * Shows a teacher's activity feed as list rows, registering one row layout for item type 0. The
 * constructor attaches the adapter to the given RecyclerView and registers that layout. convert
 * then fills each row from a DynamicBean, choosing between a course card and a comment line, and
 * passes row taps to the CallBack supplied by the owner. Holder binds its views by id through
 * ButterKnife when it is constructed.
 */
package towin.xzs.v2.course.teacher;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.course.bean.DynamicBean;
import towin.xzs.v2.nj_english.StringCheck;

public class TeacherDynamicAdapter extends BaseMultiItemQuickAdapter<DynamicBean, TeacherDynamicAdapter.Holder> {
    private Context                         context;
    private RecyclerView                    recyclerView;
    /**
     * Receives the bean of each tapped row; it is supplied once, in the constructor.
     */
    CallBack                                callBack;
    public TeacherDynamicAdapter(Context context, List<DynamicBean> data, RecyclerView recyclerView,CallBack callBack) {
        super(data);
        this.context = context;
        this.recyclerView = recyclerView;
        this.callBack=callBack;
        // Ties this adapter to the given RecyclerView before any rows are shown.
        bindToRecyclerView(recyclerView);
        // Rows of item type 0 are drawn with item_4teacher_dynamic_layout.
        addItemType(0, R.layout.item_4teacher_dynamic_layout);
    }

    @Override
    protected void  convert(Holder holder, final DynamicBean item) {
        GlideUtil.displayImage(context, item.getAvatar(), holder.i4t_header);
        holder.i4t_name.setText(item.getName());
        holder.i4t_time.setText(item.getTime());
        // An empty notice hides the content line and also clears its text, so a recycled row never
        // keeps the previous item's notice.
        if (StringCheck.isEmptyString(item.getNotice())) {
            holder.i4t_content.setText("");
            holder.i4t_content.setVisibility(View.GONE);
        } else {
            holder.i4t_content.setText(item.getNotice());
            holder.i4t_content.setVisibility(View.VISIBLE);
        }
        //判断是否显示课程样式
            if (item.showCourseStyle()) {//课程页面
                holder.i4t_comment.setVisibility(View.GONE);
                DynamicBean.Course course = item.getCourse();
                 // A course-style item without a Course object shows neither card nor comment,
                 // leaving only header, name, time and notice.
                 if(course!=null){
                    holder.i4t_big_title.setText(course.getTitle());
                    holder.i4tc_sub_title.setText(course.getSub_title());
                    GlideUtil.displayImage(context, course.getCover(), holder.i4t_big_img);
                     holder.i4t_course.setVisibility(View.VISIBLE);
                }else{
                     holder.i4t_course.setVisibility(View.GONE);
                }
            } else {
                holder.i4t_course.setVisibility(View.GONE);
                // Same rule as the notice: empty text hides and clears the line, anything else
                // shows it.
                if (StringCheck.isEmptyString(item.getComment())) {
                    holder.i4t_comment.setText("");
                    holder.i4t_comment.setVisibility(View.GONE);
                } else {
                    holder.i4t_comment.setText(item.getComment());
                    holder.i4t_comment.setVisibility(View.VISIBLE);
                }
            }

            // A new listener is set on every bind, so a tap reports the item currently bound to
            // this recycled row, not one shown earlier.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.click(item);
            }
        });

    }

    /**
     * Lets the owner decide what a row tap does; it is handed the bound DynamicBean.
     */
    public interface CallBack{
        void click(DynamicBean bean);
    }


    /**
     * ButterKnife.bind in the constructor fills every field from the row view; convert relies on
     * all nine being present.
     */
    public  class  Holder  extends BaseViewHolder  {
        @BindView(R.id.i4t_header)
        CircleImageView i4t_header;
        @BindView(R.id.i4t_name)
        TextView i4t_name;
        @BindView(R.id.i4t_time)
        TextView i4t_time;
        @BindView(R.id.i4t_content)
        TextView i4t_content;
        @BindView(R.id.i4t_course)
        RelativeLayout i4t_course;
        @BindView(R.id.i4t_big_img)
        RoundedImageView i4t_big_img;
        @BindView(R.id.i4t_big_title)
        TextView i4t_big_title;
        @BindView(R.id.i4tc_sub_title)
        TextView i4tc_sub_title;
        @BindView(R.id.i4t_comment)
        TextView i4t_comment;
        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
