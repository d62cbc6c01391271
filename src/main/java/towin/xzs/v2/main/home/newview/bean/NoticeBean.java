/*
 * Gson-mapped notice summary with an unread-style count, a list of logo strings and a title. All
 * three fields use @Expose, so they are read even by a Gson set to exposed fields only. Keys
 * missing from the JSON leave the count at 0 and the list and title null.
 */
package towin.xzs.v2.main.home.newview.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NoticeBean implements Serializable {

    @Expose
    @SerializedName("notice_count")
    private int notice_count;
    /**
     * Callers should check for null before iterating, since a missing key is not turned into an
     * empty list.
     */
    @Expose
    @SerializedName("notice_logo")
    private List<String> notice_logo;
    @Expose
    @SerializedName("notice_title")
    private String notice_title;

    public int getNotice_count() {
        return notice_count;
    }

    public void setNotice_count(int notice_count) {
        this.notice_count = notice_count;
    }

    public List<String> getNotice_logo() {
        return notice_logo;
    }

    public void setNotice_logo(List<String> notice_logo) {
        this.notice_logo = notice_logo;
    }

    public String getNotice_title() {
        return notice_title;
    }

    public void setNotice_title(String notice_title) {
        this.notice_title = notice_title;
    }


}
