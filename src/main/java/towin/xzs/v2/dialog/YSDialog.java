/*
 * Shows a dialog that cannot be cancelled and holds two paragraphs of text. In each paragraph, the
 * 《服务协议》 and 《隐私政策》 titles are tinted links without underlines, and each opens
 * WebViewSimpleActivity on a fixed page. onCreate builds both styled strings and puts them into
 * the bound message and message1 views. The sure and cancel buttons go through OnClick to the
 * MyOnClick listener with 1 or 0. show() then sets the window width to the display width less 100
 * dp, so the constructor's context must be an Activity.
 */
package towin.xzs.v2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.listener.MyOnClick;
import towin.xzs.v2.webView.WebViewSimpleActivity;

public class YSDialog extends Dialog {

    /**
     * Bound in onCreate, this view shows the shorter second paragraph, whose links cover offsets
     * 4–10 and 11–17.
     */
    @BindView(R.id.message)
    TextView message;
    /**
     * This view shows the long first paragraph, whose links cover offsets 11–17 and 18–24.
     */
    @BindView(R.id.message1)
    TextView message1;

    /**
     * Receives 1 when sure is tapped and 0 for cancel; the two empty strings carry nothing here.
     */
    private final MyOnClick myClickListener;
    /**
     * Used to start the web pages and, in show(), cast to Activity to read the display width.
     */
    private final Context context;

    public YSDialog(Context context, MyOnClick myClickListener) {
        // The alert_dialog style resource becomes the dialog theme.
        super(context, R.style.alert_dialog);
        this.context = context;
        this.myClickListener = myClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because requesting a window feature after content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ys);
        // Binding comes after the layout is set so that message, message1 and the buttons exist in
        // the window's views.
        ButterKnife.bind(this);
        // With both of these disabled, neither an outside touch nor the back key closes the
        // dialog, so only the buttons act.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // The span offsets are UTF-16 indexes into this literal. 《 sits at 11 and 18, so 11–17 and
        // 18–24 cover both titles with their brackets, and the whole text is 105 chars. Changing
        // the wording means recounting every offset, and an end past the length makes setSpan
        // throw.
        SpannableString info1 = new SpannableString("请您务必审阅、充分理解《服务协议》和《隐私政策》中的各条款，我们需要使用您的设备信息和软件安装列表信息，作为为您提供服务必须收集的基础信息。您可以在\"设置\"中查看、变更、删除个人信息并管理您对此软件的权限授权。");
        // A dark base colour covers the full 0–105 range, and the link ranges are coloured again
        // on top of it.
        info1.setSpan(new ForegroundColorSpan(Color.parseColor("#ff2e2e2e")), 0, 105, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        info1.setSpan(new ForegroundColorSpan(Color.parseColor("#3d85c6")), 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        info1.setSpan(new ForegroundColorSpan(Color.parseColor("#3d85c6")), 18, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Taps are dropped while Utils.isFastClick() returns true, so quick repeated taps open no
        // extra pages.
        info1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!Utils.isFastClick()) {
                    WebViewSimpleActivity.start(context, "https://agreements.example/service_agreement", "服务协议");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the default link colour and underline. The lines after it remove
                // the underline and set the tint, so the link reads as coloured plain text.
                super.updateDrawState(ds);
                //设置点击文字的颜色
                ds.setUnderlineText(false);  //去掉显示下划线
                ds.setColor(Color.parseColor("#3d85c6"));
                ds.clearShadowLayer();
            }
        }, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        info1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!Utils.isFastClick()) {
                    WebViewSimpleActivity.start(context, "https://agreements.example/licence", "隐私政策");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置点击文字的颜色
                ds.setUnderlineText(false);  //去掉显示下划线
                ds.setColor(Color.parseColor("#3d85c6"));
                ds.clearShadowLayer();
            }
        }, 18, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without a transparent highlight, the TextView paints a background over a link while it
        // is pressed.
        message1.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod is what passes touches on to ClickableSpan.onClick; without it the
        // links do nothing.
        message1.setMovementMethod(LinkMovementMethod.getInstance());
        message1.setText(info1);

        // The same offset scheme applies to this 49-char text: 《 is at 4 and 11, so the links
        // cover 4–10 and 11–17.
        SpannableString info = new SpannableString("请您阅读《服务协议》,《隐私政策》了解更详细的说明，如果您同意，请点击\"同意\"开始接受我们的服务。");
        info.setSpan(new ForegroundColorSpan(Color.parseColor("#ff2e2e2e")), 0, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        info.setSpan(new ForegroundColorSpan(Color.parseColor("#3d85c6")), 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        info.setSpan(new ForegroundColorSpan(Color.parseColor("#3d85c6")), 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // These are the same two links, to the same pages, as in the first paragraph.
        info.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!Utils.isFastClick()) {
                    WebViewSimpleActivity.start(context, "https://agreements.example/service_agreement", "服务协议");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置点击文字的颜色
                ds.setUnderlineText(false);  //去掉显示下划线
                ds.setColor(Color.parseColor("#3d85c6"));
                ds.clearShadowLayer();
            }
        }, 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        info.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!Utils.isFastClick()) {
                    WebViewSimpleActivity.start(context, "https://agreements.example/licence", "隐私政策");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置点击文字的颜色
                ds.setUnderlineText(false);  //去掉显示下划线
                ds.setColor(Color.parseColor("#3d85c6"));
                ds.clearShadowLayer();
            }
        }, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        message.setHighlightColor(Color.TRANSPARENT);
        message.setMovementMethod(LinkMovementMethod.getInstance());
        message.setText(info);


    }

    @Optional
    @OnClick({R.id.sure, R.id.cancel})
    public void OnClick(View view) {
        // This guard sits on top of the binding's debouncing listener; a tap that
        // Utils.isFastClick() flags does nothing.
        if (Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.sure:
                // The dialog is cancelled before the listener is told 1, so the listener runs with
                // the dialog already closing.
                cancel();
                myClickListener.onItemClick(1, "", "");
                break;
            // This branch only reports 0 and leaves the dialog showing, so closing it is up to the
            // listener.
            case R.id.cancel:
                //返回
                myClickListener.onItemClick(0, "", "");
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        // super.show() comes first so that the window attributes exist before they are changed.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is the display width minus 100 dp in pixels. For example, on a 1080 px display
        // where dip2px returns 300, the dialog is 780 px wide. The cast throws ClassCastException
        // unless the context is an Activity.
        params.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() - Utils.dip2px(context, 100);
        getWindow().setAttributes(params);
    }
}
