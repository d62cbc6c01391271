/*
 * Binds the single video player view of an AnswerVideoActivity from a root view and clears it
 * again in unbind.
 */
package towin.xzs.v2.answer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CustomerVideoView;

public class AnswerVideoActivity_ViewBinding implements Unbinder {
    private AnswerVideoActivity target;

    public AnswerVideoActivity_ViewBinding(AnswerVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AnswerVideoActivity_ViewBinding(AnswerVideoActivity target, View source) {
        this.target = target;

        // If the layout has no player id, the field is left null.
        target.player = Utils.findOptionalViewAsType(source, R.id.player, "field 'player'", CustomerVideoView.class);
    }

    @Override
    public void unbind() {
        AnswerVideoActivity target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.player = null;
    }
}
