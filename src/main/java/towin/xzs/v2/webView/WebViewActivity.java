/*
 * Hosts an X5 BridgeWebView that opens the URL passed in the intent and exposes named handlers the
 * page can call over the JavaScript bridge. initView reads the intent, may append the login token
 * and apply URL options (background colour, circular loading), then wires long-press image saving,
 * file chooser, fullscreen video, page-load indicators and the bridge handlers, and finally loads
 * or posts the URL. Handlers parse their JSON argument into JsDateBean through getCallBackStr2Date
 * and reply with a short string. The fields uploadFile/uploadFiles carry a pending chooser
 * callback until onActivityResult answers it, and error2back counts load errors that decide how
 * back behaves.
 */
package towin.xzs.v2.webView;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLEncoder;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.ShareHelper;
import towin.xzs.v2.Utils.ShareUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.Utils.UrlUtil;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.MyBean;
import towin.xzs.v2.dialog.PlaySettingDialig;
import towin.xzs.v2.listener.MyBitmaplistener;
import towin.xzs.v2.login.LoginActivity;
import towin.xzs.v2.my_works.Helper;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.webView.birdge.BridgeHandler;
import towin.xzs.v2.webView.birdge.BridgeWebView;
import towin.xzs.v2.webView.birdge.BridgeWebViewClient;
import towin.xzs.v2.webView.birdge.CallBackFunction;

/**
 * Full-screen web page screen with a header (back, close, title, share) and a page bridge; started
 * through start(), which supplies the url and title extras.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.close)
    ImageView close;

    @BindView(R.id.web)
    public BridgeWebView bridgeWebView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.loading_body)
    RelativeLayout loading_body;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.loading_txt)
    TextView loading_txt;
    @BindView(R.id.indicator)
    AVLoadingIndicatorView indicator;
    @BindView(R.id.share)
    ImageView share;
    /**
     * Created in onCreate and recreated lazily by sharecall if missing; released in onDestroy.
     */
    ShareHelper shareHelper;
    /**
     * Share-target dialog built fresh on each share tap; any earlier one is dismissed first.
     */
    PlaySettingDialig share_dialog;

    @BindView(R.id.web_bg)
    RelativeLayout web_bg;


    /**
     * Starts as the intent URL and may gain a token parameter in initView; this final value is
     * what is loaded, shared and compared in onReceivedError.
     */
    private String url = "";
    private String myTitle = "";

    /**
     * Pending chooser callback from the single-Uri openFileChooser overloads; answered and cleared
     * in onActivityResult.
     */
    private ValueCallback<Uri> uploadFile;
    /**
     * Pending chooser callback from onShowFileChooser, which expects an array of Uris.
     */
    private ValueCallback<Uri[]> uploadFiles;

    /**
     * The haveTitle extra is not set here, so pages opened this way always show the title.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * True when the URL asks for auditionLoading=1: the centred loading view replaces the linear
     * progress bar in onPageStarted and onProgressChanged.
     */
    boolean showCircleLoading = false;

    /**
     * Order matters: the layout must be set before ButterKnife binds the fields, and binding must
     * happen before initView touches any view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview4_english);
        // Build.VERSION.SDK is the API level as a string; any failure to set the flag is swallowed
        // so the screen still opens.
        if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            } catch (Exception e) {
            }

        }
        ButterKnife.bind(this);
        shareHelper = new ShareHelper();
        shareHelper.init(this);
        initView();
    }

    /**
     * Runs once from onCreate (or from onActivityResult if the web view is missing); every
     * listener and bridge handler is registered before the URL is loaded at the end.
     */
    private void initView() {
        // Defaults to true, so the title hides only when a caller passes haveTitle=false.
        boolean haveTitle = getIntent().getBooleanExtra("haveTitle", true);
        myTitle = getIntent().getStringExtra("title");
        if (myTitle == null) {
            myTitle = "";
            title.setText("");
        } else {
            title.setText(myTitle);
        }
        // Options are read from the query of the URL as given, before any token is appended.
        url = getIntent().getStringExtra("url");
        LogerUtil.e("????", "url:" + url);
        LogerUtil.e("????", "myTitle:" + myTitle);
        UrlUtil.UrlEntity urlEntity = UrlUtil.parse(url);
        String auditionLoading = UrlUtil.getParmarsByKey("auditionLoading", urlEntity);
        String color = UrlUtil.getParmarsByKey("color", urlEntity);
        String token = UrlUtil.getParmarsByKey("token", urlEntity);
        if (haveTitle) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        if ("获得帮助".equals(myTitle) || "服务协议".equals(myTitle) || "隐私政策".equals(myTitle)) {
            share.setVisibility(View.GONE);
        } else {
            // An empty URL is left as is and nothing is loaded at the end of initView.
            if (!StringCheck.isEmptyString(url)) {
                if (StringCheck.isEmptyString(token)) {
                    if (url.contains("?")) {
                        url = url + "&token=" + MyApplication.getInstance().getToken();
                    } else {
                        url = url + "?token=" + MyApplication.getInstance().getToken();
                    }
                }
            }
        }


        LogerUtil.e("????", "url:" + url);


        // Slashes and hashes are stripped so "ff8800", "#ff8800" or "/ff8800" all become
        // "#ff8800"; an unparsable value is logged and the default colours stay.
        if (!StringCheck.isEmptyString(color)) {
            color = color.replaceAll("/", "");
            color = color.replaceAll("#", "");
            try {
                // The same colour tints the page background, the loading text and the loading
                // spinner.
                int getColor = Color.parseColor("#" + color);

                web_bg.setBackgroundColor(getColor);

                loading_txt.setTextColor(getColor);
                indicator.setIndicatorColor(getColor);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // Only the exact value "1" switches to a transparent root, circular loading and a web view
        // that starts at the top edge under the header.
        if ("1".equals(auditionLoading)) {
            root.setBackgroundColor(getResources().getColor(R.color.transparent));
            showCircleLoading = true;
            setWebFromTop();
        }
        // Dark icons are the default; updateHeadState may later switch them to the white set.
        back.setImageResource(R.drawable.icon_back_black);
        close.setImageResource(R.drawable.ic_close_black);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call2share();
            }
        });
        // This header button goes back in history whenever possible, unlike onBackPressed, which
        // also checks error2back.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bridgeWebView.canGoBack()) {
                    bridgeWebView.goBack();
                } else {
                    finish();
                }

            }
        });
        int systemVerson = Build.VERSION.SDK_INT;
        // Replaces the long-press popup only on images: returning true suppresses the default
        // menu, returning false keeps it for every other hit type.
        bridgeWebView.setWebViewClientExtension(new ProxyWebViewClientExtension() {
            @Override
            public boolean onShowLongClickPopupMenu() {
                LogerUtil.e("onShowLongClickPopupMenu");
                // A null hit result means nothing identifiable was pressed, so the default popup
                // is shown.
                final WebView.HitTestResult result = bridgeWebView.getHitTestResult();
                LogerUtil.e("onLongClick------result:" + result);
                if (result == null) {
                    return false;
                }
                // For image hits getExtra holds the image URL; permission is requested and the
                // save dialog is shown straight away, and the later download is what writes the
                // file.
                final int type = result.getType();
                switch (type) {
                    case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
                    case WebView.HitTestResult.IMAGE_TYPE:
                        LogerUtil.e("onLongClick------img_url:" + result.getExtra());
                        final String img_url = result.getExtra();
                        call_write_permission();
                        showSaveImge(img_url);
                        return true;
                    default:
                        LogerUtil.e("onLongClick------type:" + type);
                        break;
                }
                return false;
            }
        });


        // Feeds page progress to the bar, routes upload requests to a system file picker and swaps
        // the web view for a fullscreen video view.
        bridgeWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // In circular-loading mode the bar is never updated, since the loading body is
                // shown instead.
                if (!showCircleLoading) {
                    progressbar.setProgress(i);
                }
            }

            // Each chooser entry point stores its callback in a field and opens the same picker
            // with request code 0; the result returns through onActivityResult.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                uploadFile = valueCallback;
                openFileChooseProcess();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadFile = valueCallback;
                openFileChooseProcess();
            }

            // Three single-Uri overloads cover the callback forms of different web view versions;
            // they all behave the same.
            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadFile = valueCallback;
                openFileChooseProcess();
            }

            // Returning true tells the web view the chooser is handled here, so uploadFiles must
            // be answered later, with null on cancel.
            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                uploadFiles = filePathCallback;
                openFileChooseProcess();
                return true;
            }

            //视频全屏播放按钮点击之后的回调方法
            IX5WebChromeClient.CustomViewCallback callback;
            // Stored while a video is fullscreen so onHideCustomView can put the original web view
            // back into the same parent.
            View myNormalView, myVideoView;

            // The web view is removed from its parent and the video view added in its place; its
            // parent is assumed to be a ViewGroup.
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                LogerUtil.e("js--onShowCustomView");
                FrameLayout web = null;
                web = findViewById(R.id.web);
                ViewGroup videoParentView = (ViewGroup) web.getParent();
                videoParentView.removeView(web);
                videoParentView.addView(view);

                myVideoView = view;
                myNormalView = web;
                callback = customViewCallback;
            }

            @Override
            public View getVideoLoadingProgressView() {
                LogerUtil.e("js--getVideoLoadingProgressView");
                return super.getVideoLoadingProgressView();
            }

            // Notifies the player first, then swaps the video view back out for the stored web
            // view; without a prior onShowCustomView myVideoView is null and nothing is swapped.
            @Override
            public void onHideCustomView() {
                LogerUtil.e("js--onHideCustomView");
                if (callback != null) {
                    callback.onCustomViewHidden();
                    callback = null;
                }

                // A second hide with no new show swaps again using the same stored views.
                if (myVideoView != null) {
                    ViewGroup viewGroup = (ViewGroup) myVideoView.getParent();
                    viewGroup.removeView(myVideoView);
                    viewGroup.addView(myNormalView);
                }
            }
        });

        // Extends the bridge client so the bridge keeps working while adding error, loading and
        // autoplay behaviour; each override calls super first.
        bridgeWebView.setWebViewClient(new BridgeWebViewClient(bridgeWebView) {
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                LogerUtil.e("???", "onReceivedError--failingUrl:" + failingUrl);
                showErrorView(webView);
                // Every error raises error2back by one through showErrorView; an error on the
                // opened URL itself adds a second, reaching 2 at once.
                if (url.equals(failingUrl)) {
                    error2back++; // the opened page failed: back leaves at once (onBackPressed)
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                LogerUtil.e("shouldOverrideUrlLoading:" + s);


                return super.shouldOverrideUrlLoading(webView, s);

            }


            // Both loading indicators are hidden whichever mode is active, and then every audio
            // element on the page is told to play.
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, url);
                loading_body.setVisibility(View.GONE);
                progressbar.setVisibility(View.GONE);
                String js = "javascript:" +
                        "(function() { " +
                        "var videos = document.getElementsByTagName('audio');" +
                        " for(var i=0;i<videos.length;i++)" +
                        "{" +

                        "{videos[i].play();}" +
                        "}" +
                        "})()";

                webView.loadUrl(js);
            }

            // Shows whichever indicator the mode uses; onPageFinished hides both again.
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                if (!showCircleLoading) {
                    progressbar.setVisibility(View.VISIBLE);
                } else {
                    loading_body.setVisibility(View.VISIBLE);
                }
            }
        });
        // Close always leaves the screen, regardless of history or errors.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Without a stored token the login screen opens and the page gets no reply; otherwise the
        // reply is the token wrapped in braces, e.g. "{token:T}".
        bridgeWebView.registerHandler("getToken", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogerUtil.e("js-handler-getToken");

                if (StringCheck.isEmptyString(MyApplication.getInstance().getToken())) {
                    LoginActivity.start(WebViewActivity.this);
                } else {
                    String string = "{token:" + MyApplication.getInstance().getToken() + "}";
                    LogerUtil.e("string:" + string);
                    function.onCallBack(string);
                }
            }
        });

        // Hides the header share button; data is only logged and no reply is sent.
        bridgeWebView.registerHandler("hideShareH5", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogerUtil.e("js-handler-hideShareH5");
                if (data != null) {
                    LogerUtil.e("js-handler", data);
                }
                if (share != null) {
                    share.setVisibility(View.GONE);
                }
            }
        });


        // With null data the handler returns without calling function, so the page gets no reply;
        // a failed parse replies with an empty string.
        bridgeWebView.registerHandler("updateHeadState", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogerUtil.e("js-handler-updateHeadState");
                if (data == null) {
                    return;
                }
                LogerUtil.e("js-handler-updateHeadState", data);
                JsDateBean jsDateBean = getCallBackStr2Date(data);
                if (jsDateBean == null) {
                    function.onCallBack("");
                    return;
                }
                // Any header update also pulls the web view to the top edge, under the header.
                setWebFromTop();
                if (jsDateBean.isShowCloseButton()) {
                    close.setVisibility(View.VISIBLE);
                } else {
                    close.setVisibility(View.GONE);
                }
                // An invalid titleColor is logged and the title keeps its previous colour.
                if (!StringCheck.isEmptyString(jsDateBean.getTitleColor())) {
                    try {
                        title.setTextColor(Color.parseColor(jsDateBean.getTitleColor()));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }

                // An empty titleText clears the title rather than keeping the old one.
                if (!StringCheck.isEmptyString(jsDateBean.getTitleText())) {
                    title.setText(jsDateBean.getTitleText());
                } else {
                    title.setText("");
                }
                // An empty closeButtonColor leaves the icons and system bar flags unchanged.
                if (!StringCheck.isEmptyString(jsDateBean.getCloseButtonColor())) {
                    // "light" selects white back and close icons and drops the light-status-bar
                    // flag; any other non-empty value selects black icons and sets it, so
                    // status-bar icons match the header.
                    if ("light".equals(jsDateBean.getCloseButtonColor())) {
                        back.setImageResource(R.drawable.ic_back_white);
                        close.setImageResource(R.drawable.ic_close_white);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        }
                    } else {
                        back.setImageResource(R.drawable.icon_back_black);
                        close.setImageResource(R.drawable.ic_close_black);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        }
                    }

                }


                String string = "";

                function.onCallBack(string);
            }
        });

        // Lets the page hide the circular loading view before onPageFinished would; always replies
        // with an empty string.
        bridgeWebView.registerHandler("showView", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogerUtil.e("js-handler-showView");
                if (loading_body != null && loading_body.getVisibility() == View.VISIBLE) {
                    loading_body.setVisibility(View.GONE);
                }
                String string = "";

                function.onCallBack(string);
            }
        });

        // Dials only when phoneNumber is non-empty; null data returns with no reply, any parsed
        // input replies with an empty string.
        bridgeWebView.registerHandler("makePhoneCall", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogerUtil.e("js-handler-makePhoneCall");
                if (data == null) {
                    return;
                }
                LogerUtil.e("js-handler-makePhoneCall", data);
                JsDateBean jsDateBean = getCallBackStr2Date(data);
                if (jsDateBean == null) {
                    function.onCallBack("");
                    return;
                }
                if (!TextUtils.isEmpty(jsDateBean.getPhoneNumber())) {
                    Utils.callPhone(WebViewActivity.this, jsDateBean.getPhoneNumber());
                }


                String string = "";

                function.onCallBack(string);
            }
        });
        // clearColor true gives a transparent root and a web view from the top edge; false gives a
        // white root and a 64-pixel top margin. The reply is the same fixed pair of heights either
        // way.
        bridgeWebView.registerHandler("navigationBarClearColor", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogerUtil.e("js-handler-navigationBarClearColor");
                if (data == null) {
                    return;
                }
                LogerUtil.e("js-handler-navigationBarClearColor", data);
                JsDateBean jsDateBean = getCallBackStr2Date(data);
                // A null parse result changes nothing but still gets the fixed reply.
                if (jsDateBean != null) {
                    if (jsDateBean.isClearColor()) {
                        root.setBackgroundColor(getResources().getColor(R.color.transparent));
                        setWebFromTop();
                    } else {
                        root.setBackgroundColor(getResources().getColor(R.color.white));
                        setWebUnFromTop();
                    }

                }


                String string = "{statusBarHeight:24,headTitleHeight:40}";

                function.onCallBack(string);
            }
        });
        // Opens a new instance of this screen for the given URL with an empty title; that instance
        // appends a token to it as initView does.
        bridgeWebView.registerHandler("newNativePage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogerUtil.e("js-handler-newNativePage");
                if (data == null) {
                    return;
                }
                LogerUtil.e("js-handler-newNativePage", data);
                JsDateBean jsDateBean = getCallBackStr2Date(data);
                if (jsDateBean == null) {
                    function.onCallBack("");
                    return;
                }
                LogerUtil.e("js-handler", jsDateBean.getUrl());
                WebViewActivity.start(WebViewActivity.this, jsDateBean.getUrl(), "");
                String string = "";

                function.onCallBack(string);
            }
        });
        // Hands type and content to JumpHelper to open the matching native screen, then replies
        // with an empty string.
        bridgeWebView.registerHandler("openNative", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogerUtil.e("js-handler-openNative");
                if (data == null) {
                    return;
                }
                LogerUtil.e("js-handler-openNative", data);
                JsDateBean jsDateBean = getCallBackStr2Date(data);
                if (jsDateBean == null) {
                    function.onCallBack("");
                    return;
                }
                LogerUtil.e("js-handler", jsDateBean.getType());
                JumpHelper.jumpByType(WebViewActivity.this, jsDateBean.getType(), jsDateBean.getContent());

                String string = "";

                function.onCallBack(string);
            }
        });


        // Replies "{result:true}" to every call so the page can tell it runs inside the app.
        bridgeWebView.registerHandler("verifyApp", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogerUtil.e("js-handler-verifyApp");

                String string = "{result:true}";
                function.onCallBack(string);
            }
        });

        // Null data or a failed parse replies "{result:false}"; otherwise the request is sent and
        // "{result:true}" is returned without waiting for WeChat.
        bridgeWebView.registerHandler("openWeChatMiniProgram", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogerUtil.e("js-handler-openWeChatMiniProgram");
                if (data == null) {
                    String string = "{result:false}";

                    function.onCallBack(string);
                    return;
                }
                LogerUtil.e("js-handler-openWeChatMiniProgram", data);
                JsDateBean jsDateBean = getCallBackStr2Date(data);
                if (jsDateBean == null) {
                    String string = "{result:false}";

                    function.onCallBack(string);
                } else {
                    start_2_vx_min(jsDateBean);
                    String string = "{result:true}";

                    function.onCallBack(string);
                }

            }
        });

        // Replies with save_img_by_bean's result; null data or a failed parse yields
        // "{result:false}".
        bridgeWebView.registerHandler("saveImageToPhotos", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogerUtil.e("js-handler-saveImageToPhotos");
                if (data == null) {
                    String string1 = "{result:false}";

                    function.onCallBack(string1);
                    return;
                }
                LogerUtil.e("js-handler-saveImageToPhotos", data);
                JsDateBean jsDateBean = getCallBackStr2Date(data);

                if (jsDateBean == null) {
                    String string = "{result:false}";

                    function.onCallBack(string);
                } else {
                    boolean result = save_img_by_bean(jsDateBean);
                    String string = "";
                    if (result) {
                        string = "{result:true}";
                    } else {
                        string = "{result:false}";
                    }

                    function.onCallBack(string);
                }

            }
        });

        // URLs on the support host receive a form POST carrying the user's nickname, avatar and id
        // instead of a plain GET; every other non-empty URL is loaded directly.
        if (!StringCheck.isEmptyString(url)) {
            if (url.startsWith("https://support.qq.com")) {
                MyBean.DataBean dataBean = MyApplication.getInstance().getDataBean();
                // Each value is form-encoded, so a nickname "a b" is sent as "nickname=a+b"; a
                // null value turns into the text "null".
                String url_json = "nickname=" + encodeParam(dataBean.getNickname()) + "&avatar=" + encodeParam(dataBean.getAvatar()) + "&openid=" + encodeParam(dataBean.getUser_id());
                bridgeWebView.postUrl(url, url_json.getBytes());
            } else {
                LogerUtil.e("js---加载啊");
                bridgeWebView.loadUrl(url);
            }
        }

    }

    /** A value of a posted form, encoded as that body (x-www-form-urlencoded) needs. */
    static String encodeParam(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    /**
     * Without write permission nothing is saved and false is returned. A base64 payload is decoded
     * and saved synchronously, so its result is real; a path is downloaded asynchronously and true
     * is returned before the save finishes, with only the toast showing the outcome.
     */
    private boolean save_img_by_bean(JsDateBean jsDateBean) {
        if (!call_write_permission()) return false;
        if (jsDateBean.getBase64()) {
            return base64_save(jsDateBean.getPath());
        } else if (!StringCheck.isEmptyString(jsDateBean.getPath())) {
            download_img(jsDateBean.getPath());
            return true;
        }
        return false;
    }

    /**
     * The type maps to the mini-program version: empty or "release" gives 0, "trial" gives 2 and
     * any other string gives 1.
     */
    private void start_2_vx_min(JsDateBean jsDateBean) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = jsDateBean.getName(); // 填小程序原始id
        req.path = jsDateBean.getPath();                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        if (StringCheck.isEmptyString(jsDateBean.getType())) {
            req.miniprogramType = 0;// 正式版
        } else if ("release".equals(jsDateBean.getType())) {
            req.miniprogramType = 0;// 正式版
        } else if ("trial".equals(jsDateBean.getType())) {
            req.miniprogramType = 2;// 体验版
        } else {
            req.miniprogramType = 1;// 开发版
        }
        MyApplication.getInstance().getApi().sendReq(req);
    }

    private void jump_2_miniVX(String jump) {
        int index = jump.indexOf("id=");
        if (index == -1) {
            return;
        }
        index = index + "id=".length();
        String id = jump.substring(index).trim();
        LogerUtil.e("**** id：" + id);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id; // 填小程序原始id
        req.miniprogramType = 0;// 正式版
        MyApplication.getInstance().getApi().sendReq(req);
    }

    /**
     * Top margin 0 lets the page draw under the header area, used with transparent headers.
     */
    private void setWebFromTop() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bridgeWebView.getLayoutParams();
        params.topMargin = 0;
        bridgeWebView.setLayoutParams(params);
    }

    /**
     * The 64 is in raw pixels, not dp, so the gap below the top edge varies with screen density.
     */
    private void setWebUnFromTop() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bridgeWebView.getLayoutParams();
        params.topMargin = 64;
        bridgeWebView.setLayoutParams(params);
    }

    /**
     * Replaces the failed page with a bundled error page and counts the error for onBackPressed.
     */
    private void showErrorView(WebView view) {
        view.loadUrl("file:///android_asset/error.html");
        error2back++;
    }


    private int getStatusBarHeight() {//获取status_bar_height资源的ID

        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {

            //根据资源ID获取响应的尺寸值

            return getResources().getDimensionPixelSize(resourceId);

        }

        return -1;

    }


    /**
     * The web view is destroyed and both dialogs dismissed before super.onDestroy so none outlive
     * the activity.
     */
    @Override
    protected void onDestroy() {
        if (bridgeWebView != null) {
            bridgeWebView.destroy();
        }
        if (s_dialog != null) {
            s_dialog.dismiss();
        }

        if (share_dialog != null && share_dialog.isShowing()) {
            share_dialog.dismiss();
        }
        if (shareHelper != null) {
            shareHelper.destory(this);
        }

        super.onDestroy();
    }

    /**
     * Both the reflective onResume and the direct call run; a failure in the reflective call is
     * only logged and the direct calls still happen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.tag = "webview";
        if (bridgeWebView == null) {
            return;
        }

        try {
            Method    method = bridgeWebView.getClass().getMethod("onResume");
            method.invoke( bridgeWebView, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Restarts the JavaScript timers paused in onPause.
        bridgeWebView.resumeTimers();
        bridgeWebView.onResume();
    }

    /**
     * Mirrors onResume: the page and its timers are paused while the screen is not visible.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (bridgeWebView == null) {
            return;
        }
        try {
            Method    method = bridgeWebView.getClass().getMethod("onPause");
            method.invoke( bridgeWebView, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        bridgeWebView.onPause();
        bridgeWebView.pauseTimers();
    }

    /**
     * Number of load errors on this screen; it is never reset, so it only grows.
     */
    int error2back = 0;

    /**
     * History navigation continues only while fewer than 2 errors have occurred; the opened URL
     * failing once, or any two errors, make back close the screen.
     */
    @Override
    public void onBackPressed() {

        if (bridgeWebView.canGoBack() && error2back < 2) {
            bridgeWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Shares the current url field, which may already carry the appended token, together with the
     * screen title.
     */
    private void sharecall(boolean isFriends) {
        if (shareHelper == null) {
            shareHelper = new ShareHelper();
            shareHelper.init(this);
        }
        shareHelper.startShare(this, isFriends, url, myTitle, "", "");
    }

    /**
     * Share type 0 posts to a chat and 1 to friends; any other type falls back to chat.
     */
    private void call2share() {
        if (share_dialog != null) {
            share_dialog.dismiss();
        }
        share_dialog = new PlaySettingDialig(this, null, false, true, null, null, new ShareUtil.OnShareCallBack() {
            @Override
            public void onShare(int type) {
                boolean isFriends = false;
                switch (type) {
                    case 0:
                        isFriends = false;
                        break;
                    case 1:
                        isFriends = true;
                        break;
                }
                sharecall(isFriends);
            }
        });
        share_dialog.show();
    }


    private JsDateBean getCallBackStr2Date(String string) {
        Gson gson = new GsonBuilder()
                //只处理带@Expose注解的字段
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        return gson.fromJson(string, JsDateBean.class);
    }

    /**
     * Accepts any MIME type and uses request code 0, the code onActivityResult checks before
     * answering the upload callbacks.
     */
    private void openFileChooseProcess() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        //筛选指定过的类型
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "test"), 0);
    }

    AlertDialog s_dialog;

    /**
     * Only one save dialog exists at a time: a previous one is dismissed and replaced, and
     * onDestroy dismisses the last.
     */
    private void showSaveImge(final String img_url) {
        if (s_dialog != null) {
            s_dialog.dismiss();
        }
        s_dialog = new AlertDialog.Builder(this)
                .setMessage("将图片保存到本地？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();

                    }
                })
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        download_img(img_url);
                    }
                })
                .show();

    }

    /**
     * Loading goes through Glide, and the bitmap is saved in the callback, so saving happens after
     * this method has returned.
     */
    private void download_img(String img_url) {
        GlideUtil.displayImageBitmap(this, img_url, new MyBitmaplistener() {
            @Override
            public void onBitMap(Bitmap bitmap) {
                setbitmp2local(bitmap);
            }
        });
    }

    /**
     * A string that does not decode yields a null bitmap, reported by setbitmp2local as a failure.
     */
    private boolean base64_save(String base64_str) {
        Bitmap bitmap = Helper.base64ToBitmap(base64_str);
        return setbitmp2local(bitmap);
    }

    /**
     * Returns true only when a bitmap exists and saveBitmap returns a non-empty path; each outcome
     * is also shown as a toast.
     */
    private boolean setbitmp2local(Bitmap bitmap) {
        if (bitmap == null) {
            ToastUtils.showToast(this, "图片保存失败，请重试！");
            return false;
        }
        // The millisecond timestamp keeps the names of separate saves apart, e.g.
        // "tx_web_1700000000000.jpg".
        String saveBitmap = Helper.saveBitmap(this, bitmap, "tx_web_" + System.currentTimeMillis() + ".jpg");
        if (StringCheck.isEmptyString(saveBitmap)) {
            ToastUtils.showToast(this, "图片保存失败，请重试！");
            return false;
        } else {
            ToastUtils.showToast(this, "图片保存路径：" + saveBitmap);
            return true;
        }
    }

    /**
     * Three cases: an OK result for REQUEST_CODE reloads the page, an OK result for code 0
     * delivers the chosen file, and a cancel answers any pending upload with null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (bridgeWebView != null) {
                bridgeWebView.reload();
            } else {
                initView();
            }
        } else if (resultCode == RESULT_OK) {
            // 判断标签
            if (requestCode == 0) {


                // Each callback is nulled after use so a later result cannot answer it a second
                // time.
                if (uploadFile != null) {
                    Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                    uploadFile.onReceiveValue(result);
                    uploadFile = null;
                }

                if (uploadFiles != null) {
                    Uri result = data == null || resultCode != RESULT_OK ? null
                            : data.getData();
                    // The multi-file callback always gets a one-element array, holding null if the
                    // picker returned no data.
                    uploadFiles.onReceiveValue(new Uri[]{result});
                    uploadFiles = null;
                }
            }
        }

        else if (resultCode == RESULT_CANCELED) {
            // Answering with null on cancel releases the page's pending upload request.
            if (uploadFile != null) {
                uploadFile.onReceiveValue(null);
                uploadFile = null;
            }
            if (uploadFiles != null) {
                uploadFiles.onReceiveValue(null);
                uploadFiles = null;
            }
        }

    }
}
