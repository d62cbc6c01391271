/*
 * Shows the user's courses as rows of cover image, title and subtitle. Taps and long presses on a
 * row go to a CourseClick along with that course's id. Each holder remembers the position it was
 * last bound to, and its ButterKnife-wired click handlers use that position to look up the course.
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
import butterknife.OnLongClick;
import butterknife.Optional;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.bean.CourseMyBean;
import towin.xzs.v2.listener.CourseClick;

public class ClassListAdapter extends RecyclerView.Adapter<ClassListAdapter.VHolder> {
    private Context context;
    private List<CourseMyBean.DataBean> data;
    private CourseClick courseClick;

    public ClassListAdapter(Context context, List<CourseMyBean.DataBean> data, CourseClick courseClick) {
        this.context = context;
        this.courseClick = courseClick;
        this.data = data;
    }

    @NonNull
    @Override
    public VHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_course_my, parent, false);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VHolder holder, int position) {
        // The position is stored so the click handlers can resolve the row; a holder rebound to
        // position 3 reports the id of data.get(3).
        holder.position = position;
        GlideUtil.displayImage(context, data.get(position).getCover(), holder.head);
        holder.title.setText(data.get(position).getTitle() );
        holder.content.setText(data.get(position).getSub_title());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class VHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head)
        public RoundedImageView head;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;
        /**
         * It defaults to 0, so a click before any bind would report the first course.
         */
        private int position = 0;

        public VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Optional
        @OnClick(R.id.notice_root)
        public void onClock(View v) {
            courseClick.onClick(v, 0, data.get(position).getId()+"");
        }

        @Optional
        @OnLongClick(R.id.notice_root)
        public boolean onLongClick(View v) {
            courseClick.onLongClick(v, 0, data.get(position).getId()+"");
            // Returning true consumes the long press, so releasing it is not also delivered
            // as a click.
            return true;
        }

    }
}
