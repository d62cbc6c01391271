/*
 * Holds app-wide static values in nested classes: markers that tag which request a response
 * belongs to, platform keys, preference key names, a storage directory and server endpoints built
 * by string concatenation. Most members are compile-time constants. LIVE.USER_ID, LIVE.USER_NICK
 * and Url.DOWNLOADURL are mutable statics shared across the process. The DirPath and Url values
 * are computed once, when their nested class is first loaded.
 */
package towin.xzs.v2.Utils;

import android.os.Environment;

/**
 * 常量：请求标记、各平台 key、SharedPreferences 名、目录和接口地址
 */
public class Constants {

    /** 请求标记：http 层回传给界面的 fromType，每个值唯一；界面以字面量比较的标记取该字面量 */
    public static class FROM {
        /**
         * Most markers equal their own constant name. The ones noted below have lowercase or
         * camelCase values, so a receiver that matches by literal must use the value and not the
         * constant name.
         */
        public static final String APK_DOWNLOAD = "APK_DOWNLOAD";
        /**
         * Each audition step (commit, region, school, show, status) has its own value, so a
         * receiver can tell apart several audition replies that arrive through the same tagged
         * callback.
         */
        public static final String APP_AUDITION_COMMIT = "APP_AUDITION_COMMIT";
        public static final String APP_AUDITION_REGION = "APP_AUDITION_REGION";
        public static final String APP_AUDITION_SCHOOL = "APP_AUDITION_SCHOOL";
        public static final String APP_AUDITION_SHOW = "APP_AUDITION_SHOW";
        public static final String APP_AUDITION_STATUS = "APP_AUDITION_STATUS";
        public static final String APP_CONFIG = "APP_CONFIG";
        public static final String APP_ITEM = "APP_ITEM";
        public static final String APP_STUDENT_CREATE = "APP_STUDENT_CREATE";
        public static final String APP_STUDENT_LIST = "APP_STUDENT_LIST";
        public static final String APP_STUDENT_UPDATE = "APP_STUDENT_UPDATE";
        public static final String AUDITION_APPRAISE_DETAIL = "AUDITION_APPRAISE_DETAIL";
        public static final String AUDITION_COMMIT_APPRAISE = "AUDITION_COMMIT_APPRAISE";
        public static final String AUDITION_LIST = "AUDITION_LIST";
        public static final String AUDITION_OPUS_LIST = "AUDITION_OPUS_LIST";
        public static final String AUDITION_OPUS_LOCK = "AUDITION_OPUS_LOCK";
        public static final String BIND_REG_ID = "BIND_REG_ID";
        public static final String CHANGE_ADDRESS = "CHANGE_ADDRESS";
        public static final String COURSE_COMMENT_LIST = "COURSE_COMMENT_LIST";
        public static final String COURSE_DEL = "COURSE_DEL";
        public static final String COURSE_INCREMENT_SHARE = "COURSE_INCREMENT_SHARE";
        public static final String COURSE_PRAISE = "COURSE_PRAISE";
        public static final String COURSE_STUDENT = "COURSE_STUDENT";
        public static final String COURSE_SUBMIT_COMMENT = "COURSE_SUBMIT_COMMENT";
        public static final String COURSE_TEACHER = "COURSE_TEACHER";
        public static final String COURSE_TOP = "COURSE_TOP";
        /**
         * EN_COMIT_SCORE and EN_GET_RESOURCES keep uppercase values while EN_GET_SUBJECT and
         * EN_RANKING are lowercase, so the EN group follows no single casing rule.
         */
        public static final String EN_COMIT_SCORE = "EN_COMIT_SCORE";
        public static final String EN_GET_RESOURCES = "EN_GET_RESOURCES";
        public static final String EN_GET_SUBJECT = "en_get_subject";
        public static final String EN_RANKING = "en_ranking";
        /**
         * The name and the value differ in spelling, not only in case, so searching logs for the
         * constant name will not find this marker.
         */
        public static final String EVENTINFO = "event_info";
        public static final String FINISHED = "finished";
        public static final String FRAME_AD = "FRAME_AD";
        public static final String FRAME_CONFIG = "FRAME_CONFIG";
        /**
         * FROM.FRAME_GROUP is a marker string while Url.FRAME_GROUP is an endpoint address. The
         * simple names clash, so static imports of both nested classes are ambiguous.
         */
        public static final String FRAME_GROUP = "FRAME_GROUP";
        public static final String GET_HOT_TAGS_4UPWORK = "GET_HOT_TAGS_4UPWORK";
        public static final String GET_PHONE = "GET_PHONE";
        public static final String GET_QIYU_CONFIG = "GET_QIYU_CONFIG";
        public static final String GET_REGION = "GET_REGION";
        public static final String GET_SCHOOL = "GET_SCHOOL";
        public static final String GET_UPDATE_INFO = "GET_UPDATE_INFO";
        public static final String GUOZI_NUMBER = "GUOZI_NUMBER";
        public static final String HELP = "HELP";
        /**
         * HOME, HOMEPAGE and HOME_PAGE are three distinct values, as are HOME_AD and HOME_INFO, so
         * any tag comparison treats them as different requests.
         */
        public static final String HOME = "home";
        public static final String HOMEPAGE = "HOMEPAGE";
        public static final String HOME_AD = "home_ad";
        public static final String HOME_COMIT = "HOME_COMIT";
        public static final String HOME_EDIT = "HOME_EDIT";
        public static final String HOME_INFO = "HOME_INFO";
        public static final String HOME_MATCH = "HOME_MATCH";
        public static final String HOME_MATCH_CONTENT = "HOME_MATCH_CONTENT";
        public static final String HOME_ON_GOING = "HOME_ON_GOING";
        public static final String HOME_OPUS = "HOME_OPUS";
        public static final String HOME_OPUS_DEL = "HOME_OPUS_DEL";
        public static final String HOME_OPUS_DES = "HOME_OPUS_DES";
        public static final String HOME_OPUS_LIST = "HOME_OPUS_LIST";
        public static final String HOME_OPUS_TOP = "HOME_OPUS_TOP";
        public static final String HOME_PAGE = "HOME_PAGE";
        public static final String HOME_STUDENT = "HOME_STUDENT";
        public static final String HOME_SUBJECT = "HOME_SUBJECT";
        public static final String INTERVIEW_INDEX = "INTERVIEW_INDEX";
        /**
         * The value adds an underscore that the name lacks, in the same way as EVENTINFO.
         */
        public static final String JOINPAGE = "join_page";
        public static final String LEADERBOARD_DILIGENT = "LEADERBOARD_DILIGENT";
        public static final String LEADERBOARD_POPULAR = "LEADERBOARD_POPULAR";
        public static final String LEADERBOARD_POPULAR_AVAILABLE = "LEADERBOARD_POPULAR_AVAILABLE";
        public static final String LEADERBOARD_SCHOOL = "LEADERBOARD_SCHOOL";
        public static final String LEADERBOARD_SHARE = "LEADERBOARD_SHARE";
        /**
         * These two live markers differ in style: one value is snake_case and the other camelCase.
         */
        public static final String LIVEBTMCARD = "live_btm_card";
        public static final String LIVESTATUS = "liveStatus";
        /**
         * LOGOUT and LOG_OFF have different values, so tag comparisons keep them apart.
         */
        public static final String LOGOUT = "logout";
        public static final String LOG_OFF = "log_off";
        public static final String MESSAGE_INTERACTION = "MESSAGE_INTERACTION";
        public static final String MY_ADDRESS_CREATE = "MY_ADDRESS_CREATE";
        public static final String MY_ADDRESS_LIST = "MY_ADDRESS_LIST";
        public static final String MY_ADDRESS_UPDATE = "MY_ADDRESS_UPDATE";
        public static final String MY_ORDER = "MY_ORDER";
        /**
         * The name is mixed case and the value is lowercase; NEW_MY is a separate marker.
         */
        public static final String My = "my";
        public static final String NEW_MY = "NEW_MY";
        public static final String NOTICE = "notice";
        public static final String OPERATION_LOG = "OPERATION_LOG";
        public static final String OPUS_COMMENT_DEL = "OPUS_COMMENT_DEL";
        public static final String OPUS_COMMENT_LIST = "OPUS_COMMENT_LIST";
        public static final String OPUS_COMMENT_PRAISE = "OPUS_COMMENT_PRAISE";
        public static final String OPUS_COMMENT_TOP = "OPUS_COMMENT_TOP";
        public static final String OPUS_CONDITION = "OPUS_CONDITION";
        public static final String OPUS_DETAIL = "OPUS_DETAIL";
        public static final String OPUS_HOME = "OPUS_HOME";
        public static final String OPUS_HOT = "OPUS_HOT";
        public static final String OPUS_PRAISE = "OPUS_PRAISE";
        public static final String OPUS_RECOMMEND = "OPUS_RECOMMEND";
        public static final String OPUS_SUBMIT_COMMENT = "OPUS_SUBMIT_COMMENT";
        public static final String ORDER_DETAIL = "ORDER_DETAIL";
        public static final String ORDER_REFUND = "ORDER_REFUND";
        /**
         * The value is camelCase and is spelled differently from the name, so match on the value.
         */
        public static final String PAYINFO = "getPayInfo";
        public static final String PULL_STATE = "pull_state";
        public static final String REGIONLIST = "region_list";
        public static final String STUDENT_INFO = "STUDENT_INFO";
        public static final String STUDENT_LIST = "STUDENT_LIST";
        public static final String TEACHER_COURSE_LIST = "TEACHER_COURSE_LIST";
        public static final String TEACHER_DYNAMIC = "TEACHER_DYNAMIC";
        public static final String UPDATE_STUDENT_INFO = "UPDATE_STUDENT_INFO";
        public static final String USERSIG = "user_sig";
        public static final String V2_GET_RESOURCES = "V2_GET_RESOURCES";
        /**
         * The value adds a get prefix that the name omits, and it is distinct from
         * GET_UPDATE_INFO.
         */
        public static final String VERSION = "get_version";
        public static final String VIP_EXCHANGE_INTEGRAL_GOODS = "VIP_EXCHANGE_INTEGRAL_GOODS";
        public static final String VIP_EXCHANGE_INTEGRAL_GOODS_RECORD = "VIP_EXCHANGE_INTEGRAL_GOODS_RECORD";
        public static final String VIP_INTEGRAL_GOODS = "VIP_INTEGRAL_GOODS";
        public static final String VIP_INTEGRAL_GOODS_DETAIL = "VIP_INTEGRAL_GOODS_DETAIL";
        public static final String VIP_INTEGRAL_RECORD = "VIP_INTEGRAL_RECORD";
        /**
         * The VIP values equal their names, so renaming one also changes the tag that any literal
         * comparison expects.
         */
        public static final String VIP_LUCK_PAGE = "VIP_LUCK_PAGE";
        public static final String VIP_MAKE_ORDER = "VIP_MAKE_ORDER";
        public static final String VIP_PAGE = "VIP_PAGE";
        public static final String VIP_PRICE = "VIP_PRICE";
        public static final String VIP_PRIZE_LIST = "VIP_PRIZE_LIST";
        public static final String VIP_PRIZE_RECORD = "VIP_PRIZE_RECORD";
        public static final String VIP_RECEIVE_TASK_REWARD = "VIP_RECEIVE_TASK_REWARD";
        public static final String VIP_START_LUCK = "VIP_START_LUCK";
        public static final String VIP_TASK = "VIP_TASK";
        public static final String VIP_UPDATE_ADDRESS = "VIP_UPDATE_ADDRESS";
        public static final String VIP_WECHAT_PAY = "VIP_WECHAT_PAY";
        public static final String VIP_WITHDRAW = "VIP_WITHDRAW";
        public static final String VIP_WITHDRAW_PAGE = "VIP_WITHDRAW_PAGE";
        public static final String VIP_WITHDRAW_RECORD = "VIP_WITHDRAW_RECORD";
        public static final String WORKS_ADD_VIEW_RECORD = "WORKS_ADD_VIEW_RECORD";
        public static final String WORKS_ATTENTION = "WORKS_ATTENTION";
        public static final String WORKS_ATTENTION_LIST = "WORKS_ATTENTION_LIST";
        public static final String WORKS_COMMENT_LIST = "WORKS_COMMENT_LIST";
        public static final String WORKS_COMMENT_PRAISE = "WORKS_COMMENT_PRAISE";
        public static final String WORKS_COMMIT_COMMENT = "WORKS_COMMIT_COMMENT";
        public static final String WORKS_CONFIG = "WORKS_CONFIG";
        public static final String WORKS_DETAIL = "WORKS_DETAIL";
        public static final String WORKS_GIVE_INTEGRAL = "WORKS_GIVE_INTEGRAL";
        public static final String WORKS_INFO = "WORKS_INFO";
        public static final String WORKS_LIST = "WORKS_LIST";
        public static final String WORKS_MY = "WORKS_MY";
        public static final String WORKS_MY_PRAISE = "WORKS_MY_PRAISE";
        public static final String WORKS_PRAISE = "WORKS_PRAISE";
        public static final String WORKS_PUBLISH = "WORKS_PUBLISH";
        public static final String WORKS_VIDEO_LIST = "WORKS_VIDEO_LIST";
    }

    /** 微信开放平台 */
    public static class WX {
        /**
         * Registration values for the WeChat open platform, compiled into the app as constants.
         */
        public static final String APP_ID = "YOUR_WX_APP_ID";
        public static final String AppSecret = "YOUR_WX_APP_SECRET";
    }

    /** 直播、IM */
    public static class LIVE {
        /**
         * IM and live-licence values, read directly as static finals.
         */
        public static final String imKey = "YOUR_IM_APP_KEY";
        public static final String imSecret = "YOUR_IM_APP_SECRET";
        public static final String licenceURL = "YOUR_LIVE_LICENCE_URL";
        public static final String licenceKey = "YOUR_LIVE_LICENCE_KEY";
        public static final String GroupID = "YOUR_IM_GROUP_ID";
        /**
         * USER_ID and USER_NICK are non-final and start empty. They are assigned at runtime, and
         * every reader sees the last write through this shared static, with no synchronization.
         */
        public static String USER_ID = "";
        public static String USER_NICK = "";
    }

    /** SharedPreferences 文件名/键名 */
    public static class SharedPreferencesName {
        /**
         * These strings are storage file or key names. Changing a value makes data saved under the
         * old string unreachable through the new one.
         */
        public static final String token = "token";
        public static final String WXCODE = "wxcode";
        public static final String messageSet = "messageSet";
        public static final String SHOWPUSHROOT = "showPushRoot";
        public static final String VIDEOURL = "videoUrl";
        public static final String ISPLAY = "isPlay";
        //隐私协议是否已同意（启动页）
        public static final String YS_AGREE = "ys_agree";
    }

    /** 本地目录 */
    public static class DirPath {
        /**
         * Built once, when DirPath is first used, from the external storage root. It ends with a
         * slash so a file name can be appended directly.
         */
        public static final String dataPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/xzs/";
    }

    /** 接口地址：服务器根地址由系统属性 xzs.server 给出，默认本机 */
    public static class Url {
        /**
         * Read once at class load, so setting the xzs.server property after Url is first touched
         * changes nothing. The value must end with a slash because the paths below are appended
         * directly; without one, "api/" is glued onto the port.
         */
        public static final String BASE = System.getProperty("xzs.server", "http://127.0.0.1:18080/");
        /**
         * en_url and flvUrl sit beside this under BASE, not under api/.
         */
        public static final String url = BASE + "api/";
        public static final String en_url = BASE + "en/";
        /**
         * The endpoint addresses below are built on url, so they inherit the api/ segment.
         */
        public static final String getTokenUrl = url + "user/getToken";
        public static final String FRAME_CONFIG_URL_V2 = url + "frame/config_v2";
        public static final String FRAME_AD_URL = url + "frame/ad";
        public static final String FRAME_GROUP = url + "frame/group";
        public static final String flvUrl = BASE + "live/live.flv";
        //安装包下载地址，MainActivity 取到服务器配置后会替换
        public static String DOWNLOADURL = BASE + "download/app.apk";
    }
}
