/*
 * Plays the course item currently selected in MyApplication in a SuperPlayerView and lets the user
 * switch items through a SourceChangeDialig. onCreate reads the cover URL extra, registers the
 * source-change and player-view callbacks, then calls initVideo. initVideo loads the shared
 * selected item into a three-quality model and resumes at the shared play time. Picking an item in
 * the dialog calls initVideo again, so the item in MyApplication decides what plays next. Closing
 * the floating window finishes the activity.
 */
package towin.xzs.v2.course;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.liteav.demo.play.listener.SourceChangeCallBack;

import java.util.ArrayList;

import towin.xzs.v2.R;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.Coursebean;
import towin.xzs.v2.dialog.SourceChangeDialig;
import towin.xzs.v2.listener.MySourceChange;
import towin.xzs.v2.nj_english.StringCheck;

@Deprecated
public class CourseVideoActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate; every later use in this class assumes it is
     * non-null.
     */
    @BindView(R.id.superVodPlayerView)
    SuperPlayerView superVodPlayerView;
    /**
     * At most one dialog is kept; a new source-change request cancels the previous one before
     * building another.
     */
    private SourceChangeDialig sourceChangeDialig;
    /**
     * Last item read by initVideo; it stays null until then or when MyApplication has no selected
     * item, and while null the source-change dialog is not shown.
     */
    private Coursebean.DataBean.ListBean.ItemBean itemBean;
    /**
     * Cover image URL from the intent extra; when it is missing or empty the source-change dialog
     * is never shown.
     */
    private String corverUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_video);
        ButterKnife.bind(this);
        corverUrl = getIntent().getStringExtra("corverUrl");
        // Called when the player asks to change source; the old dialog is cancelled first so two
        // dialogs can't stack up.
        superVodPlayerView.setSourceChangeCallBack(new SourceChangeCallBack() {
            @Override
            public void callBack() {
                if(sourceChangeDialig != null){
                    sourceChangeDialig.cancel();
                    sourceChangeDialig = null;
                }
                if(StringCheck.isEmptyString(corverUrl)){
                    return;
                }
                if(itemBean == null){
                    return;
                }
                // An is_horizontal of 0 counts as vertical content; a value of 1 gives isVertical
                // false.
                boolean isVertical = itemBean.getIs_horizontal() == 0;
                // The selectItem argument is not used here; initVideo reloads whatever
                // MyApplication currently holds as the selected item.
                sourceChangeDialig = new SourceChangeDialig(CourseVideoActivity.this, null,isVertical,corverUrl, new MySourceChange() {
                    @Override
                    public void callBack(int itemPosition, Coursebean.DataBean.ListBean.ItemBean selectItem) {
                        sourceChangeDialig.cancel();
                        initVideo();
                    }
                });
                sourceChangeDialig.show();
            }
        });
        // Runs after the source callback is set, so the first load starts right away; it returns
        // early and leaves the player idle if no item is selected.
        initVideo();
        // Only the float-window close button does anything: it ends the activity. The other
        // callbacks do nothing.
        superVodPlayerView.setPlayerViewCallback(new SuperPlayerView.OnSuperPlayerViewCallback() {
            @Override
            public void onStartFullScreenPlay() {

            }
            @Override
            public void onStopFullScreenPlay() {

            }
            @Override
            public void onClickFloatCloseBtn() {
                CourseVideoActivity.this.finish();
            }
            @Override
            public void onClickSmallReturnBtn() {

            }
            @Override
            public void onStartFloatWindowPlay() {

            }
        });
    }
    /**
     * Each call replaces the previous stream, since resetPlayer runs before playWithModel.
     */
    private void initVideo() {
        itemBean = MyApplication.getInstance().getSelectItem();
        if(itemBean == null){
            return;
        }
        superVodPlayerView.isHor(itemBean.getIs_horizontal() == 0, false);
        superVodPlayerView.resetPlayer();
        SuperPlayerModel model = new SuperPlayerModel();
        model.title = itemBean.getTitle();
        // Three URLs in SD, HD, FHD order, each with its own label; playDefaultIndex 0 starts on
        // the first one, the SD URL.
        model.multiURLs = new ArrayList<>();
        model.multiURLs.add(new SuperPlayerModel.SuperPlayerURL(itemBean.getSd_url(), "流畅"));
        model.multiURLs.add(new SuperPlayerModel.SuperPlayerURL(itemBean.getHd_url(), "标清"));
        model.multiURLs.add(new SuperPlayerModel.SuperPlayerURL(itemBean.getFhd_url(), "高清"));
        model.playDefaultIndex = 0;
        superVodPlayerView.playWithModel(model);
        // A stored time of 0 means start from the beginning and skips the seek. Otherwise the seek
        // is posted 300 ms later instead of running straight after playWithModel, and it uses the
        // value read now, not at run time.
        int time = MyApplication.getInstance().getPlayTime();
        if(time != 0){
            superVodPlayerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    superVodPlayerView.seekTo(time);
                }
            },300);
        }
    }
    @Override
    protected void onDestroy() {
        // Sets result code 200 and resets the player before super.onDestroy, so playback stops
        // along with the screen.
        setResult(200);
        superVodPlayerView.resetPlayer();
        super.onDestroy();
    }
}
