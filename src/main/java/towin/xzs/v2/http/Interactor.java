/*
 * Declares the request methods the app can issue, one per server action, grouped by comments into
 * login, home, operation, personal centre and membership sections. Nothing is returned, so results
 * must reach callers through some other channel. Most parameters are plain Strings, so the
 * compiler cannot catch two swapped arguments. The comments below point out where similar calls
 * take their arguments in different orders.
 */
package towin.xzs.v2.http;

/**
 * Every method returns void. Ids, pages and flags are passed as String except in messageSysList
 * and the boolean isChecked, so callers format numbers themselves, e.g. page 2 as "2".
 */
public interface Interactor {

    //登录相关

    void get_config(String key,String from);
    //短信登录
    void login_by_sms(String phone,String code,String access_token);
    //发送短信验证码
    void send_sms_code(String phone,String template);
    //获取微信token
    void login_by_wechat(String code);
    //获取根据手机号获取全部信息
    void bindPhone(String phone,String code,String access_token);
    void auth_get_phone(String accessToken);

    void bind_reg_id(String registration_id);

    void logout();

    void log_off(String code);

    void getUserInfo(String userId);

    void getVersion();
    //首页

    void frame_group();

    void frame_config();

    void works_config();

    /**
     * Takes six Strings with page first, then user_id, sort, attention, hot and keyword.
     */
    void works_list(String page,String user_id,String sort,String attention,String hot,String keyword);

    void works_detail(String id);

    void works_info(String user_id);

    void works_praise(String worksId);

    void works_my(String user_id);

    void works_my_praise(String page);

    void works_add_view_record(String works_id);

    void works_attention(String user_id);

    /**
     * works_id comes before page here, while works_list and works_attention_list put page first.
     */
    void works_video_list(String works_id,String page);

    void works_attention_list(String page,String type);

    /**
     * Nine positional Strings.
     */
    void works_commit_comment(String works_id,
                              String comment_id,
                              String parent_id,
                              String content,
                              String images,
                              String audio,
                              String video,
                              String cover,
                              String duration);

    /**
     * The order is works_id, page, comment_id; the id that picks the works comes ahead of the
     * page.
     */
    void works_comment_list(String works_id,String page,String comment_id);

    void works_comment_praise(String id);

    /**
     * count is passed as a String like every other number in this method.
     */
    void works_give_integral(String works_id, String count);

    //操作相关

    //邀请码
    void change_event(String opusId, String id);

    //获取作品详情返回参照表
    void opus_condition();
    //获取该用户大赛报名所需信息(日期，学校，年级等)
    void event_info();
    //排行榜(排行榜集合)
    void ranking(String event_id, String page);
    //获取对应列表的报名详情(笔试面试等)
    void ongoing();
    //获取所有的报名详情(笔试面试等)
    void finished();
    //根据报名标志获取报名页面
    void enrollList(String opusId);

    void joinList(String eventId);

    void join_page();

    void touristList(String stage_id);

    /**
     * Takes one path String, while uploadInfo takes a key and a value.
     */
    void upload(String filePath);

    void uploadInfo(String key, String value);
    //参加大赛的各种信息页面
    void enroll_page(String opusId);
    //报名大赛
    void event(String student_id, String stageId);

    void submitEvent(String id, String opusId);

    /**
     * matchId comes before studentId.
     */
    void matchInfo(String matchId, String studentId);


    //个人中心相关

    //申请高校登录下拉列表（国，省市县)
    void get_region(String pid);

    //申请高校登录下拉列表（学校)
    void get_school(String area_id);

    void region_list();

    //查看个人消息
    void message_interaction(String type, String page);
    //获取基本的用户信息
    void homepage();

    void help();
    //编辑个人信息
    void update_student_info(String student_id,
                             String avatar,
                             String name,
                             String sex,
                             String area_id,
                             String school_id,
                             String grade,
                             String clazz,
                             String phone);
    //修改手机号
    void change_phone(String new_phone, String code);
    //IM
    void user_sig();

    /**
     * The order is userId, name, avatar; refreshImToken takes no arguments.
     */
    void getImToken(String userId, String name, String avatar);

    void refreshImToken();
    //修改密码
    void update_password(String original_password, String password);

    void my();

    void getCustomerService(String match_id);

    void home();

    void home_info(String home_id);

    void get_question(String test_paper_id);

    void getMyStudent();

    void changeStudent(String user_student_id);

    void student_info(String student_id);


    void answerPage(String opusId);

    void opus_home(String home_id);

    /**
     * page comes first and keyword last, as in works_list, with grade, sort and tags in between.
     */
    void opus_hot(String page, String grade, String sort, String tags, String keyword);

    void opus_detail(String opusId);

    void opus_praise(String opus_id);

    /**
     * Nine positional Strings, then isChecked.
     */
    void opus_submit_comment(String opus_id, String student_id, String parent_id, String content, String images, String audio, String duration, String video, String cover, boolean isChecked);

    void opus_comment_praise(String comment_id);

    /**
     * opusId comes before page, as in works_comment_list.
     */
    void opus_comment_list(String opusId,String page);

    void opus_recommend(String page);

    void opus_comment_top(String comment_id);

    void opus_comment_del(String comment_id);

    /**
     * Six Strings: type, device, system_version, carrier, network_type, operation. Device and
     * network details are passed as text.
     */
    void operation_log(String type,String device,String system_version,String carrier,String network_type,String operation);

    void frame_ad();

    /**
     * Takes the same five names in the same order as app_audition_commit: app_id, student_id,
     * type, images, remarks.
     */
    void app_commit_province_opus(String app_id,
                                  String student_id,
                                  String type,
                                  String images,
                                  String remarks);

    /**
     * pageId and page are separate values; page is the second argument.
     */
    void home_page(String pageId, String page);
    void interview_index();
    /**
     * student_id comes before stageId, the same pair and order taken by getCardStstusV2 and
     * en_card_status.
     */
    void getCard(String student_id,String stageId);

    //学员列表
    void student_list();

    /**
     * Takes only opusId, whereas ranking takes event_id and page.
     */
    void rankingV2(String opusId);

    //修改地址
    void change_address(String enroll_id,String name,String phone,String address);

    void get_update_info();



    void guozi_number();
    //登录密码
    void set_password(String password);

    void get_new_app_version();

    void leaderboard_popular_available();

    void course_detail(String course_id);

    /**
     * page comes first here, before course_id, course_item_id and student_id. This is the reverse
     * of opus_comment_list, where the id leads.
     */
    void course_comment_list(String page, String course_id, String course_item_id,String student_id);

    /**
     * course_id comes before comment_id.
     */
    void course_praise(String course_id, String comment_id);

    void course_top(String comment_id);

    void course_collection(String course_id);

    /**
     * Eleven positional parameters ending in isChecked. The ids and text Strings are not
     * distinguished by type.
     */
    void course_submit_comment(String student_id, String parent_id, String course_id, String course_item_id, String content, String images, String audio, String duration, String video, String cover,boolean isChecked);

    void course_del(String comment_id);

    void course_increment_share(String course_id);

//    订单确认页, 确认订单页 参数course_id, 付款页 参数order_id, 支付页 参数order_id pay_type(省略掉)
    void courseMakeOrder(String course_id);

    void coursePay(String orderId);

    /**
     * page comes first, then collection.
     */
    void courseMy(String page, String collection);

    /**
     * teacher_id comes before page, as in teacher_dynamic.
     */
    void teacher_course_list(String teacher_id, String page);

    void teacher_dynamic(String teacher_id, String page);

    void notice();

    void my_order();

    void order_detail(String enroll_id);


    void order_refund(String enroll_id);



    void get_qiyu_config(String matchId);


    void v2_get_resources();

    /**
     * test_paper_id comes first, then video_match_id; en_get_subject takes only test_paper_id.
     */
    void en_get_resources(String test_paper_id, String video_match_id);

    void en_get_subject(String test_paper_id);

    /**
     * All five are positional and all String.
     */
    void en_commit_score(String opus_id, String score, String second, String right_ids, String wrong_ids);

    void en_ranking(String opus_id);

    void course_content(String item_id);

    void course_student(String course_id);

    void course_teacher(String teacher_id);

    /**
     * limit is a String; leaderboard_popular takes date and range ahead of the same limit.
     */
    void leaderboard_diligent(String limit);

    void leaderboard_popular(String date,String range,String limit);

    void leaderboard_school(String limit);

    void leaderboard_share();

    void my_address_create(String name, String phone, String province, String city, String area, String address);

    /**
     * address_id comes first, followed by my_address_create's six fields in the same order.
     */
    void my_address_update(String address_id, String name, String phone, String province, String city, String area, String address);

    void my_address_list();

    /**
     * The order is opusId, images, second, remarks.
     */
    void commit(String opusId, String images, String second, String remarks);

    /**
     * Takes only the opus id instead of commit's four fields.
     */
    void commitV2(String opusId);

    void audition_list();

    /**
     * page comes last here, after keyword and grade.
     */
    void audition_opus_list(String keyword,String grade, String page);

    void audition_opus_lock(String audition_opus_id);

    void audition_appraise_detail(String audition_opus_id);

    /**
     * Seven positional Strings.
     */
    void audition_commit_appraise(String audition_opus_id, String content, String audio, String image, String video,String duration,String cover);

    void get_hot_tags_4upwork();


    /**
     * Six Strings: images, video, des, tags, bg_color, duration.
     */
    void works_publish(String images, String video, String des, String tags, String bg_color, String duration);


    /**
     * page comes first, then homeId, sort, sort_type; home_opus instead takes home_id before page.
     */
    void home_opus_list(String page, String homeId, String sort,String sort_type);

    void home_opus_top(String home_opus_id);

    void home_opus_des(String home_opus_id, String des);

    void home_opus(String home_id, String page);

    void home_student(String home_subject_id);

    void home_ad();

    /**
     * The order is home_id, images, des, tags.
     */
    void home_commit(String home_id, String images, String des, String tags);

    /**
     * home_id comes first, then the key and value pair, as in uploadInfo.
     */
    void home_edit(String home_id, String key, String value);

    void home_opus_del(String home_opus_id);

    void home_subject(String student_id);

    /**
     * Takes the same fields as app_student_update, without student_id.
     */
    void app_student_create(String name, String province_id, String city_id, String area_id, String school_id, String grade, String clazz, String teacher);
    void app_student_list(String app_id, String match_id);

    void getCert(String student_id);

    void app_audition_school(String app_id, String area_id);

    /**
     * student_id comes before app_id, as in app_audition_show, while app_student_list and
     * app_audition_school put app_id first.
     */
    void app_audition_status(String student_id, String app_id);

    /**
     * The order is app_id, level, pid.
     */
    void app_audition_region(String app_id, String level,String pid);

    void app_audition_commit(String app_id, String student_id, String type, String images, String remarks);

    void app_audition_show(String student_id, String app_id);


    /**
     * The order is subject_id, second, answer_res.
     */
    void pass(String subject_id,String second,String answer_res);

    void getCardStstusV2(String student_id,String stage_id);

    /**
     * The eight fields after student_id must stay in this order: name, province_id, city_id,
     * area_id, school_id, grade, clazz, teacher.
     */
    void app_student_update(String student_id,
                                    String name,
                                    String province_id,
                                    String city_id,
                                    String area_id,
                                    String school_id,
                                    String grade,
                                    String clazz,
                                    String teacher);

    void app_config(String app_id);

    void app_item(String app_id);

    void home_match();

    void home_match_content(String matchId);

    /**
     * stage_id comes before page.
     */
    void messageMatch(String stage_id, String page);

    void liveStatus();

    /**
     * Takes matchId, whereas liveStatus takes nothing.
     */
    void liveStatusV2(String matchId);

    void live_btm_card();

    void live_count(String type);

    void pull_state(String event_id);

    void messageList();

    /**
     * The page here is an int, while messageList takes no arguments at all.
     */
    void messageSysList(int page);

    void en_card_status(String student_id, String stage_id);


    /**
     * 会员功能
     */

    void vip_make_order(String price_id);

    /**
     * The address comes first, before name and phone. This differs from
     * vip_exchange_integral_goods and vip_update_address, which put name and phone before the
     * address detail.
     */
    void getPayInfo(String address,
                    String name,
                    String phone);

    /**
     * opusId, then getPayInfo's three parameters in the same order, then price_ids.
     */
    void getPayInfoV2(String opusId,
                      String address,
                      String name,
                      String phone,
                      String price_ids);

    void vip_integral_goods(String page, String type);

    void vip_integral_goods_detail(String integral_goods_id);

    /**
     * The goods id, the address name, the address phone and the address detail must be passed in
     * this order.
     */
    void vip_exchange_integral_goods(String integral_goods_id,String address_name,String address_phone,String address_detail);

    void vip_integral_record(String page);

    void vip_exchange_integral_goods_record(String page);

    void vip_wechat_pay(String order_id);

    void vip_price();

    void vip_task();

    void vip_receive_task_reward(String integral_task_id);

    void vip_withdraw();

    void vip_withdraw_page();

    void vip_withdraw_record(String page);

    void vip_luck_page();

    void vip_start_luck();

    void vip_prize_list();

    void new_my();

    void vip_prize_record(String page);

    /**
     * prize_record_id comes first, then the name, phone, detail trio in the same order as
     * vip_exchange_integral_goods.
     */
    void vip_update_address(String prize_record_id,
                            String address_name,
                            String address_phone,
                            String address_detail);

    void vip_page();



}
