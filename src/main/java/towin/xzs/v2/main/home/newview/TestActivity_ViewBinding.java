/*
 * Generated ButterKnife binder for TestActivity. The constructor looks up five required views by
 * id and stores them in the activity's fields, and unbind() nulls those fields again. A missing id
 * or a wrong view type makes findRequiredViewAsType fail when the constructor runs, naming the
 * field in its message.
 */
package towin.xzs.v2.main.home.newview;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class TestActivity_ViewBinding implements Unbinder {
    private TestActivity target;

    public TestActivity_ViewBinding(TestActivity target) {
        // Uses the window's decor view as the search root, so the ids are found anywhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public TestActivity_ViewBinding(TestActivity target, View source) {
        this.target = target;

        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", Button.class);
        target.button3 = Utils.findRequiredViewAsType(source, R.id.button3, "field 'button3'", Button.class);
    }

    @Override
    public void unbind() {
        TestActivity target = this.target;
        // The target is cleared on the first call, so a second unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit = null;
        target.button = null;
        target.webview = null;
        target.button2 = null;
        target.button3 = null;
    }
}
