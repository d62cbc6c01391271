/*
 * Shows a course's detail screen. It requests the course by the id from the launching intent, and
 * the "course_detail" response fills the header, price, description, chapter list and media area,
 * then makes the first lesson the current item. That current item (itemBean) is shared state read
 * by the settings dialog, the source picker, the notes screen and TV casting. Chapter clicks
 * replace the current item and start playback, gated by the pass flag and each lesson's free flag.
 * Sensor readings, full-screen callbacks and a small state enum together decide when the player
 * rotates, while a broadcast receiver feeds the share flow and a UPnP control point finds media
 * renderers and sends them the current lesson's URL.
 */
package towin.xzs.v2.course;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerViewV2;
import com.tencent.liteav.demo.play.listener.HideAndShowListener;
import com.tencent.liteav.demo.play.listener.SourceChangeCallBack;
import com.wang.avi.AVLoadingIndicatorView;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.CyberGarage.upnp.Action;
import towin.xzs.v2.CyberGarage.upnp.ControlPoint;
import towin.xzs.v2.CyberGarage.upnp.Device;
import towin.xzs.v2.CyberGarage.upnp.Service;
import towin.xzs.v2.CyberGarage.upnp.device.DeviceChangeListener;
import towin.xzs.v2.CyberGarage.upnp.device.SearchResponseListener;
import towin.xzs.v2.CyberGarage.upnp.ssdp.SSDPPacket;
import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.CheckView2Add;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GlideImageLoader;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.NetworkUtil;
import towin.xzs.v2.Utils.RichUtil;
import towin.xzs.v2.Utils.ShareUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.View.CustomExpandableListView;
import towin.xzs.v2.adapter.CourseListAdapter;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.Coursebean;
import towin.xzs.v2.bean.GetWXBean;
import towin.xzs.v2.dialog.PlaySettingDialig;
import towin.xzs.v2.dialog.SourceChangeDialig;
import towin.xzs.v2.dialog.SpeedChangeDialog;
import towin.xzs.v2.dialog.TpDialig;
import towin.xzs.v2.http.DownloadUtil;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.listener.MySourceChange;
import towin.xzs.v2.listener.TPCallBack;
import towin.xzs.v2.listener.VideoSetClick;

@Deprecated
public class CourseDetailActivity extends BaseActivity implements HttpView {
    @BindView(R.id.backBtn)
    ImageView backBtn;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it only receives while this screen
     * exists.
     */
    private ShareReceiver shareReceiver;
    @BindView(R.id.superVodPlayerView)
    SuperPlayerViewV2 superVodPlayerView;

    /**
     * Every lesson of every chapter, flattened in chapter order by the course_detail handler and
     * handed to the application instance; its first entry becomes the default current lesson.
     */
    private final List<Coursebean.DataBean.ListBean.ItemBean> itemBeanList = new ArrayList<>();
    private final List<TextView> mTextViews = new ArrayList<>();
    /**
     * Index of the selected tab, 0 for detail and 1 for the chapter list; it is the start
     * multiplier for the indicator slide animation.
     */
    private int currentItemNum = 0;
    @BindView(R.id.tab_detail)
    TextView tab_detail;
    @BindView(R.id.tab_book)
    TextView tab_book;
    @BindView(R.id.tabImg)
    FrameLayout tabImg;
    @BindView(R.id.textView)
    TextView contentTv;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.collImg)
    ImageView collImg;
    @BindView(R.id.collText)
    TextView collText;

    @BindView(R.id.headLayout)
    FrameLayout headLayout;
    @BindView(R.id.headList)
    HorizontalScrollView headList;
    @BindView(R.id.studyNum)
    TextView studyNum;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.original_price)
    TextView original_price;

    @BindView(R.id.couseList)
    CustomExpandableListView courseList;
    /**
     * Chapter groups backing the adapter; refilled in place and followed by notifyDataSetChanged,
     * so the adapter keeps the same list reference.
     */
    private final List<Coursebean.DataBean.ListBean> listBeanList = new ArrayList<>();
    private CourseListAdapter courseListAdapter;

    /**
     * Replaced in onCreate by the "course_id" intent extra; sent with the detail and collection
     * requests and forwarded to the payment screen.
     */
    private String course_id = "0";
    /**
     * Cover URL from the detail response, forwarded to the payment screen; stays empty until that
     * response arrives.
     */
    private String cover = "";
    private Presenter presenter;
    /**
     * Null until a course_detail response with code 200 and data arrives; payBtn checks it, and
     * chapter clicks index into its list.
     */
    private Coursebean.DataBean dataBean;
    private ShareUtil shareUtil;
    private IntentFilter intentFilter;
    @BindView(R.id.typeText)
    TextView typeText;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.payFrame)
    FrameLayout payFrame;

    /**
     * Handed to the settings dialog: the overlay appears when a download starts and is hidden with
     * a toast for success or failure; progress updates are ignored.
     */
    private final DownloadUtil.OnDownloadListener onDownloadListener = new DownloadUtil.OnDownloadListener() {
        @Override
        public void onDownloadStart() {
            showLoading();
        }

        @Override
        public void onDownloading(long current, long total) {
        }

        @Override
        public void onDownloadSuccess(File saveFile) {
            hideLoading();
            // The toast goes through runOnUiThread, so it shows on the UI thread whichever thread
            // reports the result.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(CourseDetailActivity.this, "下载成功");
                }
            });
        }

        @Override
        public void onDownloadFailed(Exception error) {
            hideLoading();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(CourseDetailActivity.this, "下载失败");
                }
            });
        }
    };
    /**
     * Types 0 and 1 each set the share type and then send; any other type does nothing.
     */
    private final ShareUtil.OnShareCallBack onShareCallBack = new ShareUtil.OnShareCallBack() {
        @Override
        public void onShare(int type) {
            if (type == 0) {
                shareUtil.setType(0);
                shareUtil.sendToWX();
            } else if (type == 1) {
                shareUtil.setType(1);
                shareUtil.sendToWX();
            }
        }
    };

    /**
     * AUTO_* states come from sensor or auto-rotate changes, CLICK_* from the player's full-screen
     * button; the sensor listener uses the CLICK states to hold a user's manual choice.
     */
    enum ORIENTATION_TYPE {
        AUTO_LAND, AUTO_PROT, CLICK_LAND, CLICK_PROT
    }

    /**
     * Rate last chosen in the speed dialog, used to open that dialog on the current rate; 1.0f is
     * normal speed.
     */
    private float lastSpeed = 1.0f;
    private SpeedChangeDialog speedChangeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        ButterKnife.bind(this);
        downImg.setImageDrawable(Utils.tintDrawable(downImg.getDrawable(),
                ColorStateList.valueOf(Color.parseColor("#e5e5e5"))));
        shareUtil = new ShareUtil(this);

        backBtn.setImageDrawable(Utils.tintDrawable(backBtn.getDrawable(),
                ColorStateList.valueOf(Color.parseColor("#ffffffff"))));
        course_id = getIntent().getStringExtra("course_id");
        presenter = new PresenterImpl(this, this);
        // The shared tag doubles as the receiver's only action, so the receiver reacts only to
        // broadcasts sent with "course".
        MyApplication.tag = "course";
        intentFilter = new IntentFilter();
        intentFilter.addAction(MyApplication.tag);
        shareReceiver = new ShareReceiver();
        // From API 33 a context-registered receiver takes an export flag; RECEIVER_NOT_EXPORTED
        // keeps broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(shareReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(shareReceiver, intentFilter);
        }
        mTextViews.add(tab_detail);
        mTextViews.add(tab_book);
        // The detail tab starts selected, which matches currentItemNum being 0.
        tab_detail.setSelected(true);
        // Passing null removes the default expand/collapse arrow on chapter rows.
        courseList.setGroupIndicator(null);
        courseListAdapter = new CourseListAdapter(listBeanList);
        // pass is still 0 here; it is set again once the detail response delivers the real value.
        courseListAdapter.setPass(pass);
        courseList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The clicked lesson becomes the current item even when it turns out to be locked
                // below.
                itemBean = dataBean.getList().get(groupPosition).getItem().get(childPosition);
                // With pass 0 only lessons whose free flag is non-zero play, and the others show
                // the server's trip message; any other pass value plays every lesson.
                if (pass == 0) {
                    if (itemBean.getFree() == 0) {
                        ToastUtils.showToast(CourseDetailActivity.this, trip);
                    } else {
                        bannerImg.setVisibility(View.GONE);
                        videoRoot.setVisibility(View.VISIBLE);
                        // Resetting first stops the previous stream before the new model starts.
                        superVodPlayerView.resetPlayer();
                        superVodPlayerView.playWithModel(createMode(dataBean.getList().get(groupPosition).getItem().get(childPosition)));
                    }
                } else {
                    bannerImg.setVisibility(View.GONE);
                    videoRoot.setVisibility(View.VISIBLE);
                    superVodPlayerView.resetPlayer();
                    superVodPlayerView.playWithModel(createMode(dataBean.getList().get(groupPosition).getItem().get(childPosition)));
                }
                // Returning false leaves the click unhandled, so the ExpandableListView's default
                // handling still runs.
                return false;
            }
        });
        courseList.setAdapter(courseListAdapter);
        // Sent after the adapter is attached; the answer arrives through success with id
        // "course_detail".
        presenter.course_detail(course_id);

        superVodPlayerView.setSourceChangeCallBack(new SourceChangeCallBack() {
            @Override
            public void callBack() {
                showSourceSelect();
            }
        });
        // The title bar above the video follows the player's controls as they are shown and
        // hidden.
        superVodPlayerView.setHideAndShowListener(new HideAndShowListener() {
            @Override
            public void show() {
                cd_title.setVisibility(View.VISIBLE);
            }

            @Override
            public void hide() {
                cd_title.setVisibility(View.GONE);
            }
        });
        superVodPlayerView.setTitleChange(new SuperPlayerViewV2.TitleChange() {
            @Override
            public void change(String title) {
                // A null title is shown as empty text rather than passed on.
                if (title == null) {
                    title = "";
                }
                if (cd_title != null) {
                    cd_title.setText(title);
                }
            }
        });
        superVodPlayerView.setPlayerViewCallback(new SuperPlayerViewV2.OnSuperPlayerViewCallback() {
            @Override
            public void onStartFullScreenPlay(boolean isAutoRotate) {
                // Whether full screen came from auto-rotation decides AUTO_LAND versus CLICK_LAND,
                // which the sensor listener later reads.
                if (isAutoRotate) {
                    orientation_type = ORIENTATION_TYPE.AUTO_LAND;
                } else {
                    orientation_type = ORIENTATION_TYPE.CLICK_LAND;
                }
                // The player fills the screen while the scroll content and pay bar are hidden.
                AutoFrameLayout.LayoutParams layoutParams = new AutoFrameLayout.LayoutParams(
                        AutoFrameLayout.LayoutParams.MATCH_PARENT,
                        AutoFrameLayout.LayoutParams.MATCH_PARENT);
                superVodPlayerView.setLayoutParams(layoutParams);
                scrollview.setVisibility(View.GONE);
                payFrame.setVisibility(View.GONE);
            }

            @Override
            public void onStopFullScreenPlay(boolean isAutoRotate) {
                if (isAutoRotate) {
                    orientation_type = ORIENTATION_TYPE.AUTO_PROT;
                } else {
                    orientation_type = ORIENTATION_TYPE.CLICK_PROT;
                }
                scrollview.setVisibility(View.VISIBLE);
                // The pay bar comes back only if the detail response had decided to show it.
                if (showbottom) {
                    payFrame.setVisibility(View.VISIBLE);
                } else {
                    payFrame.setVisibility(View.GONE);
                }
            }

            @Override
            public void onClickFloatCloseBtn() {
            }

            @Override
            public void onClickSmallReturnBtn() {
            }

            @Override
            public void onStartFloatWindowPlay() {
            }
        });

        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                // With system auto-rotate off, every sensor reading is ignored and only the
                // player's own buttons rotate.
                if (!isAutoRotateOn()) {
                    return;
                }
                // Portrait is 0–30 or 330–359 degrees and landscape is 230–310. Readings in
                // between, such as 45 or 90, and ORIENTATION_UNKNOWN (-1, device lying flat)
                // change nothing.
                if ((orientation >= 0 && orientation <= 30) || orientation >= 330) {//屏幕顶部在上边，即竖屏
                    LogerUtil.e("竖屏  orientation_type:" + orientation_type);
                    // After a button press into landscape, portrait readings are held off until
                    // the device is really turned to landscape, which turns CLICK_LAND into
                    // AUTO_LAND below.
                    if (orientation_type == ORIENTATION_TYPE.CLICK_LAND) {
                        return;
                    }
                    // A portrait reading clears a manual portrait choice, so later landscape
                    // readings can rotate again.
                    if (orientation_type == ORIENTATION_TYPE.CLICK_PROT) {
                        orientation_type = ORIENTATION_TYPE.AUTO_PROT;
                    }
                    chang2Portarit();
                } else if (orientation >= 230 && orientation <= 310) {//屏幕顶部在抬起，即横屏
                    LogerUtil.e("横屏  orientation_type:" + orientation_type);
                    // Mirror of the portrait case: a manual exit from full screen holds off
                    // landscape readings until the device is seen in portrait.
                    if (orientation_type == ORIENTATION_TYPE.CLICK_PROT) {
                        return;
                    }
                    if (orientation_type == ORIENTATION_TYPE.CLICK_LAND) {
                        orientation_type = ORIENTATION_TYPE.AUTO_LAND;
                    }
                    changeView2Landscape();
                }
            }
        };

        // The listener is enabled only when the device can report orientation.
        if (mOrientationListener.canDetectOrientation()) {
            LogerUtil.e("Can detect orientation");
            mOrientationListener.enable();
        } else {
            LogerUtil.e("Cannot detect orientation");
            mOrientationListener.disable();
        }
    }

    /**
     * Starts as AUTO_PROT, so the first landscape reading can already enter full screen.
     */
    ORIENTATION_TYPE orientation_type = ORIENTATION_TYPE.AUTO_PROT;
    private SourceChangeDialig sourceDialig;

    /**
     * Opened by the player's source-change callback; it needs a current lesson and closes any
     * earlier picker first. The chosen item is played from the start through createMode.
     */
    private void showSourceSelect() {
        if (sourceDialig != null) {
            sourceDialig.dismiss();
        }
        if (itemBean == null) {
            return;
        }
        sourceDialig = new SourceChangeDialig(this, null, itemBean.getIs_horizontal() == 0, corverUrl, new MySourceChange() {
            @Override
            public void callBack(int currentType, Coursebean.DataBean.ListBean.ItemBean select_result) {
                sourceDialig.dismiss();
                superVodPlayerView.resetPlayer();
                superVodPlayerView.playWithModel(createMode(select_result));
            }
        });
        sourceDialig.show();

    }

    /**
     * Sensor rotation only acts once a lesson is playing, because videoRoot is made visible only
     * when playback starts.
     */
    private void changeView2Landscape() {
        if (videoRoot.getVisibility() != View.VISIBLE) {
            return;
        }
        superVodPlayerView.getCtroller().onSwitchPlayMode(2, true);
    }

    private void chang2Portarit() {
        if (videoRoot.getVisibility() != View.VISIBLE) {
            return;
        }
        superVodPlayerView.getCtroller().onBackPressed(2, true);
    }

    // whether the system auto-rotate setting is on
    private boolean isAutoRotateOn() {
        // A missing setting reads as 0 and counts as off.
        return Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the shared tag again on every resume, so it still matches the receiver's action if
        // it was changed while this screen was in the background.
        MyApplication.tag = "course";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown stops broadcasts and sensor callbacks, then casting, then the player.
        unregisterReceiver(shareReceiver);
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
        stopCastControlPoint();
        superVodPlayerView.resetPlayer();
    }

    private void getAccessToken(final String code) {
        // Exchanges the authorization code delivered by ShareReceiver for an access token at the
        // WeChat OAuth endpoint; NetworkUtil sends the request.
        String path = String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code", Constants.WX.APP_ID, Constants.WX.AppSecret, code);
        NetworkUtil.sendWxAPI(this, path);
    }

    @BindView(R.id.downImg)
    ImageView downImg;
    @BindView(R.id.loadingLayout)
    FrameLayout loadingLayout;
    @BindView(R.id.loadingView)
    AVLoadingIndicatorView loadingView;

    /**
     * Both loading helpers post through runOnUiThread, so the download callbacks can call them
     * from any thread.
     */
    private void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingLayout.setVisibility(View.VISIBLE);
                loadingView.show();
            }
        });
    }

    private void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingLayout.setVisibility(View.GONE);
                loadingView.hide();
            }
        });
    }

    @OnClick({R.id.backFram, R.id.shareLayout, R.id.collLayout, R.id.payBtn, R.id.tab_book, R.id.tab_detail, R.id.twLayout, R.id.moreFram, 2131297219})
    @Optional
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.moreFram:
                // Any earlier settings dialog is cancelled, so only one exists; the new one gets
                // the current lesson's high-quality URL and the collection state.
                if (playSettingDialig != null) {
                    playSettingDialig.cancel();
                    playSettingDialig = null;
                }
                playSettingDialig = new PlaySettingDialig(CourseDetailActivity.this, itemBean.getFhd_url(), isSC, false, new VideoSetClick() {
                    @Override
                    public void onSelect(String action, float data) {
                        if ("speed".equals(action)) {
                            // The speed choice opens its own dialog on lastSpeed; picking a rate
                            // applies it, remembers it and closes that dialog.
                            if (speedChangeDialog != null) {
                                speedChangeDialog.cancel();
                                speedChangeDialog = null;
                            }
                            speedChangeDialog = new SpeedChangeDialog(CourseDetailActivity.this, lastSpeed, new VideoSetClick() {
                                @Override
                                public void onSelect(String action, float data) {
                                    if ("speed".equals(action)) {
                                        lastSpeed = data;
                                        superVodPlayerView.setSpeed(data);
                                        speedChangeDialog.cancel();
                                    }
                                }
                            });
                            speedChangeDialog.show();
                            // The settings dialog closes for speed and casting but stays open
                            // after toggling the collection.
                            playSettingDialig.cancel();
                        } else if ("sc".equals(action)) {
                            collection();
                        } else if ("tp".equals(action)) {
                            // Casting starts renderer discovery; the device picker appears when
                            // the first renderer is found.
                            control();
                            playSettingDialig.cancel();
                        }
                    }
                }, onDownloadListener, onShareCallBack);
                // Shown only while the activity is still a valid window context.
                if (ActivityUtil.isContextExist(this))
                    playSettingDialig.show();
                break;
            case R.id.backFram:
                // When getPlayMode() returns 1 the screen closes; otherwise the press goes to the
                // controller, the same as the system back button.
                if (superVodPlayerView.getPlayMode() == 1) {
                    finish();
                } else {
                    superVodPlayerView.getCtroller().onBackPressed(2, false);
                }
                break;
            case R.id.payBtn:
                if (dataBean == null) {
                    ToastUtils.showToast(this, "数据错误请重试");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", dataBean.getTitle());
                // Builds "count@learners" from the sub-title and study count. For example,
                // sub-title "共12讲" and "300人已学习" give "12@300". When the trimmed sub-title lacks
                // 讲 after 共, the whole trimmed sub-title is used.
                String subTitle = dataBean.getSub_title().trim();
                // Without 共 countStart is 0, so a sub-title "12讲" still yields "12".
                int countStart = subTitle.indexOf("共") + 1;
                int countEnd = subTitle.indexOf("讲");
                bundle.putString("content", (countEnd >= countStart ? subTitle.substring(countStart, countEnd) : subTitle)
                        + "@" + dataBean.getStudy_count().replace("人已学习", ""));
                bundle.putString("price", dataBean.getPrice());
                // Concatenating with "" turns the original price into a string whatever its type.
                bundle.putString("original_price", dataBean.getOriginal_price() + "");
                bundle.putString("course_id", course_id);
                bundle.putString("cover", cover);
                ActivityUtil.gotoActivity(this, PayActivity.class, bundle);
                break;
            case R.id.shareLayout:
                shareUtil.showPurchaseView();
                break;
            case R.id.twLayout:
                // Opens the content screen for the current lesson with its id and title; nothing
                // happens before a lesson is known.
                if (itemBean == null) {
                    return;
                }
                bundle = new Bundle();
                bundle.putString("itemId", itemBean.getItem_id() + "");
                bundle.putString("firstItemName", itemBean.getTitle());
                ActivityUtil.gotoActivity(this, CourseContentActivity.class, bundle);
                break;
            case R.id.collLayout:
                // RESULT_OK is set before the toggle request, so the caller sees OK no matter how
                // that request ends.
                setResult(Activity.RESULT_OK);
                collection();
                break;
            case R.id.tab_detail:
                // Slides the indicator from the current tab's offset to tab 0. With a measured
                // width of 180, leaving tab 1 animates 180→0, and from tab 0 it is 0→0;
                // setFillAfter keeps the indicator at the end position.
                TranslateAnimation animation = new TranslateAnimation(
                        tabImg.getMeasuredWidth() * (currentItemNum)
                        , tabImg.getMeasuredWidth() * 0, 0, 0);
                animation.setFillAfter(true);
                animation.setDuration(300);
                tabImg.startAnimation(animation);
                currentItemNum = 0;
                tab_detail.setSelected(true);
                tab_book.setSelected(false);
                contentTv.setVisibility(View.VISIBLE);
                courseList.setVisibility(View.GONE);
                break;
            case R.id.tab_book:
                // Same slide toward tab 1: from tab 0 with width 180 it animates 0→180.
                animation = new TranslateAnimation(
                        tabImg.getMeasuredWidth() * (currentItemNum)
                        , tabImg.getMeasuredWidth() * 1, 0, 0);
                animation.setFillAfter(true);
                animation.setDuration(300);
                tabImg.startAnimation(animation);
                currentItemNum = 1;
                tab_detail.setSelected(false);
                tab_book.setSelected(true);
                contentTv.setVisibility(View.GONE);
                courseList.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Inflates one avatar per URL, sized 20dp wide by 20 percent-units tall, with the left margin
     * growing by 10 percent-units per index. Each one is inserted at child index 0, so three URLs
     * give child order [2,1,0] and the first avatar is drawn last, on top.
     */
    public void initHeadView(List<String> urlList) {
        int length = urlList.size();
        for (int i = 0; i < length; i++) {
            View mHeadView = this.getLayoutInflater().inflate(R.layout.head_item_course, null);
            RoundedImageView imageView = mHeadView.findViewById(R.id.img);
            GlideUtil.displayImage(this, urlList.get(i), imageView, R.mipmap.icon_img_defult);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    Utils.dip2px(this, 20.0F),
                    AutoUtils.getPercentWidthSize(20));
            lp.leftMargin = AutoUtils.getPercentWidthSize(i * 10);
            imageView.setLayoutParams(lp);
            CheckView2Add.clean_view_parent(imageView);
            headLayout.addView(mHeadView, 0);
        }
        // Past four avatars the strip gets a fixed width of 100 percent-units and a height of
        // 34dp.
        if (length > 4) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    AutoUtils.getPercentWidthSize(100), Utils.dip2px(this, 34.0F));
            headList.setLayoutParams(lp);
        }
    }

    @Override
    public void success(String json, String id) {
        // The id names which request the JSON answers.
        switch (id) {
            case "wx":
                // The openid from the response is used to share a web page with a fixed title and
                // description.
                GetWXBean getWXBean = com.alibaba.fastjson.JSON.parseObject(json, GetWXBean.class);
                String openid = getWXBean.getOpenid();
                shareUtil.shareWebPage(openid, "https://download.example/app/download?open=1",
                        "邀请你加入竹果", "给你绽放梦想的舞台");
                break;
            case "course_collection":
                // The toggle follows the current label text, not the response body, and isSC is
                // kept in step with it.
                if ("已收藏".equals(collText.getText())) {
                    isSC = false;
                    collText.setText("收藏");
                    collImg.setImageResource(R.drawable.sc);
                } else {
                    isSC = true;
                    collImg.setImageResource(R.drawable.icon_coll_select);
                    collText.setText("已收藏");
                }
                break;
            case "course_detail":
                Coursebean coursebean = GsonParse.parseJson(json, Coursebean.class);
                // Only code 200 with non-null data updates the screen; anything else leaves it as
                // it was.
                if (200 == coursebean.getCode()) {
                    Coursebean.DataBean data = coursebean.getData();
                    if (data != null) {
                        dataBean = data;
                        cover = data.getCover();
                        // A collection value of 0 means not collected; any other value means
                        // collected.
                        if (data.getCollection() == 0) {
                            isSC = false;
                            collText.setText("收藏");
                            collImg.setImageResource(R.drawable.sc);
                        } else {
                            isSC = true;
                            collImg.setImageResource(R.drawable.icon_coll_select);
                            collText.setText("已收藏");
                        }
                        sub_title.setText(data.getSub_title());
                        studyNum.setText(data.getStudy_count());
                        price.setText(data.getPrice());
                        original_price.setText("原价¥" + data.getOriginal_price() + "，限时优惠中");
                        initHeadView(data.getAvatar_list());
                        String category = data.getCategory();
                        typeText.setText(category);
                        // Pads the title with one ideographic space (U+3000) per category
                        // character, so a two-character category gives two spaces before the
                        // title.
                        String t = "";
                        for (int i = 0, j = category.length(); i < j; i++) {
                            t += "　";
                        }
                        titleText.setText(t + data.getTitle());
                        RichUtil.initRich(this, data.getContent(), contentTv);
                        corverUrl = data.getCover();
                        // pass and trip drive the chapter-click gating, and the adapter gets the
                        // new pass too.
                        pass = data.getPass();
                        trip = data.getTrip();
                        courseListAdapter.setPass(pass);
                        listBeanList.clear();
                        listBeanList.addAll(data.getList());
                        courseListAdapter.notifyDataSetChanged();
                        // The first chapter is expanded 500ms after the data is set, and only if a
                        // chapter exists.
                        courseList.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (listBeanList.size() > 0) {
                                    courseList.expandGroup(0);
                                }
                            }
                        }, 500);
                        // With pass 0 the pay bar shows unless the price string is exactly "0",
                        // "0.0" or "0.00", and the banner carousel runs; otherwise the cover image
                        // shows with no pay bar. The video area stays hidden until a lesson is
                        // played.
                        if (0 == pass) {
                            if (data.getPrice().equals("0") || data.getPrice().equals("0.0") || data.getPrice().equals("0.00")) {
                                payFrame.setVisibility(View.GONE);
                                showbottom = false;
                            } else {
                                payFrame.setVisibility(View.VISIBLE);
                                showbottom = true;
                            }
                            banner.setVisibility(View.VISIBLE);
                            bannerImg.setVisibility(View.GONE);
                            videoRoot.setVisibility(View.GONE);
                            banner.setImages(data.getBanner())
                                    .setImageLoader(new GlideImageLoader())
                                    .start();
                        } else {
                            showbottom = false;
                            payFrame.setVisibility(View.GONE);
                            bannerImg.setVisibility(View.VISIBLE);
                            banner.setVisibility(View.GONE);
                            videoRoot.setVisibility(View.GONE);
                            GlideUtil.displayBg(this, data.getCover(), bannerImg, R.mipmap.icon_banner_defult);
                        }


                        for (int i = 0, len = data.getList().size(); i < len; i++) {
                            for (Coursebean.DataBean.ListBean.ItemBean itemBean : data.getList().get(i).getItem()) {
                                itemBeanList.add(itemBean);
                            }
                        }
                        MyApplication.getInstance().setItemBeanList(itemBeanList);
                        // The first flattened lesson becomes the current item; with no lessons
                        // itemBean is left unchanged.
                        if (itemBeanList.size() > 0) {
                            itemBean = itemBeanList.get(0);
                        }
                    }
                }
                break;
        }
    }

    /**
     * The answer comes back as "course_collection", which flips the label, icon and isSC.
     */
    private void collection() {
        presenter.course_collection(course_id);
    }

    /**
     * Collection state passed to the settings dialog; set from the detail response and flipped on
     * each collection response.
     */
    private boolean isSC = false;
    /**
     * Renderers found by the current control point; only changed on the UI thread.
     */
    private final List<Device> deviceList = new ArrayList<>();
    private TpDialig tpDialig;
    private ControlPoint castControlPoint;

    private void stopCastControlPoint() {
        // The field is cleared before stopping, so control() and onDestroy never reuse a stopped
        // point; stop() runs on a new thread so the caller does not wait for it.
        final ControlPoint oldPoint = castControlPoint;
        castControlPoint = null;
        if (oldPoint != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    oldPoint.stop();
                }
            }).start();
        }
    }

    /**
     * Builds three renditions in the order sd, hd, fhd; default index 0 makes the sd URL play
     * first, and the player offers the others.
     */
    private SuperPlayerModel createMode(Coursebean.DataBean.ListBean.ItemBean itemBean) {
        SuperPlayerModel superPlayerModel = new SuperPlayerModel();
        superPlayerModel.title = itemBean.getTitle();
        // 多码率示例
        superPlayerModel.multiURLs = new ArrayList<>();
        superPlayerModel.multiURLs.add(new SuperPlayerModel.SuperPlayerURL(itemBean.getSd_url(), "流畅"));
        superPlayerModel.multiURLs.add(new SuperPlayerModel.SuperPlayerURL(itemBean.getHd_url(), "标清"));
        superPlayerModel.multiURLs.add(new SuperPlayerModel.SuperPlayerURL(itemBean.getFhd_url(), "高清"));
        superPlayerModel.playDefaultIndex = 0;
        return superPlayerModel;
    }

    /**
     * Cover URL handed to the source picker; set from the detail response.
     */
    private String corverUrl = "";

    private void control() {
        // Each call drops the old renderers and control point and starts a fresh search.
        deviceList.clear();
        stopCastControlPoint();
        ControlPoint controlPoint = new ControlPoint();
        castControlPoint = controlPoint;
        // start() and search() run on a new thread, away from the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                controlPoint.start();
                controlPoint.search();
            }
        }).start();
        controlPoint.addSearchResponseListener(new SearchResponseListener() {
            @Override
            public void deviceSearchResponseReceived(SSDPPacket ssdpPacket) {
                LogerUtil.e("TAG", "A new device was searched, remoteAddress is" + ssdpPacket.getRemoteAddress());
            }
        });
        controlPoint.addDeviceChangeListener(new DeviceChangeListener() {
            @Override
            public void deviceRemoved(Device device) {
                // Only MediaRenderer:1 devices are tracked; other device types are ignored.
                if ("urn:schemas-upnp-org:device:MediaRenderer:1"
                        .equals(device.getDeviceType())) {
                    // List changes are posted to the UI thread, the same thread that builds and
                    // updates the picker.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            deviceList.remove(device);
                        }
                    });
                }
            }

            @Override
            public void deviceAdded(Device device) {
                if ("urn:schemas-upnp-org:device:MediaRenderer:1"
                        .equals(device.getDeviceType())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            deviceList.add(device);
                            // No picker: create and show one. Picker showing: refresh its list.
                            // Picker closed: replace it with a new one, so a dismissed picker
                            // comes back when another renderer appears.
                            if (tpDialig == null) {
                                tpDialig = new TpDialig(CourseDetailActivity.this, deviceList, new TPCallBack() {
                                    @Override
                                    public void onTP(Device device) {
                                        sendToTv(device);
                                    }
                                });
                                tpDialig.show();
                            } else if (tpDialig.isShowing()) {
                                tpDialig.setList(deviceList);
                            } else {
                                tpDialig.cancel();
                                tpDialig = null;
                                tpDialig = new TpDialig(CourseDetailActivity.this, deviceList, new TPCallBack() {
                                    @Override
                                    public void onTP(Device device) {
                                        sendToTv(device);
                                    }
                                });
                                tpDialig.show();
                            }

                        }
                    });
                }
            }
        });
    }

    /**
     * On a new thread, sets the current lesson's high-quality URL on the renderer's AVTransport
     * service and sends Play only if that succeeded; either failure is logged with the action's
     * status description.
     */
    private void sendToTv(Device device) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = itemBean.getFhd_url();
                Service avtService = device
                        .getService("urn:schemas-upnp-org:service:AVTransport:1");
                Action setAVTUriAction = avtService.getAction("SetAVTransportURI");
                setAVTUriAction.setArgumentValue("InstanceID", "0");
                setAVTUriAction.setArgumentValue("CurrentURI", url);
                setAVTUriAction.setArgumentValue("Speed", 1);
                if (setAVTUriAction.postControlAction()) {
                    Action avtPlayAction = avtService.getAction("Play");
                    avtPlayAction.setArgumentValue("InstanceID", "0");
                    if (!avtPlayAction.postControlAction()) {
                        LogerUtil.e("upnpErr", avtPlayAction
                                .getStatus().getDescription());
                    }
                } else {
                    LogerUtil.e("upnpErr", setAVTUriAction
                            .getStatus().getDescription());
                }
            }
        }).start();
    }

    /**
     * Whether the pay bar should be visible; leaving full screen uses it to restore the bar.
     */
    boolean showbottom = false;
    @BindView(R.id.sub_title)
    TextView sub_title;
    @BindView(R.id.videoRoot)
    AutoFrameLayout videoRoot;
    @BindView(R.id.bannerImg)
    ImageView bannerImg;

    @Override
    public void onBackPressed() {
        // Same rule as the on-screen back button: play mode 1 leaves the screen, and any other
        // mode hands the press to the player controller.
        if (superVodPlayerView.getPlayMode() == 1) {
            super.onBackPressed();
        } else {
            superVodPlayerView.getCtroller().onBackPressed(2, false);
        }
    }

    /**
     * pass 0 limits playback to free lessons and can show the pay bar; trip is the message shown
     * when a locked lesson is clicked.
     */
    private int pass = 0;
    private String trip = "";
    /**
     * Current lesson; null until the detail response has a lesson or a chapter is clicked.
     */
    private Coursebean.DataBean.ListBean.ItemBean itemBean;
    private PlaySettingDialig playSettingDialig;
    OrientationEventListener mOrientationListener; //屏幕方向改变监听器
    @BindView(R.id.cd_title)
    TextView cd_title;


    /**
     * Reads the "code" extra from the "course" broadcast and starts the token exchange.
     */
    class ShareReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String code = intent.getStringExtra("code");
            getAccessToken(code);
        }
    }

    /**
     * Request completion and failure are not handled, so a failed request leaves the views as they
     * were.
     */
    @Override
    public void end(String id) {
    }

    @Override
    public void error(String id, String msg) {
    }
}
