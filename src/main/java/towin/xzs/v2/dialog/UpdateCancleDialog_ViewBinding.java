/*
 * Wires UpdateCancleDialog to its layout. It finds cancle, download and line by id, stores them in
 * the dialog's fields, and routes clicks on the two text views to the dialog's OnClick through
 * DebouncingOnClickListener. Each view is optional, so a missing id leaves the field null and
 * attaches no listener. unbind clears the fields and detaches the listeners it attached.
 */
package towin.xzs.v2.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class UpdateCancleDialog_ViewBinding implements Unbinder {
  private UpdateCancleDialog target;

  private View view2131296969;

  private View view2131296697;

  public UpdateCancleDialog_ViewBinding(UpdateCancleDialog target) {
    // The one-argument form searches the dialog window's decor view, so it only finds views once
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateCancleDialog_ViewBinding(final UpdateCancleDialog target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.cancle);
    target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", TextView.class);
    if (view != null) {
      // The view is kept so unbind can remove its listener.
      view2131296697 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.download);
    target.download = Utils.castView(view, R.id.download, "field 'download'", TextView.class);
    if (view != null) {
      view2131296969 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    target.line = source.findViewById(R.id.line);
  }

  @Override
  public void unbind() {
    UpdateCancleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancle = null;
    target.download = null;
    target.line = null;

    if (view2131296697 != null) {
      view2131296697.setOnClickListener(null);
      view2131296697 = null;
    }
    if (view2131296969 != null) {
      view2131296969.setOnClickListener(null);
      view2131296969 = null;
    }
  }
}
