/*
 * Binds the download and cancle views of a DeleteDialog to its OnClick method and undoes that in
 * unbind(). The one-argument constructor searches the dialog's decor view. Each view is optional,
 * so a layout lacking one simply skips its listener.
 */
package towin.xzs.v2.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import towin.xzs.v2.R;

public class DeleteDialog_ViewBinding implements Unbinder {
    private DeleteDialog target;

    private View downloadView;
    private View cancleView;

    public DeleteDialog_ViewBinding(DeleteDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeleteDialog_ViewBinding(final DeleteDialog target, View source) {
        this.target = target;
        View download = source.findViewById(R.id.download);
        if (download != null) {
            downloadView = download;
            // ButterKnife's DebouncingOnClickListener ignores a click that comes too close after
            // another, then passes the view to target.OnClick.
            download.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.OnClick(v);
                }
            });
        }
        View cancle = source.findViewById(R.id.cancle);
        if (cancle != null) {
            cancleView = cancle;
            cancle.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.OnClick(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // Calling unbind twice throws. target is cleared first, then each listener is removed so
        // the views no longer reference the dialog.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        if (downloadView != null) {
            downloadView.setOnClickListener(null);
            downloadView = null;
        }
        if (cancleView != null) {
            cancleView.setOnClickListener(null);
            cancleView = null;
        }
    }
}
