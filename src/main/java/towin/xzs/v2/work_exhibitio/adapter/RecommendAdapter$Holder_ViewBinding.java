/*
 * Connects the avatar and name views of a RecommendAdapter.Holder to their layout ids, and unbind
 * later sets both fields back to null. The lookups are optional, so a missing id leaves its field
 * null.
 */
package towin.xzs.v2.work_exhibitio.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;

public class RecommendAdapter$Holder_ViewBinding implements Unbinder {
    private RecommendAdapter.Holder target;

    @UiThread
    public RecommendAdapter$Holder_ViewBinding(RecommendAdapter.Holder target, View source) {
        this.target = target;

        target.i4rec_img = Utils.findOptionalViewAsType(source, R.id.i4rec_img, "field 'i4rec_img'", CircleImageView.class);
        target.i4rec_txt = Utils.findOptionalViewAsType(source, R.id.i4rec_txt, "field 'i4rec_txt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendAdapter.Holder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.i4rec_img = null;
        target.i4rec_txt = null;
    }
}
