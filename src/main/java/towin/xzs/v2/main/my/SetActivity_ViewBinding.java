/*
 * Wires SetActivity to its layout. The constructor stores three TextViews in the activity's fields
 * and attaches click listeners to nine rows, each of which forwards to SetActivity.OnClick with
 * the tapped view. Rows missing from the layout are skipped, so they get no listener and no field
 * here. Each row that gets a listener is kept in this binder so unbind can detach it. unbind must
 * be called once, after which the activity's view fields are null.
 */
package towin.xzs.v2.main.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class SetActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check in unbind relies on it.
     */
    private SetActivity target;

    /**
     * Kept only for unbind; each is null when its id is not in the layout.
     */
    private View viewShowUpdate;
    private View viewEdit;
    private View viewMessageSet;
    private View viewClearCache;
    private View viewShareLayout;
    private View viewAccountLayout;
    private View viewAboutXzs;
    private View viewXyLayout;
    private View viewYsLayout;

    /**
     * Looks up views in the window's decor view, which must already hold the content set by
     * setContentView.
     */
    public SetActivity_ViewBinding(SetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetActivity_ViewBinding(final SetActivity target, View source) {
        this.target = target;

        View view;
        // Optional lookups: a missing id leaves the field null, while a view of the wrong type
        // throws.
        target.cacheSize = Utils.findOptionalViewAsType(source,
                R.id.cacheSize, "field 'cacheSize'", TextView.class);
        target.versionText = Utils.findOptionalViewAsType(source,
                R.id.versionText, "field 'versionText'", TextView.class);
        // showUpdate is both a bound field and a click target, so one lookup feeds both the cast
        // and the listener.
        view = source.findViewById(R.id.showUpdate);
        target.showUpdate = Utils.castView(view, R.id.showUpdate, "field 'showUpdate'", TextView.class);
        if (view != null) {
            viewShowUpdate = view;
            // The debouncing listener ignores clicks that arrive before it re-enables itself;
            // SetActivity.OnClick adds its own 500 ms disable on top.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    // Every row routes to the same OnClick, which switches on the view id.
                    target.OnClick(clickedView);
                }
            });
        }
        view = source.findViewById(R.id.edit);
        if (view != null) {
            viewEdit = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.OnClick(clickedView);
                }
            });
        }
        view = source.findViewById(R.id.messageSet);
        if (view != null) {
            viewMessageSet = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.OnClick(clickedView);
                }
            });
        }
        view = source.findViewById(R.id.clearCache);
        if (view != null) {
            viewClearCache = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.OnClick(clickedView);
                }
            });
        }
        view = source.findViewById(R.id.shareLayout);
        if (view != null) {
            viewShareLayout = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.OnClick(clickedView);
                }
            });
        }
        view = source.findViewById(R.id.accountLayout);
        if (view != null) {
            viewAccountLayout = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.OnClick(clickedView);
                }
            });
        }
        view = source.findViewById(R.id.aboutXzs);
        if (view != null) {
            viewAboutXzs = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.OnClick(clickedView);
                }
            });
        }
        view = source.findViewById(R.id.xyLayout);
        if (view != null) {
            viewXyLayout = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.OnClick(clickedView);
                }
            });
        }
        view = source.findViewById(R.id.ysLayout);
        if (view != null) {
            viewYsLayout = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.OnClick(clickedView);
                }
            });
        }
    }

    @Override
    public void unbind() {
        SetActivity target = this.target;
        // A second call throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the three fields set above so the activity no longer points at the layout's
        // views.
        target.cacheSize = null;
        target.versionText = null;
        target.showUpdate = null;

        // Detaching listeners drops each view's reference to the activity captured by its
        // listener.
        if (viewShowUpdate != null) {
            viewShowUpdate.setOnClickListener(null);
            viewShowUpdate = null;
        }
        if (viewEdit != null) {
            viewEdit.setOnClickListener(null);
            viewEdit = null;
        }
        if (viewMessageSet != null) {
            viewMessageSet.setOnClickListener(null);
            viewMessageSet = null;
        }
        if (viewClearCache != null) {
            viewClearCache.setOnClickListener(null);
            viewClearCache = null;
        }
        if (viewShareLayout != null) {
            viewShareLayout.setOnClickListener(null);
            viewShareLayout = null;
        }
        if (viewAccountLayout != null) {
            viewAccountLayout.setOnClickListener(null);
            viewAccountLayout = null;
        }
        if (viewAboutXzs != null) {
            viewAboutXzs.setOnClickListener(null);
            viewAboutXzs = null;
        }
        if (viewXyLayout != null) {
            viewXyLayout.setOnClickListener(null);
            viewXyLayout = null;
        }
        if (viewYsLayout != null) {
            viewYsLayout.setOnClickListener(null);
            viewYsLayout = null;
        }
    }
}
