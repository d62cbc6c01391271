/*
 * Records microphone audio to an AAC temp file and does the MediaRecorder work on one background
 * thread. startRecord picks a fresh file path on the caller's thread and queues a job that
 * releases any earlier recorder and starts a new one. stopRecord queues a stop job and blocks the
 * caller until that job ends. Both kinds of job share one FIFO queue, so a stop runs after any
 * start submitted before it. Failures reach the CallBack's error method on the caller's thread or
 * on the executor thread.
 */
package towin.xzs.v2.course.view;

import android.content.Context;
import android.media.MediaRecorder;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import towin.xzs.v2.Utils.FileUtils;
import towin.xzs.v2.Utils.LogerUtil;

public class RecordHelper {

    private MediaRecorder mMediaRecorder;
    private CallBack callBack;
    /**
     * Set when recording starts and cleared on release; here it is only logged.
     */
    private boolean is_record = false;
    /**
     * At most one thread runs each release-then-start pair in submission order; it ends when idle.
     */
    private ExecutorService mExecutorService = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>());
    private String record_path;

    public String getRecord_path() {
        return record_path;
    }

    /**
     * Runs on the executor. The setter order follows MediaRecorder's state machine: source, then
     * output format, then encoder settings and output file, then prepare and start. Out of order,
     * the calls throw IllegalStateException. On failure the error callback is fired and the
     * half-built recorder stays in the field until the next release.
     */
    private boolean recordOperation(String file_path) {
        mMediaRecorder = new MediaRecorder();
        try {

//            设置录音输入源为麦克风
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
//            设置录音输出的文件格式为 AAC ADTS
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mMediaRecorder.setAudioSamplingRate(44100);
                mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setAudioEncodingBitRate(96000);
            mMediaRecorder.setOutputFile(file_path);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            is_record = true;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            callBack.error();
            return false;
        }
    }

    /**
     * 开始录音，无法创建录音文件时回调 error
     */
    public void startRecord(Context context) {
        // Each call gets a new file name from System.nanoTime(), so getRecord_path returns only
        // the latest take's path.
        record_path = getFile(context);
        if (record_path == null) {
            callBack.error();
            return;
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                // Any earlier recorder is released before a new one is created on the executor.
                releaseRecorder();
                recordOperation(record_path);
            }
        });

    }

    /**
     * Runs after any pending start on the executor and waits for it, at most one second, since
     * callBack.error() on the executor can lead back here.
     */
    public void stopRecord() {
        LogerUtil.e("------stopRecord---" + is_record);
        try {
            mExecutorService.submit(new Runnable() {
                @Override
                public void run() {
                    if (mMediaRecorder != null) {
                        try {
                            // stop throws IllegalStateException if the recorder never started, as
                            // after a failed prepare; the recorder is released either way.
                            mMediaRecorder.stop();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                        releaseRecorder();
                    }
                }
            }).get(1, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller; the queued stop job can still run later.
            Thread.currentThread().interrupt();
        } catch (ExecutionException | TimeoutException e) {
            // After a timeout the stop job stays queued and still runs after this method returns.
            e.printStackTrace();
        }
    }

    /**
     * Calling it with no recorder only clears the flag.
     */
    public void releaseRecorder() {
        is_record = false;
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    /**
     * Returns null when the temp path cannot be created, and startRecord reports that as an error.
     */
    private String getFile(Context context) {
        String file = null;
        String file_name = System.nanoTime() + ".aac";
        try {
           file = FileUtils.getTempFilePath(context,file_name);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }


    public RecordHelper(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Called from startRecord on the caller's thread or from recordOperation on the executor
     * thread.
     */
    public interface CallBack {
        void error();
    }

}
