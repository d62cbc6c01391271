/*
 * Connects MatchListActivity's bound fields and its click handler to the views of a layout, and
 * undoes that in unbind. The constructor looks up each id in source, which is the activity's decor
 * view by default, and assigns certList, noCertImg, titleText, phoneBtn and peoBtn. It gives
 * phoneBtn, peoBtn, back and nameText a click listener that calls target.OnClick. An id missing
 * from the layout leaves its field null and gets no listener.
 */
package towin.xzs.v2.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class MatchListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null here means the bindings have already been cleared.
     */
    private MatchListActivity target;

    /**
     * Views that were given a click listener, kept so unbind can remove it. Each stays null when
     * its id was not found.
     */
    private View view2131298351;
    private View view2131298346;
    private View view2131296626;
    private View view2131298179;

    public MatchListActivity_ViewBinding(MatchListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MatchListActivity_ViewBinding(final MatchListActivity target, View source) {
        this.target = target;

        View view;
        // These three lookups accept a missing view, leaving the field null.
        target.certList = Utils.findOptionalViewAsType(source, R.id.certList, "field 'certList'", ListView.class);
        target.noCertImg = Utils.findOptionalViewAsType(source, R.id.noCertImg, "field 'noCertImg'", ImageView.class);
        target.titleText = Utils.findOptionalViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
        view = source.findViewById(R.id.phoneBtn);
        target.phoneBtn = Utils.castView(view, R.id.phoneBtn, "field 'phoneBtn'", LinearLayout.class);
        if (view != null) {
            view2131298351 = view;
            // The debouncing listener drops a click that follows another too quickly, so one tap
            // does not open two screens.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.OnClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.peoBtn);
        target.peoBtn = Utils.castView(view, R.id.peoBtn, "field 'peoBtn'", LinearLayout.class);
        if (view != null) {
            view2131298346 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.OnClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.back);
        if (view != null) {
            view2131296626 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.OnClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.nameText);
        if (view != null) {
            view2131298179 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.OnClick(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        MatchListActivity target = this.target;
        // A second call throws IllegalStateException instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.certList = null;
        target.noCertImg = null;
        target.titleText = null;
        target.phoneBtn = null;
        target.peoBtn = null;

        // Listeners are removed so the views stop calling into the released activity.
        if (view2131298351 != null) {
            view2131298351.setOnClickListener(null);
            view2131298351 = null;
        }
        if (view2131298346 != null) {
            view2131298346.setOnClickListener(null);
            view2131298346 = null;
        }
        if (view2131296626 != null) {
            view2131296626.setOnClickListener(null);
            view2131296626 = null;
        }
        if (view2131298179 != null) {
            view2131298179.setOnClickListener(null);
            view2131298179 = null;
        }
    }
}
