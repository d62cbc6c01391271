/*
 * Robolectric tests that start each web screen from an intent carrying url and title extras, then
 * check what reaches the page's system WebView: the address loaded, with or without the login
 * token added, the progress bar, and HTML loaded as data. Handler calls go through the JavaScript
 * interface each view registers as AndroidBridge. call invokes that interface's callHandler by
 * reflection with a fixed callback id, runs the main looper so the answer is posted, then unpacks
 * the string the view hands back to the page. Every test starts logged in through
 * Backend.loggedIn.
 */
package towin.xzs.v2.webView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.login.LoginActivity;
import towin.xzs.v2.webView.birdge.BridgeWebView;
import towin.xzs.v2.work_exhibitio.ExhibitioMainActivity;

/** The web screens: the page they load, the calls a page makes through WebViewJavascriptBridge, rich text. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    @Before
    public void setUp() {
        // Logging in before each test is what makes the expected addresses end in token=token and
        // getToken answer {token:token}.
        Backend.loggedIn();
    }

    @Test
    public void webViewLoadsTheGivenPageWithTheToken() {
        // start builds the screen through create, start and resume, so the page has already been
        // requested when it returns.
        WebViewActivity web = start("https://h5.example/act?id=3", "活动");
        assertEquals("活动", ((TextView) web.findViewById(R.id.title)).getText().toString());
        // The given address already has a query (?id=3), so the token is joined with & rather than
        // ?.
        assertEquals("https://h5.example/act?id=3&token=token", page(web.bridgeWebView).getLastLoadedUrl());
        // Invoking the view's WebViewClient callbacks by hand drives the progress bar: a started
        // page shows it and a finished page hides it again.
        web.bridgeWebView.getWebViewClient().onPageStarted(web.bridgeWebView, "https://h5.example/act", null);
        assertEquals(View.VISIBLE, web.findViewById(R.id.progressbar).getVisibility());
        web.bridgeWebView.getWebViewClient().onPageFinished(web.bridgeWebView, "https://h5.example/act");
        assertEquals(View.GONE, web.findViewById(R.id.progressbar).getVisibility());
        // A page that carries its own token, or a help/agreement page, is loaded as given.
        assertEquals("https://h5.example/a?token=t2", page(start("https://h5.example/a?token=t2", "").bridgeWebView).getLastLoadedUrl());
        WebViewActivity terms = start("https://h5.example/terms", "服务协议");
        assertEquals("https://h5.example/terms", page(terms.bridgeWebView).getLastLoadedUrl());
        // Besides loading unchanged, the agreement page hides the share button.
        assertEquals(View.GONE, terms.findViewById(R.id.share).getVisibility());

        // This screen reads the same url and title extras, but its bridgeWebView is a system
        // WebView, so shadowOf applies to it directly instead of through page.
        WebViewSimpleActivity simple = Robolectric.buildActivity(WebViewSimpleActivity.class, new Intent()
                .putExtra("url", "https://app.example/licence").putExtra("title", "隐私政策")).setup().get();
        assertEquals("隐私政策", ((TextView) simple.findViewById(R.id.title)).getText().toString());
        // This address has no query, so the token follows a ?.
        assertEquals("https://app.example/licence?token=token", shadowOf(simple.bridgeWebView).getLastLoadedUrl());
    }

    @Test
    public void pageCallsReachTheHandlersAndGetTheirAnswers() throws Exception {
        WebViewActivity web = start("https://h5.example/act", "活动");
        // The answers are the literal strings the handlers return, {token:token} and
        // {result:true}, not quoted JSON; a name with no registered handler gets the default
        // handler's fixed text.
        assertEquals("{token:token}", call(web, "getToken", null));
        assertEquals("{result:true}", call(web, "verifyApp", null));
        assertEquals("DefaultHandler response data", call(web, "noSuchHandler", "{}"));

        call(web, "hideShareH5", null);
        assertEquals(View.GONE, web.findViewById(R.id.share).getVisibility());
        // updateHeadState takes a JSON object: titleText replaces the header title and a false
        // showCloseButton hides the close button.
        call(web, "updateHeadState", "{\"titleText\":\"我的作品\",\"showCloseButton\":false}");
        assertEquals("我的作品", ((TextView) web.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, web.findViewById(R.id.close).getVisibility());

        // newNativePage opens a further WebViewActivity for the url in its JSON, which
        // getNextStartedActivity then returns.
        call(web, "newNativePage", "{\"url\":\"https://h5.example/next\"}");
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.example/next", next.getStringExtra("url"));
        // The content field is a JSON string inside JSON, so after one parse it reaches the intent
        // as {"grade":"2"}; the type hotOpusList picks the exhibition screen.
        call(web, "openNative", "{\"type\":\"hotOpusList\",\"content\":\"{\\\"grade\\\":\\\"2\\\"}\"}");
        next = shadowOf(web).getNextStartedActivity();
        assertEquals(ExhibitioMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("{\"grade\":\"2\"}", next.getStringExtra("content"));
        // makePhoneCall starts an intent whose data is the number as a tel: URI.
        call(web, "makePhoneCall", "{\"phoneNumber\":\"4001234567\"}");
        assertEquals("tel:4001234567", shadowOf(web).getNextStartedActivity().getDataString());

        // Without a token the page's call for it sends the user to log in.
        MyApplication.getInstance().setToken("");
        // With an empty token the call starts LoginActivity; whatever string it answers with is
        // not checked.
        call(web, "getToken", null);
        assertEquals(LoginActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theScreensLoadThePassedPageWhateverItsColour() {
        // NewX5WebView keeps its view in the field bridge_webview and adds the token the same way
        // WebViewActivity does.
        NewX5WebView x5 = Robolectric.buildActivity(NewX5WebView.class,
                new Intent().putExtra("url", "https://h5.example/guide?id=7").putExtra("title", "指南")).setup().get();
        assertEquals("https://h5.example/guide?id=7&token=token", page(x5.bridge_webview).getLastLoadedUrl());
        // A short colour in the page's address (#fff is not one Android reads) leaves the default look.
        assertEquals("https://h5.example/act?color=fff&token=token",
                page(start("https://h5.example/act?color=fff", "活动").bridgeWebView).getLastLoadedUrl());
    }

    @Test
    public void pageCallsWithEmptyDataOrAShortColourAreAnswered() throws Exception {
        WebViewActivity web = start("https://h5.example/act", "活动");
        // Empty data still gets an empty answer to the callback from each of these handlers, and
        // none of them starts a screen, as the null next activity shows.
        assertEquals("", call(web, "makePhoneCall", ""));
        assertEquals("", call(web, "newNativePage", ""));
        assertEquals("", call(web, "openNative", ""));
        assertEquals(null, shadowOf(web).getNextStartedActivity());
        // A titleColor of #fff does not stop titleText from being applied.
        assertEquals("", call(web, "updateHeadState", "{\"titleText\":\"我的作品\",\"titleColor\":\"#fff\"}"));
        assertEquals("我的作品", ((TextView) web.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void theOldScreenOpensThePageAPageAsksFor() throws Exception {
        // The old screen's view goes straight to the BridgeWebView overload of call.
        WebViewActivityOld old = Robolectric.buildActivity(WebViewActivityOld.class,
                new Intent().putExtra("url", "https://h5.example/act").putExtra("title", "指南")).setup().get();
        assertEquals("", call(old.bridgeWebView, "newNativePage", "{\"url\":\"https://h5.example/next\"}"));
        Intent next = shadowOf(old).getNextStartedActivity();
        // Here newNativePage opens another WebViewActivityOld, not the newer screen.
        assertEquals(WebViewActivityOld.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.example/next", next.getStringExtra("url"));
        assertEquals("", call(old.bridgeWebView, "makePhoneCall", ""));
        assertEquals(null, shadowOf(old).getNextStartedActivity());
    }

    @Test
    public void richTextScreensShowTheHtml() {
        // The rich screen's url extra carries HTML, not an address.
        WebViewRichActivity rich = Robolectric.buildActivity(WebViewRichActivity.class,
                new Intent().putExtra("url", "<p>比赛通知</p>").putExtra("title", "通知")).setup().get();
        ShadowWebView.LoadDataWithBaseURL shown = page(rich.bridgeWebView).getLastLoadDataWithBaseURL();
        // The HTML is loaded as data, wrapped so that it sits inside a body element, with the mime
        // type text/html.
        assertTrue(shown.data.contains("<body>") && shown.data.contains("<p>比赛通知</p></body>"));
        assertEquals("text/html", shown.mimeType);

        RichActivity text = Robolectric.buildActivity(RichActivity.class,
                new Intent().putExtra("text", "<p>答案是<b>B</b></p>").putExtra("title", "问题")).setup().get();
        // RichActivity renders the text extra, so the tags are gone from the shown text; trim
        // ignores any whitespace around it.
        assertEquals("答案是B", ((TextView) text.findViewById(R.id.richText)).getText().toString().trim());
    }

    private static WebViewActivity start(String url, String title) {
        return Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", url).putExtra("title", title)).setup().get();
    }

    /** The system web view inside the X5 view (the one the page runs in). */
    private static ShadowWebView page(com.tencent.smtt.sdk.WebView web) {
        return shadowOf((WebView) web.getView());
    }

    /**
     * What a page's WebViewJavascriptBridge.callHandler(name, data, callback) does: the bridge's JS object calls the
     * view's interface; returns the answer the view hands to the page's callback.
     */
    private static String call(WebViewActivity web, String name, String data) throws Exception {
        return call(web.bridgeWebView, name, data);
    }

    private static String call(BridgeWebView web, String name, String data) throws Exception {
        // The object registered under the name AndroidBridge is the one the page's bridge script
        // calls.
        Object bridge = page(web).getJavascriptInterface("AndroidBridge");
        Method callHandler = bridge.getClass().getMethod("callHandler", String.class, String.class, String.class);
        // setAccessible lets invoke reach the method even when the interface's class itself is not
        // public.
        callHandler.setAccessible(true);
        // cb_9 is the callback id; the answer is then looked for as a response addressed to it.
        callHandler.invoke(bridge, name, data, "cb_9");
        // Answers are posted to the main looper, so it must run before the answer can be read.
        shadowOf(Looper.getMainLooper()).idle();
        // The view sends each answer to the page by loading a javascript: URL, so the last loaded
        // URL holds it.
        String js = page(web).getLastLoadedUrl();
        String prefix = "javascript:WebViewJavascriptBridge._handleResponse(\"cb_9\",\"";
        // null means the last loaded URL is not a response to cb_9.
        if (!js.startsWith(prefix)) return null;
        // The substring starts one character early to keep the opening quote and ends before the
        // closing quote and parenthesis. For example, _handleResponse("cb_9","{token:token}")
        // yields "{token:token}", and reading it as the one element of a JSON array undoes the
        // string's escapes, giving {token:token}.
        return new org.json.JSONArray("[" + js.substring(prefix.length() - 1, js.length() - 2) + "]").getString(0);
    }
}
