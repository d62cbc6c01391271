/*
 * Shows a live-room notice for an EventInfoBean.DataBean: avatar, name, event name and a message
 * carrying the event start time. onCreate sets the content, binds the views, resizes the avatar
 * and fills the texts. Taps on sure or questionBtn reach OnClick, which either cancels or opens
 * WebViewActivity with the bean's contact url. show narrows the window to the screen width less 30
 * dp.
 */
package towin.xzs.v2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.autolayout.utils.AutoUtils;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ActivityUtil;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.bean.EventInfoBean;
import towin.xzs.v2.webView.WebViewActivity;

@Deprecated
public class LiveDialog extends Dialog {
    @BindView(R.id.head)
    RoundedImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.eventName)
    TextView eventName;
    @BindView(R.id.message)
    TextView message;

    private Context context;
    private EventInfoBean.DataBean dataBean;

    public LiveDialog(Context context, EventInfoBean.DataBean dataBean) {
        super(context, R.style.alert_dialog);
        this.context = context;
        this.dataBean = dataBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_live);
        // Binding has to follow setContentView, because the views are looked up in the window's
        // content. Before this call, head and the text fields are null.
        ButterKnife.bind(this);

        ViewGroup.LayoutParams layoutParams = head.getLayoutParams();
        // AutoUtils converts 60 to a screen-scaled size. Using it for both width and height keeps
        // the avatar square.
        layoutParams.width = AutoUtils.getPercentWidthSize(60);
        layoutParams.height = AutoUtils.getPercentWidthSize(60);
        head.setLayoutParams(layoutParams);

        GlideUtil.displayImage(context, dataBean.getAvatar(), head, R.mipmap.icon_header_defult);
        name.setText(dataBean.getName());
        eventName.setText(dataBean.getEvent().getName());
        // Only the event time is wrapped in a colored font tag. Html.fromHtml turns the tag into
        // styling, and the time string is inserted into the markup as is.
        String result = "欢迎来到直播间，您将在 <font color='#26C165'>" + dataBean.getEvent().getTime() + "</font> 开始答题，时间为半小时，请保证手机电量充足，并保持在线中哦~";
        message.setText(Html.fromHtml(result));
    }

    @Optional
    @OnClick({R.id.questionBtn, R.id.sure})
    public void OnClick(View v) {
        // When Utils.isFastClick returns true, the tap is dropped entirely.
        if (!Utils.isFastClick()) {
            switch (v.getId()) {
                case R.id.sure:
                    // cancel rather than dismiss, so a cancel listener set by the caller also
                    // runs.
                    this.cancel();
                    break;
                case R.id.questionBtn:
                    Bundle bundle = new Bundle();
                    // WebViewActivity reads the page address under the key url.
                    bundle.putString("url", dataBean.getContact_url());
                    ActivityUtil.gotoActivity(context, WebViewActivity.class, bundle);
                    break;
            }
        }

    }

    @Override
    public void show() {
        super.show();
        //设置窗口宽度为充满全屏
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //获取screenWidth
        params.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() - Utils.dip2px(context, 30);
        getWindow().setAttributes(params);
    }
}
