/*
 * Shows a loading screen that requests a resource list and a subject list through a presenter as
 * soon as it is created. The HttpView callback picks the bean type by the `from` tag of each
 * response and parses it with Gson. Resources go to a DownloadManager, whose callback class moves
 * the ProgressButton. Subjects become PageBean entries in the shared `list` through PageFactory.
 * When the download reports success, the button's click passes that list on to jump2PageView.
 */
package towin.xzs.v2.nj_english;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.nj_english.bean.PageBean;
import towin.xzs.v2.nj_english.bean.ResResultBean;
import towin.xzs.v2.nj_english.bean.SubjectBean;
import towin.xzs.v2.nj_english.bean.SubjectResultBean;
import towin.xzs.v2.nj_english.dialog.Ed_RankDialog;
import towin.xzs.v2.nj_english.filecache.DownloadManager;
import towin.xzs.v2.nj_english.view.ProgressButton;
import towin.xzs.v2.webView.WebViewActivity;

public class Ed_MainActivity extends BaseActivity {
    ProgressButton bp_progress;
    DownloadManager manager;
    Presenter presenter;
    List<PageBean> list=new ArrayList<>();
    int i=0;
    Handler handler=new Handler();
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, Ed_MainActivity.class);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The keep-screen-on flag is added to the window before super.onCreate and setContentView
        // run.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_main_layout);
        closeTouchBack();
        presenter = new PresenterImpl(
                new HttpView() {
                    @Override
                    public void success(String json, String from) {
                        // Only fields marked @Expose are read from the JSON, so bean fields
                        // without that annotation stay at their defaults. A new Gson is built for
                        // each response.
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        // The `from` tag names the request that answered, and it alone decides
                        // whether the JSON is read as a ResResultBean or a SubjectResultBean.
                        if (from == Constants.FROM.EN_GET_RESOURCES) {
                            onResourcesBack(gson.fromJson(json, ResResultBean.class));
                        } else if (from == Constants.FROM.EN_GET_SUBJECT) {
                            onSubjectsBack(gson.fromJson(json, SubjectResultBean.class));
                        }
                    }

                    @Override
                    public void end(String from) {

                    }

                    @Override
                    public void error(String from, String message) {

                    }
                }, this);
        //获取资源
        presenter.en_get_resources("1",null);
        //获取题目信息
        presenter.en_get_subject("1");

        Button button2=(Button)findViewById(R.id.button2);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rank dialog gets an empty string and a callback that does nothing, so
                // closing it has no effect on this screen.
                new Ed_RankDialog(Ed_MainActivity.this, "", new Ed_RankDialog.SignUpCallBack() {
                    @Override
                    public void call() {
                    }
                }).show();
            }
        });
        bp_progress=(ProgressButton)findViewById(R.id.bp_progress);
        // The bar starts at 0 of 100. DownloadManagerCallBack later replaces the maximum with the
        // count it reports.
        bp_progress.setMaxProgress(100);
        bp_progress.setProgress(0);
        bp_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(Ed_MainActivity.this,"资源加载中...");
            }
        });

        bp_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(Ed_MainActivity.this,"资源加载中...");
            }
        });
        // Download progress, success and failures come back through DownloadManagerCallBack, which
        // writes straight to bp_progress.
        manager=new DownloadManager(new DownloadManagerCallBack());
    }
    /**
     * Advances `i` by one every 50 ms and shows it as a percentage. Removing the callback before
     * each postDelayed keeps at most one post pending. Starting from 0, it takes 100 steps, about
     * 5 s, before `i == 100` switches the text and the click action.
     */
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            if(i==100){
                bp_progress.setText("点击答题");
                bp_progress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jump2PageView(list);
                    }
                });
                handler.removeCallbacks(runnable);
            }else{
                bp_progress.setText(i+"%");
                bp_progress.setProgress(i);
                i++;
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable,50);
            }
        }
    };
    /**
     * A null response, or one without data, is ignored. The resource list is handed to the download manager, which
     * reports back through DownloadManagerCallBack.
     */
    private void onResourcesBack(ResResultBean bean){
        if(bean==null||bean.getData()==null){
            return;
        }
        manager.call(this,bean.getData().getResources_data(),false);
    }
    /**
     * A null bean or null data leaves `list` unchanged. Each subject is turned into a page by
     * PageFactory, and null pages are skipped, so `list` can hold fewer entries than the response.
     * Pages are appended and `list` is never cleared.
     */
    private void onSubjectsBack(SubjectResultBean bean){
        if(bean==null){
            return;
        }
        List<SubjectBean> subjectBeans=bean.getData();
        if(subjectBeans==null){
            return;
        }
        PageFactory pageFactory=new PageFactory();
        for(int i=0;i<subjectBeans.size();i++){
            SubjectBean subjectBean=subjectBeans.get(i);
            PageBean pageBean=pageFactory.creatPageInfo(this,subjectBean);
            if(pageBean!=null){
                list.add(pageBean);
            }
        }
    }
    public void jump2PageView(final List<PageBean> list){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
    /**
     * Tracks the last `max` reported by progress, so that scuess can show a full bar on that
     * scale.
     */
    private class DownloadManagerCallBack implements DownloadManager.DownLoadCallBack{
        //最近一次进度回调的总数
        private int num = 1;
        @Override
        public void scuess() {
            LogerUtil.e("@@@","scuess");
            bp_progress.setText("点击答题");
            bp_progress.setMaxProgress(num);
            bp_progress.setProgress(num);
            bp_progress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jump2PageView(list);
                }
            });
        }

        @Override
        public void error() {
           LogerUtil.e("@@@","error");
        }

        @Override
        public void haserror(List<String> error_list) {
            LogerUtil.e("@@@","haserror:"+error_list.size());
        }

        @Override
        public void progress(int pos, int max) {
            LogerUtil.e("@@@","完成"+pos+"/"+max);
            num=max;
            bp_progress.setMaxProgress(max);
            bp_progress.setProgress(pos);
        }
    };
    private void jump2Web(){
        WebViewActivity.start(this,"https://api.quizapp.example/wap/n_oxford_english/?auditionLoading=1&color=4438a3","测试");
    }
    @Override
    protected void onDestroy() {
        // Removes any pending tick so that no post touches bp_progress after the activity is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
