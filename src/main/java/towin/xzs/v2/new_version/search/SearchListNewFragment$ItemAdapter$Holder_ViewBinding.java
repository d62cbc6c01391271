/*
 * Binds the views of the adapter's shared Holder for every card layout: the text, image, video and
 * list layouts. The constructor looks up each id in the inflated item view and stores it on the
 * holder. Lookups are optional, so an id that the current layout lacks leaves that field null
 * instead of throwing. unbind clears the link to the holder and nulls every field. A second call
 * to unbind throws.
 */
package towin.xzs.v2.new_version.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.play.SuperPlayerViewV3;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;

/**
 * ButterKnife.bind(this, view) in Holder's constructor finds this class by the name
 * "<target>_ViewBinding" and creates it, so the class name must stay as it is.
 */
public class SearchListNewFragment$ItemAdapter$Holder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields get filled. It is set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    private SearchListNewFragment.ItemAdapter.Holder target;

    /**
     * source is the item view that the adapter inflated for one of the four card layouts. Every
     * field is assigned here, before convert reads any of them.
     */
    public SearchListNewFragment$ItemAdapter$Holder_ViewBinding(SearchListNewFragment.ItemAdapter.Holder target, View source) {
        this.target = target;

        // findOptionalViewAsType returns null when the id is missing, and casts to the given class
        // otherwise. The quoted field name is only used in the message of a cast error.
        target.inhi_body = Utils.findOptionalViewAsType(source, R.id.inhi_body, "field 'inhi_body'", LinearLayout.class);
        target.inhi_img = Utils.findOptionalViewAsType(source, R.id.inhi_img, "field 'inhi_img'", ImageView.class);
        target.inhi_video = Utils.findOptionalViewAsType(source, R.id.inhi_video, "field 'inhi_video'", FrameLayout.class);
        // This is a plain lookup with no type check, because the field is declared as View. It is
        // still null when the layout has no such id.
        target.inhi_video_click = source.findViewById(R.id.inhi_video_click);
        target.inhi_video_img = Utils.findOptionalViewAsType(source, R.id.inhi_video_img, "field 'inhi_video_img'", ImageView.class);
        target.inhi_video_play = Utils.findOptionalViewAsType(source, R.id.inhi_video_play, "field 'inhi_video_play'", ImageView.class);
        target.inhi_video_view = Utils.findOptionalViewAsType(source, R.id.inhi_video_view, "field 'inhi_video_view'", SuperPlayerViewV3.class);
        target.inhi_hot = Utils.findOptionalViewAsType(source, R.id.inhi_hot, "field 'inhi_hot'", ImageView.class);
        target.inhi_time = Utils.findOptionalViewAsType(source, R.id.inhi_time, "field 'inhi_time'", TextView.class);
        target.inhi_text = Utils.findOptionalViewAsType(source, R.id.inhi_text, "field 'inhi_text'", TextView.class);
        target.inhi_zan_bd = Utils.findOptionalViewAsType(source, R.id.inhi_zan_bd, "field 'inhi_zan_bd'", LinearLayout.class);
        target.inhi_number = Utils.findOptionalViewAsType(source, R.id.inhi_number, "field 'inhi_number'", TextView.class);
        target.inhi_zan = Utils.findOptionalViewAsType(source, R.id.inhi_zan, "field 'inhi_zan'", ImageView.class);
        target.inhi_header = Utils.findOptionalViewAsType(source, R.id.inhi_header, "field 'inhi_header'", CircleImageView.class);
        target.inhi_name = Utils.findOptionalViewAsType(source, R.id.inhi_name, "field 'inhi_name'", TextView.class);
        target.inhi_bottom_bd = Utils.findOptionalViewAsType(source, R.id.inhi_bottom_bd, "field 'inhi_bottom_bd'", RelativeLayout.class);
        target.inhi_more_user = Utils.findOptionalViewAsType(source, R.id.inhi_more_user, "field 'inhi_more_user'", RelativeLayout.class);
        target.inhi_list = Utils.findOptionalViewAsType(source, R.id.inhi_list, "field 'inhi_list'", RecyclerView.class);
    }

    /**
     * unbind may run only once per binding object.
     */
    @Override
    public void unbind() {
        SearchListNewFragment.ItemAdapter.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, so a nested or repeated call hits
        // the check above.
        this.target = null;

        target.inhi_body = null;
        target.inhi_img = null;
        target.inhi_video = null;
        target.inhi_video_click = null;
        target.inhi_video_img = null;
        target.inhi_video_play = null;
        target.inhi_video_view = null;
        target.inhi_hot = null;
        target.inhi_time = null;
        target.inhi_text = null;
        target.inhi_zan_bd = null;
        target.inhi_number = null;
        target.inhi_zan = null;
        target.inhi_header = null;
        target.inhi_name = null;
        target.inhi_bottom_bd = null;
        target.inhi_more_user = null;
        target.inhi_list = null;
    }
}
