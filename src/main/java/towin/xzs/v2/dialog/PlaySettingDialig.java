/*
 * Bottom-anchored sheet of playback options that turns taps into callbacks. The share buttons call
 * the share callback with a target code, the collect and speed buttons call the video-settings
 * listener with a string key, and cancel closes the sheet. The constructor only stores the flags
 * and listeners. onCreate inflates the layout and binds the views, and when only_share is set it
 * hides the top row and its divider so only the share row remains. show() then stretches the
 * window to the full display width at the bottom of the screen.
 */
package towin.xzs.v2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.zhy.autolayout.AutoLinearLayout;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ShareUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.http.DownloadUtil;
import towin.xzs.v2.listener.VideoSetClick;

public class PlaySettingDialig extends Dialog {
    private Context context;
    private String url;

    @BindView(R.id.scImg)
    ImageView scImg;
    @BindView(R.id.tpImg)
    ImageView tpImg;

    @BindView(R.id.dp_top)
    AutoLinearLayout dp_top;

    @BindView(R.id.dp_line)
    View dp_line;

    /**
     * Whether the item is already collected. It is fixed at construction, so while it is true a
     * collect tap only shows a toast and never reaches the listener.
     */
    private boolean isSC=false;

    private VideoSetClick videoSetClick;

    private DownloadUtil.OnDownloadListener onDownloadListener;

    private ShareUtil.OnShareCallBack onShareCallBack;
    /**
     * When true, onCreate hides dp_top and dp_line.
     */
    boolean only_share;

    public PlaySettingDialig(@NonNull Context context, String url, boolean isSC, boolean only_share, VideoSetClick videoSetClick,
                             DownloadUtil.OnDownloadListener onDownloadListener, ShareUtil.OnShareCallBack onShareCallBack) {
        super(context, R.style.bottom_dialog);
        this.context = context;
        this.url = url;
        this.isSC = isSC;
        this.only_share = only_share;
        this.onDownloadListener = onDownloadListener;
        this.videoSetClick = videoSetClick;
        this.onShareCallBack = onShareCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_play_setting);
        // Binding must come after setContentView because the bound views are looked up in the
        // inflated layout; dp_top and dp_line are null before this line.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        if(only_share){
            dp_top.setVisibility(View.GONE);
            dp_line.setVisibility(View.GONE);
        }
    }

    @Optional
    @OnClick({R.id.shareToCircle, R.id.shareToFriend, R.id.cancelBtn, R.id.bsBtn, R.id.scBtn})
    public void OnClick(View view) {
        // Taps that Utils.isFastClick flags are dropped entirely. This check runs on top of the
        // debouncing listener attached by the binding.
        if (!Utils.isFastClick()) {
            switch (view.getId()) {
                case R.id.shareToCircle:
                    // Share targets are coded as integers: 1 for the circle button here, 0 for the
                    // friend button below.
                    onShareCallBack.onShare(1);
                    break;
                case R.id.scBtn:
                    if (isSC){
                        ToastUtils.showToast(context, "已收藏，请不要重复收藏");
                    }else   {
                        // Both select keys pass 0 as the second argument, so the key string ("sc"
                        // or "speed") is what tells the listener which action was chosen.
                        videoSetClick.onSelect("sc", 0);
                    }
                    break;
                case R.id.bsBtn:
                    videoSetClick.onSelect("speed", 0);
                    break;
                case R.id.shareToFriend:
                    onShareCallBack.onShare(0);
                    break;
                case R.id.cancelBtn:
                    // Uses cancel() rather than dismiss(), so any cancel listener also fires.
                    cancel();
                    break;
            }
        }
    }


    @Override
    public void show() {
        // Window attributes are set after super.show(), once the window exists. The width comes
        // from the host Activity's window manager, so context must be an Activity or the cast
        // fails.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(params);
    }
}
