/*
 * Lists StudentBean entries as rows showing avatar, name, grade and a combined location and school
 * line. Every row has the same layout and reports taps back to the host through CallBack: one path
 * for the edit icon and one for the rest of the row. The adapter attaches itself to the given
 * RecyclerView when it is built.
 */
package towin.xzs.v2.match_intro.adaper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.match_intro.bean.StudentBean;

public class MatchIntroStudentAdapter extends BaseMultiItemQuickAdapter<StudentBean, MatchIntroStudentAdapter.Holder> {
    private Context context;
    private CallBack callBack;
    private RecyclerView recyclerView;
    private String color;

    public MatchIntroStudentAdapter(Context context, String color, List<StudentBean> list, RecyclerView recyclerView, CallBack callBack) {
        super(list);
        this.context = context;
        this.color = color;
        this.callBack = callBack;
        this.recyclerView = recyclerView;
        // Attaches this adapter to the given RecyclerView, so the caller need not set it
        // separately.
        bindToRecyclerView(recyclerView);
        // Only view type 0 is registered, so every student row uses this one layout.
        addItemType(0, R.layout.activity_match_intro_student_item_layout);
    }

    @Override
    protected void convert(final Holder helper, final StudentBean item) {
        //头像
        GlideUtil.displayImage(mContext, item.getAvatar(), helper.misi_header, R.mipmap.icon_header_defult);
        //编辑
        helper.misi_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.click(item, true);
            }
        });
        //名字
        helper.misi_name.setText(item.getName());
        //年级
        helper.misi_grade.setText(item.getClass_text());
        //学校
        helper.misi_school.setText(item.getAddress_text() + "/" + item.getSchool_text());

        helper.misi_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.click(item, false);
            }
        });
    }

    public class Holder extends BaseViewHolder {
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.misi_body)
        LinearLayout misi_body;
        @BindView(R.id.misi_header)
        CircleImageView misi_header;
        @BindView(R.id.misi_edit)
        ImageView misi_edit;
        @BindView(R.id.misi_name)
        TextView misi_name;
        @BindView(R.id.misi_grade)
        TextView misi_grade;
        @BindView(R.id.misi_school)
        TextView misi_school;
        @BindView(R.id.misi_comit)
        TextView misi_comit;
    }

    public interface CallBack {
        /**
         * edit is true from the edit icon and false from the row body.
         */
        void click(StudentBean item, boolean edit);
    }
}
