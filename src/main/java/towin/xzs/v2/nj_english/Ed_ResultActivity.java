/*
 * Shows the result of a finished quiz and submits the score to the server. The result stays hidden
 * behind a loading or error panel until the submit succeeds. onCreate fills in the counts, the
 * score, the avatar and the name from the PassBean that start passes in. It then builds a
 * presenter whose callbacks route the reply, and calls comitScore. A reply with code 200 reveals
 * the result body. An empty body, a failed request or any other code shows the error panel, whose
 * retry button runs comitScore again.
 */
package towin.xzs.v2.nj_english;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wang.avi.AVLoadingIndicatorView;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.MyBean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.nj_english.bean.ComitResultBean;
import towin.xzs.v2.nj_english.bean.PassBean;

public class Ed_ResultActivity extends BaseActivity {
  @BindView(R.id.edr_uimg) ImageView edr_uimg;
  @BindView(R.id.edr_name) TextView edr_name;
  @BindView(R.id.edr_right) TextView edr_right;
  @BindView(R.id.edr_error) TextView edr_error;
  @BindView(R.id.edr_back) TextView edr_back;
  @BindView(R.id.ep_back) ImageView ep_back;
  @BindView(R.id.edr_score) TextView edr_score;

  @BindView(R.id.edres_body) RelativeLayout edres_body;
  @BindView(R.id.edr_load_body) LinearLayout edr_load_body; //加载页
  @BindView(R.id.edr_loading) AVLoadingIndicatorView edr_loading;
  @BindView(R.id.edr_loading_txt) TextView edr_loading_txt;
  @BindView(R.id.edr_error_txt) TextView edr_error_txt;
  @BindView(R.id.edr_retry) TextView edr_retry;

  /**
   * Its HttpView callbacks route server replies to onResourcesBack and showError.
   */
  Presenter presenter;

  /**
   * The quiz outcome received through start; comitScore reads it again on every retry.
   */
  PassBean bean;

  public static void start(Activity mContext, PassBean bean) {
    Intent intent = new Intent(mContext, Ed_ResultActivity.class);
    intent.putExtra("key", bean);
    mContext.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_english_result_layout);
    ButterKnife.bind(this);
    bean = (PassBean) getIntent().getSerializableExtra("key");
    // getSecond is treated as milliseconds here and in comitScore, so the log shows whole seconds:
    // 125400 logs as 125.
    LogerUtil.e("计算时间-答题用时秒:" + (bean.getSecond() / 1000));

    edr_right.setText(String.valueOf(bean.getRightCount()));
    // The wrong count is derived as total minus right; a total of 10 with 7 right shows 3.
    edr_error.setText(String.valueOf((bean.getTotal() - bean.getRightCount())));
    edr_score.setText(String.valueOf(bean.getScore()));

    ep_back.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });

    edr_back.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    MyBean.DataBean dataBean = MyApplication.getInstance().getDataBean();
    // The avatar is loaded only when the application holds user data, with icon_header_defult
    // passed as the default image.
    if (dataBean != null) {
      GlideUtil.displayImage(Ed_ResultActivity.this, dataBean.getAvatar(), edr_uimg, R.mipmap.icon_header_defult);
    }
    edr_name.setText(bean.getStudent_name());

    presenter = new PresenterImpl(new HttpView() {
      @Override public void success(String body, String type) {
        // Replies for other request types are ignored.
        if (Constants.FROM.EN_COMIT_SCORE.equals(type)) {
          if (StringCheck.isEmptyString(body)) {
            showError(null);
            return;
          }
          // Only the ComitResultBean fields marked with Gson's Expose annotation are filled from
          // the JSON.
          Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
          ComitResultBean result = gson.fromJson(body, ComitResultBean.class);
          onResourcesBack(result);
        }
      }

      @Override public void error(String code, String msg) {
        showError(msg);
      }

      @Override public void end(String from) {
      }
    }, this);
    comitScore();
  }

  private void comitScore() {
    showLoading();
    // Ids are joined with commas and no trailing separator: [3, 5, 9] becomes "3,5,9", and an
    // empty list gives an empty string.
    StringBuilder right_ids = new StringBuilder();
    for (int i = 0; i < bean.getRight_ids().size(); i++) {
      right_ids.append(bean.getRight_ids().get(i));
      if (i != bean.getRight_ids().size() - 1) {
        right_ids.append(",");
      }
    }
    StringBuilder wrong_ids = new StringBuilder();
    for (int i = 0; i < bean.getWrong_ids().size(); i++) {
      wrong_ids.append(bean.getWrong_ids().get(i));
      if (i != bean.getWrong_ids().size() - 1) {
        wrong_ids.append(",");
      }
    }
    if (presenter != null) {
      // Out-of-range durations are replaced before sending. Zero or a negative value becomes
      // 300000, which is five minutes. Anything above 999999999 is capped at that value. A value
      // such as 84000 is sent unchanged.
      long millis = bean.getSecond();
      if (millis <= 0) {
        millis = 5 * 60 * 1000;
      } else if (millis > 999999999) {
        millis = 999999999;
      }
      // The score and the duration are sent as decimal strings.
      presenter.en_commit_score(bean.getOpus_id(), bean.getScore() + "", millis + "", right_ids.toString(), wrong_ids.toString());
    }
  }

  private void onResourcesBack(ComitResultBean bean) {
    // A null bean or any code other than 200 counts as failure, and the server message is shown
    // when the bean has one.
    if ((bean == null) || !(bean != null && bean.getCode() == 200)) {
      showError(bean != null ? bean.getMsg() : null);
    } else {
      goneLoadingAndError();
    }
  }

  /**
   * Loading state: the result is hidden, the spinner and its text are shown, and the error text
   * and retry are hidden. A retry comes back here through comitScore.
   */
  private void showLoading() {
    edres_body.setVisibility(View.GONE);
    edr_load_body.setVisibility(View.VISIBLE);
    edr_loading.setVisibility(View.VISIBLE);
    edr_loading_txt.setVisibility(View.VISIBLE);
    edr_error_txt.setVisibility(View.GONE);
    edr_retry.setVisibility(View.GONE);
  }

  /**
   * Called only after a code-200 reply. It reveals the result body that showLoading hid.
   */
  private void goneLoadingAndError() {
    edr_load_body.setVisibility(View.GONE);
    edres_body.setVisibility(View.VISIBLE);
  }

  private void showError(String msg) {
    edres_body.setVisibility(View.GONE);
    edr_load_body.setVisibility(View.VISIBLE);
    edr_loading.setVisibility(View.GONE);
    edr_loading_txt.setVisibility(View.GONE);
    // An empty or null message falls back to a fixed weak-network prompt.
    if (!StringCheck.isEmptyString(msg)) {
      edr_error_txt.setText(msg);
    } else {
      edr_error_txt.setText("当前网络信号较弱，请点击重试");
    }
    edr_error_txt.setVisibility(View.VISIBLE);
    edr_retry.setVisibility(View.VISIBLE);
    // The listener is set again on each failure, and each tap resubmits the same bean.
    edr_retry.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        comitScore();
      }
    });
  }
}
