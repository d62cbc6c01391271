/*
 * A two-step bottom picker: the user chooses a grade, then a class, in one list whose
 * ClassSelectAdapter data is swapped between steps. selectClass tells which step a tap belongs to,
 * grad_id keeps the chosen grade's position, and builder collects the tapped names. On the class
 * tap the dialog dismisses and passes the grade position, the class number and the joined text to
 * CallBack.select. Each show resets this state, so a reopened dialog starts again at the grade
 * step.
 */
package towin.xzs.v2.student_pass.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.student_pass.adapter.ClassSelectAdapter;

public class ClassSelectDialog extends Dialog {
    Activity activity;
    CallBack callBack;
    ClassSelectAdapter adapter;
    /**
     * false means taps choose a grade; true means they choose a class.
     */
    boolean selectClass = false;
    /**
     * A position in the grade list, which includes any addlist entries at the front, not a fixed
     * grade code.
     */
    int grad_id;
    StringBuilder builder;
    /**
     * Optional extra grade entries; null when built with the two-argument constructor.
     */
    List<String> addlist;

    public ClassSelectDialog(Activity activity, List<String> addlist, CallBack callBack) {
        super(activity, R.style.bottom_dialog2);
        this.activity = activity;
        this.addlist = addlist;
        this.callBack = callBack;
    }

    public ClassSelectDialog(Activity activity, CallBack callBack) {
        super(activity, R.style.bottom_dialog2);
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.dialog_class_select, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView(view);
    }

    private List<String> initGradList() {
        List<String> list = new ArrayList<>();
        // Extra entries go first, so they shift the fixed grades: with one extra entry, "小学1年级"
        // sits at position 2 and is reported as grad_id "2".
        if (addlist != null) {
            list.addAll(addlist);
        }
        list.add("幼儿园");
        list.add("小学1年级");
        list.add("小学2年级");
        list.add("小学3年级");
        list.add("小学4年级");
        list.add("小学5年级");
        list.add("小学6年级");
        list.add("初中1年级");
        list.add("初中2年级");
        list.add("初中3年级");
        list.add("高中1年级");
        list.add("高中2年级");
        list.add("高中3年级");
        return list;
    }

    private List<String> initClassList() {
        List<String> list = new ArrayList<>();
        // Runs i from 1 to 200, giving 200 entries "1班" to "200班"; row p holds class p + 1.
        for (int i = 1; i < 201; i++) {
            list.add(String.valueOf(i) + "班");
        }
        return list;
    }

    private void setClassChoose(ViewHolder holder) {
        // Set before the list is swapped, so the next tap is handled as a class choice.
        selectClass = true;
        if (holder != null) {
            holder.cs_title.setText("请选择班级");
        }
        // The same adapter is reused; notifyDataSetChanged makes the ListView redraw with the
        // class rows.
        adapter.setList(initClassList());
        adapter.notifyDataSetChanged();

    }

    private void initView(View view) {
        builder = new StringBuilder();
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.cs_title.setText("请选择年级");
        adapter = new ClassSelectAdapter(getContext(), initGradList(), new ClassSelectAdapter.CallBack() {
            @Override
            public void select(String name, int position) {
                // Appended at both steps, so the text becomes the grade name followed by the class
                // name, for example "小学3年级5班".
                builder.append(name);
                if (!selectClass) {
                    //选年级
                    ClassSelectDialog.this.grad_id = position;
                    setClassChoose(viewHolder);
                } else {
                    //选班级
                    ClassSelectDialog.this.dismiss();
                    // position + 1 turns a row into the class number: the third row (position 2)
                    // is "3班" and is reported as "3". The dialog is dismissed before the caller is
                    // told.
                    callBack.select(String.valueOf(ClassSelectDialog.this.grad_id), String.valueOf(position + 1), builder.toString());
                }

            }
        });
        viewHolder.cs_list.setAdapter(adapter);

        viewHolder.cs_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // A tap on the backdrop closes the picker without calling select.
        viewHolder.ded_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


    }

    @Override
    public void show() {
        // On the first show, super.show() runs onCreate, so builder and adapter exist before the
        // reset below uses them.
        super.show();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();  //获取对话框当前的参数值
        int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        // Width in pixels of the display, so the picker spans the full screen at the bottom.
        lp.width = screenWidth;
        this.getWindow().setGravity(Gravity.BOTTOM); //设置窗口底部
        this.getWindow().setAttributes(lp);
        // Each show starts again at the grade step, with no text kept from an earlier pick.
        selectClass = false;
        builder.setLength(0);
        adapter.setList(initGradList());
        adapter.notifyDataSetChanged();
        ((TextView) findViewById(R.id.cs_title)).setText("请选择年级");
    }

    /**
     * The fields are filled by ClassSelectDialog$ViewHolder_ViewBinding when ButterKnife.bind runs
     * in the constructor.
     */
    static class ViewHolder {

        @BindView(R.id.ded_body)
        LinearLayout ded_body;
        @BindView(R.id.ded_black)
        RelativeLayout ded_black;
        @BindView(R.id.cs_title)
        TextView cs_title;
        @BindView(R.id.cs_list)
        ListView cs_list;
        @BindView(R.id.cs_cancel)
        TextView cs_cancel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface CallBack {
        /**
         * grad_id is the grade row position as text, class_id is the 1-based class number, and
         * text is the joined grade and class names.
         */
        void select(String grad_id, String class_id, String text);
    }
}
