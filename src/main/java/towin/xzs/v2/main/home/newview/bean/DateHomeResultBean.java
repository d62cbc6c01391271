/*
 * Gson model whose data object carries the row list, the match head and the menu entries. Each of
 * the three stays null when its key is missing.
 */
package towin.xzs.v2.main.home.newview.bean;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;

/**
 * Rows of the first home page with its match head (an object, or anything else when there is none) and menu.
 */
public class DateHomeResultBean extends Result {
    @SerializedName("data")
    @Expose
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("list")
        @Expose
        private List<HomeBean> list;
        /**
         * A JsonElement lets an object, an empty array or a string all parse without error; check
         * isJsonObject() before reading fields from it.
         */
        @SerializedName("match_info")
        @Expose
        private JsonElement match_info;
        @SerializedName("menu")
        @Expose
        private List<MeunBean> menu;

        public List<HomeBean> getList() {
            return list;
        }

        public void setList(List<HomeBean> list) {
            this.list = list;
        }

        public JsonElement getMatch_info() {
            return match_info;
        }

        public void setMatch_info(JsonElement match_info) {
            this.match_info = match_info;
        }

        public List<MeunBean> getMenu() {
            return menu;
        }

        public void setMenu(List<MeunBean> menu) {
            this.menu = menu;
        }
    }
}
