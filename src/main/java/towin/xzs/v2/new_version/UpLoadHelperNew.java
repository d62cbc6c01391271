/*
 * Uploads a list of local files to OSS and reports the new names as one string once every upload
 * has succeeded. startUp2Oss resets the shared success counter and name buffer, then calls
 * upImg2oss for each path; that builds an "app_upload/" name from the file's extension, attaches a
 * new UploadCallBacks to the one shared OSSUpload, and starts the upload. Each success increments
 * the shared counter, and the success that brings it to the list size passes the buffer to the
 * caller. Each failure calls error.
 */
package towin.xzs.v2.new_version;

import android.content.Context;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.listener.UploadCallBack;
import towin.xzs.v2.oss.OSSUpload;

public class UpLoadHelperNew {

    private OSSAsyncTask imgTask;
    OSSUpload ossUpload;
    StringBuffer stringBuffer;
    private AtomicInteger scuess_number;

    public void startUp2Oss(Context context, List<String> list, CallBack callBack) {
        // A null or empty list returns without calling either callback method.
        if (list == null || list.size() == 0) {
            return;
        }
        scuess_number = new AtomicInteger(0);
        stringBuffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            String filename=upImg2oss(list.get(i),list.size(), callBack);
            // Names are joined in list order, each prefixed with "/": two files give
            // "/app_upload/<name1>,/app_upload/<name2>" with no trailing comma.
            stringBuffer.append("/"+filename);
           if (i!=list.size()-1){
               stringBuffer.append(",");
           }
        }


    }

    private String upImg2oss(String path, int count, CallBack callBack) {
        String type = getType(path);
        if (type == null) {
            type = "";
        }
        String fileName ;
        // Falls back to the static name builder when no application instance exists.
        if (MyApplication.getInstance() != null) {
            fileName = "app_upload/" + MyApplication.getInstance().getUpFileName(type);
        } else {
            fileName = "app_upload/" + MyApplication.getFileName(type);
        }
        if (ossUpload==null){
            ossUpload = new OSSUpload();
        }
        ossUpload.setUploadCallBack(new UploadCallBacks(fileName, count, callBack));
        imgTask = ossUpload.uploadPicHasClean(fileName, path);
        return fileName;
    }

    private String getType(String path) {
        // Takes everything from the last dot in the whole path, dot included: "photo.jpg" gives
        // ".jpg"; with no dot it returns null, which the caller turns into "".
        int i = path.lastIndexOf(".");
        if (i < 0) {
            return null;
        }
        return path.substring(i);
    }

    private void allScuess(CallBack callBack) {
        callBack.scuess(stringBuffer.toString());
    }

    /**
     * 上传回调
     */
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
        public void success(String key, String path) {
            // The counter is shared by all callbacks of one batch, so completion is detected by
            // whichever success makes done equal count, e.g. the third of three.
            int done = scuess_number.incrementAndGet();
            //全部上传完成
            if (count == done) {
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

    public interface CallBack {
        void scuess(String url);

        void error();
    }
}
