/*
 * An empty class with no fields, methods or behavior.
 */
package towin.xzs.v2.main.message;

public class ConversationListHeaderAdapter
{
}
