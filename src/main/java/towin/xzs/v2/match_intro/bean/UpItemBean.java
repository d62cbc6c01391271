/*
 * Describes one entry in an upload selection: a local path, a display file name, which of image,
 * video or file it is, an add-slot marker and two network strings. Each factory method sets
 * exactly one flag on a fresh bean. checkType instead infers the kind from a path's extension and
 * fills a bean it is given. The flags are independent booleans, so setters can make more than one
 * of them true.
 */
package towin.xzs.v2.match_intro.bean;

import java.io.Serializable;

import towin.xzs.v2.nj_english.StringCheck;

public class UpItemBean implements Serializable {

    /**
     * Set only by new_Add, which leaves every other field empty.
     */
    private boolean isAdd;
    private String path;
    private String file_name;
    private boolean is_img;
    private boolean is_video;
    private boolean is_file;

    private String net_url;
    private String net_path;


    /**
     * The add marker carries no path and no kind flag.
     */
    public static UpItemBean new_Add() {
        UpItemBean item = new UpItemBean();
        item.setAdd(true);
        return item;
    }

    public static UpItemBean new_Image(String path) {
        UpItemBean item = new UpItemBean();
        item.setPath(path);
        item.setIs_img(true);
        return item;
    }

    public static UpItemBean new_File(String path) {
        UpItemBean item = new UpItemBean();
        item.setPath(path);
        item.setIs_file(true);
        return item;
    }

    public static UpItemBean new_Video(String path) {
        UpItemBean item = new UpItemBean();
        item.setPath(path);
        item.setIs_video(true);
        return item;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public boolean isIs_img() {
        return is_img;
    }

    public void setIs_img(boolean is_img) {
        this.is_img = is_img;
    }

    public boolean isIs_video() {
        return is_video;
    }

    public void setIs_video(boolean is_video) {
        this.is_video = is_video;
    }

    public boolean isIs_file() {
        return is_file;
    }

    public void setIs_file(boolean is_file) {
        this.is_file = is_file;
    }

    public String getNet_url() {
        return net_url;
    }

    public void setNet_url(String net_url) {
        this.net_url = net_url;
    }

    public String getNet_path() {
        return net_path;
    }

    public void setNet_path(String net_path) {
        this.net_path = net_path;
    }

    /**
     * For example, "/a/B.PNG" lowercases to a png match, so is_img is set and the path is stored
     * as given. "/docs/report.pdf" matches nothing, so is_file is set with the name "report.pdf"
     * and the path field is left unchanged. Flags are only ever set true, never cleared.
     */
    public static UpItemBean checkType(UpItemBean item, String path) {
        // An empty path or a null item returns the item untouched, so a null item yields null.
        if (StringCheck.isEmptyString(path) || item == null) return item;
        String path_st = path.toLowerCase();
        if (path_st.contains(".jpg") || path_st.contains(".jpeg") || path_st.contains(".png") || path_st.contains("gif")) {
            item.setIs_img(true);
            item.setPath(path);
        } else if (path_st.contains(".mp4")) {
            item.setIs_video(true);
            item.setPath(path);
        } else {
            item.setIs_file(true);
            // lastIndexOf gives -1 when there is no slash, so adding 1 starts at 0 and the whole
            // path becomes the name.
            String fileName = path.substring(path.lastIndexOf("/") + 1);
            item.setFile_name(fileName);
        }
        return item;
    }
}
