/*
 * Connects a PlaySettingDialig to its inflated views. The constructor looks up the image, layout
 * and divider fields, then wires each of the five buttons to the dialog's OnClick through a
 * debouncing listener, keeping each button so it can be detached later. unbind clears the view
 * fields and listeners, and a second call throws because target is already null.
 */
package towin.xzs.v2.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import towin.xzs.v2.R;

public class PlaySettingDialig_ViewBinding implements Unbinder {
  private PlaySettingDialig target;

  /**
   * These five fields hold the wired buttons, in order cancel, speed, collect, circle share and
   * friend share, so unbind can remove each listener. A field stays null if its view is absent
   * from the layout.
   */
  private View view7f0901b4;

  private View view7f090199;

  private View view7f0908ea;

  private View view7f09091d;

  private View view7f09091e;

  @UiThread
  public PlaySettingDialig_ViewBinding(PlaySettingDialig target) {
    // The single-argument form searches the dialog's window decor view, so it only works after the
    // dialog's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaySettingDialig_ViewBinding(final PlaySettingDialig target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave the field null instead of failing when an id is missing, which
    // matches the @Optional click handler.
    target.scImg = Utils.findOptionalViewAsType(source, R.id.scImg, "field 'scImg'", ImageView.class);
    target.tpImg = Utils.findOptionalViewAsType(source, R.id.tpImg, "field 'tpImg'", ImageView.class);
    target.dp_top = Utils.findOptionalViewAsType(source, R.id.dp_top, "field 'dp_top'", AutoLinearLayout.class);
    // dp_line is declared as a plain View, so it is fetched without a type cast.
    target.dp_line = source.findViewById(R.id.dp_line);
    view = source.findViewById(R.id.cancelBtn);
    // This null check lets a layout without this button bind without error; no listener is kept in
    // that case.
    if (view != null) {
      view7f0901b4 = view;
      // Every button routes to the same target.OnClick, which switches on the view id to pick the
      // action.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.bsBtn);
    if (view != null) {
      view7f090199 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.scBtn);
    if (view != null) {
      view7f0908ea = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.shareToCircle);
    if (view != null) {
      view7f09091d = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.shareToFriend);
    if (view != null) {
      view7f09091e = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaySettingDialig target = this.target;
    // Guards against a second unbind. this.target is cleared right after, so any later call takes
    // this branch.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scImg = null;
    target.tpImg = null;
    target.dp_top = null;
    target.dp_line = null;

    // Removing the listeners means the button views no longer hold references back to the dialog.
    if (view7f0901b4 != null) {
      view7f0901b4.setOnClickListener(null);
      view7f0901b4 = null;
    }
    if (view7f090199 != null) {
      view7f090199.setOnClickListener(null);
      view7f090199 = null;
    }
    if (view7f0908ea != null) {
      view7f0908ea.setOnClickListener(null);
      view7f0908ea = null;
    }
    if (view7f09091d != null) {
      view7f09091d.setOnClickListener(null);
      view7f09091d = null;
    }
    if (view7f09091e != null) {
      view7f09091e.setOnClickListener(null);
      view7f09091e = null;
    }
  }
}
