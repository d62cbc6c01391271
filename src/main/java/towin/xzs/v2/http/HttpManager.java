/*
 * An empty class that declares no fields or methods.
 */
package towin.xzs.v2.http;

public class HttpManager {
}
