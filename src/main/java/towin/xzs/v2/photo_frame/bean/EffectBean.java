/*
 * Serializable holder for string values named after the four sides and four corners, plus a
 * thumbnail string and a selection flag that starts false. The getters and setters only store and
 * return values, and nothing here checks or links the fields to one another.
 */
package towin.xzs.v2.photo_frame.bean;

import java.io.Serializable;

public class EffectBean implements Serializable {


    /**
     * Each of the eight directional fields is set on its own, and any field left unset stays null.
     */
    private String top;
    private String topleft;
    private String left;
    private String topright;
    private String right;
    private String bottomleft;
    private String bottom;
    private String bottomright;
    /**
     * The flag belongs to each instance, so marking one bean selected does not clear the others;
     * callers must reset the rest themselves.
     */
    private boolean select = false;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * The thumbnail is independent of the eight directional values and is also null until set.
     */
    private String thumb;

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public String getTopleft() {
        return topleft;
    }

    public void setTopleft(String topleft) {
        this.topleft = topleft;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public String getTopright() {
        return topright;
    }

    public void setTopright(String topright) {
        this.topright = topright;
    }

    public String getBottom() {
        return bottom;
    }

    public void setBottom(String bottom) {
        this.bottom = bottom;
    }

    public String getBottomleft() {
        return bottomleft;
    }

    public void setBottomleft(String bottomleft) {
        this.bottomleft = bottomleft;
    }

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public String getBottomright() {
        return bottomright;
    }

    public void setBottomright(String bottomright) {
        this.bottomright = bottomright;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
