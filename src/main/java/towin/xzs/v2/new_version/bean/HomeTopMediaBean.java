package towin.xzs.v2.new_version.bean;

import android.content.Context;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import towin.xzs.v2.main.home.newview.bean.JumpBean;

/**
 * A picture (type 0) or video (type 1) of the home top, with its size in design pixels and what
 * a tap opens.
 */
public class HomeTopMediaBean implements Serializable, MultiItemEntity {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("des")
    private String des;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("type")
    private int type;
    @Expose
    @SerializedName("width")
    private float width;
    @Expose
    @SerializedName("height")
    private float height;
    @Expose
    @SerializedName("jump")
    private JumpBean jump;

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }

    public String getUrl() {
        return url;
    }

    public JumpBean getJump() {
        return jump;
    }

    /**
     * Screen pixels per design pixel when this media fills the screen width.
     */
    public float get_scale(Context context) {
        if (width <= 0) {
            return -1;
        }
        return context.getResources().getDisplayMetrics().widthPixels / width;
    }

    public int get_real_height(Context context) {
        return get_real_height(context, 0);
    }

    /**
     * Height in pixels when shown across the screen width less margin pixels.
     */
    public int get_real_height(Context context, int margin) {
        float show_width = context.getResources().getDisplayMetrics().widthPixels - margin;
        if (width <= 0 || height <= 0) {
            return (int) show_width;
        }
        return (int) (show_width * height / width);
    }

    @Override
    public int getItemType() {
        return type;
    }
}
