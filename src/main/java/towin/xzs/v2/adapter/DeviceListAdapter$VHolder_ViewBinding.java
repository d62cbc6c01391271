/*
 * Binds a DeviceListAdapter.VHolder to its layout by filling the title and head fields. When a
 * sourceRoot view exists, debounced taps on it go to the holder's onClick. unbind clears those
 * fields and removes the click listener from the remembered root view, and calling it a second
 * time throws.
 */
package towin.xzs.v2.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import towin.xzs.v2.R;

public class DeviceListAdapter$VHolder_ViewBinding implements Unbinder {
  private DeviceListAdapter.VHolder target;

  private View sourceRootView;

  @UiThread
  public DeviceListAdapter$VHolder_ViewBinding(final DeviceListAdapter.VHolder target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.head = Utils.findOptionalViewAsType(source, R.id.head, "field 'head'", RoundedImageView.class);
    // A plain findViewById lets a layout without sourceRoot simply get no click handler, leaving
    // sourceRootView null.
    view = source.findViewById(R.id.sourceRoot);
    if (view != null) {
      sourceRootView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListAdapter.VHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.head = null;

    if (sourceRootView != null) {
      sourceRootView.setOnClickListener(null);
      sourceRootView = null;
    }
  }
}
