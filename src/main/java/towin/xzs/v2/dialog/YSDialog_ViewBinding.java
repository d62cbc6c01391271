/*
 * Connects YSDialog's views and button clicks. The constructor finds message, message1, sure and
 * cancel under a root view and sends both button clicks to YSDialog.OnClick through debouncing
 * listeners. unbind releases all of these exactly once.
 */
package towin.xzs.v2.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class YSDialog_ViewBinding implements Unbinder {
    private YSDialog target;

    private View sureView;
    private View cancelView;


    public YSDialog_ViewBinding(YSDialog target) {
        // The dialog's decor view is the root here, so this should run after setContentView;
        // otherwise the lookups find nothing.
        this(target, target.getWindow().getDecorView());
    }

    public YSDialog_ViewBinding(final YSDialog target, View source) {
        this.target = target;
        // The lookup is optional: a missing id leaves the field null instead of throwing.
        target.message = Utils.findOptionalViewAsType(source, R.id.message, "field 'message'", TextView.class);
        target.message1 = Utils.findOptionalViewAsType(source, R.id.message1, "field 'message1'", TextView.class);
        View sure = source.findViewById(R.id.sure);
        if (sure != null) {
            // This view is kept so that unbind can remove its listener later.
            sureView = sure;

            sure.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.OnClick(v);
                }
            });
        }

        View cancel = source.findViewById(R.id.cancel);
        if (cancel != null) {
            cancelView = cancel;

            cancel.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.OnClick(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        YSDialog target = this.target;
        // target is cleared just below, so any later call to unbind fails this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.message = null;
        target.message1 = null;

        if (sureView != null) {
            sureView.setOnClickListener(null);
            sureView = null;
        }
        if (cancelView != null) {
            cancelView.setOnClickListener(null);
            cancelView = null;
        }
    }
}
