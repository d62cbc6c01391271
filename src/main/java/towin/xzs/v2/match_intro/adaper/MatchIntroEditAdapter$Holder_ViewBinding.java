/*
 * Wires MatchIntroEditAdapter.Holder to its row layout. The constructor looks up each view by id
 * inside the row's root view and stores it in the matching holder field, and unbind clears those
 * fields again. The lookups are optional, so a view absent from the layout leaves its field null
 * instead of failing.
 */
package towin.xzs.v2.match_intro.adaper;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.NoScrollGridView;

public class MatchIntroEditAdapter$Holder_ViewBinding implements Unbinder {
    private MatchIntroEditAdapter.Holder target;

    public MatchIntroEditAdapter$Holder_ViewBinding(MatchIntroEditAdapter.Holder target, View source) {
        // Kept so unbind can later clear the same holder.
        this.target = target;

        target.miui_top = Utils.findOptionalViewAsType(source, R.id.miui_top, "field 'miui_top'", RelativeLayout.class);
        target.miui_arrow = Utils.findOptionalViewAsType(source, R.id.miui_arrow, "field 'miui_arrow'", ImageView.class);
        target.miui_imgsize = Utils.findOptionalViewAsType(source, R.id.miui_imgsize, "field 'miui_imgsize'", TextView.class);
        target.miui_title = Utils.findOptionalViewAsType(source, R.id.miui_title, "field 'miui_title'", TextView.class);
        target.miui_content = Utils.findOptionalViewAsType(source, R.id.miui_content, "field 'miui_content'", TextView.class);
        target.miui_edit = Utils.findOptionalViewAsType(source, R.id.miui_edit, "field 'miui_edit'", EditText.class);
        target.miui_compute = Utils.findOptionalViewAsType(source, R.id.miui_compute, "field 'miui_compute'", TextView.class);
        target.miui_grid = Utils.findOptionalViewAsType(source, R.id.miui_grid, "field 'miui_grid'", NoScrollGridView.class);
        target.miui_edit_body = Utils.findOptionalViewAsType(source, R.id.miui_edit_body, "field 'miui_edit_body'", LinearLayout.class);
        target.mtc_body = Utils.findOptionalViewAsType(source, R.id.mtc_body, "field 'mtc_body'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MatchIntroEditAdapter.Holder target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.miui_top = null;
        target.miui_arrow = null;
        target.miui_imgsize = null;
        target.miui_title = null;
        target.miui_content = null;
        target.miui_edit = null;
        target.miui_compute = null;
        target.miui_grid = null;
        target.miui_edit_body = null;
        target.mtc_body = null;
    }
}
