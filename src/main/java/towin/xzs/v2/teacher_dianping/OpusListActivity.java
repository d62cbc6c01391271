/*
 * Shows a paged list of opus items, fetched either by a DianPingBean's grade or by a search
 * keyword, with pull-to-refresh and load-more. get_infos resets to page 1 and replaces the
 * adapter's data, while load_more moves to the next page and appends. Both answer through
 * HttpCallBack, which calls setInfo2List and resets the shared loading flag and page. Tapping an
 * item locks it through the presenter and, on a 200 reply, opens DianPingEditFragment.
 * comit_scuess copies a submitted appraisal into the row at edit_position and sets RESULT_OK.
 * Clicked audio clips play with an animated icon, and playback stops in onPause and onDestroy.
 */
package towin.xzs.v2.teacher_dianping;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.View.DefultLoadMoreView;
import towin.xzs.v2.View.TitleView;
import towin.xzs.v2.View.watch.view.ImageWatchActivity;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.CodeResult;
import towin.xzs.v2.course.bean.Item;
import towin.xzs.v2.course.view.PlayAduioHelper;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.teacher_dianping.adapter.DianpingOpusListAdapter;
import towin.xzs.v2.teacher_dianping.bean.ComitBean;
import towin.xzs.v2.teacher_dianping.bean.DianPingBean;
import towin.xzs.v2.teacher_dianping.bean.ItemOpusBean;
import towin.xzs.v2.teacher_dianping.bean.result.OpusListResult;

public class OpusListActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.tdp_swip)
    SwipeRefreshLayout tdp_swip;

    @BindView(R.id.tdp_list)
    RecyclerView tdp_list;

    @BindView(R.id.empty_body)
    LinearLayout empty_body;


    DianpingOpusListAdapter adapter;

    /**
     * Set only when the activity is started with a DianPingBean; it is null in keyword mode.
     */
    DianPingBean bean;

    /**
     * Both start methods use this request code. OpusSearchActivity checks for it in
     * onActivityResult and finishes with RESULT_OK when this screen reports a change.
     */
    public static final int REQUEST_CHANGE_CODE = 909;

    /**
     * Only a DianPingBean supplies it. In keyword mode it stays null and is passed to
     * audition_opus_list as null.
     */
    String grade;
    String keyword;

    Presenter presenter;
    /**
     * Row whose appraisal is being edited, or -1 when none is. show_replay sets it. A lock error
     * resets it, and so does every comit_scuess call.
     */
    private int edit_position = -1;

    /**
     * Blocks overlapping list requests; set before each request, cleared when an answer arrives or
     * a request errors.
     */
    private boolean loading = false;


    /**
     * Animation of the icon that is playing now, kept so it can be stopped before another icon
     * starts.
     */
    AnimationDrawable drawable;
    PlayAduioHelper aduioHelper;

    public static void start(Activity activity, DianPingBean bean) {
        Intent intent = new Intent(activity, OpusListActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivityForResult(intent, REQUEST_CHANGE_CODE);
    }

    public static void start(Activity activity, String keyword) {
        Intent intent = new Intent(activity, OpusListActivity.class);
        intent.putExtra("keyword", keyword);
        activity.startActivityForResult(intent, REQUEST_CHANGE_CODE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dian_ping_opus_list);
        ButterKnife.bind(this);
        aduioHelper = new PlayAduioHelper();
        // Only one of the two extras is set, depending on which start method was used, so the
        // title shows either the bean's name or the keyword.
        bean = (DianPingBean) getIntent().getSerializableExtra("bean");
        keyword = getIntent().getStringExtra("keyword");

        if (bean != null) {
            grade = bean.getGrade();
            titleView.setText(bean.getName());
        } else {
            titleView.setText(keyword);
        }

        // initView must run first because get_infos leads to setInfo2List, which uses the adapter.
        // The spinner is turned on by hand because a request started in code does not show it.
        initView();
        if (tdp_swip != null) {
            tdp_swip.setRefreshing(true);
        }
        get_infos();
    }

    private void initView() {
        tdp_swip.setColorSchemeColors(getResources().getColor(R.color.text_color_green));
        tdp_swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                get_infos();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        tdp_list.setLayoutManager(manager);
        adapter = new DianpingOpusListAdapter(this, new ArrayList<>(), new DianpingOpusListAdapter.CallBack() {
            @Override
            public void click(final ItemOpusBean bean, final int position) {
                show_replay(bean, position);
            }

            @Override
            public void img_watch(List<Item> url, int index, View view) {
                ImageWatchActivity.start(OpusListActivity.this, index, url, view);
            }

            @Override
            public void aduioPaly(String url, ImageView view) {
                playAudio(url, view);
            }
        });
        adapter.setLoadMoreView(new DefultLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops a second page request while a refresh or a page load is still pending.
                // load_more checks the same flag again.
                if (loading) {
                    return;
                }
                load_more();
            }
        }, tdp_list);
        tdp_list.setAdapter(adapter);
    }


    /**
     * 编辑
     *
     * @param item
     * @param position
     */
    private void show_replay(final ItemOpusBean item, final int position) {
        // The row is recorded before the lock request, so comit_scuess later knows which row to
        // update.
        edit_position = position;
        // a fresh callback per click, so the response is tied to the clicked item
        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String body, String from) {
                show_replay_view(body, item, position);
            }

            @Override
            public void end(String from) {

            }

            @Override
            public void error(String from, String message) {
                edit_position = -1;
                ToastUtils.showToast(OpusListActivity.this, "数据异常请重试");
            }
        }, OpusListActivity.this);
        // The answer goes to show_replay_view. The end callback here does nothing.
        presenter.audition_opus_lock(item.getAudition_opus_id());
    }

    private void show_replay_view(String body, ItemOpusBean bean, int position) {
        CodeResult codeResult = GsonParse.parseJson(body, CodeResult.class);
        if (null == codeResult) {
            ToastUtils.showToast(OpusListActivity.this, "数据异常请重试");
            return;
        }
        // Any code other than 200 shows the server's message, if there is one, and the edit
        // fragment is not opened.
        if (200 != codeResult.getCode()) {
            if (!StringCheck.isEmptyString(codeResult.getMsg())) {
                ToastUtils.showToast(OpusListActivity.this, codeResult.getMsg());
            }
            return;
        }
        DianPingEditFragment fragment = DianPingEditFragment.getInstance(bean.getAudition_opus_id());
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // The fragment replaces whatever is in tdp_comment_body and goes on the back stack, so
        // Back removes it again.
        fragmentTransaction.replace(R.id.tdp_comment_body, fragment, "edit");
        fragmentTransaction.addToBackStack("edit");
        fragmentTransaction.commit();
    }


    private void finishSwip() {
        if (tdp_swip != null) {
            tdp_swip.setRefreshing(false);
        }
    }

    /**
     * 数据处理
     *
     * @param body
     */
    private void setInfo2List(String body, boolean is_load_more) {
        // If the body can't be parsed or the code isn't 200, the list is left as it was.
        // HttpCallBack.end still clears the loading flag.
        OpusListResult resultBean = GsonParse.parseJson(body, OpusListResult.class);
        if (null == resultBean) {
            empty_body.setVisibility(View.GONE);
            return;
        }
        if (resultBean.getCode() != 200) {
            empty_body.setVisibility(View.GONE);
            return;
        }
        List<ItemOpusBean> list = resultBean.getData();
        // Missing data counts as an empty page, so an empty first page still shows the empty view
        // below.
        if (null == list) {
            list = new ArrayList<>();
        }
        for (int i = 0; i < list.size(); i++) {
            list.get(i).initItemList();
            list.get(i).initAppraiseItemList();
        }
        // A page from load_more is appended and its footer marked complete. A refresh replaces all
        // rows.
        if (is_load_more) {
            adapter.addData(list);
            adapter.loadMoreComplete();
        } else {
            adapter.setNewData(list);
        }

        // A page size of ten is assumed. For example, a load-more page of 7 items ends paging and
        // shows the end footer, and a page of 10 leaves it on. A refresh returning 3 items just
        // turns load-more off.
        if (is_load_more) {
            if (list.size() < 10) {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
            }
        } else {
            if (list.size() < 10) {
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
            }
        }
        // The check uses the adapter's total, so an empty extra page does not show the empty view
        // while earlier rows remain.
        if (adapter.getData().size() == 0) {
            empty_body.setVisibility(View.VISIBLE);
        } else {
            empty_body.setVisibility(View.GONE);
        }
        loading = false;
    }

    /**
     * Current page number. A refresh sets it to 1, load_more raises it before each request, and a
     * failed load-more lowers it again.
     */
    int page = 1;

    /**
     * 获取数据
     */
    private void get_infos() {

        if (loading) {
            return;
        }
        PresenterImpl model = new PresenterImpl(new HttpCallBack(false), OpusListActivity.this);
        loading = true;
        // The page is reset before the request, so a later load_more asks for page 2.
        page = 1;
        model.audition_opus_list(keyword, grade, String.valueOf(page));
    }

    private void load_more() {
        if (loading) {
            return;
        }
        PresenterImpl model = new PresenterImpl(new HttpCallBack(true), OpusListActivity.this);
        loading = true;
        // The page is advanced before the answer arrives. For example, page 2 becomes 3, and if
        // the request fails the error callback sets it back to 2.
        page = page + 1;
        model.audition_opus_list(keyword, grade, String.valueOf(page));
    }

    /**
     * Copies the submitted appraisal fields into the row being edited and redraws only that row.
     * The image string is split on commas: "a.jpg,b.jpg" gives two entries, "a.jpg" gives one, and
     * an empty value gives an empty list. When a comma is present, Arrays.asList returns a
     * fixed-size list. RESULT_OK tells the opening screen that something changed.
     */
    public void comit_scuess(ComitBean bean) {
        if (edit_position != -1 && bean != null) {
            adapter.getData().get(edit_position).setAppraise_audio(bean.getAudio());
            adapter.getData().get(edit_position).setAppraise_content(bean.getContent());
            adapter.getData().get(edit_position).setAppraise_video(bean.getVideo());
            adapter.getData().get(edit_position).setAppraise_cover(bean.getCover());
            adapter.getData().get(edit_position).setAppraise_duration(bean.getDuration());
            List<String> list = new ArrayList<>();
            if (!StringCheck.isEmptyString(bean.getImage())) {
                if (bean.getImage().contains(",")) {
                    list = Arrays.asList(bean.getImage().split(","));
                } else {
                    list.add(bean.getImage());
                }
            }
            adapter.getData().get(edit_position).setAppraise_image(list);
            adapter.getData().get(edit_position).initAppraiseItemList();
            adapter.notifyItemChanged(edit_position);
            setResult(RESULT_OK);
        }
        // Reset even when nothing was applied, so a stale position is never reused.
        edit_position = -1;
    }

    /**
     * Records whether its request was a load-more, so one class can serve both refresh and paging.
     * The from value picks out list answers.
     */
    private class HttpCallBack implements HttpView {

        boolean more_load;

        public HttpCallBack(boolean is_loadmore) {
            more_load = is_loadmore;
        }

        public boolean isMore_load() {
            return more_load;
        }

        public void setMore_load(boolean more_load) {
            this.more_load = more_load;
        }

        @Override
        public void success(String body, String from) {
            if (Constants.FROM.AUDITION_OPUS_LIST.equals(from)) {
                finishSwip();
                // An empty body leaves the list unchanged, and the spinner has already stopped.
                if (StringCheck.isEmptyString(body)) {
                    return;
                }
                setInfo2List(body, more_load);
            }
        }

        @Override
        public void end(String from) {
            // Every answer ends here, also those (codes 400, 402, 403) that reach neither success
            // nor error.
            loading = false;
            finishSwip();
        }

        @Override
        public void error(String from, String error) {
            loading = false;
            // Only paging rolls back, because a refresh always restarts at page 1. loadMoreFail
            // lets the footer retry.
            if (more_load) {
                page = page - 1;
                adapter.loadMoreFail();
            }
            finishSwip();
        }
    }

    /**
     * 语音播放
     *
     * @param url
     * @param view
     */
    private void playAudio(String url, ImageView view) {
        aduioHelper.playAndStop("");
        aduioHelper.playAndStop(url);
        // A new listener is set on each click. Its callbacks animate or reset the view captured
        // here, which is the icon of the latest click.
        aduioHelper.setStateListener(new PlayAduioHelper.StateListener() {
            @Override
            public void start() {
                startplay2view(view);
            }

            @Override
            public void stop() {
                stopplay2view(view);
            }

            @Override
            public void reset() {
                stopplay2view(view);
            }
        });

    }

    private void startplay2view(ImageView view) {
        if (null != drawable) {
            if (drawable.isRunning()) {
                drawable.stop();
            }
        }
        if (view == null) {
            return;
        }
        // The cast requires the icon's current drawable to be an AnimationDrawable. Any other
        // drawable throws ClassCastException here.
        drawable = (AnimationDrawable) view.getDrawable();
        drawable.start();
    }

    private void stopplay2view(ImageView view) {
        if (null != drawable) {
            drawable.stop();
        }
        // The icon is given its static record_play image again after the animation stops.
        view.setImageResource(R.drawable.record_play);
    }

    private void stopPlay() {
        if (aduioHelper != null) {
            aduioHelper.playAndStop(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops when the screen leaves the foreground, so audio does not keep playing
        // behind another screen.
        stopPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPlay();
    }
}
