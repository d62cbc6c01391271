/*
 * Binds the player view of a MatchPicActivity from a root view and clears it in unbind. When it is
 * given only the activity, the root is the window's decor view.
 */
package towin.xzs.v2.answer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CustomerVideoView;

public class MatchPicActivity_ViewBinding implements Unbinder {
    private MatchPicActivity target;

    public MatchPicActivity_ViewBinding(MatchPicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MatchPicActivity_ViewBinding(MatchPicActivity target, View source) {
        this.target = target;

        // A missing player id leaves the field null rather than failing.
        target.player = Utils.findOptionalViewAsType(source, R.id.player, "field 'player'", CustomerVideoView.class);
    }

    @Override
    public void unbind() {
        MatchPicActivity target = this.target;
        // The target is cleared before the fields, so a repeated unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.player = null;
    }
}
