/*
 * Shows comments in a RecyclerView. Each row has an avatar, name, badges, a like count,
 * collapsible text, a media grid, an audio clip and a nested reply list. convert fills top-level
 * rows, ListAdapter draws replies and ImageAdapter draws media cells. Taps from any of them go to
 * the private like, delete, pin and reply methods here. Each of these methods takes an adapter
 * position plus a reply index (−1 for the comment itself), edits the bean at data index position −
 * 1, notifies the RecyclerView and then calls the caller's CallBack. A single popup field keeps at
 * most one action menu open.
 */
package towin.xzs.v2.work_exhibitio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import towin.xzs.v2.View.MyListView;
import towin.xzs.v2.View.NoScrollGridView;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.course.bean.CommentBean;
import towin.xzs.v2.course.bean.Item;
import towin.xzs.v2.course.view.AudioWidthHelper;
import towin.xzs.v2.nj_english.StringCheck;

/**
 * Rows are created as Holder, whose constructor binds its view fields, so convert can use them
 * straight away. Row data is read back through getData(), which the action methods index with
 * adapter position minus one.
 */
public class ExCommentAdapter extends BaseMultiItemQuickAdapter<CommentBean, ExCommentAdapter.Holder> {

    private Context context;
    /**
     * Menu from the last tapped more button. Keeping it lets a new menu, or a chosen action,
     * dismiss the current one first.
     */
    PopupWindow popupWindow;
    private RecyclerView recyclerView;
    /**
     * Every handler calls this without a null check, so it must be non-null before the first tap.
     */
    private CallBack callBack;

    public ExCommentAdapter(Context mContext,  List<CommentBean> list, RecyclerView recyclerView, CallBack callBack) {
        super(list);
        context = mContext;
        this.recyclerView = recyclerView;
        this.callBack = callBack;
        // Attaches this adapter to the given RecyclerView, so the caller does not attach it
        // separately.
        bindToRecyclerView(recyclerView);

        // Item type 0 is the only type registered; beans of that type get the comment row layout.
        addItemType(0, R.layout.item_4course_tab3_layout);

    }

    /**
     * Runs for every top-level row, including recycled holders. That is why each view whose state
     * depends on the bean is set in both branches; otherwise a row would show the previous
     * comment's state. Listeners are recreated on each bind and read helper.getAdapterPosition()
     * only when tapped, so they follow the row if it moves.
     */
    @Override
    protected void convert(final Holder helper, final CommentBean item) {

        GlideUtil.displayImage(context,item.getAvatar(),helper.i4tlc_img);
        helper.i4tlc_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.header_click(item);
            }
        });
        helper.i4tlc_name.setText(item.getName());
        // The teacher badge shows only when the bean has a non-empty icon URL; otherwise it is
        // hidden so a recycled row drops the old badge.
        if(!StringCheck.isEmptyString(item.getTeacher_icon())){
            helper.i4tlc_lab_img.setVisibility(View.VISIBLE);
            GlideUtil.displayImage(context,item.getTeacher_icon(),helper.i4tlc_lab_img);
        }else{
            helper.i4tlc_lab_img.setVisibility(View.GONE);
        }

        if(item.isZhiDing()){
            helper.i4tlc_top.setVisibility(View.VISIBLE);
        }else{
            helper.i4tlc_top.setVisibility(View.GONE);
        }

        // The count is shown as the bean reports it, and the icon switches between the green and
        // gray resource by the liked flag.
        helper.i4tlc_zan_count.setText(String.valueOf(item.getPraise_count()));
        if(item.isZan()){
            helper.i4tlc_zan_img.setImageResource(R.mipmap.icon_zan_green);
        }else{
            helper.i4tlc_zan_img.setImageResource(R.mipmap.icon_zan_gray);
        }
        helper.i4tlc_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // −1 as the child index marks the top-level comment rather than one of its
                // replies.
                dianzan_item(item, helper.getAdapterPosition(),-1);
            }
        });

        helper.i4tlc_time.setText(item.getTime());
        helper.i4tlc_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMorePop(item,helper.getAdapterPosition(),-1,v);
            }
        });
        // The more button appears when at least one of delete, pin or reply is allowed. The menu
        // then shows only the permitted entries.
        if(item.can_delet() || item.can_top() || item.can_reply()){
            helper.i4tlc_more.setVisibility(View.VISIBLE);
        }else{
            helper.i4tlc_more.setVisibility(View.GONE);
        }
        helper.i4tlc_reply_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reply_item(item, helper.getAdapterPosition(),-1);
            }
        });
        if (!StringCheck.isEmptyString(item.getItem_name())) {
            helper.i4tlc_lab_txt.setText(item.getItem_name());
            helper.i4tlc_lab_txt.setVisibility(View.VISIBLE);
        } else {
            helper.i4tlc_lab_txt.setVisibility(View.GONE);
        }
        // The line count is known only after layout, so the text is set and measured in a one-shot
        // global-layout callback. More than three lines on a comment that is not yet expanded
        // stores the count on the bean and shows the more link. For example, 7 lines stores line =
        // 7 and shows the link, while 3 lines hides it.
        if (!StringCheck.isEmptyString(item.getContent())) {
            helper.i4tlc_content.setVisibility(View.VISIBLE);

            helper.i4tlc_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    helper.i4tlc_content.setText(item.getContent());
                    int line = helper.i4tlc_content.getLineCount();
                    // Removed on its first run, so later layout passes neither reset the text nor
                    // re-decide the link.
                    helper.i4tlc_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // isShowAll is stored on the bean, so a comment the user already expanded does
                    // not get the link back when it is rebound.
                    if(line > 3 && !item.isShowAll()){
                        item.setLine(line);
                        helper.i4tlc_content_more.setVisibility(View.VISIBLE);
                        helper.i4tlc_content.setEllipsize(TextUtils.TruncateAt.END);
                        // The text is set again after the ellipsis mode changes, so the truncation
                        // applies to it.
                        helper.i4tlc_content.setText(item.getContent());
                    }else{
                        helper.i4tlc_content_more.setVisibility(View.GONE);
                    }
                }
            });

        } else {
            // Both are hidden, so a recycled row that had long text does not keep its link.
            helper.i4tlc_content.setVisibility(View.GONE);
            helper.i4tlc_content_more.setVisibility(View.GONE);
        }

        helper.i4tlc_content_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marking the bean keeps the comment expanded across rebinds. The line limit
                // becomes the count stored during layout: with line = 7 the view grows to seven
                // lines and all the text fits.
                item.setShowAll(true);
                helper.i4tlc_content.setMaxLines(item.getLine());
                helper.i4tlc_content.setText(item.getContent());
                helper.i4tlc_content_more.setVisibility(View.GONE);
            }
        });

        List<Item> item_list = item.getItem_list();
        if (item_list != null && item_list.size() != 0) {
            // A fresh grid adapter is built on each bind from this comment's media items and the
            // shared callback.
            ImageAdapter adapter = new ImageAdapter(context, item_list,callBack);
            helper.i4tlc_grid.setAdapter(adapter);
            helper.i4tlc_grid.setVisibility(View.VISIBLE);
        } else {
            helper.i4tlc_grid.setVisibility(View.GONE);
        }

        // The audio block needs both a URL and a non-zero duration. The duration is in seconds for
        // the label and is multiplied by 1000 for the width helper: 15 gives a "15s" label and a
        // width computed from 15000.
        if(!StringCheck.isEmptyString(item.getAudio()) && item.getDuration() != 0){
            AudioWidthHelper.fixAudioBodyWidth(helper.i4ct_audio,item.getDuration()*1000);
            helper.i4ct_audio.setVisibility(View.VISIBLE);
            helper.i4ct_audio_time.setText(String.valueOf(item.getDuration())+"s");
            helper.i4ct_audio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.aduioPaly(item.getAudio(),helper.i4ct_audio_img);
                }
            });
        }else{
            helper.i4ct_audio.setVisibility(View.GONE);
        }

        final List<CommentBean> reply = item.getReply();
        // A null or empty reply list hides the nested list, so a recycled row drops the previous
        // comment's replies.
        if (reply != null && reply.size() != 0) {
            // The reply list reads this row's adapter position at click time as its group, so
            // reply actions map back to the data with the same minus-one offset.
            ListAdapter adapter = new ListAdapter(context, helper.getAdapterPosition(), reply,callBack);
            // With owner set, the reply list reads this holder's current position on each tap
            // instead of the position captured here.
            adapter.owner = helper;
            helper.i4tlc_list.setAdapter(adapter);

            helper.i4tlc_list.setVisibility(View.VISIBLE);

        } else {
            helper.i4tlc_list.setVisibility(View.GONE);
        }

    }


    /**
     * Toggles the like on a comment (childPosition −1) or on reply childPosition under it, then
     * refreshes the row and reports the bean. The direction comes from bean.isZan() at tap time: a
     * liked item gets is_praised 0 and a lower count, any other gets 1 and a higher count. Adapter
     * positions map to data one lower, so groupPosition 3 edits getData().get(2); groupPosition
     * must be at least 1.
     */
    private void dianzan_item(CommentBean bean, int groupPosition,int childPosition){
        // When the login check asks for a login, nothing changes and no callback fires.
        if(MyApplication.getInstance().checkNeedLogin(context)){return;}

        if(childPosition == -1){
            if(bean.isZan()){
                getData().get(groupPosition - 1).setIs_praised(0);
                getData().get(groupPosition - 1).setPraise_count_del();
            }else{
                getData().get(groupPosition - 1).setIs_praised(1);
                getData().get(groupPosition - 1).setPraise_count_add();
            }
        }else{
            if(bean.isZan()){
                getData().get(groupPosition - 1).getReply().get(childPosition).setIs_praised(0);
                getData().get(groupPosition - 1).getReply().get(childPosition).setPraise_count_del();
            }else{
                getData().get(groupPosition - 1).getReply().get(childPosition).setIs_praised(1);
                getData().get(groupPosition - 1).getReply().get(childPosition).setPraise_count_add();
            }
        }
        // Rebinding the whole row also rebuilds its reply list, which is how a reply's like icon
        // and count are refreshed.
        notifyItemChanged(groupPosition);
        // The callback runs after the local data has already been updated.
        callBack.zan_click(bean);
    }
    /**
     * A top-level comment is removed from the data and its removal is announced at its adapter
     * position, so the rows below shift up. For example, groupPosition 3 removes data index 2 and
     * notifies position 3. A reply is removed only from its parent's reply list.
     */
    private void delet_item(CommentBean bean, int groupPosition,int childPosition){
        if(MyApplication.getInstance().checkNeedLogin(context)){return;}

        if(childPosition == -1){
            getData().remove(groupPosition - 1);
            notifyItemRemoved(groupPosition);
        }else{
            getData().get(groupPosition - 1).getReply().remove(childPosition);
            // the group row stays, only its reply list changed
            notifyItemChanged(groupPosition);
        }
        // The second argument is true exactly when a reply was deleted.
        callBack.delet(bean,-1 != childPosition);

    }
    /**
     * zd is the pinned state read when the menu entry was tapped. Pinned items get is_top 0 and
     * all others get 1, using the same position − 1 mapping as the other actions. The callback
     * receives zd, so it sees the state before the toggle.
     */
    private void zd_item(CommentBean bean, int groupPosition,int childPosition,boolean zd){
        if(MyApplication.getInstance().checkNeedLogin(context)){return;}

        if(childPosition == -1){
            if(zd){
                getData().get(groupPosition - 1).setIs_top(0);
            }else{
                getData().get(groupPosition - 1).setIs_top(1);
            }
        }else{
            if(zd){
                getData().get(groupPosition - 1).getReply().get(childPosition).setIs_top(0);
            }else{
                getData().get(groupPosition - 1).getReply().get(childPosition).setIs_top(1);
            }
        }
        notifyItemChanged(groupPosition);
        callBack.ziding(bean,zd);
    }

    /**
     * Even for a reply, the id passed on is that of the parent comment at groupPosition. The bean
     * is the comment or reply that was tapped.
     */
    private void reply_item(CommentBean bean, int groupPosition,int childPosition){
        if(MyApplication.getInstance().checkNeedLogin(context)){return;}

        callBack.reply(bean,getData().get(groupPosition - 1).getComment_id());
    }

    /**
     * Builds a fresh action menu for bean, anchored at v. group and position are forwarded
     * unchanged to the action methods, so position is −1 for a top-level comment and the reply
     * index otherwise.
     */
    public void showMorePop(final CommentBean bean, final int group, final int position, View v) {
        // Closes any menu left open by an earlier tap, so at most one is on screen.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_4course_tab3_pop_layout,null);
        TextView deletView = (TextView) contentView.findViewById(R.id.p_delet);
        TextView topView = (TextView) contentView.findViewById(R.id.p_zd);
        TextView replyView = (TextView) contentView.findViewById(R.id.p_reply);

        if(bean.can_delet()){
            deletView.setVisibility(View.VISIBLE);
        }else{
            deletView.setVisibility(View.GONE);
        }
        // The pin entry's label switches between unpin and pin by the bean's current pinned state.
        if(bean.isZhiDing()){
            topView.setText("取消置顶");
        }else{
            topView.setText("置顶");
        }
        if(bean.can_top()){
            topView.setVisibility(View.VISIBLE);
        }else{
            topView.setVisibility(View.GONE);
        }
        if(bean.can_reply()){
            replyView.setVisibility(View.VISIBLE);
        }else{
            replyView.setVisibility(View.GONE);
        }

        deletView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every entry closes the menu before acting, so the menu is gone even if the
                // action returns early on the login check.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                delet_item(bean, group, position);
            }
        });

        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                zd_item(bean, group, position,bean.isZhiDing());
            }
        });

        replyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                reply_item(bean, group, position);
            }
        });

        // Focusable (last argument true), with a transparent background and outside touches
        // enabled, so taps outside the menu close it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);

        // The content is measured before showing because the offsets below need its size;
        // unspecified specs let it take its natural size.
        contentView.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);

        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();

        // The drop-down point is the anchor's bottom-left corner, and the offsets move the menu
        // left by its own width and up by its own height. A 200×120 menu therefore sits with its
        // right edge at the anchor's left edge and its bottom level with the anchor's bottom, when
        // the screen has room.
        popupWindow.showAsDropDown(v, -popupWidth, -popupHeight);


    }

    /**
     * Holder for top-level comment rows. Its constructor binds the annotated fields; all of those
     * lookups are optional, so an id missing from the layout leaves its field null.
     */
    public static class Holder extends BaseViewHolder {


        @BindView(R.id.i4tlc_img)
        CircleImageView i4tlc_img;
        @BindView(R.id.i4tlc_name)
        TextView i4tlc_name;
        @BindView(R.id.i4tlc_lab_img)
        ImageView i4tlc_lab_img;
        @BindView(R.id.i4tlc_zan_img)
        ImageView i4tlc_zan_img;
        @BindView(R.id.i4tlc_zan_count)
        TextView i4tlc_zan_count;
        @BindView(R.id.i4tlc_zan)
        LinearLayout i4tlc_zan;
        @BindView(R.id.i4tlc_top)
        TextView i4tlc_top;
        @BindView(R.id.i4tlc_content)
        TextView i4tlc_content;
        @BindView(R.id.i4tlc_content_more)
        TextView i4tlc_content_more;
        @BindView(R.id.i4tlc_grid)
        NoScrollGridView i4tlc_grid;
        @BindView(R.id.i4ct_one_img)
        ImageView i4ct_one_img;
        @BindView(R.id.i4ct_one_play)
        ImageView i4ct_one_play;
        @BindView(R.id.i4tlc_one)
        RelativeLayout i4tlc_one;
        @BindView(R.id.i4ct_audio_img)
        ImageView i4ct_audio_img;
        @BindView(R.id.i4ct_audio_time)
        TextView i4ct_audio_time;
        @BindView(R.id.i4ct_audio)
        RelativeLayout i4ct_audio;
        @BindView(R.id.i4tlc_time)
        TextView i4tlc_time;
        @BindView(R.id.i4tlc_lab_txt)
        TextView i4tlc_lab_txt;
        @BindView(R.id.i4tlc_reply_txt)
        TextView i4tlc_reply_txt;
        @BindView(R.id.i4tlc_more)
        ImageView i4tlc_more;
        @BindView(R.id.i4tlc_list)
        MyListView i4tlc_list;
        /**
         * Divider under the row; reply rows hide it.
         */
        @BindView(R.id.i4tlc_line)
        View i4tlc_line;
        @BindView(R.id.i4tlc_body)
        LinearLayout i4tlc_body;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Supplies one cell per media item for a comment's grid. It is static and uses no
     * outer-adapter state; taps go straight to the callback.
     */
    public static class ImageAdapter extends BaseAdapter {
        private Context context;
        private List<Item> list;
        private CallBack callBack;
        private LayoutInflater inflater;

        public ImageAdapter(Context mContext, List<Item> list, CallBack callBack) {
            context = mContext;
            this.list = list;
            this.callBack = callBack;
            inflater = LayoutInflater.from(mContext);
        }

        public int getCount() {
            if (list == null) {
                return 0;
            } else {
                return list.size();
            }
        }

        /**
         * Returns the position itself, not the Item; callers index the list for the data.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            // Recycles the cell: a holder is made once per inflated view and kept in that view's
            // tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_4course_tab3_img_layout, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Item item = list.get(position);
            // Videos load their cover and show the play overlay; images load their own path. Both
            // use the default placeholder resource while loading.
            if (item.isIsvideo()) {
                holder.i4t3l_play.setVisibility(View.VISIBLE);
                GlideUtil.displayImage(context, item.getCover(), holder.i4t3l_img, R.mipmap.icon_img_defult);
            } else {
                holder.i4t3l_play.setVisibility(View.GONE);
                GlideUtil.displayImage(context, item.getPath(), holder.i4t3l_img, R.mipmap.icon_img_defult);
            }

            final View finalConvertView = convertView;
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the whole media list, the tapped index and the tapped cell view to the
                    // caller.
                    callBack.img_watch(list, position, finalConvertView);
                }
            });

            return convertView;
        }

        static class ViewHolder {

            @BindView(R.id.i4t3l_img)
            RoundedImageView i4t3l_img;
            @BindView(R.id.i4t3l_play)
            ImageView i4t3l_play;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }

    /**
     * Draws the replies of one comment inside that comment's row. It is an inner class because its
     * taps call the outer adapter's like, reply and menu methods. Reply rows reuse the top-level
     * row layout and are restyled on each bind.
     */
    public class ListAdapter extends BaseAdapter {
        private Context context;
        private List<CommentBean> list;
        private CallBack callBack;
        private LayoutInflater inflater;
        /**
         * Adapter position captured at construction; used only while owner is null.
         */
        int grop;
        /**
         * Holder of the parent row, set by convert right after construction.
         */
        Holder owner;

        /**
         * Prefers the parent holder's live position. For example, a list built at position 4 whose
         * row moved to 3 after an earlier comment was deleted yields 3, so actions edit data index
         * 2.
         */
        private int group() {
            return owner != null ? owner.getAdapterPosition() : grop;
        }

        public ListAdapter(Context mContext,int group, List<CommentBean> list, CallBack callBack) {
            context = mContext;
            this.list = list;
            this.grop = group;
            this.callBack = callBack;
            inflater = LayoutInflater.from(mContext);
        }

        public int getCount() {
            if (list == null) {
                return 0;
            } else {
                return list.size();
            }
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_4course_tab3_layout, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Tap handlers pass this index as the child position. It matches the action methods'
            // indexing because this list is the parent's own reply list, handed in by convert.
            final CommentBean item = list.get(position);
            final ViewHolder finalHolder = holder;

            // The gray background and hidden divider set replies apart from top-level rows. They
            // are reapplied on each bind because row views are recycled.
            holder.i4tlc_body.setBackgroundResource(R.color.gray_lite);
            holder.i4tlc_line.setVisibility(View.GONE);

            GlideUtil.displayImage(context, item.getAvatar(), holder.i4tlc_img);
            holder.i4tlc_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.header_click(item);
                }
            });
            holder.i4tlc_name.setText(item.getName());
            // Replies never show the teacher badge or the pinned label.
            holder.i4tlc_lab_img.setVisibility(View.GONE);
            holder.i4tlc_top.setVisibility(View.GONE);

            if(item.isZan()){
                holder.i4tlc_zan_img.setImageResource(R.mipmap.icon_zan_green);
            }else{
                holder.i4tlc_zan_img.setImageResource(R.mipmap.icon_zan_gray);
            }
            holder.i4tlc_zan_count.setText(String.valueOf(item.getPraise_count()));

            holder.i4tlc_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dianzan_item(item, group(),position);
                }
            });
            holder.i4tlc_time.setText(item.getTime());
            if (!StringCheck.isEmptyString(item.getItem_name())) {
                holder.i4tlc_lab_txt.setText(item.getItem_name());
                holder.i4tlc_lab_txt.setVisibility(View.VISIBLE);
            } else {
                holder.i4tlc_lab_txt.setVisibility(View.GONE);
            }

            // When both delete and reply are allowed, only the more button shows, and reply is
            // reached through its menu. Otherwise the more button is hidden and the plain reply
            // link follows can_reply, so a reply that may be deleted but not answered shows
            // neither control.
            if( item.can_delet() && item.can_reply()){
                holder.i4tlc_reply_txt.setVisibility(View.GONE);
                holder.i4tlc_more.setVisibility(View.VISIBLE);
            }else {
                holder.i4tlc_more.setVisibility(View.GONE);
                if(item.can_reply()){
                    holder.i4tlc_reply_txt.setVisibility(View.VISIBLE);
                }else{
                    holder.i4tlc_reply_txt.setVisibility(View.GONE);
                }
            }

            holder.i4tlc_reply_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reply_item(item, group(),position);
                }
            });
            holder.i4tlc_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMorePop(item,group(),position,v);
                }
            });
            // Reply text is always shown in full; the collapse logic applies to top-level rows
            // only.
            if (!StringCheck.isEmptyString(item.getContent())) {
                holder.i4tlc_content.setText(item.getContent());
                holder.i4tlc_content.setVisibility(View.VISIBLE);
            } else {
                holder.i4tlc_content.setVisibility(View.GONE);
            }

            List<Item> item_list = item.getItem_list();
            if (item_list != null && item_list.size() != 0) {
                ImageAdapter adapter = new ImageAdapter(context, item_list, callBack);
                holder.i4tlc_grid.setAdapter(adapter);
                holder.i4tlc_grid.setVisibility(View.VISIBLE);
            } else {
                holder.i4tlc_grid.setVisibility(View.GONE);
            }
            // Same rule as top-level rows: a URL and a non-zero duration in seconds, scaled by
            // 1000 for the width.
            if(!StringCheck.isEmptyString(item.getAudio()) && item.getDuration() != 0){
                AudioWidthHelper.fixAudioBodyWidth(holder.i4ct_audio,item.getDuration()*1000);
                holder.i4ct_audio.setVisibility(View.VISIBLE);
                holder.i4ct_audio_time.setText(String.valueOf(item.getDuration())+"s");
                holder.i4ct_audio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.aduioPaly(item.getAudio(),finalHolder.i4ct_audio_img);
                    }
                });
            }else{
                holder.i4ct_audio.setVisibility(View.GONE);
            }

            holder.i4tlc_list.setVisibility(View.GONE); //二级评论不显示回复

            return convertView;
        }

        class ViewHolder {

            @BindView(R.id.i4tlc_img)
            CircleImageView i4tlc_img;
            @BindView(R.id.i4tlc_name)
            TextView i4tlc_name;
            @BindView(R.id.i4tlc_lab_img)
            ImageView i4tlc_lab_img;
            @BindView(R.id.i4tlc_zan_img)
            ImageView i4tlc_zan_img;
            @BindView(R.id.i4tlc_zan_count)
            TextView i4tlc_zan_count;
            @BindView(R.id.i4tlc_zan)
            LinearLayout i4tlc_zan;
            @BindView(R.id.i4tlc_top)
            TextView i4tlc_top;
            @BindView(R.id.i4tlc_content)
            TextView i4tlc_content;
            @BindView(R.id.i4tlc_content_more)
            TextView i4tlc_content_more;
            @BindView(R.id.i4tlc_grid)
            NoScrollGridView i4tlc_grid;
            @BindView(R.id.i4ct_one_img)
            ImageView i4ct_one_img;
            @BindView(R.id.i4ct_one_play)
            ImageView i4ct_one_play;
            @BindView(R.id.i4tlc_one)
            RelativeLayout i4tlc_one;
            @BindView(R.id.i4ct_audio_img)
            ImageView i4ct_audio_img;
            @BindView(R.id.i4ct_audio_time)
            TextView i4ct_audio_time;
            @BindView(R.id.i4ct_audio)
            RelativeLayout i4ct_audio;
            @BindView(R.id.i4tlc_time)
            TextView i4tlc_time;
            @BindView(R.id.i4tlc_lab_txt)
            TextView i4tlc_lab_txt;
            @BindView(R.id.i4tlc_reply_txt)
            TextView i4tlc_reply_txt;
            @BindView(R.id.i4tlc_more)
            ImageView i4tlc_more;
            @BindView(R.id.i4tlc_list)
            MyListView i4tlc_list;
            @BindView(R.id.i4tlc_line)
            View i4tlc_line;
            @BindView(R.id.i4tlc_body)
            LinearLayout i4tlc_body;


            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }

    /**
     * Receives user actions from rows, grids and menus. zan_click, delet and ziding run after the
     * local data change and notify. reply gets the parent comment's id, img_watch gets the whole
     * media list with the tapped index, and aduioPaly gets the clip URL and the row's audio icon
     * view. The four calls reached through the login check (zan_click, delet, ziding, reply) are
     * skipped when a login is required.
     */
    public interface CallBack {
        void img_watch(List<Item> list, int position,  View view);
        void header_click(CommentBean item);
        void delet(CommentBean bean, boolean isReply);
        void ziding(CommentBean bean, boolean isUp);
        void reply(CommentBean bean, String comment_id);
        void zan_click(CommentBean bean);
        void aduioPaly(String url, ImageView imageView);
    }


}
