/*
 * Presents a chooser for starting a new post, with three cards that open SendActivity in picture,
 * video or tag mode. onCreate first asks the server for a SendConfigBean through PresenterImpl. If
 * a draft is stored in preferences, it then skips the chooser and opens SendActivity directly.
 * Otherwise the cards slide into place one after another after a 350 ms delay, and every finish of
 * this screen uses a fade-out transition.
 */
package towin.xzs.v2.new_version.send;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.SharePreferenceUtil;
import towin.xzs.v2.base.BaseFragmentActivity;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.new_version.bean.SendConfigBean;
import towin.xzs.v2.new_version.bean.SendSaveBean;
import towin.xzs.v2.new_version.bean.result.SendConfigResult;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.nj_english.listener.SimpleAnimatorListener;

public class SendSelectActivity extends BaseFragmentActivity {

    @BindView(R.id.nss_close) ImageView nss_close;
    @BindView(R.id.nss_body) ConstraintLayout nss_body;
    @BindView(R.id.nss_lab1) CardView nss_lab1;
    @BindView(R.id.nss_lab2) CardView nss_lab2;
    @BindView(R.id.nss_lab3) CardView nss_lab3;
    /**
     * Set only from a works_config response with code 200; each launch of SendActivity passes
     * whatever value it holds at that moment, null until such a response has been handled.
     */
    private SendConfigBean config_bean;

    public static void start(BaseFragmentActivity context) {
        Intent intent = new Intent(context, SendSelectActivity.class);
        context.startActivity(intent);
        // overridePendingTransition is an Activity method, so the caller must be an activity
        // rather than a plain Context to apply the fade-in.
        context.overridePendingTransition(R.anim.alphal_in_4_activity, R.anim.alphal_out_4_activity);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_send_select);
        ButterKnife.bind(this);

        get_config();

        // A stored draft sends the user straight to editing; the return keeps the listeners and
        // the entrance animation from being set up on a finishing screen.
        if (get_save_bean() != null) {
            //直接开启编辑
            SendActivity.start(this, config_bean);
            finish();
            return;
        }

        nss_close.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });

        // The cards start sliding in 350 ms after creation; runnable chains them one after
        // another.
        start_handler.postDelayed(runnable, 350);

        nss_lab1.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Each card opens SendActivity in its own mode with the current config, then
                // closes the chooser.
                SendActivity.start_pic(SendSelectActivity.this, config_bean);
                SendSelectActivity.this.finish();
            }
        });

        nss_lab2.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                SendActivity.start_video(SendSelectActivity.this, config_bean);
                SendSelectActivity.this.finish();
            }
        });

        nss_lab3.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                SendActivity.start_tag(SendSelectActivity.this, config_bean);
                SendSelectActivity.this.finish();
            }
        });
    }

    Handler start_handler = new Handler();
    /**
     * Slides nss_lab1 up from 550 px below its place, and each card's end callback starts the next
     * card, so the three arrive in order; three 80 ms runs end about 240 ms after the first
     * begins.
     */
    Runnable runnable = new Runnable() {
        @Override public void run() {
            //开始走
            startChildObjectAnimatorY(nss_lab1, 550f, 0f, 80L, new Runnable() {
                @Override public void run() {
                    startChildObjectAnimatorY(nss_lab2, 550f, 0f, 80L, new Runnable() {
                        @Override public void run() {
                            // Null ends the chain after the third card.
                            startChildObjectAnimatorY(nss_lab3, 550f, 0f, 80L, null);
                        }
                    });
                }
            });
        }
    };

    //查看是否包含数据
    private SendSaveBean get_save_bean() {
        String json = SharePreferenceUtil.getPrefString(this, "send_save", "info", null);
        // A missing string, with null as the default, means no draft; otherwise the JSON is parsed
        // as a SendSaveBean.
        if (StringCheck.isEmptyString(json)) {
            return null;
        }
        return new Gson().fromJson(json, SendSaveBean.class);
    }

    private void get_config() {
        HttpView view = new HttpView() {
            @Override public void success(String t, String from) {
                // Empty responses are ignored and config_bean keeps its previous value.
                if (StringCheck.isEmptyString(t)) {
                    return;
                }
                if (from.equals(Constants.FROM.WORKS_CONFIG)) {
                    SendConfigResult result = GsonParse.parseJson(t, SendConfigResult.class);
                    if (result != null) {
                        // Only code 200 replaces config_bean; any other code, a null parse result
                        // or an error callback leaves it unchanged.
                        if (200 == result.getCode()) {
                            config_bean = result.getData();
                        }
                    }
                }
            }

            @Override public void error(String from, String message) {

            }

            @Override public void end(String b) {

            }
        };
        PresenterImpl presenter = new PresenterImpl(view, this);
        presenter.works_config();
    }

    @Override public void finish() {
        super.finish();
        // Passing 0 gives the screen underneath no enter animation while this one fades out; the
        // override runs on every finish, including the ones right after SendActivity is started.
        overridePendingTransition(0, R.anim.alphal_out_4_activity);
    }

    private void startChildObjectAnimatorY(final View new_child, float startY, float endY,
                                           long time, final Runnable runnable) {
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(new_child, "translationY", startY, endY);
        transAnimator.setDuration(time);
        transAnimator.addListener(new SimpleAnimatorListener(new SimpleAnimatorListener.CallBack() {
            @Override public void animStrar() {
                // The view is made visible as its slide begins, starting from the offset position.
                new_child.setVisibility(View.VISIBLE);
            }

            @Override public void animEnd() {
                if (runnable != null) {
                    runnable.run();
                }
            }
        }));
        transAnimator.setInterpolator(new AccelerateInterpolator());
        transAnimator.start();
    }
}
