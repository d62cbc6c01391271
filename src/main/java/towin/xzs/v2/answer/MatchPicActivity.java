/*
 * Uses the same video layout as AnswerVideoActivity, but reads no extras, binds no views here and
 * starts no playback. Key presses fall through to the base class handling.
 */
package towin.xzs.v2.answer;

import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.BindView;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CustomerVideoView;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.PaperBean;
import towin.xzs.v2.dialog.QuitAnswerDialog;

public class MatchPicActivity extends BaseActivity {

    @BindView(R.id.player)
    CustomerVideoView player;
    private String url;
    private PaperBean paperBean;
    private QuitAnswerDialog quitAnswerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_video);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unlike AnswerVideoActivity, no quit dialog is shown; the event goes straight to the
        // default handling.
        return super.onKeyDown(keyCode, event);
    }
}
