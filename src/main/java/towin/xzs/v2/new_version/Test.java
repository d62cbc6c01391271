/*
 * Empty package-private class with no fields or methods.
 */
package towin.xzs.v2.new_version;

class Test {
}
