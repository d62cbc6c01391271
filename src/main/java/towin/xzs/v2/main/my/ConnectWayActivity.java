/*
 * Shows contact information fetched as configuration HTML. onCreate creates the presenter, sets
 * the title and requests the "contact_us" config. The presenter replies through success, which
 * parses the response and, on code 200, wraps the HTML value in a minimal UTF-8 document and loads
 * it into the WebView. error and end do nothing, so a failed request leaves the page blank.
 */
package towin.xzs.v2.main.my;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.View.TitleView;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.AboutBean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;

public class ConnectWayActivity extends BaseActivity implements HttpView {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.richText)
    TextView richText;

    private Presenter presenter;
    StringBuilder builder = new StringBuilder();
    @BindView(R.id.rich_web)
    WebView rich_web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rich);
        ButterKnife.bind(this);
        presenter = new PresenterImpl(this, this);
        titleView.setText("联系方式");
        getInfo();
    }

    @Override
    public void success(String str, String control) {

        AboutBean aboutBean = GsonParse.parseJson(str, AboutBean.class);
        if (aboutBean != null && aboutBean.getCode() == 200) {
            // One fixed word in the server text is swapped for another before display; replaceAll
            // takes a regex, which for plain characters like these matches literally.
            String format = aboutBean.getData().getValue().replaceAll("小竹笋", "竹果");
            rich_web.getSettings().setDefaultTextEncodingName("utf-8");
            // A null base URL plus utf-8, both as the default encoding and in the meta tags, keeps
            // Chinese text from being decoded with another charset.
            rich_web.loadDataWithBaseURL(null, "<html><head>" +
                    "<meta http-equiv='content-type' content='text/html; charset=utf-8'>" +
                    "<meta charset='utf-8'  content='1'></head><body>" + format + "</body></html>", "text/html", "utf-8", null);
        }
    }

    @Override
    public void error(String control, String message) {

    }

    @Override
    public void end(String control) {

    }

    private void getInfo() {
        presenter.get_config("contact_us", "contact_us");
    }

}
