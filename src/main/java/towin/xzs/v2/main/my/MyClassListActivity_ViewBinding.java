/*
 * Connects a MyClassListActivity to its layout. The constructor looks up four views by id and
 * stores them in the activity's fields, and it routes clicks on the back view to the activity's
 * OnClick. unbind undoes both, so the activity no longer holds the views or receives clicks.
 */
package towin.xzs.v2.main.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class MyClassListActivity_ViewBinding implements Unbinder {
  private MyClassListActivity target;

  /**
   * Holds the back view that got a listener so unbind can detach it; stays null when the layout
   * has no back view.
   */
  private View view7f09019f;

  /**
   * Searches from the window's decor view, so ids anywhere in the activity's content are found.
   */
  public MyClassListActivity_ViewBinding(MyClassListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyClassListActivity_ViewBinding(final MyClassListActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave a field null instead of throwing when its id is absent from the
    // layout.
    target.noticeList = Utils.findOptionalViewAsType(source, R.id.noticeList, "field 'noticeList'", RecyclerView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rc_empty_tv = Utils.findOptionalViewAsType(source, R.id.rc_empty_tv, "field 'rc_empty_tv'", TextView.class);
    target.noDataImg = Utils.findOptionalViewAsType(source, R.id.noDataImg, "field 'noDataImg'", LinearLayout.class);
    view = source.findViewById(R.id.back);
    if (view != null) {
      view7f09019f = view;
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
    MyClassListActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeList = null;
    target.title = null;
    target.rc_empty_tv = null;
    target.noDataImg = null;

    if (view7f09019f != null) {
      view7f09019f.setOnClickListener(null);
      view7f09019f = null;
    }
  }
}
