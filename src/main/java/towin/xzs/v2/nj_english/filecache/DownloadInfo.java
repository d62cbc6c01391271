package towin.xzs.v2.nj_english.filecache;

import okhttp3.Call;

/**
 * One file download: the URL, the file path it is saved to, its state, the listener told about
 * it and the running request.
 */
public class DownloadInfo {

    private final String url;
    private final String filePath;
    private DownloadState state;
    private DownloadListener listener;
    private Call call;

    public DownloadInfo(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setState(DownloadState state) {
        this.state = state;
    }

    public DownloadListener getListener() {
        return listener;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void setCall(Call call) {
        this.call = call;
    }
}
