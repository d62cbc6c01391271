/*
 * An empty interface that declares no methods.
 */
package towin.xzs.v2.http;

public interface HttpService {
}
