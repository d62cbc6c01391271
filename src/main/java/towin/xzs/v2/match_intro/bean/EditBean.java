/*
 * Plain holder with no SerializedName keys, so it is filled by setters in code rather than parsed:
 * one group of files to hand in, the picked files in list and their uploaded addresses joined in
 * urls. open is a view state that setOpen toggles. getItemType always returns 0, so an adapter
 * shows one row kind.
 */
package towin.xzs.v2.match_intro.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * One group of files to hand in: type/title of the group, hint text, remarks, the files
 * (list), their uploaded urls (comma separated) and whether the group is open.
 */
public class EditBean implements MultiItemEntity {
    private String type;
    private String title;
    private String content;
    private String edit_info;
    private List<UpItemBean> list;
    /**
     * Null until set; two uploaded files give a text such as "u1,u2".
     */
    private String urls;
    /**
     * false by default, so every new group starts closed until setOpen(true).
     */
    private boolean open;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEdit_info() {
        return edit_info;
    }

    public void setEdit_info(String edit_info) {
        this.edit_info = edit_info;
    }

    public List<UpItemBean> getList() {
        return list;
    }

    public void setList(List<UpItemBean> list) {
        this.list = list;
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
