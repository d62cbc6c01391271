/*
 * Uploads a batch of local images through OSSUpload, starting every upload without waiting for the
 * others. Each image gets a remote key built from MyApplication. Byte progress is summed across
 * the images, and one final result is reported: the joined keys, or a count of failures.
 * setUpMediaList resets all shared state and starts a batch. Each image's StateListener then
 * reports to checkAllUpDone, which tallies results into success_vector or error_vector and signals
 * completion when the tally reaches the batch size. img_path_list records the local paths that
 * were sent; it can be saved to SharedPreferences under "up_cache"/"img", read back, and resent
 * with callRetryUp.
 */
package towin.xzs.v2.match;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicLong;

import top.zibin.luban.OnCompressListener;

import towin.xzs.v2.Utils.CompressHelper;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.SharePreferenceUtil;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.listener.UploadCallBack;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.oss.OSSUpload;

/**
 * 功能： 上传图片帮助类
 */
@Deprecated
public class ImageUpHelper {

    /**
     * Called from the upload listeners for progress and for the single final outcome of a batch.
     */
    CallBack callBack;
    /**
     * success_vector holds the remote keys of finished uploads, and error_vector holds the local
     * paths that failed or were skipped; together their sizes decide when the batch is done.
     */
    Vector<String> success_vector;
    Vector<String> error_vector;

    /**
     * 对进度的计算监测
     */
    AtomicLong comput_progress;
    /**
     * comput_progress and comput_total are byte sums across all images, fed by ProgressListener.
     */
    AtomicLong comput_total;
    /**
     * Holds one UpBean per image, indexed by the image's position in the batch.
     */
    Vector<UpBean> up_pro_list;
    /**
     * 最终的图片
     */
    List<String> img_path_list;

    public ImageUpHelper(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Returns the in-memory list if it is non-empty; otherwise it parses the cached JSON, and
     * returns null when neither exists.
     */
    public List<String> getImg_path_list(Context context) {
        if (img_path_list == null || img_path_list.size() == 0) {
            String json = SharePreferenceUtil.getPrefString(context, "up_cache", "img", null);
            if (StringCheck.isEmptyString(json)) {
                return null;
            } else {
                return new Gson().fromJson(json, new TypeToken<List<String>>() {
                }.getType());
            }
        } else {
            return img_path_list;
        }
    }

    /**
     * Only a non-empty list is written, so an empty batch leaves any earlier cache in place.
     */
    public void setImagePath2Cache(Context context) {
        if (img_path_list != null && img_path_list.size() != 0) {
            String json = new Gson().toJson(img_path_list);
            SharePreferenceUtil.setPrefString(context, "up_cache", "img", json);
        }
    }

    public void cleanPathCache(Context context) {
        SharePreferenceUtil.setPrefString(context, "up_cache", "img", null);
    }

    /**
     * Copies img_path_list into temp_list before resetting it, because up2Oss appends each path to
     * img_path_list again; with nothing to retry it calls the no-argument error().
     */
    public void callRetryUp(Context context) {
        success_vector = new Vector<>();
        error_vector = new Vector<>();
        comput_progress = new AtomicLong();
        comput_total = new AtomicLong();
        up_pro_list = new Vector<>();
        if (img_path_list != null) {
            List<String> temp_list = new ArrayList<>();
            temp_list.addAll(img_path_list);
            img_path_list = new ArrayList<>();
            cleanPathCache(context);
            for (int i = 0; i < temp_list.size(); i++) {
                // A fresh UpBean is added at the same index as each upload, so ProgressListener
                // positions line up with the list.
                up_pro_list.add(new UpBean());
                up2Oss(temp_list.get(i), temp_list.size(), i);
            }
        } else {
            if (callBack != null)
                callBack.error();
        }
    }

    /**
     * Resets counters, the path list and the cache before anything is uploaded; a null list stops
     * after the reset without any callback.
     */
    public void setUpMediaList(Context context, ArrayList<String> paths) {
        success_vector = new Vector<>();
        error_vector = new Vector<>();
        comput_progress = new AtomicLong();
        comput_total = new AtomicLong();
        up_pro_list = new Vector<>();
        img_path_list = new ArrayList<>();
        cleanPathCache(context);
        if (paths == null) return;
        for (int i = 0; i < paths.size(); i++) {
            up_pro_list.add(new UpBean());
            final String path = paths.get(i);
            LogerUtil.e("path:" + path);
            File file = new File(path);
            // Missing paths and directories are not uploaded; they count as failures.
            if (file.exists() && !file.isDirectory()) {
                up2Oss(path, paths.size(), i);
            } else if (checkAllUpDone(null, path, paths.size(), false)) {
                callBack.error(error_vector.size());
            }
        }
    }

    /**
     * Uploads the compressed file on success and falls back to the original path if compression
     * fails, keeping the same size and position.
     */
    private void callCompress(Context context, final String path, final int size, final int position) {
        CompressHelper.compressImage(context, path, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                LogerUtil.e_s("compress-file-success:" + file.getAbsolutePath());
                up2Oss(file.getAbsolutePath(), size, position);
            }

            @Override
            public void onError(Throwable e) {
                LogerUtil.e_s("compress-file-onError");
                up2Oss(path, size, position);
            }
        });
    }

    /**
     * Records the local path, then builds the remote key from the application's directory and
     * upload name, or from "opus/" plus the static file name when no application instance exists.
     */
    private void up2Oss(final String path, int size, int pro_position) {
        img_path_list.add(path);
        String final_url;
        if (MyApplication.getInstance() != null) {
            final_url = MyApplication.getInstance().getMd5FileDir() + "/" + MyApplication.getInstance().getUpFileName();
        } else {
            final_url = "opus/" + MyApplication.getFileName();
        }
        // Each image gets its own OSSUpload and StateListener, which carry its local path, key and
        // batch size.
        OSSUpload ossUpload = new OSSUpload(new StateListener(path, final_url, size));
        ossUpload.uploadPic(final_url, path, new ProgressListener(pro_position));
    }

    /**
     * Example: with size 3, after two successes a failure makes 2 + 1 = 3 and returns true;
     * earlier calls return false, so only the call that completes the tally fires the final
     * callback.
     */
    private boolean checkAllUpDone(String final_url, String file_path, int size, boolean isSuccess) {
        if (isSuccess) {
            success_vector.add(final_url);
        } else {
            error_vector.add(file_path);
        }
        if (success_vector.size() + error_vector.size() == size) {
            return true;
        }
        return false;
    }

    class StateListener implements UploadCallBack {
        private final String file_path;
        private final String final_url;
        private final int count;

        public StateListener(String file_path, String final_url, int count) {
            this.file_path = file_path;
            this.final_url = final_url;
            this.count = count;
        }

        @Override
        public void success(String s, String s1) {
            LogerUtil.e("oss-up-success");
            boolean isLast = checkAllUpDone(final_url, file_path, count, true);
            if (isLast) {
                // Even when the last report is a success, the batch is reported as an error if any
                // earlier image failed.
                if (error_vector.size() > 0) {
                    callBack.error(error_vector.size());
                } else {
                    callBack.success(getScuessString());
                }
            }
        }

        @Override
        public void fail() {
            LogerUtil.e("oss-up-fail");
            boolean isLast = checkAllUpDone(final_url, file_path, count, false);
            if (isLast) {
                callBack.error(error_vector.size());
            }
        }
    }

    /**
     * On the first report for an image with a nonzero total, that total is stored and added once
     * to comput_total; later reports add only the increase, so totals of 300 and then 700 out of
     * 1000 add 300 and then 400.
     */
    class ProgressListener implements OSSUpload.ProgressCallBack {
        private final int position;

        public ProgressListener(int position) {
            this.position = position;
        }

        @Override
        public void progress(long pro, long total) {
            if (up_pro_list.get(position).total.get() == 0) {
                up_pro_list.get(position).total.set(total);
                comput_total.addAndGet(total);
            }
            if (pro > up_pro_list.get(position).progress.get()) {
                comput_progress.addAndGet((pro - up_pro_list.get(position).progress.get()));
                up_pro_list.get(position).progress.set(pro);
            }
            // The percentage uses only the totals reported so far, so it can drop when another
            // image reports its total for the first time.
            float pre_p = comput_progress.get() * 1.0f / comput_total.get() * 100;
            LogerUtil.e("oss-up-pre:" + pre_p);
            callBack.progress(comput_progress.get(), comput_total.get(), String.valueOf((int) pre_p));
        }
    }


    /**
     * Per-image byte counters used by ProgressListener to turn each report into an increment.
     */
    class UpBean implements Serializable {
        AtomicLong progress = new AtomicLong();
        AtomicLong total = new AtomicLong();

        public AtomicLong getProgress() {
            return progress;
        }

        public void setProgress(AtomicLong progress) {
            this.progress = progress;
        }

        public AtomicLong getTotal() {
            return total;
        }

        public void setTotal(AtomicLong total) {
            this.total = total;
        }
    }

    /**
     * Each key gets a leading "/" and the keys are joined with commas; for example, "a/1.jpg" and
     * "a/2.jpg" become "/a/1.jpg,/a/2.jpg".
     */
    private String getScuessString() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < success_vector.size(); i++) {
            sb.append("/").append(success_vector.get(i));
            if (i != success_vector.size() - 1) {
                sb.append(",");
            }
        }
        return String.valueOf(sb);
    }

    /**
     * error(int) carries the number of failed or skipped images, and error() is used when there is
     * nothing to retry.
     */
    public interface CallBack {
        void progress(long pro, long total, String pre);

        void success(String url);

        void error(int errorCount);

        void error();
    }

}
