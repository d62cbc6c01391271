/*
 * A deprecated fragment declaring three view fields and no behavior of its own.
 */
package towin.xzs.v2.main.message;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

@Deprecated
public class MessageListFragment extends Fragment  {
    FrameLayout container;
    RelativeLayout empty_view;
    TextView login_bt;
}
