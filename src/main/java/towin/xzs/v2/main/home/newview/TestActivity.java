/*
 * Debug screen with a URL box, three buttons and a WebView, all filled in by ButterKnife. The
 * first button opens whatever URL is in the box in WebViewActivity. The second button starts
 * Ed_MainActivity. The third button calls jump2LitApp. On creation the screen also calls
 * MarkerHelper.jump2Marker4Update, sets up the WebView and renders a fixed inline HTML page of
 * centred images and text. The field list here must stay in step with TestActivity_ViewBinding,
 * which assigns and clears each bound field by name.
 */
package towin.xzs.v2.main.home.newview;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.MarkerHelper;
import towin.xzs.v2.nj_english.Ed_MainActivity;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.webView.WebViewActivity;

/**
 * Plain AppCompatActivity whose view fields are package-private so that the generated
 * TestActivity_ViewBinding can assign them directly.
 */
public class TestActivity extends AppCompatActivity {

    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.button2)
    Button button2;
    @BindView(R.id.button3)
    Button button3;

    /**
     * Static launcher that needs only a Context. No extras are put on the Intent, so the screen
     * reads nothing from it.
     */
    public static void start(final Context context) {
        context.startActivity(new Intent(context, TestActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_test);
        // Must come after setContentView, because binding looks views up by id in the inflated
        // layout. Every use of edit, button, webview, button2 and button3 below depends on this
        // call having run first.
        ButterKnife.bind(this);
        registerJSAPI();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start2Web();
            }
        });
        // Pre-fills the box with a default address. start2Web reads the text again at click time,
        // so any edit the user makes replaces this value.
        edit.setText("http://192.168.0.148:3000/");

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ed_MainActivity.start(TestActivity.this);
            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2LitApp();
            }
        });
        MarkerHelper.jump2Marker4Update(this);



        webview.clearCache(true);// 清除缓存
        webview.getSettings().setUseWideViewPort(true);      //将图片调整到适合webview的大小
        webview.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        // 支持javascript
        webview.getSettings().setJavaScriptEnabled(true);
        //图片和图文混排显示
        webview.getSettings().setBlockNetworkImage(false);
        webview.clearCache(true);
        // 允许混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        // The viewport meta tag pins the scale at 1.0 and the width to the device, and turns off
        // pinch zoom. Each image's max-width:100% makes wide pictures shrink to the screen width
        // instead of overflowing.
        String html = "<html><body><head><meta name=\"viewport\" content=\"initial-scale=1.0,maximum-scale=1.0,minimum-scale=1.0,user-scalable=no,width=device-width\"/></head>" + "<p style=\"text-align: center;\"><img src=\"https://images.media-cdn.example/editor/20201217/5fdb4b6980399.jpg?x-oss-process=style/article-content\" style=\"max-width:100%;\"><img src=\"https://images.media-cdn.example/editor/20201217/5fdb4b70ce8fc.png?x-oss-process=style/article-content\" style=\"max-width: 100%;\"><br></p><p style=\"text-align: center;\"><img src=\"https://images.media-cdn.example/editor/20201217/5fdb4b7a0f937.png?x-oss-process=style/article-content\" style=\"max-width:100%;\"><img src=\"https://images.media-cdn.example/editor/20201217/5fdb4b7a143c3.png?x-oss-process=style/article-content\" style=\"max-width: 100%;\"><img src=\"https://images.media-cdn.example/editor/20201217/5fdb4b7a19050.png?x-oss-process=style/article-content\" style=\"max-width: 100%;\"><img src=\"https://images.media-cdn.example/editor/20201217/5fdb4b7a1c235.jpg?x-oss-process=style/article-content\" style=\"max-width: 100%;\"><img src=\"https://images.media-cdn.example/editor/20201217/5fdb4b7a21841.jpg?x-oss-process=style/article-content\" style=\"max-width: 100%;\"><img src=\"https://images.media-cdn.example/editor/20201217/5fdb4b85107a2.jpg?x-oss-process=style/article-content\" style=\"max-width: 100%;\"><img src=\"https://images.media-cdn.example/editor/20201217/5fdb4b851bfa1.jpg?x-oss-process=style/article-content\" style=\"max-width: 100%;\"><img src=\"https://images.media-cdn.example/editor/20201217/5fdb4b8523325.jpg?x-oss-process=style/article-content\" style=\"max-width: 100%;\"><img src=\"https://images.media-cdn.example/editor/20201217/5fdb4b8528910.jpg?x-oss-process=style/article-content\" style=\"max-width: 100%;\"><img src=\"https://images.media-cdn.example/editor/20201217/5fdb4b852d23b.jpg?x-oss-process=style/article-content\" style=\"max-width: 100%;\"><img src=\"https://images.media-cdn.example/editor/20201217/5fdb4b85331f1.jpg?x-oss-process=style/article-content\" style=\"max-width: 100%;\"><img src=\"https://images.media-cdn.example/editor/20201217/5fdb4b853b110.png?x-oss-process=style/article-content\" style=\"max-width: 100%;\"><img src=\"https://images.media-cdn.example/editor/20201217/5fdb4b854087f.jpg?x-oss-process=style/article-content\" style=\"max-width: 100%;\"><br></p><p style=\"text-align: center;\"><span style=\"font-size: large;\"><br></span></p><p style=\"text-align: center;\"><span style=\"font-size: large;\">新公开课陆续录制中</span></p><p style=\"text-align: center;\"><span style=\"font-size: large;\">敬请关注</span></p><p style=\"text-align: center;\"><span style=\"font-size: large;\">公众号：示例学堂</span></p><p style=\"text-align: center;\"><span style=\"font-size: large;\"><br></span></p><p style=\"text-align: center;\"><br></p>";
        html += "</body></html>";// 这里将html 代码进行拼装
        // With a null base URL, relative links would have nothing to resolve against. Every image
        // here uses an absolute https address, so they load anyway.
        webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);// 载入内容

    }


    /**
     * 开始加载web 页面
     */
    private void start2Web() {
        // Trimming first makes input of only spaces count as empty. For example, "  " becomes ""
        // and is rejected by the check below.
        String url = edit.getText().toString().trim();
        // If StringCheck treats the trimmed text as empty, the method returns and no screen opens.
        if (StringCheck.isEmptyString(url)) {
            return;
        }
        WebViewActivity.start(this, url, "");
    }

    private void jump2LitApp() {
        updateMIni();
    }

    private void updateMIni() {
    }

    private void registerJSAPI() {

    }
}
