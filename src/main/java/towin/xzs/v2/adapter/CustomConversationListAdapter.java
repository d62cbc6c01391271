/*
 * Declares an empty class that has no fields or methods.
 */
package towin.xzs.v2.adapter;

public class CustomConversationListAdapter {
}
