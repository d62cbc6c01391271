/*
 * Connects CertDetailActivity's view fields and click handler to the views under a root view. The
 * five display fields are looked up as optional and may stay null, and each of the four clickable
 * views that exists forwards its clicks to target.OnClick. The clickable views are kept only so
 * that unbind can remove their listeners and clear the fields, after which this binding cannot be
 * used again.
 */
package towin.xzs.v2.cert;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import towin.xzs.v2.R;

public class CertDetailActivity_ViewBinding implements Unbinder {
  private CertDetailActivity target;

  /**
   * Each is held only for unbind and stays null when its id is absent from the layout.
   */
  private View backView;
  private View shareWxView;
  private View shareWxFriendView;
  private View downLoadView;

  /**
   * Searches from the window's decor view, so ids anywhere in the activity's content are found.
   */
  public CertDetailActivity_ViewBinding(CertDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertDetailActivity_ViewBinding(final CertDetailActivity target, View source) {
    this.target = target;

    View view;
    // An optional lookup returns null for a missing id instead of failing, but still checks that
    // the view has the expected type.
    target.certImg = Utils.findOptionalViewAsType(source, R.id.certImg, "field 'certImg'", ImageView.class);
    target.headView = Utils.findOptionalViewAsType(source, R.id.headView, "field 'headView'", ImageView.class);
    target.nameText = Utils.findOptionalViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.loadingView = Utils.findOptionalViewAsType(source, R.id.loadingView, "field 'loadingView'", AVLoadingIndicatorView.class);
    target.loadingLayout = Utils.findOptionalViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", FrameLayout.class);
    view = source.findViewById(R.id.back);
    if (view != null) {
      backView = view;
      // The debouncing listener ignores further clicks until the main thread has handled the
      // first, so a quick double tap sends only one call to OnClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.shareWx);
    if (view != null) {
      shareWxView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.shareWxFriend);
    if (view != null) {
      shareWxFriendView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.downLoad);
    if (view != null) {
      downLoadView = view;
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
    CertDetailActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners stops the views and the anonymous listeners, which capture
    // target, from keeping the activity alive.
    target.certImg = null;
    target.headView = null;
    target.nameText = null;
    target.loadingView = null;
    target.loadingLayout = null;

    if (backView != null) {
      backView.setOnClickListener(null);
      backView = null;
    }
    if (shareWxView != null) {
      shareWxView.setOnClickListener(null);
      shareWxView = null;
    }
    if (shareWxFriendView != null) {
      shareWxFriendView.setOnClickListener(null);
      shareWxFriendView = null;
    }
    if (downLoadView != null) {
      downLoadView.setOnClickListener(null);
      downLoadView = null;
    }
  }
}
