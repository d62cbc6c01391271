/*
 * Supplies HTTPS pieces from platform defaults: the default X509 trust manager, a TLS socket
 * factory built on a given trust manager, and the default hostname verifier. getSocketFactory
 * takes the trust manager as a parameter, so the instance returned by getX509TrustManager can be
 * handed to both the factory and the client.
 */
package towin.xzs.v2.Utils;

import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * OkHttp 的 https 配置：系统默认的证书校验和域名校验
 */
public class SSLSocketClient {

    public static X509TrustManager getX509TrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore initialises the factory with the system's default trusted
            // certificates.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // This is reached only when no X509TrustManager is among the returned managers. Every
        // failure in this class surfaces as IllegalStateException.
        throw new IllegalStateException("no X509TrustManager");
    }

    public static SSLSocketFactory getSocketFactory(X509TrustManager trustManager) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers means no client certificate is offered. A null SecureRandom uses
            // the default source.
            context.init(null, new TrustManager[]{trustManager}, null);
            return context.getSocketFactory();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
