/*
 * Opens a URL in an X5WebView screen. start puts the url and title into the intent. onCreate reads
 * them back and parses the URL's query, appends the app's token when the URL has none, and then
 * loads the result.
 */
package towin.xzs.v2.webView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.UrlUtil;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.webView.x5.X5WebView;

public class NewX5WebView extends BaseActivity {
    @BindView(R.id.bridge_webview)
    X5WebView bridge_webview;

    private String url = "";
    private String myTitle = "";

    /**
     * The extra keys "url" and "title" must match the keys read in onCreate.
     */
    public static void start(Context context, String url, String title) {
        Intent starter = new Intent(context, NewX5WebView.class);
        starter.putExtra("url", url);
        starter.putExtra("title", title);

        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.x5_test_layout);
        // Binding must follow setContentView so that bridge_webview can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        myTitle = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");

        UrlUtil.UrlEntity parse = UrlUtil.parse(url);
        String auditionLoading = UrlUtil.getParmarsByKey("auditionLoading", parse);
        String color = UrlUtil.getParmarsByKey("color", parse);

        // The token is added only when the URL is non-empty and has no token parameter, so an
        // existing token is never replaced or duplicated.
        String token = UrlUtil.getParmarsByKey("token", parse);
        if (!StringCheck.isEmptyString(url) && StringCheck.isEmptyString(token)) {
            // The separator depends on whether a query already exists. For example, "page" becomes
            // "page?token=T", while "page?b=1" becomes "page?b=1&token=T".
            if (url.contains("?")) {
                url = url + "&token=" + MyApplication.getInstance().getToken();
            } else {
                url = url + "?token=" + MyApplication.getInstance().getToken();

            }
        }


        bridge_webview.loadUrl(url);


    }
}
