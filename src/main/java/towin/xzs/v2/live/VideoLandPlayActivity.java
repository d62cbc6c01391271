/*
 * Plays one video full screen in a landscape-capable player, taking the address from a
 * HomeBean.HomeData passed in through start. onCreate reads the data, sets up the window and the
 * player callbacks, then starts playback. The back button appears only while the player shows its
 * controls. Playback follows the activity lifecycle: it pauses on stop, resumes on restart and is
 * released on destroy.
 */
package towin.xzs.v2.live;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerViewLand;
import com.tencent.liteav.demo.play.listener.HideAndShowListener;

import towin.xzs.v2.R;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.main.home.newview.bean.HomeBean;

public class VideoLandPlayActivity extends BaseActivity {
    @BindView(R.id.player_view)
    SuperPlayerViewLand player_view;
    @BindView(R.id.l2p_back)
    ImageView l2p_back;
    @BindView(R.id.l2p_loading)
    RelativeLayout l2p_loading;
    @BindView(R.id.l2p_img)
    ImageView l2p_img;
    HomeBean.HomeData bean;


    /**
     * The bean travels as a Serializable extra under the key "bean", which is the key onCreate
     * reads back.
     */
    public static void start(Context context, HomeBean.HomeData bean) {
        Intent intent = new Intent(context, VideoLandPlayActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the display awake while the activity is in front, so the screen timeout does not
        // interrupt a long video.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);
        bean = (HomeBean.HomeData) getIntent().getSerializableExtra("bean");
        // With no data there is no URL to play, so the activity closes before it inflates any
        // layout.
        if (bean == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_land_2play_video);
        closeTouchBack();

        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .fitsSystemWindows(true)
                .init();
        // On API 23 and above, content is also laid out behind the status bar, which matches the
        // transparent bar set just above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // The button starts hidden; the player's show and hide callbacks then toggle it together
        // with the player's own controls.
        l2p_back.setVisibility(View.GONE);
        l2p_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        player_view.resetPlayer();
        player_view.setHideAndShowListener(new HideAndShowListener() {
            @Override
            public void show() {
                l2p_back.setVisibility(View.VISIBLE);
            }

            @Override
            public void hide() {
                l2p_back.setVisibility(View.GONE);
            }
        });
        player_view.setPlayStateBack(new SuperPlayerViewLand.PlayStateBack() {
            @Override
            public void state(boolean fromUser) {
                // A state report hides the loading overlay if it is still showing.
                if (l2p_loading != null) {
                    if (l2p_loading.getVisibility() == View.VISIBLE) {
                        l2p_loading.setVisibility(View.GONE);
                    }
                }
                int width = player_view.getVideoWidth();
                int height = player_view.getVideoHeight();

                // Mode 2 is requested only when the size is known and the video is wider than
                // tall. For example, 1920x1080 switches, while 1080x1920 or a 0x0 report sent
                // before the size is known leaves the mode unchanged.
                if (width != 0 && height != 0) {
                    if (width > height) {
                        player_view.getCtroller().onSwitchPlayMode(2, true);
                    }
                }

            }
        });
        if (bean == null) {
            finish();
            return;
        }

        SuperPlayerModel model = new SuperPlayerModel();
        model.url = bean.getVideo_url();
        player_view.playWithModel(model);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        if (player_view != null) {
            player_view.onResume();
        }
    }

    @Override
    protected void onStop() {
        if (player_view != null) {
            player_view.onPause();
        }
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        if (player_view != null) {
            // The player is stopped and released before super.onDestroy, while the view field is
            // still set.
            player_view.stop4inList();
            player_view.release();
        }
        super.onDestroy();

    }


}
