package towin.xzs.v2.work_exhibitio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One period of the ranking date list: the date and range sent back to the server, the month
 * shown on the tab and the text shown in the list.
 */
public class DataItemBean implements Serializable {

    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("date_text")
    private String date_text;
    @Expose
    @SerializedName("month")
    private String month;
    @Expose
    @SerializedName("range")
    private String range;

    public String getDate() {
        return date;
    }

    public String getDate_text() {
        return date_text;
    }

    public String getMonth() {
        return month;
    }

    public String getRange() {
        return range;
    }
}
