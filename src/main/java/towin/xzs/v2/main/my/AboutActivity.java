package towin.xzs.v2.main.my;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.RichUtil;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.View.TitleView;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.AboutBean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;

/**
 * Uses the same layout as AboutXzsActivity, plus a title and rich text loaded from the server.
 */
@Deprecated
public class AboutActivity extends BaseActivity implements HttpView {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.richText)
    TextView richText;
    @BindView(R.id.versionText)
    TextView versionText;
    @BindView(R.id.bottomVersion)
    TextView bottomVersion;


    private Presenter presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_xzs);
        ButterKnife.bind(this);

        presenter=new PresenterImpl(this,this);
        titleView.setText("关于我们");
        versionText.setText("竹果 "+ Utils.getLocalVersionName(this));
        bottomVersion.setText("竹果"+Utils.getLocalVersionName(this)+"版");
        getInfo();
    }

    private void getInfo(){
        presenter.get_config("about_us","about_us");
    }


    @Override
    public void success(String json, String tag) {
        // The tag is not checked because this screen sends only one request. The rich text is
        // filled only when parsing succeeds and the code is 200; otherwise it stays empty.
        AboutBean aboutBean=GsonParse.parseJson(json,AboutBean.class);
        if (aboutBean!=null&&aboutBean.getCode()==200){
            RichUtil.initRich(this,aboutBean.getData().getValue(),richText);
        }
    }

    /**
     * Failures are ignored, and the rich text area stays empty.
     */
    @Override
    public void error(String tag, String message) {

    }

    @Override
    public void end(String tag) {

    }
}
