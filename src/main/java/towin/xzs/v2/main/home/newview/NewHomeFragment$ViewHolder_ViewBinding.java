/*
 * Binds and releases the seven view fields of NewHomeFragment.ViewHolder. The constructor looks up
 * each view by id inside the source view and casts it to the field's type, leaving the field null
 * when that id is absent. unbind clears every field and the stored target. It may be called only
 * once, because a second call finds the target already null and throws.
 */
package towin.xzs.v2.main.home.newview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.View.ScrollTextView;

public class NewHomeFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the same holder. It is null once unbind has run.
   */
  private NewHomeFragment.ViewHolder target;

  public NewHomeFragment$ViewHolder_ViewBinding(NewHomeFragment.ViewHolder target, View source) {
    this.target = target;

    // The quoted name appears in ButterKnife's error message when the view found under this id has
    // a different type than the field.
    target.fnh_root = Utils.findOptionalViewAsType(source, R.id.fnh_root, "field 'fnh_root'", LinearLayout.class);
    target.fnh_hlist = Utils.findOptionalViewAsType(source, R.id.fnh_hlist, "field 'fnh_hlist'", RecyclerView.class);
    target.head = Utils.findOptionalViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.swipe_target = Utils.findOptionalViewAsType(source, R.id.swipe_target, "field 'swipe_target'", ViewPager.class);
    target.fnh_going_body = Utils.findOptionalViewAsType(source, R.id.fnh_going_body, "field 'fnh_going_body'", RelativeLayout.class);
    target.gb_title = Utils.findOptionalViewAsType(source, R.id.gb_title, "field 'gb_title'", ScrollTextView.class);
    target.gb_img = Utils.findOptionalViewAsType(source, R.id.gb_img, "field 'gb_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewHomeFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fnh_root = null;
    target.fnh_hlist = null;
    target.head = null;
    target.swipe_target = null;
    target.fnh_going_body = null;
    target.gb_title = null;
    target.gb_img = null;
  }
}
