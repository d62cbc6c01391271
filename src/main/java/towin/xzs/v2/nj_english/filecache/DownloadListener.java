/*
 * Events one file download reports: start, progress, saved path, failure.
 */
package towin.xzs.v2.nj_english.filecache;

public interface DownloadListener {
    void start();

    void progress(int count, int done, long doneBytes, long totalBytes);

    void done(String filePath);

    void error();
}
