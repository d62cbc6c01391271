/*
 * Declares the server requests a presenter offers to screens, covering VIP prizes and orders,
 * login and account, contest auditions and students, leaderboards, works and comments, courses,
 * messages and live status. Every method returns void, so a caller never gets a result from the
 * call itself. Parameters are Strings throughout, ids and page numbers included, with four
 * exceptions: messageSysList takes an int page, while one works_list overload, opus_submit_comment
 * and course_submit_comment take booleans.
 */
package towin.xzs.v2.http;

/**
 * Most parameters share the String type, so arguments passed in the wrong position still compile.
 * Each call therefore has to be matched to the parameter names, which is why the notes below point
 * out where similar methods order their arguments differently.
 */
public interface Presenter {

    void finished();

    void onDestroy();


    void homepage();     //首页

    void vip_prize_list();    //vip中奖名单

    void vip_luck_page();   //vip抽奖页信息

    void vip_start_luck(); //vip 抽奖

    void vip_task();


    void vip_receive_task_reward(String integral_task_id);

    void vip_page();

    void vip_price();


    /**
     * vip_make_order takes a price_id, while vip_wechat_pay takes an order_id, so the two are not
     * fed the same value.
     */
    void vip_make_order(String price_id);

    void vip_wechat_pay(String order_id);


    /**
     * Paging methods such as this one take the page as a String, so an int counter has to be
     * converted before the call.
     */
    void vip_prize_record(String page);

    /**
     * The address fields come as name, phone and detail, the same order
     * vip_exchange_integral_goods uses after its goods id.
     */
    void vip_update_address(String prize_record_id, String address_name, String address_phone, String address_detail);

    void vip_withdraw_page();

    void vip_withdraw();

    void vip_withdraw_record(String page);

    void guozi_number();

    void vip_integral_record(String page);

    void vip_exchange_integral_goods_record(String page);


    void vip_integral_goods(String page, String type);

    void vip_integral_goods_detail(String integral_goods_id);

    void vip_exchange_integral_goods(String integral_goods_id, String address_name, String address_phone, String address_detail);

    void my_order();

    /**
     * order_refund and order_detail both take an enroll_id rather than an order id.
     */
    void order_refund(String enroll_id);

    void order_detail(String enroll_id);




    void login_by_sms(String phone, String code, String access_token); //短信验证码登录

    void login_by_wechat(String code); //微信登录

    void bind_reg_id(String registration_id); //绑定第三方regid

    void send_sms_code(String phone, String template);//发送短信验证码

    void auth_get_phone(String accessToken); //微信io绑定手机号

    void change_phone(String new_phone, String code); //用户修改绑定手机号

    void update_password(String original_password, String password);//修改密码

    void set_password(String password);  //设置密码

    /**
     * Takes a file path as a String, unlike OkHttpManager.upload, which takes a File.
     */
    void upload(String filePath);   //上传图片

    void region_list();  //城市列表

    void get_region(String pid);  //区域列表

    void audition_list(); //我的海选

    /**
     * The media arguments run audio, image, video, duration, cover, an order unlike those of
     * works_commit_comment, opus_submit_comment and course_submit_comment, so each value must be
     * placed by name.
     */
    void audition_commit_appraise(String audition_opus_id, String content, String audio, String image, String video, String duration, String cover); //提交选题评价信息

    void audition_appraise_detail(String audition_opus_id);   //海选选题

    /**
     * app_audition_status and app_audition_show take student_id before app_id, while
     * app_audition_commit and app_commit_province_opus take app_id first.
     */
    void app_audition_status(String student_id, String app_id); //海选选题状态

    /**
     * This has the same five-argument shape as app_commit_province_opus: app_id, student_id, type,
     * images, remarks.
     */
    void app_audition_commit(String app_id, String student_id, String type, String images, String remarks);

    /**
     * app_audition_region takes app_id, level and pid, while app_audition_school takes app_id and
     * an area_id instead.
     */
    void app_audition_region(String app_id, String level, String pid);

    void app_audition_school(String app_id, String area_id);

    void app_audition_show(String student_id, String app_id);

    void app_commit_province_opus(String app_id, String student_id, String type, String images, String remarks);

    void app_config(String app_id);

    void app_item(String app_id);

    void app_student_create(String name, String province_id, String city_id, String area_id, String school_id, String grade, String clazz, String teacher);

    void app_student_list(String app_id, String match_id);

    /**
     * Takes the same fields as app_student_create in the same order, with student_id added in
     * front.
     */
    void app_student_update(String student_id, String name, String province_id, String city_id, String area_id, String school_id, String grade, String clazz, String teacher);

    void audition_opus_lock(String audition_opus_id); //选题锁定

    void audition_opus_list(String keyword, String grade, String page); //海选作品指定选题下的海选作品

    void pass(String subject_id, String second, String answer_res); //海选作品的指定海选状态通过/未通过

    void change_address(String enroll_id, String name, String phone, String address); //修改选题的收货地址信息

    void uploadInfo(String key, String value); //上传信息


    void log_off(String code); //注销账号

    void operation_log(String type, String device, String system_version, String carrier, String network_type, String operation); //操作日志



    void frame_group(); //框架推广分组index

    void frame_config(); //框架推广配置index

    void frame_ad(); //框架首页广告获取


    void leaderboard_share(); //排行榜分享时的信息

    void leaderboard_school(String limit); //学校排行

    /**
     * Takes date, range and limit, while the school and diligent leaderboards take only a limit
     * and the share and availability queries take nothing.
     */
    void leaderboard_popular(String date, String range, String limit); //人气排行

    void leaderboard_diligent(String limit); //勤奋排行

    void leaderboard_popular_available(); //人气排行有效期


    void courseMakeOrder(String course_id); //课程下单

    void get_hot_tags_4upwork(); //课程热门标签

    void enrollList(String opusId);

    void enroll_page(String opusId);

    void joinList(String eventId);

    void join_page();

    /**
     * This is the only method here with a from parameter.
     */
    void get_config(String key, String from); //获取配置化信息

    void get_qiyu_config(String matchId); //查询七鱼配置

    void home(); //推举index


    void student_list();

    /**
     * Unlike app_student_update, this has avatar, sex and phone, and no province, city or teacher,
     * and the order differs after student_id.
     */
    void update_student_info(String student_id, String avatar, String name, String sex, String area_id, String school_id, String grade, String clazz, String phone);

    void home_student(String home_subject_id); //学生作品

    void student_info(String student_id); //学生信息

    void interview_index(); //面试

    void home_match(); //推举赛事

    void en_card_status(String student_id, String stage_id);

    void en_get_resources(String test_paper_id, String video_match_id);

    void en_get_subject(String test_paper_id);

    /**
     * right_ids and wrong_ids are each passed as one String, not as a list.
     */
    void en_commit_score(String opus_id, String score, String second, String right_ids, String wrong_ids);

    void en_ranking(String opus_id);

    void event(String student_id, String stageId); //添加活动记录

    void event_info(); //获取活动数据

    void submitEvent(String id, String opusId);

    /**
     * submitEvent takes id then opusId, while change_event takes opusId then id, so a swapped call
     * still compiles.
     */
    void change_event(String opusId, String id);


    void get_new_app_version();

    void get_update_info();

    void getVersion();


    //------------------------------------ 热门 -------------------------------------//

    void answerPage(String opusId); //获取答题页面信息

    void get_question(String test_paper_id);

    //首页热门
    void opus_hot(String page, String grade, String sort, String tags, String keyword); //热门作品

    void opus_home(String home_id);

    void opus_recommend(String page); //作品推荐

    void opus_detail(String opusId);  //作品详情

    void works_detail(String id); //作品详情

    void opus_praise(String opus_id); //做品点赞, 取消点赞

    void works_praise(String worksId); //作品点赞, 取消点赞

    void works_info(String user_id); //作品详情修改

    void works_add_view_record(String works_id);

    /**
     * works_attention_list takes page before type, and works_attention takes a user id rather than
     * a works id.
     */
    void works_attention_list(String page, String type);

    void works_attention(String user_id);

    void works_publish(String images, String video, String des, String tags, String bg_color, String duration); //发布作品

    void works_my_praise(String page); //查询我的点赞列表

    void works_config();

    //    作品模块
    void works_list(String page, boolean attention, boolean hot); //发现作品包括推荐和更多

    void works_my(String user_id); //我的作品列表页 返回有所有的作品

    /**
     * The count is passed as a String, like nearly every other number in this interface.
     */
    void works_give_integral(String works_id, String count); //赠送果子

    /**
     * works_comment_list puts page second and comment_id third, while opus_comment_list takes only
     * the opus id and page.
     */
    void works_comment_list(String works_id, String page, String comment_id); //作品评论列表

    /**
     * The media order here is images, audio, video, cover, duration. opus_submit_comment and
     * course_submit_comment use audio, duration, video, cover instead.
     */
    void works_commit_comment(String works_id, String comment_id, String parent_id, String content, String images, String audio, String video, String cover, String duration); //提交评论

    /**
     * The opus id comes first and student_id second, whereas course_submit_comment starts with
     * student_id.
     */
    void opus_submit_comment(String opus_id, String student_id, String parent_id, String content, String images, String audio, String duration, String video, String cover, boolean isChecked); //提交选题评论

    void works_comment_praise(String id); //评论点赞 取消点的赞

    void opus_comment_list(String opusId, String page); //选题评论列表

    void opus_comment_praise(String comment_id); //选题评论点赞

    /**
     * works_list has three overloads: (page, boolean, boolean), (page, keyword) and (page,
     * user_id, sort). Java picks one by argument count and type, so any call with two Strings
     * reaches this keyword version.
     */
    void works_list(String page, String keyword); //从轮播图进入，发现作品更多的作品

    void works_list(String page, String user_id, String sort);

    void opus_condition(); //请求作品条件的列表


    void course_detail(String course_id); //课程详情


    void home_page(String pageId, String page); //首页更多


    void home_ad(); //首页广告

    void home_subject(String student_id); //首页选题

    /**
     * home_opus takes home_id before page, but home_opus_list takes page first, then homeId, sort
     * and sort_type.
     */
    void home_opus(String home_id, String page); //首页作品

    void home_opus_list(String page, String homeId, String sort, String sort_type); //作品列表

    void home_opus_top(String home_opus_id);

    void opus_comment_top(String comment_id);

    void opus_comment_del(String comment_id); //删除作品评论

    void home_opus_des(String home_opus_id, String des); //更新描述

    void home_opus_del(String home_opus_id); //删除首页作品

    /**
     * home_edit and uploadInfo both take a generic key and value pair, so the field changed is
     * chosen by the key string rather than by the method.
     */
    void home_edit(String home_id, String key, String value); //首页编辑

    void home_commit(String home_id, String images, String des, String tags); //发帖

    void help(); //客服帮助

    void user_sig(); //用户tim的权限信息

    void getImToken(String userId, String name, String avatar);

    void refreshImToken();

    void live_btm_card();


    void getCert(String student_id); //获取荣誉证书

    void commit(String opusId, String images, String second, String remarks); //录入信息提交

    void getCard(String student_id, String stageId);

    void coursePay(String orderId); //课程支付

    void getPayInfo(String address, String name, String phone);

    /**
     * Adds opusId in front of, and price_ids after, the same address, name, phone order that
     * getPayInfo uses.
     */
    void getPayInfoV2(String opusId, String address, String name, String phone, String price_ids);

    void course_student(String course_id); //课程同学们

    void courseMy(String page, String collection);

    void teacher_course_list(String teacher_id, String page);

    void teacher_dynamic(String teacher_id, String page);

    void my(); //我的

    void new_my();


    void my_address_list(); //我的地址信息

    void my_address_create(String name, String phone, String province, String city, String area, String address); //创建我的地址信息

    void my_address_update(String address_id, String name, String phone, String province, String city, String area, String address); //更新我的地址信息

    void messageList();

    void messageSysList(int page);

    /**
     * message_interaction takes type before page, and messageMatch takes stage_id before page.
     */
    void message_interaction(String type, String page);

    void messageMatch(String stage_id, String page);

    /**
     * Takes matchId before studentId, the reverse of the student-first order of
     * app_audition_status.
     */
    void matchInfo(String matchId, String studentId);


    void touristList(String stage_id);  //获取游客的列表

    /**
     * Takes student id then stage id, the same order as getCard and event.
     */
    void getCardStstusV2(String student_id, String stage_id);

    void get_school(String area_id);

    void live_count(String type); //直播

    void getCustomerService(String match_id);  //预约，请求客服

    void ranking(String event_id, String page);

    void rankingV2(String opusId);

    void course_top(String comment_id); //置顶


    void commitV2(String opusId); //信息


    void notice(); //我的消息

    void ongoing(); //进行中的赛事活动


    void liveStatus(); //直播状态

    void liveStatusV2(String matchId);

    void pull_state(String event_id);

    void course_content(String item_id);

    void getMyStudent(); //获取我的学生

    void changeStudent(String user_student_id);


    void works_video_list(String works_id, String page); //作品更多视频接口


    /**
     * 课程点赞
     * @param course_id 课程编号
     * @param comment_id 评论编号，为空时点赞课程
     */
    void course_praise(String course_id, String comment_id); //点赞
    /**
     * 课程收藏
     * @param course_id 课程编号
     */
    void course_collection(String course_id); //收藏
    /**
     * 课程教师信息
     * @param teacher_id 教师编号
     */
    void course_teacher(String teacher_id);

    /**
     * 增加课程的分享量
     * @param course_id 课程编号
     */
    void course_increment_share(String course_id);

    /**
     * 用户退出
     */
    void logout();//用户退出

    /**
     * 获取用户信息
     */
    void getUserInfo(String userId);//用户信息
    void home_info(String home_id);
    void home_match_content(String matchId);

    /**
     * 课程评论列表
     * @param page  请求页码
     * @param course_id 课程id
     * @param course_item_id 课时id
     * @param student_id 学生id
     */
    void course_comment_list(String page,String course_id,String course_item_id,String student_id);

    //删除课程
    void course_del(String comment_id);

    // 提交课程评论
    void course_submit_comment(String student_id,String parent_id,String course_id,String course_item_id,String content,String images,
                               String audio,String duration,String video,String cover,boolean isChecked);

    void v2_get_resources();
    /**
     * Uses the same phone, code, access_token order as login_by_sms, so a call meant for one also
     * compiles against the other.
     */
    void bindPhone(String phone,String code,String access_token);

}
