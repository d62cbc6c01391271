/*
 * Fills the eleven view fields of a ranking row holder from the row's view and sets them back to
 * null on unbind. Each lookup uses findRequiredViewAsType, which fails when the id is absent from
 * the row layout or the view has another type, so the layout given to the adapter must contain
 * every id. The holder's constructor runs this binding through ButterKnife.bind, so the fields are
 * set before the adapter's convert reads them.
 */
package towin.xzs.v2.work_exhibitio;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;

public class ExhibitionSortListChild1Fragment$Adapter$Holder_ViewBinding implements Unbinder {
  private ExhibitionSortListChild1Fragment.Adapter.Holder target;

  public ExhibitionSortListChild1Fragment$Adapter$Holder_ViewBinding(ExhibitionSortListChild1Fragment.Adapter.Holder target,
      View source) {
    this.target = target;

    target.i4s_body = Utils.findRequiredViewAsType(source, R.id.i4s_body, "field 'i4s_body'", LinearLayout.class);
    target.i4s_position = Utils.findRequiredViewAsType(source, R.id.i4s_position, "field 'i4s_position'", TextView.class);
    // The avatar field is typed as the project's CircleImageView, so the view with this id must be
    // that class or a subclass of it.
    target.i4s_header = Utils.findRequiredViewAsType(source, R.id.i4s_header, "field 'i4s_header'", CircleImageView.class);
    target.i4s_right_txt = Utils.findRequiredViewAsType(source, R.id.i4s_right_txt, "field 'i4s_right_txt'", TextView.class);
    target.i4s_right = Utils.findRequiredViewAsType(source, R.id.i4s_right, "field 'i4s_right'", LinearLayout.class);
    target.i4s_name = Utils.findRequiredViewAsType(source, R.id.i4s_name, "field 'i4s_name'", TextView.class);
    target.i4s_lab1 = Utils.findRequiredViewAsType(source, R.id.i4s_lab1, "field 'i4s_lab1'", TextView.class);
    target.i4s_lab2 = Utils.findRequiredViewAsType(source, R.id.i4s_lab2, "field 'i4s_lab2'", TextView.class);
    target.i4s_lab3 = Utils.findRequiredViewAsType(source, R.id.i4s_lab3, "field 'i4s_lab3'", TextView.class);
    target.i4s_lab4 = Utils.findRequiredViewAsType(source, R.id.i4s_lab4, "field 'i4s_lab4'", TextView.class);
    target.i4s_lab5 = Utils.findRequiredViewAsType(source, R.id.i4s_lab5, "field 'i4s_lab5'", TextView.class);
  }

  @Override
  public void unbind() {
    ExhibitionSortListChild1Fragment.Adapter.Holder target = this.target;
    // Throws on a second call; the target reference is dropped first so this object no longer
    // holds the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.i4s_body = null;
    target.i4s_position = null;
    target.i4s_header = null;
    target.i4s_right_txt = null;
    target.i4s_right = null;
    target.i4s_name = null;
    target.i4s_lab1 = null;
    target.i4s_lab2 = null;
    target.i4s_lab3 = null;
    target.i4s_lab4 = null;
    target.i4s_lab5 = null;
  }
}
