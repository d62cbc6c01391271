package towin.xzs.v2.main.message.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;

/**
 * Binds the holder's two fields. Both lookups are required, so a layout missing either id fails at
 * bind time instead of leaving null.
 */
public class KefuAdapter$ViewHolder_ViewBinding implements Unbinder {
    private KefuAdapter.ViewHolder target;

    public KefuAdapter$ViewHolder_ViewBinding(KefuAdapter.ViewHolder target, View source) {
        this.target = target;

        target.i4kf_img = Utils.findRequiredViewAsType(source, R.id.i4kf_img, "field 'i4kf_img'", CircleImageView.class);
        target.i4kf_number = Utils.findRequiredViewAsType(source, R.id.i4kf_number, "field 'i4kf_number'", TextView.class);
    }

    @Override
    public void unbind() {
        KefuAdapter.ViewHolder target = this.target;
        // Unbinding works only once. A second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.i4kf_img = null;
        target.i4kf_number = null;
    }
}
