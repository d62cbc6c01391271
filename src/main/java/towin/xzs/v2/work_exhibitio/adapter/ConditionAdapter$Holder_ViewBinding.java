/*
 * Wires the four views of a ConditionAdapter section row into its Holder and releases them. The
 * constructor fills the title, the arrow, the clickable header strip and the option grid from the
 * row view, leaving a field null if its id is missing. unbind drops the holder reference first and
 * then clears each field.
 */
package towin.xzs.v2.work_exhibitio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.NoScrollGridView;

public class ConditionAdapter$Holder_ViewBinding implements Unbinder {
  private ConditionAdapter.Holder target;

  public ConditionAdapter$Holder_ViewBinding(ConditionAdapter.Holder target, View source) {
    this.target = target;

    // All lookups are optional, so a layout without one of these ids leaves that field null rather
    // than failing here.
    target.i4exc_title = Utils.findOptionalViewAsType(source, R.id.i4exc_title, "field 'i4exc_title'", TextView.class);
    target.i4exc_arrow = Utils.findOptionalViewAsType(source, R.id.i4exc_arrow, "field 'i4exc_arrow'", ImageView.class);
    target.i4exc_top = Utils.findOptionalViewAsType(source, R.id.i4exc_top, "field 'i4exc_top'", RelativeLayout.class);
    target.i4exc_grid = Utils.findOptionalViewAsType(source, R.id.i4exc_grid, "field 'i4exc_grid'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    ConditionAdapter.Holder target = this.target;
    // Guards against unbinding twice; the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.i4exc_title = null;
    target.i4exc_arrow = null;
    target.i4exc_top = null;
    target.i4exc_grid = null;
  }
}
