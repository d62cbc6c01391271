/*
 * Binds one ranking-row holder to the six views of its row. The constructor looks up each view by
 * id inside the row view, checks its type and stores it in the holder's field. unbind later sets
 * those fields back to null.
 */
package towin.xzs.v2.work_exhibitio;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;

public class ExhibitionSortListChild2Fragment$Adapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is null once unbind has run, and unbind uses that null to
   * detect a second call.
   */
  private ExhibitionSortListChild2Fragment.Adapter.Holder target;

  public ExhibitionSortListChild2Fragment$Adapter$Holder_ViewBinding(ExhibitionSortListChild2Fragment.Adapter.Holder target,
      View source) {
    this.target = target;

    target.i4s_body = Utils.findRequiredViewAsType(source, R.id.i4s_body, "field 'i4s_body'", LinearLayout.class);
    target.i4s_position = Utils.findRequiredViewAsType(source, R.id.i4s_position, "field 'i4s_position'", TextView.class);
    target.i4s_header = Utils.findRequiredViewAsType(source, R.id.i4s_header, "field 'i4s_header'", CircleImageView.class);
    target.i4s_name = Utils.findRequiredViewAsType(source, R.id.i4s_name, "field 'i4s_name'", TextView.class);
    target.i4s_lab1 = Utils.findRequiredViewAsType(source, R.id.i4s_lab1, "field 'i4s_lab1'", TextView.class);
    target.i4s_lab2 = Utils.findRequiredViewAsType(source, R.id.i4s_lab2, "field 'i4s_lab2'", TextView.class);
  }

  @Override
  public void unbind() {
    ExhibitionSortListChild2Fragment.Adapter.Holder target = this.target;
    // Unbinding twice is a caller error. The second call finds target already cleared and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.i4s_body = null;
    target.i4s_position = null;
    target.i4s_header = null;
    target.i4s_name = null;
    target.i4s_lab1 = null;
    target.i4s_lab2 = null;
  }
}
