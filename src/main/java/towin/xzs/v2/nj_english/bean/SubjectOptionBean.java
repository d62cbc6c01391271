/*
 * Maps one answer option from server JSON through Gson, which may be an image or a word. Each
 * field is marked @Expose and carries an explicit JSON name, so it keeps its key when Gson is set
 * to include only exposed fields.
 */
package towin.xzs.v2.nj_english.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubjectOptionBean implements Serializable {
    @Expose
    @SerializedName("img_url")
    private String img_url;//图片选项的图片地址
    @Expose
    @SerializedName("result")
    private int result;//这个选项是否是对的
    @Expose
    @SerializedName("img_filename")
    private String img_filename;//下载的服务端图片地址

    @Expose
    @SerializedName("word")
    private String word;//文字选项

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getImg_filename() {
        return img_filename;
    }

    public void setImg_filename(String img_filename) {
        this.img_filename = img_filename;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
