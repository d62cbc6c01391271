/*
 * Gson-parsed summary of one student's home with only the id, name and avatar; it has no setters,
 * so it reflects the reply, and it is Serializable so it can travel in an Intent extra.
 */
package towin.xzs.v2.work_exhibitio.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A recommended student's home: id, name and avatar. Item type 0 for the list adapter.
 */
public class RecommendBean implements Serializable, MultiItemEntity {

    @Expose
    @SerializedName("home_id")
    private String home_id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("avatar")
    private String avatar;

    public String getHome_id() {
        return home_id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Always 0, so an adapter that switches on item type treats every recommendation alike.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
