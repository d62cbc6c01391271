/*
 * Writes one error-level LogerUtil line per reported failure, with the caller's message, code and
 * data appended as text.
 */
package towin.xzs.v2.Utils;

/**
 * 异常上报：列表为空、上传提交失败、微信支付失败，记入日志
 */
public class BuglyCarhHelper {

    public static void carsh_empty_list() {
        LogerUtil.e("report: 上传图片列表为空");
    }

    public static void carsh_empty_list_2() {
        LogerUtil.e("report: 选择图片列表为空");
    }

    public static void crashUpImgComit(String msg) {
        LogerUtil.e("report: 提交图片失败 " + msg);
    }

    public static void crashWxPayFail(String msg, String code, String data) {
        LogerUtil.e("report: 微信支付失败 " + msg + " code=" + code + " data=" + data);
    }
}
