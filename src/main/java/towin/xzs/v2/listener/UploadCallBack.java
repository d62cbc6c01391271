/*
 * success passes a key and a path string; fail passes nothing.
 */
package towin.xzs.v2.listener;

/** 上传结果 */
public interface UploadCallBack {
    void success(String key, String path);

    void fail();
}
