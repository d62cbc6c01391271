/*
 * Holds one filter condition read from JSON: a key, a title, a type and a list of
 * ConditionItemBean options. It also keeps two client-only fields: the chosen values and whether
 * the section is expanded. onlySelect tells single-choice conditions from the rest by the type
 * string.
 */
package towin.xzs.v2.work_exhibitio.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConditionBean implements Serializable ,MultiItemEntity{

    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("list")
    List<ConditionItemBean> list;
    List<String> select_list;

    /**
     * The list is created on first use, so callers can add to it without a null check.
     */
    public List<String> getSelect_list() {
        if (select_list == null)
            select_list = new ArrayList<>();
        return select_list;
    }

    public void setSelect_list(List<String> select_list) {
        this.select_list = select_list;
    }

    /**
     * Starts expanded and is never set from JSON.
     */
    boolean isOpen = true;

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    /**
     * True only for the exact type "radio"; a null or any other type gives false.
     */
    public boolean onlySelect() {
        return "radio".equals(type);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ConditionItemBean> getList() {
        return list;
    }

    public void setList(List<ConditionItemBean> list) {
        this.list = list;
    }

    @Override
    public int getItemType() {
        // Always 0, matching a single registered layout type.
        return 0;
    }
}
