/*
 * Groups up to eight layers, keyed layer0 through layer7 in JSON, each parsed by Gson into its own
 * HomeTopLayerBean field. Access is through one fixed getter per index rather than a collection.
 * Code that walks the layers must call each getter in turn and skip any that came back null
 * because its key was missing.
 */
package towin.xzs.v2.new_version.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeTopDataBean implements Serializable {
    /**
     * Gson matches fields by key, not by declaration order, so layer1 being declared first has no
     * effect on parsing. A JSON key such as layer8 has no field here and is dropped without error.
     */
    @Expose
    @SerializedName("layer1")
    private HomeTopLayerBean layer1;
    @Expose
    @SerializedName("layer0")
    private HomeTopLayerBean layer0;
    @Expose
    @SerializedName("layer2")
    private HomeTopLayerBean layer2;
    @Expose
    @SerializedName("layer3")
    private HomeTopLayerBean layer3;
    @Expose
    @SerializedName("layer4")
    private HomeTopLayerBean layer4;
    @Expose
    @SerializedName("layer5")
    private HomeTopLayerBean layer5;
    @Expose
    @SerializedName("layer6")
    private HomeTopLayerBean layer6;
    @Expose
    @SerializedName("layer7")
    private HomeTopLayerBean layer7;

    public HomeTopLayerBean getLayer0() {
        return layer0;
    }

    public void setLayer0(HomeTopLayerBean layer0) {
        this.layer0 = layer0;
    }

    public HomeTopLayerBean getLayer1() {
        return layer1;
    }

    public void setLayer1(HomeTopLayerBean layer1) {
        this.layer1 = layer1;
    }

    public HomeTopLayerBean getLayer2() {
        return layer2;
    }

    public void setLayer2(HomeTopLayerBean layer2) {
        this.layer2 = layer2;
    }

    public HomeTopLayerBean getLayer3() {
        return layer3;
    }

    public void setLayer3(HomeTopLayerBean layer3) {
        this.layer3 = layer3;
    }

    public HomeTopLayerBean getLayer4() {
        return layer4;
    }

    public void setLayer4(HomeTopLayerBean layer4) {
        this.layer4 = layer4;
    }

    public HomeTopLayerBean getLayer5() {
        return layer5;
    }

    public void setLayer5(HomeTopLayerBean layer5) {
        this.layer5 = layer5;
    }

    public HomeTopLayerBean getLayer6() {
        return layer6;
    }

    public void setLayer6(HomeTopLayerBean layer6) {
        this.layer6 = layer6;
    }

    public HomeTopLayerBean getLayer7() {
        return layer7;
    }

    public void setLayer7(HomeTopLayerBean layer7) {
        this.layer7 = layer7;
    }
}
