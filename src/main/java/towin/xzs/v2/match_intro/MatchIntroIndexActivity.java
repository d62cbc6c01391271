/*
 * Shows a splash screen before the match intro. It asks the presenter for the app config keyed by
 * the app_id extra. When the request fails or the reply is unusable, it falls back to a copy saved
 * in SharedPreferences; a good reply replaces that copy. Once the config's start image loads, the
 * image zooms in, and the activity passes the config to MatchIntroActivity and finishes.
 */
package towin.xzs.v2.match_intro;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.SharePreferenceUtil;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.match_intro.bean.ConfigBean;
import towin.xzs.v2.match_intro.bean.ConfigResult;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.nj_english.listener.SimpleAnimatorListener;

public class MatchIntroIndexActivity extends BaseActivity {

    @BindView(R.id.indicator)
    AVLoadingIndicatorView indicator;
    @BindView(R.id.mti_img)
    ImageView mti_img;
    @BindView(R.id.mti_txt)
    TextView mti_txt;
    @BindView(R.id.mti_body)
    RelativeLayout mti_body;
    Presenter presenter;
    /**
     * Selects which config to fetch and is also the cache key, so configs for different ids never
     * overwrite each other.
     */
    String app_id;
    /**
     * Set either from a fresh reply or from the cache; set2View reads it, so it must be non-null
     * before that call.
     */
    ConfigBean configBean;
    /**
     * Kept as a field so a running zoom can be cancelled when a new one starts or the activity is
     * destroyed.
     */
    private AnimatorSet set;

    public static void start(Context context, String app_id) {
        Intent starter = new Intent(context, MatchIntroIndexActivity.class);
        starter.putExtra("app_id", app_id);
        // With both flags, an existing instance in the task is brought forward with the activities
        // above it cleared, instead of a second one being stacked.
        starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app_id = getIntent().getStringExtra("app_id");
        setContentView(R.layout.activity_match_intro_index_layout);
        ButterKnife.bind(this);
        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String str, String from) {
                // A reply tagged with another request name, or with an empty body, is handled like
                // a failure and goes to the cached config.
                if (StringCheck.isEmptyString(str) || !Constants.FROM.APP_CONFIG.equals(from)) {
                    config_error();
                    return;
                }
                setConfig(str);
            }

            @Override
            public void error(String from, String str) {
                config_error();
            }

            @Override
            public void end(String from) {
            }
        }, this);
        // The indicator stays visible until either the image loads or no config can be found.
        presenter.app_config(app_id);
    }

    private void config_error() {
        // Used for network errors and bad replies alike, so the screen still opens offline if an
        // earlier run cached a config for this app_id.
        configBean = getConfigFromCache();
        if (null != configBean) {//有配置读取配置
            set2View();
        } else {//无网无配置
            // With nothing to show, only the indicator is hidden and nothing starts the next
            // screen.
            indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Unparseable JSON, a code other than 200 or missing data falls back to the cached config
     * without touching the cache.
     */
    private void setConfig(String config) {
        ConfigResult configResult = GsonParse.parseJson(config, ConfigResult.class);
        if (null == configResult) {
            config_error();
            return;
        }
        if (200 != configResult.getCode()) {
            config_error();
            return;
        }
        if (null == configResult.getData()) {
            config_error();
            return;
        }
        configBean = configResult.getData();
        // Only a reply with code 200 and data refreshes the cache, so a bad reply never replaces a
        // good cached config.
        setConfig2Cache(configBean);
        set2View();
    }

    private void setConfig2Cache(ConfigBean configBean) {
        if (null == configBean) {
            return;
        }
        // Stored as JSON in the "app_config" preferences under app_id; getConfigFromCache parses
        // it back with the same class.
        SharePreferenceUtil.setPrefString(this, "app_config", app_id, new Gson().toJson(configBean));
    }

    private ConfigBean getConfigFromCache() {
        String configJson = SharePreferenceUtil.getPrefString(this, "app_config", app_id, null);
        if (StringCheck.isEmptyString(configJson)) {
            return null;
        }
        return GsonParse.parseJson(configJson, ConfigBean.class);
    }

    private void set2View() {
        // The chain runs only after the start image is shown: the load callback hides the
        // indicator, then starts the zoom, and the zoom's end opens the next screen.
        GlideUtil.displayImage(this, configBean.getStart_image(), mti_img, R.drawable.transeparent, new Runnable() {
            @Override
            public void run() {
                indicator.setVisibility(View.GONE);
                zoomByAnimator(mti_txt, mti_img, new Runnable() {
                    @Override
                    public void run() {
                        // The activity may have stopped during the 1250 ms zoom; this check keeps
                        // it from launching MatchIntroActivity then.
                        if (!isRunning()) {
                            return;
                        }
                        MatchIntroActivity.start(MatchIntroIndexActivity.this, configBean);
                        finish();
                    }
                });
            }
        });
    }

    // Zooms the image in, then runs the callback once the animation ends
    private void zoomByAnimator(TextView view, final ImageView imageView, final Runnable runnable) {
        if (null != set && set.isRunning()) {
            set.cancel();
        }
        set = new AnimatorSet();
        // The first five values are all 1.0, so four of the nine steps hold the image still. The
        // accelerate interpolator squares elapsed time, so scale stays 1.0 until t² reaches 4/9,
        // about 833 ms of 1250 ms. It then rises quickly to 10x at the end.
        ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.2F, 1.8F, 3.2F, 5.0F, 10.0F);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (Float) animation.getAnimatedValue();
                imageView.setScaleX(scale);
                imageView.setScaleY(scale);
            }
        });
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(1250L);
        set.addListener(new SimpleAnimatorListener(new SimpleAnimatorListener.CallBack() {
            @Override
            public void animEnd() {
                if (!isRunning()) {
                    return;
                }
                runnable.run();
            }

            @Override
            public void animStrar() {
            }
        }));
        set.play(animator);
        set.start();
    }

    @Override
    protected void onDestroy() {
        // Cancels the zoom so it stops driving the image once the activity is destroyed.
        if (null != set) {
            set.cancel();
        }
        super.onDestroy();
    }
}
