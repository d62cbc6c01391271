/*
 * Lifecycle states of one download, starting at PREPARE in createDownload.
 */
package towin.xzs.v2.nj_english.filecache;

/**
 * 下载状态
 */

public enum DownloadState {
    PREPARE, START, ING, END, ERROR;
}
