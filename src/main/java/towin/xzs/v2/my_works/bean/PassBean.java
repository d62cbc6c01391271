package towin.xzs.v2.my_works.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Share title/text plus the works list and the position to show, passed between the works screens.
 */
public class PassBean implements Serializable {
    private String title;
    private String content;
    private int position;
    private List<OpusBean> list;

    public PassBean(String title, String content, int position, List<OpusBean> list) {
        this.title = title;
        this.content = content;
        this.position = position;
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getPosition() {
        return position;
    }

    public List<OpusBean> getList() {
        return list;
    }
}
