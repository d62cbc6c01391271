/*
 * Connects one system-message row's views to a MatchSysAdapter.VHolder and sends clicks on the row
 * root to the holder's onClick. unbind reverses this. Every view lookup is optional, so a layout
 * without one of these ids leaves that holder field null instead of failing. unbind works once per
 * binding, because it clears target before anything else.
 */
package towin.xzs.v2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import towin.xzs.v2.R;

public class MatchSysAdapter$VHolder_ViewBinding implements Unbinder {
    private MatchSysAdapter.VHolder target;

    private View systemRootView;

    public MatchSysAdapter$VHolder_ViewBinding(final MatchSysAdapter.VHolder target, View source) {
        this.target = target;

        target.content = Utils.findOptionalViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.head = Utils.findOptionalViewAsType(source, R.id.head, "field 'head'", RoundedImageView.class);
        target.date = Utils.findOptionalViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.stateText = Utils.findOptionalViewAsType(source, R.id.stateText, "field 'stateText'", TextView.class);
        target.arrowImg = Utils.findOptionalViewAsType(source, R.id.arrowImg, "field 'arrowImg'", ImageView.class);
        target.image = Utils.findOptionalViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        View view;
        // The click listener is attached only when the layout has a systemRoot view, which matches
        // the @Optional marker on the holder's click method.
        view = source.findViewById(R.id.systemRoot);
        if (view != null) {
            systemRootView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        MatchSysAdapter.VHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.head = null;
        target.date = null;
        target.stateText = null;
        target.arrowImg = null;
        target.image = null;

        // Removing the listener drops the anonymous class's reference to the holder, so the view
        // no longer keeps the holder reachable.
        if (systemRootView != null) {
            systemRootView.setOnClickListener(null);
            systemRootView = null;
        }
    }
}
