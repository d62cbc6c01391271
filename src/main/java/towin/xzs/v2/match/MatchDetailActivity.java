/*
 * Shows a match detail page whose content and contact buttons come from one server response.
 * onCreate reads the "matchId" extra, binds the views, sets up the web view's progress bar and
 * asks the presenter for customer-service data. success handles the "customer_service" flag: it
 * colours the bottom bar, shows or hides the phone and online buttons, stores the trip text and
 * loads the returned URL. The phone button opens a bottom dialog listing dataBean's phone entries,
 * so the dialog expects that response to have arrived first.
 */
package towin.xzs.v2.match;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.adapter.MatchDetailAdapter;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.MatchDetailBean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.main.message.MessageActivity;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.webView.MyWebView;

public class MatchDetailActivity extends BaseActivity implements HttpView {
    @BindView(R.id.md_bottom)
    LinearLayout md_bottom;
    @BindView(R.id.phoneBtn)
    LinearLayout phoneBtn;
    @BindView(R.id.peoBtn)
    LinearLayout peoBtn;

    @BindView(R.id.myWeb)
    MyWebView myWeb;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    private Presenter presenter;
    /**
     * Replaced in onCreate by the intent extra, which is null when the extra is absent.
     */
    private String matchId = "";
    /**
     * Set only by a successful customer_service response; the dialog's adapter and click handler
     * index straight into its phone and online lists.
     */
    private MatchDetailBean.DataBean dataBean;

    private MatchDetailAdapter matchDetailAdapter;
    /**
     * Dialog state is rebuilt on every showPurchaseView call; the old dialog is dismissed first so
     * only one is open.
     */
    private View purchase;
    private Dialog dialog;
    private Window window;
    private WindowManager.LayoutParams lp;
    /**
     * Optional header text; when non-empty it becomes list row 0 and shifts every entry's position
     * by one.
     */
    private String trip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_detail);
        // Build.VERSION.SDK is the API level as a string, parsed here for the comparison; a
        // failure to set the acceleration flag is ignored.
        if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            } catch (Exception e) {
            }
        }
        ButterKnife.bind(this);
        // Tints the back arrow opaque white.
        backBtn.setImageDrawable(Utils.tintDrawable(backBtn.getDrawable(), ColorStateList.valueOf(Color.parseColor("#ffffffff"))));

        matchId = getIntent().getStringExtra("matchId");

        presenter = new PresenterImpl(this, this);
        // success applies the reply under the "customer_service" flag; until then dataBean and
        // trip stay null.
        presenter.getCustomerService(matchId);

        myWeb.setWebChromeClient(new WebChromeClient());
        myWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the bar once loading ends; onPageStarted shows it again for each new page.
                progressbar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                progressbar.setVisibility(View.VISIBLE);
                super.onPageStarted(webView, s, bitmap);
            }
        });

        // Forwards the page's load percentage to the progress bar.
        myWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                progressbar.setProgress(i);
                super.onProgressChanged(webView, i);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }
        });
    }

    @Optional
    @OnClick({R.id.backBtn, R.id.peoBtn, R.id.phoneBtn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.peoBtn:
                jump2kf(matchId);
                break;
            case R.id.phoneBtn:
                // Only the "phone" type is opened from here; any other type takes the online
                // branch in the dialog's click handler.
                showPurchaseView("phone");
                break;
            default:
                break;
        }
    }

    @Override
    public void success(String json, String flag) {
        switch (flag) {
            case "customer_service":
                MatchDetailBean matchDetailBean = GsonParse.parseJson(json, MatchDetailBean.class);
                // A null parse result or a code other than 200 leaves the page as it was.
                if (matchDetailBean != null && matchDetailBean.getCode() == 200) {
                    dataBean = matchDetailBean.getData();
                    String bg_color = dataBean.getBg_color();
                    // A malformed colour string throws IllegalArgumentException, which is caught
                    // so the bar keeps its default background.
                    if (!StringCheck.isEmptyString(bg_color)) {
                        try {
                            md_bottom.setBackgroundColor(Color.parseColor(bg_color));
                        } catch (IllegalArgumentException e) {
                        }
                    }

                    // A null list and an empty list are treated the same for each button.
                    if (dataBean.getPhone() == null || dataBean.getPhone().size() == 0) {
                        phoneBtn.setVisibility(View.GONE);
                    } else {
                        phoneBtn.setVisibility(View.VISIBLE);
                    }

                    if (dataBean.getOnline() == null || dataBean.getOnline().size() == 0) {
                        peoBtn.setVisibility(View.GONE);
                    } else {
                        peoBtn.setVisibility(View.VISIBLE);
                    }

                    // The bar hides only when both lists are empty; with two phones and no online
                    // entries it stays visible showing only the phone button.
                    if ((dataBean.getPhone() == null || dataBean.getPhone().size() == 0) && (dataBean.getOnline() == null || dataBean.getOnline().size() == 0)) {
                        md_bottom.setVisibility(View.GONE);
                    } else {
                        md_bottom.setVisibility(View.VISIBLE);
                    }

                    if (dataBean != null) {
                        trip = dataBean.getTrip();
                    }
                    // The page URL is loaded last, after the bottom bar is set up.
                    myWeb.loadUrl(dataBean.getUrl());
                }
                break;
        }
    }

    @Override
    public void error(String flag, String msg) {
    }

    @Override
    public void end(String from) {
    }

    /**
     * Builds a bottom-aligned, full-width dialog whose list rows come from dataBean's entries for
     * the given type.
     */
    public void showPurchaseView(final String type) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new Dialog(MatchDetailActivity.this, R.style.MyDialog);
        purchase = LayoutInflater.from(MatchDetailActivity.this).inflate(R.layout.dialog_match, null);
        TextView cancle = purchase.findViewById(R.id.cancle);
        ListView listView = purchase.findViewById(R.id.listView);
        // The header row is added only for non-empty trip text, matching the position shift in the
        // click handler.
        if (!StringCheck.isEmptyString(trip)) {
            View view = LayoutInflater.from(MatchDetailActivity.this).inflate(R.layout.item_match, null);
            TextView textView = view.findViewById(R.id.text);
            textView.setText(trip);
            listView.addHeaderView(view);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header row (trip text) occupies position 0 and is not clickable
                if (!StringCheck.isEmptyString(trip)) {
                    if (position == 0) {
                        return;
                    }
                    // With a header, tapping position 3 maps to list index 2.
                    position = position - 1;
                }

                // A phone row dials its number; any other type stores the online entry's name in
                // the application and opens MessageActivity with an empty bundle.
                if ("phone".equals(type)) {
                    Utils.callPhone(MatchDetailActivity.this, dataBean.getPhone().get(position).getPhone());
                } else {
                    dataBean.getOnline().get(position).getUser_id();
                    // Concatenating with "" turns a null name into the text "null".
                    String kfName = "" + dataBean.getOnline().get(position).getName();
                    MyApplication.getInstance().setSelectUserName(kfName);
                    Bundle bundle = new Bundle();
                    ActivityUtil.gotoActivity(MatchDetailActivity.this, MessageActivity.class, bundle);
                }
                // The dialog closes after every non-header tap.
                dialog.dismiss();
            }
        });
        // The click handler uses positions as indices into dataBean's lists, so the adapter's rows
        // must keep the same order.
        matchDetailAdapter = new MatchDetailAdapter(this, type, dataBean);
        listView.setAdapter(matchDetailAdapter);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        // Zero decor padding together with MATCH_PARENT width lets the dialog span the screen edge
        // to edge at the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);

        lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Content is attached after the window attributes are set and just before showing.
        dialog.setContentView(purchase);
        dialog.show();
    }
}
