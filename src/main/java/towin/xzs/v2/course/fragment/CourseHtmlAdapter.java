/*
 * Renders each CourseWebItem as an HTML page in a web-view row. The constructor attaches the
 * adapter to the given RecyclerView and maps item type 0 to the row layout. convert passes each
 * item's content to setInfo2WebView, which configures the web view, wraps the content in a page
 * with a device-width viewport and loads it. Empty content returns before any of this.
 */
package towin.xzs.v2.course.fragment;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.course.bean.CourseWebItem;
import towin.xzs.v2.nj_english.StringCheck;

public class CourseHtmlAdapter extends BaseMultiItemQuickAdapter<CourseWebItem, CourseHtmlAdapter.Holder> {

    public CourseHtmlAdapter(Context context, List<CourseWebItem> datas, RecyclerView recyclerView) {
        super(datas);

        this.context = context;
        this.recyclerView = recyclerView;

        bindToRecyclerView(recyclerView);
        // Only type 0 is registered, so items must report type 0 to get a layout.
        addItemType(0, R.layout.item_4course_tab1_layout);
    }

    private Context context;
    private RecyclerView recyclerView;

    @Override
    protected void convert(Holder helper, CourseWebItem item) {
        // The callback given here has an empty body, so a finished page load triggers no further
        // action.
        setInfo2WebView(helper, item.getContent(), new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    private void setInfo2WebView(Holder helper, String content, Runnable runnable) {
        // On empty content the method returns before any setup, so the web view keeps whatever it
        // already showed.
        if (StringCheck.isEmptyString(content)) return;

        helper.webview.clearCache(true);
        helper.webview.getSettings().setUseWideViewPort(true);
        helper.webview.getSettings().setLoadWithOverviewMode(true);
        helper.webview.getSettings().setJavaScriptEnabled(true);
        helper.webview.getSettings().setBlockNetworkImage(false);
        helper.webview.clearCache(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            helper.webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        helper.webview.getSettings().setDefaultTextEncodingName("utf-8");

        // The viewport meta tag fixes the scale at 1.0 and the width to the device width, and
        // turns off user zoom.
        String data = "<html><body><head><meta name=\"viewport\" content=\"initial-scale=1.0,maximum-scale=1.0,minimum-scale=1.0," +
                "user-scalable=no,width=device-width\"/></head>" + content +
                "</body></html>";
        // With a null base URL the page loads as about:blank, so relative links in the content
        // have no base to resolve against.
        helper.webview.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        // onPageFinished calls runnable each time a page finishes loading in this web view.
        helper.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                runnable.run();
            }
        });
    }

    public class Holder extends BaseViewHolder {
        @BindView(R.id.webview)
        WebView webview;


        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
