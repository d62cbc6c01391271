/*
 * Attaches MatchSubmitActivity's views from a root view and sends clicks on back, uploadTime and
 * addPicBtn to the activity's single OnClick. For back and uploadTime, one lookup fills the field
 * and receives the listener. addPicBtn gets a listener but no field. Fields for the other ids are
 * optional and stay null when missing. unbind clears every field and detaches the three listeners,
 * and it may be called only once.
 */
package towin.xzs.v2.answer;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import towin.xzs.v2.R;

public class MatchSubmitActivity_ViewBinding implements Unbinder {
    private MatchSubmitActivity target;

    /**
     * These fields hold the back, uploadTime and addPicBtn views respectively, but only after a
     * listener was set on them. unbind clears only the ones that are set.
     */
    private View view7f090172;
    private View view7f090a6f;
    private View view7f09007f;

    public MatchSubmitActivity_ViewBinding(MatchSubmitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MatchSubmitActivity_ViewBinding(final MatchSubmitActivity target, View source) {
        this.target = target;

        // One local view is reused for each lookup that also needs a listener.
        View view;
        view = source.findViewById(R.id.back);
        // castView types the view just found as an ImageView; when no view is found, the field
        // stays null and no listener is set.
        target.backBtn = Utils.castView(view, R.id.back, "field 'backBtn'", ImageView.class);
        if (view != null) {
            view7f090172 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Every listener forwards the clicked view, so OnClick switches on its id.
                    target.OnClick(p0);
                }
            });
        }
        target.nameText = Utils.findOptionalViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
        target.schoolText = Utils.findOptionalViewAsType(source, R.id.schoolText, "field 'schoolText'", TextView.class);
        target.phoneText = Utils.findOptionalViewAsType(source, R.id.phoneText, "field 'phoneText'", TextView.class);
        view = source.findViewById(R.id.uploadTime);
        // The same lookup both fills uploadTime and receives the click that starts uploading.
        target.uploadTime = Utils.castView(view, R.id.uploadTime, "field 'uploadTime'", TextView.class);
        if (view != null) {
            view7f090a6f = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.OnClick(p0);
                }
            });
        }
        target.head = Utils.findOptionalViewAsType(source, R.id.head, "field 'head'", RoundedImageView.class);
        target.dateGrid = Utils.findOptionalViewAsType(source, R.id.dateGrid, "field 'dateGrid'", GridView.class);
        target.numText = Utils.findOptionalViewAsType(source, R.id.numText, "field 'numText'", TextView.class);
        // addPicBtn is looked up only to receive a click; the activity keeps no field for it.
        view = source.findViewById(R.id.addPicBtn);
        if (view != null) {
            view7f09007f = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.OnClick(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        MatchSubmitActivity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of running twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.backBtn = null;
        target.nameText = null;
        target.schoolText = null;
        target.phoneText = null;
        target.uploadTime = null;
        target.head = null;
        target.dateGrid = null;
        target.numText = null;

        // Removing each listener drops the view's reference to the activity.
        if (this.view7f090172 != null) {
            this.view7f090172.setOnClickListener(null);
            this.view7f090172 = null;
        }
        if (this.view7f090a6f != null) {
            this.view7f090a6f.setOnClickListener(null);
            this.view7f090a6f = null;
        }
        if (this.view7f09007f != null) {
            this.view7f09007f.setOnClickListener(null);
            this.view7f09007f = null;
        }
    }
}
