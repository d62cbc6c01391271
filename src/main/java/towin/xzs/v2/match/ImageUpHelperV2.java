/*
 * Uploads images one at a time in list order through one reused OSSUpload, starting the next only
 * after the previous one succeeds. Overall progress is reported against the summed file lengths.
 * setUpMediaList resets batch state and starts at index 0. The success callback stores the
 * returned URL and key, advances index and calls up2Oss again until the last image, then reports
 * the joined keys. A failure stops the chain with error(). The returned URLs can be cached in
 * SharedPreferences under a key built from two caller strings.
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

import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.SharePreferenceUtil;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.listener.UploadCallBack;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.oss.OSSUpload;

/**
 * 功能： 上传图片帮助类V2
 */
public class ImageUpHelperV2 {

    CallBack callBack;
    /**
     * Holds the keys of finished uploads in upload order; getScuessString joins them.
     */
    Vector<String> success_vector;
    /**
     * The current batch list, stored as the caller's reference; it is read by the shared success
     * callback and reused by callRetryUp.
     */
    List<String> temp_list;

    /**
     * 进度的计算监测
     */
    AtomicLong comput_total;
    /**
     * Holds one UpBean per image, and only its progress field is used here.
     */
    Vector<UpBean> up_pro_list;
    /**
     * 最终的图片
     */
    List<String> img_path_list;

    public ImageUpHelperV2(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The cache key joins both strings, so path1 "a" and path2 "b" give "a-b-img".
     */
    public List<String> getImg_path_list(Context context, String path1, String path2) {
        LogerUtil.e("getImg_path_list --- 0");
        if (img_path_list == null || img_path_list.size() == 0) {
            LogerUtil.e("getImg_path_list --- 1");
            String json = SharePreferenceUtil.getPrefString(context, "up_cache", path1 + "-" + path2 + "-img", null);
            LogerUtil.e("getImg_path_list --- 2 - json：" + json);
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

    public void setImagePath2Cache(Context context, String path1, String path2) {
        if (img_path_list != null && img_path_list.size() != 0) {
            String json = new Gson().toJson(img_path_list);
            SharePreferenceUtil.setPrefString(context, "up_cache", path1 + "-" + path2 + "-img", json);
        }
    }

    public void setImagePath2Cache_byError(Context context, String path1, String path2) {
        // Stores an empty string, so a later getImg_path_list for the same pair returns null.
        SharePreferenceUtil.setPrefString(context, "up_cache", path1 + "-" + path2 + "-img", "");
    }

    /**
     * Restarts the whole batch from the first image, including images that already finished.
     */
    public void callRetryUp(Context context) {
        if (temp_list != null && temp_list.size() != 0) {
            setUpMediaList(context, temp_list);
        }
    }

    public void setUpMediaList(Context context, List<String> paths) {
        temp_list = paths;
        success_vector = new Vector<>();
        comput_total = new AtomicLong();
        up_pro_list = new Vector<>();
        img_path_list = new ArrayList<>();
        index = 0;
        // For a null or empty list the state is reset and the method returns without any callback.
        if (paths == null || paths.size() == 0) return;
        for (int i = 0; i < paths.size(); i++) {
            up_pro_list.add(new UpBean());
            String path = paths.get(i);
            LogerUtil.e("path:" + path);
            File file = new File(path);
            // File.length() is 0 for a missing file, so such a file adds nothing to the total.
            comput_total.addAndGet(file.length());
        }
        up2Oss(paths);
    }

    private OSSUpload upload;
    /**
     * The position of the image now uploading; it is used to choose both the next path and the
     * UpBean that receives progress.
     */
    int index = 0;

    /**
     * 按顺序逐个上传，上一张成功后再上传下一张
     */
    private void up2Oss(final List<String> paths) {
        final String final_url;
        if (MyApplication.getInstance() != null) {
            final_url = MyApplication.getInstance().getMd5FileDir() + "/" + MyApplication.getInstance().getUpFileName();
        } else {
            final_url = "opus/" + MyApplication.getFileName();
        }
        // The uploader and its callback are created once and reused for every image, including
        // later batches, so the callback reads the finished key and the current batch (temp_list).
        if (upload == null) {
            upload = new OSSUpload(new UploadCallBack() {
                @Override
                public void success(String key, String url) {
                    img_path_list.add(url);
                    success_vector.add(key);
                    // Example with three images: success at index 0 or 1 advances to the next
                    // image, and success at index 2 reports the final result.
                    if (index == temp_list.size() - 1) {
                        callBack.success(getScuessString());
                        return;
                    } else {
                        index++;
                        up2Oss(temp_list);
                    }
                }

                @Override
                public void fail() {
                    // The chain stops here and index is left as it is; callRetryUp resets it to 0
                    // through setUpMediaList.
                    callBack.error();
                }
            });
        }
        upload.uploadPic(final_url, paths.get(index), new OSSUpload.ProgressCallBack() {
            @Override
            public void progress(long pro, long total) {
                LogerUtil.e("progress:" + pro + "-----" + total);
                // Overwrites the current image's progress, while earlier images keep the last
                // value they reported.
                up_pro_list.get(index).getProgress().set(pro);
                long sum = 0;
                for (int i = 0; i < up_pro_list.size(); i++) {
                    sum += up_pro_list.get(i).getProgress().get();
                }
                // Example: files of 1000 and 3000 bytes total 4000; with the first done and the
                // second at 1000, the sum is 2000 and the percentage is 50.
                float pre_p = sum * 1.0f / comput_total.get() * 100;
                callBack.progress(sum, comput_total.get(), String.valueOf((int) pre_p));
            }
        });
    }

    /**
     * Uses the same format as in ImageUpHelper: each key is prefixed with "/" and the keys are
     * separated by commas.
     */
    public String getScuessString() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < success_vector.size(); i++) {
            sb.append("/").append(success_vector.get(i));
            if (i != success_vector.size() - 1) {
                sb.append(",");
            }
        }
        return String.valueOf(sb);
    }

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

    public interface CallBack {
        void progress(long pro, long total, String pre);

        void success(String url);

        void error(int errorCount);

        void error();
    }
}
