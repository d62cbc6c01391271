package towin.xzs.v2.nj_english.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One option of a question page: a word, letter or picture (local icon path and server URL).
 * correct holds the word that counts as right on judge pages; select is the pick state. New items
 * are ITEM_TYPE_CHAR one grid column wide; the commit item of a spelling page is ITEM_TYPE_COMIT.
 */
public class SelectItemBean implements Serializable, MultiItemEntity {

    private int itemType = ITEM_TYPE_CHAR;
    private int span_size = 1;
    private String word;
    private String icon;
    private String imgUrl;
    private String correct;
    private boolean select;

    public static final int ITEM_TYPE_CHAR = 1;
    public static final int ITEM_TYPE_COMIT = 2;

    public SelectItemBean() {
    }

    public SelectItemBean(int itemType, int span_size) {
        this.itemType = itemType;
        this.span_size = span_size;
    }

    public int getSpan_size() {
        return span_size;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCorrect() {
        return correct;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
