/*
 * Binds the six sort-tab views of an ExhibitioUserDetialActivity.TabSortHolder and releases them
 * again; ButterKnife.bind on a holder reaches the constructor here. The constructor looks up each
 * id under source and stores the view in the matching holder field. unbind nulls the same six
 * fields. It works only once: it clears target first, so a second call finds it null and throws
 * IllegalStateException.
 */
package towin.xzs.v2.work_exhibitio;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class ExhibitioUserDetialActivity$TabSortHolder_ViewBinding implements Unbinder {
  private ExhibitioUserDetialActivity.TabSortHolder target;

  public ExhibitioUserDetialActivity$TabSortHolder_ViewBinding(
      ExhibitioUserDetialActivity.TabSortHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is absent under source or
    // the view is not of the given class. The inflated sort layout passed to TabSortHolder must
    // therefore hold all six ids with these types.
    target.i4us_txt1 = Utils.findRequiredViewAsType(source, R.id.i4us_txt1, "field 'i4us_txt1'", TextView.class);
    target.i4us_img1 = Utils.findRequiredViewAsType(source, R.id.i4us_img1, "field 'i4us_img1'", ImageView.class);
    target.i4us_tab1 = Utils.findRequiredViewAsType(source, R.id.i4us_tab1, "field 'i4us_tab1'", RelativeLayout.class);
    target.i4us_txt2 = Utils.findRequiredViewAsType(source, R.id.i4us_txt2, "field 'i4us_txt2'", TextView.class);
    target.i4us_img2 = Utils.findRequiredViewAsType(source, R.id.i4us_img2, "field 'i4us_img2'", ImageView.class);
    target.i4us_tab2 = Utils.findRequiredViewAsType(source, R.id.i4us_tab2, "field 'i4us_tab2'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExhibitioUserDetialActivity.TabSortHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.i4us_txt1 = null;
    target.i4us_img1 = null;
    target.i4us_tab1 = null;
    target.i4us_txt2 = null;
    target.i4us_img2 = null;
    target.i4us_tab2 = null;
  }
}
