/*
 * Forwards each request to an InteractorImpl that it creates with itself as the listener, then
 * turns the interactor's callbacks (success, failure, noNetWork, end) into calls on an HttpView.
 * Requests return nothing; results come back only through those callbacks. Each callback re-posts
 * its work with runOnUiThread on the context cast to Activity, and checks the shared view field
 * before using it, because onDestroy may clear it while a reply is still on its way. success reads
 * the numeric "code" field of the JSON body and decides whether the view gets success or error,
 * and whether the app shows a toast, clears the token, or opens the login, bind-phone or
 * forced-update screens. failure and noNetWork report fixed error strings so the view can tell the
 * causes apart.
 */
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
 * Plays two roles: the Presenter that screens call, and the HttpListener that the interactor
 * reports back to. So the only link between a request method and the view is the callbacks at the
 * end of the class.
 */
public class PresenterImpl implements Presenter, HttpListener {
    /**
     * Not final because onDestroy sets it to null. Every callback reads it on the UI thread and
     * skips view calls once it is null, so a late reply after the screen is gone does not reach
     * the view.
     */
    private HttpView view;
    /**
     * Built once in the constructor; every request method below delegates to it with its arguments
     * unchanged.
     */
    private final Interactor interactor;
    /**
     * Must be an Activity. end, success, failure and noNetWork all cast it to Activity to reach
     * runOnUiThread, and success also uses it for toasts and for starting other screens.
     */
    private final Context context;

    public PresenterImpl(HttpView view, Context context) {
        this.view = view;
        this.context = context;
        // view and context are assigned above this line, so both fields are already set when the
        // interactor receives this presenter as its listener.
        interactor = new InteractorImpl(context, this);
    }


    @Override
    public void my() {
        // Like every request method down to vip_exchange_integral_goods_record, this is a pure
        // pass-through. The outcome reaches the screen only later, through success, failure or
        // noNetWork, never as a return value.
        interactor.my();
    }

    @Override
    public void login_by_wechat(String code) {
        interactor.login_by_wechat(code);
    }

    @Override
    public void send_sms_code(String phone, String template) {
        interactor.send_sms_code(phone, template);
    }

    @Override
    public void login_by_sms(String phone, String code, String access_token) {
        interactor.login_by_sms(phone, code, access_token);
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
    public void home_match_content(String matchId) {
        interactor.home_match_content(matchId);
    }

    @Override
    public void ongoing() {
        interactor.ongoing();
    }

    @Override
    public void bindPhone(String phone, String code, String access_token) {
        // Any reply whose code is 403, from this or any other request, makes success open
        // BindPhoneActivity and show the reply's msg as a toast.
        interactor.bindPhone(phone, code, access_token);
    }

    @Override
    public void get_config(String key, String from) {
        interactor.get_config(key, from);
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
    public void update_password(String original_password, String password) {
        interactor.update_password(original_password, password);
    }

    @Override
    public void get_question(String test_paper_id) {
        interactor.get_question(test_paper_id);
    }

    @Override
    public void event_info() {
        interactor.event_info();
    }

    @Override
    public void pass(String subject_id, String second, String answer_res) {
        interactor.pass(subject_id, second, answer_res);
    }

    @Override
    public void ranking(String event_id, String page) {
        interactor.ranking(event_id, page);
    }

    @Override
    public void getVersion() {
        // Apart from what the view does with this reply, success opens MustUpdateActivity for any
        // reply whose code is 400, whichever request produced it.
        interactor.getVersion();
    }

    @Override
    public void region_list() {
        interactor.region_list();
    }

    @Override
    public void uploadInfo(String key, String value) {
        interactor.uploadInfo(key, value);
    }

    @Override
    public void upload(String filePath) {
        interactor.upload(filePath);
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
    public void getPayInfo(String address, String name, String phone) {
        interactor.getPayInfo(address, name, phone);
    }

    @Override
    public void live_count(String type) {
        interactor.live_count(type);
    }

    @Override
    public void changeStudent(String user_student_id) {
        interactor.changeStudent(user_student_id);
    }

    @Override
    public void joinList(String eventId) {
        interactor.joinList(eventId);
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
    public void event(String student_id, String stageId) {
        interactor.event(student_id, stageId);
    }

    @Override
    public void submitEvent(String id, String opusId) {
        interactor.submitEvent(id, opusId);
    }

    @Override
    public void touristList(String stage_id) {
        interactor.touristList(stage_id);
    }

    @Override
    public void matchInfo(String matchId, String studentId) {
        interactor.matchInfo(matchId, studentId);
    }

    @Override
    public void getCard(String student_id, String stageId) {
        interactor.getCard(student_id, stageId);
    }

    @Override
    public void getCardStstusV2(String student_id, String stage_id) {
        interactor.getCardStstusV2(student_id, stage_id);
    }

    @Override
    public void rankingV2(String opusId) {
        interactor.rankingV2(opusId);
    }

    @Override
    public void enrollList(String opusId) {
        interactor.enrollList(opusId);
    }

    @Override
    public void answerPage(String opusId) {
        interactor.answerPage(opusId);
    }

    @Override
    public void enroll_page(String opusId) {
        interactor.enroll_page(opusId);
    }

    @Override
    public void getPayInfoV2(String opusId, String address, String name, String phone, String price_ids) {
        interactor.getPayInfoV2(opusId, address, name, phone, price_ids);
    }

    @Override
    public void commitV2(String opusId) {
        interactor.commitV2(opusId);
    }

    @Override
    public void commit(String opusId, String images, String second, String remarks) {
        interactor.commit(opusId, images, second, remarks);
    }

    @Override
    public void liveStatusV2(String matchId) {
        interactor.liveStatusV2(matchId);
    }

    @Override
    public void getCustomerService(String match_id) {
        interactor.getCustomerService(match_id);
    }

    @Override
    public void getMyStudent() {
        interactor.getMyStudent();
    }

    @Override
    public void getCert(String student_id) {
        interactor.getCert(student_id);
    }

    @Override
    public void course_detail(String course_id) {
        interactor.course_detail(course_id);
    }

    @Override
    public void course_collection(String course_id) {
        interactor.course_collection(course_id);
    }

    @Override
    public void course_content(String item_id) {
        interactor.course_content(item_id);
    }

    @Override
    public void courseMakeOrder(String course_id) {
        interactor.courseMakeOrder(course_id);
    }

    @Override
    public void coursePay(String orderId) {
        interactor.coursePay(orderId);
    }

    @Override
    public void courseMy(String page, String collection) {
        interactor.courseMy(page, collection);
    }

    @Override
    public void getImToken(String userId, String name, String avatar) {
        interactor.getImToken(userId, name, avatar);
    }

    @Override
    public void getUserInfo(String userId) {
        interactor.getUserInfo(userId);
    }

    @Override
    public void messageMatch(String stage_id, String page) {
        interactor.messageMatch(stage_id, page);
    }

    @Override
    public void messageList() {
        interactor.messageList();
    }

    @Override
    public void messageSysList(int page) {
        // The only request here whose page is an int rather than a String; it is handed to the
        // interactor as is.
        interactor.messageSysList(page);
    }

    @Override
    public void refreshImToken() {
        interactor.refreshImToken();
    }

    @Override
    public void onDestroy() {
        // Only drops the view reference; nothing here cancels requests already sent through the
        // interactor. Callbacks that arrive afterwards still show toasts and may open login,
        // bind-phone or update screens if the activity is still running, but they make no view
        // calls.
        view = null;
    }

    @Override
    public void en_card_status(String student_id, String stage_id) {
        interactor.en_card_status(student_id, stage_id);
    }

    @Override
    public void en_get_resources(String test_paper_id, String video_match_id) {
        interactor.en_get_resources(test_paper_id, video_match_id);
    }

    @Override
    public void en_commit_score(String opus_id, String score, String second, String right_ids, String wrong_ids) {
        interactor.en_commit_score(opus_id, score, second, right_ids, wrong_ids);
    }

    @Override
    public void en_get_subject(String test_paper_id) {
        interactor.en_get_subject(test_paper_id);
    }

    @Override
    public void en_ranking(String opus_id) {
        interactor.en_ranking(opus_id);
    }

    @Override
    public void home_ad() {
        interactor.home_ad();
    }

    @Override
    public void home_student(String home_subject_id) {
        interactor.home_student(home_subject_id);
    }

    @Override
    public void home_subject(String student_id) {
        interactor.home_subject(student_id);
    }

    @Override
    public void home_info(String home_id) {
        interactor.home_info(home_id);
    }

    @Override
    public void home_opus(String home_id, String page) {
        interactor.home_opus(home_id, page);
    }

    @Override
    public void home_opus_del(String home_opus_id) {
        interactor.home_opus_del(home_opus_id);
    }

    @Override
    public void home_opus_top(String home_opus_id) {
        interactor.home_opus_top(home_opus_id);
    }

    @Override
    public void home_commit(String home_id, String images, String des, String tags) {
        interactor.home_commit(home_id, images, des, tags);
    }

    @Override
    public void home_edit(String home_id, String key, String value) {
        interactor.home_edit(home_id, key, value);
    }

    @Override
    public void home_opus_des(String home_opus_id, String des) {
        interactor.home_opus_des(home_opus_id, des);
    }

    @Override
    public void operation_log(String type, String device, String system_version, String carrier, String network_type, String operation) {
        interactor.operation_log(type, device, system_version, carrier, network_type, operation);
    }

    @Override
    public void pull_state(String event_id) {
        interactor.pull_state(event_id);
    }

    @Override
    public void log_off(String code) {
        interactor.log_off(code);
    }

    @Override
    public void student_list() {
        interactor.student_list();
    }

    @Override
    public void get_region(String pid) {
        interactor.get_region(pid);
    }

    @Override
    public void get_school(String area_id) {
        interactor.get_school(area_id);
    }

    @Override
    public void update_student_info(String student_id, String avatar, String name, String sex, String area_id, String school_id, String grade, String clazz, String phone) {
        // All nine arguments are Strings and are forwarded in the same order. A caller or
        // interactor signature that swaps two of them still compiles but sends the wrong fields.
        interactor.update_student_info(student_id, avatar, name, sex, area_id, school_id, grade, clazz, phone);
    }

    @Override
    public void course_comment_list(String page, String course_id, String course_item_id, String student_id) {
        interactor.course_comment_list(page, course_id, course_item_id, student_id);
    }

    @Override
    public void course_submit_comment(String student_id, String parent_id, String course_id, String course_item_id, String content, String images, String audio, String duration, String video, String cover, boolean isChecked) {
        // The boolean isChecked is passed through as a boolean, unlike the works_list flag
        // overload, which turns its booleans into the string "1".
        interactor.course_submit_comment(student_id, parent_id, course_id, course_item_id, content, images, audio, duration, video, cover, isChecked);
    }

    @Override
    public void course_top(String comment_id) {
        interactor.course_top(comment_id);
    }

    @Override
    public void course_del(String comment_id) {
        interactor.course_del(comment_id);
    }

    @Override
    public void course_praise(String course_id, String comment_id) {
        interactor.course_praise(course_id, comment_id);
    }

    @Override
    public void course_increment_share(String course_id) {
        interactor.course_increment_share(course_id);
    }

    @Override
    public void course_student(String course_id) {
        interactor.course_student(course_id);
    }

    @Override
    public void course_teacher(String teacher_id) {
        interactor.course_teacher(teacher_id);
    }

    @Override
    public void teacher_course_list(String teacher_id, String page) {
        interactor.teacher_course_list(teacher_id, page);
    }

    @Override
    public void teacher_dynamic(String teacher_id, String page) {
        interactor.teacher_dynamic(teacher_id, page);
    }

    @Override
    public void change_event(String opusId, String id) {
        interactor.change_event(opusId, id);
    }

    @Override
    public void change_phone(String new_phone, String code) {
        interactor.change_phone(new_phone, code);
    }

    @Override
    public void auth_get_phone(String accessToken) {
        interactor.auth_get_phone(accessToken);
    }

    @Override
    public void opus_hot(String page, String grade, String sort, String tags, String keyword) {
        interactor.opus_hot(page, grade, sort, tags, keyword);
    }

    @Override
    public void opus_condition() {
        // A reply with code 402 normally gives the view no callback. The one exception is a reply
        // whose from equals Constants.FROM.OPUS_CONDITION, which success still hands to
        // view.success after clearing the token.
        interactor.opus_condition();
    }

    @Override
    public void opus_home(String home_id) {
        interactor.opus_home(home_id);
    }

    @Override
    public void home_opus_list(String page, String homeId, String sort, String sort_type) {
        interactor.home_opus_list(page, homeId, sort, sort_type);
    }

    @Override
    public void opus_praise(String opus_id) {
        interactor.opus_praise(opus_id);
    }

    @Override
    public void opus_detail(String opusId) {
        interactor.opus_detail(opusId);
    }

    @Override
    public void opus_comment_list(String opusId, String page) {
        interactor.opus_comment_list(opusId, page);
    }

    @Override
    public void opus_submit_comment(String opus_id, String student_id, String parent_id, String content, String images, String audio, String duration, String video, String cover, boolean isChecked) {
        interactor.opus_submit_comment(opus_id, student_id, parent_id, content, images, audio, duration, video, cover, isChecked);
    }

    @Override
    public void opus_comment_top(String comment_id) {
        interactor.opus_comment_top(comment_id);
    }

    @Override
    public void opus_comment_del(String comment_id) {
        interactor.opus_comment_del(comment_id);
    }

    @Override
    public void opus_comment_praise(String comment_id) {
        interactor.opus_comment_praise(comment_id);
    }

    @Override
    public void v2_get_resources() {
        interactor.v2_get_resources();
    }

    @Override
    public void bind_reg_id(String registration_id) {
        interactor.bind_reg_id(registration_id);
    }

    @Override
    public void get_qiyu_config(String matchId) {
        interactor.get_qiyu_config(matchId);
    }

    @Override
    public void my_address_list() {
        interactor.my_address_list();
    }

    @Override
    public void my_address_create(String name, String phone, String province, String city, String area, String address) {
        interactor.my_address_create(name, phone, province, city, area, address);
    }

    @Override
    public void my_address_update(String address_id, String name, String phone, String province, String city, String area, String address) {
        interactor.my_address_update(address_id, name, phone, province, city, area, address);
    }

    @Override
    public void home_page(String pageId, String page) {
        // For a reply with code 500 whose from equals Constants.FROM.HOME_PAGE, success calls
        // view.error but shows no toast; every other 500 reply shows its msg as a toast too.
        interactor.home_page(pageId, page);
    }

    @Override
    public void message_interaction(String type, String page) {
        interactor.message_interaction(type, page);
    }

    @Override
    public void leaderboard_popular(String date, String range, String limit) {
        interactor.leaderboard_popular(date, range, limit);
    }

    @Override
    public void leaderboard_diligent(String limit) {
        interactor.leaderboard_diligent(limit);
    }

    @Override
    public void leaderboard_school(String limit) {
        interactor.leaderboard_school(limit);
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
    public void app_config(String app_id) {
        interactor.app_config(app_id);
    }

    @Override
    public void app_item(String app_id) {
        interactor.app_item(app_id);
    }

    @Override
    public void app_student_list(String app_id, String match_id) {
        interactor.app_student_list(app_id, match_id);
    }

    @Override
    public void app_student_create(String name, String province_id, String city_id, String area_id, String school_id, String grade, String clazz, String teacher) {
        // Eight String arguments forwarded positionally; keep the order in step with
        // app_student_update, which takes the same fields after student_id.
        interactor.app_student_create(name, province_id, city_id, area_id, school_id, grade, clazz, teacher);
    }

    @Override
    public void app_student_update(String student_id, String name, String province_id, String city_id, String area_id, String school_id, String grade, String clazz, String teacher) {
        interactor.app_student_update(student_id, name, province_id, city_id, area_id, school_id, grade, clazz, teacher);
    }

    @Override
    public void app_audition_region(String app_id, String level, String pid) {
        interactor.app_audition_region(app_id, level, pid);
    }

    @Override
    public void app_audition_school(String app_id, String area_id) {
        interactor.app_audition_school(app_id, area_id);
    }

    @Override
    public void app_audition_status(String student_id, String app_id) {
        interactor.app_audition_status(student_id, app_id);
    }

    @Override
    public void app_audition_commit(String app_id, String student_id, String type, String images, String remarks) {
        interactor.app_audition_commit(app_id, student_id, type, images, remarks);
    }

    @Override
    public void app_commit_province_opus(String app_id, String student_id, String type, String images, String remarks) {
        interactor.app_commit_province_opus(app_id, student_id, type, images, remarks);
    }

    @Override
    public void app_audition_show(String student_id, String app_id) {
        interactor.app_audition_show(student_id, app_id);
    }

    @Override
    public void my_order() {
        interactor.my_order();
    }

    @Override
    public void change_address(String enroll_id, String name, String phone, String address) {
        interactor.change_address(enroll_id, name, phone, address);
    }

    @Override
    public void order_detail(String enroll_id) {
        interactor.order_detail(enroll_id);
    }

    @Override
    public void order_refund(String enroll_id) {
        interactor.order_refund(enroll_id);
    }

    @Override
    public void audition_list() {
        interactor.audition_list();
    }

    @Override
    public void audition_opus_list(String keyword, String grade, String page) {
        interactor.audition_opus_list(keyword, grade, page);
    }

    @Override
    public void audition_opus_lock(String audition_opus_id) {
        interactor.audition_opus_lock(audition_opus_id);
    }

    @Override
    public void audition_commit_appraise(String audition_opus_id, String content, String audio, String image, String video, String duration, String cover) {
        interactor.audition_commit_appraise(audition_opus_id, content, audio, image, video, duration, cover);
    }

    @Override
    public void audition_appraise_detail(String audition_opus_id) {
        interactor.audition_appraise_detail(audition_opus_id);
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
    public void opus_recommend(String page) {
        interactor.opus_recommend(page);
    }

    @Override
    public void student_info(String student_id) {
        interactor.student_info(student_id);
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
     * Overload for the keyword, the sixth works_list argument, only; the other arguments are sent
     * as null.
     */
    @Override
    public void works_list(String page, String keyword) {
        // Example: works_list("1", "cat") sends ("1", null, null, null, null, "cat").
        interactor.works_list(page, null, null, null, null, keyword);
    }

    /**
     * Overload for filtering by user_id and sort; both flags and the last argument are sent as
     * null.
     */
    @Override
    public void works_list(String page, String user_id, String sort) {
        interactor.works_list(page, user_id, sort, null, null, null);
    }

    /**
     * Flag overload. At most one flag is ever sent, as the string "1".
     */
    @Override
    public void works_list(String page, boolean attention, boolean hot) {
        // attention wins when both flags are true. When both are false, the call is the same as an
        // unfiltered list.
        if (attention) {
            // Example: works_list("2", true, true) sends ("2", null, null, "1", null, null); hot
            // is ignored.
            interactor.works_list(page, null, null, "1", null, null);
        } else if (hot) {
            interactor.works_list(page, null, null, null, "1", null);
        } else {
            // Identical to what the keyword overload sends when its keyword is null.
            interactor.works_list(page, null, null, null, null, null);
        }

    }

    @Override
    public void works_config() {
        interactor.works_config();
    }

    @Override
    public void works_publish(String images, String video, String des, String tags, String bg_color, String duration) {
        interactor.works_publish(images, video, des, tags, bg_color, duration);
    }

    @Override
    public void works_give_integral(String works_id, String count) {
        interactor.works_give_integral(works_id, count);
    }

    @Override
    public void homepage() {
        interactor.homepage();
    }

    @Override
    public void works_comment_list(String works_id, String page, String comment_id) {
        interactor.works_comment_list(works_id, page, comment_id);
    }

    @Override
    public void works_detail(String id) {
        interactor.works_detail(id);
    }

    @Override
    public void works_commit_comment(String works_id, String comment_id, String parent_id, String content, String images, String audio, String video, String cover, String duration) {
        // Here video and cover come before duration, while opus_submit_comment and
        // course_submit_comment put duration before video. Every argument is a String, so a swap
        // between these orders compiles silently.
        interactor.works_commit_comment(works_id, comment_id, parent_id, content, images, audio, video, cover, duration);
    }

    @Override
    public void works_praise(String worksId) {
        interactor.works_praise(worksId);
    }

    @Override
    public void works_attention(String user_id) {
        interactor.works_attention(user_id);
    }

    @Override
    public void works_comment_praise(String id) {
        interactor.works_comment_praise(id);
    }

    @Override
    public void guozi_number() {
        interactor.guozi_number();
    }

    @Override
    public void works_video_list(String works_id, String page) {
        interactor.works_video_list(works_id, page);
    }

    @Override
    public void works_add_view_record(String works_id) {
        interactor.works_add_view_record(works_id);
    }

    @Override
    public void new_my() {
        interactor.new_my();
    }

    @Override
    public void works_info(String user_id) {
        interactor.works_info(user_id);
    }

    @Override
    public void get_update_info() {
        interactor.get_update_info();
    }

    @Override
    public void works_attention_list(String page, String type) {
        interactor.works_attention_list(page, type);
    }

    @Override
    public void works_my_praise(String page) {
        interactor.works_my_praise(page);
    }

    @Override
    public void works_my(String user_id) {
        interactor.works_my(user_id);
    }

    @Override
    public void vip_page() {
        interactor.vip_page();
    }

    @Override
    public void vip_integral_goods(String page, String type) {
        interactor.vip_integral_goods(page, type);
    }

    @Override
    public void vip_integral_goods_detail(String integral_goods_id) {
        interactor.vip_integral_goods_detail(integral_goods_id);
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
    public void vip_make_order(String price_id) {
        interactor.vip_make_order(price_id);
    }

    @Override
    public void vip_wechat_pay(String order_id) {
        interactor.vip_wechat_pay(order_id);
    }

    @Override
    public void vip_prize_record(String page) {
        interactor.vip_prize_record(page);
    }

    @Override
    public void vip_integral_record(String page) {
        interactor.vip_integral_record(page);
    }

    @Override
    public void vip_task() {
        interactor.vip_task();
    }

    @Override
    public void vip_receive_task_reward(String integral_task_id) {
        interactor.vip_receive_task_reward(integral_task_id);
    }

    @Override
    public void vip_update_address(String prize_record_id, String address_name, String address_phone, String address_detail) {
        interactor.vip_update_address(prize_record_id, address_name, address_phone, address_detail);
    }

    @Override
    public void vip_withdraw_page() {
        interactor.vip_withdraw_page();
    }

    @Override
    public void vip_withdraw_record(String page) {
        interactor.vip_withdraw_record(page);
    }

    @Override
    public void vip_withdraw() {
        interactor.vip_withdraw();
    }

    @Override
    public void vip_exchange_integral_goods(String integral_goods_id, String address_name, String address_phone, String address_detail) {
        interactor.vip_exchange_integral_goods(integral_goods_id, address_name, address_phone, address_detail);
    }

    @Override
    public void vip_exchange_integral_goods_record(String page) {
        // Last of the pass-through requests; the methods below are the interactor's callbacks.
        interactor.vip_exchange_integral_goods_record(page);
    }

    @Override
    public void end(final String from) {

        // The outer check avoids posting a runnable when the view is already gone. The inner check
        // is still needed, because onDestroy can run between the post and the run. Unlike the
        // other callbacks, this one does not check whether the activity is running before posting.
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

    @Override
    public void success(final String response, final String from) {

        // Both early returns drop the reply silently: the view gets neither success nor error. A
        // screen waiting on the reply must not rely on getting one after it has stopped running.
        if (context == null) return;
        if (!CheckUtil.isActivityRunning(context)) return;
        // The try covers only the logging and the posting of the runnable. Parsing runs later on
        // the UI thread, in a catch of its own.
        try {
            // Logs the raw body under a tag that includes from, before any parsing, so even bodies
            // that later fail to parse show up in the log.
            LogerUtil.e("success==:" + from + "-->", response);
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSONObject object;
                    int code;
                    try {
                        // When parseObject yields null, code is set to 0 and the object != null
                        // check below skips every branch. The view then gets no callback at all,
                        // not even error.
                        object = JSON.parseObject(response);
                        // The code value is read through toString, so both "code":200 and
                        // "code":"200" give 200. A non-numeric value such as "code":"ok", or a
                        // decimal such as 200.0, throws NumberFormatException and is reported as
                        // an error by the catch below.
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
                        // The running check is repeated because this runnable executes later than
                        // the check at the top of success. No branch of the 400 case calls the
                        // view, so a waiting screen is not told.
                        if (code == 400) {
                            if (!CheckUtil.isActivityRunning(context)) {
                                return;
                            }
                            ToastUtils.showToast(context, "请更新到最新版本");
                            MustUpdateActivity.start(context);
                        } else if (code == 402) {
                            // The stored token is overwritten before the login screen opens, so
                            // requests made after the user reaches LoginActivity go out with the
                            // overwritten value rather than the old one.
                            SharePreferenceUtil.setPrefString(context, Constants.SharedPreferencesName.token, Constants.SharedPreferencesName.token, "");
                            ActivityUtil.gotoActivity(context, LoginActivity.class, null);
                            if (view != null) {
                                // Only replies tagged OPUS_CONDITION still get view.success on a
                                // 402. Every other 402 reply leaves the view with no callback,
                                // only the jump to LoginActivity.
                                if (Constants.FROM.OPUS_CONDITION.equals(from)) {
                                    view.success(response, from);
                                }
                            }
                        } else if (code == 403) {
                            // The 403 case calls neither view.success nor view.error; the user
                            // sees only the bind-phone screen and the msg toast.
                            ActivityUtil.gotoActivity(context, BindPhoneActivity.class, null);
                            ToastUtils.showToast(context, object.getString("msg"));
                        } else if (code == 404) {
                            if (view != null) {
                                view.error(from, object.getString("msg"));
                            }
                            // Codes 404 and 500 both pass the reply's msg to view.error. They
                            // differ only in that 500 skips the toast for HOME_PAGE, while 404
                            // always shows it.
                            ToastUtils.showToast(context, object.getString("msg"));
                        } else if (code == 500) {
                            if (view != null) {
                                view.error(from, object.getString("msg"));
                            }
                            if (!Constants.FROM.HOME_PAGE.equals(from)) {
                                ToastUtils.showToast(context, object.getString("msg"));
                            }
                        } else if (code == 200) {
                            if (view != null) {
                                // Together with the OPUS_CONDITION case for 402, this is the only
                                // path to view.success. The view gets the raw response string, not
                                // the parsed object, so it has to parse the body again itself.
                                view.success(response, from);
                            }
                        } else {
                            // Any other parsed code lands here. For example, "code":0 or
                            // "code":401 gives view.error with msg and a toast, unless from is
                            // "getTokenUrl", where the toast is suppressed.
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
            // Reached only if logging or posting the runnable throws, since parsing has its own
            // catch. It checks both isActivityRunning and isDestroyed before posting again, and
            // passes null as the message, like a parse failure.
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

    @Override
    public void failure(final Call call, final String response, final String from) {
        // Same guard pair as the catch in success. A failure that arrives after the activity
        // stopped or was destroyed is dropped without a view call.
        if (!CheckUtil.isActivityRunning(context)) {
            return;
        }
        if (((Activity) context).isDestroyed()) return;
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A cancelled call is reported as "cancel" and returns early, with no toast and no
                // log, so the view can tell a deliberate cancel apart from the "failure" case
                // below.
                if (call != null && call.isCanceled()) {
                    if (view != null) {
                        view.error(from, "cancel");
                    }
                    return;
                }
                if (view != null) {
                    // The view gets the fixed string "failure" rather than the response text; the
                    // text goes only to the toast and the log.
                    view.error(from, "failure");
                }
                // The toast text is from and response joined by a full-width colon. A response
                // that StringCheck treats as empty shows no toast, but is still logged below.
                if (!StringCheck.isEmptyString(response)) {
                    ToastUtils.showToast(context, from + "：" + response);
                }
                LogerUtil.e("httpResult", from + "：=========》" + response);


            }
        });

    }

    @Override
    public void noNetWork(final String from) {
        // Guarded like failure; a network loss reported after the activity stopped or was
        // destroyed is dropped.
        if (!CheckUtil.isActivityRunning(context)) {
            return;
        }
        if (((Activity) context).isDestroyed()) return;
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    // "net_error" is the third fixed error string, next to "cancel" and "failure"
                    // from failure and the null message from success. Views can branch on these
                    // values to choose retry or empty-state handling.
                    view.error(from, "net_error");
                }
                // Shown even when the view has already been cleared, as long as the activity
                // passed the checks before posting.
                ToastUtils.showToast(context, "网络异常，请检查网络状态");
            }
        });
    }

}
