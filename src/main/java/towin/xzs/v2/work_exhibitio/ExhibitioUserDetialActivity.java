/*
 * Shows one user's exhibition home page: a profile header, a pair of sort tabs and a paged list of
 * that user's works, with sorting by time or praise count in either direction. start launches it
 * with home_id, home_opus_id and flush_position. onCreate, or onNewIntent on relaunch, passes the
 * intent to init, which rebuilds the list and fires two requests. The profile comes from opus_home
 * through the shared httpView. Each list page comes from home_opus_list through its own
 * HttpCallBack, and only the latest one is applied. Praising a work updates the header count and
 * the application's ctrl helper, and sets a result for the caller. Touch and scroll listeners
 * stretch the header on pull-down and fade in the title bar as the header scrolls away.
 */
package towin.xzs.v2.work_exhibitio;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import towin.xzs.v2.View.DefultLoadMoreViewOrange;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.dialog.PlaySettingDialig;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.work_exhibitio.adapter.ExUserListAdapter;
import towin.xzs.v2.work_exhibitio.bean.DetialUserBean;
import towin.xzs.v2.work_exhibitio.bean.DetialUserResult;
import towin.xzs.v2.work_exhibitio.bean.UserListItem;
import towin.xzs.v2.work_exhibitio.bean.UserListResult;

public class ExhibitioUserDetialActivity extends BaseActivity {
    @BindView(R.id.exu_title)
    RelativeLayout exu_title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.exu_fl_tab)
    RelativeLayout exu_fl_tab;
    @BindView(R.id.exu_recycle)
    RecyclerView exu_recycle;
    /**
     * These tab views are found in the activity layout. sortHolder holds a separate set of views
     * with the same ids inside the list's second header, and setTabState2View updates both sets.
     */
    @BindView(R.id.i4us_img1)
    ImageView i4us_img1;
    @BindView(R.id.i4us_img2)
    ImageView i4us_img2;
    @BindView(R.id.i4us_tab1)
    RelativeLayout i4us_tab1;
    @BindView(R.id.i4us_tab2)
    RelativeLayout i4us_tab2;
    @BindView(R.id.i4us_txt1)
    TextView i4us_txt1;
    @BindView(R.id.i4us_txt2)
    TextView i4us_txt2;

    ExUserListAdapter adapter;

    /**
     * Profile header row; setInfo2View fills it and setPraisedFlushTop edits its praise count.
     */
    ViewHolder top_holder;

    /**
     * Sort tabs inside the list; intView creates it and initTabClick sets its listeners.
     */
    TabSortHolder sortHolder;
    PlaySettingDialig share_dialog;
    ShareHelper shareHelper;

    /**
     * Identifies whose page this is; it goes into the profile request, every list request and the
     * shared page path.
     */
    String home_id;
    /**
     * The work this page was opened from; setBackFlush only reports praises of this work back to
     * the caller.
     */
    String home_opus_id;
    /**
     * Caller's row position, -1 when the extra is absent; it is returned unchanged in the result
     * intent.
     */
    int flush_position;

    /**
     * Views of the item_4ex_user_header layout, bound once per intView call.
     */
    static class ViewHolder {
        @BindView(R.id.exu_bg)
        ImageView exu_bg;
        @BindView(R.id.exu_name)
        TextView exu_name;
        @BindView(R.id.exu_sex)
        ImageView exu_sex;
        @BindView(R.id.exu_tags)
        LinearLayout exu_tags;
        @BindView(R.id.exu_lab1)
        LinearLayout exu_lab1;
        @BindView(R.id.exu_address)
        TextView exu_address;
        @BindView(R.id.exu_intro)
        TextView exu_intro;
        @BindView(R.id.exu_liulan)
        TextView exu_liulan;
        @BindView(R.id.exu_zuopin)
        TextView exu_zuopin;
        @BindView(R.id.exu_dianzan)
        TextView exu_dianzan;
        @BindView(R.id.exu_nbody)
        LinearLayout exu_nbody;
        @BindView(R.id.exu_img)
        ImageView exu_img;
        @BindView(R.id.exu_content_bd)
        RelativeLayout exu_content_bd;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Sort tab views of the item_4ex_user_sort header. Its views are distinct from the activity's
     * own i4us_* fields because that header is inflated separately.
     */
    static class TabSortHolder {
        @BindView(R.id.i4us_txt1)
        TextView i4us_txt1;
        @BindView(R.id.i4us_img1)
        ImageView i4us_img1;
        @BindView(R.id.i4us_tab1)
        RelativeLayout i4us_tab1;
        @BindView(R.id.i4us_txt2)
        TextView i4us_txt2;
        @BindView(R.id.i4us_img2)
        ImageView i4us_img2;
        @BindView(R.id.i4us_tab2)
        RelativeLayout i4us_tab2;

        TabSortHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Created lazily, bound to httpView, and shared by zan2net and getNetInfo; list pages use a
     * fresh presenter per request instead.
     */
    Presenter presenter;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogerUtil.e("-----onNewIntent----ExhibitioUserDetialActivity");
        init(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibition_user);
        // Binding has to follow setContentView so that the annotated views exist in the content
        // view.
        ButterKnife.bind(this);
        // Created once per activity instance and released in onDestroy; sharecall recreates it if
        // it is null.
        shareHelper = new ShareHelper();
        shareHelper.init(this);
        Intent intent = getIntent();
        init(intent);

    }

    /**
     * Order matters here. The extras come first because both requests read home_id. intView
     * creates sortHolder before initTabClick sets listeners on it. The adapter must also exist
     * before getListInfo's response arrives. sort and sort_type keep their values across calls, so
     * a relaunch reloads with the last chosen order.
     */
    private void init(Intent intent) {
        home_id = intent.getStringExtra("home_id");
        home_opus_id = intent.getStringExtra("home_opus_id");
        flush_position = intent.getIntExtra("flush_position", -1);
        intView();
        initTabClick();
        getNetInfo();
        getListInfo(false);
    }

    /**
     * Header views that the pull-down gesture moves by changing their top margins.
     */
    ImageView imageView;
    RelativeLayout content_bg;

    /**
     * Finger Y used as the drag reference; a value of 0 or less means no reference has been taken
     * yet.
     */
    float lastY = 0;
    /**
     * Keeps getListInfo from starting a load-more request while one is in flight. The current
     * HttpCallBack clears it on success and on error.
     */
    boolean loading = false;

    /**
     * Kept so that a later intView can remove the previous listener before adding a new one.
     */
    RecyclerView.OnScrollListener scrollListener;

    private void intView() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Starts empty; setInfo2List fills it once the first page arrives.
        List<UserListItem> items = new ArrayList<>();
        adapter = new ExUserListAdapter(this, items, new ExUserListAdapter.CallBack() {
            @Override
            public void jump2Detial(UserListItem item, int position) {
                LogerUtil.e("---------bean.getHome_opus_id():" + item.getHome_opus_id());
                // The position travels to the detail screen and comes back in onActivityResult,
                // where it selects the row for updateItem.
                ExhibitioDetialActivity.start(ExhibitioUserDetialActivity.this, item.getHome_opus_id(), position);
            }

            @Override
            public void zan(UserListItem item, int isZan) {
                // An isZan of 1 adds one to the header count and records the praise with the ctrl
                // helper. Any other value subtracts one and removes the praise.
                zan2net(item.getHome_opus_id());
                // setBackFlush leaves the result untouched unless this is the work the page was
                // opened for.
                setBackFlush(item.getHome_opus_id(), isZan);
                if (1 == isZan) {
                    setPraisedFlushTop(true);
                    if (MyApplication.getInstance().getCtrlHelper() != null) {
                        MyApplication.getInstance().getCtrlHelper().add_priase(item.getHome_opus_id());
                    }
                } else {
                    setPraisedFlushTop(false);
                    if (MyApplication.getInstance().getCtrlHelper() != null) {
                        MyApplication.getInstance().getCtrlHelper().del_priase(item.getHome_opus_id());
                    }
                }
            }
        });
        // The adapter calls this as the list nears its end; the callback asks for the next page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getListInfo(true);
            }
        }, exu_recycle);
        adapter.setLoadMoreView(new DefultLoadMoreViewOrange());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        exu_recycle.setLayoutManager(layoutManager);
        exu_recycle.setAdapter(adapter);

        // Added first, so this profile row is adapter position 0, which the scroll listener tests
        // with first == 0.
        View header1 = getLayoutInflater().inflate(R.layout.item_4ex_user_header, null);
        top_holder = new ViewHolder(header1);
        imageView = top_holder.exu_bg;
        content_bg = top_holder.exu_content_bd;
        adapter.addHeaderView(header1);


        // Added second, so the in-list sort tabs sit directly under the profile row.
        View header2 = getLayoutInflater().inflate(R.layout.item_4ex_user_sort, null);
        sortHolder = new TabSortHolder(header2);
        adapter.addHeaderView(header2);

        // Pull-down stretch of the header images while the list is at its top
        exu_recycle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastY = motionEvent.getY();
                        LogerUtil.e("ACTION_DOWN:" + lastY);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The first move without a usable reference only records one and does not
                        // stretch anything.
                        if (lastY <= 0) {
                            lastY = motionEvent.getY();
                            break;
                        }
                        LogerUtil.e("lastY:" + lastY);
                        LogerUtil.e("event.getY():" + motionEvent.getY());
                        // Positive when the finger has moved down since the reference point.
                        float chayi = motionEvent.getY() - lastY;
                        if (chayi <= 0) {
                            // An upward move resets the reference and falls through to return
                            // false, so the list scrolls normally.
                            lastY = motionEvent.getY();
                            break;
                        }
                        if (null == exu_recycle || null == exu_recycle.getChildAt(0)) {
                            break;
                        }
                        int top = exu_recycle.getChildAt(0).getTop();
                        if (null == layoutManager) {
                            break;
                        }
                        int first = layoutManager.findFirstVisibleItemPosition();
                        // Stretching only starts when the profile row is first and exactly flush
                        // with the top. Until then the reference follows the finger, so the pull
                        // is measured from the moment the list reached its top.
                        if (first != 0 || top != 0) {
                            lastY = motionEvent.getY();
                            break;
                        }
                        // The casts require both header views to sit in FrameLayout parents; any
                        // other parent layout throws ClassCastException here.
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) content_bg.getLayoutParams();
                        // The resting margins are captured on the first stretch, with 0 meaning
                        // not yet captured, so that ACTION_UP can restore them. A real resting
                        // margin of 0 is read again on every move.
                        if (defult_img_mtop == 0) {
                            defult_img_mtop = layoutParams.topMargin;
                        }
                        if (defult_mtop == 0) {
                            defult_mtop = layoutParams1.topMargin;
                        }
                        // With nonzero defaults these reduce to |chayi| / 5 and |chayi| / 3.
                        // Example: defult_img_mtop 100, defult_mtop 150 and chayi 300 give x = 60,
                        // under its cap of 80, and x1 = 100, which the cap cuts to 82 (0.55 × 150
                        // = 82.5, truncated). With a default of 0, 0 × infinity is NaN, which
                        // casts to 0, so that view does not move.
                        int x = (int) Math.abs((defult_img_mtop * (chayi / defult_img_mtop))) / 5;
                        int x1 = (int) Math.abs((defult_mtop * (chayi / defult_mtop))) / 3;
                        if (x > (int) Math.abs(defult_img_mtop * 0.8f)) {
                            x = (int) Math.abs(defult_img_mtop * 0.8f);
                        }
                        if (x1 > (int) Math.abs(defult_mtop * 0.55f)) {
                            x1 = (int) Math.abs(defult_mtop * 0.55f);
                        }

                        // lastY is not advanced while stretching, so chayi is the whole drag
                        // length. Each margin is therefore set from its default, not added to the
                        // current margin.
                        layoutParams.topMargin = defult_img_mtop + x;
                        imageView.setLayoutParams(layoutParams);

                        layoutParams1.topMargin = defult_mtop + x1;
                        content_bg.setLayoutParams(layoutParams1);
                        // Returning true consumes the move, which keeps the RecyclerView from
                        // scrolling during the stretch.
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Lifting the finger snaps both views straight back to their captured
                        // margins, with no animation. The next ACTION_DOWN replaces this lastY.
                        lastY = motionEvent.getY();
                        LogerUtil.e("ACTION_UP:" + lastY);
                        View childAt = exu_recycle.getChildAt(0);
                        if (null != imageView || null != content_bg) {
                            layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                            layoutParams1 = (FrameLayout.LayoutParams) content_bg.getLayoutParams();
                            if (defult_img_mtop != 0) {
                                layoutParams.topMargin = defult_img_mtop;
                                imageView.setLayoutParams(layoutParams);
                            }
                            if (defult_mtop != 0) {
                                layoutParams1.topMargin = defult_mtop;
                                content_bg.setLayoutParams(layoutParams1);
                            }
                        }
                        break;
                }
                return false;
            }
        });

        // This prevents listeners from stacking when init runs again from onNewIntent; on the
        // first run scrollListener is still null.
        exu_recycle.removeOnScrollListener(scrollListener);
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updates only while the profile row is the first visible item. Once it has
                // scrolled out of view, the title keeps its last alpha and icons.
                int first = layoutManager.findFirstVisibleItemPosition();
                LogerUtil.e("first:" + first);
                if (first == 0) {
                    View childAt = exu_recycle.getChildAt(0);
                    // If the first row has no i4us_tab_body view, the method returns and the title
                    // is left unchanged.
                    LinearLayout i4us_tab_body = childAt.findViewById(R.id.i4us_tab_body);
                    if (null == i4us_tab_body) {
                        return;
                    }
                    float gettop = childAt.getTop() - i4us_tab_body.getHeight();
                    float header_height = childAt.getHeight() - i4us_tab_body.getHeight();
                    LogerUtil.e("header_height:" + header_height);
                    LogerUtil.e("gettop:" + gettop);
                    // This works out to 255 × (tabH − top) / (rowH − tabH). Example: with rowH 800
                    // and tabH 100, top 0 gives about 36, top −250 gives 127.5, and top −600 gives
                    // 255.
                    float alpha = 255 - ((gettop + header_height) / header_height) * 255;
                    float alpha_title = exu_title.getMeasuredHeight();
                    // The title bar's height on the same 0–255 scale; a 100 px title over a 700 px
                    // span gives about 36.
                    alpha_title = (alpha_title / header_height) * 255;
                    LogerUtil.e("alpha:" + alpha);
                    LogerUtil.e("alpha_title:" + alpha_title);
                    // Dark icons are used from half opacity up, and white icons below that.
                    if (alpha >= (255 / 2.0f)) {
                        back.setImageResource(R.drawable.icon_back);
                        share.setImageResource(R.mipmap.icon_share_black_big);
                    } else {
                        back.setImageResource(R.drawable.ic_back_white);
                        share.setImageResource(R.mipmap.icon_share_white_big);
                    }
                    // The clamp comes after the icon choice; alpha exceeds 255 once top passes the
                    // full-opacity point, such as −600 in the example above.
                    if (alpha > 255) {
                        alpha = 255;
                    }
                    // Low values snap to fully transparent. With alpha_title about 36, anything up
                    // to about 73 becomes 0.
                    if (alpha <= alpha_title * 2.0f) {
                        alpha = 0;

                    }
                    Drawable background = exu_title.getBackground();
                    // mutate keeps the alpha change on this drawable instead of shared drawable
                    // state. exu_title must have a background, or this line throws
                    // NullPointerException.
                    background = background.mutate();
                    LogerUtil.e("alpha:" + alpha);
                    background.setAlpha((int) alpha);
                    exu_title.setBackground(background);
                    // exu_fl_tab is visible only when the title is fully opaque and hidden at any
                    // lower alpha.
                    if (alpha >= 255) {
                        exu_fl_tab.setVisibility(View.VISIBLE);
                    } else {
                        exu_fl_tab.setVisibility(View.GONE);
                    }

                }
            }

        };
        exu_recycle.addOnScrollListener(scrollListener);

    }


    /**
     * Resting top margins captured by the touch listener; 0 means not captured yet.
     */
    int defult_img_mtop = 0;
    int defult_mtop;

    /**
     * Adjusts the header praise count by one without a new request. Example: "12" becomes "13"
     * when praised and "11" otherwise, and "0" stays "0" when unpraised. Text that is not an
     * integer, or that is literally "-1", is left as it is.
     */
    private void setPraisedFlushTop(boolean praised) {
        if (top_holder == null) {
            return;
        }
        if (top_holder.exu_dianzan == null) {
            return;
        }
        int current = -1;
        String s = top_holder.exu_dianzan.getText().toString().trim();
        try {
            current = Integer.parseInt(s);
        } catch (NumberFormatException e) {

        }
        if (-1 == current) {
            return;
        }
        if (praised) {
            current += 1;
        } else {
            current -= 1;
        }
        if (current < 0) {
            current = 0;
        }
        top_holder.exu_dianzan.setText(String.valueOf(current));
    }


    /**
     * A null bean, which setTopInfo2View passes on failure, leaves the header and share button as
     * they were.
     */
    private void setInfo2View(DetialUserBean bean) {
        if (bean == null) {
            return;
        }
        // The share button is shown only when the bean has a share URL; the click uses this bean.
        if (!StringCheck.isEmptyString(bean.getShare_url())) {
            share.setVisibility(View.VISIBLE);
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    call2share(bean);
                }
            });
        } else {
            share.setVisibility(View.GONE);
        }
        top_holder.exu_name.setText(bean.getName());
        // A sex value of 1 selects icon_sex_m; every other value, including 0, selects icon_sex_f.
        if (1 == bean.getSex()) {
            top_holder.exu_sex.setImageResource(R.mipmap.icon_sex_m);
        } else {
            top_holder.exu_sex.setImageResource(R.mipmap.icon_sex_f);
        }
        GlideUtil.displayImageRounded(this, bean.getAvatar(), top_holder.exu_img, R.mipmap.icon_header_defult);
        // With show_school other than 1, the address is cut at its first "|"; for example, "A|B"
        // is shown as "A". An address without "|" is shown whole.
        if (1 == bean.getShow_school()) {
            top_holder.exu_address.setText(bean.getAddress());
        } else {
            String address = bean.getAddress();
            if (-1 != address.indexOf("|")) {
                address = address.substring(0, address.indexOf("|"));
            }
            top_holder.exu_address.setText(address);
        }
        top_holder.exu_intro.setText(bean.getIntroduce());
        GlideUtil.displayImage(this, bean.getBg_image(), top_holder.exu_bg);
        top_holder.exu_liulan.setText(bean.getView_count());
        top_holder.exu_zuopin.setText(bean.getOpus_count());
        top_holder.exu_dianzan.setText(bean.getPraise_count());
        List<String> tags = bean.getTags();
        // The method returns before exu_tags is cleared, so an empty or null tag list leaves any
        // tag views from an earlier load in place.
        if (tags == null || tags.size() == 0) {
            return;
        }
        top_holder.exu_tags.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            // Each tag is an image URL, loaded into its own inflated view and appended to the tag
            // row in list order.
            View view = getLayoutInflater().inflate(R.layout.item_4my_works_main_tags, null);
            ImageView imwmt_img = view.findViewById(R.id.imwmt_img);
            GlideUtil.displayImage(this, tags.get(i), imwmt_img);
            top_holder.exu_tags.addView(view);
        }

    }


    private void call2share(DetialUserBean bean) {
        // Dismissing the previous dialog keeps at most one share dialog on screen.
        if (share_dialog != null) {
            share_dialog.dismiss();
        }
        share_dialog = new PlaySettingDialig(this, null, false, true,
                null, null, new ShareUtil.OnShareCallBack() {
            @Override
            public void onShare(int type) {
                boolean isStartShare = false;
                // Type 1 selects startShare. Type 0, and any other value, leaves isStartShare
                // false and goes to startShare2Mini.
                if (type == 0) {

                } else if (type == 1) {
                    isStartShare = true;
                }
                sharecall(isStartShare, bean);

            }

        });
        share_dialog.show();
    }

    /**
     * isStartShare true calls startShare. isStartShare false calls startShare2Mini with a page
     * path built from home_id.
     */
    private void sharecall(boolean isStartShare, DetialUserBean bean) {
        if (shareHelper == null) {
            shareHelper = new ShareHelper();
            shareHelper.init(this);
        }
        if (!isStartShare) {
            // The shared page path carries home_id, not the bean's own data.
            String path = "pages/homepage/homepage?id=" + home_id;
            shareHelper.startShare2Mini(this, bean.getShare_url(), bean.getName(), bean.getIntroduce(), bean.getAvatar(), path);
        } else {
            shareHelper.startShare(this, isStartShare, bean.getShare_url(), bean.getName(), bean.getIntroduce(), bean.getAvatar());
        }
    }

    /**
     * The activity tabs and the in-list tabs call the same handlers, so either set drives one
     * shared tab_state. Without sortHolder, only the activity tabs are wired.
     */
    private void initTabClick() {
        i4us_tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tab1_click();

            }
        });
        i4us_tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tab2_click();

            }
        });
        if (null == sortHolder) {
            return;
        }
        sortHolder.i4us_tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tab1_click();
            }
        });
        sortHolder.i4us_tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tab2_click();
            }
        });
    }

    /**
     * Both stay null until a tab is clicked, so requests before that pass null for sort and
     * sort_type.
     */
    String sort_type;
    String sort;

    private void sort_time(boolean descending) {
        // The sort key and direction are stored in fields that every later request reads,
        // including load-more requests, and the list then reloads from page 1.
        sort = "created_at";
        if (descending) {
            sort_type = "DESC";
        } else {
            sort_type = "ASC";
        }
        getListInfo(false);
    }

    private void sort_hot(boolean descending) {
        sort = "praise";
        if (descending) {
            sort_type = "DESC";
        } else {
            sort_type = "ASC";
        }
        getListInfo(false);
    }

    private void tab1_click() {
        // Repeated clicks on the time tab toggle between descending and ascending. Coming from
        // NONE or a hot state, the time tab always starts descending.
        if (tab_state == TabState.TIME_UP) {
            tab_state = TabState.TIME_DOWN;
            sort_time(true);
        } else if (tab_state == TabState.TIME_DOWN) {
            tab_state = TabState.TIME_UP;
            sort_time(false);
        } else {
            tab_state = TabState.TIME_DOWN;
            sort_time(true);
        }
        setTabState2View();

    }

    private void tab2_click() {
        // The same cycle as tab1_click, but for sorting by praise.
        if (tab_state == TabState.HOT_UP) {
            tab_state = TabState.HOT_DOWN;
            sort_hot(true);
        } else if (tab_state == TabState.HOT_DOWN) {
            tab_state = TabState.HOT_UP;
            sort_hot(false);
        } else {
            tab_state = TabState.HOT_DOWN;
            sort_hot(true);
        }
        setTabState2View();
    }


    /**
     * The UP states sort ascending and the DOWN states descending, matching the flags passed to
     * sort_time and sort_hot.
     */
    enum TabState {
        NONE,
        TIME_UP,
        TIME_DOWN,
        HOT_UP,
        HOT_DOWN
    }

    TabState tab_state = TabState.NONE;

    /**
     * The active tab gets text_color1 and an arrow for its direction, the other tab gets
     * text_color3 and icon_sort_defult, and NONE resets both. The activity views are updated
     * before the null check, so they change even without sortHolder.
     */
    private void setTabState2View() {
        if (tab_state == TabState.NONE) {
            i4us_img1.setImageResource(R.mipmap.icon_sort_defult);
            i4us_img2.setImageResource(R.mipmap.icon_sort_defult);
            i4us_txt1.setTextColor(getResources().getColor(R.color.text_color3));
            i4us_txt2.setTextColor(getResources().getColor(R.color.text_color3));
            if (null == sortHolder) {
                return;
            }
            sortHolder.i4us_img1.setImageResource(R.mipmap.icon_sort_defult);
            sortHolder.i4us_img2.setImageResource(R.mipmap.icon_sort_defult);
            sortHolder.i4us_txt1.setTextColor(getResources().getColor(R.color.text_color3));
            sortHolder.i4us_txt2.setTextColor(getResources().getColor(R.color.text_color3));

        } else if (tab_state == TabState.TIME_UP) {
            i4us_img1.setImageResource(R.mipmap.icon_sort_top);
            i4us_img2.setImageResource(R.mipmap.icon_sort_defult);
            i4us_txt1.setTextColor(getResources().getColor(R.color.text_color1));
            i4us_txt2.setTextColor(getResources().getColor(R.color.text_color3));
            if (null == sortHolder) {
                return;
            }
            sortHolder.i4us_img1.setImageResource(R.mipmap.icon_sort_top);
            sortHolder.i4us_img2.setImageResource(R.mipmap.icon_sort_defult);
            sortHolder.i4us_txt1.setTextColor(getResources().getColor(R.color.text_color1));
            sortHolder.i4us_txt2.setTextColor(getResources().getColor(R.color.text_color3));
        } else if (tab_state == TabState.TIME_DOWN) {
            i4us_img1.setImageResource(R.mipmap.icon_sort_down);
            i4us_img2.setImageResource(R.mipmap.icon_sort_defult);
            i4us_txt1.setTextColor(getResources().getColor(R.color.text_color1));
            i4us_txt2.setTextColor(getResources().getColor(R.color.text_color3));
            if (null == sortHolder) {
                return;
            }
            sortHolder.i4us_img1.setImageResource(R.mipmap.icon_sort_down);
            sortHolder.i4us_img2.setImageResource(R.mipmap.icon_sort_defult);
            sortHolder.i4us_txt1.setTextColor(getResources().getColor(R.color.text_color1));
            sortHolder.i4us_txt2.setTextColor(getResources().getColor(R.color.text_color3));
        } else if (tab_state == TabState.HOT_UP) {
            i4us_img2.setImageResource(R.mipmap.icon_sort_top);
            i4us_img1.setImageResource(R.mipmap.icon_sort_defult);
            i4us_txt2.setTextColor(getResources().getColor(R.color.text_color1));
            i4us_txt1.setTextColor(getResources().getColor(R.color.text_color3));
            if (null == sortHolder) {
                return;
            }
            sortHolder.i4us_img2.setImageResource(R.mipmap.icon_sort_top);
            sortHolder.i4us_img1.setImageResource(R.mipmap.icon_sort_defult);
            sortHolder.i4us_txt2.setTextColor(getResources().getColor(R.color.text_color1));
            sortHolder.i4us_txt1.setTextColor(getResources().getColor(R.color.text_color3));
        } else if (tab_state == TabState.HOT_DOWN) {
            i4us_img2.setImageResource(R.mipmap.icon_sort_down);
            i4us_img1.setImageResource(R.mipmap.icon_sort_defult);
            i4us_txt2.setTextColor(getResources().getColor(R.color.text_color1));
            i4us_txt1.setTextColor(getResources().getColor(R.color.text_color3));
            if (null == sortHolder) {
                return;
            }
            sortHolder.i4us_img2.setImageResource(R.mipmap.icon_sort_down);
            sortHolder.i4us_img1.setImageResource(R.mipmap.icon_sort_defult);
            sortHolder.i4us_txt2.setTextColor(getResources().getColor(R.color.text_color1));
            sortHolder.i4us_txt1.setTextColor(getResources().getColor(R.color.text_color3));
        }
    }

    /**
     * The response goes to httpView, which acts only on the OPUS_HOME tag. The header count and
     * the adapter item are updated locally, without waiting for it.
     */
    private void zan2net(String opus_id) {
        if (presenter == null) {
            presenter = new PresenterImpl(httpView, this);
        }
        presenter.opus_praise(opus_id);
    }

    private void getNetInfo() {
        if (presenter == null) {
            presenter = new PresenterImpl(httpView, this);
        }
        presenter.opus_home(home_id);
    }

    /**
     * Last requested list page. It is incremented before a load-more request and rolled back by
     * failMore if that request fails.
     */
    int page = 1;

    /**
     * The callback of the most recent list request; older callbacks compare themselves against it
     * and drop their responses.
     */
    HttpCallBack current_call;

    /**
     * isLoad false restarts at page 1, and true asks for the next page. A load-more call is
     * skipped while a request is in flight; a reload replaces it. Each request gets its own
     * callback carrying isLoad, so the response knows whether to append.
     */
    private void getListInfo(boolean isLoad) {
        if (loading && isLoad) {
            return;
        }
        if (!isLoad) {
            page = 1;
        } else {
            // page rises before the response arrives; for example, 2 becomes 3 here and returns to
            // 2 if that request fails.
            page = page + 1;
        }
        loading = true;
        current_call = new HttpCallBack(isLoad);
        // Each request gets a new presenter bound to its own callback, so every response can be
        // matched to the request that caused it.
        PresenterImpl presenter = new PresenterImpl(current_call, this);
        presenter.home_opus_list(String.valueOf(page), home_id, sort, sort_type);
    }

    /**
     * Handles the profile response only; success with any other tag and all errors and end calls
     * do nothing.
     */
    private HttpView httpView = new HttpView() {
        @Override
        public void success(String data, String tag) {
            if (Constants.FROM.OPUS_HOME.equals(tag)) {
                setTopInfo2View(data);
            }
        }

        @Override
        public void error(String tag, String data) {

        }

        @Override
        public void end(String from) {

        }
    };

    /**
     * Empty data does nothing at all. A parse failure or a non-200 code reaches
     * setInfo2View(null), which also leaves the header unchanged.
     */
    private void setTopInfo2View(String data) {
        if (StringCheck.isEmptyString(data)) {
            return;
        }
        DetialUserResult result = GsonParse.parseJson(data, DetialUserResult.class);
        if (null == result || result.getCode() != 200) {
            setInfo2View(null);
            return;
        }
        setInfo2View(result.getData());
    }


    private class HttpCallBack implements HttpView {
        /**
         * Fixed at construction; it decides whether the page is appended or replaces the list, and
         * whether failMore acts.
         */
        boolean more_load;

        public HttpCallBack(boolean isLoadMore) {
            this.more_load = isLoadMore;
        }

        public boolean isMore_load() {
            return more_load;
        }

        public void setMore_load(boolean more_load) {
            this.more_load = more_load;
        }

        @Override
        public void success(String data, String tag) {
            // A request replaced by a later reload is ignored.
            if (this != current_call) {
                return;
            }
            // Only the current callback clears loading. A reload that replaced an in-flight
            // request keeps loading true until its own response arrives.
            loading = false;
            if (Constants.FROM.HOME_OPUS_LIST.equals(tag)) {
                // A failed reload leaves the existing list as it is; failMore acts only for
                // load-more requests.
                if (StringCheck.isEmptyString(data)) {
                    failMore();
                    return;
                }
                UserListResult result = GsonParse.parseJson(data, UserListResult.class);
                if (null == result || 200 != result.getCode()) {
                    failMore();
                    return;
                }
                if (null == result.getData()) {
                    return;
                }
                // page_total decides in setInfo2List whether more pages remain.
                setInfo2List(result.getData(), isMore_load(), result.getPage_total());
            }
        }

        @Override
        public void error(String tag, String data) {
            if (this != current_call) {
                return;
            }
            loading = false;
            failMore();
        }

        /**
         * Undoes the page increment and shows the adapter's load-more failure state, so the next
         * attempt asks for the same page. For example, page 3 falls back to 2 and the retry
         * requests 3 again.
         */
        private void failMore() {
            if (more_load) {
                page = page - 1;
                adapter.loadMoreFail();
            }
        }

        @Override
        public void end(String from) {

        }
    }

    /**
     * A reload replaces the list contents; a load-more appends to them and ends the loading
     * indicator. A null list is treated as empty.
     */
    private void setInfo2List(List<UserListItem> data, boolean more_load, int page_total) {
        if (data == null) {
            data = new ArrayList<>();
        }
        if (more_load) {
            adapter.addData(data);
            adapter.loadMoreComplete();
        } else {
            adapter.setNewData(data);
        }
        // With page_total 3, pages 1 and 2 keep load-more enabled, and page 3 ends it. page here
        // is the shared field, already advanced by getListInfo.
        if (page_total != 0) {
            if (page >= page_total) {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
            }
        } else {
            // Without a total, an empty page is taken as the end of the list and any non-empty
            // page allows another request.
            if (data.size() == 0) {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
            }
        }
    }


    /**
     * setResult replaces any earlier result, so after several toggles the caller receives only the
     * last isZan.
     */
    public void setBackFlush(String opusId, int isZan) {
        if (opusId.equals(home_opus_id)) {
            Intent intent = new Intent();
            intent.putExtra(FLUSH_POSITION, flush_position);
            intent.putExtra(PRAISED, isZan);
            setResult(RESULT_OK, intent);
        }
    }

    private static final String FLUSH_POSITION = "flush_position";
    private static final String PRAISED = "praised";

    /**
     * Returns -1 when the intent has no praise flag.
     */
    public static int getIsZan(Intent intent) {
        return intent.getIntExtra(PRAISED, -1);
    }

    /**
     * Returns -1 when the intent has no position.
     */
    public static int getPosition(Intent intent) {
        return intent.getIntExtra(FLUSH_POSITION, -1);
    }

    /**
     * Request code used by both start methods and tested by checkResult.
     */
    public static final int FLUSH_REQUEST = 801;

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an existing instance of this page in the task, which then
     * receives onNewIntent instead of a second onCreate. The result reaches the activity's
     * onActivityResult.
     */
    public static void start(Activity activity, String home_id, String home_opus_id, int flush_position) {
        Intent intent = new Intent(activity, ExhibitioUserDetialActivity.class);
        intent.putExtra("home_id", home_id);
        intent.putExtra("home_opus_id", home_opus_id);
        intent.putExtra(FLUSH_POSITION, flush_position);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, FLUSH_REQUEST);
    }

    /**
     * Same as the Activity overload, except that the result is delivered to the fragment's
     * onActivityResult.
     */
    public static void start(Fragment fragment, String home_id, String home_opus_id, int flush_position) {
        Intent intent = new Intent(fragment.getContext(), ExhibitioUserDetialActivity.class);
        intent.putExtra("home_id", home_id);
        intent.putExtra("home_opus_id", home_opus_id);
        intent.putExtra(FLUSH_POSITION, flush_position);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        fragment.startActivityForResult(intent, FLUSH_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogerUtil.e("-----onActivityResult----ExhibitioUserDetialActivity");
        // Applies praise and comment changes made on a detail screen opened from this list. A
        // position of -1 means no row to update.
        if (ExhibitioDetialActivity.checkResult(requestCode, resultCode, data)) {
            if (null == adapter) {
                return;
            }
            int position = ExhibitioDetialActivity.getPosition(data);
            if (-1 == position) {
                return;
            }
            int isZan = ExhibitioDetialActivity.getIsZan(data);
            int isComment = ExhibitioDetialActivity.getComment(data);
            adapter.updateItem(position, isZan, isComment);
        }
    }

    /**
     * Lets a caller confirm that a result came from this page, with RESULT_OK and a non-null
     * intent, before reading it through getPosition and getIsZan.
     */
    public static boolean checkResult(int requestCode, int resultCode, Intent data) {
        return requestCode == FLUSH_REQUEST && resultCode == RESULT_OK && data != null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A share dialog that is still showing is dismissed before the activity goes away.
        if (share_dialog != null && share_dialog.isShowing()) {
            share_dialog.dismiss();
        }
        if (shareHelper != null) {
            // Pairs with the init call in onCreate; a helper recreated by sharecall is released
            // here as well.
            shareHelper.destory(this);
        }
    }
}
