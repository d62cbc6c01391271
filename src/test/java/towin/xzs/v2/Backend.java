package towin.xzs.v2;

import org.junit.rules.ExternalResource;

import stubserver.BackendStandIn;
import towin.xzs.v2.Utils.SharePreferenceUtil;
import towin.xzs.v2.application.MyApplication;

/**
 * The backend stand-in for one test class, on the xzs.server setting's port:
 * {@code @ClassRule public static final Backend backend = new Backend();}
 */
public class Backend extends ExternalResource {
    /** Set while a server runs in this JVM: a parameterized runner applies the rule again inside each sandbox. */
    private static final String RUNNING = "xzs.server.running";
    public BackendStandIn server;

    @Override
    protected void before() {
        if (System.getProperty(RUNNING) == null) {
            server = new BackendStandIn().start();
            System.setProperty(RUNNING, "yes");
        }
    }

    @Override
    protected void after() {
        if (server != null) {
            server.stop();
            System.clearProperty(RUNNING);
        }
    }

    /** What the launcher (after consent) and a login do before any other screen. */
    public static MyApplication loggedIn() {
        MyApplication app = MyApplication.getInstance();
        app.initAll();
        SharePreferenceUtil.setPrefString(app, "user", "userID", "1");
        app.setToken("token");
        app.setLogin(true);
        return app;
    }
}
