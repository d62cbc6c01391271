/*
 * Shows one exhibition work: a header with its image, author, tags and praise and comment counts,
 * and below it a paged list of comments. init runs from onCreate and again from onNewIntent; it
 * reads the work id and the caller's list position, then requests the detail through httpView and
 * the first comment page through a new HttpCallBack. Praise, top, delete and share actions come
 * from the header and the adapter callbacks. Local praise and comment-count changes are written
 * into back_intent and set as the activity result, so the caller can update the row at
 * flush_position using the static getters.
 */
package towin.xzs.v2.work_exhibitio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.ShareHelper;
import towin.xzs.v2.Utils.ShareUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.View.DefultLoadMoreView;
import towin.xzs.v2.View.watch.view.ImageWatchActivity;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.CodeBean;
import towin.xzs.v2.course.TeacherDetialActivity;
import towin.xzs.v2.course.bean.CommentBean;
import towin.xzs.v2.course.bean.CommentResult;
import towin.xzs.v2.course.bean.Item;
import towin.xzs.v2.course.view.CountHelper;
import towin.xzs.v2.course.view.PlayAduioHelper;
import towin.xzs.v2.dialog.PlaySettingDialig;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.work_exhibitio.adapter.ExCommentAdapter;
import towin.xzs.v2.work_exhibitio.bean.ExhibitionBean;
import towin.xzs.v2.work_exhibitio.bean.ExhibitionDetailResult;

public class ExhibitioDetialActivity extends BaseActivity {
    /**
     * Extra keys for the result intent; FLUSH_POSITION is also the key for the launch intent, so
     * the caller's position is read and written under the same name.
     */
    private static final String PRAISED = "praised";
    private static final String COMMENT = "comment";
    private static final String FLUSH_POSITION = "flush_position";
    /**
     * Request code used by both start overloads; checkResult only accepts results that carry this
     * code.
     */
    public static final int FLUSH_REQUEST = 802;

    @BindView(R.id.exd_recycle)
    RecyclerView exd_recycle;
    ExCommentAdapter adapter;
    /**
     * True while a comment-list request is in flight; HttpCallBack clears it on success or error,
     * and init clears it so the fresh first-page request is not blocked.
     */
    boolean loading = false;
    /**
     * One-based comment page; raised before a load-more request and lowered again by listFail if
     * that request fails.
     */
    int page = 1;
    /**
     * Row position in the caller, or -1 when the launch intent had none; it is echoed back
     * unchanged in the result intent.
     */
    int flush_position = -1;
    String home_opus_id;
    /**
     * Set by the adapter's delet callback and read when the delete response arrives, so deleting a
     * reply leaves the work's comment count unchanged.
     */
    boolean deletReplay;
    /**
     * Taken from the loaded detail and passed to the comment editor fragment.
     */
    boolean isTeacher = false;
    ViewHolder holder;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.exd_title)
    RelativeLayout exd_title;
    ExhibitionBean exhibitionBean;
    PlaySettingDialig share_dialog;
    ShareHelper shareHelper;
    PlayAduioHelper aduioHelper;
    AnimationDrawable drawable;
    Presenter presenter;
    @BindView(R.id.exd_com_ctrl)
    RelativeLayout exd_com_ctrl;

    /**
     * With CLEAR_TOP and SINGLE_TOP, an instance already in the task is brought forward and gets
     * onNewIntent instead of a second copy being created.
     */
    public static void start(Activity activity, String home_opus_id, int position) {
        Intent intent = new Intent(activity, ExhibitioDetialActivity.class);
        intent.putExtra("home_opus_id", home_opus_id);
        intent.putExtra(FLUSH_POSITION, position);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, FLUSH_REQUEST);
    }

    public static void start(Fragment fragment, String home_opus_id, int position) {
        Intent intent = new Intent(fragment.getContext(), ExhibitioDetialActivity.class);
        intent.putExtra("home_opus_id", home_opus_id);
        intent.putExtra(FLUSH_POSITION, position);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP);
        fragment.startActivityForResult(intent, FLUSH_REQUEST);
    }

    /**
     * A reused instance reloads everything for the new work id through init, including a new
     * adapter and header.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogerUtil.e("-----onNewIntent----ExhibitioDetialActivity");
        init(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibition_detial);
        ButterKnife.bind(this);
        shareHelper = new ShareHelper();
        shareHelper.init(this);
        init(getIntent());
    }


    /**
     * Each call replaces aduioHelper and, through intView, the adapter; responses to older list
     * requests are then dropped, because their HttpCallBack still holds the old adapter.
     */
    private void init(Intent intent) {
        flush_position = intent.getIntExtra(FLUSH_POSITION, -1);
        home_opus_id = intent.getStringExtra("home_opus_id");
        aduioHelper = new PlayAduioHelper();
        intView();
        loading = false;
        getNetInfo();
        getListInfo(false);
    }


    /**
     * Wires click listeners and builds a new adapter, header view and scroll listener on every
     * call.
     */
    private void intView() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExhibitioDetialActivity.this.finish();
            }
        });
        exd_com_ctrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkNeedLogin()) {
                    showCommentFragment(null);
                }

            }
        });
        adapter = new ExCommentAdapter(this, new ArrayList<CommentBean>(), exd_recycle,
                new ExCommentAdapter.CallBack() {
                    @Override
                    public void zan_click(CommentBean bean) {
                        // The presenter is created lazily and shared by the detail, praise, top
                        // and delete requests, all of which report to httpView.
                        if (presenter == null) {
                            presenter = new PresenterImpl(httpView, ExhibitioDetialActivity.this);
                        }
                        presenter.opus_comment_praise(bean.getComment_id());

                    }

                    @Override
                    public void ziding(CommentBean bean, boolean isTop) {
                        if (presenter == null) {
                            presenter = new PresenterImpl(httpView, ExhibitioDetialActivity.this);
                        }
                        presenter.opus_comment_top(bean.getComment_id());
                    }

                    @Override
                    public void delet(CommentBean bean, boolean isReplay) {
                        // Saved for the delete response, because the request itself does not carry
                        // the reply flag.
                        ExhibitioDetialActivity.this.deletReplay = isReplay;
                        if (presenter == null) {
                            presenter = new PresenterImpl(httpView, ExhibitioDetialActivity.this);
                        }
                        presenter.opus_comment_del(bean.getComment_id());
                    }

                    @Override
                    public void reply(CommentBean bean, String comment_id) {
                        comment2Reply(bean, comment_id);
                    }

                    @Override
                    public void img_watch(List<Item> imagfinal_urls, int position, View view) {
                        ImageWatchActivity.start(ExhibitioDetialActivity.this, position, imagfinal_urls,
                                view);
                    }

                    @Override
                    public void aduioPaly(String url, ImageView imageView) {
                        playAudio(url, imageView);
                    }

                    @Override
                    public void header_click(CommentBean bean) {
                        if (bean.isTeacher()) {
                            jump2TeacherDetial(bean);

                        } else {
                            jump2StudentDetial(bean);
                        }

                    }

                });
        // Load-more pulls the next page; it stays disabled until setInfo2List finds more pages.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getListInfo(true);
            }
        }, exd_recycle);
        adapter.setLoadMoreView(new DefultLoadMoreView());
        adapter.setEnableLoadMore(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        exd_recycle.setLayoutManager(manager);
        exd_recycle.setAdapter(adapter);
        // The header is inflated with no parent and added to the adapter as its header view, so it
        // sits at adapter position 0 ahead of the comments.
        @SuppressLint("InflateParams") View view = getLayoutInflater()
                .inflate(R.layout.item_4ex_detail_header, null);
        this.holder = new ViewHolder(view);
        adapter.addHeaderView(view);
        exd_recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The fade only runs while the header, position 0, is the first visible item;
                // after it scrolls off, the title keeps its last alpha.
                int first = manager.findFirstVisibleItemPosition();
                LogerUtil.e("first:" + first);
                if (first == 0) {
                    View firstVisableView = exd_recycle.getChildAt(0);
                    float gettop = firstVisableView.getTop();
                    float header_height = firstVisableView.getHeight();
                    LogerUtil.e("header_height:" + header_height);
                    LogerUtil.e("gettop:" + gettop);
                    // gettop is 0 or negative as the header scrolls up, so the formula reduces to
                    // -255*top/height. Example: height 1000 and top -400 give 255 - 255*0.6 = 102;
                    // top 0 gives 0.
                    float alpha = 255 - (255 * ((gettop + header_height) / header_height));
                    // The title bar's height as a share of the header, scaled to 255. Example: a
                    // title of 150 and a header of 1000 give 38.25.
                    float alpha_title =
                            (exd_title.getMeasuredHeight() / header_height) * 255f;
                    LogerUtil.e("alpha:" + alpha);
                    LogerUtil.e("alpha_title:" + alpha_title);
                    // Icons switch to the dark versions once alpha passes half of 255, which is
                    // 127.5.
                    if (alpha >= 255 / 2f) {
                        back.setImageResource(R.drawable.icon_back);
                        share.setImageResource(R.mipmap.icon_share_black_big);

                    } else {
                        back.setImageResource(R.drawable.ic_back_white);
                        share.setImageResource(R.mipmap.icon_share_white_big);
                    }
                    // past 170 the title bar turns fully opaque
                    if (alpha > 170.0f) {
                        alpha = 255f;
                    }
                    // Keeps the title transparent until the header has scrolled up by more than
                    // twice the title's height. In the example, anything up to 76.5 becomes 0.
                    if (alpha <= 2 * alpha_title) {
                        alpha = 0;
                    }

                    // mutate gives this background its own drawable state, so setting its alpha
                    // does not change other views that share the same drawable.
                    Drawable mDrawable = exd_title.getBackground().mutate();
                    LogerUtil.e("alpha:" + alpha);
                    mDrawable.setAlpha((int) alpha);
                    exd_title.setBackground(mDrawable);

                }
            }
        });

    }

    /**
     * Does nothing for a null bean, or for a home id that is empty or "0".
     */
    private void jump2StudentDetial(CommentBean bean) {
        if (bean == null) {
            return;
        }
        if (StringCheck.isEmptyString(bean.getHome_id()) ||
                "0".equals(bean.getHome_id())) {
            return;
        }
        ExhibitioUserDetialActivity.start(this,bean.getHome_id(),home_opus_id,flush_position);

    }

    private void jump2TeacherDetial(CommentBean bean) {
        if (bean == null) {
            return;
        }
        if (StringCheck.isEmptyString(bean.getTeacher_id())) {
            return;
        }
        TeacherDetialActivity.start(this, bean.getTeacher_id());

    }

    private void comment2Reply(CommentBean bean, String comment_id) {
        showCommentFragment(comment_id);
    }

    /**
     * Only a response with code 200 reaches the view. A null parse result goes to
     * setInfo2View(null), which returns at once, and other codes are ignored.
     */
    private void setTopInfo2View(String response) {
        if (StringCheck.isEmptyString(response)) {
            return;
        }
        ExhibitionDetailResult result = GsonParse.parseJson(response, ExhibitionDetailResult.class);
        if (result == null) {

            setInfo2View(null);
        } else if (result.getCode() == 200) {
            setInfo2View(result.getData());

        }

    }

    /**
     * Saves the bean as exhibitionBean, which the praise, comment-count and result code later read
     * and change. The share button is hidden when share_url is empty.
     */
    private void setInfo2View(final ExhibitionBean bean) {
        if (bean == null) {
            return;
        }
        this.exhibitionBean = bean;
        boolean share_ban = StringCheck.isEmptyString(bean.getShare_url());
        if (share_ban) {
            share.setVisibility(View.GONE);

        } else {
            share.setVisibility(View.VISIBLE);
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    call2share(bean);
                }
            });
        }
        isTeacher=bean.isTeacher();
        holder.i4exd_2user.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The author link always passes position 0, not flush_position.
                        ExhibitioUserDetialActivity.start(ExhibitioDetialActivity.this,exhibitionBean.getHome_id(),exhibitionBean.getHome_opus_id(),0);
                    }
                });
        GlideUtil.displayImage(this, bean.getAvatar(), holder.i4exd_header,
                R.mipmap.icon_header_defult);
        GlideUtil.displayImage(this, bean.getImage(), holder.i4exd_img,
                R.mipmap.icon_img_defult);
        holder.i4exd_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Item> imgs = new ArrayList<>();
                imgs.add(new Item(bean.getImage(), false));
                ImageWatchActivity.start(ExhibitioDetialActivity.this, 0, imgs, holder.i4exd_img);
            }
        });
        holder.i4exd_content.setText(bean.getDes());

        holder.i4exd_class.setText(bean.getGroup());
        holder.i4exd_zan_txt.setText(CountHelper
                .getCountNumber(bean.getPraise_count()));
        holder.i4exd_com_txt.setText(CountHelper.getCountNumber(bean.getComment_count()));
        if (bean.isPraise()) {
            holder.i4exd_zan.setImageResource(R.mipmap.icon_zan_green);

        } else {
            holder.i4exd_zan.setImageResource(R.mipmap.icon_zan_gray);
        }
        holder.i4exd_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkNeedLogin()) {
                    zan(holder, bean);
                }
            }
        });
        holder.i4exd_name.setText(bean.getName());
        holder.i4exd_intro.setText(bean.getAddress());
        // Old tags are cleared first, so loading the detail again does not add a second set.
        holder.i4exd_tag.removeAllViews();
        if (bean.getTags() != null) {
            for (int i = 0; i < bean.getTags().size(); i++) {
                View layout = getLayoutInflater()
                        .inflate(R.layout.item_4my_works_main_tags, null);
                ImageView imageView = layout.findViewById(R.id.imwmt_img);
                GlideUtil.displayImage(this, bean.getTags().get(i), imageView);
                holder.i4exd_tag.addView(layout);
            }

        }
    }

    /**
     * Any earlier share dialog is dismissed before a new one is built.
     */
    private void call2share(ExhibitionBean bean) {
        if (share_dialog != null) {
            share_dialog.dismiss();
        }
        share_dialog = new PlaySettingDialig(this, null, false, true, null,
                null, new ShareUtil.OnShareCallBack() {
            @Override
            public void onShare(int type) {
                boolean isWebShare = false;
                // Type 1 selects a web share; type 0 and any other value go to the mini-program
                // share.
                switch (type) {
                    case 0:
                        break;
                    case 1:
                        isWebShare = true;
                        break;
                    default:
                        break;
                }
                sharecall(isWebShare, bean);

            }
        });
        share_dialog.show();

    }

    private void sharecall(boolean isWeb, final ExhibitionBean bean) {
        if (shareHelper == null) {
            shareHelper = new ShareHelper();
            shareHelper.init(this);
        }
        if (!isWeb) {
            // The mini-program page gets the work id as its scene parameter.
            String path = "pages/detail/detail?scene=" + bean.getHome_opus_id();
            shareHelper.startShare2Mini(this, bean.getShare_url(), bean.getName(),
                    bean.getDes(), bean.getImage(), path);
        } else {
            shareHelper.startShare(this, isWeb, bean.getShare_url(), bean.getName(),
                    bean.getDes(), bean.getImage());
        }
    }

    /**
     * Optimistic toggle: the local flag and count change and the header is redrawn before the
     * request is sent. Example: a count of 5 that is not praised becomes 6 with the green icon,
     * and pressing again gives 5 with the gray icon.
     */
    private void zan(ViewHolder holder, ExhibitionBean bean) {
        int zan = bean.getPraise_count();
        if (bean.isPraise()) {
            bean.setIs_praised(0);
            bean.setPraise_count(zan - 1);
        } else {
            bean.setIs_praised(1);
            bean.setPraise_count(zan + 1);
        }

        holder.i4exd_zan_txt.setText(CountHelper
                .getCountNumber(bean.getPraise_count()));
        if (bean.isPraise()) {
            holder.i4exd_zan.setImageResource(R.mipmap.icon_zan_green);

        } else {
            holder.i4exd_zan.setImageResource(R.mipmap.icon_zan_gray);
        }
        // Records the new praise state in the result intent right away, so the caller sees it even
        // if the request later fails.
        setzan2back();

        zan2net(bean.getHome_opus_id());

        // Without the app-wide control helper, only the local view and the result intent record
        // the change.
        if (MyApplication.getInstance().getCtrlHelper() == null) {
            return;
        }
        if (bean.isPraise()) {
            MyApplication.getInstance().getCtrlHelper().add_priase(bean.getHome_opus_id());
        } else {
            MyApplication.getInstance().getCtrlHelper().del_priase(bean.getHome_opus_id());
        }


    }

    private void zan2net(String id) {
        if (presenter == null) {
            presenter = new PresenterImpl(httpView, this);
        }
        presenter.opus_praise(id);
    }

    private void getNetInfo() {
        if (presenter == null) {
            presenter = new PresenterImpl(httpView, this);
        }
        presenter.opus_detail(home_opus_id);
    }

    /**
     * When a request is in flight, a load-more call is reported as failed so the adapter stops its
     * spinner, while a refresh is dropped. Each request gets its own HttpCallBack holding its
     * more_load flag.
     */
    private void getListInfo(boolean more_load) {
        if (loading) {
            if (more_load) {
                adapter.loadMoreFail();
            }
            return;
        }
        if (!more_load) {
            page = 1;
        } else {
            page += 1;
        }
        loading = true;
        Presenter presenter =
                new PresenterImpl(new HttpCallBack(more_load), this);
        presenter.opus_comment_list(home_opus_id, String.valueOf(page));
    }

    /**
     * A null list is treated as empty. When the server gives a page total, paging ends once page
     * reaches it, for example page 3 of 3. When the total is 0, an empty page ends paging instead.
     */
    private void setInfo2List(List<CommentBean> list, boolean more_load, int total_page) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (more_load) {
            adapter.addData(list);
            adapter.loadMoreComplete();
        } else {
            adapter.setNewData(list);

        }
        if (total_page != 0) {
            if (page >= total_page) {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
            }
        } else {
            if (list.size() == 0) {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);

            }
        }

    }


    /**
     * Handles responses for the detail, top and delete requests. Praise responses, other from
     * values and every error are ignored.
     */
    private HttpView httpView = new HttpView() {

        @Override
        public void success(String response, String from) {
            if (Constants.FROM.OPUS_DETAIL.equals(from)) {
                setTopInfo2View(response);
            } else if (Constants.FROM.OPUS_COMMENT_TOP.equals(from)) {
                setCtrlResult2view(response, false);
            } else if (Constants.FROM.OPUS_COMMENT_DEL.equals(from)) {
                setCtrlResult2view(response, true);
                // After a delete, the list reloads from page 1 whether or not the server reported
                // success.
                reload();
            }
        }

        @Override
        public void error(String from, String response) {

        }

        @Override
        public void end(String from) {

        }
    };

    public void reload() {

        getListInfo(false);
    }

    /**
     * Shows a toast only for code 200 with a non-empty message; only then, and only for a delete,
     * is the local comment count lowered.
     */
    private void setCtrlResult2view(String response, boolean need_reload) {
        if (StringCheck.isEmptyString(response)) {
            return;
        }
        CodeBean codeBean = GsonParse.parseJson(response, CodeBean.class);

        if (codeBean == null) {

            return;
        }
        if (200 == codeBean.getCode() && !StringCheck.isEmptyString(codeBean.getMsg())) {
            ToastUtils.showToast(this, codeBean.getMsg());

            if (need_reload) {
                //置顶不需要刷新列表
                deletComment(deletReplay);
            }


        }
        //如果是失败直接返回
    }

    /**
     * Callback for one comment-list request. It keeps its load-more flag and the adapter that
     * existed when it was created.
     */
    private class HttpCallBack implements HttpView {
        boolean more_load;
        /**
         * Set when the callback is built, so a later init that replaces adapter makes this
         * callback skip the response without touching loading.
         */
        final ExCommentAdapter target = adapter;

        /**
         * Undoes the page increase of a failed load-more; a failed refresh changes nothing here.
         */
        private void listFail() {
            if (more_load) {
                page -= 1;
                adapter.loadMoreFail();
            }
        }

        public boolean isMore_load() {
            return more_load;
        }

        public void setMore_load(boolean more_load) {
            this.more_load = more_load;
        }

        public HttpCallBack(boolean more_load) {
            this.more_load = more_load;
        }

        @Override
        public void success(String response, String from) {
            if (target != adapter) {
                return;
            }
            // loading is cleared before the from check, so any success response through this
            // callback allows the next request.
            loading = false;
            if (Constants.FROM.OPUS_COMMENT_LIST.equals(from)) {
                if (StringCheck.isEmptyString(response)) {
                    listFail();
                    return;
                }
                CommentResult result = GsonParse.parseJson(response, CommentResult.class);
                if (result != null && 200 == result.getCode()) {
                    if (result.getData() == null) {
                        listFail();
                        return;
                    }
                    setInfo2List(result.getData().getList(), isMore_load(),
                            result.getData().getPage_total());
                } else {
                    listFail();
                }
            }
        }

        @Override
        public void error(String from, String response) {
            if (target != adapter) {
                return;
            }
            loading = false;
            listFail();
        }

        @Override
        public void end(String from) {

        }
    }


    /**
     * Replaces whatever is in comment_body and adds it to the back stack, so Back closes the
     * editor before the page. The argument is null for a new top-level comment and the parent
     * comment's comment_id for a reply.
     */
    public void showCommentFragment(String parent_id) {
        Fragment fragment = ExEditFragment.getInstance(home_opus_id, parent_id, isTeacher);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.comment_body, fragment, "edit");
        fragmentTransaction.addToBackStack("edit");
        fragmentTransaction.commit();
    }

    /**
     * Stops whatever animation is running, then starts the icon's own drawable. That drawable must
     * be an AnimationDrawable, or the cast fails.
     */
    private void startplay2view(ImageView vocie) {
        if (drawable != null && drawable.isRunning()) {
            drawable.stop();
        }
        if (vocie == null) {
            return;
        }
        drawable = (AnimationDrawable) vocie.getDrawable();
        drawable.start();


    }

    /**
     * Stops the current animation and puts back the static play icon.
     */
    private void stopplay2view(ImageView vocie) {
        if (drawable != null) {
            drawable.stop();
        }
        vocie.setImageResource(R.drawable.record_play);

    }

    /**
     * Routes the helper's start, stop and reset events to the given icon. Stop and reset both
     * restore the static icon.
     */
    private void playAudio(String url,
                           final ImageView imageView) {
        aduioHelper.playAndStop("");
        aduioHelper.playAndStop(url);
        aduioHelper.setStateListener(new PlayAduioHelper.StateListener() {
            @Override
            public void start() {
                startplay2view(imageView);
            }

            @Override
            public void stop() {
                stopplay2view(imageView);
            }

            @Override
            public void reset() {
                stopplay2view(imageView);
            }
        });

    }
    /**
     * Only deleting a top-level comment changes the count. The count never goes below 0, so a
     * count of 1 becomes 0 and a count of 0 stays 0. The new value goes to the result intent and
     * to the control helper.
     */
    public void deletComment(boolean deletReplay) {
        if (deletReplay){
            return;
        }
        if (holder==null||exhibitionBean==null){
            return;
        }
        int count_cr=exhibitionBean.getComment_count()-1;
        if(count_cr<0){
            count_cr=0;
        }
        exhibitionBean.setComment_count(count_cr);
        holder.i4exd_com_txt.setText(CountHelper.getCountNumber(exhibitionBean.getComment_count()));
        setcomment2back();

        if (MyApplication.getInstance().getCtrlHelper() == null) {
            return;
        }
        MyApplication.getInstance().getCtrlHelper().set_com(home_opus_id,exhibitionBean.getComment_count());


    }

    /**
     * Mirror of deletComment for a newly posted top-level comment; replies leave the count
     * unchanged, and the same clamp to 0 applies.
     */
    public void comitScuess(boolean isReplay) {
        if (isReplay){
            return;
        }
        if (holder==null||exhibitionBean==null){
            return;
        }
        int count_cr=exhibitionBean.getComment_count()+1;
        if(count_cr<0){
            count_cr=0;
        }
        exhibitionBean.setComment_count(count_cr);
        holder.i4exd_com_txt.setText(CountHelper.getCountNumber(exhibitionBean.getComment_count()));
        setcomment2back();

        if (MyApplication.getInstance().getCtrlHelper() == null) {
            return;
        }
        MyApplication.getInstance().getCtrlHelper().set_com(home_opus_id,exhibitionBean.getComment_count());


    }

    /**
     * Holder for the header views; the generated binding class fills its fields.
     */
    static class ViewHolder {
        @BindView(R.id.i4exd_img)
        ImageView i4exd_img;
        @BindView(R.id.i4exd_content)
        TextView i4exd_content;
        @BindView(R.id.i4exd_class)
        TextView i4exd_class;
        @BindView(R.id.i4exd_zan)
        ImageView i4exd_zan;
        @BindView(R.id.i4exd_zan_txt)
        TextView i4exd_zan_txt;
        @BindView(R.id.i4exd_com)
        ImageView i4exd_com;
        @BindView(R.id.i4exd_com_txt)
        TextView i4exd_com_txt;
        @BindView(R.id.i4exd_2user)
        RelativeLayout i4exd_2user;
        @BindView(R.id.i4exd_header)
        CircleImageView i4exd_header;
        @BindView(R.id.i4exd_name)
        TextView i4exd_name;
        @BindView(R.id.i4exd_tag)
        LinearLayout i4exd_tag;
        @BindView(R.id.i4exd_intro)
        TextView i4exd_intro;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The helper is called with a null url here, while playAudio passes an empty string and then
     * the url.
     */
    private void stopPlay() {
        if (aduioHelper != null) {
            aduioHelper.playAndStop(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPlay();
    }

    /**
     * Audio is stopped and the share dialog and helper are released, so none of them outlive the
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPlay();
        if (share_dialog != null && share_dialog.isShowing()) {
            share_dialog.dismiss();
        }
        if (shareHelper != null) {
            shareHelper.destory(this);
        }
    }

    /**
     * Syncs praise changes made on the author page. A missing position or praise value, or an
     * unchanged state, leaves everything as it is. Otherwise the count moves by one toward the new
     * state and the change is passed on through the result intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogerUtil.e("-----onActivityResult----ExhibitioDetialActivity");

        if (ExhibitioUserDetialActivity.checkResult(requestCode, resultCode, data)) {
            int position = ExhibitioUserDetialActivity.getPosition(data);
            if (-1 == position) {
                return;
            }
            //同步更新点赞
            int isZan = ExhibitioUserDetialActivity.getIsZan(data);
            if (-1 == isZan) {
                return;
            }
            if (holder == null || exhibitionBean == null) {
                return;
            }
            if (exhibitionBean.getIs_praised() == isZan) {
                return;
            }
            exhibitionBean.setIs_praised(isZan);
            if (isZan == 1) {
                exhibitionBean.setPraise_count(exhibitionBean.getPraise_count() + 1);
            } else {
                exhibitionBean.setPraise_count(exhibitionBean.getPraise_count() - 1);

            }
            holder.i4exd_zan_txt.setText(CountHelper
                    .getCountNumber(exhibitionBean.getPraise_count()));
            if (exhibitionBean.isPraise()) {
                holder.i4exd_zan.setImageResource(R.mipmap.icon_zan_green);

            } else {
                holder.i4exd_zan.setImageResource(R.mipmap.icon_zan_gray);
            }
            setzan2back();



        }

    }


    /**
     * One intent collects both the praise and the comment extras, so the result carries the latest
     * value of each.
     */
    Intent back_intent = new Intent();

    /**
     * Reads exhibitionBean, so it may run only after the detail has loaded; both callers reach it
     * only once a bean is set.
     */
    private void setzan2back() {
        if (back_intent == null) {
            back_intent = new Intent();
        }
        back_intent.putExtra(FLUSH_POSITION, flush_position);
        back_intent.putExtra(PRAISED, exhibitionBean.getIs_praised());
        this.setResult(RESULT_OK, back_intent);
    }
    private void setcomment2back() {
        if (back_intent == null) {
            back_intent = new Intent();
        }
        back_intent.putExtra(FLUSH_POSITION, flush_position);
        back_intent.putExtra(COMMENT,exhibitionBean.getComment_count() );
        this.setResult(RESULT_OK, back_intent);
    }


    /**
     * Each getter returns -1 when its extra is missing.
     */
    public static int getComment(Intent intent) {
        return intent.getIntExtra(COMMENT, -1);
    }

    public static int getIsZan(Intent intent) {
        return intent.getIntExtra(PRAISED, -1);
    }

    public static int getPosition(Intent intent) {
        return intent.getIntExtra(FLUSH_POSITION, -1);
    }

    /**
     * A result counts only when it carries FLUSH_REQUEST, RESULT_OK and non-null data.
     */
    public static boolean checkResult(int requestCode, int resultCode, Intent data) {
        return requestCode == FLUSH_REQUEST && resultCode == RESULT_OK
                && data != null;
    }
}
