/*
 * Downloads a batch of URLs into local files and reports the batch outcome once. call maps each
 * URL to a file path through FileManager and starts one Downloader request per usable URL. Each
 * request gets a Listener that holds that batch's lists and counter. The listeners' done and error
 * calls record finished ids and failed URLs until the two together reach the batch size. Failed
 * URLs are then passed to call again, up to MAX_RETRY times over the manager's life; otherwise
 * haserror or scuess is posted through the Handler.
 */
package towin.xzs.v2.nj_english.filecache;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

import towin.xzs.v2.Utils.LogerUtil;

public class DownloadManager {
    /**
     * Current batch state. call replaces all of it, and each Listener keeps the values that were
     * current when it was made.
     */
    AtomicInteger done_num;
    Vector<String> error_list;
    Vector<String> id_list;
    Downloader downloader;
    Map<String, DownloadInfo> info_map;
    Handler handler;
    Runnable runnable;
    DownLoadCallBack downLoadCallBack;
    /**
     * Counts retries over the manager's whole life and is never reset, so after two retried
     * batches any later failure is reported without a retry.
     */
    int retry = 0;
    private static final int MAX_RETRY = 2;

    public DownloadManager(DownLoadCallBack cb) {
        downloader = new Downloader(new OkHttpClient());
        downLoadCallBack = cb;
        // Handler() uses the constructing thread's Looper, so the manager must be built on a
        // thread that has one, such as the UI thread.
        handler = new Handler();
    }


    /**
     * Any pending progress post is removed first, so a newer progress or result post replaces one
     * that has not yet run. Result posts are not kept in runnable, so no later post removes them.
     */
    private void progress2UiThread(int done, int count) {
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        runnable = new Runnable() {
            @Override
            public void run() {
                downLoadCallBack.progress(done, count);
            }
        };
        handler.post(runnable);
    }

    private void scuess2UiThread() {
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                downLoadCallBack.scuess();
            }
        });
    }

    private void hasError2UiThread(List<String> list) {
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                downLoadCallBack.haserror(list);
            }
        });
    }

    /**
     * 开始下载
     *
     * @param urls
     */
    public synchronized void call(Context context, List<String> urls, boolean is_wifi) {
        // A null list is reported as an error and an empty list as a success. Both are called
        // directly rather than posted to the Handler.
        if (urls == null) {
            downLoadCallBack.error();
            return;
        }
        int len = urls.size();
        if (len == 0) {
            downLoadCallBack.scuess();
            return;
        }


        // Each call starts a fresh batch, so a retry counts only its own URLs. Its downloads keep
        // these lists in their Listener, so a call while another batch runs leaves that one whole.
        id_list = new Vector<>();
        error_list = new Vector<>();
        done_num = new AtomicInteger(0);
        info_map = new Hashtable<>();
        // This first pass only counts unusable URLs. For 3 URLs with one bad, error_list already
        // has size 1 before any download starts.
        for (int i = 0; i < len; i++) {
            try {
                String p = FileManager.getFilePath(urls.get(i));
                if (p == null || p.lastIndexOf("/") < 0) error_list.add(urls.get(i));
            } catch (URISyntaxException e) {
                error_list.add(urls.get(i));
            }
        }
        File f = null;
        String path = null;
        for (int i = 0; i < urls.size(); i++) {
            path = null;
            try {
                path = FileManager.getFilePath(urls.get(i));
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

            // A URL whose path cannot be parsed or holds no "/" is skipped; it was already counted
            // as an error.
            if (path != null && path.lastIndexOf("/") >= 0) {
                f = FileManager.getFilebyPath(context, path);
                LogerUtil.e("???下载", f.getAbsolutePath());
                // The loop index becomes the download id. The full list size, bad URLs included,
                // becomes count, so finished and failed entries must add up to it.
                createDownload(context, String.valueOf(i), urls.get(i),
                        f.getAbsolutePath(), urls.size(), is_wifi);
            }
        }
        // When every URL is bad, no Listener ever reports, so the failure is posted here without a
        // retry. When some URLs are good, the bad ones are reported once the last download ends.
        if (error_list.size() == len) {
            hasError2UiThread(error_list);
        }
    }

    /**
     * call normally creates info_map, so this branch covers only use before any call.
     */
    private void set2InfoMap(String id, DownloadInfo info) {
        if (info_map == null) {
            info_map = new HashMap<>();
        }
        info_map.put(id, info);
    }

    private void remove4InfoMap(String id) {
        if (info_map == null) return;
        if (info_map.get(id) == null) return;
        info_map.remove(id);
    }

    private void createDownload(Context context, String id, String url,
                                String path, int count, boolean is_wifi) {
        //实例化一个DownloadInfo对象
        final DownloadInfo downloadInfo = new DownloadInfo(url, path);
        downloadInfo.setState(DownloadState.PREPARE);
        LogerUtil.e("@@@", "createDownload:" + downloadInfo.getUrl());
        //设置状态监听listener,会不断的回调该listener方法
        downloadInfo.setListener(new Listener(context, id, url, count));
        //开启下载
        downloader.callDownLoadReqeuset(downloadInfo, is_wifi);
        // The entry is stored once the request has been issued, and setDoneId2List removes it by
        // id when that download finishes.
        set2InfoMap(id, downloadInfo);
    }

    private void setPorgress2Compute(String id, int size, int count, int done, long done_bytes, long total_bytes) {
    }

    /**
     * 保存完成的Id
     * The lists and counter are those of the download's own batch. Synchronized, so only the last
     * download of a batch sees it complete.
     *
     * @param id
     */
    private synchronized void setDoneId2List(Context context, String id, int count, Vector<String> id_list,
                                             Vector<String> error_list, AtomicInteger done_num) {
        if (id_list == null)
            id_list = new Vector<>();
        id_list.add(id);
        remove4InfoMap(id);
        // Worked case with count 5 and one URL already failed: the fourth finished file gives n =
        // 4, and 4 ids plus 1 failure equal 5, so the batch ends here.
        int n = done_num.addAndGet(1);
        progress2UiThread(n, count);

        boolean done = checkAllDone(count, id_list, error_list);
        if (done) {
            // With failures pending and the batch complete, a retry may start.
            if (error_list.size() != 0 && retry < MAX_RETRY) {
                error2retty(context, error_list);
            } else if (error_list.size() != 0) {
                hasError2UiThread(error_list);
            } else {
                scuess2UiThread();
            }
        }
    }

    private synchronized void setErrorUrl2List(Context context, String url, int count, Vector<String> id_list,
                                               Vector<String> error_list) {
        if (error_list == null)
            error_list = new Vector<>();
        // Failures are kept as URLs rather than ids, so a retry can pass the list straight to
        // call.
        error_list.add(url);
        boolean all_done = checkAllDone(count, id_list, error_list);
        if (all_done) {
            // Same end handling as setDoneId2List, but a failure posts no progress.
            if (error_list.size() != 0 && retry < MAX_RETRY) {
                error2retty(context, error_list);
            } else if (error_list.size() != 0) {
                hasError2UiThread(error_list);
            } else {
                scuess2UiThread();
            }
        }
    }

    private boolean checkAllDone(int count, Vector<String> id_list, Vector<String> error_list) {
        int size = id_list.size() + error_list.size();
        return size == count;
    }

    private void error2retty(Context context, Vector<String> error_list) {
        // Passes is_wifi false. call builds fresh lists, so the retried URLs form a batch of their
        // own whose count equals the number of failures.
        if (error_list.size() == 0) return;
        if (retry >= MAX_RETRY) return;
        retry += 1;
        call(context, error_list, false);
    }

    /**
     * 取消全部下载
     */
    public void cancelAll() {
        // The Downloader cancels its requests and the info map is emptied, while the batch lists
        // and the retry count are kept.
        if (downloader != null) downloader.canecl();
        if (info_map == null || info_map.size() == 0) return;
        info_map.clear();
    }


    /**
     * 下载监听器
     */
    private class Listener implements DownloadListener {

        /**
         * The URL's index in the list given to call.
         */
        private String id;

        /**
         * The size of the whole batch, taken from call.
         */
        private int count;
        private Context context;
        private String url;
        // The batch this download belongs to, taken when call creates it.
        private final Vector<String> id_list = DownloadManager.this.id_list;
        private final Vector<String> error_list = DownloadManager.this.error_list;
        private final AtomicInteger done_num = DownloadManager.this.done_num;

        public Listener(Context c, String id, String u, int count) {
            context = c;
            this.id = id;
            url = u;
            this.count = count;
        }

        @Override
        public void start() {
        }

        @Override
        public void progress(int count, int done, long done_bytes, long total_bytes) {
            // Byte-level progress goes to setPorgress2Compute, while file-level progress reaches
            // the callback only from setDoneId2List.
            setPorgress2Compute(id, this.count, count, done, done_bytes, total_bytes);
        }

        @Override
        public void done(String filePath) {
            setDoneId2List(context, id, count, id_list, error_list, done_num);
        }

        @Override
        public void error() {
            setErrorUrl2List(context, url, count, id_list, error_list);
        }
    }

    /**
     * Progress and results arrive through the Handler, while error and the empty-list scuess come
     * straight from call.
     */
    public interface DownLoadCallBack {

        public void scuess();

        public void error();

        public void haserror(List<String> list);

        public void progress(int done, int count);
    }
}
