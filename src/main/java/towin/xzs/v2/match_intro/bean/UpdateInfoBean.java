package towin.xzs.v2.match_intro.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A group already handed in: title, remarks and its files (path on the server, full url).
 */
public class UpdateInfoBean {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("image_path")
    @Expose
    private List<String> image_path;
    @SerializedName("image_url")
    @Expose
    private List<String> image_url;

    public String getTitle() {
        return title;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<String> getImage_path() {
        return image_path;
    }

    public List<String> getImage_url() {
        return image_url;
    }
}
