/*
 * Shows one work's detail screen: a header with the work's image carousel or coloured text card,
 * tags, author, counts and praise, follow and reward buttons, above a paged comment list and a
 * comment bar that can slide in at the bottom. onCreate wires the views, the comment adapter and
 * the app bar scroll listener. Each onResume fetches the work detail through a shared presenter
 * and reloads comment page 1; the detail reply fills the header through set_info_2_header and
 * set_info_2_header_view. Comment pages pass through get_comment_list, set_list_info and
 * set_list_2view, guarded by the loading flag and counted by page. Writing and browsing replies
 * happen in fragments pushed onto the back stack, and the carousel timer and audio are stopped on
 * pause and destroy.
 */
package towin.xzs.v2.new_version.detial;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lankton.flowlayout.FlowLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.View.DefultLoadMoreView;
import towin.xzs.v2.View.watch.view.ImageWatchActivity;
import towin.xzs.v2.base.BaseFragmentActivity;
import towin.xzs.v2.course.bean.Item;
import towin.xzs.v2.course.view.CountHelper;
import towin.xzs.v2.course.view.PlayAduioHelper;
import towin.xzs.v2.dialog.GuoZiDialog;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.new_version.SexHelper;
import towin.xzs.v2.new_version.bean.CommentBean;
import towin.xzs.v2.new_version.bean.DetialBean;
import towin.xzs.v2.new_version.bean.result.CommentResult;
import towin.xzs.v2.new_version.bean.result.DetialResult;
import towin.xzs.v2.new_version.detial.adapter.DetialCommentAdapter;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.nj_english.listener.SimpleAnimatorListener;

/**
 * Holds the work id, the paging state and the shared animators and handler for the screen; all
 * view fields are filled by ButterKnife.bind in onCreate, so they are only usable after that call.
 */
public class DetialActivity2 extends BaseFragmentActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.abpd_title)
    FrameLayout abpd_title;
    @BindView(R.id.abpd_back)
    RelativeLayout abpd_back;
    @BindView(R.id.abpd_share)
    RelativeLayout abpd_share;
    @BindView(R.id.abpd_back_img)
    ImageView abpd_back_img;
    @BindView(R.id.abpd_back_bg)
    View abpd_back_bg;
    @BindView(R.id.abpd_back_black)
    RelativeLayout abpd_back_black;
    @BindView(R.id.abpd_share_img)
    ImageView abpd_share_img;
    @BindView(R.id.abpd_share_bg)
    View abpd_share_bg;
    @BindView(R.id.abpd_share_black)
    RelativeLayout abpd_share_black;
    @BindView(R.id.abpd_list)
    RecyclerView abpd_list;

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.indct_header)
    LinearLayout indct_header;
    @BindView(R.id.indct_viewpager2)
    ViewPager2 indct_viewpager2;
    @BindView(R.id.indct_title)
    TextView indct_title;
    @BindView(R.id.indct_time)
    TextView indct_time;
    @BindView(R.id.indct_views)
    TextView indct_views;
    @BindView(R.id.indct_gz_count)
    TextView indct_gz_count;

    @BindView(R.id.indct_lab_pl_bd)
    RelativeLayout indct_lab_pl_bd;


    @BindView(R.id.indct_tag_bd)
    FlowLayout indct_tag_bd;

    @BindView(R.id.indct_txt_bd)
    LinearLayout indct_txt_bd;
    @BindView(R.id.indct_txt)
    TextView indct_txt;

    @BindView(R.id.indct_gz_bt)
    RelativeLayout indct_gz_bt;
    @BindView(R.id.indct_heart_count)
    TextView indct_heart_count;
    @BindView(R.id.indct_heart_bd)
    LinearLayout indct_heart_bd;

    @BindView(R.id.indct_coment_count)
    TextView indct_coment_count;
    @BindView(R.id.indct_coment_bd)
    LinearLayout indct_coment_bd;

    @BindView(R.id.indct_user_header)
    CircleImageView indct_user_header;
    @BindView(R.id.indct_user_name)
    TextView indct_user_name;
    @BindView(R.id.indct_user_vip)
    ImageView indct_user_vip;
    @BindView(R.id.indct_user_sex)
    ImageView indct_user_sex;
    @BindView(R.id.indct_user_city)
    TextView indct_user_city;
    @BindView(R.id.indct_guanzhu)
    TextView indct_guanzhu;
    @BindView(R.id.indct_heart_img)
    ImageView indct_heart_img;
    @BindView(R.id.indct_ctrl_bd)
    LinearLayout indct_ctrl_bd;
    @BindView(R.id.indct_pl_count)
    TextView indct_pl_count;


    @BindView(R.id.npd_bc_bd)
    RelativeLayout npd_bc_bd;
    @BindView(R.id.npd_bottom_bd)
    LinearLayout npd_bottom_bd;
    @BindView(R.id.npd_edit_bd)
    LinearLayout npd_edit_bd;
    @BindView(R.id.npd_coment_img)
    ImageView npd_coment_img;
    @BindView(R.id.npd_coment_bd)
    LinearLayout npd_coment_bd;
    @BindView(R.id.npd_coment_count)
    TextView npd_coment_count;
    @BindView(R.id.npd_heart_img)
    ImageView npd_heart_img;
    @BindView(R.id.npd_heart_count)
    TextView npd_heart_count;
    @BindView(R.id.npd_heart_bd)
    LinearLayout npd_heart_bd;
    @BindView(R.id.npd_guozi_img)
    ImageView npd_guozi_img;
    @BindView(R.id.npd_guozi_count)
    TextView npd_guozi_count;
    @BindView(R.id.npd_guozi_bd)
    LinearLayout npd_guozi_bd;


    /**
     * Shared by bottom_view_show and bottom_view_hide, so a running slide in either direction
     * blocks a new one until it ends.
     */
    private ObjectAnimator valueAnimator;
    /**
     * Intent extra key under which both start methods put the work id and onCreate and onNewIntent
     * read it back.
     */
    private static final String DATA = "id";

    private String id;
    /**
     * When true the header is a text card, so the dark back and share buttons are shown from the
     * start and the scroll listener leaves button alphas alone.
     */
    private boolean is_txt = false;


    /**
     * Set by get_comment_list and cleared by set_list_info or by a failed load-more, so at most
     * one comment request is in flight.
     */
    private boolean loading = false;
    /**
     * One-based page of the last comment request: reset to 1 on refresh, raised before a load-more
     * and lowered again if that load-more fails.
     */
    private int page = 1;
    /**
     * Becomes true when a refresh returns no comments; the scroll listener then stops toggling the
     * bottom bar, which set_list_2view has already shown.
     */
    private boolean empty_comment= false;


    private DetialCommentAdapter adapter;

    /**
     * Created once in onResume and reused for detail, praise, follow and comment-praise calls; its
     * callback only reacts to the detail reply.
     */
    private Presenter presenter;


    /**
     * Opens the screen for the given work id in picture mode; is_txt stays false.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, DetialActivity2.class);
        intent.putExtra(DATA, id);
        context.startActivity(intent);
    }

    /**
     * Same as start but also sets the is_txt extra, which switches the header buttons to their
     * dark variants up front.
     */
    public static void start_by_txt(Context context, String id) {
        Intent intent = new Intent(context, DetialActivity2.class);
        intent.putExtra(DATA, id);
        intent.putExtra("is_txt", true);
        context.startActivity(intent);
    }

    /**
     * Main-thread handler that drives the carousel; runnable reposts itself on it every 5 seconds.
     */
    private final Handler handler = new Handler();

    /**
     * Only runs when is_on is true, i.e. the work has more than one image; pending posts are
     * removed first so repeated calls from each detail reload keep a single timer chain.
     */
    public void start_loop(boolean is_on) {
        if (is_on) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 5 * 1000);
        }
    }

    /**
     * Clears the carousel runnable and every other message on the handler; called on pause and
     * destroy so the timer does not advance a hidden pager.
     */
    public void stop_loop() {
        if (handler == null) {
            return;
        }
        handler.removeCallbacks(runnable);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Moves the carousel one page forward with a smooth scroll and schedules itself again in 5
     * seconds, so the loop continues until stop_loop removes it.
     */
    private final Runnable runnable =
            new Runnable() {
                @Override
                public void run() {
                    int i = indct_viewpager2.getCurrentItem();
                    i++;
                    if (i > Integer.MAX_VALUE - 1) {
                        i = 0;
                    }
                    indct_viewpager2.setCurrentItem(i, true);
                    handler.postDelayed(this, 5 * 1000);
                }
            };

    /**
     * Called after a reply or comment is posted: reloads comment page 1 here and, when the
     * more-replies fragment is attached, refreshes that list too; the reload is dropped if a
     * comment request is already running.
     */
    public void flush_comments(){
        get_comment_list(false);

        if(moreCommentFragment!=null && moreCommentFragment.isAdded()){
            moreCommentFragment.flush();
        }

    }

    /**
     * Stops the carousel and audio whenever the screen leaves the foreground; onResume restarts
     * the carousel indirectly because the fresh detail reply calls start_loop again.
     */
    @Override
    public void onPause() {
        super.onPause();
        stop_loop();
        stopPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stop_loop();
        stopPlay();
    }



    /**
     * Runs on first show and on every return to the screen, so the header and first comment page
     * are always refetched with the current id.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Lazily builds the shared presenter; a failed detail request is routed to
        // set_info_2_header with null, which hides the header.
        if (presenter == null) {
            presenter = new PresenterImpl(new HttpView() {
                @Override
                public void success(String json, String from) {
                    if (Constants.FROM.WORKS_DETAIL.equals(from)) {
                        set_info_2_header(json);
                    } else if (Constants.FROM.WORKS_PRAISE.equals(from)) {
                    } else if (Constants.FROM.WORKS_ATTENTION.equals(from)) {

                    }
                }

                @Override
                public void error(String from, String json) {
                    if (Constants.FROM.WORKS_DETAIL.equals(from)) {
                        set_info_2_header(null);
                    }
                }

                @Override
                public void end(String from) {

                }
            }, this);
        }


        // Uses the id field, which onNewIntent may have replaced, so a relaunch with a new id
        // loads the new work here.
        presenter.works_detail(id);
        get_comment_list(false);
    }

    private void share(){

    }

    /**
     * Only swaps the work id; the actual reload happens in the onResume that follows.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        id  = intent.getStringExtra(DATA);
    }

    /**
     * Binds views, reads the id and is_txt extras, and sets up click handlers, the comment list
     * and the collapsing-header listener; the data itself is requested later in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_new_pic_detial2);
        ButterKnife.bind(this);

        id = getIntent().getStringExtra(DATA);
        is_txt = getIntent().getBooleanExtra("is_txt", false);

        // Created before any adapter callback can call playAudio, which relies on this helper
        // being non-null.
        aduioHelper = new PlayAduioHelper();

        abpd_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        abpd_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

        // Empty id and pid open the editor for a comment on the work itself rather than a reply.
        npd_edit_bd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentFragment("", "");
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        abpd_list.setLayoutManager(linearLayoutManager);
        // Replies to a top-level comment pass "0" as pid. Replies inside a child pass top_id as id
        // and the bean id as pid.
        adapter = new DetialCommentAdapter(this,new ArrayList<>(),"0",false,new DetialCommentAdapter.CallBack() {
            @Override
            public void item_click(String top_id, CommentBean bean, boolean is_child) {
                if(is_child){
                    showCommentFragment(top_id,bean.getId());
                }else {
                    showCommentFragment(bean.getId(),"0");
                }
            }

            @Override
            public void zan_click(CommentBean bean) {
                item_heart_2_net(bean.getId());
            }

            @Override
            public void img_watch(List<Item> images, int position, View view) {
                ImageWatchActivity.start(DetialActivity2.this,position,images,view);
            }

            @Override
            public void aduioPaly(String url, ImageView img) {
                playAudio(url,img);
            }

            @Override
            public void header_click(CommentBean bean) {
                start_2_user_home(bean.getUser_id());
            }

            // Opens the reply list for a top-level comment, passing the comment id as both id and
            // pid, its child count as text, and the row position that flush_zan_from_detial later
            // uses.
            @Override
            public void more_comment(CommentBean bean, int position) {
                showCommentListFragment(bean.getId(),bean.getId(),String.valueOf(bean.getChild_count()),position);
            }
        });
        abpd_list.setAdapter(adapter);

        // Reaching the end of the list requests the next page through get_comment_list(true),
        // which is ignored while another request is running.
        adapter.setLoadMoreView(new DefultLoadMoreView());
        adapter.setOnLoadMoreListener(() -> {
            get_comment_list(true);
        }, abpd_list);

        // For text works the dark button layer is made fully opaque and the light layer invisible
        // before any scroll event.
        if (is_txt) {
            abpd_back_black.setAlpha(1.0f);
            abpd_back.setAlpha(0.0f);
            abpd_share_black.setAlpha(1.0f);
            abpd_share.setAlpha(0.0f);
        }


        // Fades the toolbar and swaps the button layers as the header collapses, and decides when
        // the bottom comment bar should appear.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // maxScroll is the distance until the comment label reaches the toolbar. Example:
                // label top 600, toolbar 100 gives 500; at offset -200 percentage is 0.6, alpha
                // 153, toolbar background alpha 102, dark buttons 0.4 and light buttons 0.6. At
                // offset 0 the toolbar is transparent; at -500 it is opaque.
                float maxScroll = indct_lab_pl_bd.getTop() - toolbar.getHeight();
                float percentage = (maxScroll - verticalOffset * (-1)) / maxScroll;
                float alpha = 255 * percentage;

                // 更新工具栏背景透明度
                Drawable drawable = toolbar.getBackground().mutate();
                drawable.setAlpha(255 - (int) alpha);  // 随滑动变化透明
                toolbar.setBackground(drawable);

                if (!is_txt) {
                    // 更新返回按钮黑色背景透明度
                    abpd_back_black.setAlpha((255 - alpha) / 255);
                    // 更新返回按钮背景透明度
                    abpd_back.setAlpha(alpha / 255);
                    // 更新功能按钮黑色背景透明度
                    abpd_share_black.setAlpha((255 - alpha) / 255);
                    // 更新功能按钮背景透明度
                    abpd_share.setAlpha(alpha / 255);
                }

                // While indct_ctrl_bd's top on screen is still below the title bar the bottom bar
                // is hidden; once it scrolls up to or past the title bar the bar slides in.
                if(!empty_comment) {
                    int[] location = new int[2];
                    indct_ctrl_bd.getLocationOnScreen(location);
                    int y_height = location[1];

                    int bar_height = abpd_title.getMeasuredHeight();
                    int height = y_height - bar_height;

                    if (height > 0) {
                        bottom_view_not_show();
                    } else {
                        bottom_view_show();
                    }
                }
            }
        });


    }

    public void attention_2_net(String user_id) {
        presenter.works_attention(user_id);
    }

    public void heart_2_net() {
        presenter.works_praise(id);
    }

    /**
     * Row index of the top-level comment whose replies were last opened; 0 until
     * showCommentListFragment sets it.
     */
    private int comment_detial_position;

    /**
     * Copies the praise state and count of a reply changed inside the more-replies fragment into
     * the matching child of the remembered row, matched by comment id, and redraws only that row
     * when a match was found.
     */
    public void flush_zan_from_detial(CommentBean bean){

        // Guards against a stale index, e.g. after a refresh shortened the list below the
        // remembered position.
        if(comment_detial_position>=0&&comment_detial_position<adapter.getData().size()){

            boolean flag = false;

            for(int i=0;i<adapter.getData().get(comment_detial_position).getChild().size();i++) {
                if(bean.getId().equals(adapter.getData().get(comment_detial_position).getChild().get(i).getId())){
                    adapter.getData().get(comment_detial_position).getChild().get(i).setIs_praise(bean.getIs_praise());
                    adapter.getData().get(comment_detial_position).getChild().get(i).setPraise_count(bean.getPraise_count());
                    flag = true;
                    break;
                }
            }

            if(flag)
            adapter.notifyItemChanged(comment_detial_position);
        }
    }

    public void item_heart_2_net(String comment_id){
        presenter.works_comment_praise(comment_id);
    }

    /**
     * The one running playback animation across all comment rows, so starting audio on a new row
     * can stop the previous row's icon.
     */
    private AnimationDrawable drawable;

    /**
     * Stops any earlier animation, then starts the one held by img; the cast requires the image to
     * hold an AnimationDrawable at this point.
     */
    private void startplay2view(ImageView img){
        if(drawable!=null&&drawable.isRunning())
            drawable.stop();

        if(img==null)return;
        drawable = (AnimationDrawable) img.getDrawable();
        drawable.start();
    }

    /**
     * Stops the shared animation and resets this row's icon to the static play image, which also
     * replaces the AnimationDrawable in that view.
     */
    private void stopplay2view(ImageView img){
        if(drawable!=null)
            drawable.stop();

        img.setImageResource(R.drawable.record_play);
    }

    private PlayAduioHelper aduioHelper;

    /**
     * Plays a comment's audio through the single helper; the new state listener captures img, so
     * start, stop and reset animate the icon of the row that was tapped.
     */
    public void playAudio(String path, ImageView img) {
        aduioHelper.playAndStop("");
        aduioHelper.playAndStop(path);
        aduioHelper.setStateListener(new PlayAduioHelper.StateListener() {
            @Override
            public void start() {
                startplay2view(img);
            }

            @Override
            public void stop() {
                stopplay2view(img);
            }

            @Override
            public void reset() {
                stopplay2view(img);
            }
        });
    }

    /**
     * Passes null to the helper on pause and destroy; the null check covers callbacks that may
     * arrive before onCreate assigned the helper.
     */
    private void stopPlay(){
        if(aduioHelper!=null)
            aduioHelper.playAndStop(null);
    }

    /**
     * Slides the comment bar up from 500 px below its place over 500 ms; it is a no-op when the
     * bar is already visible or any slide is running.
     */
    private void bottom_view_show() {

        if(npd_bottom_bd.getVisibility()==View.VISIBLE) return;

        if (valueAnimator != null && valueAnimator.isRunning())
            return;

        // The bar is made visible when the slide starts so it can be seen moving in.
        valueAnimator = ObjectAnimator.ofFloat(npd_bottom_bd, "translationY", 500, 0);
        valueAnimator.addListener(new SimpleAnimatorListener(new SimpleAnimatorListener.CallBack() {
            @Override
            public void animStrar() {
                npd_bottom_bd.setVisibility(View.VISIBLE);
            }

            // After the slide the list gets a bottom margin equal to the bar's height so its last
            // rows are not covered.
            @Override
            public void animEnd() {
                ((FrameLayout.LayoutParams) abpd_list.getLayoutParams()).bottomMargin =
                        npd_bottom_bd.getMeasuredHeight();
                abpd_list.requestLayout();
            }
        }));
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }

    /**
     * Reverse of bottom_view_show: the list margin is dropped as the slide starts and the bar
     * becomes GONE when it ends, so no empty strip is left under the list.
     */
    private void bottom_view_not_show() {

        if(npd_bottom_bd.getVisibility()==View.GONE) return;

        if (valueAnimator != null && valueAnimator.isRunning())
            return;

        valueAnimator = ObjectAnimator.ofFloat(npd_bottom_bd, "translationY", 0, 500);
        valueAnimator.addListener(new SimpleAnimatorListener(new SimpleAnimatorListener.CallBack() {
            @Override
            public void animStrar() {
                ((FrameLayout.LayoutParams) abpd_list.getLayoutParams()).bottomMargin = 0;
                abpd_list.requestLayout();
            }

            @Override
            public void animEnd() {
                npd_bottom_bd.setVisibility(View.GONE);
            }
        }));
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }

    /**
     * Requests one page of comments for the work. Example: after page 2 loaded, a load-more asks
     * for page 3; if that fails page returns to 2 and the retry row is shown.
     */
    private void get_comment_list(boolean loadMore) {


        // Only one comment request runs at a time. A call made while one is in flight is dropped,
        // refreshes included. The flag is cleared on both success and error.
        if (loading) return;
        loading = true;
        if (loadMore) {
            page++;
        } else {
            page=1;
        }

        // A new presenter per request lets this callback capture the loadMore flag of this
        // particular call.
        new PresenterImpl(new HttpView() {
            @Override
            public void success(String json, String from) {
                if (Constants.FROM.WORKS_COMMENT_LIST.equals(from)) {
                    set_list_info(json, loadMore);
                }
            }

            @Override
            public void error(String from, String json) {
                if (Constants.FROM.WORKS_COMMENT_LIST.equals(from)) {
                    // A failed load-more steps the page back and shows the retry row.
                    if (loadMore) {
                        loading = false;
                        page--;
                        adapter.loadMoreFail();
                        return;
                    }
                    set_list_info(null, loadMore);
                }
            }

            @Override
            public void end(String from) {

            }
        }, this).works_comment_list(id, String.valueOf(page), null);


    }

    /**
     * Kept so flush_comments can refresh the reply list while it is attached.
     */
    private DetialMoreCommentFragment moreCommentFragment;

    /**
     * Opens the comment editor for this work with the given comment id and parent id inside
     * comment_body; adding it to the back stack lets the back key close it.
     */
    public void showCommentFragment(String id,String pid) {

        // 创建新的Fragment实例
        DetialEditFragment newFragment = DetialEditFragment.getInstance(this.id,id,pid);

        // 获取FragmentManager
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // 替换原来的Fragment
        transaction.replace(R.id.comment_body, newFragment, "edit");
        // 添加到返回栈中
        transaction.addToBackStack("edit");
        // 提交事务
        transaction.commit();
    }

    /**
     * Opens the reply list for one comment in comment_list_body on the back stack, remembering the
     * row position first.
     */
    public void showCommentListFragment(String id,String pid,String count,int position) {

        this.comment_detial_position = position;

        // 创建新的Fragment实例
        moreCommentFragment = DetialMoreCommentFragment.getInstance(this.id,id,pid,count);

        // 获取FragmentManager
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // 替换原来的Fragment
        transaction.replace(R.id.comment_list_body, moreCommentFragment, "more");
        // 添加到返回栈中
        transaction.addToBackStack("more");
        // 提交事务
        transaction.commit();
    }



    /**
     * Gives the view a background with 8 dp rounded corners, filled with bg_color when it is not
     * empty; bg_color must be in a form Color.parseColor accepts, such as "#RRGGBB", otherwise
     * parsing throws.
     */
    public void set_background(View view, String bg_color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(ScreenUtils.dip2px(this, 8));
        if (!StringCheck.isEmptyString(bg_color)) {
            gradientDrawable.setColor(Color.parseColor(bg_color));
        }
        view.setBackground(gradientDrawable);
    }

    /**
     * Null or empty json, as sent on a request error, hides the whole header; an unparsable reply
     * or a code other than 200 leaves the header as it was.
     */
    private void set_info_2_header(String json) {
        if (StringCheck.isEmptyString(json)) {
            indct_header.setVisibility(View.GONE);
            return;
        }

        DetialResult detialResult = GsonParse.parseJson(json, DetialResult.class);

        if (detialResult == null) {
            return;
        }
        if (200 == detialResult.getCode()) {
            set_info_2_header_view(detialResult.getData());
        }

    }

    /**
     * Fills every header widget and the bottom bar from the bean and attaches click handlers that
     * update bean and views locally before or after sending the matching request.
     */
    private void set_info_2_header_view(DetialBean bean) {

        if (bean == null) {
            indct_header.setVisibility(View.GONE);
            return;
        }

        indct_header.setVisibility(View.VISIBLE);

        // With at least one image the header is a carousel; without images it shows the
        // description in a coloured text card instead.
        if (bean.getImages() != null && bean.getImages().size() != 0) {

            float real_height = bean.get_real_height(this);
            // Swiping is turned off, so pages change only through the 5 second loop or not at all
            // for a single image.
            indct_viewpager2.setUserInputEnabled(false);
            ViewGroup.LayoutParams viewPagerParams = indct_viewpager2.getLayoutParams();
            viewPagerParams.height = (int) real_height;
            indct_viewpager2.requestLayout();
            // Keeps every image page alive so looping back does not reload pictures.
            indct_viewpager2.setOffscreenPageLimit(bean.getImages().size());

            // Tapping a page opens the image viewer at that position, with each URL wrapped in an
            // Item carrying false.
            ImgViewpagerAdapter adapter = new ImgViewpagerAdapter(this, bean.getImages(), real_height, (images, position) -> {
                List<Item> list = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    list.add(new Item(images.get(i), false));
                }

                ImageWatchActivity.start(this, position, list, indct_viewpager2);
            });
            indct_viewpager2.setAdapter(adapter);
            indct_viewpager2.setVisibility(View.VISIBLE);
            start_loop(bean.getImages().size() > 1);

            indct_txt_bd.setVisibility(View.GONE);

        } else {
            indct_viewpager2.setVisibility(View.GONE);
            indct_txt_bd.setVisibility(View.VISIBLE);
            indct_txt.setText(bean.getDes());
            set_background(indct_txt_bd, bean.getBg_color());
        }


        if (bean.getTags() != null && bean.getTags().size() != 0) {
            indct_tag_bd.removeAllViews();
            for (int i = 0; i < bean.getTags().size(); i++) {
                View item = getLayoutInflater().inflate(R.layout.item_new_detial_tags_layout, null);
                TextView txt = item.findViewById(R.id.indt_txt);
                txt.setText(bean.getTags().get(i));
                indct_tag_bd.addView(item);
            }
            indct_tag_bd.setVisibility(View.VISIBLE);
        } else {
            indct_tag_bd.setVisibility(View.GONE);
        }


        // The description appears only once: as the card text for text works, or as the title
        // above picture works when it is not empty.
        if (indct_txt_bd.getVisibility() == View.VISIBLE) {
            indct_title.setVisibility(View.GONE);
        } else {
            if (!StringCheck.isEmptyString(bean.getDes())) {
                indct_title.setText(bean.getDes());
                indct_title.setVisibility(View.VISIBLE);
            } else {
                indct_title.setVisibility(View.GONE);
            }
        }


        // CountHelper formats the view and reward totals before they are appended to their labels.
        indct_time.setText(getString(R.string.lab_new_fby) + bean.getCreated_at());
        indct_views.setText(getString(R.string.lab_new_ll) + CountHelper.getCountNumber(bean.getView()));
        indct_gz_count.setText(getString(R.string.lab_new_gz) + CountHelper.getCountNumber(bean.getIntegral()));
        npd_guozi_count.setText(CountHelper.getCountNumber(bean.getIntegral()));
        if (1 == bean.getIsReward()) {
            npd_guozi_img.setImageResource(R.mipmap.ic_new_zaned);
        } else {
            npd_guozi_img.setImageResource(R.mipmap.ic_new_guozi_black);
        }

        // After a successful reward the amount given is added to the bean's total, both reward
        // labels are rewritten and the icon switches to the rewarded state.
        GuoZiDialog.CallBack callBack = new GuoZiDialog.CallBack() {
            @Override
            public void ok(int gz_nb) {
                bean.setIntegral(bean.getIntegral()+gz_nb);
                indct_gz_count.setText(getString(R.string.lab_new_gz)+CountHelper.getCountNumber(bean.getIntegral()));

                npd_guozi_count.setText(CountHelper.getCountNumber(bean.getIntegral()));
                bean.setIsReward(1);

                npd_guozi_img.setImageResource(R.mipmap.ic_new_zaned);

            }

            @Override
            public void cancel() {

            }

            @Override
            public void get() {

            }
        };
        // Tap and long-press on either reward button open the same dialog with the author id, work
        // id and current total; they differ only in the boolean passed to show_guozi.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_guozi(bean.getUser_id(), id, bean.getIntegral(),false,callBack);
            }
        };
        View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                show_guozi(bean.getUser_id(), id, bean.getIntegral(),true,callBack);
                return true;
            }
        };
        npd_guozi_bd.setOnClickListener(listener);
        npd_guozi_bd.setOnLongClickListener(longClickListener);
        indct_gz_bt.setOnClickListener(listener);
        indct_gz_bt.setOnLongClickListener(longClickListener);


        // The praise and comment counts are each mirrored in the header and in the bottom bar so
        // both stay in step.
        indct_heart_count.setText(CountHelper.getCountNumber(bean.getPraise()));
        npd_heart_count.setText(CountHelper.getCountNumber(bean.getPraise()));
        indct_coment_count.setText(CountHelper.getCountNumber(bean.getComment_count()));
        npd_coment_count.setText(CountHelper.getCountNumber(bean.getComment_count()));
        indct_pl_count.setText(CountHelper.getCountNumber(bean.getComment_count()));

        View.OnClickListener user_ck = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start_2_user_home(bean.getUser_id());
            }
        };

        show_img(this, bean.getAvatar(), indct_user_header);
        indct_user_name.setText(bean.getNickname());
        if (bean.isVip()) {
            indct_user_vip.setVisibility(View.VISIBLE);
        } else {
            indct_user_vip.setVisibility(View.GONE);
        }

        indct_user_sex.setVisibility(View.VISIBLE);
        SexHelper.show_sex_img(bean.getSex(), indct_user_sex);

        StringBuilder stringBuilder = new StringBuilder();

        // Age and region are added only when their show flags equal 1. Example: age 12 and region
        // shown gives "12岁  " followed by the region; with neither the city line is hidden.
        if (1 == bean.getShow_age()) {
            stringBuilder.append(bean.getAge() + "岁  ");
        }
        if (1 == bean.getShow_region()) {
            stringBuilder.append(bean.getRegion());
        }

        if (StringCheck.isEmptyString(stringBuilder.toString())) {
            indct_user_city.setVisibility(View.GONE);
        } else {
            indct_user_city.setText(stringBuilder.toString());
            indct_user_city.setVisibility(View.VISIBLE);
        }

        indct_user_header.setOnClickListener(user_ck);
        indct_user_name.setOnClickListener(user_ck);
        indct_user_vip.setOnClickListener(user_ck);
        indct_user_sex.setOnClickListener(user_ck);
        indct_user_city.setOnClickListener(user_ck);


        // The follow button is hidden when the work belongs to the current user.
        if (check_is_my(bean.getUser_id())) {
            indct_guanzhu.setVisibility(View.GONE);
        } else {
            indct_guanzhu.setVisibility(View.VISIBLE);
        }


        if (bean.isGuanzhu()) {
            indct_guanzhu.setText("已关注");
            indct_guanzhu.setBackgroundResource(R.drawable.item_new_touch_comit_gray_bg_r15);
        } else {
            indct_guanzhu.setText("关注");
            indct_guanzhu.setBackgroundResource(R.drawable.item_new_touch_comit_green_bg_r15);
        }

        // Sends the follow toggle, flips is_attention between 0 and 1 and redraws the button from
        // bean.isGuanzhu().
        indct_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attention_2_net(bean.getUser_id());
                bean.setIs_attention(1-bean.getIs_attention());

                if(bean.isGuanzhu()){
                    indct_guanzhu.setText("已关注");
                    indct_guanzhu.setBackgroundResource(R.drawable.item_new_touch_comit_gray_bg_r15);
                }else{

                    indct_guanzhu.setText("关注");
                    indct_guanzhu.setBackgroundResource(R.drawable.item_new_touch_comit_green_bg_r15);
                }
            }
        });

        if (bean.isZan()) {
            indct_heart_img.setImageResource(R.mipmap.ic_new_heart_green);
            npd_heart_img.setImageResource(R.mipmap.ic_new_heart_green);
        } else {
            indct_heart_img.setImageResource(R.mipmap.ic_new_heart_black);
            npd_heart_img.setImageResource(R.mipmap.ic_new_heart_black);
        }


        // Praise is toggled locally first: is_praise flips between 0 and 1 and the count moves by
        // one. Example: 10 with no praise becomes 11 with a green heart; a second tap returns to
        // 10.
        View.OnClickListener heart_ck = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setIs_praise(1-bean.getIs_praise());

                if(bean.isZan()){
                    bean.setPraise(bean.getPraise()+1);
                    indct_heart_img.setImageResource(R.mipmap.ic_new_heart_green);
                    npd_heart_img.setImageResource(R.mipmap.ic_new_heart_green);
                }else {
                    bean.setPraise(bean.getPraise()-1);
                    indct_heart_img.setImageResource(R.mipmap.ic_new_heart_black);
                    npd_heart_img.setImageResource(R.mipmap.ic_new_heart_black);
                }
                npd_heart_count.setText(String.valueOf(bean.getPraise()));
                indct_heart_count.setText(String.valueOf(bean.getPraise()));
                // The request is sent after the views change; its reply is not used to correct
                // them.
                heart_2_net();
            }
        };
        indct_heart_bd.setOnClickListener(heart_ck);
        npd_heart_bd.setOnClickListener(heart_ck);

        // Both comment counters open the editor for a new top-level comment on the work.
        View.OnClickListener coment_ck = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentFragment("", "");
            }
        };
        indct_coment_bd.setOnClickListener(coment_ck);
        npd_coment_bd.setOnClickListener(coment_ck);

    }

    /**
     * Turns a comment-list reply into a list for set_list_2view; an empty reply, unparsable json,
     * a non-200 code or missing data all show as an empty page.
     */
    private void set_list_info(String json, boolean loadMore) {
        // Cleared first so a new refresh or load-more is accepted even if the parsing below ends
        // early.
        loading = false;

            if (StringCheck.isEmptyString(json)) {
                set_list_2view(null, 0,loadMore);
                return;
            }
            CommentResult commentResult = GsonParse.parseJson(json, CommentResult.class);
            if (commentResult == null) {
                set_list_2view(null, 0,loadMore);
                return;
            }
            if (200 == commentResult.getCode()) {


                if(commentResult.getData()!=null){
                    set_list_2view(commentResult.getData(),0, loadMore);
                    return;
                }


            }

            set_list_2view(null, 0,loadMore);
    }

    /**
     * Appends a load-more page or replaces the list on refresh, then decides whether paging
     * continues. Every call from set_list_info passes 0 for last_page, so paging ends only when a
     * page comes back empty.
     */
    private void set_list_2view(List<CommentBean> commentBeanList, int last_page,boolean loadMore) {
        if (commentBeanList == null) commentBeanList = new ArrayList<>();


        if(loadMore){
            adapter.addData(commentBeanList);
            adapter.loadMoreComplete();
        }else{
            adapter.setNewData(commentBeanList);

            // An empty first page marks the list empty and forces the bottom bar in, since there
            // is no control row scroll to trigger it.
            if(commentBeanList.size()==0) {
                empty_comment = true;
                bottom_view_show();
            }
        }

        // With a known last page, paging stops once page reaches it. Example: last_page 3 and page
        // 3 ends loading.
        if(last_page!=0) {
            if (page>=last_page) {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
            }
        }else {
            // Example without a last page: page 3 returning zero items shows the end row and
            // disables load-more; any non-empty page keeps it enabled.
            if (commentBeanList.size() == 0) {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            }else{
                adapter.setEnableLoadMore(true);
            }
        }
    }


    /**
     * Loads an avatar URL into the view; an empty URL returns early and leaves the current image
     * unchanged.
     */
    public void show_img(Context context, String url, ImageView img) {
        if (StringCheck.isEmptyString(url)) {
            return;
        }
        // Transparent placeholder, error and fallback images avoid a flash of other content,
        // memory caching is skipped and only the original downloaded data is kept on disk.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.transeparent)
                .placeholder(R.drawable.transeparent)
                .fallback(R.drawable.transeparent)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(img);
    }

}
