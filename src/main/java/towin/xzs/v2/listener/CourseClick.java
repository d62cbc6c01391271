/*
 * Both methods get the touched view, its list position and the course id.
 */
package towin.xzs.v2.listener;

import android.view.View;

/** 课程列表条目点击/长按 */
public interface CourseClick {
    void onClick(View view, int position, String courseId);

    void onLongClick(View view, int position, String courseId);
}
