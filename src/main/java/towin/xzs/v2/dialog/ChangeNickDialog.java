/*
 * Lets the user edit a nickname. onCreate fills editText and opens the keyboard after a short
 * delay, and show() plays the modal_in animation on the content view. close() plays modal_out, and
 * when that ends the view is hidden, the keyboard closed and the dialog canceled. Sure passes the
 * trimmed text to the listener, and cancle dismisses at once without the out animation.
 */
package towin.xzs.v2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.SoftKeyboardUtil;
import towin.xzs.v2.Utils.Utils;
import towin.xzs.v2.View.animation.OptAnimationLoader;
import towin.xzs.v2.listener.MyOnClick;

@Deprecated
public class ChangeNickDialog extends Dialog {
    private MyOnClick myClickListener;
    public  @BindView(R.id.editText) EditText editText;
    private String nickName;
    private Activity context;
    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;
    private View mDialogView;


    public ChangeNickDialog(Activity context, String nickName, MyOnClick myClickListener) {
        super(context, R.style.alert_dialog);
        this.nickName = nickName;
        this.myClickListener = myClickListener;
        this.context=context;
        // Both animations are loaded in the constructor, so they are ready before show() or
        // close() first use them.
        mModalInAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_in);
        mModalOutAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_out);
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view is hidden first so it does not snap back visible after the animation
                // ends.
                mDialogView.setVisibility(View.GONE);
                // Posting defers hiding the keyboard and canceling the dialog until after the
                // animation callback has returned.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        SoftKeyboardUtil.hideSoftInputFromWindow(context,editText);
                        // The qualified call reaches Dialog.cancel from inside the anonymous
                        // Runnable.
                        ChangeNickDialog.super.cancel();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f - interpolatedTime;
                getWindow().setAttributes(lp);
            }
        };
        animation.setDuration(120);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_changenick);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        editText.setText(nickName);
        // The keyboard is requested after a delay rather than immediately, once the window has had
        // time to show.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                SoftKeyboardUtil.showSoftInputFromWindow(editText);
            }
        }, 300);
        // show() and close() animate this view. super.show() runs onCreate the first time, so the
        // view is set before show() needs it. close() must only be called after the dialog has
        // been shown.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
    }

    @OnClick({R.id.sure, R.id.cancle})
    @Optional
    public void OnClick(View view) {
        // Clicks that come too soon after the previous one are ignored.
        if(Utils.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.sure:
                // Sends position 0 and the trimmed nickname, with an empty third argument. The
                // dialog stays open here.
                myClickListener.onItemClick(0, editText.getText().toString().trim(), "");
                break;
            case R.id.cancle:
                this.dismiss();
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().setAttributes(lp);
        mDialogView.startAnimation(mModalInAnim);
    }

    public void close(){
        mDialogView.startAnimation(mModalOutAnim);
    }
}
