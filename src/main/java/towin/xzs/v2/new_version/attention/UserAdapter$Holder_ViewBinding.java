/*
 * Binds the avatar, nickname and follow-button views of a UserAdapter.Holder from a row view by
 * id, and sets them back to null on unbind.
 */
package towin.xzs.v2.new_version.attention;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;

public class UserAdapter$Holder_ViewBinding implements Unbinder {
  private UserAdapter.Holder target;

  public UserAdapter$Holder_ViewBinding(UserAdapter.Holder target, View source) {
    this.target = target;

    // Optional lookups leave a field null when its id is absent from the row instead of throwing.
    target.ina_header = Utils.findOptionalViewAsType(source, R.id.ina_header, "field 'ina_header'", CircleImageView.class);
    target.ina_name = Utils.findOptionalViewAsType(source, R.id.ina_name, "field 'ina_name'", TextView.class);
    target.ina_guanzhu = Utils.findOptionalViewAsType(source, R.id.ina_guanzhu, "field 'ina_guanzhu'", TextView.class);
  }

  @Override
  public void unbind() {
    UserAdapter.Holder target = this.target;
    // The target is dropped on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ina_header = null;
    target.ina_name = null;
    target.ina_guanzhu = null;
  }
}
