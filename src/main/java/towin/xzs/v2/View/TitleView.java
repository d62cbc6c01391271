/*
 * Custom title bar that inflates its own layout and shows a title taken from the TitleView XML
 * attribute or from setText. It turns clicks on its back, close and share icons into actions. The
 * back icon finishes the hosting Activity unless an OnBack callback was registered through
 * setBackListener. The close icon always finishes it, and the share icon only calls a MyShare
 * registered through setOnShareClick. Click handling casts the stored Context to Activity, so the
 * view must be created with an Activity context.
 */
package towin.xzs.v2.View;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.autolayout.AutoFrameLayout;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.SoftKeyboardUtil;
import towin.xzs.v2.listener.MyShare;
import towin.xzs.v2.listener.OnBack;

/**
 * 标题栏
 */
public class TitleView extends AutoFrameLayout implements View.OnClickListener {

    private Context context;
    private TextView textView;
    private OnBack onBack;
    private ImageView back,share,close;
    private MyShare myShare;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        this.context = context;
        // Inflating with attachToRoot true makes this frame the layout's parent, so the returned
        // view is this frame itself and the lookups below search its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_title, this, true);

        textView = view.findViewById(R.id.title);
        back = view.findViewById(R.id.back);
        share = view.findViewById(R.id.share);
        close = view.findViewById(R.id.close);
        back.setOnClickListener(this);
        share.setOnClickListener(this);
        close.setOnClickListener(this);

        //获取AttributeSet定义的属性值
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TitleView, 0, 0);//传入属性集合，获取TypedArray
        // Index 0 is the first attribute declared in R.styleable.TitleView. When it is absent, for
        // example when the one-argument constructor passes null attrs, the title text is null.
        String text = attributes.getString(0);//获取到文字
        textView.setText(text);
        attributes.recycle();//用完回收

    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException for a string it cannot parse; setTextColor below behaves the same.
     */
    public void setBackGroundColor(String string){
        setBackgroundColor(Color.parseColor(string));
    }

    public void showClose(boolean b){
        if(b) {
            close.setVisibility(VISIBLE);
        }else{
            close.setVisibility(GONE);
        }
    }

    public void setTextColor(String string){
        textView.setTextColor(Color.parseColor(string));
    }


    /**
     * isHide controls the close icon, not the back icon. Passing null for onBack restores the
     * default back behaviour of hiding the keyboard and finishing the Activity.
     */
    public void setBackListener(boolean isHide,OnBack onBack){
        if(isHide){
            close.setVisibility(GONE);
        }else {
            close.setVisibility(VISIBLE);
        }
        this.onBack = onBack;
    }

    public void setText(String s){
        textView.setText(s);
    }

    /**
     * Registering a listener also makes the share icon visible, and no method here hides it again.
     */
    public void setOnShareClick(MyShare myShare){
        this.share.setVisibility(VISIBLE);
        this.myShare = myShare;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return super.generateLayoutParams(attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                // Without a callback, the soft keyboard is hidden before the Activity finishes.
                // With one, the callback alone decides what back does, and nothing here finishes
                // the Activity.
                if(onBack == null) {
                    SoftKeyboardUtil.hideSoftInputNow((Activity) context);
                    ((Activity) context).finish();
                }else{
                    onBack.callBack();
                }
                break;
            case R.id.close:
                SoftKeyboardUtil.hideSoftInputNow((Activity) context);
                ((Activity) context).finish();
                break;
            case R.id.share:
                if(myShare != null) {
                    myShare.onShare();
                }
                break;
        }
    }
}
