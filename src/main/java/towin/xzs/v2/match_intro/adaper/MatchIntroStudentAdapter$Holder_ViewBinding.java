/*
 * Wires MatchIntroStudentAdapter.Holder to its row layout. The constructor looks up each view by
 * id inside the row's root view and stores it in the matching holder field, and unbind clears
 * those fields. The lookups are optional, so a view the layout lacks leaves its field null.
 */
package towin.xzs.v2.match_intro.adaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;

public class MatchIntroStudentAdapter$Holder_ViewBinding implements Unbinder {
    private MatchIntroStudentAdapter.Holder target;

    public MatchIntroStudentAdapter$Holder_ViewBinding(MatchIntroStudentAdapter.Holder target, View source) {
        // Kept so unbind can later clear the same holder.
        this.target = target;

        target.misi_body = Utils.findOptionalViewAsType(source, R.id.misi_body, "field 'misi_body'", LinearLayout.class);
        target.misi_header = Utils.findOptionalViewAsType(source, R.id.misi_header, "field 'misi_header'", CircleImageView.class);
        target.misi_edit = Utils.findOptionalViewAsType(source, R.id.misi_edit, "field 'misi_edit'", ImageView.class);
        target.misi_name = Utils.findOptionalViewAsType(source, R.id.misi_name, "field 'misi_name'", TextView.class);
        target.misi_grade = Utils.findOptionalViewAsType(source, R.id.misi_grade, "field 'misi_grade'", TextView.class);
        target.misi_school = Utils.findOptionalViewAsType(source, R.id.misi_school, "field 'misi_school'", TextView.class);
        target.misi_comit = Utils.findOptionalViewAsType(source, R.id.misi_comit, "field 'misi_comit'", TextView.class);
    }

    @Override
    public void unbind() {
        MatchIntroStudentAdapter.Holder target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.misi_body = null;
        target.misi_header = null;
        target.misi_edit = null;
        target.misi_name = null;
        target.misi_grade = null;
        target.misi_school = null;
        target.misi_comit = null;
    }
}
