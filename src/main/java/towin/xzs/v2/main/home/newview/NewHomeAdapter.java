/*
 * Feeds the home screen's RecyclerView: it picks a layout for each HomeBean item type and fills
 * the views of that layout in convert. Most taps go out through ClickCallBack as a jump type, a
 * text and a JumpBean, while the header's ongoing entry opens LiveV2Activity directly. Card items
 * with a video URL show a thumbnail over an embedded player, and at most one card video is tracked
 * at a time through play_position, which the thumbnail click, callPlay, callStopPlay and
 * stopNowPlay keep in step. The match block renders HTML in a WebView and loads its background
 * image only after the page has finished loading.
 */
package towin.xzs.v2.main.home.newview;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerViewV2;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.View.HorizontalListView;
import towin.xzs.v2.View.ImageView200_337;
import towin.xzs.v2.View.NoScrollGridView;
import towin.xzs.v2.base.BaseFragmentActivity;
import towin.xzs.v2.live.LiveV2Activity;
import towin.xzs.v2.main.home.newview.bean.HomeBean;
import towin.xzs.v2.main.home.newview.bean.JumpBean;
import towin.xzs.v2.main.home.newview.bean.MeunBean;
import towin.xzs.v2.main.home.newview.bean.OngoingBean;
import towin.xzs.v2.nj_english.StringCheck;

public class NewHomeAdapter extends BaseMultiItemQuickAdapter<HomeBean, NewHomeAdapter.Holder> {

    /**
     * Used for image loading, for starting the live screen, and in the match block to check
     * whether the hosting activity is still running.
     */
    private Context context;
    private ClickCallBack callBack;
    /**
     * Kept so the thumbnail click can find the holder of the video currently playing and stop it.
     */
    private RecyclerView recyclerView;
    /**
     * Adapter position of the card whose video was last started, or -1 when none; set by the
     * thumbnail click and callPlay, cleared by callStopPlay.
     */
    int play_position = -1;

    /**
     * Binds the adapter to the list before registering layouts. TYPE_VIDEO and TYPE_MENU reuse the
     * divider layout, and convert sets nothing for them, nor for TYPE_CAROUSEL.
     */
    public NewHomeAdapter(Context context, List<HomeBean> data, RecyclerView recyclerView, ClickCallBack callBack) {
        super(data);
        this.context = context;
        this.callBack = callBack;
        this.recyclerView = recyclerView;
        bindToRecyclerView(recyclerView);

        addItemType(HomeBean.TYPE_MATCH, R.layout.fragment_new_home_match);  //比赛板块
        addItemType(HomeBean.TYPE_LIVE, R.layout.layout_home_live); //直播

        addItemType(HomeBean.TYPE_CARD, R.layout.new_home_card_layout); //卡片清单
        addItemType(HomeBean.TYPE_COURSE, R.layout.new_home_course_layout); //推荐课程

        addItemType(HomeBean.TYPE_CAROUSEL, R.layout.new_home_carousel_layout); //广告轮播
        addItemType(HomeBean.TYPE_LINE, R.layout.new_home_line_layout); //分割线

        addItemType(HomeBean.TYPE_HEADER, R.layout.fragment_new_home_top); //顶部切换
        addItemType(HomeBean.TYPE_VIDEO, R.layout.new_home_line_layout);
        addItemType(HomeBean.TYPE_MENU, R.layout.new_home_line_layout);
    }

    /**
     * A position outside the data list returns 1 instead of indexing past the list; every other
     * position reports the item's own type.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < 0 || position >= this.getData().size()) {
            return 1;
        }
        return this.getData().get(position).getItemType();
    }

    @Override
    protected void convert(final Holder helper, final HomeBean item) {
        if (item == null) {
            return;
        }
        switch (item.getItemType()) {

            case HomeBean.TYPE_COURSE:
                helper.course_category.setText(item.getData().getCategory());
                helper.course_title.setText(item.getData().getTitle());
                helper.course_org_name.setText(item.getData().getOrg_name());
                GlideUtil.displayImage(context, item.getData().getImage(), helper.course_img, R.mipmap.icon_banner_defult);
                GlideUtil.displayImage(context, item.getData().getOrg_avatar(), helper.course_head, R.mipmap.icon_header_defult);
                // A tap anywhere on the row jumps through the item's JumpBean, which initJump
                // reads without a null check.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initJump(item);
                    }
                });
                break;
            case HomeBean.TYPE_LINE:
                break;
            case HomeBean.TYPE_HEADER: {
                // Without an ongoing entry this block sets no text and no listeners.
                final OngoingBean bean = item.getOngoing();
                if (bean != null) {
                    helper.t2l_title.setText(bean.getText());
                    helper.t2l_time.setText(bean.getTime());
                    // The body and the button open the same live screen with the same bundle.
                    helper.t2l_body.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setOngoingClick(context, bean);
                        }
                    });
                    helper.t2l_bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setOngoingClick(context, bean);
                        }
                    });
                }
            }
            break;
            case HomeBean.TYPE_MATCH: {

                // The background image is requested once the page has finished. That request's
                // completion callback requests the same image into the same views once more, and
                // the innermost callback does nothing.
                setInfo2WebView(helper, item.getMatchinfo().getDes(), new Runnable() {
                    @Override
                    public void run() {
                        // The page can finish after the user has left, so the image load is
                        // skipped when there is no context or when a BaseFragmentActivity host
                        // reports it is no longer running.
                        if (context == null) return;
                        if (context instanceof BaseFragmentActivity) {
                            BaseFragmentActivity activity = (BaseFragmentActivity) context;
                            if (activity == null || !activity.isRunning()) {
                                return;
                            }
                        }
                        GlideUtil.displayImageBitmap2RsizeByWidth(context,
                                item.getMatchinfo().getBg_image(), helper.fnhm_bgimg, helper.fnhm_body, new Runnable() {
                                    @Override
                                    public void run() {
                                        GlideUtil.displayImageBitmap2RsizeByWidth(context,
                                                item.getMatchinfo().getBg_image(), helper.fnhm_bgimg, helper.fnhm_body, new Runnable() {
                                                    @Override
                                                    public void run() {

                                                    }
                                                });
                                    }
                                });
                    }
                });

                // The colour string goes to Color.parseColor, which takes forms such as "#RRGGBB"
                // and throws IllegalArgumentException on text it cannot parse; an empty value
                // gives a transparent background instead.
                if (!StringCheck.isEmptyString(item.getMatchinfo().getBg_color())) {
                    helper.fnhm_bg_body.setBackgroundColor(Color.parseColor(item.getMatchinfo().getBg_color()));
                } else {
                    helper.fnhm_bg_body.setBackgroundResource(R.color.transparent);
                }

                List<MeunBean> meunlist = item.getMeunlist();
                // A null or empty menu list hides the grid entirely.
                if (meunlist == null || meunlist.size() == 0) {
                    helper.fnhm_gridview.setVisibility(View.GONE);
                } else {
                    helper.fnhm_gridview.setVisibility(View.VISIBLE);

                    // More than one entry gives two columns, so three entries fill one full row
                    // and one half row; a single entry gets the full width.
                    if (meunlist.size() > 1) {
                        helper.fnhm_gridview.setNumColumns(2);
                    } else {
                        helper.fnhm_gridview.setNumColumns(1);
                    }

                    // A fresh adapter is built on every bind; a tapped entry is forwarded with its
                    // own name as the text rather than an item title.
                    MeunsAdapter adapter = new MeunsAdapter(context, meunlist, new MeunsAdapter.CallBack() {
                        @Override
                        public void callBack(MeunBean bean) {
                            initJump(bean.getJump(), bean.getName());
                        }
                    });
                    helper.fnhm_gridview.setAdapter(adapter);
                }
            }
            break;
            case HomeBean.TYPE_LIVE: {

                // Width and height both use the same width-based size from AutoUtils, which keeps
                // the avatar square whatever the screen.
                ViewGroup.LayoutParams ivParams = helper.avatar.getLayoutParams();
                ivParams.width = AutoUtils.getPercentWidthSize(60);
                ivParams.height = AutoUtils.getPercentWidthSize(60);
                helper.avatar.setLayoutParams(ivParams);
                GlideUtil.displayImage(context, item.getData().getAvatar(), helper.avatar, R.mipmap.icon_header_defult);

                helper.name.setText(item.getData().getName());
                helper.trip.setText(item.getData().getTrip());

                // Each comma-separated part goes on its own line, so "a,b" becomes "a\nb\n";
                // String.split drops trailing empty parts, so "a,b," gives the same result.
                String lines = "";
                String[] parts = item.getData().getDes().split(",");
                for (int i = 0; i < parts.length; i++) {
                    lines += parts[i] + '\n';
                }
                helper.des.setText(lines);
                // The join button reports type 0 with the student id as the text and no JumpBean.
                helper.insert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.click(0, item.getData().getUser_student_id(), null);
                    }
                });
            }
            break;
            case HomeBean.TYPE_CARD: {
                // Title and description are hidden when empty, so a card can show only its image.
                if (StringCheck.isEmptyString(item.getData().getTitle())) {
                    helper.card_title.setVisibility(View.GONE);
                } else {
                    helper.card_title.setVisibility(View.VISIBLE);
                }
                if (StringCheck.isEmptyString(item.getData().getDes())) {
                    helper.card_des.setVisibility(View.GONE);
                } else {
                    helper.card_des.setVisibility(View.VISIBLE);
                }
                helper.card_title.setText(item.getData().getTitle());
                helper.card_des.setText(item.getData().getDes());
                // The row and the image both jump through the item's JumpBean.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initJump(item);
                    }
                });
                GlideUtil.displayImageRounded(context, item.getData().getImage(), helper.card_image, R.mipmap.icon_banner_defult);
                helper.card_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initJump(item);
                    }
                });

                // With a video URL the still image is replaced by a thumbnail over the player;
                // without one both the thumbnail and the player are hidden and the image shows.
                if (!StringCheck.isEmptyString(item.getData().getVideo_url())) {
                    helper.card_image.setVisibility(View.GONE);
                    helper.card_play_thumb.setVisibility(View.VISIBLE);
                    helper.card_play.setNoCtrl();
                    helper.card_play.setVisibility(View.VISIBLE);
                    GlideUtil.displayImageRounded(context, item.getData().getImage(), helper.card_play_thumb_img, R.mipmap.icon_banner_defult);
                } else {
                    helper.card_image.setVisibility(View.VISIBLE);
                    helper.card_play.setVisibility(View.GONE);
                    helper.card_play_thumb.setVisibility(View.GONE);
                }

                // Stops the tracked video before starting this one. The stop has to come before
                // play_position is updated, because callStopPlay clears the field only when the
                // position it stops matches it.
                helper.card_play_thumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A player hidden because the item has no video URL makes the tap a no-op.
                        if (helper.card_play.getVisibility() == View.GONE) {
                            return;
                        }
                        callStopPlay(recyclerView, play_position);
                        helper.card_play_thumb.setVisibility(View.GONE);
                        helper.card_play.resetPlayer();
                        SuperPlayerModel model = new SuperPlayerModel();
                        model.url = item.getData().getVideo_url();
                        helper.card_play.setNoCtrl();
                        helper.card_play.playWithModel(model);
                        // getAdapterPosition returns -1 when the holder is no longer bound, which
                        // this adapter also reads as "nothing playing".
                        play_position = helper.getAdapterPosition();
                    }
                });
            }
            break;
        }
    }

    /**
     * Loads the HTML with a null base URL. runnable runs each time the WebView reports a finished
     * page, so any later load in the same view triggers it again.
     */
    private void setInfo2WebView(final Holder holder, String info, final Runnable runnable) {
        holder.webview.getSettings().setDefaultTextEncodingName("utf-8");
        holder.webview.loadDataWithBaseURL(null, info, "text/html", "utf-8", null);
        holder.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                runnable.run();
            }
        });
    }

    /**
     * A no-op while nothing is tracked; otherwise stops the tracked card.
     */
    public void stopNowPlay(RecyclerView recyclerView) {
        if (-1 == play_position) {
            return;
        }
        callStopPlay(recyclerView, play_position);
    }

    /**
     * Returns early for a position outside the list, an item without data, a row not currently
     * laid out, or an item without a video URL. The player is stopped when it is playing or when
     * its thumbnail is hidden, that is, when playback was started.
     */
    public void callStopPlay(RecyclerView recyclerView, int play_position) {
        if (play_position >= this.getData().size() || play_position < 0) {
            return;
        }
        if (getData().get(play_position).getData() == null) {
            return;
        }
        // The lookup uses the layout position, while play_position comes from the adapter
        // position; the two agree only while no adapter changes are pending.
        if (recyclerView.findViewHolderForLayoutPosition(play_position) == null) {
            return;
        }
        if (StringCheck.isEmptyString(getData().get(play_position).getData().getVideo_url())) {
            return;
        }
        Holder holder = (Holder) recyclerView.findViewHolderForLayoutPosition(play_position);
        if (holder == null || holder.card_play == null) {
            return;
        }

        if (holder.card_play.isPlaying() || holder.card_play_thumb.getVisibility() == View.GONE) {
            holder.card_play_thumb.setVisibility(View.VISIBLE);
            holder.card_play.stop4inList();
        }
        // The parameter shadows the field; the tracked position is reset only when this call
        // stopped that same card.
        if (play_position == this.play_position) {
            this.play_position = -1;
        }
    }

    /**
     * Prefers the higher card. If the tracked video is still laid out and the requested position
     * is at or below it, nothing changes: with 3 tracked, a request for 5 returns, while a request
     * for 1 stops 3 and plays 1. A tracked row that is no longer laid out does not block the
     * request.
     */
    public void callPlay(RecyclerView recyclerView, int play_position) {
        if (this.play_position != -1 && recyclerView.findViewHolderForLayoutPosition(this.play_position) != null) {
            Holder holder = (Holder) recyclerView.findViewHolderForLayoutPosition(this.play_position);
            // keep the current video when the requested one is not above it
            if (play_position >= this.play_position) {
                return;
            }
            if (holder.card_play != null && holder.card_play.isPlaying()) {
                holder.card_play_thumb.setVisibility(View.VISIBLE);
                holder.card_play.stop4inList();
            }
        }

        if (recyclerView.findViewHolderForLayoutPosition(play_position) == null) {
            return;
        }
        Holder holder = (Holder) recyclerView.findViewHolderForLayoutPosition(play_position);
        // Only cards whose item has a video URL show the player, so a hidden or absent player
        // means there is nothing to play.
        if (holder.card_play == null || holder.card_play.getVisibility() == View.GONE) {
            return;
        }
        // Already playing with the thumbnail hidden means this card is active, so it is not
        // restarted.
        if (holder.card_play.isPlaying() && holder.card_play_thumb.getVisibility() == View.GONE) {
            return;
        }

        holder.card_play_thumb.setVisibility(View.GONE);
        holder.card_play.resetPlayer();
        SuperPlayerModel model = new SuperPlayerModel();
        // The item's data is read without a check; the visibility test above limits this to card
        // items that have a video URL.
        model.url = getData().get(play_position).getData().getVideo_url();
        holder.card_play.setNoCtrl();
        holder.card_play.playWithModel(model);
        this.play_position = play_position;
    }

    /**
     * Passes the ongoing entry's ids to LiveV2Activity; the pull_url key is added only when the
     * entry has a non-empty URL.
     */
    private void setOngoingClick(Context context, OngoingBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("studentID", bean.getStudent_id());
        bundle.putString("matchID", bean.getMatch_id());
        bundle.putString("stage_id", bean.getStage_id());
        if (!StringCheck.isEmptyString(bean.getPull_url())) {
            bundle.putString("pull_url", bean.getPull_url());
        }
        ActivityUtil.gotoActivity(context, LiveV2Activity.class, bundle);
    }

    /**
     * Reads the jump type from the item's own JumpBean and sends the item title as the text.
     */
    private void initJump(HomeBean item) {
        JumpBean bean = item.getData().getJump();
        int jump = bean.getType();
        String title = item.getData().getTitle();
        callBack.click(jump, title, bean);
    }

    /**
     * The menu variant, which takes the JumpBean and a display name from a menu entry instead of a
     * HomeBean.
     */
    private void initJump(JumpBean bean, String name) {
        int jump = bean.getType();
        callBack.click(jump, name, bean);

    }

    /**
     * The card type is the default type handed to the base adapter.
     */
    @Override
    protected int getDefItemViewType(int position) {
        return HomeBean.TYPE_CARD;
    }

    /**
     * Declares one field for every view id used by any home layout; the fields are package-visible
     * so the binding class can assign them, and fields whose id is missing from a row's layout
     * stay null.
     */
    public class Holder extends BaseViewHolder {
        @BindView(R.id.t2l_body)
        RelativeLayout t2l_body;
        @BindView(R.id.t2l_title)
        TextView t2l_title;
        @BindView(R.id.t2l_time)
        TextView t2l_time;
        @BindView(R.id.t2l_bt)
        TextView t2l_bt;
        @BindView(R.id.avatar)
        RoundedImageView avatar;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.trip)
        TextView trip;
        @BindView(R.id.des)
        TextView des;
        @BindView(R.id.insert)
        AutoLinearLayout insert;
        @BindView(R.id.card_title)
        TextView card_title;
        @BindView(R.id.card_des)
        TextView card_des;
        @BindView(R.id.card_image)
        ImageView200_337 card_image;
        @BindView(R.id.card_play_thumb)
        RelativeLayout card_play_thumb;
        @BindView(R.id.card_play_thumb_img)
        ImageView card_play_thumb_img;
        @BindView(R.id.card_play)
        SuperPlayerViewV2 card_play;
        @BindView(R.id.course_img)
        RoundedImageView course_img;
        @BindView(R.id.course_category)
        TextView course_category;
        @BindView(R.id.course_title)
        TextView course_title;
        @BindView(R.id.course_head)
        CircleImageView course_head;
        @BindView(R.id.course_org_name)
        TextView course_org_name;
        @BindView(R.id.carousel_title)
        TextView carousel_title;
        @BindView(R.id.carousel_des)
        TextView carousel_des;
        @BindView(R.id.horizontalListView)
        HorizontalListView horizontalListView;
        @BindView(R.id.fnhm_bg_body)
        RelativeLayout fnhm_bg_body;
        @BindView(R.id.fnhm_body)
        LinearLayout fnhm_body;
        @BindView(R.id.fnhm_bgimg)
        ImageView fnhm_bgimg;
        @BindView(R.id.webview)
        WebView webview;
        @BindView(R.id.fnhm_gridview)
        NoScrollGridView fnhm_gridview;

        public Holder(View view) {
            super(view);
            // Binds this holder's views when it is created; the returned Unbinder is discarded, so
            // nothing here clears the bindings.
            ButterKnife.bind(this, view);

        }
    }

    /**
     * type is a jump type, or 0 for the live join button. text is an item title, a menu name or a
     * student id, and bean is null only for the live join button.
     */
    public interface ClickCallBack {
        void click(int type, String text, JumpBean bean);
    }
}
