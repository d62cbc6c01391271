package towin.xzs.v2.my_works;

import org.junit.rules.ExternalResource;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.internal.tls.OkHostnameVerifier;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import towin.xzs.v2.Backend;

/**
 * Stand-in for the OSS bucket in one test: the backend stand-in answers the STS call (/api/oss/sts) and every request
 * of the OSS client to *.aliyuncs.com goes, as through an HTTPS proxy, to a local server that stores nothing and
 * answers a PUT with 200 (or 403 while {@link #fail} is set); nothing leaves this machine. That server shows the
 * certificate in src/test/resources/oss-stand-in.p12 (keytool, for oss-cn-beijing.aliyuncs.com and its subdomains),
 * which the JVM trusts while the rule runs. Tests that use it run with @ConscryptMode(OFF), on the JDK's TLS.
 */
public class OssStandIn extends ExternalResource {
    private static final String STS = "{\"StatusCode\":200,\"AccessKeyId\":\"id\",\"AccessKeySecret\":\"secret\","
            + "\"SecurityToken\":\"token\",\"Expiration\":\"2099-01-01T00:00:00Z\"}";
    private final Backend backend;
    private final MockWebServer bucket = new MockWebServer();
    private static final String STORE = "src/test/resources/oss-stand-in.p12", PASS = "standin";
    private static final String[] TRUST = {"javax.net.ssl.trustStore", "javax.net.ssl.trustStoreType", "javax.net.ssl.trustStorePassword"};
    private final String[] trustBefore = new String[TRUST.length];
    private ProxySelector before;
    private HostnameVerifier verifierBefore;
    /** Object keys put so far, e.g. "home_opus/2024_05/1_xyz.jpg". */
    public final List<String> keys = new CopyOnWriteArrayList<>();
    public volatile boolean fail;

    public OssStandIn(Backend backend) {
        this.backend = backend;
    }

    @Override
    protected void before() throws IOException, GeneralSecurityException {
        backend.server.reply("/api/oss/sts", STS);
        bucket.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse peek() { // a CONNECT to the bucket host turns into TLS
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }

            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("CONNECT".equals(request.getMethod())) return peek();
                if (fail) return new MockResponse().setResponseCode(403).setHeader("x-oss-request-id", "r")
                        .setBody("<Error><Code>AccessDenied</Code><Message>denied</Message></Error>");
                keys.add(URI.create(request.getPath()).getPath().substring(1));
                return new MockResponse().setHeader("ETag", "\"e\"").setHeader("x-oss-request-id", "r");
            }
        });
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(STORE)) {
            store.load(in, PASS.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, PASS.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        bucket.useHttps(tls.getSocketFactory(), true);
        bucket.start();
        String[] values = {STORE, "PKCS12", PASS};
        for (int i = 0; i < TRUST.length; i++) trustBefore[i] = System.setProperty(TRUST[i], values[i]);
        // the OSS client checks its endpoint against the platform's default verifier, OkHttp's on Android
        verifierBefore = HttpsURLConnection.getDefaultHostnameVerifier();
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
        before = ProxySelector.getDefault();
        final Proxy proxy = bucket.toProxyAddress();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(uri.getHost().endsWith(".aliyuncs.com") ? proxy : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
    }

    @Override
    protected void after() {
        ProxySelector.setDefault(before);
        HttpsURLConnection.setDefaultHostnameVerifier(verifierBefore);
        for (int i = 0; i < TRUST.length; i++) {
            if (trustBefore[i] == null) System.clearProperty(TRUST[i]);
            else System.setProperty(TRUST[i], trustBefore[i]);
        }
        try {
            bucket.shutdown();
        } catch (IOException ignored) {
        }
    }
}
