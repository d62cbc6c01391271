/*
 * Click listener that sends the user to a screen chosen by a JumpBean's integer type. onClick
 * skips a null bean, then hands the bean's type, the title given at construction and the bean
 * itself to jump2Click. jump2Click reads the fields that type needs from bean.getData() and opens
 * the matching activity, mostly by packing them into a Bundle. Type 5 instead launches a WeChat
 * mini program, and types 10 and 11 stop early when checkNeedLogin returns true. Any type with no
 * case, such as 2, does nothing.
 */
package towin.xzs.v2.new_version;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.course.CourseNewActivity;
import towin.xzs.v2.live.LiveV2Activity;
import towin.xzs.v2.main.home.newview.HomeViewActivity;
import towin.xzs.v2.main.home.newview.bean.JumpBean;
import towin.xzs.v2.match.MatchDetailActivity;
import towin.xzs.v2.match_intro.MatchIntroIndexActivity;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.teacher_dianping.DianPingDetialActivity;
import towin.xzs.v2.webView.WebViewActivity;
import towin.xzs.v2.webView.WebViewRichActivity;
import towin.xzs.v2.work_exhibitio.ExhibitioMainActivity;

public class JumpClick implements View.OnClickListener {
    private JumpBean bean;
    private Context context;
    private String title_str;

    public JumpClick(Context context,String title_str, JumpBean bean) {
        this.context = context;
        this.bean = bean;
        this.title_str=title_str;

    }

    @Override
    public void onClick(View view) {
        // A click on a listener built without a bean is silently ignored.
        if (bean == null) {
            return;
        }
        jump2Click(bean.getType(), title_str , bean);
    }

    /**
     * Every handled type calls jumpBean.getData() without a null check, so the data object must be
     * present; the text argument is used only as the page title for types 1 and 3.
     */
    public void jump2Click(int type, String text, JumpBean jumpBean) {
        switch (type) {
            case 1: {
                // Type 1 opens a plain web page at the data's url, titled with text.
                String url=jumpBean.getData().getUrl();
                Bundle bundle=new Bundle();
                bundle.putString("url",url);
                bundle.putString("title",text);
                ActivityUtil.gotoActivity(context, WebViewActivity.class,bundle);

            }
            break;
            case 3:
            {
                // Type 3 passes the data's content, not its url, under the "url" key, and opens
                // the rich web view instead.
                String url= jumpBean.getData().getContent();
                Bundle bundle=new Bundle();
                bundle.putString("url",url);
                bundle.putString("title", text);
                ActivityUtil.gotoActivity(context, WebViewRichActivity.class,bundle);
            }
            break;
            //直播跳转
            case 4:
            {
                String studentID= jumpBean.getData().getStudent_id();
                String matchID= jumpBean.getData().getMatch_id();
                String stage_id= jumpBean.getData().getStage_id();
                String pull_url= jumpBean.getData().getPull_url();

                String match_type= jumpBean.getData().getMatch_type();

                Bundle bundle=new Bundle();
                bundle.putString("studentID",studentID);
                bundle.putString("matchID",matchID);
                bundle.putString("stage_id",stage_id);
                // An empty pull_url is left out of the bundle entirely, so the live screen sees
                // the key as absent rather than as an empty string.
                if (!StringCheck.isEmptyString(pull_url)){
                    bundle.putString("pull_url",pull_url);
                }

                bundle.putString("match_type",match_type);
                ActivityUtil.gotoActivity(context, LiveV2Activity.class,bundle);
            }
                break;
            //跳转到微信小程序
            case 5:
                // Without WeChat installed, a toast is shown and the method returns before any
                // data field is read.
                if (!MyApplication.getInstance().getApi().isWXAppInstalled()) {
                    Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
                String path=jumpBean.getData().getPath();
                String user_name=jumpBean.getData().getUser_name();
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = user_name; // 填小程序原始id
                req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                // Always targets the release build of the mini program.
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                MyApplication.getInstance().getApi().sendReq(req);
                break;
            //课程详情
            case 6:
            {
                String course_id = jumpBean.getData().getCourse_id();
                CourseNewActivity.start(context,course_id);
            }
            break;
            //赛事详情
            case 7:
            {
                String match_id= jumpBean.getData().getMatch_id();
                String stage_id= jumpBean.getData().getStage_id();
                Bundle bundle=new Bundle();
                // The match id key here is "matchId", while the live branch above uses "matchID".
                bundle.putString("matchId",match_id);
                bundle.putString("stage_id",stage_id);
                ActivityUtil.gotoActivity(context, MatchDetailActivity.class,bundle);
            }
                break;
                case 8:
                    String content= jumpBean.getData().getContent();
                    ExhibitioMainActivity.start(context,content);
                break;
                case 9:
                    HomeViewActivity.start(context, jumpBean.getData().getJump_page_id());
                break;
                case 10:
                    // When checkNeedLogin returns true the jump is abandoned; the same guard is
                    // repeated for type 11.
                    if(MyApplication.getInstance().checkNeedLogin(context))
                        return;
                    MatchIntroIndexActivity.start(context, jumpBean.getData().getJump_app_id());
                break;
                case 11:if(MyApplication.getInstance().checkNeedLogin(context))
                    return;
                    DianPingDetialActivity.start(context,jumpBean.getData().getId());
                break;
        }

    }
}
