/*
 * Immutable review payload: all six strings are set once in the constructor and then only read.
 * Several images travel as one comma-separated string, and the audio length is kept as text.
 */
package towin.xzs.v2.teacher_dianping.bean;

import java.io.Serializable;

/**
 * A teacher's review as sent: text, audio, images (comma separated), video, audio length, video cover.
 */
public class ComitBean implements Serializable {
    private String content;
    private String audio;
    private String image;
    private String video;
    private String duration;
    private String cover;

    /**
     * Arguments follow declaration order, so swapping audio and video, or image and cover, still
     * compiles. A part passed as null stays null in its getter.
     */
    public ComitBean(String content, String audio, String image, String video, String duration, String cover) {
        this.content = content;
        this.audio = audio;
        this.image = image;
        this.video = video;
        this.duration = duration;
        this.cover = cover;
    }

    public String getContent() {
        return content;
    }

    public String getAudio() {
        return audio;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    public String getDuration() {
        return duration;
    }

    public String getCover() {
        return cover;
    }
}
