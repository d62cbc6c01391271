/*
 * Gson fills a task from JSON as read-only strings, except status, which setStatus can change on
 * this copy after parsing; every task uses view type 0.
 */
package towin.xzs.v2.new_version.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A task that gives lottery chances (reward_type "0") or fruit; status "0" to do, "1" done,
 * "2" reward taken.
 */
public class LotteryTaskBean implements Serializable, MultiItemEntity {

    @Expose
    @SerializedName("integral_task_id")
    private String integral_task_id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("icon")
    private String icon;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * reward_type and reward_value are text; the value needs parsing before it can be added to a
     * count.
     */
    @Expose
    @SerializedName("reward_type")
    private String reward_type;
    @Expose
    @SerializedName("reward_value")
    private String reward_value;
    /**
     * A String compared by text; an absent key leaves it null rather than "0".
     */
    @Expose
    @SerializedName("status")
    private String status;

    public String getIntegral_task_id() {
        return integral_task_id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }

    public String getReward_type() {
        return reward_type;
    }

    public String getReward_value() {
        return reward_value;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Stores any string without checking it; moving a task from "1" to "2" only changes this copy.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
