/*
 * Shows a centered, full-width dialog with an avatar image, a name, a time, a text body and two
 * buttons. The constructor only stores the values. onCreate inflates the layout, and initView
 * binds the views through ViewHolder, fills them and wires the clicks. The confirm button closes
 * the dialog and then calls OutCallBack.call, while the cancel button and a tap on ded_black only
 * close it.
 */
package towin.xzs.v2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GlideUtil;

public class TripDialog extends Dialog {
    Activity activity;
    ViewHolder holder;
    String header_img;
    String name;
    String time;
    String trip;
    OutCallBack callBack;

    public TripDialog(Activity activity, String header_img, String name, String time, String trip, OutCallBack callBack) {
        super(activity, R.style.bottom_dialog);
        this.activity = activity;
        this.header_img = header_img;
        this.name = name;
        this.time = time;
        this.trip = trip;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.dialog_live_trip, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView(view);
    }


    private void initView(View view) {
        holder = new ViewHolder(view);

        holder.dlt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before the callback, so the callback sees the dialog already
                // closing. callBack is called with no null check, so it must be supplied.
                dismiss();
                callBack.call();
            }
        });

        holder.dlt_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        GlideUtil.displayImage(activity, header_img, holder.dlt_img);
        holder.dlt_name.setText(name);
        holder.dlt_time.setText(time);
        holder.dlt_content.setText(trip);
        holder.ded_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // The width is set after super.show because the first show runs onCreate and builds the
        // window. The width becomes the full display width, e.g. 1080 px on a 1080-px-wide screen,
        // and the dialog sits centered.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(params);
    }

    /**
     * Holds the seven views; the constructor binds them through ButterKnife, which throws if one
     * of them is missing.
     */
    static class ViewHolder {

        @BindView(R.id.dlt_img)
        ImageView dlt_img;
        @BindView(R.id.dlt_name)
        TextView dlt_name;
        @BindView(R.id.dlt_time)
        TextView dlt_time;
        @BindView(R.id.dlt_content)
        TextView dlt_content;
        @BindView(R.id.dlt_out)
        TextView dlt_out;
        @BindView(R.id.dlt_ok)
        TextView dlt_ok;
        @BindView(R.id.ded_black)
        RelativeLayout ded_black;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OutCallBack {
        //点击确认按钮后的回调
        void call();
    }
}
