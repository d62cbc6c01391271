/*
 * Connects the activity's view fields to the views of its layout. The two-argument constructor
 * looks up each id under source and casts it to the field's type; a missing view or a view of the
 * wrong type fails with an error naming the field. The one-argument constructor uses the
 * activity's decor view as source. unbind sets every field back to null and drops the activity
 * reference.
 */
package towin.xzs.v2.my_works;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;

public class MyWorksMainEditActivity_ViewBinding implements Unbinder {
    private MyWorksMainEditActivity target;

    public MyWorksMainEditActivity_ViewBinding(MyWorksMainEditActivity target) {
        // The decor view holds the whole window, so every id in the content layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    public MyWorksMainEditActivity_ViewBinding(MyWorksMainEditActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.mwe_img = Utils.findRequiredViewAsType(source, R.id.mwe_img, "field 'mwe_img'", CircleImageView.class);
        target.mwe_img_body = Utils.findRequiredViewAsType(source, R.id.mwe_img_body, "field 'mwe_img_body'", RelativeLayout.class);
        target.mwe_name = Utils.findRequiredViewAsType(source, R.id.mwe_name, "field 'mwe_name'", TextView.class);
        target.mwe_name_body = Utils.findRequiredViewAsType(source, R.id.mwe_name_body, "field 'mwe_name_body'", RelativeLayout.class);
        target.mwe_sex = Utils.findRequiredViewAsType(source, R.id.mwe_sex, "field 'mwe_sex'", TextView.class);
        target.mwe_sex_body = Utils.findRequiredViewAsType(source, R.id.mwe_sex_body, "field 'mwe_sex_body'", RelativeLayout.class);
        target.mwe_www = Utils.findRequiredViewAsType(source, R.id.mwe_www, "field 'mwe_www'", TextView.class);
        target.mwe_www_home = Utils.findRequiredViewAsType(source, R.id.mwe_www_home, "field 'mwe_www_home'", TextView.class);
        target.mwe_www_body = Utils.findRequiredViewAsType(source, R.id.mwe_www_body, "field 'mwe_www_body'", RelativeLayout.class);
        target.mwe_qr = Utils.findRequiredViewAsType(source, R.id.mwe_qr, "field 'mwe_qr'", ImageView.class);
        target.mwe_qr_body = Utils.findRequiredViewAsType(source, R.id.mwe_qr_body, "field 'mwe_qr_body'", RelativeLayout.class);
        target.mwe_intro = Utils.findRequiredViewAsType(source, R.id.mwe_intro, "field 'mwe_intro'", TextView.class);
        target.mwe_intro_body = Utils.findRequiredViewAsType(source, R.id.mwe_intro_body, "field 'mwe_intro_body'", RelativeLayout.class);
        target.mwe_showsc = Utils.findRequiredViewAsType(source, R.id.mwe_showsc, "field 'mwe_showsc'", ToggleButton.class);
        target.mwe_showsc_body = Utils.findRequiredViewAsType(source, R.id.mwe_showsc_body, "field 'mwe_showsc_body'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MyWorksMainEditActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.mwe_img = null;
        target.mwe_img_body = null;
        target.mwe_name = null;
        target.mwe_name_body = null;
        target.mwe_sex = null;
        target.mwe_sex_body = null;
        target.mwe_www = null;
        target.mwe_www_home = null;
        target.mwe_www_body = null;
        target.mwe_qr = null;
        target.mwe_qr_body = null;
        target.mwe_intro = null;
        target.mwe_intro_body = null;
        target.mwe_showsc = null;
        target.mwe_showsc_body = null;
    }
}
