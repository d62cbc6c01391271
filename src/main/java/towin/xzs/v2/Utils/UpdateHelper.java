/*
 * Downloads an update package into the app's cache directory through one lazily created
 * DownloadUtil that is reused across calls. do_update starts the download and reports progress to
 * the caller's listener. On failure the caller invokes on_download_error, which first tries the
 * app market and then opens the URL in a browser. destory tears down the downloader.
 */
package towin.xzs.v2.Utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import towin.xzs.v2.http.DownloadUtil;
import towin.xzs.v2.nj_english.StringCheck;

public class UpdateHelper {

    DownloadUtil downloadUtil;

    /**
     * 执行更新
     */
    public void do_update(Context context, String url, String filename, DownloadUtil.OnDownloadListener listener) {
        start_download(context, url, filename, listener);
    }

    /**
     * 更新出错如何处理。
     */
    public void on_download_error(Context context, String url) {
        //#0 ，跳转应用市场
        if (MarkerHelper.jump2Marker4Update(context)) return;

        //#1 浏览器执行跳转，下载最新app
        if (StringCheck.isEmptyString(url))
            return;
        // Reached only when the market jump returned false and a URL is present; the browser
        // result is ignored.
        start_web_2_download(context, url);
    }

    /**
     * Returns false only when no activity can handle the view intent. FLAG_ACTIVITY_NEW_TASK is
     * needed because the context may not be an Activity.
     */
    public boolean start_web_2_download(Context context, String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    private static final String FILE_NAME = "version.apk";

    private void start_download(Context context, String url, String filename, DownloadUtil.OnDownloadListener listener) {

        if (downloadUtil == null)
            downloadUtil = new DownloadUtil();
        // Any earlier download on the reused DownloadUtil is torn down before the new one starts.
        downloadUtil.destory();

        // With no filename, a millisecond timestamp prefix keeps names distinct, giving a name
        // such as <millis>version.apk.
        String dest_name = StringCheck.isEmptyString(filename) ? System.currentTimeMillis() + FILE_NAME : filename;
        downloadUtil.download(url, context.getCacheDir().getAbsolutePath()
                , dest_name, listener);

    }

    /**
     * 销毁
     */
    public void destory() {
        if (downloadUtil == null)
            return;
        downloadUtil.destory();
    }
}
