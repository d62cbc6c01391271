/*
 * Fills the view fields of a RankingDialig from its inflated layout and wires the sign-up button
 * to the dialog's OnClick through a debouncing listener. The lookups are optional, so a missing id
 * leaves its field null rather than failing. unbind nulls every field, removes the listener, and
 * throws if called again.
 */
package towin.xzs.v2.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import towin.xzs.v2.R;

public class RankingDialig_ViewBinding implements Unbinder {
  private RankingDialig target;

  private View view7f090936;

  @UiThread
  public RankingDialig_ViewBinding(RankingDialig target) {
    // Searches the dialog's window decor view, which holds the content only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingDialig_ViewBinding(final RankingDialig target, View source) {
    this.target = target;

    View view;
    // Each optional lookup casts the found view to the given class; the field name string
    // identifies the field if the cast fails.
    target.recycleList = Utils.findOptionalViewAsType(source, R.id.recycleList, "field 'recycleList'", RecyclerView.class);
    target.numText = Utils.findOptionalViewAsType(source, R.id.numText, "field 'numText'", TextView.class);
    target.head = Utils.findOptionalViewAsType(source, R.id.head, "field 'head'", RoundedImageView.class);
    target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.source = Utils.findOptionalViewAsType(source, R.id.source, "field 'source'", TextView.class);
    target.time = Utils.findOptionalViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.eventNameText = Utils.findOptionalViewAsType(source, R.id.eventNameText, "field 'eventNameText'", TextView.class);
    target.signText = Utils.findOptionalViewAsType(source, R.id.signText, "field 'signText'", TextView.class);
    target.signIcon = Utils.findOptionalViewAsType(source, R.id.signIcon, "field 'signIcon'", ImageView.class);
    target.noSignIcon = Utils.findOptionalViewAsType(source, R.id.noSignIcon, "field 'noSignIcon'", ImageView.class);
    target.myRankingRoot = Utils.findOptionalViewAsType(source, R.id.myRankingRoot, "field 'myRankingRoot'", AutoFrameLayout.class);
    // signUpBtn is both a field and a click source, so one lookup serves the cast and the
    // listener.
    view = source.findViewById(R.id.signUpBtn);
    // castView passes a null view through, leaving signUpBtn null when the layout lacks it.
    target.signUpBtn = Utils.castView(view, R.id.signUpBtn, "field 'signUpBtn'", AutoLinearLayout.class);
    // The listener is attached only when the button exists, and the stored field is what unbind
    // later detaches.
    if (view != null) {
      view7f090936 = view;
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
    RankingDialig target = this.target;
    // A repeated unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to its views once it is unbound.
    target.recycleList = null;
    target.numText = null;
    target.head = null;
    target.name = null;
    target.source = null;
    target.time = null;
    target.eventNameText = null;
    target.signText = null;
    target.signIcon = null;
    target.noSignIcon = null;
    target.myRankingRoot = null;
    target.signUpBtn = null;

    if (view7f090936 != null) {
      view7f090936.setOnClickListener(null);
      view7f090936 = null;
    }
  }
}
