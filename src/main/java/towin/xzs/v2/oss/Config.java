package towin.xzs.v2.oss;

import towin.xzs.v2.Utils.Constants;

/**
 * OSS 配置
 */
public class Config {
    //STS 临时凭证服务地址（应用服务器）
    public static final String STS_SERVER_URL = Constants.Url.url + "oss/sts";
}
