/*
 * Gson-mapped name and avatar of the student in the ongoing match; it is the data of
 * StudentInfoResult and, being Serializable, can be put in an Intent or Bundle.
 */
package towin.xzs.v2.main.home.newview.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The student taking part in the ongoing match.
 */
public class StudentInfoBean implements Serializable {
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * A picture address as text; Gson leaves it null when the reply lacks the key.
     */
    @SerializedName("avatar")
    @Expose
    private String avatar;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
