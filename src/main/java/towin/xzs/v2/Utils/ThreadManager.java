/*
 * Declares an empty public class with no fields or methods.
 */
package towin.xzs.v2.Utils;

public class ThreadManager {
}
