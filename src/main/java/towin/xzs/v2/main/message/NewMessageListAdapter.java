/*
 * A deprecated, package-private empty class with no members.
 */
package towin.xzs.v2.main.message;

@Deprecated
class NewMessageListAdapter {
}
