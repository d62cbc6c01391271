/*
 * Uploads a list of local media files to Aliyun OSS, each under a key "app_upload/" plus a
 * generated file name, and hands the caller one string of all keys once every upload has reported
 * success. startUp2Oss starts one upload per file. While doing so it builds the result string
 * right away from the keys that upImg2oss returns. Upload results arrive later through
 * UploadCallBacks, which count successes in the shared scuess_number. When that count reaches the
 * list size, allScuess passes the string to CallBack.scuess. A failed file reports CallBack.error
 * instead.
 */
package towin.xzs.v2.new_version.send;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import towin.xzs.v2.album.entity.LocalMedia;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.listener.UploadCallBack;
import towin.xzs.v2.oss.OSSUpload;

/**
 * 上传图片到阿里oss
 */
public class SendUpLoadHelper {
    StringBuffer stringBuffer;
    private AtomicInteger scuess_number;
    private OSSAsyncTask imgTask;
    OSSUpload ossUpload;

    /**
     * A null or empty list returns at once and neither callback method is called. Two files
     * "a.jpg" and "b.png" produce "/app_upload/<name1>.jpg,/app_upload/<name2>.png", with no comma
     * after the last key.
     */
    public void startUp2Oss(List<LocalMedia> pathList, CallBack callBack) {
        if (pathList == null || pathList.size() == 0) {
            return;
        } else {
            // The counter and buffer are replaced on every call and are read by every
            // UploadCallBacks, so they serve one batch at a time.
            scuess_number = new AtomicInteger(0);
            stringBuffer = new StringBuffer();
            for (int i = 0; i < pathList.size(); i++) {
                // The key is known before the upload finishes, so the string is built in list
                // order whatever order the uploads complete in.
                String url = upImg2oss(pathList.get(i).getPath(), pathList.size(), callBack);
                stringBuffer.append("/");
                stringBuffer.append(url);
                if (i != pathList.size() - 1) {
                    stringBuffer.append(",");
                }
                if (pathList.size() == scuess_number.get()) {
                    allScuess(callBack);
                }
            }

        }
    }


    /**
     * Builds the key from the file's extension and starts an asynchronous upload, keeping the task
     * in imgTask. It returns the key without waiting for the result.
     */
    private String upImg2oss(String mPath, int count, CallBack back) {
        String url;
        String type = getType(mPath);
        // A path with no extension gives an empty type, so the generated name gets no suffix.
        if (type == null) {
            type = "";
        }
        // The application instance's generated name is preferred, and the static getFileName is
        // used only when no instance exists.
        if (MyApplication.getInstance() != null) {
            url = "app_upload/" + MyApplication.getInstance().getUpFileName(type);
        } else {
            url = "app_upload/" + MyApplication.getFileName(type);
        }
        // One OSSUpload is created lazily and then reused for every file. A new UploadCallBacks is
        // handed to it before each upload.
        if (ossUpload == null) ossUpload = new OSSUpload();
        ossUpload.setUploadCallBack(new UploadCallBacks(url, count, back));
        imgTask = ossUpload.uploadPicHasClean(url, mPath);
        return url;
    }

    /**
     * Returns the extension including the dot, e.g. ".jpg" for "dir/a.jpg", or null when the
     * file name has no dot.
     */
    private String getType(String mPath) {
        int dot = mPath.lastIndexOf(".");
        // A dot in a directory name, as in "dir.v1/file", sits before the last slash, so it is
        // rejected and null is returned.
        if (dot < 0 || dot < mPath.lastIndexOf("/")) return null;
        return mPath.substring(dot);
    }

    /**
     * One per upload, carrying the batch size and the caller's callback so a success can tell when
     * the batch is complete.
     */
    class UploadCallBacks implements UploadCallBack {
        String url;
        int count;
        CallBack callBack;

        public UploadCallBacks(String url, int count, CallBack callBack) {
            this.url = url;
            this.count = count;
            this.callBack = callBack;
        }

        @Override
        public void success(String key, String path) {
            scuess_number.getAndIncrement();
            // With three files the third success brings the counter to 3, which equals count, and
            // the joined string is delivered.
            if (count == scuess_number.get()) {
                allScuess(callBack);
            }
        }

        @Override
        public void fail() {
            // Each failed file triggers its own error call, and the success counter is left as it
            // is.
            if (callBack != null) {
                callBack.error();
            }
        }
    }

    private void allScuess(CallBack callBack) {
        // Unlike fail, this path does not check callBack for null.
        callBack.scuess(stringBuffer.toString());
    }

    public interface CallBack {
        void scuess(String url);

        void error();
    }
}
