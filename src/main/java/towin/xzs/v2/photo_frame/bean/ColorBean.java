/*
 * A colour swatch with flags for the default entry and the current pick. Colour and empty are
 * fixed at construction, and only select can change afterwards.
 */
package towin.xzs.v2.photo_frame.bean;

import java.io.Serializable;

/**
 * A colour swatch (#RRGGBB or #AARRGGBB); empty marks the default entry.
 */
public class ColorBean implements Serializable {
    private String color;
    private boolean empty;
    private boolean select;

    public ColorBean(String color, boolean empty, boolean select) {
        this.color = color;
        this.empty = empty;
        this.select = select;
    }

    public String getColor() {
        return color;
    }

    public boolean isEmpty() {
        return empty;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * With this constructor, empty and select stay false, so the swatch is an ordinary unselected
     * colour.
     */
    public ColorBean(String color) {
        this.color = color;
    }
}
