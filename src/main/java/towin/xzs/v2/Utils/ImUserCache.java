/*
 * Declares an empty class with no fields or methods.
 */
package towin.xzs.v2.Utils;

public class ImUserCache {
}
