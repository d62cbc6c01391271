/*
 * Connects NoticeListActivity's annotated fields and its back-button handler to views found under
 * a source view, and undoes that in unbind. The one-argument constructor uses the activity
 * window's decor view as that source.
 */
package towin.xzs.v2.main.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class NoticeListActivity_ViewBinding implements Unbinder {
    private NoticeListActivity target;

    private View view7f090172;

    public NoticeListActivity_ViewBinding(NoticeListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NoticeListActivity_ViewBinding(final NoticeListActivity target, View source) {
        this.target = target;

        // Optional lookups leave a field null when the id is absent instead of failing.
        target.noticeList = Utils.findOptionalViewAsType(source, R.id.noticeList, "field 'noticeList'", RecyclerView.class);
        target.numText = Utils.findOptionalViewAsType(source, R.id.numText, "field 'numText'", TextView.class);
        View view;
        // The back view is kept only when found, so unbind clears its listener only in that case;
        // clicks are debounced before reaching OnClick.
        view = source.findViewById(R.id.back);
        if (view != null) {
            view7f090172 = view;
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
        NoticeListActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noticeList = null;
        target.numText = null;

        if (view7f090172 != null) {
            view7f090172.setOnClickListener(null);
            view7f090172 = null;
        }
    }
}
