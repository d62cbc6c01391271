/*
 * Connects the activity's layout views to its fields and its click handler, and undoes that wiring
 * on unbind. The constructor looks up each id in a source view and stores the result in the
 * matching field of target. For the player, backBtn, uploadText and answerBtn ids, it also sets a
 * listener that forwards to target.OnClick and keeps that view in one of this class's four view
 * fields. unbind clears target, each field and each listener, and can succeed only once.
 */
package towin.xzs.v2.answer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CustomerVideoView;

public class MatchVideoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which is how a second unbind is detected.
   */
  private MatchVideoActivity target;

  private View view7f09085a;

  private View view7f090173;

  private View view7f090a6e;

  private View view7f090103;

  public MatchVideoActivity_ViewBinding(MatchVideoActivity target) {
    // Binding against the window's decor view means the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MatchVideoActivity_ViewBinding(final MatchVideoActivity target, View source) {
    this.target = target;

    View view;
    // A clickable id is looked up once, so the same view can be cast into the field and also given
    // a listener; the listener is attached only when the view exists.
    view = source.findViewById(R.id.player);
    target.player = Utils.castView(view, R.id.player, "field 'player'", CustomerVideoView.class);
    if (view != null) {
      view7f09085a = view;
      // Clicks pass through ButterKnife's debouncing listener to OnClick, which then switches on
      // the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    // Optional lookups leave a field null when its id is absent from the layout instead of
    // failing.
    target.nameText = Utils.findOptionalViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.classText = Utils.findOptionalViewAsType(source, R.id.classText, "field 'classText'", TextView.class);
    target.contentText = Utils.findOptionalViewAsType(source, R.id.contentText, "field 'contentText'", TextView.class);
    target.head = Utils.findOptionalViewAsType(source, R.id.head, "field 'head'", RoundedImageView.class);
    view = source.findViewById(R.id.backBtn);
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageView.class);
    if (view != null) {
      view7f090173 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    target.matchPic = Utils.findOptionalViewAsType(source, R.id.matchPic, "field 'matchPic'", ImageView.class);
    target.platBtn = Utils.findOptionalViewAsType(source, R.id.platBtn, "field 'platBtn'", FrameLayout.class);
    target.timeContent = Utils.findOptionalViewAsType(source, R.id.timeContent, "field 'timeContent'", TextView.class);
    target.hourText = Utils.findOptionalViewAsType(source, R.id.hourText, "field 'hourText'", TextView.class);
    target.mText = Utils.findOptionalViewAsType(source, R.id.mText, "field 'mText'", TextView.class);
    target.sText = Utils.findOptionalViewAsType(source, R.id.sText, "field 'sText'", TextView.class);
    target.hourAnswerText = Utils.findOptionalViewAsType(source, R.id.hourAnswerText, "field 'hourAnswerText'", TextView.class);
    target.mAnswerText = Utils.findOptionalViewAsType(source, R.id.mAnswerText, "field 'mAnswerText'", TextView.class);
    target.sAnswerText = Utils.findOptionalViewAsType(source, R.id.sAnswerText, "field 'sAnswerText'", TextView.class);
    target.answerRoot = Utils.findOptionalViewAsType(source, R.id.answerRoot, "field 'answerRoot'", FrameLayout.class);
    target.timeRoot = Utils.findOptionalViewAsType(source, R.id.timeRoot, "field 'timeRoot'", LinearLayout.class);
    target.uploadRoot = Utils.findOptionalViewAsType(source, R.id.uploadRoot, "field 'uploadRoot'", FrameLayout.class);
    view = source.findViewById(R.id.uploadText);
    target.uploadText = Utils.castView(view, R.id.uploadText, "field 'uploadText'", TextView.class);
    if (view != null) {
      view7f090a6e = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
    target.contentRoot = Utils.findOptionalViewAsType(source, R.id.contentRoot, "field 'contentRoot'", FrameLayout.class);
    // answerBtn has no field; only its listener is set, and the view is kept so that unbind can
    // detach the listener.
    view = source.findViewById(R.id.answerBtn);
    if (view != null) {
      view7f090103 = view;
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
    MatchVideoActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity.
    target.player = null;
    target.nameText = null;
    target.classText = null;
    target.contentText = null;
    target.head = null;
    target.backBtn = null;
    target.matchPic = null;
    target.platBtn = null;
    target.timeContent = null;
    target.hourText = null;
    target.mText = null;
    target.sText = null;
    target.hourAnswerText = null;
    target.mAnswerText = null;
    target.sAnswerText = null;
    target.answerRoot = null;
    target.timeRoot = null;
    target.uploadRoot = null;
    target.uploadText = null;
    target.contentRoot = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    if (view7f09085a != null) {
      view7f09085a.setOnClickListener(null);
      view7f09085a = null;
    }
    if (view7f090173 != null) {
      view7f090173.setOnClickListener(null);
      view7f090173 = null;
    }
    if (view7f090a6e != null) {
      view7f090a6e.setOnClickListener(null);
      view7f090a6e = null;
    }
    if (view7f090103 != null) {
      view7f090103.setOnClickListener(null);
      view7f090103 = null;
    }
  }
}
