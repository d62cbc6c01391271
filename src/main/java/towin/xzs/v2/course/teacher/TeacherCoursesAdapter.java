/*
 * Shows a teacher's courses in a RecyclerView, one row per TeacherCourseResult.TeacherCourse,
 * using BaseMultiItemQuickAdapter with a single view type. The constructor attaches the adapter to
 * the given RecyclerView and registers the row layout for type 0. convert then fills each Holder
 * with the course's texts and images and forwards row taps to CallBack.click with that course.
 */
package towin.xzs.v2.course.teacher;

import android.content.Context;
import android.view.View;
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
import towin.xzs.v2.course.bean.TeacherCourseResult;

public class TeacherCoursesAdapter extends BaseMultiItemQuickAdapter<TeacherCourseResult.TeacherCourse,TeacherCoursesAdapter.Holder> {
    private RecyclerView recyclerView;
    private Context context;
    CallBack callBack;
    public interface CallBack{
        void click(TeacherCourseResult.TeacherCourse course);
    }
    public TeacherCoursesAdapter(Context context, List<TeacherCourseResult.TeacherCourse> data, RecyclerView recyclerView, CallBack callBack) {
        super(data);
        this.context=context;
        this.recyclerView=recyclerView;
        this.callBack=callBack;
        // Binding here attaches the adapter to this RecyclerView as soon as it is built, so each
        // instance serves this one list.
        bindToRecyclerView(recyclerView);
        // Only type 0 is registered, so a course must report item type 0 for a row layout to be
        // found.
        addItemType(0, R.layout.item_4teacher_course_layout);

    }
    @Override
    protected void convert(Holder holder, TeacherCourseResult.TeacherCourse item) {
        // Every field is set on every bind because Holders are reused across courses.
        holder.i4tc_title.setText(item.getTitle());
        holder.i4tc_name.setText(item.getName());
        holder.i4tc_sub_title.setText(item.getSub_title());
        GlideUtil.displayImage(context,item.getAvatar(),holder.i4tc_icon);
        GlideUtil.displayImage(context,item.getCover(),holder.i4tc_img,R.mipmap.icon_img_defult);
        // A new listener replaces the old one on each bind, so a reused row always reports the
        // course it currently shows.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.click(item);
            }
        });
    }

    public class Holder extends BaseViewHolder {
        @BindView(R.id.i4tc_img)
        RoundedImageView i4tc_img;
        @BindView(R.id.i4tc_title)
        TextView i4tc_title;
        @BindView(R.id.i4tc_icon)
        CircleImageView i4tc_icon;
        @BindView(R.id.i4tc_name)
        TextView i4tc_name;
        @BindView(R.id.i4tc_sub_title)
        TextView i4tc_sub_title;
        public Holder(View view) {
            super(view);
            // Fills the @BindView fields from the row view.
            ButterKnife.bind(this, view);
        }
    }
}
