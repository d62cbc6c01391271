/*
 * Wires the seven optional views of an ExUserListAdapter.Holder to their layout ids and later
 * clears them. The constructor looks up each id under the given root view and stores the result
 * straight into the holder's fields. unbind releases the same fields once.
 */
package towin.xzs.v2.work_exhibitio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class ExUserListAdapter$Holder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private ExUserListAdapter.Holder target;

    @UiThread
    public ExUserListAdapter$Holder_ViewBinding(ExUserListAdapter.Holder target, View source) {
        this.target = target;

        // This is an optional lookup: a layout without this id leaves the field null instead of
        // failing, which matches the @Nullable fields on Holder.
        target.iex4_img = Utils.findOptionalViewAsType(source, R.id.iex4_img, "field 'iex4_img'", ImageView.class);
        target.iex4_content = Utils.findOptionalViewAsType(source, R.id.iex4_content, "field 'iex4_content'", TextView.class);
        target.iex4_class = Utils.findOptionalViewAsType(source, R.id.iex4_class, "field 'iex4_class'", TextView.class);
        target.iex4_zan = Utils.findOptionalViewAsType(source, R.id.iex4_zan, "field 'iex4_zan'", ImageView.class);
        target.iex4_zan_txt = Utils.findOptionalViewAsType(source, R.id.iex4_zan_txt, "field 'iex4_zan_txt'", TextView.class);
        target.iex4_com = Utils.findOptionalViewAsType(source, R.id.iex4_com, "field 'iex4_com'", ImageView.class);
        target.iex4_com_txt = Utils.findOptionalViewAsType(source, R.id.iex4_com_txt, "field 'iex4_com_txt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExUserListAdapter.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target before the fields means any later unbind call hits the check above
        // and throws.
        this.target = null;

        target.iex4_img = null;
        target.iex4_content = null;
        target.iex4_class = null;
        target.iex4_zan = null;
        target.iex4_zan_txt = null;
        target.iex4_com = null;
        target.iex4_com_txt = null;
    }
}
