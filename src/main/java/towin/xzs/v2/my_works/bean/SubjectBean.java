/*
 * Gson-mapped subject row of "my works": the ids home_id and home_subject_id, a name, a logo and
 * the work count. Serializable, so it can be put in an Intent or Bundle, and getItemType always
 * returns 0.
 */
package towin.xzs.v2.my_works.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A subject of "my works" with its number of works.
 */
public class SubjectBean implements Serializable, MultiItemEntity {
    @SerializedName("home_id")
    @Expose
    private String home_id;
    @SerializedName("home_subject_id")
    @Expose
    private String home_subject_id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("logo")
    @Expose
    private String logo;
    /**
     * The count is text, not a number: it can be shown as is but must be parsed for arithmetic,
     * and it is null when missing.
     */
    @SerializedName("count")
    @Expose
    private String count;

    public String getHome_id() {
        return home_id;
    }

    public String getHome_subject_id() {
        return home_subject_id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getCount() {
        return count;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
