/*
 * Shows the signed-in user's profile screen. On every resume it requests the profile, fills the
 * avatar, name, counters and VIP label, and stores the data in the application object. It then
 * requests that user's works and shows only those with a video or at least one image in a
 * horizontal strip. Tapping a work opens the video list or the detail screen, depending on whether
 * it has a video, and the strip area and its last-row arrow call start_2_user_home. A bottom
 * control bar slides in after creation and after a restart, and starts sliding out before the main
 * screen is launched.
 */
package towin.xzs.v2.new_version.home;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.RecyclerMarginClickHelper;
import towin.xzs.v2.Utils.ScreenUtils;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseFragmentActivity;
import towin.xzs.v2.bean.MyBean;
import towin.xzs.v2.cert.CertListActivity;
import towin.xzs.v2.course.view.CountHelper;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.main.my.SelfActivity;
import towin.xzs.v2.main.my.SetActivity;
import towin.xzs.v2.main.my.newview.AboutNewActivity;
import towin.xzs.v2.new_version.attention.AttentionListActivity;
import towin.xzs.v2.new_version.bean.MyWorkBean;
import towin.xzs.v2.new_version.bean.result.MyWorkResult;
import towin.xzs.v2.new_version.detial.DetialActivity2;
import towin.xzs.v2.new_version.send.SendSelectActivity;
import towin.xzs.v2.new_version.videolist.VideoListActivity;
import towin.xzs.v2.new_version.vip.VipShopActivity;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.nj_english.listener.SimpleAnimatorListener;

public class NewMyActivity extends BaseFragmentActivity {

    /**
     * Request code for the settings screen; onActivityResult reacts only to this code.
     */
    public static final int REQUEST_SETTING = 3331;
    /**
     * Request code that start uses to open this screen for a result, so the caller gets the OK
     * this screen passes on after settings returns OK.
     */
    public static final int REQUEST_MY = 3332;

    @BindView(R.id.anm_header)
    CircleImageView anm_header;
    @BindView(R.id.anm_name)
    TextView anm_name;
    @BindView(R.id.anm_gz_bd)
    RelativeLayout anm_gz_bd;
    @BindView(R.id.anm_gz_count)
    TextView anm_gz_count;
    @BindView(R.id.anm_zan_count)
    TextView anm_zan_count;
    @BindView(R.id.anm_guanzhu_count)
    TextView anm_guanzhu_count;
    @BindView(R.id.anm_fensi_count)
    TextView anm_fensi_count;
    @BindView(R.id.anm_view_count)
    TextView anm_view_count;
    @BindView(R.id.anm_bd1)
    RelativeLayout anm_bd1;
    @BindView(R.id.anm_bd1_count)
    TextView anm_bd1_count;
    @BindView(R.id.anm_bd2)
    RelativeLayout anm_bd2;
    @BindView(R.id.anm_bd2_count)
    TextView anm_bd2_count;
    @BindView(R.id.anm_bd3)
    RelativeLayout anm_bd3;
    @BindView(R.id.anm_bd4)
    RelativeLayout anm_bd4;
    @BindView(R.id.anm_vip_txt)
    TextView anm_vip_txt;
    @BindView(R.id.anm_work_list)
    RecyclerView anm_work_list;
    @BindView(R.id.anm_vip_bd)
    RelativeLayout anm_vip_bd;
    @BindView(R.id.anm_work_bd)
    RelativeLayout anm_work_bd;
    @BindView(R.id.anm_work_more)
    LinearLayout anm_work_more;
    @BindView(R.id.anm_lab2)
    LinearLayout anm_lab2;
    @BindView(R.id.anm_lab3)
    LinearLayout anm_lab3;

    /**
     * 以下是底部按钮
     */
    @BindView(R.id.mcb_home)
    ImageView mcb_home;
    @BindView(R.id.mcb_img)
    ImageView mcb_img;
    @BindView(R.id.mcb_send)
    FrameLayout mcb_send;
    @BindView(R.id.main_ctrl_body)
    LinearLayout main_ctrl_body;
    /**
     * Shared by set_bottom_invisible and set_bottom_visible, so neither starts a slide while the
     * other's slide is still running.
     */
    private ObjectAnimator valueAnimator;

    /**
     * SINGLE_TOP with CLEAR_TOP reuses an existing instance instead of stacking a second copy,
     * clearing screens above an older one. The fade animations replace the default transition.
     */
    public static void start(BaseFragmentActivity activity) {
        Intent intent = new Intent(activity, NewMyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, REQUEST_MY);
        activity.overridePendingTransition(R.anim.alphal_in_4_activity, R.anim.alphal_out_4_activity);
    }

    /**
     * The bar is slid out before the main screen is launched, so coming back slides it in again
     * after 150 ms, posted on the decor view.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                set_bottom_visible();
            }
        }, 150);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_my);
        ButterKnife.bind(this);

        initView();

        // The first slide-in is delayed 350 ms after the layout is set and bound, posted through
        // start_handler.
        start_handler.postDelayed(runnable, 350);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs in onResume rather than onCreate, so the avatar and counts are fetched again each
        // time the screen returns to the foreground.
        get_info();
    }

    private void myClickDo() {
        ActivityUtil.gotoActivityForResult(this, SelfActivity.class, null, SelfActivity.REQUEST_CODE);
    }

    /**
     * Requests the profile through new_my and filters callbacks by the from tag. A non-200 reply,
     * a null parse result and a network error all reach set_info_2_view(null), which leaves the
     * views as they were.
     */
    private void get_info() {
        PresenterImpl presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String msg, String from) {
                if (from.equals(Constants.FROM.NEW_MY)) {
                    MyBean bean = GsonParse.parseJson(msg, MyBean.class);
                    if (bean != null && bean.getCode() == 200) {
                        set_info_2_view(bean.getData());
                    } else {
                        set_info_2_view(null);
                    }
                } else if (from.equals(Constants.FROM.NEW_MY)) {
                    MyBean bean = GsonParse.parseJson(msg, MyBean.class);
                    if (bean != null && bean.getCode() == 200) {
                        set_info_2_view(bean.getData());
                    } else {
                        set_info_2_view(null);
                    }
                }
            }

            @Override
            public void error(String from, String msg) {
                if (from.equals(Constants.FROM.NEW_MY)) {
                    set_info_2_view(null);
                }
            }

            @Override
            public void end(String from) {

            }
        }, this);

        presenter.new_my();
    }

    /**
     * Loads the works of user_id through works_my. When StringCheck reports the id empty, no
     * request is sent and the strip keeps its current state.
     */
    private void get_my_list_info(String user_id) {
        Presenter presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String msg, String from) {
                // Only WORKS_MY callbacks are handled. A non-200 code, a null parse result and a
                // network error all pass null, which hides the strip.
                if (from.equals(Constants.FROM.WORKS_MY)) {
                    MyWorkResult bean = GsonParse.parseJson(msg, MyWorkResult.class);
                    if (bean != null && bean.getCode() == 200) {
                        set_info_2list(bean.getData());
                    } else {
                        set_info_2list(null);
                    }
                }
            }

            @Override
            public void error(String from, String msg) {
                if (from.equals(Constants.FROM.WORKS_MY)) {
                    set_info_2list(null);
                }
            }

            @Override
            public void end(String from) {

            }
        }, this);

        if (!StringCheck.isEmptyString(user_id)) {
            presenter.works_my(user_id);
        }
    }

    /**
     * Loads an avatar with Glide and returns early on an empty URL, keeping the current image. The
     * memory cache is skipped and only the source data is cached on disk, so each call decodes
     * again without downloading again.
     */
    public void show_img(String url, ImageView header) {
        if (StringCheck.isEmptyString(url)) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_header_defult)
                .fallback(R.mipmap.icon_header_defult)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        Glide.with(this).load(url).apply(requestOptions).into(header);
    }

    /**
     * Keeps entries that have a video, or else at least one image. For example, of four works
     * holding a video, nothing, two images and one image, the first, third and fourth remain. An
     * empty result hides both the strip and its frame.
     */
    private void set_info_2list(List<MyWorkBean> list) {
        List<MyWorkBean> has_contents = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (!StringCheck.isEmptyString(list.get(i).getVideo())) {
                    has_contents.add(list.get(i));
                } else if (list.get(i) != null && list.get(i).getImages().size() != 0) {
                    has_contents.add(list.get(i));
                }
            }
        }

        if (has_contents.size() > 0) {
            anm_work_bd.setVisibility(View.VISIBLE);
            anm_work_list.setVisibility(View.VISIBLE);
            // A new horizontal layout manager and adapter are set on each load, replacing the
            // previous ones.
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            anm_work_list.setLayoutManager(manager);

            // Works with a video open the video list and the rest open the detail screen. The last
            // row's arrow calls go_more with the application's user id.
            ImageAdapter adapter = new ImageAdapter(has_contents, new CallBack() {
                @Override
                public void click(MyWorkBean bean) {
                    if (!StringCheck.isEmptyString(bean.getVideo())) {
                        VideoListActivity.start(NewMyActivity.this, bean.getId());
                    } else {
                        DetialActivity2.start(NewMyActivity.this, bean.getId());
                    }
                }

                @Override
                public void go_more() {
                    start_2_user_home(String.valueOf(MyApplication.getInstance().getUserId_2()));
                }
            });
            // Sizing the view cache to the item count lets off-screen rows stay cached instead of
            // being rebound while scrolling.
            anm_work_list.setItemViewCacheSize(has_contents.size());
            anm_work_list.setAdapter(adapter);
            anm_work_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    start_2_user_home(String.valueOf(MyApplication.getInstance().getUserId_2()));
                }
            });
        } else {
            anm_work_bd.setVisibility(View.GONE);
            anm_work_list.setVisibility(View.GONE);
        }
    }

    /**
     * A null bean returns at once, so a failed request leaves the previous content in place.
     * Otherwise the bean is stored in the application, where the about screen later reads it. The
     * works request is then started, so every successful profile load is followed by a works
     * reload.
     */
    private void set_info_2_view(final MyBean.DataBean bean) {
        if (bean == null) {
            return;
        }
        MyApplication.getInstance().setDataBean(bean);
        get_my_list_info(MyApplication.getInstance().getUserId_2());

        show_img(bean.getAvatar(), anm_header);
        anm_name.setText(bean.getNickname());

        // The fruit counter gets a fixed text prefix; the other counters show only CountHelper's
        // formatting.
        anm_gz_count.setText("果子 " + CountHelper.getCountNumber(bean.getIntegral()));
        anm_zan_count.setText(CountHelper.getCountNumber(bean.getPraise_me_count()));
        anm_guanzhu_count.setText(CountHelper.getCountNumber(bean.getMy_attention_count()));
        anm_fensi_count.setText(CountHelper.getCountNumber(bean.getFans_count()));
        // The view total is inserted into the lab_new_my_views format string.
        anm_view_count.setText(String.format(getString(R.string.lab_new_my_views), bean.getMy_view_total()));

        // The frame, the more link, the list and the list's margins all call start_2_user_home
        // with this bean's user id, captured by the listeners.
        anm_work_bd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start_2_user_home(String.valueOf(bean.getUser_id()));
            }
        });
        anm_work_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start_2_user_home(String.valueOf(bean.getUser_id()));
            }
        });
        anm_work_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start_2_user_home(String.valueOf(bean.getUser_id()));
            }
        });
        RecyclerMarginClickHelper.setOnMarginClickListener(anm_work_list, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start_2_user_home(String.valueOf(bean.getUser_id()));
            }
        });

        // Only an is_vip of exactly 1 shows the member label; any other value shows the apply
        // label.
        if (1 == bean.getIs_vip()) {
            anm_vip_txt.setText("我的vip");
        } else {
            anm_vip_txt.setText("申请vip");
        }
    }

    /**
     * Wires the click targets that do not depend on loaded data. lab2 and lab3 open the same
     * attention list, with false and true respectively.
     */
    private void initView() {
        anm_lab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AttentionListActivity.start(NewMyActivity.this, false);
            }
        });

        anm_lab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AttentionListActivity.start(NewMyActivity.this, true);
            }
        });

        // The bar starts sliding out and the main screen is launched 100 ms later, before the 500
        // ms slide has finished.
        mcb_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                set_bottom_invisible();
                mcb_home.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NewMainActivity.start(NewMyActivity.this);
                    }
                }, 100);
            }
        });

        // The send screen opens after 100 ms while the icon turns 180 degrees over 150 ms; the
        // rotation's end callback does nothing.
        mcb_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mcb_send.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SendSelectActivity.start(NewMyActivity.this);
                    }
                }, 100);

                rotation_view(mcb_img, new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });

        anm_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickDo();
            }
        });
        anm_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickDo();
            }
        });

        anm_bd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPraiseActivity.start(NewMyActivity.this);
            }
        });

        anm_bd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.gotoActivity(NewMyActivity.this, CertListActivity.class, null);
            }
        });

        // The about screen receives the update flag and the bean last stored by set_info_2_view,
        // or whatever the application held before any load completed.
        anm_bd3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutNewActivity.start(NewMyActivity.this,
                        MyApplication.getInstance().isHas_new_version(),
                        MyApplication.getInstance().getDataBean());
            }
        });

        // Settings opens for a result with showVersion taken from the application flag, so an OK
        // result from it also closes this screen.
        anm_bd4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("showVersion", MyApplication.getInstance().isHas_new_version());
                ActivityUtil.gotoActivityForResult(NewMyActivity.this, SetActivity.class, bundle, REQUEST_SETTING);
            }
        });

        anm_gz_bd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        anm_vip_bd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipShopActivity.start(NewMyActivity.this);
            }
        });
    }

    /**
     * Rotates from the view's current angle by a further 180 degrees, so repeated taps accumulate,
     * for example 0 to 180, then 180 to 360. callBack runs from the listener's animEnd hook.
     */
    private void rotation_view(View view, final Runnable callBack) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", view.getRotation(), view.getRotation() + 180);
        animator.setDuration(150);

        animator.addListener(new SimpleAnimatorListener(new SimpleAnimatorListener.CallBack() {
            @Override
            public void animStrar() {

            }

            @Override
            public void animEnd() {
                callBack.run();
            }
        }));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    /**
     * Carries the delayed first slide-in posted from onCreate; the runnable only calls
     * set_bottom_visible.
     */
    private final Handler start_handler = new Handler();
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            set_bottom_visible();
        }
    };

    /**
     * Slides the bar 500 px down over 500 ms with acceleration and marks it INVISIBLE only at the
     * end. If the bar is already hidden, or a slide in either direction is running, it returns
     * with no change.
     */
    public void set_bottom_invisible() {
        //已经隐藏
        if (main_ctrl_body.getVisibility() == View.INVISIBLE) {
            return;
        }

        //正在动画
        if (valueAnimator != null && valueAnimator.isRunning()) {
            return;
        }

        valueAnimator = ObjectAnimator.ofFloat(main_ctrl_body, "translationY", 0, 500);
        valueAnimator.addListener(new SimpleAnimatorListener(new SimpleAnimatorListener.CallBack() {
            @Override
            public void animStrar() {

            }

            @Override
            public void animEnd() {
                main_ctrl_body.setVisibility(View.INVISIBLE);
            }
        }));
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }

    /**
     * Slides the bar from 500 px back to 0 with deceleration. It sets VISIBLE in the listener's
     * start hook, so the bar is seen moving up. It skips if the bar is already visible or a slide
     * is running.
     */
    public void set_bottom_visible() {
        //已经present
        if (main_ctrl_body.getVisibility() == View.VISIBLE) {
            return;
        }

        //正在动画
        if (valueAnimator != null && valueAnimator.isRunning()) {
            return;
        }

        valueAnimator = ObjectAnimator.ofFloat(main_ctrl_body, "translationY", 500, 0);
        valueAnimator.addListener(new SimpleAnimatorListener(new SimpleAnimatorListener.CallBack() {
            @Override
            public void animStrar() {
                main_ctrl_body.setVisibility(View.VISIBLE);
            }

            @Override
            public void animEnd() {

            }
        }));
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }

    /**
     * Does not call super, so back does not finish this screen here. Instead the bar starts
     * sliding out and the main screen is launched 100 ms later.
     */
    @Override
    public void onBackPressed() {
        set_bottom_invisible();
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                NewMainActivity.start(NewMyActivity.this);
            }
        }, 100);
    }

    /**
     * Adapter for the works strip with a single item type, 0, mapped to one row layout. Row taps
     * are forwarded to the CallBack given at construction.
     */
    public class ImageAdapter extends BaseMultiItemQuickAdapter<MyWorkBean, ImageAdapter.Holder> {

        /**
         * Shared by every row's listeners and set once in the constructor.
         */
        CallBack callBack;

        public ImageAdapter(List<MyWorkBean> data, CallBack back) {
            super(data);
            addItemType(0, R.layout.item_new_4_my_imgs_layout);

            callBack = back;
        }

        @Override
        protected void convert(Holder helper, final MyWorkBean item) {
            String img_url = null;
            int pos = helper.getAbsoluteAdapterPosition();

            if (pos == 0) {
                helper.in4mi_left.setVisibility(View.VISIBLE);
                //如果是1只显示一个
                if (getData().size() == 1) {
                    helper.in4mi_right.setVisibility(View.VISIBLE);
                } else {
                    helper.in4mi_right.setVisibility(View.GONE);
                }
            } else {
                helper.in4mi_left.setVisibility(View.GONE);

                if (pos == getData().size() - 1) {
                    helper.in4mi_right.setVisibility(View.VISIBLE);
                } else {
                    helper.in4mi_right.setVisibility(View.GONE);
                }
            }

            helper.in4mi_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.go_more();
                }
            });

            // A video row uses its cover and shows the play icon. Otherwise the first image is
            // used, and with no images img_url stays null when passed to show_round_img.
            if (!StringCheck.isEmptyString(item.getVideo())) {
                img_url = item.getCover();
                helper.in4mi_play.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not
                // shift between video and image rows.
                helper.in4mi_play.setVisibility(View.INVISIBLE);

                if (item != null && item.getImages().size() != 0) {
                    img_url = item.getImages().get(0);
                }
            }

            show_round_img(mContext, img_url, helper.in4mi_img);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.click(item);
                }
            });
        }

        /**
         * Row views filled by the generated binding. ButterKnife.bind runs in the constructor, so
         * the fields are set before convert uses them.
         */
        public class Holder extends BaseViewHolder {

            @BindView(R.id.in4mi_bd)
            LinearLayout in4mi_bd;
            @BindView(R.id.in4mi_left)
            View in4mi_left;
            @BindView(R.id.in4mi_right)
            ImageView in4mi_right;
            @BindView(R.id.in4mi_img)
            ImageView in4mi_img;
            @BindView(R.id.in4mi_play)
            ImageView in4mi_play;

            public Holder(View view) {
                super(view);

                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Only an OK result from settings is acted on: this screen passes OK back to its own caller
     * and finishes. Other results change nothing here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_SETTING && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Row events from ImageAdapter: click gets the tapped work, and go_more handles the last row's
     * arrow.
     */
    public interface CallBack {

        void click(MyWorkBean item);

        void go_more();
    }

    /**
     * CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bounds. The 8
     * dp radius is converted to pixels for the current screen. The transparent drawable is used
     * for error, placeholder and null URL, so a failed load shows nothing. An empty URL clears the
     * view to the transparent drawable.
     */
    public void show_round_img(Context mContext, String url, ImageView imageView) {
        // Clearing first cancels any pending load for a recycled view, so a late result cannot
        // replace the transparent drawable.
        if (StringCheck.isEmptyString(url)) {
            Glide.with(mContext).clear(imageView);
            imageView.setImageResource(R.drawable.transeparent);
            return;
        }
        RequestOptions options = new RequestOptions().transform(
                new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(mContext, 8))
        ).error(R.drawable.transeparent)
                .placeholder(R.drawable.transeparent)
                .fallback(R.drawable.transeparent)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(mContext)
                .load(url)
                .apply(options)
                .into(imageView);
    }
}
