/*
 * Binds the thirteen profile-header views of an ExhibitioUserDetialActivity.ViewHolder to the view
 * passed to its constructor, and releases them. ButterKnife.bind(this, view) in the ViewHolder
 * constructor leads here, so the holder's fields are all set before that constructor returns and
 * setInfo2View can use them. unbind nulls every field and sets target to null first. A second
 * unbind therefore fails with IllegalStateException rather than clearing anything twice.
 */
package towin.xzs.v2.work_exhibitio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class ExhibitioUserDetialActivity$ViewHolder_ViewBinding implements Unbinder {
  private ExhibitioUserDetialActivity.ViewHolder target;

  public ExhibitioUserDetialActivity$ViewHolder_ViewBinding(
      ExhibitioUserDetialActivity.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing under source or the view has
    // another type. The header layout inflated in intView must contain every id below, with
    // matching view classes.
    target.exu_bg = Utils.findRequiredViewAsType(source, R.id.exu_bg, "field 'exu_bg'", ImageView.class);
    target.exu_name = Utils.findRequiredViewAsType(source, R.id.exu_name, "field 'exu_name'", TextView.class);
    target.exu_sex = Utils.findRequiredViewAsType(source, R.id.exu_sex, "field 'exu_sex'", ImageView.class);
    target.exu_tags = Utils.findRequiredViewAsType(source, R.id.exu_tags, "field 'exu_tags'", LinearLayout.class);
    target.exu_lab1 = Utils.findRequiredViewAsType(source, R.id.exu_lab1, "field 'exu_lab1'", LinearLayout.class);
    target.exu_address = Utils.findRequiredViewAsType(source, R.id.exu_address, "field 'exu_address'", TextView.class);
    target.exu_intro = Utils.findRequiredViewAsType(source, R.id.exu_intro, "field 'exu_intro'", TextView.class);
    target.exu_liulan = Utils.findRequiredViewAsType(source, R.id.exu_liulan, "field 'exu_liulan'", TextView.class);
    target.exu_zuopin = Utils.findRequiredViewAsType(source, R.id.exu_zuopin, "field 'exu_zuopin'", TextView.class);
    target.exu_dianzan = Utils.findRequiredViewAsType(source, R.id.exu_dianzan, "field 'exu_dianzan'", TextView.class);
    target.exu_nbody = Utils.findRequiredViewAsType(source, R.id.exu_nbody, "field 'exu_nbody'", LinearLayout.class);
    target.exu_img = Utils.findRequiredViewAsType(source, R.id.exu_img, "field 'exu_img'", ImageView.class);
    target.exu_content_bd = Utils.findRequiredViewAsType(source, R.id.exu_content_bd, "field 'exu_content_bd'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExhibitioUserDetialActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the holder's fields drops its references to the header views. The holder object
    // itself stays usable, but its fields read null afterwards.
    this.target = null;

    target.exu_bg = null;
    target.exu_name = null;
    target.exu_sex = null;
    target.exu_tags = null;
    target.exu_lab1 = null;
    target.exu_address = null;
    target.exu_intro = null;
    target.exu_liulan = null;
    target.exu_zuopin = null;
    target.exu_dianzan = null;
    target.exu_nbody = null;
    target.exu_img = null;
    target.exu_content_bd = null;
  }
}
