package towin.xzs.v2.main.home.newview.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A tab of the home page (id of its page, title, isnew "1" shows a badge) or of a local tab strip.
 */
public class TabBean implements MultiItemEntity {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("isnew")
    @Expose
    private String isnew;

    /**
     * Icon of the tab (local, 0 for none).
     */
    private transient int img_res;
    /**
     * The tab shows an arrow (a second choice) when selected.
     */
    private transient boolean arrow;

    public TabBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public TabBean(String name, String id, int img_res) {
        this(name, id);
        this.img_res = img_res;
    }

    public TabBean(String name, int img_res) {
        this.name = name;
        this.img_res = img_res;
    }

    public TabBean(String name, boolean arrow) {
        this.name = name;
        this.arrow = arrow;
    }

    public int getImg_res() {
        return img_res;
    }

    public boolean isArrow() {
        return arrow;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsnew() {
        return isnew;
    }

    public void setIsnew(String isnew) {
        this.isnew = isnew;
    }
}
