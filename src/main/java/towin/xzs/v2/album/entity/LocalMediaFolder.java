/*
 * One album folder with a name, a cover path and a mutable media list that callers fill through
 * getImages. getImageNum is simply that list's size. The cover stays null until set, and the item
 * type is always 0.
 */
package towin.xzs.v2.album.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地相册（文件夹）
 */
public class LocalMediaFolder implements MultiItemEntity {
    private String name;
    private String firstImagePath;
    private List<LocalMedia> images = new ArrayList<>();

    public LocalMediaFolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public int getImageNum() {
        return images.size();
    }

    public List<LocalMedia> getImages() {
        return images;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
