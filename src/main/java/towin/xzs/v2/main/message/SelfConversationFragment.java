/*
 * A deprecated fragment inheriting everything from NewConversationFragment, adding nothing.
 */
package towin.xzs.v2.main.message;

@Deprecated
public class SelfConversationFragment extends NewConversationFragment {
}
