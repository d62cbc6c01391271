/*
 * SelectStuDialog hands this to StuListAdapter; a pick reports position, name, id and otherId.
 */
package towin.xzs.v2.listener;

/** 切换学生 */
public interface StuChangeCallBack {
    void change(int position, String name, String id, String otherId);
}
