/*
 * Binds SignUpV2ResultActivity to the views under a root. Optional lookups fill the activity's
 * annotated fields, and the check button, home button and back layout each get a debouncing
 * listener that forwards to OnClick. References to those three clickable views are kept here so
 * unbind can detach their listeners after clearing the activity's fields. Calling unbind a second
 * time throws.
 */
package towin.xzs.v2.signup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import towin.xzs.v2.R;

public class SignUpV2ResultActivity_ViewBinding implements Unbinder {
  private SignUpV2ResultActivity target;

  /**
   * Each of the three saved views is set only when its id is found, and unbind detaches listeners
   * only through the non-null ones.
   */
  private View view7f09019c;

  private View view7f09019d;

  private View view7f090176;

  public SignUpV2ResultActivity_ViewBinding(SignUpV2ResultActivity target) {
    // Searches from the decor view, so the content layout must be set before binding, as onCreate
    // does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public SignUpV2ResultActivity_ViewBinding(final SignUpV2ResultActivity target, View source) {
    this.target = target;

    View view;
    target.myHead = Utils.findOptionalViewAsType(source, R.id.myHead, "field 'myHead'", RoundedImageView.class);
    target.signContent = Utils.findOptionalViewAsType(source, R.id.signContent, "field 'signContent'", TextView.class);
    // Found directly so one instance serves both the field and the listener. If the id is missing,
    // castView leaves the field null and no listener is attached.
    view = source.findViewById(R.id.btnCheck);
    target.btnCheck = Utils.castView(view, R.id.btnCheck, "field 'btnCheck'", TextView.class);
    if (view != null) {
      view7f09019c = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    target.titleText = Utils.findOptionalViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.spr_body = Utils.findOptionalViewAsType(source, R.id.spr_body, "field 'spr_body'", AutoFrameLayout.class);
    target.spr_bg = Utils.findOptionalViewAsType(source, R.id.spr_bg, "field 'spr_bg'", AutoLinearLayout.class);
    target.icon_img = Utils.findOptionalViewAsType(source, R.id.icon_img, "field 'icon_img'", ImageView.class);
    view = source.findViewById(R.id.btnHome);
    target.btnHome = Utils.castView(view, R.id.btnHome, "field 'btnHome'", TextView.class);
    if (view != null) {
      view7f09019d = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    // backLayout has no field on the activity, so this saved reference is the only way to detach
    // its listener later.
    view = source.findViewById(R.id.backLayout);
    if (view != null) {
      view7f090176 = view;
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
    SignUpV2ResultActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myHead = null;
    target.signContent = null;
    target.btnCheck = null;
    target.titleText = null;
    target.spr_body = null;
    target.spr_bg = null;
    target.icon_img = null;
    target.btnHome = null;

    // Listeners are detached through the saved views because the matching fields were nulled just
    // above.
    if (view7f09019c != null) {
      view7f09019c.setOnClickListener(null);
      view7f09019c = null;
    }
    if (view7f09019d != null) {
      view7f09019d.setOnClickListener(null);
      view7f09019d = null;
    }
    if (view7f090176 != null) {
      view7f090176.setOnClickListener(null);
      view7f090176 = null;
    }
  }
}
