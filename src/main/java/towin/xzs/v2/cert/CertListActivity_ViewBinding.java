/*
 * Binds CertListActivity's three view fields and sends clicks on the name, back and backBtn views
 * to target.OnClick, keeping each clickable view it finds so unbind can detach its listener. The
 * list and placeholder are optional lookups that may stay null, and unbind clears every field and
 * listener and throws if called a second time.
 */
package towin.xzs.v2.cert;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class CertListActivity_ViewBinding implements Unbinder {
  private CertListActivity target;

  private View nameTextView;
  private View backView;
  private View backBtnView;

  public CertListActivity_ViewBinding(CertListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertListActivity_ViewBinding(final CertListActivity target, View source) {
    this.target = target;

    View view;
    // nameText is both a field and a click source, so one lookup serves the cast and the listener,
    // and the listener is attached only when the view exists.
    view = source.findViewById(R.id.nameText);
    target.nameText = Utils.castView(view, R.id.nameText, "field 'nameText'", TextView.class);
    if (view != null) {
      nameTextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    target.certList = Utils.findOptionalViewAsType(source, R.id.certList, "field 'certList'", RecyclerView.class);
    target.noCertImg = Utils.findOptionalViewAsType(source, R.id.noCertImg, "field 'noCertImg'", LinearLayout.class);
    view = source.findViewById(R.id.back);
    if (view != null) {
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.backBtn);
    if (view != null) {
      backBtnView = view;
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
    CertListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners stops the views from holding the activity through the
    // listeners that capture target.
    target.nameText = null;
    target.certList = null;
    target.noCertImg = null;

    if (nameTextView != null) {
      nameTextView.setOnClickListener(null);
      nameTextView = null;
    }
    if (backView != null) {
      backView.setOnClickListener(null);
      backView = null;
    }
    if (backBtnView != null) {
      backBtnView.setOnClickListener(null);
      backBtnView = null;
    }
  }
}
