/*
 * Downloads one URL into a file on a background thread and reports start, progress, success or
 * failure through OnDownloadListener. download() sets the shared runing flag and starts a thread.
 * That thread first fetches the URL synchronously on a separate client, then queues the same
 * request on the shared client and streams the body to destFileDir/destFileName. destory() clears
 * the flag and cancels the stored call, which ends the copy loop without a success callback. All
 * callbacks run on background threads.
 */
package towin.xzs.v2.http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    private final OkHttpClient okHttpClient;
    private Call call;
    /**
     * The field is volatile because destory() and the queued callback run on different threads;
     * one flag serves every download started on this instance.
     */
    private volatile boolean runing = false;

    public DownloadUtil() {
        //创建okHttpClient对象
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url               下载连接
     * @param destFileDir       下载的目录
     * @param destFileName      文件名称
     * @param onDownloadListener 下载回调
     */
    public void download( final String url, final String destFileDir,  final String destFileName,  final OnDownloadListener onDownloadListener) {
        // The flag is set before the thread starts, so a destory() issued just after this call
        // still stops the copy loop.
        runing = true;
        new Thread(new Runnable() {
            @Override
            public void run() {

                onDownloadListener.onDownloadStart();

                // 先同步请求一次, 结果不使用
                Request request = new Request.Builder().url(url).build();
                OkHttpClient client = new OkHttpClient();
                try {
                    // The response is closed at once. An IOException here is only printed, and the
                    // queued request still goes ahead.
                    client.newCall(request).execute().close();
                } catch (IOException e) {
                    e.printStackTrace();
                }



                // The call is stored so that destory() can cancel it; until this thread reaches
                // this line it is still null.
                call = okHttpClient.newCall(request);
                call.enqueue(new Callback() {
                    // A failure caused by destory() cancelling the call is not reported to the
                    // listener.
                    @Override
                    public void onFailure( Call call, IOException e) {
                        //下载失败
                        if (!call.isCanceled()) {
                            onDownloadListener.onDownloadFailed(e);
                        }

                    }

                    @Override
                    public void onResponse( Call call, Response response) throws IOException {
                        InputStream is = null;
                        byte[] buf = new byte[2048];
                        FileOutputStream fos = null;
                        //储存下载文件的目录
                        File dir = new File(destFileDir);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        //下载到destFileDir目录,文件名destFileName
                        File file = new File(dir, destFileName);
                        try {
                            is = response.body().byteStream();
                            // A non-2xx status becomes an IOException, which the catch below
                            // passes to onDownloadFailed.
                            if (!response.isSuccessful()) {
                                throw new IOException("HTTP " + response.code());
                            }
                            long total = response.body().contentLength();
                            fos = new FileOutputStream(file);
                            long sum = 0;
                            int len = 0;
                            // runing is checked before each read, so destory() can stop the copy
                            // mid-stream; a stopped copy reports neither success nor failure.
                            while (runing && (len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                                sum += len;
                                // Progress is a percentage of contentLength. For example, with
                                // total 4096 the first 2048-byte read gives 50 and the second
                                // gives 100.
                                int progress = (int) (sum * 1.0f / total * 100);
                                //下载中
                                onDownloadListener.onDownloading(progress,total);
                            }
                            fos.flush();
                            //下载完成
                            if (runing) {
                                onDownloadListener.onDownloadSuccess(file);
                            }
                        } catch (Exception e) {
                            onDownloadListener.onDownloadFailed(e);
                        } finally {
                            // The flag is reset after every response, whatever the outcome, so it
                            // is false once any download finishes.
                            runing = false;
                            try {
                                if (is != null)
                                    is.close();
                                if (fos != null)
                                    fos.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                });

            }
        }).start();

    }

    /**
     * In a normal run the calls come in this order: onDownloadStart, then repeated onDownloading,
     * then onDownloadSuccess or onDownloadFailed. Neither of the last two comes when the download
     * is stopped early. The int progress is widened to long on the way in.
     */
    public interface OnDownloadListener {
        void onDownloadStart();
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度
         */
        void onDownloading(long progress,long max);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }

    public void destory() {
        // Clearing the flag first stops a copy that is already reading, even after the call can no
        // longer be cancelled.
        runing = false;
        if (call != null) {
            call.cancel();
        }
    }
}
