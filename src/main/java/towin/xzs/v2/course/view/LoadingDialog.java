/*
 * A full-width, title-less dialog showing a loading indicator whose color comes from a color
 * string, an int, or the layout's default. The constructors only store the color, and initView
 * applies it once onCreate has inflated the layout. show widens the window only after super.show()
 * has put it on screen.
 */
package towin.xzs.v2.course.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.wang.avi.AVLoadingIndicatorView;

import towin.xzs.v2.R;
import towin.xzs.v2.nj_english.StringCheck;

public class LoadingDialog extends Dialog {

    AVLoadingIndicatorView indicatorView;
    Activity activity;
    String av_color;
    /**
     * -1 marks "no int color given", so an int color of -1 (opaque white) is never applied.
     */
    int int_color=-1;

    public LoadingDialog(Activity context,int int_color) {
        super(context, R.style.dialog_defult);
        activity = context;
        this.int_color = int_color;
    }

    public LoadingDialog(Activity context,String av_color) {
        super(context, R.style.dialog_defult);
        activity = context;
        this.av_color = av_color;
    }


    public LoadingDialog(Activity context) {
        super(context, R.style.dialog_defult);
        activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //将标题隐藏
        View view = getLayoutInflater().inflate(R.layout.dialog_loading_green, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        initView(view);
    }

    private void initView(View view) {
        indicatorView = (AVLoadingIndicatorView)view.findViewById(R.id.indicator);
        // Applied before the int color, so when both fields are set the int color wins;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        if (!StringCheck.isEmptyString(av_color)){
            indicatorView.setIndicatorColor(Color.parseColor(av_color));
        }
        if (int_color!=-1){
            indicatorView.setIndicatorColor(int_color);
        }
    }


    //对话框宽度铺满屏幕并居中
    @Override
    public void show() {
        super.show();
        // The window's attributes are changed after super.show(), once the window exists; the
        // width is the activity's display width in pixels.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(params);
    }


}
