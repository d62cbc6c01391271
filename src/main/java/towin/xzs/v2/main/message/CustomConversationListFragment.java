/*
 * A deprecated fragment that adds nothing to MessageNewFragment, which it extends.
 */
package towin.xzs.v2.main.message;

@Deprecated
public class CustomConversationListFragment extends MessageNewFragment {
}
