/*
 * Sends a GET to a WeChat open-platform URL through one shared OkHttp client with 10-second
 * connect and read timeouts, then reports back on the main looper. A 2xx reply calls success with
 * the body; any other reply calls error with the body, and a failed call calls error with the
 * exception message. end follows in every case, and each call is tagged "wx".
 */
package towin.xzs.v2.Utils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import towin.xzs.v2.http.HttpView;

/**
 * 微信开放接口请求（如 code 换 access_token），结果以标记 "wx" 回到主线程
 */
public class NetworkUtil {

    public static final String TAG_WX = "wx";
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void sendWxAPI(final HttpView view, String url) {
        // An invalid URL makes Request.Builder throw here, on the caller's thread, before any
        // callback.
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // getMessage can be null, so error may receive null text.
                        view.error(e.getMessage(), TAG_WX);
                        view.end(TAG_WX);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final boolean ok = response.isSuccessful();
                // The body is read on OkHttp's worker thread, since string() blocks and the body
                // can be consumed only once.
                final String body = response.body() != null ? response.body().string() : "";
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            view.success(body, TAG_WX);
                        } else {
                            view.error(body, TAG_WX);
                        }
                        view.end(TAG_WX);
                    }
                });
            }
        });
    }
}
