/*
 * Shows a centred dialog for sending a chosen amount out of a balance (guozi_count), using one of
 * three panels. A balance of zero or less shows an empty panel whose get button forwards to
 * CallBack.get. Otherwise the send panel offers 1, 10 or 20; options above the balance are greyed
 * and ignore taps. Confirming goes through comit, which swaps to a result panel, reports the
 * amount through CallBack.ok and starts a countdown that dismisses the dialog. A stored "qzselect"
 * flag, toggled from the default panel, makes a normal open send 1 immediately; the countdown
 * field is shared state that start_auto_close replaces and dismiss stops.
 */
package towin.xzs.v2.dialog;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.SharePreferenceUtil;
import towin.xzs.v2.nj_english.TimeCountdownHelper;

public class GuoZiDialog extends Dialog {


    /**
     * Read only in show(), to get the display width.
     */
    Activity activity;
    /**
     * Balance passed in; it decides which panel appears, which amount options are usable and the
     * remaining figure shown after sending.
     */
    int guozi_count;
    /**
     * True selects the amount-picking panel instead of the default panel and turns off the
     * immediate-send shortcut.
     */
    boolean long_press;

    ViewHolder holder;


    /**
     * At most one countdown is kept; start_auto_close replaces it and dismiss stops it.
     */
    TimeCountdownHelper countdown;
    /**
     * Stops any running countdown first, so two timers never write to the same label or dismiss
     * twice. The listener rewrites auto_close on each tick and, on finish, runs the optional
     * runnable before dismissing.
     */
    public void start_auto_close(TextView auto_close, final Runnable runnable) {
        if (countdown != null) {
            countdown.stop();
        }

        countdown = new TimeCountdownHelper(3000, 10, new TimeCountdownHelper.CountDownListener() {
            @Override
            public void start() {

            }

            @Override
            public void onTick(String hms, long tick) {
                // Integer division plus one rounds the remaining milliseconds up to whole seconds:
                // tick 2500 gives 2 + 1 = 3, and tick 999 gives 0 + 1 = 1.
                auto_close.setText((tick / 1000 + 1) + "s后关闭");
            }

            @Override
            public void finish() {
                // runnable may be null; comit passes null.
                if (runnable != null) {
                    runnable.run();
                }

                dismiss();
            }
        });

        countdown.start();

    }


    /**
     * Does nothing when no countdown was started. dismiss calls it, so the timer is also stopped
     * when the dialog closes some other way.
     */
    public void destory_auto() {
        if (countdown != null) {
            countdown.stop();
        }
    }


    /**
     * Only stores the arguments. The views are built later in onCreate, which reads guozi_count
     * and long_press once.
     */
    public GuoZiDialog(Activity context, int guozi_count, boolean long_press, CallBack callBack) {
        super(context, R.style.bottom_dialog);
        this.activity = context;


        this.guozi_count = guozi_count;
        this.long_press = long_press;
        this.callBack = callBack;
    }


    CallBack callBack;

    /**
     * ok receives the amount from comit after the result panel is shown. get (from either get
     * button) and cancel are called after dismiss. A null callBack simply skips them.
     */
    public interface CallBack {
        void ok(int count);

        void get();

        void cancel();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because Android rejects feature
        // requests once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_new_guozi, null);
        this.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        // initView needs the inflated tree, so it runs only after the content is set.
        initView(inflate);
    }


    private void initView(View inflate) {
        holder = new ViewHolder(inflate);
        // One transition is shared by the card area and the top area, so panels that are switched
        // by visibility fade in over 350 ms instead of appearing at once.
        LayoutTransition mTransitioner = new LayoutTransition();
        mTransitioner.setAnimator(LayoutTransition.APPEARING, getChildObjectAnimator(0f, 1f));
        mTransitioner.setAnimator(LayoutTransition.CHANGE_APPEARING, getChildObjectAnimator(0f, 1f));
        mTransitioner.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, getChildObjectAnimator(1f, 0f));
        holder.dngz_bd.setLayoutTransition(mTransitioner);
        holder.dngz_top_bd.setLayoutTransition(mTransitioner);
        holder.ded_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The empty listener makes the card clickable, so taps on it are consumed and do not reach
        // views beneath it, such as the dismissing backdrop.
        holder.dngz_bd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        holder.dngz_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        holder.dngz_auto_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        holder.dngz_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                comit(holder);
            }
        });
        holder.dngz_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss comes first, so the dialog closes even when callBack is null.
                dismiss();
                if (callBack == null) {
                    return;
                }

                callBack.cancel();

            }
        });

        holder.dngz_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (callBack == null) {
                    return;
                }

                callBack.get();
            }
        });
        holder.dngz_state1_second_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (callBack == null) {
                    return;
                }

                callBack.get();
            }
        });


        // A balance of 0 or below, including negative values, skips the send panel and wires none
        // of the amount buttons.
        if (guozi_count <= 0) {
            holder.dngz_zero_img.setVisibility(View.VISIBLE);
            holder.dngz_state3.setVisibility(View.VISIBLE);
        } else {
            // Default amount. The immediate-send path below reads it before any option can be
            // tapped, so that path always sends 1.
            change_number = 1;
            holder.dngz_state1.setVisibility(View.VISIBLE);


            // array so the listener below can flip the stored "don't ask again" flag
            final boolean[] gz_selected = {SharePreferenceUtil.getPrefBoolean(getContext(), "config", "qzselect", false)};


            if (long_press) {
                holder.dngz_state1_second.setVisibility(View.VISIBLE);
                holder.dngz_state1_defult.setVisibility(View.GONE);
            } else {
                holder.dngz_state1_defult.setVisibility(View.VISIBLE);
                holder.dngz_state1_second.setVisibility(View.GONE);

                // comit runs here, before the rest of this block, so the option and toggle
                // listeners below are still attached after the immediate send.
                if (gz_selected[0]) {
                    comit(holder);
                }
            }


            holder.dngz_img.setVisibility(View.VISIBLE);


            // Appends the raw balance to a string resource; with a balance of 15, the resource
            // text is followed by 15.
            holder.dngz_state1_second_txt.setText(getContext().getString(R.string.new_lab_gz_1) + guozi_count);


            // Greys the options the balance cannot cover. With 15, the 10 option stays usable and
            // the 20 option is greyed; with 5, both are greyed.
            if (guozi_count < 10) {
                holder.dngz_t10.setBackgroundResource(R.drawable.shape_gray_bg_lite_15r);
                holder.dngz_t10.setTextColor(getContext().getResources().getColor(R.color.white));
            }

            if (guozi_count < 20) {
                holder.dngz_t20.setBackgroundResource(R.drawable.shape_gray_bg_lite_15r);
                holder.dngz_t20.setTextColor(getContext().getResources().getColor(R.color.white));
            }


            // Selecting an option outlines it with the line drawable and resets the others to
            // filled or grey by the same thresholds, so the last tapped usable option is the
            // outlined one.
            holder.dngz_t1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    change_number = 1;
                    holder.dngz_t1.setBackgroundResource(R.drawable.shape_orange_bg_line_15r);


                    if (guozi_count < 10) {
                        holder.dngz_t10.setBackgroundResource(R.drawable.shape_gray_bg_lite_15r);
                    } else {
                        holder.dngz_t10.setBackgroundResource(R.drawable.shape_orange_bg_lite_15r);
                    }

                    if (guozi_count < 20) {
                        holder.dngz_t20.setBackgroundResource(R.drawable.shape_gray_bg_lite_15r);
                    } else {
                        holder.dngz_t20.setBackgroundResource(R.drawable.shape_orange_bg_lite_15r);
                    }
                }
            });


            holder.dngz_t10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A tap on a greyed option returns early, leaving change_number and the
                    // highlights unchanged.
                    if (guozi_count < 10) {
                        return;
                    }

                    change_number = 10;
                    holder.dngz_t1.setBackgroundResource(R.drawable.shape_orange_bg_lite_15r);
                    holder.dngz_t10.setBackgroundResource(R.drawable.shape_orange_bg_line_15r);


                    if (guozi_count < 20) {
                        holder.dngz_t20.setBackgroundResource(R.drawable.shape_gray_bg_lite_15r);
                    } else {
                        holder.dngz_t20.setBackgroundResource(R.drawable.shape_orange_bg_lite_15r);
                    }
                }
            });


            holder.dngz_t20.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (guozi_count < 20) {
                        return;
                    }

                    change_number = 20;
                    holder.dngz_t1.setBackgroundResource(R.drawable.shape_orange_bg_lite_15r);

                    if (guozi_count < 10) {
                        holder.dngz_t10.setBackgroundResource(R.drawable.shape_gray_bg_lite_15r);
                    } else {
                        holder.dngz_t10.setBackgroundResource(R.drawable.shape_orange_bg_lite_15r);
                    }

                    holder.dngz_t20.setBackgroundResource(R.drawable.shape_orange_bg_line_15r);


                }
            });

            if (gz_selected[0]) {
                holder.dngz_no_txt_img.setImageResource(R.mipmap.ic_new_selected);
            } else {
                holder.dngz_no_txt_img.setImageResource(R.mipmap.ic_new_unselected);
            }

            holder.dngz_no_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Writes the negated value before flipping the local copy, and picks the icon
                    // from the old value. This way the stored flag, the icon and gz_selected end
                    // up in agreement.
                    SharePreferenceUtil.setPrefBoolean(getContext(), "config", "qzselect", !gz_selected[0]);

                    if (gz_selected[0]) {
                        holder.dngz_no_txt_img.setImageResource(R.mipmap.ic_new_unselected);
                    } else {
                        holder.dngz_no_txt_img.setImageResource(R.mipmap.ic_new_selected);
                    }


                    gz_selected[0] = !gz_selected[0];

                }
            });


        }


    }


    /**
     * Amount to send: written by the option buttons and read by comit. It stays 0 when the balance
     * is 0 or below.
     */
    int change_number;

    /**
     * Shows the result panel with the sent amount and the balance minus that amount; for example,
     * balance 25 and amount 20 show 5 remaining. guozi_count itself is not reduced.
     */
    private void comit(ViewHolder holder) {

        holder.dngz_title_2.setText("成功送出" + change_number + "枚果子");
        holder.dngz_sy.setText("剩余  " + (guozi_count - change_number));

        holder.dngz_state2.setVisibility(View.VISIBLE);
        holder.dngz_state1.setVisibility(View.GONE);

        // Replaces the close handler with one that also just dismisses; dismiss stops the
        // countdown as well.
        holder.dngz_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Starts the countdown that writes into the result panel's label; when it finishes, the
        // dialog dismisses itself.
        start_auto_close(holder.dngz_auto_close, null);

        if (callBack == null) {
            return;
        }

        // The callback learns of the send only after the panel has switched and the timer has
        // started.
        callBack.ok(change_number);
    }


    /**
     * The animator has no target because LayoutTransition sets each animated child as the target
     * when the animation runs. values goes straight to the alpha property, so (0f, 1f) fades in.
     */
    private ObjectAnimator getChildObjectAnimator(float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(null, "alpha", values);
        animator.setDuration(350);
        animator.setInterpolator(new DecelerateInterpolator());
        return animator;
    }


    @Override
    public void show() {
        // super.show creates the dialog on first use, which runs onCreate. After that the window
        // is widened to the full display width in pixels and centred.
        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        getWindow().setGravity(Gravity.CENTER);
        window.setAttributes(layoutParams);
    }

    @Override
    public void dismiss() {
        // Also stops the countdown, so closing by any button, by the backdrop or by the timer
        // itself leaves no timer running.
        super.dismiss();
        destory_auto();
    }


    /**
     * ButterKnife fills these fields through the generated binding class. The holder exists only
     * after initView runs in onCreate.
     */
    static class ViewHolder {
        @BindView(R.id.dngz_bd)
        LinearLayout dngz_bd;
        @BindView(R.id.dngz_top_bd)
        RelativeLayout dngz_top_bd;
        @BindView(R.id.dngz_zero_img)
        RelativeLayout dngz_zero_img;
        @BindView(R.id.dngz_img)
        ImageView dngz_img;
        @BindView(R.id.dngz_close)
        ImageView dngz_close;
        @BindView(R.id.dngz_state1)
        LinearLayout dngz_state1;
        @BindView(R.id.dngz_state1_defult)
        LinearLayout dngz_state1_defult;
        @BindView(R.id.dngz_no_txt)
        LinearLayout dngz_no_txt;
        @BindView(R.id.dngz_no_txt_img)
        ImageView dngz_no_txt_img;
        @BindView(R.id.dngz_state1_second)
        LinearLayout dngz_state1_second;
        @BindView(R.id.dngz_t1)
        TextView dngz_t1;
        @BindView(R.id.dngz_t10)
        TextView dngz_t10;
        @BindView(R.id.dngz_t20)
        TextView dngz_t20;
        @BindView(R.id.dngz_state1_second_txt)
        TextView dngz_state1_second_txt;
        @BindView(R.id.dngz_state1_second_get)
        TextView dngz_state1_second_get;
        @BindView(R.id.dngz_cancel)
        TextView dngz_cancel;
        @BindView(R.id.dngz_ok)
        TextView dngz_ok;
        @BindView(R.id.dngz_state2)
        LinearLayout dngz_state2;
        @BindView(R.id.dngz_title_2)
        TextView dngz_title_2;
        @BindView(R.id.dngz_sy)
        TextView dngz_sy;
        @BindView(R.id.dngz_auto_close)
        TextView dngz_auto_close;
        @BindView(R.id.dngz_state3)
        LinearLayout dngz_state3;
        @BindView(R.id.dngz_get)
        TextView dngz_get;
        @BindView(R.id.ded_black)
        RelativeLayout ded_black;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
