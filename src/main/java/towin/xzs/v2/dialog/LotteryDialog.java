/*
 * Shows a non-cancelable dialog for one lottery draw result held in a LotteryBean. onCreate
 * inflates the layout and binds it through ViewHolder. initView then fills the image and texts
 * according to the bean's type and wires the buttons to CallBack. The window can only be left
 * through the close or "again" buttons. show_address can be called after creation to swap the
 * address prompt for a chosen address, and show stretches the window to the display width.
 */
package towin.xzs.v2.dialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import towin.xzs.v2.R;
import towin.xzs.v2.address.bean.AddressBean;
import towin.xzs.v2.new_version.bean.LotteryBean;
import towin.xzs.v2.nj_english.StringCheck;

public class LotteryDialog extends Dialog {
    Activity activity;

    ViewHolder holder;
    LotteryBean bean;
    /**
     * Read only in initView, so it must be fixed through the constructor before the dialog is
     * first shown.
     */
    boolean has_again = false;
    /**
     * Invoked without a null check from the button listeners, so callers must pass a non-null
     * callback.
     */
    CallBack callBack;

    public LotteryDialog(Activity activity, LotteryBean bean, boolean has_again, CallBack callBack){
        super(activity, R.style.bottom_dialog);
        this.activity = activity;
        this.bean = bean;
        this.has_again = has_again;
        this.callBack = callBack;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.dialog_new_lottery, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView(view);

        // With both flags off, the back key and outside taps do nothing, which leaves the close
        // and again buttons as the only exits.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
    /**
     * Does nothing until onCreate has built holder. Otherwise it hides the dnl_txt3 prompt and
     * shows the address block, with name and phone joined by one space. The bean must be non-null,
     * since its getters are called directly.
     */
    public void show_address(AddressBean bean){
        if(holder == null)return;
        holder.dnl_txt3.setVisibility(View.GONE);
        holder.dnl_address.setVisibility(View.VISIBLE);
        holder.dnl_address_txt1.setText(bean.getName() + " " + bean.getPhone());
        holder.dnl_address_txt2.setText(bean.getAllAddress());
    }

    private void initView(View view) {
        holder = new ViewHolder(view);
        // Registering a listener makes this layout clickable, so taps on it are consumed here
        // instead of reaching views beneath it.
        holder.ded_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.dnl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel is reported before the window closes.
                callBack.cancel();
                dismiss();
            }
        });
        // GONE, unlike INVISIBLE, also removes the button's space from the layout.
        if(has_again){
            holder.dnl_again.setEnabled(true);
            holder.dnl_again.setVisibility(View.VISIBLE);
        }else{
            holder.dnl_again.setEnabled(false);
            holder.dnl_again.setVisibility(View.GONE);
        }
        holder.dnl_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before click runs, so the callback can open a new dialog
                // without this one still on screen.
                dismiss();
                callBack.click();
            }
        });
        // If the URL is empty, show_img returns early and dnl_img keeps whatever the layout gives
        // it.
        show_img(getContext(), bean.getImage(), holder.dnl_img);
        // The type check uses "0".equals, so a null type does not throw. A null type fails both
        // this check and the "1" check, so it ends in the branch that shows lab2 and the visible
        // address prompt.
        if("0".equals(bean.getType())){
            holder.dnl_txt1.setText(bean.getName());
            holder.dnl_txt2.setText(R.string.lottery_lab_dialog_lab3);
            holder.dnl_txt3.setVisibility(View.INVISIBLE);
            holder.dnl_txt3.setOnClickListener(null);
        }else {
            // For every type except "0", dnl_txt3 gets the address listener. For type "1" the
            // prompt is only made INVISIBLE, which keeps its space in the layout.
            holder.dnl_txt1.setText("恭喜你抽中 " + bean.getName());
            if("1".equals(bean.getType())) {
                holder.dnl_txt2.setText("");
                holder.dnl_txt3.setVisibility(View.INVISIBLE);
            }else{
                holder.dnl_txt2.setText(R.string.lottery_lab_dialog_lab2);
                holder.dnl_txt3.setVisibility(View.VISIBLE);
            }
            holder.dnl_txt3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.address(bean);
                }
            });
        }
    }


    /**
     * Loads the image with Glide. The transparent drawable is used while loading, on error and for
     * a null model. The memory cache is skipped, and only the fetched source data is cached on
     * disk.
     */
    public void show_img(Context mContext, String url, ImageView img){
        if (StringCheck.isEmptyString(url))return;
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.transeparent)
                .placeholder(R.drawable.transeparent)
                .fallback(R.drawable.transeparent)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(mContext).load(url).apply(requestOptions).into(img);
    }

    /**
     * Holds the views bound from dialog_new_lottery. It is created once per onCreate, and
     * show_address relies on it being non-null.
     */
    static class ViewHolder {
        @BindView(R.id.ded_black)
        RelativeLayout ded_black;
        @BindView(R.id.dnl_close)
        ImageView dnl_close;
        @BindView(R.id.dnl_img)
        ImageView dnl_img;
        @BindView(R.id.dnl_txt1)
        TextView dnl_txt1;
        @BindView(R.id.dnl_txt2)
        TextView dnl_txt2;
        @BindView(R.id.dnl_txt3)
        TextView dnl_txt3;
        @BindView(R.id.dnl_again)
        TextView dnl_again;

        @BindView(R.id.dnl_address)
        RelativeLayout dnl_address;
        @BindView(R.id.dnl_address_txt1)
        TextView dnl_address_txt1;
        @BindView(R.id.dnl_address_txt2)
        TextView dnl_address_txt2;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Builds a 350 ms decelerating fade between the two alpha values. It has no target, so a
     * caller must call setTarget before starting it.
     */
    private ObjectAnimator getChildObjectAnimator(float start, float end) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(null, "alpha", start, end);
        alpha.setDuration(350);
        alpha.setInterpolator(new DecelerateInterpolator());
        return alpha;
    }

    @Override
    public void show() {
        // super.show runs first so the window exists and its attributes can be changed afterwards.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is set to the full display width in pixels, and the window is centred.
        params.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(params);
    }

    /**
     * Results reported by the dialog: click is the "again" button, cancel is the close button, and
     * address is sent when the address prompt is tapped, carrying the drawn bean.
     */
    public interface CallBack{
        void click();
        void cancel();
        void address(LotteryBean bean);
    }
    @Override
    public void dismiss() {
        super.dismiss();
    }
}
