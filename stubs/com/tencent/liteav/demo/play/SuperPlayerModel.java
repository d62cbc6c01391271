// Stand-in for the Tencent SuperPlayer demo kit's play request (com.tencent.liteav.demo.play.SuperPlayerModel).
package com.tencent.liteav.demo.play;

import java.util.List;

public class SuperPlayerModel {
    public String url;
    public String title;
    public List<SuperPlayerURL> multiURLs;
    public int playDefaultIndex;

    public static class SuperPlayerURL {
        public String url;
        public String qualityName;

        public SuperPlayerURL(String url, String qualityName) {
            this.url = url;
            this.qualityName = qualityName;
        }
    }
}
