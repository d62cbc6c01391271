/*
 * Shows a list of UserListItem rows and reports taps to a CallBack. Each row has an image,
 * description, group text, a like button with count and a comment count. convert fills a Holder
 * from one item and installs click listeners. Tapping the like icon runs zan, which flips the
 * item's like state locally and then tells the CallBack. updateItem lets the owner push like and
 * comment changes made elsewhere back into the data list and redraw that row. Positions passed to
 * and from the owner are adapter positions, which updateItem treats as one more than the data
 * index.
 */
package towin.xzs.v2.work_exhibitio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.course.view.CountHelper;
import towin.xzs.v2.work_exhibitio.bean.UserListItem;

public class ExUserListAdapter extends BaseMultiItemQuickAdapter<UserListItem,ExUserListAdapter.Holder> {
    Context context;
    CallBack callBack;
    public ExUserListAdapter(Context context,List<UserListItem> list,CallBack callBack) {
        super(list);
        this.context =context;
        this.callBack = callBack;
        // Only view type 0 is registered, so every item is expected to report type 0 to get this
        // layout.
        addItemType(0, R.layout.item_4ex_user_item_layout);
    }

    @Override
    protected void convert(final Holder helper, final UserListItem item) {
        helper.iex4_content.setText(item.getDes());
        helper.iex4_class.setText(item.getGroup());
        GlideUtil.displayImage(context,item.getImage(),helper.iex4_img,R.mipmap.icon_img_defult);
        // Counts go through CountHelper.getCountNumber before display rather than being shown as
        // raw ints.
        helper.iex4_zan_txt.setText(CountHelper.getCountNumber(item.getPraise_count()));
        helper.iex4_com_txt.setText(CountHelper.getCountNumber(item.getComment_count()));
        // Both branches reset the icon on every bind because holders are reused and would
        // otherwise keep the previous row's state.
        if (item.isPraise()) {
            helper.iex4_zan.setImageResource(R.mipmap.icon_zan_green);
        }else{
            helper.iex4_zan.setImageResource(R.mipmap.icon_zan_gray);
        }
        helper.iex4_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zan(helper,item);
            }
        });
        helper.iex4_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, not bind time, so the position
                // reflects inserts or removals made since binding.
                callBack.jump2Detial(item,helper.getAdapterPosition());
            }
        });
        // The whole row and the image both lead to the same jump2Detial call.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.jump2Detial(item,helper.getAdapterPosition());
            }
        });
    }

    /**
     * isPraised and commentNum use -1 to mean "leave unchanged". Example: pos 3 reads data index
     * 2. With is_praised 0, a count of 5 and isPraised 1, the count becomes 6 and the flag becomes
     * 1.
     */
    public void updateItem(int pos,int isPraised,int commentNum){
        // adapter position is one ahead of the data index
        pos--;
        int praiseCountTmp = getData().get(pos).getPraise_count();
        // The count moves only when the flag actually changes, so repeating the same update does
        // not add or subtract twice.
        if (-1 != isPraised && getData().get(pos).getIs_praised() != isPraised){
            if (isPraised == 1) {
                getData().get(pos).setPraise_count(praiseCountTmp + 1);
            }else{
                getData().get(pos).setPraise_count(praiseCountTmp - 1);
            }
            getData().get(pos).setIs_praised(isPraised);
        }
        if (-1 != commentNum){
            // Any negative value other than -1 is clamped to 0; for example, -2 stores 0.
            if (commentNum <0) commentNum = 0;
            getData().get(pos).setComment_count(commentNum);
        }
        // Adding the one back gives the adapter position of the row to redraw.
        notifyItemChanged(pos + 1);
    }


    public interface CallBack{
        void jump2Detial(UserListItem item, int pos);
        void zan(UserListItem item,int isZan);
    }


    private void zan(final Holder helper, final UserListItem item) {
        // If a login is needed, nothing changes and the callback is not called.
        if (MyApplication.getInstance().checkNeedLogin(context)) {return;}
        int praiseCount = item.getPraise_count();
        // Toggle example: a liked item with 10 likes becomes unliked with 9, and an unliked item
        // with 10 becomes liked with 11.
        if (item.isPraise()) {
            item.setIs_praised(0);
            item.setPraise_count(praiseCount - 1);
        }else{
            item.setIs_praised(1);
            item.setPraise_count(praiseCount + 1);
        }
        // Only this holder's views are updated directly, with no notifyItemChanged, so the row is
        // not rebound.
        helper.iex4_zan_txt.setText(CountHelper.getCountNumber(item.getPraise_count()));
        if (item.isPraise()) {
            helper.iex4_zan.setImageResource(R.mipmap.icon_zan_green);
        }else{
            helper.iex4_zan.setImageResource(R.mipmap.icon_zan_gray);
        }
        // The callback receives the new flag, 1 after liking or 0 after unliking, once the view
        // already shows it.
        if (null != callBack) callBack.zan(item,item.getIs_praised());
    }


    public class Holder extends BaseViewHolder {
        @Nullable
        @BindView(R.id.iex4_img)
        ImageView iex4_img;
        @Nullable
        @BindView(R.id.iex4_content)
        TextView iex4_content;
        @Nullable
        @BindView(R.id.iex4_class)
        TextView iex4_class;
        @Nullable
        @BindView(R.id.iex4_zan)
        ImageView iex4_zan;
        @Nullable
        @BindView(R.id.iex4_zan_txt)
        TextView iex4_zan_txt;
        @Nullable
        @BindView(R.id.iex4_com)
        ImageView iex4_com;
        @Nullable
        @BindView(R.id.iex4_com_txt)
        TextView iex4_com_txt;
        public Holder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
