/*
 * Shows video posts in RecyclerView rows and plays a post's video inside its row. convert fills a
 * recycled row from a DetialBean and sets its click handlers. Most taps change the bean and redraw
 * the row first, then report to the host through CallBack. play_position holds the adapter
 * position of the row last started by play, or -1. The host controls playback with play, stop,
 * pause_replay and on_big_view_back, passing in the RecyclerView so the adapter can look up the
 * row's holder by position.
 */
package towin.xzs.v2.new_version.videolist.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lankton.flowlayout.FlowLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerViewV3;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.course.view.CountHelper;
import towin.xzs.v2.new_version.SexHelper;
import towin.xzs.v2.new_version.bean.DetialBean;
import towin.xzs.v2.nj_english.StringCheck;

public class DetialListAdapter extends BaseMultiItemQuickAdapter<DetialBean, DetialListAdapter.Holder> {
    /**
     * Descriptions longer than this many characters are cut until the user taps them.
     */
    int MAX_LENGHT = 120;
    /**
     * Label appended to a cut description; setTextViewStyle colours it by searching the text for
     * this exact string, leading spaces included.
     */
    String zhankai = "  展开";
    private final Context context;
    private final CallBack callBack;
    /**
     * Adapter position of the row last started by play(Holder, …); -1 means none. Only
     * stop(RecyclerView) sets it back to -1.
     */
    int play_position = -1;

    /**
     * Used in convert to inflate one chip view for each tag.
     */
    LayoutInflater inflate;

    public DetialListAdapter(Context context, List<DetialBean> mDatas, CallBack callBack) {
        super(mDatas);
        this.context = context;
        this.callBack = callBack;
        inflate = LayoutInflater.from(context);
        // Only view type 0 is registered, and it uses the video detail row layout.
        addItemType(0, R.layout.item_new_video_detial_layout);
    }

    /**
     * Shows a still of a video url: frame(0) asks Glide for the first frame. An empty url is
     * loaded as a null model, so a recycled row does not keep its previous picture.
     */
    public void show_video_img(String url, ImageView imageView) {
        if (StringCheck.isEmptyString(url)) {
            url = null;
        }
        // Memory caching stays on, and the disk cache keeps the fetched source data.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .frame(0)
                .centerCrop();

        Glide.with(context).load(url).apply(options).into(imageView);
    }


    /**
     * Loads an image with the default header drawable used for placeholder, error and null
     * fallback. An empty url is loaded as a null model, so the view shows the default header.
     */
    public void show_img(Context context, String avatar, ImageView invd_header) {
        if (StringCheck.isEmptyString(avatar)) {
            avatar = null;
        }
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.icon_header_defult)
                .placeholder(R.mipmap.icon_header_defult)
                .fallback(R.mipmap.icon_header_defult)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context).load(avatar).apply(options).into(invd_header);

    }


    /**
     * Unlike the other loaders, an empty url returns without touching the view, so the view keeps
     * whatever image it already had. convert calls this only when the cover is non-empty.
     */
    public void show_img_no_defult(Context context, String url, ImageView imageView) {
        if (StringCheck.isEmptyString(url)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context).load(url).apply(options).into(imageView);

    }

    @Override
    protected void convert(Holder helper, DetialBean item) {
        // The avatar and the name block both report to header_click. Every bind sets new listeners
        // over the old ones, so each handler holds the current item rather than an item the row
        // showed before.
        helper.invd_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.header_click(item);
            }
        });
        helper.invd_name_bd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.header_click(item);
            }
        });
        // The bean's user is read with no null check; a bean without a user fails here.
        show_img(context, item.getUser().getAvatar(), helper.invd_header);
        helper.invd_name.setText(item.getUser().getNickname());
        SexHelper.show_sex_img(item.getUser().getSex(), helper.invd_sex);
        // Builds the info line from two flags, and only the value 1 shows each part. For example,
        // with both flags set to 1 and age 9, the line is "9岁  " followed by the region.
        StringBuilder sb = new StringBuilder();
        if (1 == item.getShow_age()) {
            int age = item.getUser().getAge();
            sb.append(age + "岁  ");
        }
        if (1 == item.getShow_region()) {
            sb.append(item.getUser().getRegion());
        }
        helper.invd_info.setText(sb.toString());
        // With a 150-character description and show_all false, the row shows the first 120
        // characters, then "...", then the 4-character label: 127 characters in all. A tap sets
        // show_all, so later binds show the whole text, and the tap removes its own listener.
        if (item.getDes().length() > MAX_LENGHT && !item.isShow_all()) {
            setTextViewStyle(helper.invd_content, item.getDes().substring(0, MAX_LENGHT) + "..." + zhankai, zhankai, R.color.text_color_green);
            helper.invd_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setShow_all(true);
                    helper.invd_content.setText(item.getDes());
                    helper.invd_content.setOnClickListener(null);
                }
            });
        } else {
            // The listener is cleared so a recycled row does not keep an earlier item's expand
            // handler.
            helper.invd_content.setText(item.getDes());
            helper.invd_content.setOnClickListener(null);
        }
        if (item.isGuanzhu()) {
            helper.invd_guanzhu.setText("已关注");
            helper.invd_guanzhu.setBackgroundResource(R.drawable.item_new_touch_comit_gray_bg_r15);
        } else {
            helper.invd_guanzhu.setText("关注");
            helper.invd_guanzhu.setBackgroundResource(R.drawable.item_new_touch_comit_green_bg_r15);
        }
        // When check_is_my returns true for the author id, the follow button is hidden.
        if (callBack.check_is_my(item.getUser().getId())) {
            helper.invd_guanzhu.setVisibility(View.GONE);
        } else {
            helper.invd_guanzhu.setVisibility(View.VISIBLE);
        }
        helper.invd_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean's is_attention is flipped and the button redrawn before guzhu_click, so
                // the host receives the bean already in its new state.
                if (item.isGuanzhu()) {
                    item.setIs_attention(0);
                    helper.invd_guanzhu.setText("关注");
                    helper.invd_guanzhu.setBackgroundResource(R.drawable.item_new_touch_comit_green_bg_r15);
                } else {
                    item.setIs_attention(1);
                    helper.invd_guanzhu.setText("已关注");
                    helper.invd_guanzhu.setBackgroundResource(R.drawable.item_new_touch_comit_gray_bg_r15);
                }
                callBack.guzhu_click(item);
            }
        });
        helper.invd_des.setText("发布于" + item.getTime() + "    浏览" + item.getView());
        //展示标签
        if (item.getTags() == null) {
            helper.invd_flow.setVisibility(View.GONE);
        } else if (item.getTags().size() == 0) {
            helper.invd_flow.setVisibility(View.GONE);
        } else {
            // The recycled flow still holds the chips of the item it showed before; without this
            // call the new chips would be added after the old ones.
            helper.invd_flow.removeAllViews();
            for (int i = 0; i < item.getTags().size(); i++) {
                View childView = inflate.inflate(R.layout.item_new_detial_tags_4_video_layout, null);
                TextView txt = childView.findViewById(R.id.indt_txt);
                txt.setText(item.getTags().get(i));
                helper.invd_flow.addView(childView);
            }
            helper.invd_flow.setVisibility(View.VISIBLE);
        }


        // A non-empty cover is shown as is. Otherwise Glide draws the video's first frame.
        if (!StringCheck.isEmptyString(item.getCover()))
            show_img_no_defult(mContext, item.getCover(), helper.invd_img);
        else
            show_video_img(item.getVideo(), helper.invd_img);

        helper.invd_guozi_bd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.guozi_click(item,false,helper);
            }
        });
        // The long press returns true so that the same press does not also fire the tap listener.
        // The boolean passed to guozi_click tells the host which gesture it was.
        helper.invd_guozi_bd.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                callBack.guozi_click(item,true,helper);
                return true;
            }
        });
        helper.invd_guozi_txt.setText(CountHelper.getCountNumber(item.getIntegral()));
        // A reward flag of 1 shows the yellow icon; any other value shows the white one.
        if (item.getIsReward()==1){
            helper.invd_guozi_img.setImageResource(R.mipmap.ic_new_yellow_guozi);
        }else {
            helper.invd_guozi_img.setImageResource(R.mipmap.ic_new_white_guozi);
        }

        helper.invd_com_bd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.comment_click(item);
            }
        });
        helper.invd_com_txt.setText(CountHelper.getCountNumber(item.getComment_count()));


        helper.invd_heart_bd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The like count is changed locally. For example, a count of 10 on a post not yet
                // liked becomes 11 with is_praise 1. The icon is then chosen by reading isZan
                // again, and zan_click receives the updated bean.
                if (item.isZan()) {
                    item.setPraise(item.getPraise() - 1);
                    item.setIs_praise(0);
                } else {
                    item.setPraise(item.getPraise() + 1);
                    item.setIs_praise(1);
                }
                helper.invd_heart_txt.setText(CountHelper.getCountNumber(item.getPraise()));
                if (item.isZan()) {
                    helper.invd_heart_img.setImageResource(R.mipmap.ic_new_yellow_heart);
                } else {
                    helper.invd_heart_img.setImageResource(R.mipmap.ic_new_white_heart);
                }
                callBack.zan_click(item);
            }
        });
        // The initial count and icon follow the same rule as the tap handler, so the row looks the
        // same after a rebind.
        helper.invd_heart_txt.setText(CountHelper.getCountNumber(item.getPraise()));
        if (item.isZan()) {
            helper.invd_heart_img.setImageResource(R.mipmap.ic_new_yellow_heart);
        } else {
            helper.invd_heart_img.setImageResource(R.mipmap.ic_new_white_heart);
        }


        // A max of 0 is the signal the progress listener in play uses: its first report sets the
        // real max.
        helper.invd_progress.setMax(0);
        helper.invd_progress.setProgress(0);
        // A recycled holder whose player has already played, but whose position is not
        // play_position, is reset to its cover. play_position itself is left unchanged here.
        if (helper.invd_video_view.isIs_played() && helper.getAbsoluteAdapterPosition() != play_position) {
            stop(helper);
        }
        helper.invd_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek the player, so the progress updates from playback do
                // not feed back into it. The value is divided by 1000 with integer division: 45
                // 500 becomes 45.
                if (fromUser){
                    helper.invd_video_view.seekTo(progress/1000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        helper.invd_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than when the row was bound, so
                // it matches the row's current place in the data.
                pause_or_play(helper,item,helper.getAbsoluteAdapterPosition());

            }
        });
    }


    /**
     * The clicked row is used if it is attached; otherwise the row at play_position is used. If
     * neither is attached, nothing happens. Pausing shows the play icon and resuming hides it.
     */
    public void pause_replay(RecyclerView invd_list, int clicked,boolean is_pause){
        if (invd_list==null){
            return;
        }
        Holder holder = null;
        if (invd_list.findViewHolderForAdapterPosition(clicked)!=null){
            holder= (Holder) invd_list.findViewHolderForAdapterPosition(clicked);
        }else if (invd_list.findViewHolderForAdapterPosition(play_position)!=null){
            holder = (Holder) invd_list.findViewHolderForAdapterPosition(play_position);
        }
        if (holder==null){
            return;
        }

        if (is_pause){
            holder.invd_video_view.onPause();
            holder.invd_play_img.setVisibility(View.VISIBLE);
        }else {
            holder.invd_video_view.onResume();
            holder.invd_play_img.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * Starts playback when this holder's player has not played yet or when the row is not the
     * tracked one; otherwise it toggles pause and resume. It does not stop a different row that is
     * playing.
     */
    private void pause_or_play(Holder holder, DetialBean bean, int position) {
        if (!holder.invd_video_view.isIs_played() || position != play_position){
            play(holder,bean,position);
        }else {
            if (holder.invd_video_view.isPlaying()){
                holder.invd_video_view.onPause();
                holder.invd_play_img.setVisibility(View.VISIBLE);
            }else {
                holder.invd_video_view.onResume();
                holder.invd_play_img.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Resets the player, removes its controls and wires the progress and state callbacks before
     * the url starts. Then it tells the host and records the position.
     */
    private void play(final Holder holder, DetialBean item, int position) {
        if (holder==null){
            return;
        }
        holder.invd_video_view.resetPlayer();
        holder.invd_video_view.setNoCtrl();
        holder.invd_video_view.setProgressTextListener(new SuperPlayerViewV3.ProgressTextListener() {
            @Override
            public void progress(int progress, int max) {
                // The seek bar's max is set once from the first report after convert set it to 0.
                // Later reports only move the progress and make the bar visible.
                if (holder.invd_progress.getMax()==0){
                    holder.invd_progress.setMax(max);
                }
                if (holder.invd_progress.getMax()!=0){
                    holder.invd_progress.setProgress(progress);
                    holder.invd_progress.setVisibility(View.VISIBLE);
                }

            }
        });
        SuperPlayerModel playerModel = new SuperPlayerModel();
        playerModel.url = item.getVideo();
        holder.invd_video_view.setPlayStateBack(new SuperPlayerViewV3.PlayStateBack() {
            // Sets up the full-screen button at most once per bean, because a non-zero
            // full_bt_height means it was already placed. The button is not shown for portrait
            // videos or while the size is still 0.
            @Override
            public void state(boolean is_play) {
                int width = holder.invd_video_view.getVideoWidth();
                int height = holder.invd_video_view.getVideoHeight();
                if (width == 0 || height == 0) {
                    return;
                }
                if (item.getFull_bt_height() != 0) {
                    return;
                }
                if (width < height) {
                    return;
                }
                // landscape video: place the full-screen button just below the centred video
                float video_height = ScreenUtils.getScreenWidth(mContext) * 1.0F / width * height;
                float bt_height = ScreenUtils.getScreenHeight(mContext) / 2 + video_height / 2;
                item.setFull_bt_height(bt_height);
                item.setShow_full_bt(true);
                // The cast works only while invd_full_play sits inside a RelativeLayout.
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) holder.invd_full_play.getLayoutParams();
                param.topMargin = (int) bt_height;
                holder.invd_full_play.requestLayout();
                holder.invd_full_play.setVisibility(View.VISIBLE);
            }

            @Override
            public void end_play() {
                play(holder, item, position);
            }
        });
        holder.invd_video_view.playWithModel(playerModel);
        holder.invd_full_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_big_view(holder, item);
            }
        });
        callBack.play(item);
        play_position = position;
        holder.invd_play_img.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns true only when it handled the back press: the row is attached and its bean is in
     * full view. It then leaves full view, restores the overlays and clears the flag. Otherwise it
     * returns false and the host handles the back press.
     */
    public boolean on_big_view_back(RecyclerView swipe_target, int clicked) {
        if (swipe_target==null){
            return false;
        }
        if (swipe_target.findViewHolderForAdapterPosition(clicked)==null){
            return false;
        }
        if (!getData().get(clicked).isIsfull_view()){
            return false;
        }
        Holder holder = (Holder) swipe_target.findViewHolderForAdapterPosition(clicked);
        // The button comes back only for beans that the state callback in play marked as
        // landscape.
        if (getData().get(clicked).isShow_full_bt()){
            holder.invd_full_play.setVisibility(View.VISIBLE);
        }
        holder.invd_video_view.getCtroller().onBackPressed(2, true);
        holder.invd_info_bd.setVisibility(View.VISIBLE);
        holder.invd_right_bd.setVisibility(View.VISIBLE);
        getData().get(clicked).setIsfull_view(false);
        return true;
    }

    /**
     * Sets isfull_view, which on_big_view_back checks before it leaves full view, and hides the
     * button and overlays while the player is switched to full view.
     */
    private void show_big_view(Holder holder, DetialBean bean) {
        holder.invd_video_view.getCtroller().onSwitchPlayMode(2, true);
        holder.invd_full_play.setVisibility(View.GONE);
        holder.invd_info_bd.setVisibility(View.GONE);
        holder.invd_right_bd.setVisibility(View.GONE);
        bean.setIsfull_view(true);
    }

    /**
     * Puts the row back into its cover state: play icon, cover image and no progress bar. The
     * full-screen listener is removed, so a stopped row cannot open full view.
     */
    private void stop(Holder holder) {
        if (holder==null){
            return;
        }
        if (holder.invd_video_view==null){
            return;
        }
        holder.invd_full_play.setOnClickListener(null);
        holder.invd_play_img.setVisibility(View.VISIBLE);
        holder.invd_img.setVisibility(View.VISIBLE);
        holder.invd_progress.setVisibility(View.INVISIBLE);
        holder.invd_full_play.setVisibility(View.GONE);
        holder.invd_video_view.stop4inList();
    }


    /**
     * Colours the first occurrence of value. With a 120-character cut, the text is 120 + 3
     * characters followed by the label, so the span covers indices 123 to 127. If value is empty,
     * or is not found in the text, the plain text is set.
     */
    public void setTextViewStyle(TextView textView, String text, String value, int color) {
        if (!StringCheck.isEmptyString(value)) {
            int fstart = text.indexOf(value);
            if (fstart == -1) {
                textView.setText(text);
                return;
            }
            SpannableString spannableString = new SpannableString(text);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(textView.getContext().getResources().getColor(color));
            spannableString.setSpan(foregroundColorSpan, fstart, fstart + value.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            textView.setText(spannableString);
        } else {
            textView.setText(text);
        }
    }

    /**
     * Does nothing if the row is not attached or is already the tracked row. Otherwise it stops
     * the tracked row first, then starts this one.
     */
    public void play(RecyclerView swipe_target,int clicked) {
        if (swipe_target==null){
            return;
        }
        if (swipe_target.findViewHolderForAdapterPosition(clicked)==null){
            return;
        }
        Holder holder = (Holder) swipe_target.findViewHolderForAdapterPosition(clicked);
        if (holder==null){
            return;
        }
        if (play_position==clicked){
            return;
        }
        if (play_position!=-1){
            stop(swipe_target);
        }
        play(holder,getData().get(clicked),clicked);
    }

    /**
     * The range check handles -1 and a position past the end of a list that has shrunk. If the
     * tracked row is not attached, play_position keeps its value.
     */
    public void stop(RecyclerView swipe_target) {
        if (play_position < 0 || play_position > this.getData().size() - 1) {
            return;
        }
        RecyclerView.ViewHolder holder = swipe_target.findViewHolderForAdapterPosition(play_position);
        if (holder == null) {
            return;
        }
        stop((Holder) holder);
        play_position = -1;
    }

    /**
     * ButterKnife fills these fields in the constructor. The reward icon and count are public, so
     * the holder passed to guozi_click lets the host update them.
     */
    public static class Holder extends BaseViewHolder {

        @BindView(R.id.invd_img)
        ImageView invd_img;
        @BindView(R.id.invd_play_img)
        ImageView invd_play_img;
        @BindView(R.id.invd_play)
        FrameLayout invd_play;
        @BindView(R.id.invd_video_view)
        SuperPlayerViewV3 invd_video_view;
        @BindView(R.id.invd_full_play)
        LinearLayout invd_full_play;
        @BindView(R.id.invd_info_bd)
        LinearLayout invd_info_bd;
        @BindView(R.id.invd_right_bd)
        LinearLayout invd_right_bd;

        @BindView(R.id.invd_header)
        CircleImageView invd_header;
        @BindView(R.id.invd_name_bd)
        LinearLayout invd_name_bd;
        @BindView(R.id.invd_name)
        TextView invd_name;
        @BindView(R.id.invd_sex)
        ImageView invd_sex;
        @BindView(R.id.invd_info)
        TextView invd_info;
        @BindView(R.id.invd_guanzhu)
        TextView invd_guanzhu;
        @BindView(R.id.invd_content)
        TextView invd_content;
        @BindView(R.id.invd_flow)
        FlowLayout invd_flow;
        @BindView(R.id.invd_des)
        TextView invd_des;
        @BindView(R.id.invd_guozi_bd)
        LinearLayout invd_guozi_bd;
        @BindView(R.id.invd_guozi_img)
        public ImageView invd_guozi_img;
        @BindView(R.id.invd_guozi_txt)
        public TextView invd_guozi_txt;
        @BindView(R.id.invd_com_bd)
        LinearLayout invd_com_bd;
        @BindView(R.id.invd_com_txt)
        TextView invd_com_txt;
        @BindView(R.id.invd_heart_bd)
        LinearLayout invd_heart_bd;
        @BindView(R.id.invd_heart_img)
        ImageView invd_heart_img;
        @BindView(R.id.invd_heart_txt)
        TextView invd_heart_txt;
        @BindView(R.id.invd_share_bd)
        LinearLayout invd_share_bd;
        @BindView(R.id.invd_progress)
        SeekBar invd_progress;
        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Hooks the host supplies. The adapter calls each one after it has already changed the bean
     * and the row.
     */
    public interface CallBack {
        void header_click(DetialBean item);

        void guzhu_click(DetialBean item);

        void guozi_click(DetialBean bean,boolean long_click,Holder holder);

        void comment_click(DetialBean item);

        void share_click(DetialBean item);

        void zan_click(DetialBean item);

        /**
         * Receives the author's user id; returning true hides that author's follow button.
         */
        boolean check_is_my(String id);

        /**
         * Called from play(Holder, …) each time a row starts, including the restart after a video
         * ends.
         */
        void play(DetialBean item);
    }


}
