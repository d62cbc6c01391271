/*
 * Feeds a list of course teachers into a BaseAdapter, one row per teacher showing name,
 * introduction, avatar and a label icon. Rows are recycled through a ViewHolder stored in the view
 * tag. Each bind attaches a new click listener that passes that row's teacher to the ClickCall
 * given to the constructor.
 */
package towin.xzs.v2.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.bean.Coursebean;

public class TeacherAdapter extends BaseAdapter {
    /**
     * Held by reference; getCount treats a null list as empty.
     */
    List<Coursebean.DataBean.Teachers> list;
    Context context;
    LayoutInflater inflater;
    ClickCall clickCall;
    /**
     * clickCall is used on every row tap without a null check, so it must be non-null whenever
     * rows can be clicked.
     */
    public TeacherAdapter(List<Coursebean.DataBean.Teachers> list, Context context, ClickCall clickCall){
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.clickCall = clickCall;
    }
    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Returns the position itself, boxed, not the teacher; callers that need the bean get it
     * through ClickCall.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new row is inflated only when no recycled view is passed in; the holder is stored in
        // the tag so later binds skip the lookups.
        if (view == null) {
            // Inflated without a parent, so the row root's layout attributes from XML are not
            // applied against the list.
            view = inflater.inflate(R.layout.item_4teacher_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The bean is read by position on every bind, because a recycled view may have shown
        // another teacher.
        Coursebean.DataBean.Teachers bean = list.get(i);
        holder.i4tl_name.setText(bean.getName());
        holder.i4tl_content.setText(bean.getIntroduce());
        // The avatar has a default placeholder image; the label icon is loaded without one.
        GlideUtil.displayImageFix(context,bean.getAvatar(),holder.i4tl_img,R.mipmap.icon_header_defult);
        GlideUtil.displayImage(context,bean.getTeacher_icon(),holder.i4tl_lab_img);

        // The listener is replaced on each bind, so a recycled row reports its current teacher and
        // not the one it showed first.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCall.click(bean);
            }
        });
        return view;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    static
    class ViewHolder {
        @BindView(R.id.i4tl_img)
        CircleImageView i4tl_img;
        @BindView(R.id.i4tl_arrow)
        ImageView i4tl_arrow;
        @BindView(R.id.i4tl_name)
        TextView i4tl_name;
        @BindView(R.id.i4tl_lab_img)
        ImageView i4tl_lab_img;
        @BindView(R.id.i4i_top)
        RelativeLayout i4i_top;
        @BindView(R.id.i4tl_content)
        TextView i4tl_content;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Receives the tapped row's teacher bean.
     */
    public interface ClickCall{
        void click(Coursebean.DataBean.Teachers t);
    }
}
