/*
 * Downloads a URL with OkHttp into a local file and reports the outcome through the DownloadInfo's
 * state and listener. callDownLoadReqeuset enqueues the request and keeps the Call on the info. A
 * successful response is handed to a five-thread pool, which writes the body to a ".temp" file and
 * renames it over the target. With size comparison on, it instead reports done at once when the
 * existing file's length equals the Content-Length. One cancel flag is shared by every download of
 * the instance: canecl sets it, each new request clears it, and the write loop checks it.
 */
package towin.xzs.v2.nj_english.filecache;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import towin.xzs.v2.Utils.LogerUtil;

public class Downloader {
    OkHttpClient okHttpClient;
    /**
     * One flag for the whole instance rather than per download, so any write loop running at the
     * time sees it.
     */
    private boolean cancel = false;
    ExecutorService fixedThreadPool;
    public Downloader(OkHttpClient client){
        this.okHttpClient = client;
        cancel = false;
        // The pool runs file writes off OkHttp's callback thread, with at most five writes at
        // once.
        fixedThreadPool= Executors.newFixedThreadPool(5);
    }

    public void callDownLoadReqeuset(final DownloadInfo info ){
        // Defaults to always writing the body, without looking at an existing file.
        callDownLoadReqeuset(info,false);
    }

    public void canecl(){
        this.cancel = true;
    }
    public void callDownLoadReqeuset(final DownloadInfo info,boolean compareSise){
        // Without a client the failure is reported synchronously: the info is marked ERROR and its
        // listener, if any, is told; a null info just returns.
        if(okHttpClient==null){
            LogerUtil.e("----callDownLoadReqeuset-----1");
            if(info==null){
                return;
            }
            info.setState(DownloadState.ERROR);
            if(info.getListener()!=null){
                info.getListener().error();
            }
            return;
        }
        // A cancel issued before this call does not carry over to the new download.
        cancel = false;
        LogerUtil.e("----callDownLoadReqeuset-----2");
        Request request = new Request.Builder().url(info.getUrl()).build();
        Call call = okHttpClient.newCall(request);
        info.setCall(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogerUtil.e("----callDownLoadReqeuset-----onFailure");

                info.setState(DownloadState.ERROR);
                // Also reached from onResponse for non-2xx replies, so network and HTTP failures
                // both end as ERROR plus listener.error(); here the listener is assumed non-null.
                info.getListener().error();
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {

                LogerUtil.e("----callDownLoadReqeuset-----onResponse");
                // An error reply (e.g. 404) is a failed download, not the resource to cache.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // The body is not read on this thread; the open response goes to the pool task,
                // which either writes it or closes it.
                final File file = new File(info.getFilePath());
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if(compareSise){
                            // Example: an existing 5000-byte file with Content-Length 5000 is
                            // reported done without rewriting, while 4800 against 5000 downloads
                            // again.
                            if(compareFileNeedDownLoad(file,response)){
                                write2file(response, file,info.getListener());
                            }else{
                                //直接提示成功
                                response.close();
                                info.getListener().done(file.getAbsolutePath());
                            }
                        }else{
                            write2file(response, file,info.getListener());
                        }
                    }
                };

                fixedThreadPool.execute(runnable);
            }
        });

    }

    private boolean compareFileNeedDownLoad(File file, Response response){
        if(file==null){
            return true;
        }
        if(!file.exists()){
            return true;
        }
        // OkHttp gives -1 when no length is sent, so in that case an existing file never matches
        // and is always fetched again.
        if(file.length()!=response.body().contentLength()){
            return true;
        }
        return false;
    }


    private void write2file(Response response, File filePath, DownloadListener listener){
        LogerUtil.e("----write2file-----"+filePath.getAbsolutePath());
        if(response==null){
            listener.error();
            return;
        }
        if(response.body()==null){
            listener.error();
            return;
        }
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            is = response.body().byteStream();

            long total = response.body().contentLength();
            File file = null;
            try {
                // Writing to "<path>.temp" means the target is replaced only after the whole body
                // has been read.
                file = new File(filePath.getAbsolutePath()+".temp");
                if(file.exists()){
                    file.createNewFile();
                }
                fos = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // fos is null only when FileOutputStream threw FileNotFoundException above.
            if(fos==null){
                listener.error();
                return;
            }
            long sum = 0;
            while ((len = is.read(buf)) != -1) {
                // Checked after each read, so a cancelled download stops within one 2048-byte
                // buffer and returns without the rename and done.
                if (cancel)
                    return;
                fos.write(buf, 0, len);
                sum += len;
                // Example: sum 1024 of total 4096 gives 1024 / 4096 * 100 = 25.
                int progress = (int) (sum * 1.0f / total * 100);
                // 下载中
                listener.progress(progress,len,sum,total);
            }
            fos.flush();

            // The old target is deleted first, then the temp file takes its name, and done gets
            // the target's absolute path.
            if(filePath.exists()){
                filePath.delete();
            }
            file.renameTo(filePath);
            listener.done(filePath.getAbsolutePath());
        } catch (Exception e) {
            // Any exception while reading, writing or renaming ends as listener.error(); the
            // finally block closes both streams in every case, including the cancel return.
            e.printStackTrace();
            listener.error();
        } finally {
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
            }
        }

    }
}
