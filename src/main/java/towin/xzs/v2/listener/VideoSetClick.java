/*
 * Each choice arrives as an action string with one float value.
 */
package towin.xzs.v2.listener;

/** 播放设置（倍速等） */
public interface VideoSetClick {
    void onSelect(String action, float data);
}
