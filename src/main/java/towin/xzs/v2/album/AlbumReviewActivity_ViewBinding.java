/*
 * Wires AlbumReviewActivity's annotated view fields to views in its layout. The constructor looks
 * up each id in the source view and assigns it to the matching field, and findRequiredViewAsType
 * fails if a view is missing or has the wrong type. unbind nulls every field and the target.
 */
package towin.xzs.v2.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class AlbumReviewActivity_ViewBinding implements Unbinder {
	private towin.xzs.v2.album.AlbumReviewActivity target;

	public AlbumReviewActivity_ViewBinding(towin.xzs.v2.album.AlbumReviewActivity target) {
		// Uses the window's decor view as the source, so the layout must already be set.
		this(target, target.getWindow().getDecorView());
	}

	public AlbumReviewActivity_ViewBinding(towin.xzs.v2.album.AlbumReviewActivity target, View source) {
		this.target = target;

		target.albrv_back = Utils.findRequiredViewAsType(source, R.id.albrv_back, "field 'albrv_back'", TextView.class);
		target.albrv_title_text = Utils.findRequiredViewAsType(source, R.id.albrv_title_text, "field 'albrv_title_text'", TextView.class);
		target.albrv_comit = Utils.findRequiredViewAsType(source, R.id.albrv_comit, "field 'albrv_comit'", TextView.class);
		target.albrv_viewpager = Utils.findRequiredViewAsType(source, R.id.albrv_viewpager, "field 'albrv_viewpager'", ViewPager2.class);
		target.albrv_edit = Utils.findRequiredViewAsType(source, R.id.albrv_edit, "field 'albrv_edit'", TextView.class);
		target.albrv_select = Utils.findRequiredViewAsType(source, R.id.albrv_select, "field 'albrv_select'", ImageView.class);
		target.albrv_bottom = Utils.findRequiredViewAsType(source, R.id.albrv_bottom, "field 'albrv_bottom'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		AlbumReviewActivity target = this.target;
		// A second unbind throws because the target was cleared by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.albrv_back = null;
		target.albrv_title_text = null;
		target.albrv_comit = null;
		target.albrv_viewpager = null;
		target.albrv_edit = null;
		target.albrv_select = null;
		target.albrv_bottom = null;
	}
}
