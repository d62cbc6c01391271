package towin.xzs.v2.work_exhibitio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Filter preset passed to the exhibition screen as JSON: grade, sort and tags as the server takes them.
 */
public class ParmasBean implements Serializable {

    @Expose
    @SerializedName("grade")
    private String grade;
    @Expose
    @SerializedName("sort")
    private String sort;
    @Expose
    @SerializedName("tags")
    private String tags;

    public String getGrade() {
        return grade;
    }

    public String getSort() {
        return sort;
    }

    public String getTags() {
        return tags;
    }
}
