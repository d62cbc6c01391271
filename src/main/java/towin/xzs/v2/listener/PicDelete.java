/*
 * addPic takes nothing; onClose and onShowBig name the picture by position.
 */
package towin.xzs.v2.listener;

/** 图片列表：添加、删除、看大图 */
public interface PicDelete {
    void addPic();

    void onClose(int position);

    void onShowBig(int position);
}
