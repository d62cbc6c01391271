/*
 * Wires PayActivity's views and click handling to a layout and undoes both on unbind. The
 * constructor looks up six display views optionally, leaving a field null when its id is absent.
 * It then finds six clickable ids and, only for those present, keeps the view and routes its
 * clicks to PayActivity.OnClick. unbind nulls the activity's fields and uses the kept references
 * to detach every listener that was attached. payBtn is both a field and a click source, so it is
 * handled in both places.
 */
package towin.xzs.v2.course;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import towin.xzs.v2.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Each of these six fields holds a clickable view only if it was found, so unbind knows which
   * listeners to remove.
   */
  private View view7f090827;

  private View view7f0909c4;

  private View view7f0909c3;

  private View view7f090174;

  private View view7f090217;

  private View view7f090a55;

  /**
   * Uses the window's decor view as the search root, which covers the whole activity layout.
   */
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    target.titleText = Utils.findOptionalViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.contentText = Utils.findOptionalViewAsType(source, R.id.contentText, "field 'contentText'", TextView.class);
    target.oldPriceText = Utils.findOptionalViewAsType(source, R.id.oldPriceText, "field 'oldPriceText'", TextView.class);
    // The price id binds to priceText and original_price binds to original_priceText, so field and
    // id names differ here.
    target.priceText = Utils.findOptionalViewAsType(source, R.id.price, "field 'priceText'", TextView.class);
    target.original_priceText = Utils.findOptionalViewAsType(source, R.id.original_price, "field 'original_priceText'", TextView.class);
    target.defaultHead = Utils.findOptionalViewAsType(source, R.id.defaultHead, "field 'defaultHead'", RoundedImageView.class);
    View view;
    // payBtn is found with findViewById so one lookup both fills the field and receives the
    // listener; when it is absent the field is null and no listener is set.
    view = source.findViewById(R.id.payBtn);
    target.payBtn = Utils.castView(view, R.id.payBtn, "field 'payBtn'", TextView.class);
    if (view != null) {
      view7f090827 = view;
      // DebouncingOnClickListener filters repeated clicks that arrive in quick succession before
      // they reach OnClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    // The other five ids are click sources only. Each gets the same listener routing to OnClick,
    // which ignores every id except backFram.
    view = source.findViewById(R.id.tab_detail);
    if (view != null) {
      view7f0909c4 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.tab_book);
    if (view != null) {
      view7f0909c3 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.backFram);
    if (view != null) {
      view7f090174 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.collLayout);
    if (view != null) {
      view7f090217 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.twLayout);
    if (view != null) {
      view7f090a55 = view;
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
    PayActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.contentText = null;
    target.oldPriceText = null;
    target.priceText = null;
    target.original_priceText = null;
    target.defaultHead = null;
    target.payBtn = null;

    // Only listeners that were actually attached are removed; the null checks skip ids that were
    // missing from the layout.
    if (view7f090827 != null) {
      view7f090827.setOnClickListener(null);
      view7f090827 = null;
    }
    if (view7f0909c4 != null) {
      view7f0909c4.setOnClickListener(null);
      view7f0909c4 = null;
    }
    if (view7f0909c3 != null) {
      view7f0909c3.setOnClickListener(null);
      view7f0909c3 = null;
    }
    if (view7f090174 != null) {
      view7f090174.setOnClickListener(null);
      view7f090174 = null;
    }
    if (view7f090217 != null) {
      view7f090217.setOnClickListener(null);
      view7f090217 = null;
    }
    if (view7f090a55 != null) {
      view7f090a55.setOnClickListener(null);
      view7f090a55 = null;
    }
  }
}
