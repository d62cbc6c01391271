/*
 * Gson target for the JSON a page passes with a bridge call. Each field maps the JSON key of the
 * same name and has a getter only. One bean covers several kinds of call, so a call fills only the
 * keys it sends, and the rest stay null for strings and false for flags.
 */
package towin.xzs.v2.webView;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Data a page sends with a JS bridge call (title bar state, phone number, page to open, mini program,
 * image to save); read with a Gson that takes only @Expose fields.
 */
public class JsDateBean {

    /**
     * A page that omits this key gets false, so the close button stays hidden by default.
     */
    @Expose
    @SerializedName("showCloseButton")
    private boolean showCloseButton;
    /**
     * Colours arrive as plain strings, and this class does not check their format.
     */
    @Expose
    @SerializedName("titleColor")
    private String titleColor;
    @Expose
    @SerializedName("titleText")
    private String titleText;
    @Expose
    @SerializedName("closeButtonColor")
    private String closeButtonColor;
    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @Expose
    @SerializedName("clearColor")
    private boolean clearColor;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("path")
    private String path;
    /**
     * The getter for this flag is named getBase64 rather than isBase64. A missing key reads as
     * false.
     */
    @Expose
    @SerializedName("base64")
    private boolean base64;

    public boolean isShowCloseButton() {
        return showCloseButton;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getCloseButtonColor() {
        return closeButtonColor;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isClearColor() {
        return clearColor;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public boolean getBase64() {
        return base64;
    }
}
