/*
 * Parcelable record of one local image or video, passed between album screens. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them: path, cutPath,
 * duration, mimeType, position, then show_add. Any new field must go at the same place in both.
 * show_add marks the camera entry cell, and getItemType uses it to choose that cell's layout.
 */
package towin.xzs.v2.album.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 本地图片/视频
 */
public class LocalMedia implements Parcelable, MultiItemEntity {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    private String path;
    /**
     * cutPath has no setter in this class, so it only keeps whatever value a parcel carried in,
     * and stays null otherwise.
     */
    private String cutPath;
    //时长（毫秒），图片为 0
    private int duration;
    //1 图片，2 视频
    private int mimeType;
    //在媒体库中的序号，用来识别选中项
    private int position;
    //是否是"拍照"入口项
    private boolean show_add;

    public LocalMedia() {
    }

    /**
     * LocalMediaLoader passes cursor column 0, the media store _ID, as position, not an index into
     * any list.
     */
    public LocalMedia(String path, int duration, int mimeType, int position) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
        this.position = position;
    }

    protected LocalMedia(Parcel in) {
        path = in.readString();
        cutPath = in.readString();
        duration = in.readInt();
        mimeType = in.readInt();
        position = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false, since it is written as a
        // byte and not a boolean.
        show_add = in.readByte() != 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(cutPath);
        dest.writeInt(duration);
        dest.writeInt(mimeType);
        dest.writeInt(position);
        dest.writeByte((byte) (show_add ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    //拍照入口用 1 号布局，其余用 0 号
    @Override
    public int getItemType() {
        return show_add ? 1 : 0;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public int getDuration() {
        return duration;
    }

    public int getMimeType() {
        return mimeType;
    }

    public int getPosition() {
        return position;
    }

    public boolean isShow_add() {
        return show_add;
    }

    public void setShow_add(boolean show_add) {
        this.show_add = show_add;
    }
}
