/*
 * Connects the views of a notice row to NoticeListAdapter.VHolder and sends clicks on notice_root
 * to the holder's onClock. unbind releases both. Every lookup is optional, so a layout without one
 * of these ids leaves that field null instead of failing. unbind works only once, because target
 * is cleared before the fields are.
 */
package towin.xzs.v2.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import towin.xzs.v2.R;

public class NoticeListAdapter$VHolder_ViewBinding implements Unbinder {
    private NoticeListAdapter.VHolder target;

    private View noticeRootView;

    public NoticeListAdapter$VHolder_ViewBinding(final NoticeListAdapter.VHolder target, View source
    ) {
        this.target = target;

        target.head = Utils.findOptionalViewAsType(source, R.id.head, "field 'head'", RoundedImageView.class);
        target.nameText = Utils.findOptionalViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
        target.titleText = Utils.findOptionalViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        target.timeText = Utils.findOptionalViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
        target.right_bg = Utils.findOptionalViewAsType(source, R.id.right_bg, "field 'right_bg'", FrameLayout.class);
        View view;
        // The click listener is attached only when the layout has notice_root, which matches the
        // @Optional marker on onClock.
        view = source.findViewById(R.id.notice_root);
        if (view != null) {
            noticeRootView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClock(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        NoticeListAdapter.VHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.head = null;
        target.nameText = null;
        target.titleText = null;
        target.timeText = null;
        target.right_bg = null;

        // Clearing the listener breaks the view's reference to the holder through the anonymous
        // listener.
        if (noticeRootView != null) {
            noticeRootView.setOnClickListener(null);
            noticeRootView = null;
        }
    }
}
