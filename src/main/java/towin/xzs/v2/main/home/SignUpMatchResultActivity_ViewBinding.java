/*
 * ButterKnife binding that routes taps on backHome and back to target.onClick and skips whichever
 * view the layout lacks. Both views share one DebouncingOnClickListener, so a tap that arrives
 * before the previous one is handled is dropped.
 */
package towin.xzs.v2.main.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import towin.xzs.v2.R;

/**
 * Binds SignUpMatchResultActivity's two clicks (backHome, back); unbind removes them.
 */
public class SignUpMatchResultActivity_ViewBinding implements Unbinder {
    private SignUpMatchResultActivity target;

    private View backHome;
    private View back;

    public SignUpMatchResultActivity_ViewBinding(SignUpMatchResultActivity target) {
        // The activity's decor view is the search root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SignUpMatchResultActivity_ViewBinding(final SignUpMatchResultActivity target, View source) {
        this.target = target;
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        };
        // @Optional: an absent view gets no listener.
        backHome = source.findViewById(R.id.backHome);
        if (backHome != null) backHome.setOnClickListener(click);
        back = source.findViewById(R.id.back);
        if (back != null) back.setOnClickListener(click);
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        if (backHome != null) backHome.setOnClickListener(null);
        if (back != null) back.setOnClickListener(null);
        backHome = null;
        back = null;
    }
}
