/*
 * Connects CityPickerActivity's annotated fields and handlers to views found under a root view,
 * and undoes this in unbind. For the search box, clear icon and cancel label, the constructor also
 * keeps the found view and attaches a listener that forwards to the activity, so unbind can detach
 * exactly those listeners. The one-argument constructor uses the window's decor view as the root.
 * unbind works once; a second call throws IllegalStateException because target is already null.
 */
package towin.xzs.v2.main.my;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.SideLetterBar;

public class CityPickerActivity_ViewBinding implements Unbinder {
  private CityPickerActivity target;

  /**
   * Views that received listeners, kept so unbind can remove them; each stays null if its id is
   * not in the layout.
   */
  private View view2131296823;

  /**
   * Stored because removeTextChangedListener must be given the same watcher object that was added.
   */
  private TextWatcher view2131296823TextWatcher;

  private View view2131296871;

  private View view2131296913;

  public CityPickerActivity_ViewBinding(CityPickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityPickerActivity_ViewBinding(final CityPickerActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups: a missing id leaves the field null instead of throwing.
    target.mListView = Utils.findOptionalViewAsType(source, R.id.listview_all_city, "field 'mListView'", ListView.class);
    target.mLetterBar = Utils.findOptionalViewAsType(source, R.id.side_letter_bar, "field 'mLetterBar'", SideLetterBar.class);
    view = source.findViewById(R.id.et_search);
    target.searchBox = Utils.castView(view, R.id.et_search, "field 'searchBox'", EditText.class);
    // The watcher is attached only when the view exists, and only afterTextChanged forwards to the
    // activity; the other two callbacks are empty.
    if (view != null) {
      view2131296823 = view;
      view2131296823TextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
        }

        @Override
        public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        }

        @Override
        public void afterTextChanged(Editable p1) {
          target.afterTextChanged(p1);
        }
      };
      ((TextView) view).addTextChangedListener(view2131296823TextWatcher);
    }
    view = source.findViewById(R.id.iv_search_clear);
    target.clearBtn = Utils.castView(view, R.id.iv_search_clear, "field 'clearBtn'", ImageView.class);
    if (view != null) {
      view2131296871 = view;
      // DebouncingOnClickListener drops rapid repeat clicks before doClick, so a double tap on
      // clear reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_search_cancel);
    target.cancelBtn = Utils.castView(view, R.id.tv_search_cancel, "field 'cancelBtn'", TextView.class);
    if (view != null) {
      view2131296913 = view;
      // Both buttons forward to the same onClick, which tells them apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.emptyView = Utils.findOptionalViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.overlay = Utils.findOptionalViewAsType(source, R.id.tv_letter_overlay, "field 'overlay'", TextView.class);
  }

  @Override
  public void unbind() {
    CityPickerActivity target = this.target;
    // Guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mLetterBar = null;
    target.searchBox = null;
    target.clearBtn = null;
    target.cancelBtn = null;
    target.emptyView = null;
    target.overlay = null;

    // Detaching listeners stops the views from calling back into an activity whose fields are now
    // null.
    if (view2131296823 != null) {
      ((TextView) view2131296823).removeTextChangedListener(view2131296823TextWatcher);
      view2131296823TextWatcher = null;
      view2131296823 = null;
    }
    if (view2131296871 != null) {
      view2131296871.setOnClickListener(null);
      view2131296871 = null;
    }
    if (view2131296913 != null) {
      view2131296913.setOnClickListener(null);
      view2131296913 = null;
    }
  }
}
