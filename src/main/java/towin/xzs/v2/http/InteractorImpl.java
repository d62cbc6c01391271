/*
 * Turns each call of the Interactor interface into one HTTP request, sent through a single
 * OkHttpManager that the instance creates for itself. GET methods gather query parameters in a
 * fresh HashMap, POST methods build an OkHttp FormBody, and upload sends a File. Every request
 * carries the stored Context, the shared HttpListener and a tag string that names the call. Most
 * paths are joined to Constants.Url.url, and a few to Constants.Url.en_url or to full URLs kept in
 * Constants.Url. Many methods drop optional fields that StringCheck.isEmptyString flags, or put
 * "0" in their place. No method returns a value, so callers hear back only through the listener.
 */
package towin.xzs.v2.http;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;

import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.nj_english.StringCheck;

/**
 * All state is fixed at construction and no method changes it, so one instance can be reused for
 * any number of calls. Every call from the same instance reports to the same listener.
 */
public class InteractorImpl implements Interactor {
    /**
     * Final and set once in the constructor, then handed to every request. A screen that needs its
     * replies handled separately needs its own InteractorImpl.
     */
    private final HttpListener httpListener;
    /**
     * Passed unchanged as the first argument of every OkHttpManager call. The instance keeps this
     * reference for as long as it lives.
     */
    private final Context context;
    /**
     * Created in the constructor and used by every method. No method replaces it.
     */
    private final OkHttpManager okHttpManager;

    /**
     * Stores both arguments without checking them. A null listener or context is passed on as is
     * to every request made later.
     */
    public InteractorImpl(final Context context, final HttpListener httpListener) {
        this.httpListener = httpListener;
        this.context = context;

        // Each InteractorImpl builds its own OkHttpManager rather than receiving one, so two
        // instances never share this manager object.
        okHttpManager = new OkHttpManager();
    }

    /**
     * Sends a login code as a single form field. An empty code is filtered out here instead of
     * being sent to the server.
     */
    @Override
    public void login_by_wechat(final String code) {
        // With an empty code the method returns before any request is made. No call reaches
        // OkHttpManager, and the listener is not invoked for this attempt.
        if (StringCheck.isEmptyString(code)) {
            return;
        }
        FormBody formBody = new FormBody.Builder()
                .add("code", code)
                .build();
        // The tag is the literal "login_by_wechat" rather than a Constants.FROM entry. The class
        // mixes literal tags and constants throughout, so look for both forms when tracing a tag.
        okHttpManager.post(context, Constants.Url.url + "auth/login_by_wechat", formBody, "login_by_wechat", httpListener);
    }

    /**
     * Parameterless GET. The empty map is still passed to OkHttpManager.get, the same pattern
     * every parameterless GET here uses.
     */
    @Override
    public void my() {
        Map<String, String> map = new HashMap<>();
        // Uses the same path "my" as new_my but tags the request Constants.FROM.My, so the two
        // calls reach the listener under different tags.
        okHttpManager.get(context, Constants.Url.url + "my", map, Constants.FROM.My, httpListener);
    }

    /**
     * Requests an SMS code for a phone number, with an optional template value.
     */
    @Override
    public void send_sms_code(final String phone, final String template) {
        // An empty phone ends the call quietly: no request is sent and no callback fires.
        if (StringCheck.isEmptyString(phone)) {
            return;
        }
        String t = template;
        // Unlike most optional fields in this class, template is not dropped when empty. It is
        // replaced by an empty string, so the body always holds both keys. For example, phone p
        // with a null template posts phone=p&template=.
        if (StringCheck.isEmptyString(template)) {
            t = "";
        }
        FormBody formBody = new FormBody.Builder()
                .add("phone", phone)
                .add("template", t)
                .build();
        okHttpManager.post(context, Constants.Url.url + "auth/send_sms_code", formBody, "send_sms_code", httpListener);
    }

    /**
     * One endpoint serves several login shapes: the body can hold phone alone, phone with code,
     * phone with access_token, or all three.
     */
    @Override
    public void login_by_sms(final String phone, final String code, final String access_token) {
        // phone is added with no emptiness check and goes out as given. Only code and access_token
        // are guarded below.
        FormBody.Builder formBodyBuilder = new FormBody.Builder()
                .add("phone", phone);

        if (!StringCheck.isEmptyString(code)) {
            formBodyBuilder.add("code", code);
        }

        if (!StringCheck.isEmptyString(access_token)) {
            formBodyBuilder.add("access_token", access_token);
        }

        // FormBody keeps insertion order, so phone is always the first field and the optional
        // fields follow in the order they were added.
        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.url + "auth/login_by_sms", formBody, "login_by_sms", httpListener);
    }

    @Override
    public void home() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "v2/home", map, Constants.FROM.HOME, httpListener);
    }

    /**
     * Fetches match data for the home screen. home_match_content then takes a match id to fetch
     * one match's details.
     */
    @Override
    public void home_match() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "v2/home/match", map, Constants.FROM.HOME_MATCH, httpListener);
    }

    @Override
    public void home_match_content(String matchId) {
        // match_id is put into the map without any check, so an empty matchId is still passed to
        // OkHttpManager as the parameter's value.
        Map<String, String> map = new HashMap<>();
        map.put("match_id", matchId);
        okHttpManager.get(context, Constants.Url.url + "v2/home/match/content", map, Constants.FROM.HOME_MATCH_CONTENT, httpListener);
    }

    @Override
    public void ongoing() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "v2/ongoing", map, Constants.FROM.HOME_ON_GOING, httpListener);
    }

    /**
     * Builds the same body shape as login_by_sms (phone, then the optional code and access_token)
     * but posts it to bind/phone under the tag "bindPhone".
     */
    @Override
    public void bindPhone(final String phone, final String code, final String access_token) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder()
                .add("phone", phone);

        if (!StringCheck.isEmptyString(code)) {
            formBodyBuilder.add("code", code);
        }

        if (!StringCheck.isEmptyString(access_token)) {
            formBodyBuilder.add("access_token", access_token);
        }
        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.url + "bind/phone", formBody, "bindPhone", httpListener);
    }

    /**
     * This is the only method in the class whose tag comes from the caller. Different screens can
     * read different config keys from get_config and still get their replies apart. getVersion and
     * get_new_app_version use fixed keys with their own tags.
     */
    @Override
    public void get_config(String key, String from) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        okHttpManager.get(context, Constants.Url.url + "get_config", map, from, httpListener);
    }

    @Override
    public void help() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "help", map, Constants.FROM.HELP, httpListener);
    }

    /**
     * Posts a FormBody with no fields. The request is still a POST to auth/logout, only with an
     * empty body.
     */
    @Override
    public void logout() {
        FormBody formBody = new FormBody.Builder()
                .build();
        okHttpManager.post(context, Constants.Url.url + "auth/logout", formBody, Constants.FROM.LOGOUT, httpListener);
    }

    /**
     * The password is sent as given. No emptiness or length check is made here, so any validation
     * has to happen before this call.
     */
    @Override
    public void set_password(final String password) {
        FormBody formBody = new FormBody.Builder()
                .add("password", password)
                .build();
        okHttpManager.post(context, Constants.Url.url + "auth/set_password", formBody, "set_password", httpListener);
    }

    /**
     * Both the current and the new password are added unchecked, in that order, as
     * original_password and password.
     */
    @Override
    public void update_password(final String original_password, final String password) {
        FormBody formBody = new FormBody.Builder()
                .add("original_password", original_password)
                .add("password", password)
                .build();
        okHttpManager.post(context, Constants.Url.url + "auth/update_password", formBody, "update_password", httpListener);
    }

    @Override
    public void event_info() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "event_info", map, Constants.FROM.EVENTINFO, httpListener);
    }

    /**
     * The paper id goes out as the query parameter test_paper_id with no check.
     */
    @Override
    public void get_question(final String test_paper_id) {
        Map<String, String> map = new HashMap<>();
        map.put("test_paper_id", test_paper_id);
        okHttpManager.get(context, Constants.Url.url + "get_question", map, "get_question", httpListener);
    }

    /**
     * The three fields are posted as given and in this order. second and answer_res are already
     * strings, so any formatting is the caller's job.
     */
    @Override
    public void pass(final String subject_id, final String second, final String answer_res) {
        FormBody formBody = new FormBody.Builder()
                .add("subject_id", subject_id)
                .add("second", second)
                .add("answer_res", answer_res)
                .build();
        okHttpManager.post(context, Constants.Url.url + "pass", formBody, "pass", httpListener);
    }

    /**
     * Both event_id and page are passed as strings. The caller chooses the page number format, and
     * nothing here defaults a missing page.
     */
    @Override
    public void ranking(final String event_id, final String page) {
        Map<String, String> map = new HashMap<>();
        map.put("event_id", event_id);
        map.put("page", page);
        okHttpManager.get(context, Constants.Url.url + "ranking", map, "ranking", httpListener);
    }

    /**
     * Reads from the get_version path with the fixed key "android_version". get_new_app_version
     * reads get_config with the key "latest_apk".
     */
    @Override
    public void getVersion() {
        Map<String, String> map = new HashMap<>();
        map.put("key", "android_version");
        okHttpManager.get(context, Constants.Url.url + "get_version", map, Constants.FROM.VERSION, httpListener);
    }

    @Override
    public void region_list() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "region_list", map, Constants.FROM.REGIONLIST, httpListener);
    }

    /**
     * Updates one field chosen by the caller: the form key itself is the key argument. For
     * example, uploadInfo(k, v) posts the single field k=v to update/info. get_update_info reads
     * the same path with a GET.
     */
    @Override
    public void uploadInfo(String key, String value) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder()
                .add(key, value);
        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.url + "update/info", formBody, "update_info_key", httpListener);
    }

    /**
     * Only multipart-style call here. The path is wrapped in a File and handed to
     * OkHttpManager.upload. No existence check is made in this method.
     */
    @Override
    public void upload(String filePath) {
        okHttpManager.upload(context, Constants.Url.url + "upload", new File(filePath), "upload", httpListener);
    }

    @Override
    public void finished() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "finished", map, Constants.FROM.FINISHED, httpListener);
    }

    @Override
    public void live_btm_card() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "live_btm_card", map, Constants.FROM.LIVEBTMCARD, httpListener);
    }

    @Override
    public void join_page() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "join_page", map, Constants.FROM.JOINPAGE, httpListener);
    }

    @Override
    public void notice() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "v2/notice", map, Constants.FROM.NOTICE, httpListener);
    }

    /**
     * Sends the shipping details as query parameters of a GET to "pay", not as a form body.
     */
    @Override
    public void getPayInfo(String address, String name, String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("address", address);
        map.put("name", name);
        map.put("phone", phone);

        okHttpManager.get(context, Constants.Url.url + "pay", map, Constants.FROM.PAYINFO, httpListener);
    }

    /**
     * Posts a single type field to live_count. type is added without a check.
     */
    @Override
    public void live_count(String type) {
        FormBody formBody = new FormBody.Builder()
                .add("type", type).build();
        okHttpManager.post(context, Constants.Url.url + "live_count", formBody, "live_count", httpListener);
    }

    /**
     * The selected student id goes out as user_student_id, which is the key the server reads.
     */
    @Override
    public void changeStudent(String user_student_id) {
        FormBody formBody = new FormBody.Builder()
                .add("user_student_id", user_student_id)
                .build();
        okHttpManager.post(context, Constants.Url.url + "student/change", formBody, "changeStudent", httpListener);
    }

    @Override
    public void joinList(String eventId) {
        Map<String, String> map = new HashMap<>();
        map.put("event_id", eventId);
        okHttpManager.get(context, Constants.Url.url + "join/list", map, "joinList", httpListener);
    }

    /**
     * Same live/status path as liveStatusV2 but with no match_id and a different tag, so the
     * listener can tell the two replies apart.
     */
    @Override
    public void liveStatus() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "live/status", map, Constants.FROM.LIVESTATUS, httpListener);
    }

    /**
     * Posts an empty form to user_sig. The reply comes back under Constants.FROM.USERSIG.
     */
    @Override
    public void user_sig() {
        FormBody formBody = new FormBody.Builder().build();
        okHttpManager.post(context, Constants.Url.url + "user_sig", formBody, Constants.FROM.USERSIG, httpListener);
    }

    /**
     * Reads v2/event with student and stage ids. submitEvent posts to the same path.
     */
    @Override
    public void event(String student_id, String stageId) {
        Map<String, String> map = new HashMap<>();
        map.put("student_id", student_id);
        map.put("stage_id", stageId);
        okHttpManager.get(context, Constants.Url.url + "v2/event", map, "event", httpListener);
    }

    /**
     * The parameter order (opusId, id) is the reverse of submitEvent(id, opusId). Both still add
     * id first to the body, so callers must mind which method they use.
     */
    @Override
    public void change_event(String opusId, String id) {
        FormBody formBody = new FormBody.Builder()
                .add("id", id)
                .add("opus_id", opusId)
                .build();
        okHttpManager.post(context, Constants.Url.url + "v2/change_event", formBody, "submitEvent", httpListener);
    }

    /**
     * POST to v2/event. event() sends a GET to the same path with query parameters instead of a
     * form.
     */
    @Override
    public void submitEvent(String id, String opusId) {
        FormBody formBody = new FormBody.Builder()
                .add("id", id)
                .add("opus_id", opusId)
                .build();
        okHttpManager.post(context, Constants.Url.url + "v2/event", formBody, "submitEvent", httpListener);
    }

    @Override
    public void touristList(String stage_id) {
        Map<String, String> map = new HashMap<>();
        map.put("stage_id", stage_id);
        okHttpManager.get(context, Constants.Url.url + "v2/tourist/list", map, "touristList", httpListener);
    }

    /**
     * Both matchId and studentId are put unchecked as match_id and student_id.
     */
    @Override
    public void matchInfo(String matchId, String studentId) {
        Map<String, String> map = new HashMap<>();
        map.put("match_id", matchId);
        map.put("student_id", studentId);
        okHttpManager.get(context, Constants.Url.url + "v2/match/info", map, "match_id", httpListener);
    }

    /**
     * Reports under the tag "card". getCardStstusV2 and en_card_status use the same tag, so all
     * three replies reach the listener labelled alike.
     */
    @Override
    public void getCard(String student_id, String stageId) {
        Map<String, String> map = new HashMap<>();
        map.put("student_id", student_id);
        map.put("stage_id", stageId);
        okHttpManager.get(context, Constants.Url.url + "v2/live/card", map, "card", httpListener);
    }

    /**
     * Same query keys and "card" tag as getCard, but sent to a different path joined to
     * Constants.Url.url.
     */
    @Override
    public void getCardStstusV2(String student_id, String stage_id) {
        Map<String, String> map = new HashMap<>();
        map.put("student_id", student_id);
        map.put("stage_id", stage_id);
        okHttpManager.get(context, Constants.Url.url + "/v2/card/status", map, "card", httpListener);
    }

    /**
     * The v2 ranking is looked up by opus_id, while the older ranking method uses event_id and
     * page.
     */
    @Override
    public void rankingV2(String opusId) {
        Map<String, String> map = new HashMap<>();
        map.put("opus_id", opusId);
        okHttpManager.get(context, Constants.Url.url + "v2/ranking", map, "rankingV2", httpListener);
    }

    /**
     * Lists enrolments for one opus, passed as opus_id.
     */
    @Override
    public void enrollList(String opusId) {
        Map<String, String> map = new HashMap<>();
        map.put("opus_id", opusId);
        okHttpManager.get(context, Constants.Url.url + "v2/enroll/list", map, "enrollList", httpListener);
    }

    /**
     * Fetches the answer page for one opus, passed as opus_id.
     */
    @Override
    public void answerPage(String opusId) {
        Map<String, String> map = new HashMap<>();
        map.put("opus_id", opusId);
        okHttpManager.get(context, Constants.Url.url + "v2/answer/page", map, "answerPage", httpListener);
    }

    /**
     * Fetches the enrolment page for one opus, passed as opus_id.
     */
    @Override
    public void enroll_page(String opusId) {
        Map<String, String> map = new HashMap<>();
        map.put("opus_id", opusId);
        okHttpManager.get(context, Constants.Url.url + "v2/enroll/page", map, "enroll_page", httpListener);
    }

    /**
     * Five query parameters, none checked. price_ids is passed through as a single string, so any
     * joining of several ids must be done by the caller.
     */
    @Override
    public void getPayInfoV2(String opusId, String address, String name, String phone, String price_ids) {
        Map<String, String> map = new HashMap<>();
        map.put("opus_id", opusId);
        map.put("address", address);
        map.put("name", name);
        map.put("phone", phone);
        map.put("price_ids", price_ids);
        okHttpManager.get(context, Constants.Url.url + "v2/pay", map, "getPayInfoV2", httpListener);
    }

    /**
     * A GET to v2/commit, the same path that commit() posts to. The two differ only in method,
     * parameters and tag.
     */
    @Override
    public void commitV2(String opusId) {
        Map<String, String> map = new HashMap<>();
        map.put("opus_id", opusId);
        okHttpManager.get(context, Constants.Url.url + "v2/commit", map, "commitV2", httpListener);
    }

    /**
     * All four fields are required here. images, second and remarks are added without a check,
     * unlike the optional handling in the audition commit methods.
     */
    @Override
    public void commit(String opusId, String images, String second, String remarks) {
        FormBody formBody = new FormBody.Builder()
                .add("opus_id", opusId)
                .add("images", images)
                .add("second", second)
                .add("remarks", remarks)
                .build();
        okHttpManager.post(context, Constants.Url.url + "v2/commit", formBody, "commit", httpListener);
    }

    @Override
    public void liveStatusV2(String matchId) {
        Map<String, String> map = new HashMap<>();
        map.put("match_id", matchId);
        okHttpManager.get(context, Constants.Url.url + "live/status", map, "liveStatusV2", httpListener);
    }

    /**
     * Looks up customer service data for one match. match_id is sent unchecked.
     */
    @Override
    public void getCustomerService(String match_id) {
        Map<String, String> map = new HashMap<>();
        map.put("match_id", match_id);
        okHttpManager.get(context, Constants.Url.url + "v2/customer_service", map, "customer_service", httpListener);
    }

    @Override
    public void getMyStudent() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "v2/my/student", map, "student", httpListener);
    }

    /**
     * Fetches certificates for one student. student_id is sent unchecked.
     */
    @Override
    public void getCert(String student_id) {
        Map<String, String> map = new HashMap<>();
        map.put("student_id", student_id);
        okHttpManager.get(context, Constants.Url.url + "v2/my/cert", map, "cert", httpListener);
    }

    /**
     * Reads course details by course_id. course_collection posts the same key to a collection
     * path.
     */
    @Override
    public void course_detail(String course_id) {
        Map<String, String> map = new HashMap<>();
        map.put("course_id", course_id);
        okHttpManager.get(context, Constants.Url.url + "v2/course/detail", map, "course_detail", httpListener);
    }

    @Override
    public void course_collection(String course_id) {
        FormBody formBody = new FormBody.Builder()
                .add("course_id", course_id)
                .build();
        okHttpManager.post(context, Constants.Url.url + "v2/course/collection", formBody, "course_collection", httpListener);
    }

    /**
     * Course items are addressed by item_id, not by course_id.
     */
    @Override
    public void course_content(String item_id) {
        Map<String, String> map = new HashMap<>();
        map.put("item_id", item_id);
        okHttpManager.get(context, Constants.Url.url + "v2/course/item/content", map, "course_content", httpListener);
    }

    /**
     * Posts course_id to v2/course/makeorder. coursePay takes an order id and sends it to the pay
     * endpoint as order_id.
     */
    @Override
    public void courseMakeOrder(String course_id) {
        FormBody formBody = new FormBody.Builder()
                .add("course_id", course_id)
                .build();
        okHttpManager.post(context, Constants.Url.url + "v2/course/makeorder", formBody, "courseMakeOrder", httpListener);
    }

    @Override
    public void coursePay(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        okHttpManager.get(context, Constants.Url.url + "v2/course/wechat/pay", map, "coursePay", httpListener);
    }

    /**
     * page and collection are both put unchecked. The meaning of the collection value is left to
     * the server.
     */
    @Override
    public void courseMy(String page, String collection) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("collection", collection);
        okHttpManager.get(context, Constants.Url.url + "v2/course/my", map, "courseMy", httpListener);
    }

    /**
     * Posts to the full URL Constants.Url.getTokenUrl rather than a path joined to
     * Constants.Url.url. Its keys are camelCase: avatar goes out as portraitUri.
     */
    @Override
    public void getImToken(String userId, String name, String avatar) {
        FormBody formBody = new FormBody.Builder()
                .add("userId", userId)
                .add("name", name)
                .add("portraitUri", avatar)
                .build();
        okHttpManager.post(context, Constants.Url.getTokenUrl, formBody, "getTokenUrl", httpListener);
    }

    /**
     * userId is sent under the snake_case key user_id, unlike getImToken, which posts the
     * camelCase key userId.
     */
    @Override
    public void getUserInfo(String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        okHttpManager.get(context, Constants.Url.url + "v2/user/info", map, "info", httpListener);
    }

    /**
     * Lists match messages for one stage, one page at a time. stage_id and page are both sent.
     */
    @Override
    public void messageMatch(String stage_id, String page) {
        Map<String, String> map = new HashMap<>();
        map.put("stage_id", stage_id);
        map.put("page", page);
        okHttpManager.get(context, Constants.Url.url + "v2/message/match", map, "messageMatch", httpListener);
    }

    @Override
    public void messageList() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "v2/message", map, "messageList", httpListener);
    }

    /**
     * The only method taking an int page. The page is turned into text by string concatenation, so
     * 2 becomes "2".
     */
    @Override
    public void messageSysList(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        okHttpManager.get(context, Constants.Url.url + "v2/message/system", map, "messageSysList", httpListener);
    }

    /**
     * GET with no parameters to v2/refresh/rong_cloud_token. The reply arrives under the tag
     * "refreshImToken".
     */
    @Override
    public void refreshImToken() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "v2/refresh/rong_cloud_token", map, "refreshImToken", httpListener);
    }

    //-----------------------------------英语测试开始

    @Override
    public void en_get_resources(String test_paper_id, String video_match_id) {
        // test_paper_id is always put. video_match_id is added only when not empty, so the same
        // call serves papers with and without a video match.
        Map<String, String> map = new HashMap<>();
        map.put("test_paper_id", test_paper_id);
        if (!StringCheck.isEmptyString(video_match_id)) {
            map.put("video_match_id", video_match_id);
        }
        // Base and path are joined by plain string concatenation. The path's leading slash and any
        // trailing slash in en_url both end up in the final URL.
        okHttpManager.get(context, Constants.Url.en_url + "/en/get/resources", map, Constants.FROM.EN_GET_RESOURCES, httpListener);
    }

    @Override
    public void en_get_subject(String test_paper_id) {
        Map<String, String> map = new HashMap<>();
        map.put("test_paper_id", test_paper_id);
        okHttpManager.get(context, Constants.Url.en_url + "/en/get/subject", map, Constants.FROM.EN_GET_SUBJECT, httpListener);
    }

    /**
     * Same keys and "card" tag as getCard, but sent to the en_url host.
     */
    @Override
    public void en_card_status(String student_id, String stage_id) {
        Map<String, String> map = new HashMap<>();
        map.put("student_id", student_id);
        map.put("stage_id", stage_id);
        okHttpManager.get(context, Constants.Url.en_url + "/en/card/status", map, "card", httpListener);
    }

    /**
     * Every field is optional. If all five are empty, an empty form is posted to /en/commit/score.
     */
    @Override
    public void en_commit_score(String opus_id, String score, String second, String right_ids, String wrong_ids) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        if (!StringCheck.isEmptyString(opus_id)) {
            formBodyBuilder.add("opus_id", opus_id);
        }

        if (!StringCheck.isEmptyString(score)) {
            formBodyBuilder.add("score", score);
        }

        if (!StringCheck.isEmptyString(second)) {
            formBodyBuilder.add("second", second);
        }

        if (!StringCheck.isEmptyString(right_ids)) {
            formBodyBuilder.add("right_ids", right_ids);
        }

        if (!StringCheck.isEmptyString(wrong_ids)) {
            formBodyBuilder.add("wrong_ids", wrong_ids);
        }

        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.en_url + "/en/commit/score", formBody, Constants.FROM.EN_COMIT_SCORE, httpListener);
    }

    /**
     * Reads the English-test ranking by opus_id from the en_url host.
     */
    @Override
    public void en_ranking(String opus_id) {
        Map<String, String> map = new HashMap<>();
        map.put("opus_id", opus_id);
        okHttpManager.get(context, Constants.Url.en_url + "/en/ranking", map, Constants.FROM.EN_RANKING, httpListener);
    }


    /**
     * GET with no parameters to v2/home/ad. The reply arrives under Constants.FROM.HOME_AD.
     */
    @Override
    public void home_ad() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "v2/home/ad", map, Constants.FROM.HOME_AD, httpListener);
    }

    /**
     * Without a home_subject_id the request carries no parameters at all.
     */
    @Override
    public void home_student(String home_subject_id) {
        Map<String, String> map = new HashMap<>();
        if (!StringCheck.isEmptyString(home_subject_id)) {
            map.put("home_subject_id", home_subject_id);
        }
        okHttpManager.get(context, Constants.Url.url + "home/student", map, Constants.FROM.HOME_STUDENT, httpListener);
    }

    /**
     * student_id is put unchecked, unlike home_student's optional parameter.
     */
    @Override
    public void home_subject(String student_id) {
        Map<String, String> map = new HashMap<>();
        map.put("student_id", student_id);
        okHttpManager.get(context, Constants.Url.url + "home/subject", map, Constants.FROM.HOME_SUBJECT, httpListener);
    }

    /**
     * Reads one home by home_id. home_opus pages through that home's works.
     */
    @Override
    public void home_info(String home_id) {
        Map<String, String> map = new HashMap<>();
        map.put("home_id", home_id);
        okHttpManager.get(context, Constants.Url.url + "home/info", map, Constants.FROM.HOME_INFO, httpListener);
    }

    /**
     * home_id and page are both required and put unchecked.
     */
    @Override
    public void home_opus(String home_id, String page) {
        Map<String, String> map = new HashMap<>();
        map.put("home_id", home_id);
        map.put("page", page);
        okHttpManager.get(context, Constants.Url.url + "home/opus", map, Constants.FROM.HOME_OPUS, httpListener);
    }

    /**
     * Polls v2/pull/state by event_id. Each call is a separate request, and the class keeps no
     * state between calls.
     */
    @Override
    public void pull_state(String event_id) {
        Map<String, String> map = new HashMap<>();
        map.put("event_id", event_id);
        okHttpManager.get(context, Constants.Url.url + "v2/pull/state", map, Constants.FROM.PULL_STATE, httpListener);
    }

    /**
     * home_opus_top and home_opus_del build the same single-field body. Only the path and tag
     * differ, so a wrong tag would route a delete reply as a pin reply.
     */
    @Override
    public void home_opus_top(String home_opus_id) {
        FormBody formBody = new FormBody.Builder()
                .add("home_opus_id", home_opus_id)
                .build();
        okHttpManager.post(context, Constants.Url.url + "home/opus/top", formBody, Constants.FROM.HOME_OPUS_TOP, httpListener);
    }

    @Override
    public void home_opus_del(String home_opus_id) {
        FormBody formBody = new FormBody.Builder()
                .add("home_opus_id", home_opus_id)
                .build();
        okHttpManager.post(context, Constants.Url.url + "home/opus/del", formBody, Constants.FROM.HOME_OPUS_DEL, httpListener);
    }

    /**
     * home_id, images and des are required and go out as given. Only tags is left out when empty.
     */
    @Override
    public void home_commit(String home_id, String images, String des, String tags) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder()
                .add("home_id", home_id)
                .add("images", images)
                .add("des", des);
        if (!StringCheck.isEmptyString(tags)) {
            formBodyBuilder.add("tags", tags);
        }
        FormBody formBody = formBodyBuilder
                .build();
        okHttpManager.post(context, Constants.Url.url + "home/commit", formBody, Constants.FROM.HOME_COMIT, httpListener);
    }

    /**
     * A generic field edit. Unlike uploadInfo, the field name travels as the value of a key field,
     * so home_edit(h, k, v) posts home_id=h&key=k&value=v.
     */
    @Override
    public void home_edit(String home_id, String key, String value) {
        FormBody formBody = new FormBody.Builder()
                .add("home_id", home_id)
                .add("key", key)
                .add("value", value)
                .build();
        okHttpManager.post(context, Constants.Url.url + "home/edit", formBody, Constants.FROM.HOME_EDIT, httpListener);
    }

    /**
     * Replaces the description of one opus. home_opus_id and des are both sent unchecked.
     */
    @Override
    public void home_opus_des(String home_opus_id, String des) {
        FormBody formBody = new FormBody.Builder()
                .add("home_opus_id", home_opus_id)
                .add("des", des)
                .build();
        okHttpManager.post(context, Constants.Url.url + "home/opus/des", formBody, Constants.FROM.HOME_OPUS_DES, httpListener);
    }

    /**
     * The body carries device details plus app_version, which is a literal string here and not
     * taken from any parameter.
     */
    @Override
    public void operation_log(String type, String device, String system_version, String carrier, String network_type, String operation) {
        FormBody formBody = new FormBody.Builder()
                .add("device", device)
                .add("system_version", system_version)
                .add("carrier", carrier)
                .add("network_type", network_type)
                .add("operation", operation)
                .add("app_version", "2.7.7")
                .build();
        okHttpManager.post(context, Constants.Url.url + "operation/log", formBody, Constants.FROM.OPERATION_LOG, httpListener);
    }

    /**
     * Posts the given code to auth/log_off without an emptiness check.
     */
    @Override
    public void log_off(String code) {
        FormBody formBody = new FormBody.Builder()
                .add("code", code)
                .build();
        okHttpManager.post(context, Constants.Url.url + "auth/log_off", formBody, Constants.FROM.LOG_OFF, httpListener);
    }

    @Override
    public void student_list() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "v2/student/list", map, Constants.FROM.STUDENT_LIST, httpListener);
    }

    /**
     * Region lookup by parent id pid. get_school then takes an area_id.
     */
    @Override
    public void get_region(String pid) {
        Map<String, String> map = new HashMap<>();
        map.put("pid", pid);
        okHttpManager.get(context, Constants.Url.url + "v2/get/region", map, Constants.FROM.GET_REGION, httpListener);
    }

    @Override
    public void get_school(String area_id) {
        Map<String, String> map = new HashMap<>();
        map.put("area_id", area_id);
        okHttpManager.get(context, Constants.Url.url + "v2/get/school", map, Constants.FROM.GET_SCHOOL, httpListener);
    }

    /**
     * A partial update: each of the nine fields is added only when not empty, so the server
     * receives just the fields that were filled in.
     */
    @Override
    public void update_student_info(String student_id, String avatar, String name, String sex, String area_id, String school_id, String grade, String clazz, String phone) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        if (!StringCheck.isEmptyString(student_id)) {
            formBodyBuilder.add("student_id", student_id);
        }

        if (!StringCheck.isEmptyString(avatar)) {
            formBodyBuilder.add("avatar", avatar);
        }

        if (!StringCheck.isEmptyString(name)) {
            formBodyBuilder.add("name", name);
        }

        if (!StringCheck.isEmptyString(sex)) {
            formBodyBuilder.add("sex", sex);
        }

        if (!StringCheck.isEmptyString(area_id)) {
            formBodyBuilder.add("area_id", area_id);
        }

        if (!StringCheck.isEmptyString(school_id)) {
            formBodyBuilder.add("school_id", school_id);
        }

        if (!StringCheck.isEmptyString(grade)) {
            formBodyBuilder.add("grade", grade);
        }

        if (!StringCheck.isEmptyString(clazz)) {
            // clazz is sent under the key "class", because class is a reserved word in Java and
            // cannot be a parameter name.
            formBodyBuilder.add("class", clazz);
        }

        if (!StringCheck.isEmptyString(phone)) {
            formBodyBuilder.add("phone", phone);
        }
        // If every argument is empty, the built form has no fields and still gets posted.
        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.url + "v2/update/student/info", formBody, Constants.FROM.UPDATE_STUDENT_INFO, httpListener);
    }


    /**
     * page and course_id are always sent, course_item_id only when present, and student_id always,
     * with a fallback value.
     */
    @Override
    public void course_comment_list(String page, String course_id, String course_item_id, String student_id) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("course_id", course_id);
        if (!StringCheck.isEmptyString(course_item_id)) {
            map.put("course_item_id", course_item_id);
        }
        // An empty student id becomes "0" instead of being omitted. For example, student_id null
        // is sent as student_id=0.
        map.put("student_id", StringCheck.isEmptyString(student_id) ? "0" : student_id);
        okHttpManager.get(context, Constants.Url.url + "v2/course/comment_list", map, Constants.FROM.COURSE_COMMENT_LIST, httpListener);
    }

    /**
     * Shared shape for course comments and replies. parent_id and student_id default to "0", and
     * the media fields are optional.
     */
    @Override
    public void course_submit_comment(String student_id, String parent_id, String course_id, String course_item_id, String content, String images, String audio, String duration, String video, String cover, boolean isChecked) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();

        //如果parent_id为空则赋值parent_id=0，不为空时parent_id=parent_id
        String par = StringCheck.isEmptyString(parent_id) ? String.valueOf(0) : parent_id;
        // The same "0" fallback that parent_id uses is applied to student_id, so both keys are
        // always in the body.
        formBodyBuilder.add("student_id", StringCheck.isEmptyString(student_id) ? "0" : student_id);
        formBodyBuilder.add("parent_id", par);
        formBodyBuilder.add("course_id", course_id);

        if (!StringCheck.isEmptyString(course_item_id)) {
            formBodyBuilder.add("course_item_id", course_item_id);
        }

        if (!StringCheck.isEmptyString(content)) {
            formBodyBuilder.add("content", content);
        }

        if (!StringCheck.isEmptyString(images)) {
            // The images argument goes out under the singular key "image".
            formBodyBuilder.add("image", images);
        }

        if (!StringCheck.isEmptyString(audio)) {
            formBodyBuilder.add("audio", audio);
        }

        if (!StringCheck.isEmptyString(duration)) {
            formBodyBuilder.add("duration", duration);
        }

        if (!StringCheck.isEmptyString(video)) {
            formBodyBuilder.add("video", video);
        }

        if (!StringCheck.isEmptyString(cover)) {
            formBodyBuilder.add("cover", cover);
        }

        // is_top is always present, "1" when isChecked and "0" otherwise, so the server never has
        // to guess a default.
        if (isChecked) {
            formBodyBuilder.add("is_top", "1");
        } else {
            formBodyBuilder.add("is_top", "0");
        }

        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.url + "v2/course/submit_comment", formBody, Constants.FROM.COURSE_SUBMIT_COMMENT, httpListener);
    }

    /**
     * Pins one comment by comment_id. course_del posts the same body to a delete path.
     */
    @Override
    public void course_top(String comment_id) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        formBodyBuilder.add("comment_id", comment_id);
        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.url + "v2/course/top", formBody, Constants.FROM.COURSE_TOP, httpListener);
    }

    @Override
    public void course_del(String comment_id) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        formBodyBuilder.add("comment_id", comment_id);
        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.url + "v2/course/del", formBody, Constants.FROM.COURSE_DEL, httpListener);
    }

    /**
     * course_id is always sent. comment_id is sent only when present, so the request can carry
     * just the course id or also a comment id.
     */
    @Override
    public void course_praise(String course_id, String comment_id) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        formBodyBuilder.add("course_id", course_id);
        if (!StringCheck.isEmptyString(comment_id)) {
            formBodyBuilder.add("comment_id", comment_id);
        }
        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.url + "v2/course/praise", formBody, Constants.FROM.COURSE_PRAISE, httpListener);
    }

    /**
     * Posts course_id to v2/course/increment/share. The reply arrives under
     * Constants.FROM.COURSE_INCREMENT_SHARE.
     */
    @Override
    public void course_increment_share(String course_id) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        formBodyBuilder.add("course_id", course_id);
        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.url + "v2/course/increment/share", formBody, Constants.FROM.COURSE_INCREMENT_SHARE, httpListener);
    }

    @Override
    public void course_student(String course_id) {
        Map<String, String> map = new HashMap<>();
        map.put("course_id", course_id);
        okHttpManager.get(context, Constants.Url.url + "v2/course/student", map, Constants.FROM.COURSE_STUDENT, httpListener);
    }

    /**
     * Reads one teacher's details. teacher_course_list and teacher_dynamic page through that
     * teacher's courses and updates.
     */
    @Override
    public void course_teacher(String teacher_id) {
        Map<String, String> map = new HashMap<>();
        map.put("teacher_id", teacher_id);
        okHttpManager.get(context, Constants.Url.url + "v2/course/teacher", map, Constants.FROM.COURSE_TEACHER, httpListener);
    }

    @Override
    public void teacher_course_list(String teacher_id, String page) {
        Map<String, String> map = new HashMap<>();
        map.put("teacher_id", teacher_id);
        map.put("page", page);
        okHttpManager.get(context, Constants.Url.url + "v2/teacher/course/list", map, Constants.FROM.TEACHER_COURSE_LIST, httpListener);
    }

    @Override
    public void teacher_dynamic(String teacher_id, String page) {
        Map<String, String> map = new HashMap<>();
        map.put("teacher_id", teacher_id);
        map.put("page", page);
        okHttpManager.get(context, Constants.Url.url + "v2/teacher/dynamic", map, Constants.FROM.TEACHER_DYNAMIC, httpListener);
    }

    /**
     * Both new_phone and code are required and added unchecked.
     */
    @Override
    public void change_phone(String new_phone, String code) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder()
                .add("new_phone", new_phone)
                .add("code", code);

        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.url + "change/phone", formBody, "change_phone", httpListener);
    }

    /**
     * The access token is sent as a query parameter of a GET, not in a form body.
     */
    @Override
    public void auth_get_phone(String accessToken) {
        Map<String, String> map = new HashMap<>();
        map.put("access_token", accessToken);
        okHttpManager.get(context, Constants.Url.url + "auth/get_phone", map, Constants.FROM.GET_PHONE, httpListener);
    }


    /**
     * page is always sent. grade, sort, tags and keyword are filters added only when not empty, so
     * passing all four empty gives an unfiltered list.
     */
    @Override
    public void opus_hot(String page, String grade, String sort, String tags, String keyword) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        if (!StringCheck.isEmptyString(grade)) {
            map.put("grade", grade);
        }

        if (!StringCheck.isEmptyString(sort)) {
            map.put("sort", sort);
        }

        if (!StringCheck.isEmptyString(tags)) {
            map.put("tags", tags);
        }

        if (!StringCheck.isEmptyString(keyword)) {
            map.put("keyword", keyword);
        }
        okHttpManager.get(context, Constants.Url.url + "opus/hot", map, Constants.FROM.OPUS_HOT, httpListener);
    }


    /**
     * Despite the opus_ method name, the request goes to home/recommend.
     */
    @Override
    public void opus_recommend(String page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        okHttpManager.get(context, Constants.Url.url + "home/recommend", map, Constants.FROM.OPUS_RECOMMEND, httpListener);
    }

    /**
     * Fetches the filter options for opus lists with no parameters.
     */
    @Override
    public void opus_condition() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "opus/condition", map, Constants.FROM.OPUS_CONDITION, httpListener);
    }

    @Override
    public void opus_home(String home_id) {
        Map<String, String> map = new HashMap<>();
        map.put("home_id", home_id);
        okHttpManager.get(context, Constants.Url.url + "opus/home", map, Constants.FROM.OPUS_HOME, httpListener);
    }

    @Override
    public void home_opus_list(String page, String homeId, String sort, String sort_type) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("home_id", homeId);
        // sort and sort_type are each left out when blank, while page and home_id are always sent.
        if (!StringCheck.isEmptyString(sort)) {
            map.put("sort", sort);
        }
        if (!StringCheck.isEmptyString(sort_type)) {
            map.put("sort_type", sort_type);
        }
        okHttpManager.get(context, Constants.Url.url + "home/opus/list", map, Constants.FROM.HOME_OPUS_LIST, httpListener);
    }

    /**
     * The caller's opusId goes out under the key home_opus_id. The other opus_ methods use the
     * same key.
     */
    @Override
    public void opus_detail(String opusId) {
        Map<String, String> map = new HashMap<>();
        map.put("home_opus_id", opusId);
        okHttpManager.get(context, Constants.Url.url + "opus/detail", map, Constants.FROM.OPUS_DETAIL, httpListener);
    }

    /**
     * The opus id goes out as home_opus_id, with page for paging.
     */
    @Override
    public void opus_comment_list(String opusId, String page) {
        Map<String, String> map = new HashMap<>();
        map.put("home_opus_id", opusId);
        map.put("page", page);
        okHttpManager.get(context, Constants.Url.url + "opus/comment_list", map, Constants.FROM.OPUS_COMMENT_LIST, httpListener);
    }

    /**
     * Praise uses the same home_opus_id key, taken from the opus_id argument.
     */
    @Override
    public void opus_praise(String opus_id) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        formBodyBuilder.add("home_opus_id", opus_id);
        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.url + "opus/praise", formBody, Constants.FROM.OPUS_PRAISE, httpListener);
    }

    /**
     * Mirrors course_submit_comment, keyed by home_opus_id and without course_item_id. The "0"
     * defaults and the always-present is_top work the same way.
     */
    @Override
    public void opus_submit_comment(String opus_id, String student_id, String parent_id, String content, String images, String audio, String duration, String video, String cover, boolean isChecked) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        formBodyBuilder.add("home_opus_id", opus_id);
        String par = StringCheck.isEmptyString(parent_id) ? String.valueOf(0) : parent_id;
        formBodyBuilder.add("student_id", StringCheck.isEmptyString(student_id) ? "0" : student_id);
        formBodyBuilder.add("parent_id", par);

        if (!StringCheck.isEmptyString(content)) {
            formBodyBuilder.add("content", content);
        }

        // As in the course version, images is sent under the key "image".
        if (!StringCheck.isEmptyString(images)) {
            formBodyBuilder.add("image", images);
        }

        if (!StringCheck.isEmptyString(audio)) {
            formBodyBuilder.add("audio", audio);
        }

        if (!StringCheck.isEmptyString(duration)) {
            formBodyBuilder.add("duration", duration);
        }

        if (!StringCheck.isEmptyString(video)) {
            formBodyBuilder.add("video", video);
        }

        if (!StringCheck.isEmptyString(cover)) {
            formBodyBuilder.add("cover", cover);
        }

        if (isChecked) {
            formBodyBuilder.add("is_top", "1");
        } else {
            formBodyBuilder.add("is_top", "0");
        }

        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.url + "opus/submit_comment", formBody, Constants.FROM.OPUS_SUBMIT_COMMENT, httpListener);
    }

    /**
     * opus_comment_praise, opus_comment_del and opus_comment_top all post a single comment_id.
     * Only the path and tag tell them apart.
     */
    @Override
    public void opus_comment_praise(String comment_id) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        formBodyBuilder.add("comment_id", comment_id);
        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.url + "opus/comment_praise", formBody, Constants.FROM.OPUS_COMMENT_PRAISE, httpListener);
    }

    @Override
    public void opus_comment_del(String comment_id) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        formBodyBuilder.add("comment_id", comment_id);
        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.url + "opus/comment_del", formBody, Constants.FROM.OPUS_COMMENT_DEL, httpListener);
    }

    @Override
    public void opus_comment_top(String comment_id) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        formBodyBuilder.add("comment_id", comment_id);
        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.url + "opus/comment_top", formBody, Constants.FROM.OPUS_COMMENT_TOP, httpListener);
    }

    /**
     * GET with no parameters to v2/get/resources, distinct from en_get_resources on the en_url
     * host.
     */
    @Override
    public void v2_get_resources() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "v2/get/resources", map, Constants.FROM.V2_GET_RESOURCES, httpListener);
    }

    /**
     * registration_id is sent unchecked to bind/reg_id.
     */
    @Override
    public void bind_reg_id(String registration_id) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder()
                .add("registration_id", registration_id);
        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.url + "bind/reg_id", formBody, Constants.FROM.BIND_REG_ID, httpListener);
    }

    /**
     * Looks up config for one match by match_id.
     */
    @Override
    public void get_qiyu_config(String matchId) {
        Map<String, String> map = new HashMap<>();
        map.put("match_id", matchId);
        okHttpManager.get(context, Constants.Url.url + "get_qiyu_config", map, Constants.FROM.GET_QIYU_CONFIG, httpListener);
    }

    @Override
    public void my_address_list() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "v2/my_address/list", map, Constants.FROM.MY_ADDRESS_LIST, httpListener);
    }

    /**
     * All six address fields are required and added unchecked, in the order the server receives
     * them.
     */
    @Override
    public void my_address_create(String name, String phone, String province, String city, String area, String address) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder()
                .add("name", name)
                .add("phone", phone)
                .add("province", province)
                .add("city", city)
                .add("area", area)
                .add("address", address);
        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.url + "v2/my_address/create", formBody, Constants.FROM.MY_ADDRESS_CREATE, httpListener);
    }

    @Override
    public void my_address_update(String address_id, String name, String phone, String province, String city, String area, String address) {
        // Same fields as my_address_create, with the address id added first under the plain key
        // "id".
        FormBody.Builder formBodyBuilder = new FormBody.Builder()
                .add("id", address_id)
                .add("name", name)
                .add("phone", phone)
                .add("province", province)
                .add("city", city)
                .add("area", area)
                .add("address", address);
        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.url + "v2/my_address/update", formBody, Constants.FROM.MY_ADDRESS_UPDATE, httpListener);
    }

    /**
     * pageId is sent as page_id next to page, so the server gets both a page identity and a page
     * number.
     */
    @Override
    public void home_page(String pageId, String page) {
        Map<String, String> map = new HashMap<>();
        map.put("page_id", pageId);
        map.put("page", page);
        okHttpManager.get(context, Constants.Url.url + "page", map, Constants.FROM.HOME_PAGE, httpListener);
    }

    /**
     * type and page are both required query parameters.
     */
    @Override
    public void message_interaction(String type, String page) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("page", page);
        okHttpManager.get(context, Constants.Url.url + "v2/message/interaction", map, Constants.FROM.MESSAGE_INTERACTION, httpListener);
    }

    /**
     * All three fields are optional. With nothing filled in, an empty form is posted and the
     * server applies its own defaults.
     */
    @Override
    public void leaderboard_popular(String date, String range, String limit) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();

        if (!StringCheck.isEmptyString(date)) {
            formBodyBuilder.add("date", date);
        }
        if (!StringCheck.isEmptyString(range)) {
            formBodyBuilder.add("range", range);
        }
        if (!StringCheck.isEmptyString(limit)) {
            formBodyBuilder.add("limit", limit);
        }

        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.url + "leaderboard/popular", formBody, Constants.FROM.LEADERBOARD_POPULAR, httpListener);
    }

    /**
     * leaderboard_diligent and leaderboard_school take only an optional limit. They differ in path
     * and tag.
     */
    @Override
    public void leaderboard_diligent(String limit) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        if (!StringCheck.isEmptyString(limit)) {
            formBodyBuilder.add("limit", limit);
        }

        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.url + "leaderboard/diligent", formBody, Constants.FROM.LEADERBOARD_DILIGENT, httpListener);
    }

    @Override
    public void leaderboard_school(String limit) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        if (!StringCheck.isEmptyString(limit)) {
            formBodyBuilder.add("limit", limit);
        }

        FormBody formBody = formBodyBuilder.build();
        // The path starts with a slash and is joined to Constants.Url.url by concatenation, so
        // both slashes reach the URL as written.
        okHttpManager.post(context, Constants.Url.url + "/leaderboard/school", formBody, Constants.FROM.LEADERBOARD_SCHOOL, httpListener);
    }

    @Override
    public void interview_index() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "interview/index", map, Constants.FROM.INTERVIEW_INDEX, httpListener);
    }

    /**
     * GET with no parameters to leaderboard/popular_available. The reply arrives under
     * Constants.FROM.LEADERBOARD_POPULAR_AVAILABLE.
     */
    @Override
    public void leaderboard_popular_available() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "leaderboard/popular_available", map, Constants.FROM.LEADERBOARD_POPULAR_AVAILABLE, httpListener);
    }

    @Override
    public void leaderboard_share() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "leaderboard/share", map, Constants.FROM.LEADERBOARD_SHARE, httpListener);
    }

    /**
     * app_config and app_item both send app_id unchecked, to different paths.
     */
    @Override
    public void app_config(String app_id) {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", app_id);
        okHttpManager.get(context, Constants.Url.url + "app/config", map, Constants.FROM.APP_CONFIG, httpListener);
    }

    @Override
    public void app_item(String app_id) {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", app_id);
        okHttpManager.get(context, Constants.Url.url + "app/item", map, Constants.FROM.APP_ITEM, httpListener);
    }

    /**
     * Sent to the en_url host, not Constants.Url.url. Both filters are optional, so with neither
     * the request has no parameters.
     */
    @Override
    public void app_student_list(String app_id, String match_id) {
        Map<String, String> map = new HashMap<>();

        if (!StringCheck.isEmptyString(app_id)) {
            map.put("app_id", app_id);
        }

        if (!StringCheck.isEmptyString(match_id)) {
            map.put("match_id", match_id);
        }

        okHttpManager.get(context, Constants.Url.en_url + "/student/list", map, Constants.FROM.APP_STUDENT_LIST, httpListener);
    }

    /**
     * Every field is optional. clazz goes out as "class", as in update_student_info. The request
     * is posted to the en_url host.
     */
    @Override
    public void app_student_create(String name, String province_id, String city_id, String area_id, String school_id, String grade, String clazz, String teacher) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();

        if (!StringCheck.isEmptyString(name)) {
            formBodyBuilder.add("name", name);
        }

        if (!StringCheck.isEmptyString(province_id)) {
            formBodyBuilder.add("province_id", province_id);
        }

        if (!StringCheck.isEmptyString(city_id)) {
            formBodyBuilder.add("city_id", city_id);
        }

        if (!StringCheck.isEmptyString(area_id)) {
            formBodyBuilder.add("area_id", area_id);
        }

        if (!StringCheck.isEmptyString(school_id)) {
            formBodyBuilder.add("school_id", school_id);
        }

        if (!StringCheck.isEmptyString(grade)) {
            formBodyBuilder.add("grade", grade);
        }

        if (!StringCheck.isEmptyString(clazz)) {
            formBodyBuilder.add("class", clazz);
        }

        if (!StringCheck.isEmptyString(teacher)) {
            formBodyBuilder.add("teacher", teacher);
        }

        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.en_url + "/student/create", formBody, Constants.FROM.APP_STUDENT_CREATE, httpListener);
    }

    /**
     * Same keys as app_student_create, with student_id added first when present, and posted to
     * /student/update on the en_url host.
     */
    @Override
    public void app_student_update(String student_id, String name, String province_id, String city_id, String area_id, String school_id, String grade, String clazz, String teacher) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();

        if (!StringCheck.isEmptyString(student_id)) {
            formBodyBuilder.add("student_id", student_id);
        }

        if (!StringCheck.isEmptyString(name)) {
            formBodyBuilder.add("name", name);
        }

        if (!StringCheck.isEmptyString(province_id)) {
            formBodyBuilder.add("province_id", province_id);
        }

        if (!StringCheck.isEmptyString(city_id)) {
            formBodyBuilder.add("city_id", city_id);
        }

        if (!StringCheck.isEmptyString(area_id)) {
            formBodyBuilder.add("area_id", area_id);
        }

        if (!StringCheck.isEmptyString(school_id)) {
            formBodyBuilder.add("school_id", school_id);
        }

        if (!StringCheck.isEmptyString(grade)) {
            formBodyBuilder.add("grade", grade);
        }

        if (!StringCheck.isEmptyString(clazz)) {
            formBodyBuilder.add("class", clazz);
        }

        if (!StringCheck.isEmptyString(teacher)) {
            formBodyBuilder.add("teacher", teacher);
        }

        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.en_url + "/student/update", formBody, Constants.FROM.APP_STUDENT_UPDATE, httpListener);
    }


    /**
     * Each of the three filters is optional. Leaving pid out sends no parent id for the lookup.
     */
    @Override
    public void app_audition_region(String app_id, String level, String pid) {
        Map<String, String> map = new HashMap<>();

        if (!StringCheck.isEmptyString(app_id)) {
            map.put("app_id", app_id);
        }

        if (!StringCheck.isEmptyString(level)) {
            map.put("level", level);
        }

        if (!StringCheck.isEmptyString(pid)) {
            map.put("pid", pid);
        }

        okHttpManager.get(context, Constants.Url.url + "app/audition/region", map, Constants.FROM.APP_AUDITION_REGION, httpListener);
    }

    /**
     * Looks up schools with optional app_id and area_id, on the Constants.Url.url host.
     */
    @Override
    public void app_audition_school(String app_id, String area_id) {
        Map<String, String> map = new HashMap<>();
        if (!StringCheck.isEmptyString(app_id)) {
            map.put("app_id", app_id);
        }

        if (!StringCheck.isEmptyString(area_id)) {
            map.put("area_id", area_id);
        }

        okHttpManager.get(context, Constants.Url.url + "app/audition/school", map, Constants.FROM.APP_AUDITION_SCHOOL, httpListener);
    }

    /**
     * Both ids are optional query parameters for v2/audition/status.
     */
    @Override
    public void app_audition_status(String student_id, String app_id) {
        Map<String, String> map = new HashMap<>();
        if (!StringCheck.isEmptyString(student_id)) {
            map.put("student_id", student_id);
        }
        if (!StringCheck.isEmptyString(app_id)) {
            map.put("app_id", app_id);
        }
        okHttpManager.get(context, Constants.Url.url + "v2/audition/status", map, Constants.FROM.APP_AUDITION_STATUS, httpListener);
    }


    /**
     * Every field is optional, so an empty call posts an empty form to v2/audition/commit.
     */
    @Override
    public void app_audition_commit(String app_id, String student_id, String type, String images, String remarks) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();

        if (!StringCheck.isEmptyString(app_id)) {
            formBodyBuilder.add("app_id", app_id);
        }
        if (!StringCheck.isEmptyString(student_id)) {
            formBodyBuilder.add("student_id", student_id);
        }
        if (!StringCheck.isEmptyString(type)) {
            formBodyBuilder.add("type", type);
        }
        if (!StringCheck.isEmptyString(images)) {
            formBodyBuilder.add("images", images);
        }
        if (!StringCheck.isEmptyString(remarks)) {
            formBodyBuilder.add("remarks", remarks);
        }

        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.url + "v2/audition/commit", formBody, Constants.FROM.APP_AUDITION_COMMIT, httpListener);
    }

    /**
     * Builds exactly the same body as app_audition_commit, posted to v2/commit/province/opus
     * instead.
     */
    @Override
    public void app_commit_province_opus(String app_id, String student_id, String type, String images, String remarks) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();

        if (!StringCheck.isEmptyString(app_id)) {
            formBodyBuilder.add("app_id", app_id);
        }
        if (!StringCheck.isEmptyString(student_id)) {
            formBodyBuilder.add("student_id", student_id);
        }
        if (!StringCheck.isEmptyString(type)) {
            formBodyBuilder.add("type", type);
        }
        if (!StringCheck.isEmptyString(images)) {
            formBodyBuilder.add("images", images);
        }
        if (!StringCheck.isEmptyString(remarks)) {
            formBodyBuilder.add("remarks", remarks);
        }

        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.url + "v2/commit/province/opus", formBody, Constants.FROM.APP_AUDITION_COMMIT, httpListener);
    }

    /**
     * Both ids are optional query parameters for app/audition/show.
     */
    @Override
    public void app_audition_show(String student_id, String app_id) {
        Map<String, String> map = new HashMap<>();
        if (!StringCheck.isEmptyString(student_id)) {
            map.put("student_id", student_id);
        }

        if (!StringCheck.isEmptyString(app_id)) {
            map.put("app_id", app_id);
        }

        okHttpManager.get(context, Constants.Url.url + "app/audition/show", map, Constants.FROM.APP_AUDITION_SHOW, httpListener);
    }

    /**
     * GET with no parameters to my/order. The reply arrives under Constants.FROM.MY_ORDER.
     */
    @Override
    public void my_order() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "my/order", map, Constants.FROM.MY_ORDER, httpListener);
    }

    /**
     * Each of the four fields is optional, so a caller can change only the parts of the address
     * that were filled in.
     */
    @Override
    public void change_address(String enroll_id, String name, String phone, String address) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();

        if (!StringCheck.isEmptyString(enroll_id)) {
            formBodyBuilder.add("enroll_id", enroll_id);
        }
        if (!StringCheck.isEmptyString(name)) {
            formBodyBuilder.add("name", name);
        }
        if (!StringCheck.isEmptyString(phone)) {
            formBodyBuilder.add("phone", phone);
        }
        if (!StringCheck.isEmptyString(address)) {
            formBodyBuilder.add("address", address);
        }

        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.url + "change/address", formBody, Constants.FROM.CHANGE_ADDRESS, httpListener);
    }

    /**
     * With an empty enroll_id the POST carries no fields.
     */
    @Override
    public void order_refund(String enroll_id) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        if (!StringCheck.isEmptyString(enroll_id)) {
            formBodyBuilder.add("enroll_id", enroll_id);
        }

        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.url + "order/refund", formBody, Constants.FROM.ORDER_REFUND, httpListener);
    }

    /**
     * enroll_id is added only when present. Otherwise the GET goes out with no query parameters.
     */
    @Override
    public void order_detail(String enroll_id) {
        Map<String, String> map = new HashMap<>();
        if (!StringCheck.isEmptyString(enroll_id)) {
            map.put("enroll_id", enroll_id);
        }
        okHttpManager.get(context, Constants.Url.url + "order/detail", map, Constants.FROM.ORDER_DETAIL, httpListener);
    }

    @Override
    public void audition_list() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "v2/audition/list", map, Constants.FROM.AUDITION_LIST, httpListener);
    }

    /**
     * All three parameters are optional, including page, so an empty call relies on the server's
     * default paging.
     */
    @Override
    public void audition_opus_list(String keyword, String grade, String page) {
        Map<String, String> map = new HashMap<>();
        if (!StringCheck.isEmptyString(keyword)) {
            map.put("keyword", keyword);
        }

        if (!StringCheck.isEmptyString(grade)) {
            map.put("grade", grade);
        }

        if (!StringCheck.isEmptyString(page)) {
            map.put("page", page);
        }

        okHttpManager.get(context, Constants.Url.url + "v2/audition/opus/list", map, Constants.FROM.AUDITION_OPUS_LIST, httpListener);
    }

    /**
     * audition_opus_id is optional, as it is in audition_opus_lock and audition_commit_appraise.
     */
    @Override
    public void audition_appraise_detail(String audition_opus_id) {
        Map<String, String> map = new HashMap<>();
        if (!StringCheck.isEmptyString(audition_opus_id)) {
            map.put("audition_opus_id", audition_opus_id);
        }
        okHttpManager.get(context, Constants.Url.url + "v2/audition/appraise/detail", map, Constants.FROM.AUDITION_APPRAISE_DETAIL, httpListener);
    }

    @Override
    public void student_info(String student_id) {
        Map<String, String> map = new HashMap<>();
        if (!StringCheck.isEmptyString(student_id)) {
            map.put("student_id", student_id);
        }
        // The path starts with a slash, so after joining it is taken exactly as written relative
        // to Constants.Url.url.
        okHttpManager.get(context, Constants.Url.url + "/v2/student/info", map, Constants.FROM.STUDENT_INFO, httpListener);
    }

    @Override
    public void audition_opus_lock(String audition_opus_id) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        if (!StringCheck.isEmptyString(audition_opus_id)) {
            formBodyBuilder.add("audition_opus_id", audition_opus_id);
        }
        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.url + "v2/audition/opus/lock", formBody, Constants.FROM.AUDITION_OPUS_LOCK, httpListener);
    }

    /**
     * Every field is optional. Media keys use the singular names image, audio and video, and
     * duration and cover are sent only if given.
     */
    @Override
    public void audition_commit_appraise(String audition_opus_id, String content, String audio, String image, String video, String duration, String cover) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        if (!StringCheck.isEmptyString(audition_opus_id)) {
            formBodyBuilder.add("audition_opus_id", audition_opus_id);
        }
        if (!StringCheck.isEmptyString(content)) {
            formBodyBuilder.add("content", content);
        }
        if (!StringCheck.isEmptyString(audio)) {
            formBodyBuilder.add("audio", audio);
        }
        if (!StringCheck.isEmptyString(image)) {
            formBodyBuilder.add("image", image);
        }
        if (!StringCheck.isEmptyString(video)) {
            formBodyBuilder.add("video", video);
        }
        if (!StringCheck.isEmptyString(duration)) {
            formBodyBuilder.add("duration", duration);
        }
        if (!StringCheck.isEmptyString(cover)) {
            formBodyBuilder.add("cover", cover);
        }

        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.url + "v2/audition/commit/appraise", formBody, Constants.FROM.AUDITION_COMMIT_APPRAISE, httpListener);
    }


    /**
     * frame_config, frame_ad and frame_group each use a full URL constant from Constants.Url, not
     * a path joined to Constants.Url.url.
     */
    @Override
    public void frame_config() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.FRAME_CONFIG_URL_V2, map, Constants.FROM.FRAME_CONFIG, httpListener);
    }

    @Override
    public void frame_ad() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.FRAME_AD_URL, map, Constants.FROM.FRAME_AD, httpListener);
    }

    @Override
    public void frame_group() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.FRAME_GROUP, map, Constants.FROM.FRAME_GROUP, httpListener);
    }

    /**
     * GET with no parameters. The path starts with a slash and is joined to Constants.Url.url as
     * written.
     */
    @Override
    public void get_hot_tags_4upwork() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "/home/opus/tags", map, Constants.FROM.GET_HOT_TAGS_4UPWORK, httpListener);
    }

    /**
     * Reuses the get_config path with the fixed key "latest_apk" and its own tag, separate from
     * get_config calls made with other keys.
     */
    @Override
    public void get_new_app_version() {
        Map<String, String> map = new HashMap<>();
        map.put("key", "latest_apk");
        okHttpManager.get(context, Constants.Url.url + "get_config", map, Constants.FROM.APK_DOWNLOAD, httpListener);
    }


    /**
     * All six parameters are optional, including page. Only the non-empty ones become query
     * parameters.
     */
    @Override
    public void works_list(String page, String user_id, String sort, String attention, String hot, String keyword) {
        Map<String, String> map = new HashMap<>();
        if (!StringCheck.isEmptyString(page)) {
            map.put("page", page);
        }

        if (!StringCheck.isEmptyString(user_id)) {
            map.put("user_id", user_id);
        }

        if (!StringCheck.isEmptyString(sort)) {
            map.put("sort", sort);
        }

        if (!StringCheck.isEmptyString(attention)) {
            map.put("attention", attention);
        }

        if (!StringCheck.isEmptyString(hot)) {
            map.put("hot", hot);
        }

        if (!StringCheck.isEmptyString(keyword)) {
            map.put("keyword", keyword);
        }

        okHttpManager.get(context, Constants.Url.url + "works/list", map, Constants.FROM.WORKS_LIST, httpListener);
    }

    @Override
    public void works_config() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "works/config", map, Constants.FROM.WORKS_CONFIG, httpListener);
    }

    /**
     * Every field is optional, so the same call can publish works with images, video or text only.
     */
    @Override
    public void works_publish(String images, String video, String des, String tags, String bg_color, String duration) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        if (!StringCheck.isEmptyString(images)) {
            formBodyBuilder.add("images", images);
        }

        if (!StringCheck.isEmptyString(video)) {
            formBodyBuilder.add("video", video);
        }

        if (!StringCheck.isEmptyString(des)) {
            formBodyBuilder.add("des", des);
        }

        if (!StringCheck.isEmptyString(tags)) {
            formBodyBuilder.add("tags", tags);
        }

        if (!StringCheck.isEmptyString(bg_color)) {
            formBodyBuilder.add("bg_color", bg_color);
        }

        if (!StringCheck.isEmptyString(duration)) {
            formBodyBuilder.add("duration", duration);
        }

        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.url + "works/publish", formBody, Constants.FROM.WORKS_PUBLISH, httpListener);
    }

    /**
     * count is passed as a string, as given. No numeric check happens here.
     */
    @Override
    public void works_give_integral(String works_id, String count) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        if (!StringCheck.isEmptyString(works_id)) {
            formBodyBuilder.add("works_id", works_id);
        }

        if (!StringCheck.isEmptyString(count)) {
            formBodyBuilder.add("count", count);
        }

        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.url + "works/give_integral", formBody, Constants.FROM.WORKS_GIVE_INTEGRAL, httpListener);
    }

    /**
     * GET with no parameters to homepage. The reply arrives under Constants.FROM.HOMEPAGE.
     */
    @Override
    public void homepage() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "homepage", map, Constants.FROM.HOMEPAGE, httpListener);
    }

    /**
     * All three parameters are optional. comment_id is added only when the list is requested for a
     * specific comment.
     */
    @Override
    public void works_comment_list(String works_id, String page, String comment_id) {
        Map<String, String> map = new HashMap<>();
        if (!StringCheck.isEmptyString(works_id)) {
            map.put("works_id", works_id);
        }

        if (!StringCheck.isEmptyString(page)) {
            map.put("page", page);
        }

        if (!StringCheck.isEmptyString(comment_id)) {
            map.put("comment_id", comment_id);
        }

        okHttpManager.get(context, Constants.Url.url + "works/comment_list", map, Constants.FROM.WORKS_COMMENT_LIST, httpListener);
    }

    /**
     * The works id is sent under the bare key "id".
     */
    @Override
    public void works_detail(String id) {
        Map<String, String> map = new HashMap<>();
        if (!StringCheck.isEmptyString(id)) {
            map.put("id", id);
        }
        okHttpManager.get(context, Constants.Url.url + "works/detail", map, Constants.FROM.WORKS_DETAIL, httpListener);
    }

    /**
     * Unlike the course and opus comment methods, an empty parent_id is left out rather than sent
     * as "0", and there is no is_top field. images still goes out as "image".
     */
    @Override
    public void works_commit_comment(String works_id, String comment_id, String parent_id, String content, String images, String audio, String video, String cover, String duration) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        if (!StringCheck.isEmptyString(works_id)) {
            formBodyBuilder.add("works_id", works_id);
        }
        if (!StringCheck.isEmptyString(comment_id)) {
            formBodyBuilder.add("comment_id", comment_id);
        }
        if (!StringCheck.isEmptyString(parent_id)) {
            formBodyBuilder.add("parent_id", parent_id);
        }
        if (!StringCheck.isEmptyString(content)) {
            formBodyBuilder.add("content", content);
        }
        if (!StringCheck.isEmptyString(images)) {
            formBodyBuilder.add("image", images);
        }
        if (!StringCheck.isEmptyString(audio)) {
            formBodyBuilder.add("audio", audio);
        }
        if (!StringCheck.isEmptyString(video)) {
            formBodyBuilder.add("video", video);
        }
        if (!StringCheck.isEmptyString(cover)) {
            formBodyBuilder.add("cover", cover);
        }
        if (!StringCheck.isEmptyString(duration)) {
            formBodyBuilder.add("duration", duration);
        }

        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.url + "works/commit_comment", formBody, Constants.FROM.WORKS_COMMIT_COMMENT, httpListener);
    }

    /**
     * works_praise, works_attention and works_comment_praise each post one optional id under their
     * own key.
     */
    @Override
    public void works_praise(String worksId) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        if (!StringCheck.isEmptyString(worksId)) {
            formBodyBuilder.add("works_id", worksId);
        }
        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.url + "works/praise", formBody, Constants.FROM.WORKS_PRAISE, httpListener);
    }

    @Override
    public void works_attention(String user_id) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        if (!StringCheck.isEmptyString(user_id)) {
            // The user_id argument is sent as attention_user_id.
            formBodyBuilder.add("attention_user_id", user_id);
        }
        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.url + "works/attention", formBody, Constants.FROM.WORKS_ATTENTION, httpListener);
    }

    @Override
    public void works_comment_praise(String id) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        if (!StringCheck.isEmptyString(id)) {
            // The id is sent as works_comment_id.
            formBodyBuilder.add("works_comment_id", id);
        }

        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.url + "works/comment/praise", formBody, Constants.FROM.WORKS_COMMENT_PRAISE, httpListener);
    }

    /**
     * Despite its name, this GET goes to the "init" path with no parameters.
     */
    @Override
    public void guozi_number() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "init", map, Constants.FROM.GUOZI_NUMBER, httpListener);
    }

    @Override
    public void works_video_list(String works_id, String page) {
        Map<String, String> map = new HashMap<>();
        if (!StringCheck.isEmptyString(works_id)) {
            map.put("works_id", works_id);
        }
        if (!StringCheck.isEmptyString(page)) {
            map.put("page", page);
        }
        okHttpManager.get(context, Constants.Url.url + "works/video/list", map, Constants.FROM.WORKS_VIDEO_LIST, httpListener);
    }

    /**
     * Records one view of a works entry. works_id is added only when present.
     */
    @Override
    public void works_add_view_record(String works_id) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        if (!StringCheck.isEmptyString(works_id)) {
            formBodyBuilder.add("works_id", works_id);
        }

        FormBody formBody = formBodyBuilder.build();
        okHttpManager.post(context, Constants.Url.url + "works/add_view_record", formBody, Constants.FROM.WORKS_ADD_VIEW_RECORD, httpListener);
    }

    /**
     * Same path as my() but tagged Constants.FROM.NEW_MY, so one endpoint can feed two listener
     * branches.
     */
    @Override
    public void new_my() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "my", map, Constants.FROM.NEW_MY, httpListener);
    }

    @Override
    public void works_info(String user_id) {
        Map<String, String> map = new HashMap<>();
        if (!StringCheck.isEmptyString(user_id)) {
            map.put("user_id", user_id);
        }
        okHttpManager.get(context, Constants.Url.url + "works/info", map, Constants.FROM.WORKS_INFO, httpListener);
    }

    /**
     * GET to update/info with no parameters, the same path that uploadInfo posts to.
     */
    @Override
    public void get_update_info() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "update/info", map, Constants.FROM.GET_UPDATE_INFO, httpListener);
    }

    /**
     * page and type are both optional query parameters.
     */
    @Override
    public void works_attention_list(String page, String type) {
        Map<String, String> map = new HashMap<>();
        if (!StringCheck.isEmptyString(page)) {
            map.put("page", page);
        }
        if (!StringCheck.isEmptyString(type)) {
            map.put("type", type);
        }
        okHttpManager.get(context, Constants.Url.url + "works/attention/list", map, Constants.FROM.WORKS_ATTENTION_LIST, httpListener);
    }

    /**
     * Pages through the user's praised works. page is optional.
     */
    @Override
    public void works_my_praise(String page) {
        Map<String, String> map = new HashMap<>();
        if (!StringCheck.isEmptyString(page)) {
            map.put("page", page);
        }
        okHttpManager.get(context, Constants.Url.url + "works/my/praise", map, Constants.FROM.WORKS_MY_PRAISE, httpListener);
    }

    /**
     * user_id is optional, but sort is always set to "created_at", so this list cannot be
     * requested with any other order.
     */
    @Override
    public void works_my(String user_id) {
        Map<String, String> map = new HashMap<>();
        if (!StringCheck.isEmptyString(user_id)) {
            map.put("user_id", user_id);
        }
        map.put("sort", "created_at");
        okHttpManager.get(context, Constants.Url.url + "works/my", map, Constants.FROM.WORKS_MY, httpListener);
    }

    @Override
    public void vip_page() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "vip/page", map, Constants.FROM.VIP_PAGE, httpListener);
    }

    /**
     * page and type are optional filters for the integral goods list.
     */
    @Override
    public void vip_integral_goods(String page, String type) {
        Map<String, String> map = new HashMap<>();
        if (!StringCheck.isEmptyString(page)) {
            map.put("page", page);
        }

        if (!StringCheck.isEmptyString(type)) {
            map.put("type", type);
        }

        okHttpManager.get(context, Constants.Url.url + "vip/integral_goods", map, Constants.FROM.VIP_INTEGRAL_GOODS, httpListener);
    }

    /**
     * Reads one integral goods entry. integral_goods_id is added only when present.
     */
    @Override
    public void vip_integral_goods_detail(String integral_goods_id) {
        Map<String, String> map = new HashMap<>();
        if (!StringCheck.isEmptyString(integral_goods_id)) {
            map.put("integral_goods_id", integral_goods_id);
        }
        okHttpManager.get(context, Constants.Url.url + "vip/integral_goods_detail", map, Constants.FROM.VIP_INTEGRAL_GOODS_DETAIL, httpListener);
    }

    /**
     * GET with no parameters to vip/price. The reply arrives under Constants.FROM.VIP_PRICE.
     */
    @Override
    public void vip_price() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "vip/price", map, Constants.FROM.VIP_PRICE, httpListener);
    }

    @Override
    public void vip_luck_page() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "vip/luck_page", map, Constants.FROM.VIP_LUCK_PAGE, httpListener);
    }

    @Override
    public void vip_prize_list() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "vip/prize_list", map, Constants.FROM.VIP_PRIZE_LIST, httpListener);
    }

    /**
     * Posts an empty form. The request carries no fields beyond what OkHttpManager adds.
     */
    @Override
    public void vip_start_luck() {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        okHttpManager.post(context, Constants.Url.url + "vip/start_luck", formBodyBuilder.build(), Constants.FROM.VIP_START_LUCK, httpListener);
    }

    /**
     * Each of the four fields is optional. The address keys carry an address_ prefix, unlike the
     * plain name, phone and address keys of change_address.
     */
    @Override
    public void vip_update_address(String prize_record_id, String address_name, String address_phone, String address_detail) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        if (!StringCheck.isEmptyString(prize_record_id)) {
            formBodyBuilder.add("prize_record_id", prize_record_id);
        }

        if (!StringCheck.isEmptyString(address_name)) {
            formBodyBuilder.add("address_name", address_name);
        }

        if (!StringCheck.isEmptyString(address_phone)) {
            formBodyBuilder.add("address_phone", address_phone);
        }

        if (!StringCheck.isEmptyString(address_detail)) {
            formBodyBuilder.add("address_detail", address_detail);
        }

        okHttpManager.post(context, Constants.Url.url + "vip/update_address", formBodyBuilder.build(), Constants.FROM.VIP_UPDATE_ADDRESS, httpListener);
    }

    /**
     * vip_make_order takes a price_id, and vip_wechat_pay takes an order_id. Each is posted only
     * when not empty.
     */
    @Override
    public void vip_make_order(String price_id) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        if (!StringCheck.isEmptyString(price_id)) {
            formBodyBuilder.add("price_id", price_id);
        }
        okHttpManager.post(context, Constants.Url.url + "vip/make_order", formBodyBuilder.build(), Constants.FROM.VIP_MAKE_ORDER, httpListener);
    }

    @Override
    public void vip_wechat_pay(String order_id) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        if (!StringCheck.isEmptyString(order_id)) {
            formBodyBuilder.add("order_id", order_id);
        }

        okHttpManager.post(context, Constants.Url.url + "vip/wechat_pay", formBodyBuilder.build(), Constants.FROM.VIP_WECHAT_PAY, httpListener);
    }

    /**
     * vip_prize_record and vip_integral_record share the same shape: an optional page to different
     * paths.
     */
    @Override
    public void vip_prize_record(String page) {
        Map<String, String> map = new HashMap<>();
        if (!StringCheck.isEmptyString(page)) {
            map.put("page", page);
        }
        okHttpManager.get(context, Constants.Url.url + "vip/prize_record", map, Constants.FROM.VIP_PRIZE_RECORD, httpListener);
    }

    @Override
    public void vip_integral_record(String page) {
        Map<String, String> map = new HashMap<>();
        if (!StringCheck.isEmptyString(page)) {
            map.put("page", page);
        }
        okHttpManager.get(context, Constants.Url.url + "vip/integral_record", map, Constants.FROM.VIP_INTEGRAL_RECORD, httpListener);
    }

    @Override
    public void vip_task() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "vip/task", map, Constants.FROM.VIP_TASK, httpListener);
    }

    /**
     * integral_task_id is optional. With it missing, an empty form is posted to the reward path.
     */
    @Override
    public void vip_receive_task_reward(String integral_task_id) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        if (!StringCheck.isEmptyString(integral_task_id)) {
            formBodyBuilder.add("integral_task_id", integral_task_id);
        }
        okHttpManager.post(context, Constants.Url.url + "vip/receive_task_reward", formBodyBuilder.build(), Constants.FROM.VIP_RECEIVE_TASK_REWARD, httpListener);
    }

    @Override
    public void vip_withdraw_page() {
        Map<String, String> map = new HashMap<>();
        okHttpManager.get(context, Constants.Url.url + "vip/withdraw_page", map, Constants.FROM.VIP_WITHDRAW_PAGE, httpListener);
    }

    /**
     * Pages through withdraw records. page is optional.
     */
    @Override
    public void vip_withdraw_record(String page) {
        Map<String, String> map = new HashMap<>();
        if (!StringCheck.isEmptyString(page)) {
            map.put("page", page);
        }
        okHttpManager.get(context, Constants.Url.url + "vip/withdraw_record", map, Constants.FROM.VIP_WITHDRAW_RECORD, httpListener);
    }

    /**
     * Another empty-form POST, to vip/withdraw. No amount or account data is sent from here.
     */
    @Override
    public void vip_withdraw() {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        okHttpManager.post(context, Constants.Url.url + "vip/withdraw", formBodyBuilder.build(), Constants.FROM.VIP_WITHDRAW, httpListener);
    }

    /**
     * Uses the same four optional fields as vip_update_address, keyed by integral_goods_id instead
     * of prize_record_id.
     */
    @Override
    public void vip_exchange_integral_goods(String integral_goods_id, String address_name, String address_phone, String address_detail) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        if (!StringCheck.isEmptyString(integral_goods_id)) {
            formBodyBuilder.add("integral_goods_id", integral_goods_id);
        }

        if (!StringCheck.isEmptyString(address_name)) {
            formBodyBuilder.add("address_name", address_name);
        }

        if (!StringCheck.isEmptyString(address_phone)) {
            formBodyBuilder.add("address_phone", address_phone);
        }

        if (!StringCheck.isEmptyString(address_detail)) {
            formBodyBuilder.add("address_detail", address_detail);
        }
        okHttpManager.post(context, Constants.Url.url + "vip/exchange_integral_goods", formBodyBuilder.build(), Constants.FROM.VIP_EXCHANGE_INTEGRAL_GOODS, httpListener);
    }

    /**
     * Pages through exchange records. page is optional.
     */
    @Override
    public void vip_exchange_integral_goods_record(String page) {
        Map<String, String> map = new HashMap<>();
        if (!StringCheck.isEmptyString(page)) {
            map.put("page", page);
        }
        okHttpManager.get(context, Constants.Url.url + "vip/exchange_integral_goods_record", map, Constants.FROM.VIP_EXCHANGE_INTEGRAL_GOODS_RECORD, httpListener);
    }

}
