/*
 * Gson target for a list reply in which "data" is a JSON array. Each element pairs one match
 * (name, logo) with its own array of certificates (url, stage_name, stage_url). Callers take
 * getData(), then for each DataBean use getMatch() for the header and getCert() for the entries,
 * so one match can own zero or many certificates. Each list is null when its key is absent and
 * empty when the server sends [].
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;

/**
 * Certificates of a student, per match.
 */
public class CertResultBean extends Result {
    @SerializedName("data")
    @Expose
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("match")
        @Expose
        private MatchBean match;
        /**
         * cert belongs to one element, so two elements with the same match name keep separate
         * certificate lists; nothing here merges them.
         */
        @SerializedName("cert")
        @Expose
        private List<CertBean> cert;

        public MatchBean getMatch() {
            return match;
        }

        public void setMatch(MatchBean match) {
            this.match = match;
        }

        public List<CertBean> getCert() {
            return cert;
        }

        public void setCert(List<CertBean> cert) {
            this.cert = cert;
        }

        public static class MatchBean {
            @SerializedName("name")
            @Expose
            private String name;
            @SerializedName("logo")
            @Expose
            private String logo;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }

        /**
         * Each certificate keeps url and stage_url as two separate strings. The class never picks
         * one over the other, and either may be null.
         */
        public static class CertBean {
            @SerializedName("url")
            @Expose
            private String url;
            @SerializedName("stage_name")
            @Expose
            private String stage_name;
            @SerializedName("stage_url")
            @Expose
            private String stage_url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getStage_name() {
                return stage_name;
            }

            public void setStage_name(String stage_name) {
                this.stage_name = stage_name;
            }

            public String getStage_url() {
                return stage_url;
            }

            public void setStage_url(String stage_url) {
                this.stage_url = stage_url;
            }
        }
    }
}
