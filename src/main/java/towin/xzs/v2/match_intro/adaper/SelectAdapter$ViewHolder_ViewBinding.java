/*
 * Binds the six view fields of an adapter row holder and later clears them. The constructor looks
 * up each required view by id in the inflated row and casts it to the field's type. unbind sets
 * the same fields back to null. unbind may run only once per binding: it clears target first, so a
 * second call throws IllegalStateException.
 */
package towin.xzs.v2.match_intro.adaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import towin.xzs.v2.R;

public class SelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectAdapter.ViewHolder target;

  public SelectAdapter$ViewHolder_ViewBinding(SelectAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field in its message, if the row lacks that id or
    // the view has another type. The row layout and these six ids must change together.
    target.i4cci_img = Utils.findRequiredViewAsType(source, R.id.i4cci_img, "field 'i4cci_img'", RoundedImageView.class);
    target.misi_add = Utils.findRequiredViewAsType(source, R.id.misi_add, "field 'misi_add'", RelativeLayout.class);
    target.misi_file_text = Utils.findRequiredViewAsType(source, R.id.misi_file_text, "field 'misi_file_text'", TextView.class);
    target.misi_file = Utils.findRequiredViewAsType(source, R.id.misi_file, "field 'misi_file'", RelativeLayout.class);
    target.misi_play = Utils.findRequiredViewAsType(source, R.id.misi_play, "field 'misi_play'", ImageView.class);
    target.misi_delet = Utils.findRequiredViewAsType(source, R.id.misi_delet, "field 'misi_delet'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectAdapter.ViewHolder target = this.target;
    // target doubles as the already-unbound flag, so it is read and nulled before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.i4cci_img = null;
    target.misi_add = null;
    target.misi_file_text = null;
    target.misi_file = null;
    target.misi_play = null;
    target.misi_delet = null;
  }
}
