/*
 * Connects MatchDetailActivity's fields to views found under a root view and routes clicks on the
 * phone, people and back buttons to the activity's OnClick. Every lookup tolerates a missing view:
 * the field is left null, and a click listener is attached only when findViewById found the view.
 * unbind reverses the work, clearing the fields and listeners, and may run once.
 */
package towin.xzs.v2.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.webView.MyWebView;

public class MatchDetailActivity_ViewBinding implements Unbinder {
    private MatchDetailActivity target;

    /**
     * Clicked views are kept so unbind can detach their listeners.
     */
    private View phoneBtnView;
    private View peoBtnView;
    private View backBtnView;

    /**
     * Uses the activity window's decor view as the root for all lookups.
     */
    public MatchDetailActivity_ViewBinding(MatchDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MatchDetailActivity_ViewBinding(final MatchDetailActivity target, View source) {
        this.target = target;
        target.md_bottom = Utils.findOptionalViewAsType(source, R.id.md_bottom, "field 'md_bottom'", LinearLayout.class);
        View phoneBtn = source.findViewById(R.id.phoneBtn);
        target.phoneBtn = Utils.castView(phoneBtn, R.id.phoneBtn, "field 'phoneBtn'", LinearLayout.class);
        if (phoneBtn != null) {
            phoneBtnView = phoneBtn;
            // The debouncing listener drops a second click arriving before the first has been
            // handled.
            phoneBtn.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.OnClick(clickedView);
                }
            });
        }
        View peoBtn = source.findViewById(R.id.peoBtn);
        target.peoBtn = Utils.castView(peoBtn, R.id.peoBtn, "field 'peoBtn'", LinearLayout.class);
        if (peoBtn != null) {
            peoBtnView = peoBtn;
            peoBtn.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.OnClick(clickedView);
                }
            });
        }
        target.myWeb = Utils.findOptionalViewAsType(source, R.id.myWeb, "field 'myWeb'", MyWebView.class);
        View backBtn = source.findViewById(R.id.backBtn);
        target.backBtn = Utils.castView(backBtn, R.id.backBtn, "field 'backBtn'", ImageView.class);
        if (backBtn != null) {
            backBtnView = backBtn;
            backBtn.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.OnClick(clickedView);
                }
            });
        }
        target.progressbar = Utils.findOptionalViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        MatchDetailActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.md_bottom = null;
        target.phoneBtn = null;
        target.peoBtn = null;
        target.myWeb = null;
        target.backBtn = null;
        target.progressbar = null;

        // Each listener is removed only if it was attached during binding.
        if (phoneBtnView != null) {
            phoneBtnView.setOnClickListener(null);
            phoneBtnView = null;
        }
        if (peoBtnView != null) {
            peoBtnView.setOnClickListener(null);
            peoBtnView = null;
        }
        if (backBtnView != null) {
            backBtnView.setOnClickListener(null);
            backBtnView = null;
        }
    }
}
