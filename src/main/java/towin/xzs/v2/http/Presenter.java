package towin.xzs.v2.http;

public interface Presenter {

    void finished();

    void onDestroy();


    void homepage();     //首页

    void vip_prize_list();    //vip中奖名单

    void vip_luck_page();   //vip抽奖页信息

    void vip_start_luck(); //vip 抽奖

    void vip_task();


    void vip_receive_task_reward(String options);

    void vip_page();

    void vip_price();


    void vip_make_order(String options);

    void vip_wechat_pay(String options);


    void vip_prize_record(String options);

    void vip_update_address(String options, String options2, String options3, String options4);

    void vip_withdraw_page();

    void vip_withdraw();

    void vip_withdraw_record(String options);

    void guozi_number();

    void vip_integral_record(String options);

    void vip_exchange_integral_goods_record(String options);


    void vip_integral_goods(String options, String options2);

    void vip_integral_goods_detail(String options);

    void vip_exchange_integral_goods(String options, String options2, String options3, String options4);

    void my_order();

    void order_refund(String options);

    void order_detail(String options);




    void login_by_sms(String options, String options2, String options3); //短信验证码登录

    void login_by_wechat(String options); //微信登录

    void bind_reg_id(String options); //绑定第三方regid

    void send_sms_code(String options, String options2);//发送短信验证码

    void auth_get_phone(String options); //微信io绑定手机号

    void change_phone(String options, String options2); //用户修改绑定手机号

    void update_password(String options, String options2);//修改密码

    void set_password(String options);  //设置密码

    void upload(String options);   //上传图片

    void region_list();  //城市列表

    void get_region(String options);  //区域列表

    void audition_list(); //我的海选

    void audition_commit_appraise(String options, String options2, String options3, String options4, String options5, String options6, String options7); //提交选题评价信息

    void audition_appraise_detail(String options);   //海选选题

    void app_audition_status(String options, String options2); //海选选题状态

    void app_audition_commit(String options, String options2, String options3, String options4, String options5);

    void app_audition_region(String options, String options2, String options3);

    void app_audition_school(String options, String options2);

    void app_audition_show(String options, String options2);

    void app_commit_province_opus(String options, String options2, String options3, String options4, String options5);

    void app_config(String options);

    void app_item(String options);

    void app_student_create(String options, String options2, String options3, String options4, String options5, String options6, String options7, String options8);

    void app_student_list(String options, String options2);

    void app_student_update(String options, String options2, String options3, String options4, String options5, String options6, String options7, String options8, String options9);

    void audition_opus_lock(String options); //选题锁定

    void audition_opus_list(String options, String options2, String options3); //海选作品指定选题下的海选作品

    void pass(String options, String options2, String options3); //海选作品的指定海选状态通过/未通过

    void change_address(String options, String options2, String options3, String options4); //修改选题的收货地址信息

    void uploadInfo(String options, String options2); //上传信息


    void log_off(String options); //注销账号

    void operation_log(String options, String options2, String options3, String options4, String options5, String options6); //操作日志



    void frame_group(); //框架推广分组index

    void frame_config(); //框架推广配置index

    void frame_ad(); //框架首页广告获取


    void leaderboard_share(); //排行榜分享时的信息

    void leaderboard_school(String options); //学校排行

    void leaderboard_popular(String options, String options2, String options3); //人气排行

    void leaderboard_diligent(String options); //勤奋排行

    void leaderboard_popular_available(); //人气排行有效期


    void courseMakeOrder(String options); //课程下单

    void get_hot_tags_4upwork(); //课程热门标签

    void enrollList(String options);

    void enroll_page(String options);

    void joinList(String options);

    void join_page();

    void get_config(String options, String options2); //获取配置化信息

    void get_qiyu_config(String options); //查询七鱼配置

    void home(); //推举index


    void student_list();

    void update_student_info(String options, String options2, String options3, String options4, String options5, String options6, String options7, String options8, String options9);

    void home_student(String options); //学生作品

    void student_info(String options); //学生信息

    void interview_index(); //面试

    void home_match(); //推举赛事

    void en_card_status(String options, String options2);

    void en_get_resources(String options, String options2);

    void en_get_subject(String options);

    void en_commit_score(String options, String options2, String options3, String options4, String options5);

    void en_ranking(String options);

    void event(String options, String options2); //添加活动记录

    void event_info(); //获取活动数据

    void submitEvent(String options, String options2);

    void change_event(String options, String options2);


    void get_new_app_version();

    void get_update_info();

    void getVersion();


    //------------------------------------ 热门 -------------------------------------//

    void answerPage(String options); //获取答题页面信息

    void get_question(String options);

    //首页热门
    void opus_hot(String options, String options2, String options3, String options4, String options5); //热门作品

    void opus_home(String options);

    void opus_recommend(String options); //作品推荐

    void opus_detail(String options);  //作品详情

    void works_detail(String options); //作品详情

    void opus_praise(String options); //做品点赞, 取消点赞

    void works_praise(String options); //作品点赞, 取消点赞

    void works_info(String options); //作品详情修改

    void works_add_view_record(String options);

    void works_attention_list(String options, String options2);

    void works_attention(String options);

    void works_publish(String options, String options2, String options3, String options4, String options5, String options6); //发布作品

    void works_my_praise(String options); //查询我的点赞列表

    void works_config();

    //    作品模块
    void works_list(String options, boolean options2, boolean options3); //发现作品包括推荐和更多

    void works_my(String options); //我的作品列表页 返回有所有的作品

    void works_give_integral(String options, String options2); //赠送果子

    void works_comment_list(String options, String options2, String options3); //作品评论列表

    void works_commit_comment(String options, String options2, String options3, String options4, String options5, String options6, String options7, String options8, String options9); //提交评论

    void opus_submit_comment(String options, String options2, String options3, String options4, String options5, String options6, String options7, String options8, String options9, boolean options10); //提交选题评论

    void works_comment_praise(String options); //评论点赞 取消点的赞

    void opus_comment_list(String options, String options2); //选题评论列表

    void opus_comment_praise(String options); //选题评论点赞

    void works_list(String options, String options2); //从轮播图进入，发现作品更多的作品

    void works_list(String options, String options2, String options3);

    void opus_condition(); //请求作品条件的列表


    void course_detail(String options); //课程详情


    void home_page(String options, String options2); //首页更多


    void home_ad(); //首页广告

    void home_subject(String options); //首页选题

    void home_opus(String options, String options2); //首页作品

    void home_opus_list(String options, String options2, String options3, String options4); //作品列表

    void home_opus_top(String options);

    void opus_comment_top(String options);

    void opus_comment_del(String options); //删除作品评论

    void home_opus_des(String options, String options2); //更新描述

    void home_opus_del(String options); //删除首页作品

    void home_edit(String options, String options2, String options3); //首页编辑

    void home_commit(String options, String options2, String options3, String options4); //发帖

    void help(); //客服帮助

    void user_sig(); //用户tim的权限信息

    void getImToken(String options, String options2, String options3);

    void refreshImToken();

    void live_btm_card();


    void getCert(String options); //获取荣誉证书

    void commit(String options, String options2, String options3, String options4); //录入信息提交

    void getCard(String options, String options2);

    void coursePay(String options); //课程支付

    void getPayInfo(String options, String options2, String options3);

    void getPayInfoV2(String options, String options2, String options3, String options4, String options5);

    void course_student(String options); //课程同学们

    void courseMy(String options, String options2);

    void teacher_course_list(String options, String options2);

    void teacher_dynamic(String options, String options2);

    void my(); //我的

    void new_my();


    void my_address_list(); //我的地址信息

    void my_address_create(String options, String options2, String options3, String options4, String options5, String options6); //创建我的地址信息

    void my_address_update(String options, String options2, String options3, String options4, String options5, String options6, String options7); //更新我的地址信息

    void messageList();

    void messageSysList(int options);

    void message_interaction(String options, String options2);

    void messageMatch(String options, String options2);

    void matchInfo(String options, String options2);


    void touristList(String options);  //获取游客的列表

    void getCardStstusV2(String options, String options2);

    void get_school(String options);

    void live_count(String options); //直播

    void getCustomerService(String options);  //预约，请求客服

    void ranking(String options, String options2);

    void rankingV2(String options);

    void course_top(String options); //置顶


    void commitV2(String options); //信息


    void notice(); //我的消息

    void ongoing(); //进行中的赛事活动


    void liveStatus(); //直播状态

    void liveStatusV2(String options);

    void pull_state(String options);

    void course_content(String options);

    void getMyStudent(); //获取我的学生

    void changeStudent(String options);


    void works_video_list(String options, String options2); //作品更多视频接口


    /**
     * 课程点赞
     * @param courseId 课程编号
     * @param showType 是否显示分享点赞
     */
    void course_praise(String courseId, String showType); //点赞
    /**
     * 课程收藏
     * @param courseId 课程编号
     */
    void course_collection(String courseId); //收藏
    /**
     * 课程教师信息
     * @param courseId 课程编号
     */
    void course_teacher(String courseId);

    /**
     * 增加课程的分享量
     * @param courseId 课程编号
     */
    void course_increment_share(String courseId);

    /**
     * 用户退出
     */
    void logout();//用户退出

    /**
     * 获取用户信息
     */
    void getUserInfo(String path);//用户信息
    void home_info(String studentId);
    void home_match_content(String matchId);

    /**
     * 课程评论列表
     * @param courseId 课程id
     * @param page  请求页码
     * @param size  每页数量
     * @param sort 排序方式
     */
    void course_comment_list(String courseId,String page,String size,String sort);

    //删除课程
    void course_del(String courseId);

    // 提交课程评论
    void course_submit_comment(String courseId,String content,String start,String image1,String image2,String image3,
                               String image4,String image5,String image6,String image7,boolean isAnonymous);

    void v2_get_resources();
    void bindPhone(String phone,String code,String inviteCode);

}
