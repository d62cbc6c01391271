/*
 * Shows the summary after a quiz. On creation it asks the presenter for the finished result, and
 * when the "finished" reply arrives it parses it into a FinishBean and fills the avatar, name,
 * score, right count and wrong count. Both back controls close the screen.
 */
package towin.xzs.v2.answer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.makeramen.roundedimageview.RoundedImageView;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.FinishBean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;

/**
 * 答题结果页面
 */
public class AnswerResultActivity extends BaseActivity implements HttpView  {

    @BindView(R.id.headImg)
    RoundedImageView headImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sourceText)
    TextView sourceText;
    @BindView(R.id.rightNumText)
    TextView rightNumText;
    @BindView(R.id.wrongNumText)
    TextView wrongNumText;
    private Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_result);
        ButterKnife.bind(this);
        presenter=new PresenterImpl(this,this);
        // The request is sent only after binding, so the views already exist when success fills
        // them.
        presenter.finished();

    }

    @OnClick(value = {R.id.backBtn, R.id.backLayout})
    @Optional
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
            case R.id.backBtn:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void error(String tag, String data) {

    }

    /**
     * Only the "finished" tag is handled; other tags, and failures that go to error, leave the
     * views as laid out.
     */
    @Override
    public void success(String data, String tag) {
        switch (tag) {
            case "finished":
                // Precondition: data must parse into a FinishBean whose getData() is non-null,
                // because its fields are read straight away.
                FinishBean finishBean=GsonParse.parseJson(data, FinishBean.class);
                FinishBean.DataBean dataBean=finishBean.getData();
                GlideUtil.displayImage(this,dataBean.getAvatar(),headImg, R.mipmap.icon_header_defult);
                name.setText(dataBean.getName());
                sourceText.setText(dataBean.getScore());
                rightNumText.setText(dataBean.getRight());
                wrongNumText.setText(dataBean.getWrong());
                break;
        }
    }

    @Override
    public void end(String tag) {

    }
}
