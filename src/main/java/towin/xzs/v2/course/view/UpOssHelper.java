/*
 * Uploads a batch of local images, an optional video together with a frame taken from it as a
 * cover, and an optional audio file to OSS under "course_message/" object keys, and reports all
 * the keys once everything has finished. startUp2Oss picks each key at once and starts an
 * asynchronous task per file. The upload callbacks are inner classes that set one AtomicBoolean
 * per media kind. After each success checkAllUpScuess tests all four flags, and allScuess passes
 * the slash-prefixed keys to CallBack.scuess. Failures go to CallBack.error, and for video, cover
 * and audio closeAllTask first cancels the remaining tasks.
 */
package towin.xzs.v2.course.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import top.zibin.luban.OnCompressListener;

import towin.xzs.v2.Utils.CompressHelper;
import towin.xzs.v2.Utils.FileUtil;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.listener.UploadCallBack;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.oss.OSSUpload;

public class UpOssHelper {
    /**
     * Completion flags, one per media kind. startUp2Oss presets a flag to true when that media is
     * absent so checkAllUpScuess never waits for it, and the matching callback sets it to true on
     * success.
     */
    private AtomicBoolean img_scuess;
    private AtomicBoolean video_scuess;
    private AtomicBoolean video_cover_scuess;
    private AtomicBoolean audio_scuess;
    /**
     * Number of finished image uploads, shared by every UploadImageCallBacks of one batch and
     * reset to 0 when a non-empty image list starts.
     */
    private AtomicInteger scuess_number;
    private OSSAsyncTask imgTask;
    /**
     * Every image task started, so closeAllTask can cancel all of them, while imgTask only holds
     * the most recent one. The copy-on-write list iterates over a snapshot, so adding tasks during
     * a cancel pass does not throw.
     */
    private final List<OSSAsyncTask> imgTasks = new CopyOnWriteArrayList<>();
    private OSSAsyncTask videoTask;
    private OSSAsyncTask coverTask;
    private OSSAsyncTask audioTask;
    private boolean up_video=false;
    private boolean up_aduio=false;
    private boolean up_img=false;
    /**
     * Comma-joined image keys, each with a leading slash: keys k1 and k2 give "/k1,/k2". It is
     * empty when no images are given.
     */
    StringBuffer stringBuffer;
    /**
     * Object keys as returned by the upload starters. A skipped media kind leaves its field as it
     * was, which is null on a fresh helper.
     */
    String video_url;
    String video_cover;
    String aduio_url;

    /**
     * Starts every upload and returns right away, with results arriving through back. The image
     * key string is complete when this returns, but the cover key is only set after compression
     * finishes.
     */
    public void startUp2Oss(Context context, List<String> imag_list, String video_path, String aduio_path, final CallBack back) {
            if(imag_list==null||imag_list.size()==0){
                stringBuffer=new StringBuffer();
                img_scuess=new AtomicBoolean(true);
            }else{
                up_img=true;
                img_scuess=new AtomicBoolean(false);
                scuess_number=new AtomicInteger(0);
                stringBuffer=new StringBuffer();
                // Each image gets its own key and task. Passing the list size as count lets the
                // callbacks tell when the last image has succeeded.
                for(int i=0;i<imag_list.size();i++) {
                    String url=upImg2oss(imag_list.get(i),imag_list.size(),back);
                    stringBuffer.append("/");
                    stringBuffer.append(url);
                    if(i!=imag_list.size()-1){
                        stringBuffer.append(",");
                    }
                }
            }
        if(!StringCheck.isEmptyString(video_path)) {
            up_video=true;
            video_scuess = new AtomicBoolean(false);
            video_url = upVideo2oss(video_path, back);
            // The cover is a frame of the video uploaded as a separate image, and its flag is
            // created inside upVideoCover.
            upVideoCover(context, video_path, back);
        }else{
            video_cover_scuess=new AtomicBoolean(true);
            video_scuess=new AtomicBoolean(true);
        }

        if(!StringCheck.isEmptyString(aduio_path)) {
            up_aduio=true;
            audio_scuess = new AtomicBoolean(false);
            aduio_url = upAudio2oss(aduio_path, back);
        }else{
            audio_scuess = new AtomicBoolean(true);
        }
    }

    /**
     * Cancels each known task that is neither completed nor canceled. Tasks that were never
     * started are still null and are skipped.
     */
    public void closeAllTask(){
        if(imgTask!=null&&!imgTask.isCompleted()&&!imgTask.isCanceled()){
            imgTask.cancel();
        }
        for(OSSAsyncTask task:imgTasks){
            if(task!=null&&!task.isCompleted()&&!task.isCanceled()){
                task.cancel();
            }
        }
        if(audioTask!=null&&!audioTask.isCompleted()&&!audioTask.isCanceled()){
            audioTask.cancel();
        }
        if(videoTask!=null&&!videoTask.isCompleted()&&!videoTask.isCanceled()){
            videoTask.cancel();
        }
        if(coverTask!=null&&!coverTask.isCompleted()&&!coverTask.isCanceled()){
            coverTask.cancel();
        }
    }

    /**
     * Grabs a frame with MediaMetadataRetriever, saves it as a local file, compresses it and
     * uploads the result. If the frame cannot be saved, the other tasks are canceled and error is
     * reported. Because the upload starts from the compression callback, video_cover is assigned
     * later than the other keys.
     */
    private void upVideoCover(Context context, String video_path, final CallBack callBack) {
        video_cover_scuess=new AtomicBoolean(false);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(video_path);
        Bitmap bitmap = retriever.getFrameAtTime();
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
        final String cover_path = FileUtil.setBitmap2Local(context, bitmap);
        if(cover_path==null){
            if(callBack!=null){
                closeAllTask();
                callBack.error();
            }
            return;
        }
        CompressHelper.compressImage(context, cover_path, new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                video_cover =upVideoCover2oss(file.getAbsolutePath(), callBack);
            }
            @Override
            public void onError(Throwable e) {
                // When compression fails, the uncompressed saved frame is uploaded instead, so the
                // cover flag can still become true.
                video_cover = upVideoCover2oss(cover_path, callBack);
            }
        });
    }

    /**
     * Builds a "course_message/" key ending in the file's extension, or ".jpg" when it has none.
     * It starts the upload and returns the key at once, and UploadImageCallBacks reports the
     * outcome later.
     */
    private String upImg2oss(String img,int count,final CallBack back){
        String type=getType(img);
        if(type==null){
            type=".jpg";
        }
        final String object;
        // The key name comes from the application instance when there is one, otherwise from the
        // static fallback.
        if(MyApplication.getInstance()!=null){
            object="course_message/"+MyApplication.getInstance().getUpFileName(type);
        }else{
            object="course_message/"+MyApplication.getFileName(type);
        }
        UploadCallBack uploadCallBack = new UploadImageCallBacks(object,count,back);
        OSSUpload upload = new OSSUpload(uploadCallBack);
        imgTask = upload.uploadPicHasClean(object, img);
        imgTasks.add(imgTask);
        return object;
    }

    private String upVideoCover2oss(String path,CallBack back) {
        String type=getType(path);
        if(type==null){
            type=".jpg";
        }
        final String object;
        if(MyApplication.getInstance()!=null){
            object="course_message/"+MyApplication.getInstance().getUpFileName(type);
        }else{
            object="course_message/"+MyApplication.getFileName(type);
        }
        UploadCallBack uploadCallBack = new UploadVideoCoverCallBacks(object,back);
        OSSUpload upload = new OSSUpload(uploadCallBack);
        coverTask = upload.uploadPicHasClean(object, path);
        return object;
    }

    /**
     * Uses the same key scheme as images, with ".mp4" as the fallback extension.
     */
    private String upVideo2oss(String path,CallBack back){
        String type=getType(path);
        if(type==null){
            type=".mp4";
        }
        final String object;
        if(MyApplication.getInstance()!=null){
            object="course_message/"+MyApplication.getInstance().getUpFileName(type);
        }else{
            object="course_message/"+MyApplication.getFileName(type);
        }

        UploadCallBack uploadCallBack = new UploadVideoCallBacks(object,back);
        OSSUpload upload = new OSSUpload(uploadCallBack);
        videoTask = upload.uploadPicHasClean(object, path);
        return object;
    }

    /**
     * Uses the same key scheme, with ".acc" as the fallback extension.
     */
    private String upAudio2oss(String audio,CallBack back){
        String type=getType(audio);
        if(type == null){
            type=".acc";
        }
        final String object;
        if(MyApplication.getInstance()!=null){
            object="course_message/"+MyApplication.getInstance().getUpFileName(type);
        }else{
            object="course_message/"+MyApplication.getFileName(type);
        }

        UploadCallBack uploadCallBack = new UploadAudioCallBacks(object,back);
        OSSUpload upload = new OSSUpload(uploadCallBack);
        audioTask = upload.uploadPicHasClean(object, audio);
        return object;
    }

    /**
     * Returns the extension including its dot, or null when there is none. "/sd/a.mp4" gives
     * ".mp4". "/x.dir/file" gives null because the last dot (3) comes before the last slash (6).
     * "file" also gives null.
     */
    private String getType(String image) {
        int dotIndex=image.lastIndexOf(".");
        if(dotIndex<0||dotIndex<image.lastIndexOf("/")){
            return null;
        }
        return image.substring(dotIndex);
    }

    class UploadImageCallBacks implements UploadCallBack {
        String url;
        int count;
        CallBack callBack;

        public UploadImageCallBacks(String url, int count, CallBack callBack) {
            this.url = url;
            this.count = count;
            this.callBack = callBack;
        }

        @Override
        public void success(String key, String path) {
            // incrementAndGet hands each success a distinct count, so only the one that reaches
            // count sets the flag. With 3 images, whichever finishes third does it, in any order.
            int done=scuess_number.incrementAndGet();
            if(count==done){
                img_scuess.set(true);
            }
            // The check runs after every success, so completion is reported from a callback that
            // finds all four flags true.
            if(checkAllUpScuess()){
                allScuess(callBack);
            }
        }

        @Override
        public void fail() {
            if(callBack!=null){
                callBack.error();
            }
        }
    }

    class UploadVideoCallBacks implements UploadCallBack {
        String url;
        CallBack callBack;

        public UploadVideoCallBacks(String url, CallBack callBack) {
            this.url = url;
            this.callBack = callBack;
        }
        @Override
        public void success(String key, String path) {
            video_scuess.set(true);
            if(checkAllUpScuess()){
                allScuess(callBack);
            }
        }
        @Override
        public void fail() {
            if(callBack!=null){
                closeAllTask();
                callBack.error();
            }
        }
    }

    class UploadVideoCoverCallBacks implements UploadCallBack {
        String url;
        CallBack callBack;

        public UploadVideoCoverCallBacks(String url, CallBack callBack) {
            this.url = url;
            this.callBack = callBack;
        }
        @Override
        public void success(String key, String path) {
            video_cover_scuess.set(true);
            if(checkAllUpScuess()){
                allScuess(callBack);
            }
        }
        @Override
        public void fail() {
            if(callBack!=null){
                closeAllTask();
                callBack.error();
            }
        }
    }

    class UploadAudioCallBacks implements UploadCallBack {
        String url;
        CallBack callBack;

        public UploadAudioCallBacks(String url, CallBack callBack) {
            this.url = url;
            this.callBack = callBack;
        }
        @Override
        public void success(String key, String path) {
            audio_scuess.set(true);
            if(checkAllUpScuess()){
                allScuess(callBack);
            }
        }
        @Override
        public void fail() {
            if(callBack!=null){
                closeAllTask();
                callBack.error();
            }
        }
    }

    /**
     * True only when every media kind is done, with absent kinds preset to true.
     */
    private boolean checkAllUpScuess() {
        return img_scuess.get()&&video_scuess.get()&&video_cover_scuess.get()&&audio_scuess.get();
    }

    /**
     * Adds a leading slash to each non-empty single key, so "course_message/<name>" becomes
     * "/course_message/<name>". Null or empty keys are passed on unchanged, and the image string
     * already carries its slashes.
     */
    private void allScuess(CallBack back) {
        if(back==null){
            return;
        }
        String videoUrl=video_url;
        String videoCover=video_cover;
        String audioUrl=aduio_url;
        if(!StringCheck.isEmptyString(video_url)){
            videoUrl="/"+video_url;
        }
        if(!StringCheck.isEmptyString(video_cover)){
            videoCover="/"+video_cover;
        }
        if(!StringCheck.isEmptyString(aduio_url)){
            audioUrl="/"+aduio_url;
        }
        back.scuess(stringBuffer.toString(),videoUrl,videoCover,audioUrl);
    }

    /**
     * scuess receives the comma-joined image keys and the video, cover and audio keys. error can
     * be called more than once, for example when several images fail.
     */
    public interface CallBack{
        void scuess(String images, String videoUrl, String videoCover, String audioUrl);
        void error();
    }
}
