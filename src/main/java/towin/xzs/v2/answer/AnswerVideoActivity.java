/*
 * Plays the video named by the "url" extra and, when playback completes, opens AnswerMainActivity
 * with the PaperBean from the "data" extra, then closes itself. An empty url stops onCreate before
 * the path, the completion handler and playback are set, so the screen stays idle. Any key press
 * opens a fresh QuitAnswerDialog in place of an earlier one.
 */
package towin.xzs.v2.answer;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.View.CustomerVideoView;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.PaperBean;
import towin.xzs.v2.dialog.QuitAnswerDialog;
import towin.xzs.v2.nj_english.StringCheck;

public class AnswerVideoActivity extends BaseActivity {

    @BindView(R.id.player)
    CustomerVideoView player;
    private String url;
    private PaperBean paperBean;
    private QuitAnswerDialog quitAnswerDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_video);
        ButterKnife.bind(this);
        // The url and paper are read before the empty check, so paperBean is set even when no
        // video plays.
        url = getIntent().getStringExtra("url");
        paperBean = (PaperBean) getIntent().getSerializableExtra("data");
        if (StringCheck.isEmptyString(url)){
            return;
        }
        player.setVideoPath(url);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                Bundle data = new Bundle();
                // The paper is passed on under the same "data" key it arrived with.
                data.putSerializable("data",paperBean);
                ActivityUtil.gotoActivity(AnswerVideoActivity.this,AnswerMainActivity.class,data);
                // Finishing here keeps the video screen out of the back stack.
                finish();
            }
        });
        player.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The previous dialog is dismissed first, so repeated key presses never stack dialogs.
        if (quitAnswerDialog != null){
            quitAnswerDialog.dismiss();
            quitAnswerDialog = null;
        }
        quitAnswerDialog = new QuitAnswerDialog(this);
        // The dialog is shown only while the activity's context still exists.
        if(ActivityUtil.isContextExist(this)){
            quitAnswerDialog.show();
        }
        // The back key is consumed so the dialog decides whether to quit; other keys still get default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
