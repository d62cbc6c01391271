/*
 * Shows a course's comments in a RecyclerView, each top-level comment with its replies nested in a
 * list inside the row. convert binds one CommentBean to a Holder, and each bind builds a new
 * ListAdapter for the replies and a new ImageAdapter grid for the images or videos. Like, delete,
 * pin and reply taps from either level go through showMorePop or straight to dianzan_item,
 * delet_item, zd_item and reply_item. These address a comment by parent index grop and reply index
 * pos (-1 for the parent itself), change getData() in place, refresh the parent row and only then
 * tell the CallBack. Image viewing and audio playback go directly to the CallBack.
 */
package towin.xzs.v2.course.fragment;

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
import towin.xzs.v2.course.bean.CommentBean;
import towin.xzs.v2.course.bean.Item;
import towin.xzs.v2.course.view.AudioWidthHelper;
import towin.xzs.v2.nj_english.StringCheck;

/**
 * Every row uses item type 0. The adapter's own getData() list is the single data source, and the
 * action methods edit it directly.
 */
public class CourseCommentAdapter extends BaseMultiItemQuickAdapter<CommentBean, CourseCommentAdapter.Holder> {

    private Context context;
    /**
     * Used only in the constructor to attach this adapter.
     */
    private RecyclerView recyclerView;
    /**
     * The same receiver is handed to every nested ListAdapter and ImageAdapter, so taps at any
     * level reach it.
     */
    private CourseCommentAdapter.CallBack callBack;

    public CourseCommentAdapter(Context context, List<CommentBean> data, RecyclerView list, CourseCommentAdapter.CallBack callBack) {
        super(data);
        this.context = context;
        this.recyclerView = list;
        this.callBack = callBack;
        // Attaches this adapter to the given RecyclerView, so the caller does not set the adapter
        // separately.
        bindToRecyclerView(recyclerView);
        // Only type 0 has a layout registered here.
        addItemType(0, R.layout.item_4course_tab3_layout);
    }

    @Override
    protected void convert(Holder helper, final CommentBean item) {

        GlideUtil.displayImage(context, item.getAvatar(), helper.i4tlc_img);

        helper.i4tlc_name.setText(item.getName());
        // The teacher icon is shown only when its URL is non-empty. Otherwise it is hidden, so a
        // recycled row does not keep another comment's badge.
        if (!StringCheck.isEmptyString(item.getTeacher_icon())) {
            helper.i4tlc_lab_img.setVisibility(View.VISIBLE);
            GlideUtil.displayImage(context, item.getTeacher_icon(), helper.i4tlc_lab_img);
        } else {
            helper.i4tlc_lab_img.setVisibility(View.GONE);
        }

        if (item.isZhiDing()) {
            helper.i4tlc_top.setVisibility(View.VISIBLE);
        } else {
            helper.i4tlc_top.setVisibility(View.GONE);
        }

        helper.i4tlc_zan_count.setText(String.valueOf(item.getPraise_count()));
        // The icon follows the current isZan() state, which dianzan_item flips before refreshing
        // the row.
        if (item.isZan()) {
            helper.i4tlc_zan_img.setImageResource(R.mipmap.icon_zan_ed);
        } else {
            helper.i4tlc_zan_img.setImageResource(R.mipmap.icon_zan_lit);
        }
        //点赞
        helper.i4tlc_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not bind time, so inserts or removals above
                // this row since binding do not shift the target. A pos of -1 marks the parent
                // comment itself.
                dianzan_item(item, helper.getAdapterPosition(), -1);
            }
        });

        helper.i4tlc_time.setText(item.getTime());

        //点击更多
        helper.i4tlc_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMorePop(item, helper.getAdapterPosition(), -1, v);
            }
        });
        // The more button is shown when at least one popup action is allowed. For a parent comment
        // the popup shows exactly these three options, so it never opens empty.
        if (item.can_delet() || item.can_top() || item.can_reply()) {
            helper.i4tlc_more.setVisibility(View.VISIBLE);
        } else {
            helper.i4tlc_more.setVisibility(View.GONE);
        }

        helper.i4tlc_reply_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reply to a parent passes the parent's own comment_id, through reply_item.
                reply_item(item, helper.getAdapterPosition(), -1);
            }
        });

        // The item_name label is shown only when non-empty, otherwise hidden so stale text from a
        // recycled row is not shown.
        if (!StringCheck.isEmptyString(item.getItem_name())) {
            helper.i4tlc_lab_txt.setText(item.getItem_name());
            helper.i4tlc_lab_txt.setVisibility(View.VISIBLE);
        } else {
            helper.i4tlc_lab_txt.setVisibility(View.GONE);
        }
        //加载内容
        if (!StringCheck.isEmptyString(item.getContent())) {
            helper.i4tlc_content.setVisibility(View.VISIBLE);

            // Waits for layout because getLineCount needs the TextView to have a width. The
            // listener removes itself on its first run, so later layouts do not redo the check.
            helper.i4tlc_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    helper.i4tlc_content.setText(item.getContent());

                    int line = helper.i4tlc_content.getLineCount();
                    helper.i4tlc_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Example: content that lays out in 5 lines with showAll false stores 5 as the
                    // item's line count, shows the more button and ends the text with an ellipsis.
                    // Content of 3 lines or fewer, or an item already expanded, hides the button.
                    if (line > 3 && !item.isShowAll()) {
                        item.setLine(line);
                        helper.i4tlc_content_more.setVisibility(View.VISIBLE);
                        helper.i4tlc_content.setEllipsize(TextUtils.TruncateAt.END);
                        helper.i4tlc_content.setText(item.getContent());
                    } else {
                        helper.i4tlc_content_more.setVisibility(View.GONE);
                    }
                }
            });

        } else {
            helper.i4tlc_content.setVisibility(View.GONE);
            helper.i4tlc_content_more.setVisibility(View.GONE);
        }
        // Expands the text to the line count recorded by the layout listener. It also sets showAll
        // so that later rebinds of this row skip the truncation branch.
        helper.i4tlc_content_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setShowAll(true);
                helper.i4tlc_content.setMaxLines(item.getLine());
                helper.i4tlc_content.setText(item.getContent());
                helper.i4tlc_content_more.setVisibility(View.GONE);
            }
        });

        //加载图片/视频
        List<Item> datas = item.getItem_list();
        // The grid is shown only for a non-empty media list; null counts as empty.
        if (datas != null && datas.size() != 0) {

            ImageAdapter imageAdapter = new ImageAdapter(context, datas, callBack);
            helper.i4tlc_grid.setAdapter(imageAdapter);
            helper.i4tlc_grid.setVisibility(View.VISIBLE);

        } else {
            helper.i4tlc_grid.setVisibility(View.GONE);
        }


        //加载语音
        if (!StringCheck.isEmptyString(item.getAudio()) && item.getDuration() != 0) {

            // Audio needs both a non-empty URL and a non-zero duration. The duration times 1000
            // goes to the width helper: a duration of 12 gives 12000 there and the label 12s.
            AudioWidthHelper.fixAudioBodyWidth(helper.i4ct_audio, item.getDuration() * 1000);

            helper.i4ct_audio.setVisibility(View.VISIBLE);
            helper.i4ct_audio_time.setText(item.getDuration() + "s");

            helper.i4ct_audio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the audio icon view along with the URL, so the receiver can act on
                    // this row's icon.
                    callBack.aduioPaly(item.getAudio(), helper.i4ct_audio_img);
                }
            });

        } else {
            helper.i4ct_audio.setVisibility(View.GONE);
        }


        //加载回复
        List<CommentBean> replys = item.getReply();
        // The reply list is shown only when non-empty. A null or empty list hides it.
        if (replys != null && replys.size() != 0) {

            // This passes the parent position at bind time. Each reply action looks the parent
            // up again at click time and falls back to it only if the parent is not found.
            ListAdapter listAdapter = new ListAdapter(context, helper.getAdapterPosition(), replys, callBack);
            // Setting a new adapter on each bind replaces the one from the previous bind of this
            // holder.
            helper.i4tlc_list.setAdapter(listAdapter);
            helper.i4tlc_list.setVisibility(View.VISIBLE);

        } else {
            helper.i4tlc_list.setVisibility(View.GONE);
        }

    }

    /**
     * A single popup is shared by parent and reply rows. Holding it here lets a new popup, or an
     * option tap, dismiss the one on screen.
     */
    PopupWindow popupWindow;

    //更多操作弹窗（删除、置顶、回复）
    public void showMorePop(final CommentBean item, final int grop, final int pos, View view) {


        // grop is the parent index and pos is the reply index, or -1 for the parent. Any popup
        // still showing is dismissed first, so at most one is on screen.
        if (popupWindow != null) popupWindow.dismiss();

        // Inflated without a parent. Its size comes from the WRAP_CONTENT values given to the
        // PopupWindow below.
        View v = LayoutInflater.from(context).inflate(R.layout.item_4course_tab3_pop_layout, null);
        TextView p_delet = (TextView) v.findViewById(R.id.p_delet);
        TextView p_zd = (TextView) v.findViewById(R.id.p_zd);
        TextView p_reply = (TextView) v.findViewById(R.id.p_reply);

        if (item.can_delet()) {
            p_delet.setVisibility(View.VISIBLE);
        } else {
            p_delet.setVisibility(View.GONE);
        }

        // The label reflects the current pinned state. The same option then unpins or pins through
        // zd_item, which gets this state as zd.
        if (item.isZhiDing()) {
            p_zd.setText("取消置顶");
        } else {
            p_zd.setText("置顶");
        }
        if (item.can_top()) {
            p_zd.setVisibility(View.VISIBLE);
        } else {
            p_zd.setVisibility(View.GONE);
        }

        if (item.can_reply()) {
            p_reply.setVisibility(View.VISIBLE);
        } else {
            p_reply.setVisibility(View.GONE);
        }


        // Each option dismisses the popup before acting, and acts on the grop and pos captured
        // when the popup opened.
        p_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) popupWindow.dismiss();
                delet_item(item, grop, pos);
            }
        });

        p_zd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) popupWindow.dismiss();
                zd_item(item, grop, pos, item.isZhiDing());
            }
        });

        p_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) popupWindow.dismiss();
                reply_item(item, grop, pos);

            }
        });

        // The final true makes the popup focusable. Together with the transparent background and
        // outside touch below, a tap outside the popup closes it.
        popupWindow = new PopupWindow(v, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        popupWindow.setOutsideTouchable(true);
        // Measured without limits to learn the popup's natural size before it is shown.
        v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int offsetX = -v.getMeasuredWidth();
        int offsetY = -v.getMeasuredHeight();

        // showAsDropDown places the popup's top-left corner at the anchor's bottom-left corner,
        // and the negative offsets move it left by its width and up by its height. A 200x120 popup
        // shifts by (-200, -120), so its bottom-right corner meets the anchor's bottom-left
        // corner.
        popupWindow.showAsDropDown(view, offsetX, offsetY);


    }

    /**
     * 点赞
     *
     * @param grop 位置
     * @param pos  子位置
     */
    private void dianzan_item(CommentBean item, int grop, int pos) {

        //如果child为-1
        if (pos == -1) {
            // The new state is taken from item.isZan(), but the change is written to the bean
            // found at grop and pos in getData(); the two are the same object while the indices
            // are current. A liked comment becomes 0 with its count decreased, and an unliked one
            // becomes 1 with its count increased.
            if (item.isZan()) {
                getData().get(grop).setIs_praised(0);
                getData().get(grop).setPraise_count_del();
            } else {
                getData().get(grop).setIs_praised(1);
                getData().get(grop).setPraise_count_add();
            }
        } else {
            if (item.isZan()) {
                getData().get(grop).getReply().get(pos).setIs_praised(0);
                getData().get(grop).getReply().get(pos).setPraise_count_del();
            } else {
                getData().get(grop).getReply().get(pos).setIs_praised(1);
                getData().get(grop).getReply().get(pos).setPraise_count_add();
            }
        }

        // The parent row is refreshed even for a reply, because convert rebuilds the ListAdapter
        // that draws the replies.
        notifyItemChanged(grop);
        // The callback runs after the local change, so the receiver sees the updated flag and
        // count on item when it is the bean at grop and pos.
        callBack.zan_click(item);
    }

    /**
     * 删除
     *
     * @param grop 位置
     * @param pos  子位置
     */
    private void delet_item(CommentBean item, int grop, int pos) {

        // With pos -1 the whole comment, its replies included, is removed, and notifyItemRemoved
        // shifts the rows below it. A reply is removed from its parent's list, and the parent row
        // is rebound.
        if (pos == -1) {
            getData().remove(grop);
            notifyItemRemoved(grop);
        } else {
            getData().get(grop).getReply().remove(pos);
            notifyItemChanged(grop);
        }

        // The callback receives the bean after it has already left the list.
        callBack.delet(item);
    }

    /**
     * 置顶
     *
     * @param grop
     * @param pos
     */
    private void zd_item(CommentBean item, int grop, int pos, boolean zd) {

        // zd is the pinned state before the tap, and is_top becomes its opposite: zd true sets 0,
        // zd false sets 1. Only the flag and the row change; the list order is left as it is.
        if (pos == -1) {
            if (zd) {
                getData().get(grop).setIs_top(0);
            } else {
                getData().get(grop).setIs_top(1);
            }
        } else {

            if (zd) {
                getData().get(grop).getReply().get(pos).setIs_top(0);
            } else {
                getData().get(grop).getReply().get(pos).setIs_top(1);
            }
        }
        notifyItemChanged(grop);
        // ziding receives the previous state zd, not the new one.
        callBack.ziding(item, zd);
    }

    /**
     * 回复
     *
     * @param grop 位置
     * @param pos  子位置
     */
    private void reply_item(CommentBean item, int grop, int pos) {

        // pos is not used. The CallBack gets the comment_id of the top-level comment at grop even
        // when item is a reply.
        callBack.reply(item, getData().get(grop).getComment_id());
    }


    /**
     * Draws one parent's replies inside its row. It is an inner, non-static class, so the reply
     * actions can reach the outer adapter's getData() and its action methods.
     */
    public class ListAdapter extends BaseAdapter {

        private Context context;
        private List<CommentBean> list;
        private LayoutInflater inflater;
        private CourseCommentAdapter.CallBack callBack;
        /**
         * The parent index captured at bind time, used only as the fallback in currentGrop.
         */
        int grop;

        public ListAdapter(Context context, int grop, List<CommentBean> list, CourseCommentAdapter.CallBack callBack) {
            this.context = context;
            this.list = list;
            this.grop = grop;
            this.callBack = callBack;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Compares by reference (==), so it matches the parent whose reply list is this very list
         * object. If no parent holds this list any more, for example because the parent was
         * removed or its list was replaced, it returns the bind-time grop. Each call is linear in
         * the number of top-level comments.
         */
        private int currentGrop() {
            List<CommentBean> data = getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getReply() == list) return i;
            }
            return grop;
        }

        @Override
        public int getCount() {
            // A null reply list counts as empty, so no rows are drawn.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        /**
         * When convertView is recycled, the row's holder is reused through the view tag. Only a
         * new row is inflated and bound.
         */
        @Override
        public View getView( final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                // Uses the same layout as the top-level rows; the reply look comes from the
                // settings below.
                convertView = inflater.inflate(R.layout.item_4course_tab3_layout,null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final CommentBean item = list.get(position);
            // A reply row always gets the gray background, and its separator, teacher badge and
            // pinned tag are hidden.
            holder.i4tlc_body.setBackgroundResource(R.color.gray_lite);

            holder.i4tlc_line.setVisibility(View.GONE);

            GlideUtil.displayImage(context, item.getAvatar(), holder.i4tlc_img);

            holder.i4tlc_name.setText(item.getName());
            holder.i4tlc_lab_img.setVisibility(View.GONE);
            holder.i4tlc_top.setVisibility(View.GONE);

            if (item.isZan()) {
                holder.i4tlc_zan_img.setImageResource(R.mipmap.icon_zan_ed);
            } else {
                holder.i4tlc_zan_img.setImageResource(R.mipmap.icon_zan_lit);
            }
            holder.i4tlc_zan_count.setText(String.valueOf(item.getPraise_count()));

            final ViewHolder finalHolder = holder;

            holder.i4tlc_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the reply index, fixed for this getView call. The parent index
                    // is worked out again at tap time.
                    dianzan_item(item, currentGrop(), position);
                }
            });

            holder.i4tlc_time.setText(item.getTime());

            if (!StringCheck.isEmptyString(item.getItem_name())) {
                holder.i4tlc_lab_txt.setText(item.getItem_name());
                holder.i4tlc_lab_txt.setVisibility(View.VISIBLE);
            } else {
                holder.i4tlc_lab_txt.setVisibility(View.GONE);
            }

            // If both delete and reply are allowed, the more menu replaces the reply text.
            // Otherwise the menu is hidden and the reply text shows only when can_reply holds. For
            // example, can_delet true with can_reply false leaves neither control visible.
            if (item.can_delet() && item.can_reply()) {
                holder.i4tlc_reply_txt.setVisibility(View.GONE);
                holder.i4tlc_more.setVisibility(View.VISIBLE);
            } else {
                holder.i4tlc_more.setVisibility(View.GONE);
                if (item.can_reply()) {
                    holder.i4tlc_reply_txt.setVisibility(View.VISIBLE);
                } else {
                    holder.i4tlc_reply_txt.setVisibility(View.GONE);
                }
            }

            holder.i4tlc_reply_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the reply's index, but reply_item still uses the parent's comment_id.
                    reply_item(item, currentGrop(), position);
                }
            });
            holder.i4tlc_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMorePop(item, currentGrop(), position, v);
                }
            });


            // Reply content has no line-count check and no more-button handling, unlike the parent
            // rows.
            if (!StringCheck.isEmptyString(item.getContent())) {
                holder.i4tlc_content.setText(item.getContent());
                holder.i4tlc_content.setVisibility(View.VISIBLE);
            } else {
                holder.i4tlc_content.setVisibility(View.GONE);
            }
            //加载图片/视频
            List<Item> datas = item.getItem_list();
            // Media and audio are bound the same way as in convert, with a new ImageAdapter for
            // each getView call.
            if (datas != null && datas.size() != 0) {
                ImageAdapter imageAdapter = new ImageAdapter(context, datas, callBack);
                holder.i4tlc_grid.setAdapter(imageAdapter);
                holder.i4tlc_grid.setVisibility(View.VISIBLE);
            } else {
                holder.i4tlc_grid.setVisibility(View.GONE);
            }

            //加载语音
            if (!StringCheck.isEmptyString(item.getAudio()) && item.getDuration() != 0) {

                AudioWidthHelper.fixAudioBodyWidth(holder.i4ct_audio, item.getDuration() * 1000);

                holder.i4ct_audio.setVisibility(View.VISIBLE);
                holder.i4ct_audio_time.setText(item.getDuration() + "s");

                holder.i4ct_audio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // finalHolder is used because holder is reassigned above, so the anonymous
                        // listener cannot capture holder itself.
                        callBack.aduioPaly(item.getAudio(), finalHolder.i4ct_audio_img);
                    }
                });

            } else {
                holder.i4ct_audio.setVisibility(View.GONE);
            }


            //加载回复（现在不用）
            holder.i4tlc_list.setVisibility(View.GONE);
            return convertView;
        }

        /**
         * Holds the same fields as the top-level Holder, filled by ButterKnife from the row and
         * kept in the row's tag for reuse.
         */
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

            ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }

        }
    }


    /**
     * Static, so it holds no reference to the outer adapter. Each grid shows one thumbnail per
     * Item and forwards taps through its own CallBack reference.
     */
    public static class ImageAdapter extends BaseAdapter {


        private Context context;
        private List<Item> list;
        private LayoutInflater inflater;
        private CourseCommentAdapter.CallBack callBack;

        public ImageAdapter(Context context, List<Item> list, CourseCommentAdapter.CallBack callBack) {
            this.context = context;
            this.list = list;
            this.callBack = callBack;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            if (convertView == null) {

                convertView = inflater.inflate(R.layout.item_4course_tab3_img_layout, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Item item = list.get(position);

            // A video shows its cover with the play icon, and any other item shows the image at
            // path. Both calls also pass icon_img_defult.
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
                    // Passes the whole media list with the tapped index, not just the one Item,
                    // plus the tapped cell view.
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

            ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }

        }

    }


    /**
     * Row holder for top-level comments, created from each inflated row. Its fields are filled by
     * ButterKnife in the constructor.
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
        @BindView(R.id.i4tlc_line)
        View i4tlc_line;
        @BindView(R.id.i4tlc_body)
        LinearLayout i4tlc_body;

        public Holder(View v) {
            super(v);
            // Must follow super(v); the annotated fields stay null until this call.
            ButterKnife.bind(this, v);
        }
    }


    /**
     * Receives each user action after the adapter has updated its own data. ziding gets the pinned
     * state from before the tap, and reply always gets the top-level comment's comment_id.
     */
    public interface CallBack {

        //点击图片，
        void img_watch(List<Item> lists, int position, View v);

        //语音播放
        void aduioPaly(String aduioUrl, ImageView img);

        //点赞
        void zan_click(CommentBean commentBean);

        //回复
        void reply(CommentBean commentBean, String comment_id);

        //删除
        void delet(CommentBean commentBean);

        //置顶
        void ziding(CommentBean commentBean, boolean isZiding);

    }
}
