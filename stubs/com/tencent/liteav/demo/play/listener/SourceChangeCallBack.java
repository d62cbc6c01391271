// Stand-in for the Tencent SuperPlayer demo kit's "change source" button callback (com.tencent.liteav.demo.play.listener).
package com.tencent.liteav.demo.play.listener;

public interface SourceChangeCallBack {
    void callBack();
}
