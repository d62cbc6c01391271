/*
 * Gson target for a reply whose "data" object pairs an "image" string with a nested JumpBean under
 * "jump". Callers go through getData(), then getImage() or getJump(). Each step returns null when
 * the JSON leaves out that key.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.main.home.newview.bean.JumpBean;

import towin.xzs.v2.my_works.bean.Result;

/**
 * The home advert: an image and where a tap on it leads.
 */
public class AdResultBean extends Result {
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        @SerializedName("image")
        @Expose
        private String image;
        /**
         * Gson builds the JumpBean by reflecting on that class's own field mappings, so its keys
         * are set there and not here.
         */
        @SerializedName("jump")
        @Expose
        private JumpBean jump;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public JumpBean getJump() {
            return jump;
        }

        public void setJump(JumpBean jump) {
            this.jump = jump;
        }
    }
}
