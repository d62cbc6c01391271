package towin.xzs.v2.course.bean;

import java.io.Serializable;

/**
 * One picture or video of a comment or work: its path, whether it is a video, and the video's cover.
 */
public class Item implements Serializable {
    private String path;
    private boolean isvideo;
    private String cover;

    public Item(String path, boolean isvideo) {
        this.path = path;
        this.isvideo = isvideo;
    }

    public String getPath() {
        return path;
    }

    public boolean isIsvideo() {
        return isvideo;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
