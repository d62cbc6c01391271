/*
 * Binds the activity's @BindView fields: each required view is looked up by id in the source view,
 * cast to its declared type, and stored on the activity, and unbind clears them all again. The
 * one-argument constructor uses the window's decor view as the source, so the layout must already
 * be set, as onCreate does before ButterKnife.bind.
 */
package towin.xzs.v2.match_intro;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.LetterIndexView;

public class MatcIntroStudentRegionActivity_ViewBinding implements Unbinder {
    private MatcIntroStudentRegionActivity target;

    public MatcIntroStudentRegionActivity_ViewBinding(MatcIntroStudentRegionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MatcIntroStudentRegionActivity_ViewBinding(MatcIntroStudentRegionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the quoted field when the id is absent
        // from the layout or has another view type.
        target.psa_back = Utils.findRequiredViewAsType(source, R.id.psa_back, "field 'psa_back'", ImageView.class);
        target.pae_location_body = Utils.findRequiredViewAsType(source, R.id.pae_location_body, "field 'pae_location_body'", RelativeLayout.class);
        target.pae_location = Utils.findRequiredViewAsType(source, R.id.pae_location, "field 'pae_location'", TextView.class);
        target.pae_list = Utils.findRequiredViewAsType(source, R.id.pae_list, "field 'pae_list'", RecyclerView.class);
        target.pae_letter = Utils.findRequiredViewAsType(source, R.id.pae_letter, "field 'pae_letter'", LetterIndexView.class);
        target.pae_pro = Utils.findRequiredViewAsType(source, R.id.pae_pro, "field 'pae_pro'", TextView.class);
        target.pae_city = Utils.findRequiredViewAsType(source, R.id.pae_city, "field 'pae_city'", TextView.class);
        target.pae_xian = Utils.findRequiredViewAsType(source, R.id.pae_xian, "field 'pae_xian'", TextView.class);
    }

    @Override
    public void unbind() {
        MatcIntroStudentRegionActivity target = this.target;
        // target is nulled on the first call, so a second unbind fails at once instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.psa_back = null;
        target.pae_location_body = null;
        target.pae_location = null;
        target.pae_list = null;
        target.pae_letter = null;
        target.pae_pro = null;
        target.pae_city = null;
        target.pae_xian = null;
    }
}
