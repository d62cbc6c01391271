/*
 * Copies twelve views from a row's root view into the matching fields of an
 * ExhibitioDetialActivity.ViewHolder, and unbind later sets those fields back to null. The
 * constructor does all the lookups at once, so the holder is fully filled as soon as it is built.
 * Each unbind can run only once per binding.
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
import towin.xzs.v2.View.CircleImageView;

public class ExhibitioDetialActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder's fields; it is set to null on the first unbind, and that
   * null is what the guard checks.
   */
  private ExhibitioDetialActivity.ViewHolder target;

  public ExhibitioDetialActivity$ViewHolder_ViewBinding(ExhibitioDetialActivity.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife fails here if the id is missing from the source view or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.i4exd_img = Utils.findRequiredViewAsType(source, R.id.i4exd_img, "field 'i4exd_img'", ImageView.class);
    target.i4exd_content = Utils.findRequiredViewAsType(source, R.id.i4exd_content, "field 'i4exd_content'", TextView.class);
    target.i4exd_class = Utils.findRequiredViewAsType(source, R.id.i4exd_class, "field 'i4exd_class'", TextView.class);
    target.i4exd_zan = Utils.findRequiredViewAsType(source, R.id.i4exd_zan, "field 'i4exd_zan'", ImageView.class);
    target.i4exd_zan_txt = Utils.findRequiredViewAsType(source, R.id.i4exd_zan_txt, "field 'i4exd_zan_txt'", TextView.class);
    target.i4exd_com = Utils.findRequiredViewAsType(source, R.id.i4exd_com, "field 'i4exd_com'", ImageView.class);
    target.i4exd_com_txt = Utils.findRequiredViewAsType(source, R.id.i4exd_com_txt, "field 'i4exd_com_txt'", TextView.class);
    target.i4exd_2user = Utils.findRequiredViewAsType(source, R.id.i4exd_2user, "field 'i4exd_2user'", RelativeLayout.class);
    target.i4exd_header = Utils.findRequiredViewAsType(source, R.id.i4exd_header, "field 'i4exd_header'", CircleImageView.class);
    target.i4exd_name = Utils.findRequiredViewAsType(source, R.id.i4exd_name, "field 'i4exd_name'", TextView.class);
    target.i4exd_tag = Utils.findRequiredViewAsType(source, R.id.i4exd_tag, "field 'i4exd_tag'", LinearLayout.class);
    target.i4exd_intro = Utils.findRequiredViewAsType(source, R.id.i4exd_intro, "field 'i4exd_intro'", TextView.class);
  }

  @Override
  public void unbind() {
    ExhibitioDetialActivity.ViewHolder target = this.target;
    // A second unbind call throws instead of doing nothing, because target was set to null the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.i4exd_img = null;
    target.i4exd_content = null;
    target.i4exd_class = null;
    target.i4exd_zan = null;
    target.i4exd_zan_txt = null;
    target.i4exd_com = null;
    target.i4exd_com_txt = null;
    target.i4exd_2user = null;
    target.i4exd_header = null;
    target.i4exd_name = null;
    target.i4exd_tag = null;
    target.i4exd_intro = null;
  }
}
