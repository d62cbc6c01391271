/*
 * Uploads a list of local files to OSS and reports one comma-joined string of their remote paths
 * once every item is accounted for. startUp2Oss walks the list in order. It reuses the stored path
 * of items that already have a network URL and starts an asynchronous upload for the rest. Each
 * started upload gets its own UploadCallBacks, but all of them share the helper's success counter
 * and path buffer. The counter starts at the number of reused items and each successful upload
 * raises it, so the result is delivered when it reaches the list size.
 */
package towin.xzs.v2.match_intro;

import android.content.Context;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.listener.UploadCallBack;
import towin.xzs.v2.match_intro.bean.UpItemBean;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.oss.OSSUpload;

public class UpLoadHelper {
    OSSUpload ossUpload;
    private OSSAsyncTask imgTask;

    /**
     * Shared between the loop in startUp2Oss and every UploadCallBacks; atomic so increments from
     * the loop and from upload callbacks are counted once each.
     */
    private AtomicInteger scuess_number;

    public void startUp2Oss(Context context, List<UpItemBean> list, CallBack callBack) {
        if (list == null || list.size() == 0) {
            return;
        }
        scuess_number = new AtomicInteger(0);

        // Paths are joined in list order, not in the order uploads finish, because each name is
        // chosen before its upload starts.
        stringBuffer = new StringBuffer();

        for (int i = 0; i < list.size(); i++) {
            UpItemBean bean = list.get(i);
            String new_aliFileName = "";
            if (!StringCheck.isEmptyString(bean.getNet_url())) {
                // already uploaded, reuse its path
                scuess_number.getAndIncrement();
                new_aliFileName = bean.getNet_path();
            } else {
                new_aliFileName = upImg2oss(bean.getPath(), list.size(), callBack);
                // Only newly uploaded names get a leading slash; reused paths are appended exactly
                // as stored.
                stringBuffer.append("/");
            }
            stringBuffer.append(new_aliFileName);
            if (i != list.size() - 1) {
                stringBuffer.append(",");
            }
            // Example: three items, two already uploaded: the counter reaches 2 in the loop, so
            // this stays false and the single upload's success raises it to 3 and delivers the
            // string. With all three reused, the result is delivered here on the calling thread.
            if (list.size() == scuess_number.get()) {
                allScuess(callBack);
            }
        }
    }

    StringBuffer stringBuffer;

    public interface CallBack {
        void scuess(String info);

        void error();
    }

    /**
     * Returns the remote name as soon as the upload starts, so the caller can record it before the
     * upload succeeds or fails.
     */
    private String upImg2oss(String file_path, final int count, final CallBack callBack) {
        String type = getType(file_path);
        String new_aliFileName;
        if (type == null) {
            type = "";
        }
        if (MyApplication.getInstance() == null) {
            new_aliFileName = "app_upload/" + MyApplication.getFileName(type);
        } else {
            new_aliFileName = "app_upload/" + MyApplication.getInstance().getUpFileName(type);
        }
        if (ossUpload == null) {
            ossUpload = new OSSUpload();
        }
        // One OSSUpload is reused; its callback is replaced just before each upload starts, so
        // each upload is paired with a callback that knows the list size.
        ossUpload.setUploadCallBack(new UploadCallBacks(new_aliFileName, count, callBack));
        imgTask = ossUpload.uploadPicHasClean(new_aliFileName, file_path);
        return new_aliFileName;
    }

    private String getType(String fileName) {
        // Example: "a.b.jpg" gives ".jpg"; a name with no dot gives null, which upImg2oss turns
        // into an empty extension.
        int end = fileName.lastIndexOf(".");
        if (end < 0) {
            return null;
        } else {
            return fileName.substring(end);
        }
    }

    class UploadCallBacks implements UploadCallBack {
        String url;
        CallBack callBack;
        int count;

        public UploadCallBacks(String url, int count, CallBack callBack) {
            this.url = url;
            this.count = count;
            this.callBack = callBack;
        }

        @Override
        public void success(String str, String url) {
            // count is the full list size; the callback whose increment makes the counter equal it
            // delivers the result.
            if (count == scuess_number.incrementAndGet()) {
                allScuess(callBack);
            }
        }

        @Override
        public void fail() {
            if (callBack != null) {
                callBack.error();
            }
        }
    }

    private void allScuess(CallBack callBack) {
        callBack.scuess(stringBuffer.toString());
    }
}
