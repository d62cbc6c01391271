package towin.xzs.v2.main.message;

import androidx.fragment.app.Fragment;

@Deprecated
public class MessageListFragment extends Fragment  {
}
