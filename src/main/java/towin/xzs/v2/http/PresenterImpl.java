package towin.xzs.v2.http;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okhttp3.Call;

import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.CheckUtil;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.SharePreferenceUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.login.BindPhoneActivity;
import towin.xzs.v2.login.LoginActivity;
import towin.xzs.v2.main.MustUpdateActivity;
import towin.xzs.v2.nj_english.StringCheck;

/**
 * Presenter that forwards every request call unchanged to an InteractorImpl and receives the
 * results back as its HttpListener. Response handling is centralised here: the server status code
 * decides whether the view gets success, error or nothing, and whether a toast or a redirect is
 * shown. The view is only ever called on the UI thread.
 */
public class PresenterImpl implements Presenter, HttpListener {
    private HttpView view;
    private final Interactor interactor;
    private final Context context;

    /**
     * The context must be an Activity, because every callback casts it to Activity to post onto
     * the UI thread. Passing this as the listener means all results for requests made through this
     * presenter come back to the methods at the bottom of this class.
     */
    public PresenterImpl(HttpView view, Context context) {
        this.view = view;
        this.context = context;
        interactor = new InteractorImpl(context, this);
    }


    @Override
    public void my() {
        interactor.my();
    }

    @Override
    public void login_by_wechat(String code) {
        interactor.login_by_wechat(code);
    }

    @Override
    public void send_sms_code(String phone, String action) {
        interactor.send_sms_code(phone, action);
    }

    @Override
    public void login_by_sms(String phone, String sendCode, String recommendCode) {
        interactor.login_by_sms(phone, sendCode, recommendCode);
    }

    @Override
    public void home() {
        interactor.home();
    }

    @Override
    public void home_match() {
        interactor.home_match();
    }

    @Override
    public void home_match_content(String year) {
        interactor.home_match_content(year);
    }

    @Override
    public void ongoing() {
        interactor.ongoing();
    }

    @Override
    public void bindPhone(String phone, String sendCode, String recommendCode) {
        interactor.bindPhone(phone, sendCode, recommendCode);
    }

    @Override
    public void get_config(String key, String studentId) {
        interactor.get_config(key, studentId);
    }

    @Override
    public void help() {
        interactor.help();
    }

    @Override
    public void logout() {
        interactor.logout();
    }

    @Override
    public void set_password(String password) {
        interactor.set_password(password);
    }

    @Override
    public void update_password(String password, String oldPassword) {
        interactor.update_password(password, oldPassword);
    }

    @Override
    public void get_question(String number) {
        interactor.get_question(number);
    }

    @Override
    public void event_info() {
        interactor.event_info();
    }

    @Override
    public void pass(String answerId, String answers, String time) {
        interactor.pass(answerId, answers, time);
    }

    @Override
    public void ranking(String recordId, String number) {
        interactor.ranking(recordId, number);
    }

    @Override
    public void getVersion() {
        interactor.getVersion();
    }

    @Override
    public void region_list() {
        interactor.region_list();
    }

    @Override
    public void uploadInfo(String token, String key) {
        interactor.uploadInfo(token, key);
    }

    @Override
    public void upload(String msg) {
        interactor.upload(msg);
    }

    @Override
    public void finished() {
        interactor.finished();
    }

    @Override
    public void live_btm_card() {
        interactor.live_btm_card();
    }

    @Override
    public void join_page() {
        interactor.join_page();
    }

    @Override
    public void getPayInfo(String id, String way, String money) {
        interactor.getPayInfo(id, way, money);
    }

    @Override
    public void live_count(String number) {
        interactor.live_count(number);
    }

    @Override
    public void changeStudent(String number) {
        interactor.changeStudent(number);
    }

    @Override
    public void joinList(String number) {
        interactor.joinList(number);
    }

    @Override
    public void liveStatus() {
        interactor.liveStatus();
    }

    @Override
    public void user_sig() {
        interactor.user_sig();
    }

    @Override
    public void notice() {
        interactor.notice();
    }

    @Override
    public void event(String id, String number) {
        interactor.event(id, number);
    }

    @Override
    public void submitEvent(String id, String number) {
        interactor.submitEvent(id, number);
    }

    @Override
    public void touristList(String number) {
        interactor.touristList(number);
    }

    @Override
    public void matchInfo(String id, String number) {
        interactor.matchInfo(id, number);
    }

    @Override
    public void getCard(String number, String id) {
        interactor.getCard(number, id);
    }

    @Override
    public void getCardStstusV2(String number, String id) {
        interactor.getCardStstusV2(number, id);
    }

    @Override
    public void rankingV2(String number) {
        interactor.rankingV2(number);
    }

    @Override
    public void enrollList(String number) {
        interactor.enrollList(number);
    }

    @Override
    public void answerPage(String number) {
        interactor.answerPage(number);
    }

    @Override
    public void enroll_page(String number) {
        interactor.enroll_page(number);
    }

    @Override
    public void getPayInfoV2(String number, String id, String money, String study, String name) {
        interactor.getPayInfoV2(number, id, money, study, name);
    }

    @Override
    public void commitV2(String number) {
        interactor.commitV2(number);
    }

    @Override
    public void commit(String one, String two, String three, String four) {
        interactor.commit(one, two, three, four);
    }

    @Override
    public void liveStatusV2(String number) {
        interactor.liveStatusV2(number);
    }

    @Override
    public void getCustomerService(String number) {
        interactor.getCustomerService(number);
    }

    @Override
    public void getMyStudent() {
        interactor.getMyStudent();
    }

    @Override
    public void getCert(String number) {
        interactor.getCert(number);
    }

    @Override
    public void course_detail(String number) {
        interactor.course_detail(number);
    }

    @Override
    public void course_collection(String number) {
        interactor.course_collection(number);
    }

    @Override
    public void course_content(String number) {
        interactor.course_content(number);
    }

    @Override
    public void courseMakeOrder(String number) {
        interactor.courseMakeOrder(number);
    }

    @Override
    public void coursePay(String number) {
        interactor.coursePay(number);
    }

    @Override
    public void courseMy(String number, String status) {
        interactor.courseMy(number, status);
    }

    @Override
    public void getImToken(String imkey, String name, String icon) {
        interactor.getImToken(imkey, name, icon);
    }

    @Override
    public void getUserInfo(String number) {
        interactor.getUserInfo(number);
    }

    @Override
    public void messageMatch(String token, String title) {
        interactor.messageMatch(token, title);
    }

    @Override
    public void messageList() {
        interactor.messageList();
    }

    @Override
    public void messageSysList(int type) {
        interactor.messageSysList(type);
    }

    @Override
    public void refreshImToken() {
        interactor.refreshImToken();
    }

    /**
     * Only the view is dropped; the context is still held. Callbacks that are already queued on
     * the UI thread still run, so every view call below is guarded by its own null check inside
     * the runnable.
     */
    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void en_card_status(String number, String name) {
        interactor.en_card_status(number, name);
    }

    @Override
    public void en_get_resources(String token, String recordId) {
        interactor.en_get_resources(token, recordId);
    }

    @Override
    public void en_commit_score(String recordId, String eventId, String answerIds, String studentId, String name) {
        interactor.en_commit_score(recordId, eventId, answerIds, studentId, name);
    }

    @Override
    public void en_get_subject(String number) {
        interactor.en_get_subject(number);
    }

    @Override
    public void en_ranking(String number) {
        interactor.en_ranking(number);
    }

    @Override
    public void home_ad() {
        interactor.home_ad();
    }

    @Override
    public void home_student(String number) {
        interactor.home_student(number);
    }

    @Override
    public void home_subject(String number) {
        interactor.home_subject(number);
    }

    @Override
    public void home_info(String number) {
        interactor.home_info(number);
    }

    @Override
    public void home_opus(String id, String number) {
        interactor.home_opus(id, number);
    }

    @Override
    public void home_opus_del(String id) {
        interactor.home_opus_del(id);
    }

    @Override
    public void home_opus_top(String id) {
        interactor.home_opus_top(id);
    }

    @Override
    public void home_commit(String id, String content, String sex, String jpush) {
        interactor.home_commit(id, content, sex, jpush);
    }

    @Override
    public void home_edit(String id, String number, String content) {
        interactor.home_edit(id, number, content);
    }

    @Override
    public void home_opus_des(String id, String opusId) {
        interactor.home_opus_des(id, opusId);
    }

    @Override
    public void operation_log(String number, String source, String opusId, String opusType, String des, String line) {
        interactor.operation_log(number, source, opusId, opusType, des, line);
    }

    @Override
    public void pull_state(String cursor) {
        interactor.pull_state(cursor);
    }

    @Override
    public void log_off(String number) {
        interactor.log_off(number);
    }

    @Override
    public void student_list() {
        interactor.student_list();
    }

    @Override
    public void get_region(String number) {
        interactor.get_region(number);
    }

    @Override
    public void get_school(String number) {
        interactor.get_school(number);
    }

    @Override
    public void update_student_info(String number, String sch, String gl, String ll, String csr, String xxmc, String xxdz, String xltx, String sfzh) {
        interactor.update_student_info(number, sch, gl, ll, csr, xxmc, xxdz, xltx, sfzh);
    }

    @Override
    public void course_comment_list(String num, String studentId, String evalId, String InteractionId) {
        interactor.course_comment_list(num, studentId, evalId, InteractionId);
    }

    @Override
    public void course_submit_comment(String one, String content, String number, String courseId, String localPath, String video_url, String drawable_url, String latitude, String longitude, String address, boolean flag) {
        interactor.course_submit_comment(one, content, number, courseId, localPath, video_url, drawable_url, latitude, longitude, address, flag);
    }

    @Override
    public void course_top(String number) {
        interactor.course_top(number);
    }

    @Override
    public void course_del(String number) {
        interactor.course_del(number);
    }

    @Override
    public void course_praise(String number, String count) {
        interactor.course_praise(number, count);
    }

    @Override
    public void course_increment_share(String number) {
        interactor.course_increment_share(number);
    }

    @Override
    public void course_student(String number) {
        interactor.course_student(number);
    }

    @Override
    public void course_teacher(String number) {
        interactor.course_teacher(number);
    }

    @Override
    public void teacher_course_list(String number, String size) {
        interactor.teacher_course_list(number, size);
    }

    @Override
    public void teacher_dynamic(String number, String pageSize) {
        interactor.teacher_dynamic(number, pageSize);
    }

    @Override
    public void change_event(String token, String freezingProvince) {
        interactor.change_event(token, freezingProvince);
    }

    @Override
    public void change_phone(String token, String freezingProvince) {
        interactor.change_phone(token, freezingProvince);
    }

    @Override
    public void auth_get_phone(String token) {
        interactor.auth_get_phone(token);
    }

    @Override
    public void opus_hot(String number, String pageSize, String token, String firstRequest, String type) {
        interactor.opus_hot(number, pageSize, token, firstRequest, type);
    }

    @Override
    public void opus_condition() {
        interactor.opus_condition();
    }

    @Override
    public void opus_home(String number) {
        interactor.opus_home(number);
    }

    @Override
    public void home_opus_list(String number, String id, String studentId, String kind) {
        interactor.home_opus_list(number, id, studentId, kind);
    }

    @Override
    public void opus_praise(String number) {
        interactor.opus_praise(number);
    }

    @Override
    public void opus_detail(String number) {
        interactor.opus_detail(number);
    }

    @Override
    public void opus_comment_list(String token, String freezingProvince) {
        interactor.opus_comment_list(token, freezingProvince);
    }

    @Override
    public void opus_submit_comment(String one, String content, String starIid, String deviceToken, String localPath, String video_url, String drawable_url, String latitude, String longitude, boolean flag) {
        interactor.opus_submit_comment(one, content, starIid, deviceToken, localPath, video_url, drawable_url, latitude, longitude, flag);
    }

    @Override
    public void opus_comment_top(String number) {
        interactor.opus_comment_top(number);
    }

    @Override
    public void opus_comment_del(String number) {
        interactor.opus_comment_del(number);
    }

    @Override
    public void opus_comment_praise(String number) {
        interactor.opus_comment_praise(number);
    }

    @Override
    public void v2_get_resources() {
        interactor.v2_get_resources();
    }

    @Override
    public void bind_reg_id(String regId) {
        interactor.bind_reg_id(regId);
    }

    @Override
    public void get_qiyu_config(String name) {
        interactor.get_qiyu_config(name);
    }

    @Override
    public void my_address_list() {
        interactor.my_address_list();
    }

    @Override
    public void my_address_create(String name, String tel, String id, String server_time, String duration_time, String remove) {
        interactor.my_address_create(name, tel, id, server_time, duration_time, remove);
    }

    @Override
    public void my_address_update(String detail, String aid, String name, String tel, String id, String server_time, String duration_time) {
        interactor.my_address_update(detail, aid, name, tel, id, server_time, duration_time);
    }

    @Override
    public void home_page(String id, String name) {
        interactor.home_page(id, name);
    }

    @Override
    public void message_interaction(String number, String pageSize) {
        interactor.message_interaction(number, pageSize);
    }

    @Override
    public void leaderboard_popular(String number, String pageSize, String recordMode) {
        interactor.leaderboard_popular(number, pageSize, recordMode);
    }

    @Override
    public void leaderboard_diligent(String number) {
        interactor.leaderboard_diligent(number);
    }

    @Override
    public void leaderboard_school(String number) {
        interactor.leaderboard_school(number);
    }

    @Override
    public void leaderboard_popular_available() {
        interactor.leaderboard_popular_available();
    }

    @Override
    public void interview_index() {
        interactor.interview_index();
    }

    @Override
    public void leaderboard_share() {
        interactor.leaderboard_share();
    }

    @Override
    public void app_config(String key) {
        interactor.app_config(key);
    }

    @Override
    public void app_item(String id) {
        interactor.app_item(id);
    }

    @Override
    public void app_student_list(String finishTime, String ts_sign) {
        interactor.app_student_list(finishTime, ts_sign);
    }

    @Override
    public void app_student_create(String name, String sex, String birthday, String studyLength, String country, String avatar, String wxId, String province) {
        interactor.app_student_create(name, sex, birthday, studyLength, country, avatar, wxId, province);
    }

    @Override
    public void app_student_update(String id, String name, String sex, String birthday, String studyLength, String country, String avatar, String wxId, String province) {
        interactor.app_student_update(id, name, sex, birthday, studyLength, country, avatar, wxId, province);
    }

    @Override
    public void app_audition_region(String number, String ts, String sign) {
        interactor.app_audition_region(number, ts, sign);
    }

    @Override
    public void app_audition_school(String id, String number) {
        interactor.app_audition_school(id, number);
    }

    @Override
    public void app_audition_status(String studentId, String id) {
        interactor.app_audition_status(studentId, id);
    }

    @Override
    public void app_audition_commit(String studentId, String id, String content, String video_url, String drawable_url) {
        interactor.app_audition_commit(studentId, id, content, video_url, drawable_url);
    }

    @Override
    public void app_commit_province_opus(String studentId, String id, String title, String description, String sourceUrl) {
        interactor.app_commit_province_opus(studentId, id, title, description, sourceUrl);
    }

    @Override
    public void app_audition_show(String number, String studentId) {
        interactor.app_audition_show(number, studentId);
    }

    @Override
    public void my_order() {
        interactor.my_order();
    }

    @Override
    public void change_address(String cid, String tel, String id, String grade) {
        interactor.change_address(cid, tel, id, grade);
    }

    @Override
    public void order_detail(String cid) {
        interactor.order_detail(cid);
    }

    @Override
    public void order_refund(String cid) {
        interactor.order_refund(cid);
    }

    @Override
    public void audition_list() {
        interactor.audition_list();
    }

    @Override
    public void audition_opus_list(String id, String token, String maxSize) {
        interactor.audition_opus_list(id, token, maxSize);
    }

    @Override
    public void audition_opus_lock(String opusId) {
        interactor.audition_opus_lock(opusId);
    }

    @Override
    public void audition_commit_appraise(String opusId, String type, String id, String one, String two, String localPath, String video_url) {
        interactor.audition_commit_appraise(opusId, type, id, one, two, localPath, video_url);
    }

    @Override
    public void audition_appraise_detail(String opusId) {
        interactor.audition_appraise_detail(opusId);
    }

    @Override
    public void frame_config() {
        interactor.frame_config();
    }

    @Override
    public void frame_ad() {
        interactor.frame_ad();
    }

    @Override
    public void frame_group() {
        interactor.frame_group();
    }

    @Override
    public void opus_recommend(String opusId) {
        interactor.opus_recommend(opusId);
    }

    @Override
    public void student_info(String freezingProvince) {
        interactor.student_info(freezingProvince);
    }

    @Override
    public void get_hot_tags_4upwork() {
        interactor.get_hot_tags_4upwork();
    }

    @Override
    public void get_new_app_version() {
        interactor.get_new_app_version();
    }

    /**
     * Overload for the sixth works_list argument only; the type, sort and other arguments are sent
     * as null.
     */
    @Override
    public void works_list(String token, String freezingProvince) {
        interactor.works_list(token, null, null, null, null, freezingProvince);
    }

    /**
     * Overload for filtering by typeId and type; both sort flags and the last argument are sent as
     * null.
     */
    @Override
    public void works_list(String token, String typeId, String type) {
        interactor.works_list(token, typeId, type, null, null, null);
    }

    /**
     * Sorting overload. At most one sort flag is ever sent, as the string "1".
     */
    @Override
    public void works_list(String token, boolean isHotSort, boolean isNewSort) {
        // Hot sort wins when both flags are true. When both are false, the call is the same as an
        // unfiltered list.
        if (isHotSort) {
            interactor.works_list(token, null, null, "1", null, null);
        } else if (isNewSort) {
            interactor.works_list(token, null, null, null, "1", null);
        } else {
            interactor.works_list(token, null, null, null, null, null);
        }

    }

    @Override
    public void works_config() {
        interactor.works_config();
    }

    @Override
    public void works_publish(String worksTitle, String worksType, String jsonString, String worksDescription, String str, String work_source_url) {
        interactor.works_publish(worksTitle, worksType, jsonString, worksDescription, str, work_source_url);
    }

    @Override
    public void works_give_integral(String token, String integral) {
        interactor.works_give_integral(token, integral);
    }

    @Override
    public void homepage() {
        interactor.homepage();
    }

    @Override
    public void works_comment_list(String token, String id, String studentId) {
        interactor.works_comment_list(token, id, studentId);
    }

    @Override
    public void works_detail(String number) {
        interactor.works_detail(number);
    }

    @Override
    public void works_commit_comment(String token, String drawable_url, String video_url, String studentId, String worksId, String commented_id, String localPath, String latitude, String longitude) {
        interactor.works_commit_comment(token, drawable_url, video_url, studentId, worksId, commented_id, localPath, latitude, longitude);
    }

    @Override
    public void works_praise(String number) {
        interactor.works_praise(number);
    }

    @Override
    public void works_attention(String freezingProvince) {
        interactor.works_attention(freezingProvince);
    }

    @Override
    public void works_comment_praise(String token) {
        interactor.works_comment_praise(token);
    }

    @Override
    public void guozi_number() {
        interactor.guozi_number();
    }

    @Override
    public void works_video_list(String number, String pageSize) {
        interactor.works_video_list(number, pageSize);
    }

    @Override
    public void works_add_view_record(String freezingProvince) {
        interactor.works_add_view_record(freezingProvince);
    }

    @Override
    public void new_my() {
        interactor.new_my();
    }

    @Override
    public void works_info(String freezingProvince) {
        interactor.works_info(freezingProvince);
    }

    @Override
    public void get_update_info() {
        interactor.get_update_info();
    }

    @Override
    public void works_attention_list(String number, String pageSize) {
        interactor.works_attention_list(number, pageSize);
    }

    @Override
    public void works_my_praise(String number) {
        interactor.works_my_praise(number);
    }

    @Override
    public void works_my(String freezingProvince) {
        interactor.works_my(freezingProvince);
    }

    @Override
    public void vip_page() {
        interactor.vip_page();
    }

    @Override
    public void vip_integral_goods(String number, String pageSize) {
        interactor.vip_integral_goods(number, pageSize);
    }

    @Override
    public void vip_integral_goods_detail(String freezingProvince) {
        interactor.vip_integral_goods_detail(freezingProvince);
    }

    @Override
    public void vip_price() {
        interactor.vip_price();
    }

    @Override
    public void vip_luck_page() {
        interactor.vip_luck_page();
    }

    @Override
    public void vip_prize_list() {
        interactor.vip_prize_list();
    }

    @Override
    public void vip_start_luck() {
        interactor.vip_start_luck();
    }

    @Override
    public void vip_make_order(String goodId) {
        interactor.vip_make_order(goodId);
    }

    @Override
    public void vip_wechat_pay(String time) {
        interactor.vip_wechat_pay(time);
    }

    @Override
    public void vip_prize_record(String number) {
        interactor.vip_prize_record(number);
    }

    @Override
    public void vip_integral_record(String number) {
        interactor.vip_integral_record(number);
    }

    @Override
    public void vip_task() {
        interactor.vip_task();
    }

    @Override
    public void vip_receive_task_reward(String taskId) {
        interactor.vip_receive_task_reward(taskId);
    }

    @Override
    public void vip_update_address(String orderId, String address, String way, String id) {
        interactor.vip_update_address(orderId, address, way, id);
    }

    @Override
    public void vip_withdraw_page() {
        interactor.vip_withdraw_page();
    }

    @Override
    public void vip_withdraw_record(String number) {
        interactor.vip_withdraw_record(number);
    }

    @Override
    public void vip_withdraw() {
        interactor.vip_withdraw();
    }

    @Override
    public void vip_exchange_integral_goods(String grade, String goodId, String gradeNumber, String useIntegral) {
        interactor.vip_exchange_integral_goods(grade, goodId, gradeNumber, useIntegral);
    }

    @Override
    public void vip_exchange_integral_goods_record(String number) {
        interactor.vip_exchange_integral_goods_record(number);
    }

    /**
     * Completion signal for a request, posted to the UI thread regardless of success or failure.
     */
    @Override
    public void end(final String from) {

        if (view != null) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (view != null) {
                        view.end(from);
                    }
                }
            });
        }
    }

    /**
     * Handles a response that arrived over HTTP. The body is expected to be JSON with an
     * integer-like "code" field and usually a "msg" field. Nothing is delivered once the activity
     * is no longer running.
     */
    @Override
    public void success(final String response, final String from) {

        if (context == null) return;
        if (!CheckUtil.isActivityRunning(context)) return;
        // The try covers only the logging and the posting of the runnable. Parsing runs later on
        // the UI thread, in a catch of its own.
        try {
            LogerUtil.e("success==:" + from + "-->", response);
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A body that parses to null produces no callback and no toast.
                    JSONObject object;
                    int code;
                    try {
                        object = JSON.parseObject(response);
                        // The code is taken as text and parsed, so both "code":200 and
                        // "code":"200" give 200.
                        code = object == null ? 0 : Integer.valueOf(object.get("code").toString());
                    } catch (Exception e) {
                        // A body that is not JSON or has no code reaches the view as an error.
                        if (view != null) {
                            view.error(from, null);
                        }
                        LogerUtil.e("httpBack", e.toString());
                        return;
                    }
                    if (object != null) {
                        // 400 forces the update screen. The view receives no callback for this
                        // response.
                        if (code == 400) {
                            // Checked again here because the runnable may execute after the
                            // activity has stopped running.
                            if (!CheckUtil.isActivityRunning(context)) {
                                return;
                            }
                            ToastUtils.showToast(context, "请更新到最新版本");
                            MustUpdateActivity.start(context);
                        } else if (code == 402) {
                            // Clears the stored login token by writing an empty string under the
                            // token preference file and key. Then the login screen is opened.
                            SharePreferenceUtil.setPrefString(context, Constants.SharedPreferencesName.token, Constants.SharedPreferencesName.token, "");
                            ActivityUtil.gotoActivity(context, LoginActivity.class, null);
                            if (view != null) {
                                // After a 402, only the OPUS_CONDITION request is still passed to
                                // the view as a success. Every other request gets neither success
                                // nor error.
                                if (Constants.FROM.OPUS_CONDITION.equals(from)) {
                                    view.success(response, from);
                                }
                            }
                        } else if (code == 403) {
                            // 403 sends the user to phone binding and shows the server message.
                            // The view receives no callback.
                            ActivityUtil.gotoActivity(context, BindPhoneActivity.class, null);
                            ToastUtils.showToast(context, object.getString("msg"));
                        } else if (code == 404) {
                            if (view != null) {
                                view.error(from, object.getString("msg"));
                            }
                            ToastUtils.showToast(context, object.getString("msg"));
                        } else if (code == 500) {
                            if (view != null) {
                                view.error(from, object.getString("msg"));
                            }
                            // A 500 on HOME_PAGE still reaches view.error but shows no toast.
                            if (!Constants.FROM.HOME_PAGE.equals(from)) {
                                ToastUtils.showToast(context, object.getString("msg"));
                            }
                        } else if (code == 200) {
                            // Only 200 is treated as success.
                            if (view != null) {
                                view.success(response, from);
                            }
                        } else {
                            // Any other code is reported to the view as an error with the server
                            // message. A toast is shown for every request except "getTokenUrl".
                            if (view != null) {
                                view.error(from, object.getString("msg"));
                            }
                            if (!"getTokenUrl".equals(from)) {
                                ToastUtils.showToast(context, object.getString("msg"));
                            }
                        }
                    }
                }
            });

        } catch (final Exception e) {
            // The view gets a null message for this error, unlike the fixed strings used in
            // failure and noNetWork.
            if (!CheckUtil.isActivityRunning(context)) {
                return;
            }
            if (((Activity) context).isDestroyed()) return;
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (view != null) {
                        view.error(from, null);
                    }
                    LogerUtil.e("httpBack", e.toString());
                    e.printStackTrace();
                }
            });
        }

    }

    /**
     * Handles a transport-level failure. Views can tell the cases apart by the message: "cancel"
     * for a cancelled call and "failure" for anything else. Nothing is delivered once the activity
     * is no longer running or has been destroyed.
     */
    @Override
    public void failure(final Call call, final String response, final String from) {
        if (!CheckUtil.isActivityRunning(context)) {
            return;
        }
        if (((Activity) context).isDestroyed()) return;
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A cancelled call is reported silently, with no toast and no log line. A null
                // call is treated as not cancelled.
                if (call != null && call.isCanceled()) {
                    if (view != null) {
                        view.error(from, "cancel");
                    }
                    return;
                }
                if (view != null) {
                    view.error(from, "failure");
                }
                // The toast prefixes the response with the request name and a full-width colon.
                // For example, from "login" and response "timeout" show "login：timeout". An empty
                // response shows no toast, but the failure is still logged.
                if (!StringCheck.isEmptyString(response)) {
                    ToastUtils.showToast(context, from + "：" + response);
                }
                LogerUtil.e("httpResult", from + "：=========》" + response);


            }
        });

    }

    /**
     * Called when no network is available. The view gets the fixed message "net_error", and a
     * network warning toast is always shown while the activity is running.
     */
    @Override
    public void noNetWork(final String from) {
        if (!CheckUtil.isActivityRunning(context)) {
            return;
        }
        if (((Activity) context).isDestroyed()) return;
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.error(from, "net_error");
                }
                ToastUtils.showToast(context, "网络异常，请检查网络状态");
            }
        });
    }

}
