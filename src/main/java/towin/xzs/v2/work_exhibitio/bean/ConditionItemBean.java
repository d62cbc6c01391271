package towin.xzs.v2.work_exhibitio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One option of a filter group: the title shown and the value sent. The selected flag is
 * screen state only, not read from the server.
 */
public class ConditionItemBean implements Serializable {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("value")
    private String value;
    private boolean selet;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelet() {
        return selet;
    }

    public void setSelet(boolean selet) {
        this.selet = selet;
    }
}
