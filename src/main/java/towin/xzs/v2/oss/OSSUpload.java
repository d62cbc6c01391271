/*
 * Uploads local files to an Alibaba Cloud OSS bucket in the background and reports each outcome
 * through an UploadCallBack. Each instance builds one OSSClient in its constructor and shares it,
 * together with the uploadCallBack field, across every upload method. That client gets STS
 * credentials through OSSAuthCredentialsProvider, 30-second timeouts, at most 10 concurrent
 * requests and 3 retries. Every upload method builds a PutObjectRequest for bucket "ts-bamboo" and
 * submits it with asyncPutObject. On success the callback receives the object key and the URL from
 * getPath; on failure it gets fail(). The first two upload methods call the callback without
 * checking it, so it must be set before their uploads finish.
 */
package towin.xzs.v2.oss;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.callback.OSSRetryCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.listener.UploadCallBack;

public class OSSUpload {
    /**
     * Completion listener shared by all uploads; it stays null after the no-argument constructor
     * until setUploadCallBack is called.
     */
    private UploadCallBack uploadCallBack;

    /**
     * Receives the byte counts reported by the SDK's progress callback; only the three-argument
     * uploadPic forwards them.
     */
    public interface ProgressCallBack {
        void progress(long current, long total);
    }

    /**
     * Builds the unsigned public URL for the key in the same bucket the uploads write to, so it
     * only resolves when that object is publicly readable.
     */
    public String getPath(String objectKey) {
        // 获取文件url地址
        return oss.presignPublicObjectURL("ts-bamboo", objectKey);
    }

    /**
     * One client per OSSUpload instance, created once and reused by every upload made through it.
     */
    private final OSS oss;

    /**
     * Leaves uploadCallBack null, so callers of this constructor must call setUploadCallBack
     * before using uploadPic or uploadPicHasClean.
     */
    public OSSUpload() {
        // The provider fetches temporary credentials from the STS server address when the client
        // needs them.
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(Config.STS_SERVER_URL);
        ClientConfiguration conf = new ClientConfiguration();
        // Values are in milliseconds: 30 * 1000 = 30000 ms, i.e. 30 seconds for connecting and for
        // socket reads.
        conf.setConnectionTimeout(30 * 1000); // 连接超时
        conf.setSocketTimeout(30 * 1000); // socket超时
        conf.setMaxConcurrentRequest(10); // 最大并发请求数
        conf.setMaxErrorRetry(3); // 失败后最大重试次数
        // Built on the application context, so the client holds no reference to a calling
        // activity.
        oss = new OSSClient(MyApplication.getInstance(), "oss-cn-beijing.aliyuncs.com", credentialProvider, conf);
        // Turns on SDK logging each time an instance is constructed.
        OSSLog.enableLog();
    }

    /**
     * Same client setup as the no-argument constructor, plus the callback; a change to the
     * configuration has to be made in both constructors.
     */
    public OSSUpload(UploadCallBack uploadCallBack) {
        this.uploadCallBack = uploadCallBack;
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(Config.STS_SERVER_URL);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(30 * 1000); // 连接超时
        conf.setSocketTimeout(30 * 1000); // socket超时
        conf.setMaxConcurrentRequest(10); // 最大并发请求数
        conf.setMaxErrorRetry(3); // 失败后最大重试次数
        oss = new OSSClient(MyApplication.getInstance(), "oss-cn-beijing.aliyuncs.com", credentialProvider, conf);
        OSSLog.enableLog();
    }

    /**
     * objectKey oss上的路经
     * uploadPath  本地文件路经
     */
    public void uploadPic(final String objectKey, String uploadPath) {
        // The bucket name must match the one in getPath, otherwise the returned URL points at a
        // different bucket.
        PutObjectRequest put = new PutObjectRequest("ts-bamboo", objectKey, uploadPath);

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Progress is only logged here; callers of this overload get no progress events.
                LogerUtil.e("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // Returns at once; the result arrives later in the callbacks, and the returned task is not
        // kept, so this upload cannot be cancelled.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The caller is notified before the result fields are logged.
                uploadCallBack.success(objectKey, getPath(objectKey));
                LogerUtil.e("PutObject-result", "" + result);
                LogerUtil.e("PutObject-result", (result.getServerCallbackReturnBody()));
                LogerUtil.e("PutObject", "UploadSuccess");
                LogerUtil.e("ETag", result.getETag());
                LogerUtil.e("RequestId", result.getRequestId());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // fail() runs first, whichever of the two exceptions is present.
                uploadCallBack.fail();
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                // The client and service exceptions are checked separately, so either, both or
                // neither may be reported.
                if (serviceException != null) {
                    // 服务异常
                    LogerUtil.e("ErrorCode", serviceException.getErrorCode());
                    LogerUtil.e("RequestId", serviceException.getRequestId());
                    LogerUtil.e("HostId", serviceException.getHostId());
                    LogerUtil.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }


    /**
     * objectKey oss上的路经
     * uploadPath  本地文件路经
     */
    public OSSAsyncTask uploadPicHasClean(final String objectKey, String uploadPath) {
        // Same request as uploadPic, but the task is handed back so the caller can cancel the
        // upload or wait for it.
        PutObjectRequest put = new PutObjectRequest("ts-bamboo", objectKey, uploadPath);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogerUtil.e("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        OSSAsyncTask task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                uploadCallBack.success(objectKey, getPath(objectKey));
                LogerUtil.e("PutObject-result", "" + result);
                LogerUtil.e("PutObject-result", (result.getServerCallbackReturnBody()));
                LogerUtil.e("PutObject", "UploadSuccess");
                LogerUtil.e("ETag", result.getETag());
                LogerUtil.e("RequestId", result.getRequestId());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Notifies the caller of failure; unlike uploadPic, nothing is logged here.
                uploadCallBack.fail();
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    String msg = clientExcepion.getMessage();
                    Throwable ext = new Throwable("oss_client_error " + msg);
                }
                if (serviceException != null) {
                    // 服务异常
                    Throwable ext = new Throwable("oss_service_error " + serviceException.getErrorCode() + "__" + serviceException.getRawMessage());
                }
            }
        });

        // Returned right after submission, while the upload is still running.
        return task;
    }


    /**
     * objectKey oss上的路经
     * uploadPath  本地文件路经
     * progressCallBack 进度回调
     */
    public void uploadPic(final String objectKey, String uploadPath, final ProgressCallBack progressCallBack) {
        // Variant that forwards progress to the caller and works even when no UploadCallBack is
        // set.
        PutObjectRequest put = new PutObjectRequest("ts-bamboo", objectKey, uploadPath);
        //设置上传重试回调
        put.setRetryCallback(new OSSRetryCallback() {
            @Override
            public void onRetryCallback() {
                LogerUtil.e("oss-onRetryCallback");
            }
        });
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // A null progressCallBack simply drops progress events.
                if (progressCallBack != null)
                    progressCallBack.progress(currentSize, totalSize);
            }
        });

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Null-guarded, so an instance made with the no-argument constructor can use this
                // overload without a listener.
                if (uploadCallBack != null)
                    uploadCallBack.success(objectKey, getPath(objectKey));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                if (uploadCallBack != null)
                    uploadCallBack.fail();
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    String msg = clientExcepion.getMessage();
                    Throwable ext = new Throwable("oss_client_error " + msg);
                }
                if (serviceException != null) {
                    // 服务异常
                    Throwable ext = new Throwable("oss_service_error " + serviceException.getMessage());
                }
            }
        });
    }


    /**
     * The callbacks read this field when an upload finishes, so replacing it also redirects
     * uploads already in flight.
     */
    public void setUploadCallBack(UploadCallBack uploadCallBack) {
        this.uploadCallBack = uploadCallBack;
    }
}
