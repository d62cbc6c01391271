/*
 * Connects the single name TextView of a message row to MessageListAdapter.VHolder. The lookup is
 * required, so a layout without R.id.name fails at bind time. unbind clears the field, and a
 * second unbind throws because target is already null.
 */
package towin.xzs.v2.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class MessageListAdapter$VHolder_ViewBinding implements Unbinder {
    private MessageListAdapter.VHolder target;

    @UiThread
    public MessageListAdapter$VHolder_ViewBinding(MessageListAdapter.VHolder target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageListAdapter.VHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
    }
}
