// Stand-in for the Tencent SuperPlayer demo kit's controls shown/hidden callback (com.tencent.liteav.demo.play.listener).
package com.tencent.liteav.demo.play.listener;

public interface HideAndShowListener {
    void show();

    void hide();
}
