/*
 * ButterKnife binder that fills CourseContentActivity's text and title views from a root view and
 * clears them again on unbind.
 */
package towin.xzs.v2.course;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.TitleView;

public class CourseContentActivity_ViewBinding implements Unbinder {
    private CourseContentActivity target;

    public CourseContentActivity_ViewBinding(CourseContentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CourseContentActivity_ViewBinding(CourseContentActivity target, View source) {
        this.target = target;

        // Optional lookups leave a field null instead of throwing when the layout lacks that id.
        target.contentTv = Utils.findOptionalViewAsType(source, R.id.textView, "field 'contentTv'", TextView.class);
        target.titleView = Utils.findOptionalViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    }

    @Override
    public void unbind() {
        CourseContentActivity target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentTv = null;
        target.titleView = null;
    }
}
