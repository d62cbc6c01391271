package towin.xzs.v2.course.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One HTML block shown as a WebView row (item type 0).
 */
public class CourseWebItem implements MultiItemEntity {
    private String content;

    public CourseWebItem(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
