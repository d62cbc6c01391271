/*
 * Shows the user's withdrawable balance and a total, lets the user withdraw after confirming in a
 * dialog, and opens the record screen. Each resume requests page data through the presenter.
 * Replies come back to one HttpView, where the tag picks the handler: set_info_2_view for the page
 * and show_withdraw for the withdrawal. Error replies are passed on as null, so each handler falls
 * to its failure branch. The button stays disabled until a page reply with code 200 shows a
 * positive balance. The formatted balance kept in number_str is what the success screen receives,
 * and s_dialog holds the single dialog shown at a time.
 */
package towin.xzs.v2.new_version.lottery;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.base.BaseFragmentActivity;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.my_works.bean.Result;
import towin.xzs.v2.new_version.bean.result.WidthdrawResult;
import towin.xzs.v2.nj_english.StringCheck;

public class WithdrawActivity extends BaseFragmentActivity {

    @BindView(R.id.anvs_back_img)
    ImageView anvs_back_img;

    @BindView(R.id.alw_number)
    TextView alw_number;//余额


    @BindView(R.id.alw_des)
    TextView alw_des;//合计

    @BindView(R.id.alw_bt)
    TextView alw_bt;//提现

    @BindView(R.id.alw_bd)
    FrameLayout alw_bd;

    @BindView(R.id.alw_web)
    WebView alw_web;//说明

    @BindView(R.id.alw_record)
    LinearLayout alw_record;// 记录

    private Presenter presenter;
    AlertDialog s_dialog;

    /**
     * Formatted balance handed to the success screen. It stays "0.00" until a page reply succeeds.
     */
    String number_str = "0.00";

    public static void start(Context context)
    {
        Intent starter = new Intent(context, WithdrawActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(starter);
    }

    /**
     * Dismisses any open dialog so it does not outlive the activity's window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(null != s_dialog)
            s_dialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_withdraw);
        ButterKnife.bind(this);
        initView();

        // Created in onCreate, before the first onResume uses it. Error replies are mapped to null
        // so the same handlers cover both outcomes.
        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String result, String tag) {
                if(Constants.FROM.VIP_WITHDRAW_PAGE.equals(tag))
                {
                    set_info_2_view(result);
                }
                else if(Constants.FROM.VIP_WITHDRAW.equals(tag))
                {
                    show_withdraw(result);
                }
            }

            @Override
            public void error(String tag, String error) {
                if(Constants.FROM.VIP_WITHDRAW_PAGE.equals(tag))
                {
                    set_info_2_view(null);
                }
                else if(Constants.FROM.VIP_WITHDRAW.equals(tag))
                {
                    show_withdraw(null);
                }
            }

            @Override
            public void end(String tag) {

            }
        },this);
    }

    /**
     * Runs on every return to the screen, so the balance refreshes after coming back from the
     * success or record screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.vip_withdraw_page();
    }

    /**
     * An empty reply, one that does not parse, or one with an empty message shows a failure
     * dialog. Any parsed reply with a non-empty message opens the success screen with the last
     * loaded balance.
     */
    private void show_withdraw(String result)
    {
        if(StringCheck.isEmptyString(result))
        {
            show_dialog("提现失败,请稍后重试");
        }
        else
        {
            Result resultJ = GsonParse.parseJson(result, Result.class);
            if(null == resultJ || StringCheck.isEmptyString(resultJ.getMsg()))
            {
                show_dialog("提现失败,请稍后重试");
            }
            else
            {
                WithdrawScuessActivity.start(this,number_str);
            }
        }
    }

    /**
     * Confirmation dialog in which only the positive button sends the withdrawal request. The
     * reply reaches show_withdraw through the VIP_WITHDRAW tag.
     */
    private void show_dialog()
    {
        if(null != s_dialog)
            s_dialog.dismiss();

        s_dialog = new AlertDialog.Builder(this)
                .setMessage("确定提现？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.vip_withdraw();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Message dialog with a single dismiss button, used for failures.
     */
    private void show_dialog(String msg)
    {
        if(null != s_dialog)
            s_dialog.dismiss();

        s_dialog = new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Any empty, unparsable, non-200 or data-less reply disables the button and hides the
     * description frame, leaving the balance and total texts as they were.
     */
    private void set_info_2_view(String result)
    {
        if(StringCheck.isEmptyString(result))
        {
            alw_bt.setEnabled(false);
            alw_bd.setVisibility(View.GONE);
        }
        else
        {
            WidthdrawResult resultJ = GsonParse.parseJson(result, WidthdrawResult.class);
            if(null == resultJ || resultJ.getCode() != 200 || null == resultJ.getData())
            {
                alw_bt.setEnabled(false);
                alw_bd.setVisibility(View.GONE);
            }
            else
            {
                number_str = BaseActivity.format_price(resultJ.getData().getBalance());

                alw_number.setText(number_str);

                String format = getString(R.string.lottery_widthdraw_lab);
                String rs = String.format(format, BaseActivity.format_price(resultJ.getData().getTotal()));
                alw_des.setText(rs);

                // Only a balance above zero enables withdrawing. A balance of 0.00 disables the
                // button, while 0.01 enables it and sets the click listener, replacing any
                // listener from an earlier load.
                if(resultJ.getData().getBalance() > 0.00)
                {
                    alw_bt.setEnabled(true);
                    alw_bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            widthdraw_2_net();
                        }
                    });
                }
                else
                {
                    alw_bt.setEnabled(false);
                }


                // The description is loaded as HTML text into the WebView and decoded as UTF-8. An
                // empty description hides its frame.
                String des = resultJ.getData().getWithdraw_introduce();
                if(StringCheck.isEmptyString(des))
                {
                    alw_bd.setVisibility(View.GONE);
                }
                else
                {
                    alw_bd.setVisibility(View.VISIBLE);
                    alw_web.loadDataWithBaseURL(null, des,"text/html", "utf-8",null);
                }
            }
        }
    }

    /**
     * Withdrawing always goes through the confirmation dialog first.
     */
    private void widthdraw_2_net()
    {
        show_dialog();
    }

    private void initView()
    {
        anvs_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        alw_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WithdrawRecordActivity.start(WithdrawActivity.this);
            }
        });
        // Sets UTF-8 as the WebView's default text encoding, matching the encoding passed when the
        // description is loaded.
        alw_web.getSettings().setDefaultTextEncodingName("utf-8");
    }
}
