package towin.xzs.v2.http;

/**
 * Every method returns void. Ids, pages and flags are passed as String except in messageSysList
 * and the boolean expand_flag, so callers format numbers themselves, e.g. page 2 as "2".
 */
public interface Interactor {

    //登录相关

    void get_config(String appId,String utdid);
    //短信登录
    void login_by_sms(String phoneNum,String code,String appId);
    //发送短信验证码
    void send_sms_code(String phoneNum,String type);
    //获取微信token
    void login_by_wechat(String code);
    //获取根据手机号获取全部信息
    void bindPhone(String wxToken,String phoneToken,String appId);
    void auth_get_phone(String phoneToken);

    void bind_reg_id(String reg_id);

    void logout();

    void log_off(String code);

    void getUserInfo(String user_id);

    void getVersion();
    //首页

    void frame_group();

    void frame_config();

    void works_config();

    /**
     * Six String parameters in fixed order: a swapped argument still compiles.
     */
    void works_list(String page,String type,String classify,String order,String search_name,String search_type);

    void works_detail(String opus_id);

    void works_info(String user_id);

    void works_praise(String opus_id);

    void works_my(String page);

    void works_my_praise(String page);

    void works_add_view_record(String opus_id);

    void works_attention(String user_id);

    void works_video_list(String type,String order);

    void works_attention_list(String user_id,String type);

    /**
     * Nine positional Strings. opus_submit_comment takes the same nine plus expand_flag.
     */
    void works_commit_comment(String opus_id,
                              String comment_id,
                              String content,
                              String short_video,
                              String images,
                              String reply_id,
                              String reply_type,
                              String comment_name,
                              String curr_user_name);

    void works_comment_list(String opus_id,String page,String user_type);

    void works_comment_praise(String comment_id);

    void works_give_integral(String opus_id, String integral);

    //操作相关

    //邀请码
    void change_event(String invite_code, String type);

    //获取作品详情返回参照表
    void opus_condition();
    //获取该用户大赛报名所需信息(日期，学校，年级等)
    void event_info();
    //排行榜(排行榜集合)
    void ranking(String page, String search_type);
    //获取对应列表的报名详情(笔试面试等)
    void ongoing();
    //获取所有的报名详情(笔试面试等)
    void finished();
    //根据报名标志获取报名页面
    void enrollList(String type);

    void joinList(String type);

    void join_page();

    void touristList(String type);

    void upload(String path);

    void uploadInfo(String path, String type);
    //参加大赛的各种信息页面
    void enroll_page(String part);
    //报名大赛
    void event(String info, String video_note);

    void submitEvent(String event_id, String info);

    void matchInfo(String match_id, String user_id);


    //个人中心相关

    //申请高校登录下拉列表（国，省市县)
    void get_region(String id);

    //申请高校登录下拉列表（学校)
    void get_school(String id);

    void region_list();

    //查看个人消息
    void message_interaction(String page, String id);
    //获取基本的用户信息
    void homepage();

    void help();
    //编辑个人信息
    void update_student_info(String sign,
                             String real_name,
                             String nick_name,
                             String user_sex,
                             String birth,
                             String address_pro,
                             String address_city,
                             String address_coun,
                             String address_detail);
    //修改手机号
    void change_phone(String phone, String code);
    //IM
    void user_sig();

    void getImToken(String user_id, String name, String portrait);

    void refreshImToken();
    //修改密码
    void update_password(String old_pwd, String new_pwd);

    void my();

    void getCustomerService(String param);

    void home();

    void home_info(String user_id);

    void get_question(String page);

    void getMyStudent();

    void changeStudent(String student_id);

    void student_info(String student_id);


    void answerPage(String param);

    void opus_home(String page);

    void opus_hot(String page, String type, String classify, String order, String search_name);

    void opus_detail(String opus_id);

    void opus_praise(String opus_id);

    /**
     * Same nine Strings as works_commit_comment, in the same order, then expand_flag.
     */
    void opus_submit_comment(String opus_id, String comment_id, String content, String short_video, String images, String reply_id, String reply_type, String comment_name, String curr_user_name, boolean expand_flag);

    void opus_comment_praise(String comment_id);

    void opus_comment_list(String opus_id,String page);

    void opus_recommend(String opus_id);

    void opus_comment_top(String opus_id);

    void opus_comment_del(String comment_id);

    /**
     * Six positional Strings, easy to misorder since all are the same type.
     */
    void operation_log(String user_id,String ip_address,String device_id,String operation_name,String operation_type,String operation_id);

    void frame_ad();

    void app_commit_province_opus(String opus_id,
                                  String opus_name,
                                  String opus_intro,
                                  String cover_url,
                                  String area_code);

    void home_page(String page, String type);
    void interview_index();
    void getCard(String stuent_id,String condition);

    //学员列表
    void student_list();

    void rankingV2(String search_type);

    //修改地址
    void change_address(String address_user,String mobile_phone,String province_str,String detail_address);

    void get_update_info();



    void guozi_number();
    //登录密码
    void set_password(String user_pwd);

    void get_new_app_version();

    void leaderboard_popular_available();

    void course_detail(String course_id);

    void course_comment_list(String course_id, String page, String user_type,String type);

    void course_praise(String course_id, String comment_id);

    void course_top(String course_id);

    void course_collection(String course_id);

    /**
     * Eleven positional parameters ending in expand_flag. The ids and info Strings are not
     * distinguished by type.
     */
    void course_submit_comment(String course_id, String comment_id, String content, String images, String reply_id, String comment_user_id, String comment_user_info, String curr_user_info, String grid_id, String expand_type,boolean expand_flag);

    void course_del(String course_id);

    void course_increment_share(String course_id);

//    订单确认页, 确认订单页 参数course_id, 付款页 参数order_id, 支付页 参数order_id pay_type(省略掉)
    void courseMakeOrder(String course_id);

    void coursePay(String course_id);

    void courseMy(String page, String type);

    void teacher_course_list(String teacher_id, String page);

    void teacher_dynamic(String teacher_id, String page);

    void notice();

    void my_order();

    void order_detail(String page);


    void order_refund(String order_id);



    void get_qiyu_config(String type);


    void v2_get_resources();

    void en_get_resources(String subject_id, String resources_id);

    void en_get_subject(String subject_id);

    /**
     * com1, com2 and com3 are positional and all String.
     */
    void en_commit_score(String subject_id, String resources_id, String com1, String com2, String com3);

    void en_ranking(String subject_id);

    void course_content(String course_id);

    void course_student(String course_id);

    void course_teacher(String course_id);

    void leaderboard_diligent(String search_type);

    void leaderboard_popular(String search_type,String order,String ctime);

    void leaderboard_school(String search_type);

    void leaderboard_share();

    void my_address_create(String address_user, String mobile_phone, String province_str, String city_str, String area_str, String detail_address);

    /**
     * Same six fields as my_address_create, preceded by address_id.
     */
    void my_address_update(String address_id, String address_user, String mobile_phone, String province_str, String city_str, String area_str, String detail_address);

    void my_address_list();

    void commit(String question_id, String opus_id, String short_video, String curr_user_name);

    /**
     * Takes one opaque String instead of commit's four fields.
     */
    void commitV2(String param);

    void audition_list();

    void audition_opus_list(String audition_id,String status, String judge_id);

    void audition_opus_lock(String opus_id);

    void audition_appraise_detail(String stuent_id);

    /**
     * Seven positional Strings. The last two keep their names t and q.
     */
    void audition_commit_appraise(String stuent_info_id, String audition_appraise_id, String data_sign, String is_judge, String judge_id,String t,String q);

    void get_hot_tags_4upwork();


    void works_publish(String opus_id, String opus_name, String opus_intro, String imgurls, String short_videos, String tags);


    void home_opus_list(String category, String classify, String title,String page);

    void home_opus_top(String opus_id);

    void home_opus_des(String opus_id, String dess);

    void home_opus(String opus, String limit);

    void home_student(String userid);

    void home_ad();

    void home_commit(String video_url, String fristPicture, String opus_name, String opus_intro);

    void home_edit(String opus_id, String opus_name, String opus_intro);

    void home_opus_del(String opus_id);

    void home_subject(String classify);

    /**
     * Takes a single address plus address_detail, unlike the four-part split in
     * app_student_update.
     */
    void app_student_create(String en_name, String ch_name, String user_sex, String birth, String address, String school, String grade, String address_detail);
    void app_student_list(String page, String type);

    void getCert(String student_id);

    void app_audition_school(String audition_id, String audition_user);

    void app_audition_status(String audition_id, String audition_user);

    void app_audition_region(String audition_id, String audition_user,String audition_type);

    void app_audition_commit(String audition_id, String student_id, String protocol_path, String photo_path, String take_photo);

    void app_audition_show(String audition_id, String audition_user);


    void pass(String audition_id,String pass,String type);

    void getCardStstusV2(String card_code,String user_id);

    void app_student_update(String student_id,
                                    String en_name,
                                    String ch_name,
                                    String user_sex,
                                    String birth,
                                    String address_pro,
                                    String address_city,
                                    String address_coun,
                                    String address_detail);

    void app_config(String user_id);

    void app_item(String province_code);

    void home_match();

    void home_match_content(String match_id);

    void messageMatch(String match_id, String self_user_id);

    void liveStatus();

    void liveStatusV2(String live_id);

    void live_btm_card();

    void live_count(String live_id);

    void pull_state(String live_id);

    void messageList();

    /**
     * The only method here whose parameter is an int.
     */
    void messageSysList(int type);

    void en_card_status(String status, String card_code);


    /**
     * 会员功能
     */

    void vip_make_order(String card_id);

    void getPayInfo(String order_id,
                    String pay_type,
                    String open_id);

    /**
     * getPayInfo's three parameters in the same order, then card_id and type.
     */
    void getPayInfoV2(String order_id,
                      String pay_type,
                      String open_id,
                      String card_id,
                      String type);

    void vip_integral_goods(String integral, String page);

    void vip_integral_goods_detail(String goods_id);

    /**
     * The goods id, the exchange uid, the integral and the ip must be passed in this order.
     */
    void vip_exchange_integral_goods(String goods_id,String exchange_duiba_uid,String integral,String ip);

    void vip_integral_record(String page);

    void vip_exchange_integral_goods_record(String page);

    void vip_wechat_pay(String card_id);

    void vip_price();

    void vip_task();

    void vip_receive_task_reward(String id);

    void vip_withdraw();

    void vip_withdraw_page();

    void vip_withdraw_record(String page);

    void vip_luck_page();

    void vip_start_luck();

    void vip_prize_list();

    void new_my();

    void vip_prize_record(String page);

    void vip_update_address(String name,
                            String mobile_phone,
                            String detail_address,
                            String resource_id);

    void vip_page();



}
