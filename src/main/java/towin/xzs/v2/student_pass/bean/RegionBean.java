package towin.xzs.v2.student_pass.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A province/city/area. chars (first letter of the name) and first (first of its letter group)
 * are filled by the list screens.
 */
public class RegionBean implements Serializable, MultiItemEntity {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("region_name")
    @Expose
    private String region_name;
    private String chars;
    private boolean first;

    public String getId() {
        return id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public String getChars() {
        return chars;
    }

    public void setChars(String chars) {
        this.chars = chars;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
