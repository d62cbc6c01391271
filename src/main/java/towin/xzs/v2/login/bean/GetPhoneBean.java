/*
 * Gson model of a reply shaped as data, then GetMobileResultDTO, then Mobile.
 * getData().getGetMobileResultDTO().getMobile() reads the number, and each step is null when its
 * key is missing.
 */
package towin.xzs.v2.login.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;

/**
 * 一键登录：用认证 token 换取的手机号
 */
public class GetPhoneBean extends Result {

    @SerializedName("data")
    @Expose
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Gson matches keys case-sensitively, so the key must be exactly GetMobileResultDTO, and
         * likewise Mobile.
         */
        @SerializedName("GetMobileResultDTO")
        @Expose
        private GetMobileResultDTOBean GetMobileResultDTO;

        public GetMobileResultDTOBean getGetMobileResultDTO() {
            return GetMobileResultDTO;
        }
    }

    public static class GetMobileResultDTOBean {
        @SerializedName("Mobile")
        @Expose
        private String Mobile;

        public String getMobile() {
            return Mobile;
        }
    }
}
