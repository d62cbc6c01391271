/*
 * Connects ChangePassActivity's annotated fields and handlers to the views under a root view. The
 * constructor looks up each id once, stores the view in the activity field and attaches listeners.
 * Clicks on back, save and both clear icons go through a debouncing listener to onClick, and both
 * check boxes forward to onCheckedChanged. A missing view leaves its field null and gets no
 * listener. unbind reverses this by clearing the fields and detaching every listener, and it may
 * run only once.
 */
package towin.xzs.v2.main.my;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class ChangePassActivity_ViewBinding implements Unbinder {
  private ChangePassActivity target;

  /**
   * Each listener-bearing view is also kept in its own field so that unbind can detach exactly the
   * listeners it attached.
   */
  private View oldPassDeleteView;

  private View newPassDeleteView;

  private View oldPassCheckView;

  private View newPassCheckView;

  private View backView;

  private View saveView;

  public ChangePassActivity_ViewBinding(ChangePassActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePassActivity_ViewBinding(final ChangePassActivity target, View source) {
    this.target = target;

    // Optional lookup that yields null when the id is absent, and otherwise casts to the requested
    // type.
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleContent = Utils.findOptionalViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.newPassEdit = Utils.findOptionalViewAsType(source, R.id.newPassEdit, "field 'newPassEdit'", EditText.class);
    target.oldPassEdit = Utils.findOptionalViewAsType(source, R.id.oldPassEdit, "field 'oldPassEdit'", EditText.class);
    // The delete icons need both a typed field and a click listener, so one lookup serves both and
    // the listener is added only when the view exists.
    View view = source.findViewById(R.id.oldPassDelete);
    target.oldPassDelete = Utils.castView(view, R.id.oldPassDelete, "field 'oldPassDelete'", ImageView.class);
    if (view != null) {
      oldPassDeleteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.newPassDelete);
    target.newPassDelete = Utils.castView(view, R.id.newPassDelete, "field 'newPassDelete'", ImageView.class);
    if (view != null) {
      newPassDeleteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    target.oldPassLayout = Utils.findOptionalViewAsType(source, R.id.oldPassLayout, "field 'oldPassLayout'", LinearLayout.class);
    // Stored without a cast because the field is already a plain View.
    target.oldPassLine = source.findViewById(R.id.oldPassLine);
    view = source.findViewById(R.id.newPassCheck);
    if (view != null) {
      newPassCheckView = view;
      ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
          target.onCheckedChanged(button, isChecked);
        }
      });
    }
    view = source.findViewById(R.id.oldPassCheck);
    if (view != null) {
      oldPassCheckView = view;
      ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
          target.onCheckedChanged(button, isChecked);
        }
      });
    }
    view = source.findViewById(R.id.back);
    if (view != null) {
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.save);
    if (view != null) {
      saveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
  }

  @Override
  public void unbind() {
    ChangePassActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast before it touches anything else.
    this.target = null;

    target.title = null;
    target.titleContent = null;
    target.newPassEdit = null;
    target.oldPassEdit = null;
    target.oldPassDelete = null;
    target.newPassDelete = null;
    target.oldPassLayout = null;
    target.oldPassLine = null;

    // Setting the listener to null drops the anonymous class, which holds a reference to the
    // activity.
    if (oldPassDeleteView != null) {
      oldPassDeleteView.setOnClickListener(null);
      oldPassDeleteView = null;
    }
    if (newPassDeleteView != null) {
      newPassDeleteView.setOnClickListener(null);
      newPassDeleteView = null;
    }
    if (newPassCheckView != null) {
      ((CompoundButton) newPassCheckView).setOnCheckedChangeListener(null);
      newPassCheckView = null;
    }
    if (oldPassCheckView != null) {
      ((CompoundButton) oldPassCheckView).setOnCheckedChangeListener(null);
      oldPassCheckView = null;
    }
    if (backView != null) {
      backView.setOnClickListener(null);
      backView = null;
    }
    if (saveView != null) {
      saveView.setOnClickListener(null);
      saveView = null;
    }
  }
}
