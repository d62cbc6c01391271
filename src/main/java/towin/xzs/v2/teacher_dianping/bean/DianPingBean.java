/*
 * Gson model of a review group, with all four fields read from JSON keys. Both counts arrive as
 * strings, so they must be parsed before any arithmetic, and a missing key leaves them null.
 */
package towin.xzs.v2.teacher_dianping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A group of works to review: name, grade, works not reviewed yet / total.
 */
public class DianPingBean implements Serializable, MultiItemEntity {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("grade")
    @Expose
    private String grade;
    @SerializedName("no_appraise")
    @Expose
    private String no_appraise;
    @SerializedName("total")
    @Expose
    private String total;

    public String getName() {
        return name;
    }

    public String getGrade() {
        return grade;
    }

    public String getNo_appraise() {
        return no_appraise;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Always 0, so a multi-type list treats every group as one item type.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
