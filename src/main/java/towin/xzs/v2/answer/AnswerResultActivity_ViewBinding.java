/*
 * Attaches an AnswerResultActivity's views and click handling to a root view and later detaches
 * them. The constructor fills the activity's picture and text fields, then gives the backLayout
 * and backBtn views click listeners that both call the activity's OnClick. unbind clears those
 * fields and listeners. It may run only once per binding.
 */
package towin.xzs.v2.answer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import towin.xzs.v2.R;

public class AnswerResultActivity_ViewBinding implements Unbinder {
    private AnswerResultActivity target;

    /**
     * Holds the backLayout view, but only once a listener has been attached to it, so unbind knows
     * which listener to remove; view7f090173 plays the same role for backBtn.
     */
    private View view7f090176;
    private View view7f090173;

    public AnswerResultActivity_ViewBinding(AnswerResultActivity target) {
        // Uses the window's decor view as the root, so every id in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public AnswerResultActivity_ViewBinding(final AnswerResultActivity target, View source) {
        this.target = target;

        // findOptionalViewAsType leaves the field null when the id is missing from the layout,
        // instead of failing.
        target.headImg = Utils.findOptionalViewAsType(source, R.id.headImg, "field 'headImg'", RoundedImageView.class);
        target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.sourceText = Utils.findOptionalViewAsType(source, R.id.sourceText, "field 'sourceText'", TextView.class);
        target.wrongNumText = Utils.findOptionalViewAsType(source, R.id.wrongNumText, "field 'wrongNumText'", TextView.class);
        target.rightNumText = Utils.findOptionalViewAsType(source, R.id.rightNumText, "field 'rightNumText'", TextView.class);
        // A plain lookup is used because no field is kept for this view; the listener is attached
        // only when the view exists.
        View backLayoutView = source.findViewById(R.id.backLayout);
        if (backLayoutView != null) {
            this.view7f090176 = backLayoutView;
            backLayoutView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Both click views call the same OnClick, which receives the clicked view and
                    // tells the two apart by it.
                    target.OnClick(p0);
                }
            });
        }
        View backBtnView = source.findViewById(R.id.backBtn);
        if (backBtnView != null) {
            this.view7f090173 = backBtnView;
            backBtnView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.OnClick(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        AnswerResultActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.headImg = null;
        target.name = null;
        target.sourceText = null;
        target.wrongNumText = null;
        target.rightNumText = null;

        // Removing the listener drops the view's reference to the activity, which the anonymous
        // listener holds.
        if (this.view7f090176 != null) {
            this.view7f090176.setOnClickListener(null);
            this.view7f090176 = null;
        }
        if (this.view7f090173 != null) {
            this.view7f090173.setOnClickListener(null);
            this.view7f090173 = null;
        }
    }
}
