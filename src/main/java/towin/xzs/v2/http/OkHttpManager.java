/*
 * Sends asynchronous GET, POST and single-file upload requests through one lazily built, shared
 * OkHttpClient, and reports each outcome to an HttpListener along with the caller's from tag.
 * Every request passes the client's network interceptor, which adds the current token and a signed
 * set of App-Key, Timestamp, Nonce and Signature headers. Each public method moves onto the
 * Activity's UI thread to build and enqueue the call, and the response is handled on OkHttp's
 * callback thread. There, a JSON body whose code is 401 supplies a new token and the same request
 * is sent again. Any other parsed body goes to success.
 */
package towin.xzs.v2.http;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionSpec;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.SSLSocketClient;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.bean.LoginResultBean;

public class OkHttpManager {

    /**
     * Shared by every OkHttpManager instance and built once, so the timeouts, TLS settings and
     * interceptor of whichever instance built it first apply to all later requests.
     */
    private static OkHttpClient okHttpClient;
    /**
     * Holds only the most recent call started by get or post; each new request overwrites it, and
     * upload never stores its call here.
     */
    private static Call call;

    /**
     * Runs as a network interceptor, so it rewrites each request actually sent on the wire,
     * redirects included; header() replaces any existing value of the same name rather than adding
     * a second one.
     */
    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            //签名所需
            long timestamp = System.currentTimeMillis() / 1000;
            // Math.floor returns a double, so the nonce text keeps a decimal part: a random value
            // of 0.4839201 gives 483920.0 and the string "483920.0".
            String nonce = String.valueOf(Math.floor(Math.random() * 1000000));
            // The signed text is secret, nonce and timestamp in seconds joined with no separator,
            // e.g. secret + "483920.0" + "1000"; the Nonce and Timestamp headers carry these same
            // strings, so changing either format changes the signature too.
            String hashstr = Constants.LIVE.imSecret + nonce + timestamp;
            String sign = Utils.hexSHA1(hashstr);

            //添加自定义的header
            Request.Builder builder = request.newBuilder()
                    .header("Authorization",MyApplication.getInstance().getToken()).method(request.method(),request.body());

            // The Authorization value above is read from MyApplication each time a request is
            // sent, so a retry after setToken carries the new token.
            builder.header("App-Key", Constants.LIVE.imKey)
                    .header("device-type", "android")
                    .header("version", "2.7.7")
                    .header("Timestamp", timestamp+"")
                    .header("Nonce", nonce)
                    .header("Signature", sign);
            return chain.proceed(builder.build());
        }
    };


    //工具方法 ，构造OkHttpClient配置
    public OkHttpClient getHttpClient(){
        // Locks on the class because the client field is static; without the lock two threads
        // could each build a client.
        synchronized (OkHttpManager.class){
            if (okHttpClient==null){
                X509TrustManager x509TrustManager = SSLSocketClient.getX509TrustManager();
                // Connect, read and write timeouts are all 10 seconds, and the connection specs
                // allow plain HTTP as well as modern TLS, so both http and https URLs work.
                okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                        .readTimeout(10, TimeUnit.SECONDS)//设置读取超时时间
                        .addNetworkInterceptor(interceptor)//添加头拦截  session
                        .sslSocketFactory(SSLSocketClient.getSocketFactory(x509TrustManager), x509TrustManager)
                        .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
                        .connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .build();
            }
        }
        return okHttpClient;
    }

    //get方式请求数据并解析返回json->bean 异步
    public void get(final Context context, final String url, final Map<String,String> params,final String from, final HttpListener httpListener){
        // A null context makes the call a silent no-op, and the listener gets no callback at all,
        // not even end.
        if (context==null)return;
        //在主线程中需要发请求
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the device is offline, only noNetWork is called and end is never reported.
                if (Utils.isNetworkConnected(context)){//如果网络通
                    okHttpClient = getHttpClient();
                    Request.Builder requestbuilder = new Request.Builder();
                    // HttpUrl.parse returns null for text it cannot parse, so url must be an
                    // absolute http or https URL. params must be non-null, but it may be empty,
                    // which adds no query string.
                    HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
                    for (Map.Entry<String,String> entry:params.entrySet()){
                        urlBuilder.addQueryParameter(entry.getKey(),entry.getValue());
                    }
                    requestbuilder.url(urlBuilder.build());
                    Request request = requestbuilder.build();
                    call = okHttpClient.newCall(request);
                    // enqueue returns at once, and the callbacks run on an OkHttp worker thread
                    // rather than the UI thread, so a listener that touches views must switch
                    // threads itself.
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // end is reported before failure, and the IOException is not passed
                            // on.
                            httpListener.end(from);
                            httpListener.failure(call,null,from);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // end fires once per attempt, so a 401 retry produces a second end for
                            // the same from tag.
                            httpListener.end(from);
                            try{
                                // A response body can be read only once, so this one string is
                                // reused for both the generic parse and the token parse.
                                String body = response.body().string();

                                JSONObject jsonObject = JSON.parseObject(body);
                                if (jsonObject!=null){
                                    // A missing code field throws NullPointerException and a
                                    // non-numeric one throws NumberFormatException; the catch
                                    // below turns both into failure.
                                    int code = Integer.valueOf(jsonObject.get("code").toString());
                                    if (code == 401){
                                        LoginResultBean loginBean = JSON.parseObject(body, LoginResultBean.class);
                                        // On 401 the body is read as a LoginResultBean, and its
                                        // data.access_token replaces the stored token before the
                                        // identical request is issued again.
                                        MyApplication.getInstance().setToken(loginBean.getData().getAccess_token());
                                        get(context, url, params ,from,httpListener);
                                    }else {
                                        httpListener.success(body,from);
                                    }
                                }else {
                                    // A body that parses to null is treated like a failed call.
                                    httpListener.failure(call,null,from);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                // Only get logs the from tag on error; post and upload only print
                                // the stack trace.
                                LogerUtil.e("from:"+from);
                                httpListener.failure(call,null,from);
                            }
                        }
                    });
                }else {
                    httpListener.noNetWork(from);
                }
            }
        });

    }

    //post方式请求数据并解析返回json->bean 异步
    public void post(final Context context, final String url, final RequestBody params, final String from , final HttpListener httpListener){
        if (context==null)return;
        //在主线程中需要发请求
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Utils.isNetworkConnected(context)){//有网络
                    okHttpClient = getHttpClient();//获取httpClient
                    // On a 401 the same RequestBody instance is posted again, so it must be one
                    // that can be written more than once.
                    Request request = new Request.Builder().url(url).post(params).build();
                    call = okHttpClient.newCall(request);
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            httpListener.end(from);
                            httpListener.failure(call,null,from);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            httpListener.end(from);
                            try{
                                String body = response.body().string();

                                JSONObject jsonObject = JSON.parseObject(body);
                                if (jsonObject!=null) {
                                    int code = Integer.valueOf(jsonObject.get("code").toString());
                                    if (code == 401) {
                                        LoginResultBean loginBean = JSON.parseObject(body, LoginResultBean.class);
                                        MyApplication.getInstance().setToken(loginBean.getData().getAccess_token());
                                        // Calling post again sends the retry back through the UI
                                        // thread and the network check.
                                        post(context, url, params, from, httpListener);
                                    }else {
                                        httpListener.success(body, from);
                                    }
                                }else {
                                    httpListener.failure(call,null,from);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                httpListener.failure(call,null,from);
                            }

                        }
                    });
                }else {
                    httpListener.noNetWork(from);
                }
            }
        });
    }


    //上传单个文件
    public void upload(final Context context, final String url, final File file, final String from, final HttpListener httpListener) {
        if (context == null) return;
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unlike get and post, upload makes no network check, so an offline device reaches
                // onFailure instead of noNetWork.
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

                // The whole file goes in one part named file under its own file name, with the
                // part's content type set to multipart/form-data.
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),file);
                builder.addFormDataPart("file",file.getName(),requestBody);

                RequestBody body = builder.build();
                Request request = new Request.Builder().url(url).post(body).build();
                // This null test sits outside the lock, but getHttpClient checks again under the
                // lock, so only one client is built.
                if (okHttpClient==null){//尚未创建
                    okHttpClient = getHttpClient();//获取httpClient
                }
                okHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        httpListener.end(from);
                        httpListener.failure(call,null,from);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        httpListener.end(from);
                        try{
                            String body = response.body().string();
                            JSONObject jsonObject = JSON.parseObject(body);
                            if (jsonObject!=null) {
                                int code = Integer.valueOf(jsonObject.get("code").toString());
                                if (code == 401) {
                                    LoginResultBean loginBean = JSON.parseObject(body, LoginResultBean.class);
                                    MyApplication.getInstance().setToken(loginBean.getData().getAccess_token());
                                    // A 401 uploads the same File again, so the file must still
                                    // exist when the retry runs.
                                    upload(context, url, file, from, httpListener);
                                }else {
                                    httpListener.success(body, from);
                                }
                            }else {
                                httpListener.failure(call,null,from);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            httpListener.failure(call,null,from);
                        }
                    }
                });
            }
        });

    }



}
