/*
 * Custom Android view that shows one bitmap inside a decorative picture frame and, when editable,
 * lets the user drag it, turn it with the top-right handle and resize it with the bottom-right
 * handle. The shared state is the frame scale mScale, the inner picture scale singl_Scale, the
 * angle mDegree and the centre mCenterPoint in parent coordinates; touch handling and most setters
 * change these and then call one of the transformDraw variants. Those recompute, in order, the
 * rotated edit box and view size (computeRect), the outer frame, inner fill and highlight corners
 * (compute_Light_Rect) and the two bitmap matrices, then adjustLayout re-lays the view around the
 * centre. onDraw paints everything from those cached points, and the drawFrame methods rebuild the
 * same geometry into new export bitmaps. A bitmap must be set before set_frame_bitmap, which
 * otherwise ignores its arguments.
 */
package towin.xzs.v2.photo_frame.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.LogerUtil;

/**
 * 利用此控件可以进行单点触模, 移动, 缩放, 旋转图片, 可以自己添加背景图片到该控件
 */
public class SingleTouchView extends View {

    /**
     * Views start read-only: onTouchEvent hands every event to the base class until
     * setEditable(true) is called.
     */
    public static final boolean DEFAULT_EDITABLE = false;

    /** 线框补间 */
    private Bitmap bm_lb, bm_lt, bm_rb, bm_rt;
    /**
     * Straight edge pieces of the frame; unlike the corner pieces they are stretched along the
     * length of the scaled picture in onDraw and in the exports.
     */
    private Bitmap bm_left, bm_top, bm_right, bm_bottom;

    /** 最小缩放倍数 */
    public static float MIN_SCALE;
    /**
     * Upper clamp for the zoom gesture. The lower clamp MIN_SCALE is static and is reset to half
     * of the newest base scale by transformDraw(int,int,float) and transformDrawNew, so every
     * instance shares whichever value was written last.
     */
    public static final float MAX_SCALE = 4f;

    /**
     * In dp; obtainStyledAttributes converts it to pixels. It is the gap between the scaled
     * picture and the dashed edit outline, so with 25 dp at density 2 the outline sits 50 px
     * outside the picture on every side.
     */
    public static final int DEFAULT_FRAME_PADDING = 25;

    /**
     * Colour of the dashed edit outline drawn by mPaint; setFrameColor replaces it.
     */
    public static final int DEFAULT_FRAME_COLOR = Color.parseColor("#aa000000");
    public static final int DEFAULT_FRAME_WIDTH = 1;
    public static final int DEFAULT_CONTROL_LOCATION = 1;

    public static final float DEFAULT_DEGREE = 0f;
    public static final float DEFAULT_SCALE = 1f;

    /**
     * Fallback pixel size used by drawable2Bitmap when a drawable reports no intrinsic size (zero
     * or negative).
     */
    public static final int DEFAULT_OTHER_DRAWABLE_WIDTH = 50;
    public static final int DEFAULT_OTHER_DRAWABLE_HEIGHT = 50;

    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int RIGHT_BOTTOM = 2;
    public static final int LEFT_BOTTOM = 3;

    /**
     * Gesture mode chosen on ACTION_DOWN by JudgeStatus and cleared on ACTION_UP; ACTION_MOVE
     * reads it to decide between rotate, zoom and drag.
     */
    public static final int STATUS_INIT = 0;
    public static final int STATUS_DRAG = 1;
    public static final int STATUS_ROTATE = 2;
    public static final int STATUS_ZOOM = 3;

    public static final int SHADEOW_MAX = 35;


    /** 内嵌图片 */
    private Matrix scal_matrix = new Matrix();
    /**
     * Optional centre supplied by the caller; while it is non-null onMeasure copies it into
     * mCenterPoint instead of using the measured midpoint.
     */
    private PointF set_centerPoint;


    /**
     * Reused on every onDraw to place the eight frame pieces, so no Matrix is allocated per frame
     * for them.
     */
    private Matrix matrix_lt = new Matrix(); ;
    private Matrix matrix_rt = new Matrix(); ;
    private Matrix matrix_rb = new Matrix(); ;
    private Matrix matrix_lb = new Matrix(); ;
    private Matrix matrix_left = new Matrix(); ;
    private Matrix matrix_top = new Matrix(); ;
    private Matrix matrix_right = new Matrix(); ;
    private Matrix matrix_bottom = new Matrix(); ;

    /**
     * Handle positions. computeRect assigns the rotated top-right and bottom-right corner objects
     * here, so they alias mRTPoint and mRBPoint and share any later shift of those points.
     */
    private Point scall_point=new Point();
    private Point zoom_point=new Point();


    private int re_width;
    private int re_height;
    private float re_scal;

    /**
     * Display metrics captured in obtainStyledAttributes and reused by setFramePadding and
     * setFrameWidth for dp to pixel conversion.
     */
    private DisplayMetrics metrics;    /** 密度 */

    /** 展示的Bitmap */
    private Bitmap mBitmap, scalBitmap;
    /** 缩放控制Drawable */
    private Drawable ctl_scall_drawable, ctl_zoom_drawable;

    /**
     * Dashed stroke paint for the edit outline; its colour and width follow frameColor and
     * frameWidth.
     */
    private Paint mPaint;
    /**
     * Filled grey paint with a blur shadow layer; it paints the rectangle behind the frame so only
     * the shadow halo shows around the pieces. set_shadow changes the blur radius.
     */
    private Paint shadow_paint;
    /**
     * Fills the whole frame interior before the picture is drawn, so when the picture is shrunk
     * (singl_Scale below mScale) the margin shows inside_Color.
     */
    private Paint inside_paint;
    /** 实际控制布局的坐标 */
    private PointF mCenterPoint = new PointF();
    /** 当前需要显示的度数, Matrix需要 */
    private float mDegree = DEFAULT_DEGREE;
    /** 当前需要显示的缩放比例, Matrix需要 */
    private float mScale = DEFAULT_SCALE;



    /** 内嵌图片的缩放比例 */
    private float singl_Scale = DEFAULT_SCALE;
    /**
     * Maps mBitmap into view coordinates at the frame scale; onDraw uses it only when singl_Scale
     * is not smaller than mScale, otherwise scal_matrix is used.
     */
    private Matrix matrix = new Matrix();


    /** 计算好Bitmap四角的坐标, 当需要判断点击哪个工具时使用 */
    private Point mLTPoint, mRTPoint, mLBPoint, mRBPoint;

    /** 当前图标宽度 */
    private int mDrawableWidth;
    /** 当前图标高度 */
    private int mDrawableHeight = 24;

    /**
     * Left and top of this view in parent coordinates, kept by adjustLayout. onTouchEvent adds
     * them to event positions so gesture points stay in the same space as mCenterPoint even while
     * the view moves under the finger.
     */
    private int mViewPaddingLeft;
    private int mViewPaddingTop;
    /** 当前视图宽度 */
    private int mViewWidth;
    /** 当前视图高度 */
    private int mViewHeight;
    private Path mPath = new Path();

    /**
     * Rotated corners of the scaled picture rectangle in view coordinates, filled by
     * compute_inside_Frame_Rect. Despite the names they hold top-left, top-right, bottom-right and
     * bottom-left in that order.
     */
    private Point inside_left_point = new Point();
    private Point inside_top_point = new Point();
    private Point inside_right_point = new Point();
    private Point inside_bottom_point = new Point();

    private Path inside_Path = new Path();
    private Path shadow_Path = new Path();


    /**
     * Thickness in pixels of the frame pieces on screen; the exports multiply it by the output
     * scale.
     */
    private float frame_width=40;
    private int mStatus = STATUS_INIT;
    private int framePadding = DEFAULT_FRAME_PADDING;
    private int frameColor = DEFAULT_FRAME_COLOR;
    private int frameWidth = DEFAULT_FRAME_WIDTH;

    private boolean isEditable = DEFAULT_EDITABLE;
    /**
     * Previous and current touch positions in parent coordinates; the previous one is advanced
     * after each move so rotation and drag are applied in small increments.
     */
    private PointF mPreMovePointF = new PointF();
    private PointF mCurMovePointF = new PointF();
    private int controlLocation = DEFAULT_CONTROL_LOCATION;
    private Paint frame_bt_paint = new Paint();
    private int inside_Color =Color.WHITE;
    /**
     * Points of the highlight triangle over the picture: top-left corner, midpoint of the top edge
     * and bottom-left corner, all rotated with the picture.
     */
    private Point light_center_point = new Point();
    private Point light_left_point = new Point();
    private Point light_top_point = new Point();
    private Point light_right_point = new Point();
    private Point light_bottom_point = new Point();
    /**
     * Replaced in init with a white fill whose alpha starts at 0, so the highlight is invisible
     * until set_light_alpha raises it.
     */
    private Paint light_paint = new Paint();
    private Path light_Path = new Path();
    private float shadow_stroke=2;
    /** 线框补间 */
    private Point flt_c_point = new Point();
    /**
     * Rotated outer frame corners (picture rectangle grown by frame_width) in view coordinates,
     * computed by compute_Lt_Frame_Rect and used to anchor the frame pieces and the shadow.
     */
    private Point flt_point = new Point();
    private Point frt_point = new Point();
    private Point frb_point = new Point();
    private Point flb_point = new Point();
    private Path f_Path = new Path();
    /**
     * Blur radius of the shadow layer; set_shadow stores the requested radius plus SHADEOW_DEFULE.
     */
    private int shadow_radius=5;
    private static final int SHADEOW_DEFULE = 5;
    /**
     * Temporary variable
     */
    float scal_Vertical = 0f;
    float scal_Horizontal = 0f;
    float def_scal_Vertical = 0f;
    float def_scal_Horizontal = 0f;

    List<Bitmap> recycles;

    /**
     * 默认套图方式[重画边框]
     */
    boolean is_defult_frame = true;

    /**
     * Shift that moves the rotated shapes, whose local origin is the unrotated picture corner, so
     * their bounding box is centred in the view; computeRect sets it and every other point and
     * matrix adds it.
     */
    private int mOffsetX, mOffsetY;


    public void setdefult_frame() {
    }

    /**
     * After clearing, onMeasure falls back to centring the frame in the measured size of this
     * view.
     */
    public void clean_set_center(){
        set_centerPoint=null;
    }

    public void setSet_centerPoint(PointF set_centerPoint) {
        this.set_centerPoint = set_centerPoint;
    }

    /**
     * Adds the fixed base of 5, so set_shadow(10) gives a blur radius of 15; the paint change
     * reaches both onDraw and the export methods because they share shadow_paint.
     */
    public void set_shadow(int radius) {

        this.shadow_radius = radius+SHADEOW_DEFULE;
        shadow_paint.setShadowLayer(shadow_radius, 0, 0, Color.GRAY);
        postInvalidate();
    }


    public SingleTouchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleTouchView(Context context) {
        this(context, null);
    }

    /**
     * Attributes are resolved before init because init builds mPaint from frameWidth, and the
     * display metrics stored there are needed later for dp conversion.
     */
    public SingleTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        obtainStyledAttributes(attrs);
        init();
    }

    /**
     * 初始化一些属性
     */
    private void obtainStyledAttributes(AttributeSet attrs) {
        // Assigns metrics inline while converting. At density 2.0, 25 dp padding becomes 50 px and
        // the 1 dp outline width becomes 2 px.
        framePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_FRAME_PADDING, metrics = getContext().getResources().getDisplayMetrics());
        frameWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_FRAME_WIDTH, metrics);

    }

    /**
     * Builds the paints and the default handle drawables. The rotate handle's intrinsic size is
     * used for both handles and for the layout margin. The closing transformDraw returns at once,
     * since no bitmap exists yet.
     */
    private void init() {

        recycles = new ArrayList<Bitmap>();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(frameColor);
        mPaint.setStrokeWidth(frameWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        // Dashes of 10 px drawn, 20 px gap, for the edit outline.
        DashPathEffect effects = new DashPathEffect(new float[] { 10, 20 }, 0);
        mPaint.setPathEffect(effects);

        shadow_paint = new Paint();
        shadow_paint.setColor(Color.GRAY);
        shadow_paint.setStyle(Paint.Style.FILL);
        shadow_paint.setStrokeWidth(shadow_stroke);
        shadow_paint.setShadowLayer(shadow_radius, 0, 0, Color.GRAY);

        inside_paint = new Paint();
        inside_paint.setAntiAlias(true);
        inside_paint.setColor(inside_Color);
        inside_paint.setStyle(Paint.Style.FILL);

        light_paint = new Paint();
        light_paint.setAntiAlias(true);
        light_paint.setColor(Color.WHITE);
        light_paint.setAlpha(0);
        light_paint.setStyle(Paint.Style.FILL);

        if (ctl_scall_drawable == null) {
            ctl_scall_drawable = getContext().getResources().getDrawable(R.drawable.ic_pictureframe_rotate);
        }
        if (ctl_zoom_drawable == null) {
            ctl_zoom_drawable = getContext().getResources().getDrawable(R.drawable.ic_pictureframe_pinch);
        }
        mDrawableWidth = ctl_scall_drawable.getIntrinsicWidth();
        mDrawableHeight = ctl_scall_drawable.getIntrinsicHeight();


        transformDraw();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        LogerUtil.e("onLayout");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Chooses the frame centre after measuring: a caller-supplied centre wins; otherwise the
        // measured midpoint is used only when the view has a parent, else mCenterPoint keeps its
        // previous value.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        LogerUtil.e("onMeasure");

        ViewGroup parent = (ViewGroup) getParent();
        if (null != set_centerPoint) {
            mCenterPoint.set(set_centerPoint.x, set_centerPoint.y);
        } else if (parent != null) {
            mCenterPoint.set(getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        }
    }

    /**
     * 调整布局,分别需要(重新)布局控件和layoutParams的宽和高
     */
    private void adjustLayout() {
        // The view is made as large as the rotated edit box plus one handle size, half on each
        // side, so the corner handles fit. Example: box 300 wide, handle 48, centre x 500 gives
        // width 348 and left 326. layout is called directly, and onDraw calls this after every
        // draw.
        int width = mViewWidth + mDrawableWidth;
        int height = mViewHeight + mDrawableHeight;

        int l = (int) (mCenterPoint.x - width / 2);
        int t = (int) (mCenterPoint.y - height / 2);
        if (mViewPaddingLeft != l || mViewPaddingTop != t) {
            mViewPaddingLeft = l;
            mViewPaddingTop = t;
        }
        layout(mViewPaddingLeft, mViewPaddingTop, mViewPaddingLeft + width, mViewPaddingTop + height);
    }




    /**
     * 设置需要展示的图片
     *
     * @param bitmap
     */
    public void setImageBitamp(Bitmap bitmap, int re_width, int re_height, float re_scal) {
        // Frame scale and inner scale both become re_scal, so the picture fills the frame, and the
        // angle is kept; re_width and re_height are only recorded.
        mBitmap = bitmap;

        scalBitmap = bitmap;

        transformDraw(re_width, re_height, re_scal);

        setdefult_frame();
    }

    /**
     * Fits by the longer side: a 2000x1000 bitmap with SCREEN_WIDTH 1000 gets scale 0.5, a
     * 1000x2000 bitmap with SCREEN_HEIGHT 1600 gets 0.8. A square bitmap takes the height branch.
     */
    public void setImageBitamp(Bitmap bitmap, int SCREEN_WIDTH, int SCREEN_HEIGHT) {
        mBitmap = bitmap;

        scalBitmap = bitmap;

        float scale = bitmap.getWidth() > bitmap.getHeight() ? SCREEN_WIDTH / (float) bitmap.getWidth()
                : SCREEN_HEIGHT / (float) bitmap.getHeight();

        transformDraw(SCREEN_WIDTH, SCREEN_HEIGHT, scale);

        setdefult_frame();
    }

    /**
     * 设置需要展示的图片
     */
    public void setImageBitamp4_change(Bitmap bitmap, float re_width, float f) {
        mBitmap = bitmap;

        scalBitmap = bitmap;
        // Keeps the inner picture's ratio to the frame under the new scale. Example: 1000 px wide,
        // re_width 500 gives scale = 0.5; singl_Scale 0.8 with mScale 1 becomes 0.4. Rotation
        // resets to 0.
        float scale = re_width / (float) bitmap.getWidth();

        // Has to run before transformDrawNew, which overwrites mScale with the new scale; the old
        // mScale is what gives the inner-to-frame ratio.
        singl_Scale = (singl_Scale / mScale) * scale;

        mDegree = DEFAULT_DEGREE;

        transformDrawNew(scale);


        postInvalidate();
    }

    /** 内嵌图片 */
    private Bitmap scaleBitmap(Bitmap bm, float width, float height) {
        if (bm == null) {
            return null;
        }
        // 获得图片的宽高
        int bmHeight = bm.getHeight();
        int bmWidth = bm.getWidth();

        Matrix m = new Matrix();
        m.postScale(width / bmWidth, height / bmHeight);

        Bitmap newBM = Bitmap.createBitmap(bm, 0, 0, bmWidth, bmHeight, m, false);

        if (!bm.isRecycled()) {
            bm.recycle();
        }

        return newBM;
    }

    /**
     *
     * @param bm_lt
     * @param bm_rt
     * @param bm_lb
     * @param bm_rb
     * @param bm_left
     * @param bm_top
     * @param bm_right
     * @param bm_bottom
     */
    public void set_frame_bitmap(Bitmap bm_lt, Bitmap bm_rt, Bitmap bm_lb, Bitmap bm_rb,
                                 Bitmap bm_left,Bitmap bm_top,Bitmap bm_right,Bitmap bm_bottom){
        // Without a bitmap there is nothing to size the pieces against, so the pieces are not
        // stored at all and a later call is needed after setting an image.
        if (null == mBitmap) {
            return;
        }
        this.bm_lt = bm_lt;
        this.bm_rt = bm_rt;
        this.bm_lb = bm_lb;
        this.bm_rb = bm_rb;

        this.bm_left=bm_left;
        this.bm_top=bm_top;
        this.bm_right=bm_right;
        this.bm_bottom=bm_bottom;

        if (null == mBitmap) {
            return;
        }
        // Same centring as in the transform methods. Example: 1000 px wide bitmap, singl_Scale
        // 0.4, mScale 0.5 gives inner 400 and outer 500, so left 50 and right 450. The call also
        // refreshes the outer frame and inside corners.
        int mBitmapWidth = (int) (mBitmap.getWidth() *  singl_Scale);
        int mBitmapHeight = (int) (mBitmap.getHeight() * singl_Scale);
        int scalBitmapWidth = (int) (mBitmap.getWidth() * mScale);
        int scalBitmapHeight = (int) (mBitmap.getHeight() * mScale);
        int left = (scalBitmapWidth - mBitmapWidth) / 2;
        int top = (scalBitmapHeight - mBitmapHeight) / 2;
        int right = left + mBitmapWidth;
        int bottom = scalBitmapHeight - top;
        compute_Light_Rect( left, top, right, bottom, mDegree);

    }

    /**
     * 设置需要展示的图片
     *
     * @param drawable
     */
    public void setImageDrawable(Drawable drawable) {
        // Keeps the current scales and angle and only recomputes geometry from them.
        mBitmap = drawable2Bitmap(drawable);
        transformDraw();
    }

    /**
     * A BitmapDrawable yields its own bitmap. Any other drawable is rendered into a new ARGB_8888
     * bitmap at its intrinsic size, or 50 px per missing dimension. Running out of memory returns
     * null, after which the view draws nothing.
     */
    public Bitmap drawable2Bitmap(Drawable drawable) {
        if (null == drawable) {
            return null;
        }
        try {
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            } else {
                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();
                Bitmap bitmap = Bitmap.createBitmap((width <= 0) ? SingleTouchView.DEFAULT_OTHER_DRAWABLE_WIDTH : width, (height <= 0) ? SingleTouchView.DEFAULT_OTHER_DRAWABLE_HEIGHT : height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                add_2_recycle_list(bitmap);
                return bitmap;
            }
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    private void add_2_recycle_list(Bitmap bitmap) {
    }

    /**
     * 设置需要展示的图片
     *
     * @param resId
     */
    public void setImageResource(int resId) {
        setImageDrawable(getContext().getResources().getDrawable(resId));
    }

    /**
     * Paint order is shadow, inner fill, picture, highlight, frame pieces, then the edit outline
     * and handles, so later layers cover earlier ones. All positions come from points cached by
     * the transform methods, not from fresh calculation here.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        setBackgroundResource(R.color.transparent);


        // With no bitmap the method returns before adjustLayout, so the view keeps its last
        // layout.
        if (null == mBitmap) {
            return;
        }

        // bm_lt serves as the marker for a piece-based frame: without it the shadow hugs the
        // picture rectangle, with it the shadow covers the larger outer frame rectangle.
        if (bm_lt == null) {
            shadow_Path.reset();
            shadow_Path.moveTo(inside_left_point.x, inside_left_point.y);
            shadow_Path.lineTo(inside_top_point.x, inside_top_point.y);
            shadow_Path.lineTo(inside_right_point.x, inside_right_point.y);
            shadow_Path.lineTo(inside_bottom_point.x, inside_bottom_point.y);
            shadow_Path.lineTo(inside_left_point.x, inside_left_point.y);
            canvas.drawPath(shadow_Path, shadow_paint);
        } else {
            shadow_Path.reset();
            shadow_Path.moveTo( flt_point.x, flt_point.y);
            shadow_Path.lineTo( frt_point.x, frt_point.y);
            shadow_Path.lineTo( frb_point.x, frb_point.y);
            shadow_Path.lineTo( flb_point.x, flb_point.y);
            shadow_Path.lineTo( flt_point.x, flt_point.y);
            canvas.drawPath(shadow_Path, shadow_paint);
        }

        inside_Path.reset();
        inside_Path.moveTo(inside_left_point.x, inside_left_point.y);
        inside_Path.lineTo(inside_top_point.x, inside_top_point.y);
        inside_Path.lineTo(inside_right_point.x, inside_right_point.y);
        inside_Path.lineTo(inside_bottom_point.x, inside_bottom_point.y);
        inside_Path.lineTo(inside_left_point.x, inside_left_point.y);
        canvas.drawPath(inside_Path, inside_paint);

        // When the inner picture is shrunk, scalBitmap is drawn with scal_matrix; otherwise
        // mBitmap fills the frame through matrix.
        if(singl_Scale<mScale){
            Paint paint = new Paint();
            if(scalBitmap!=null){
                canvas.drawBitmap(scalBitmap,scal_matrix,paint);
            }
        }else{
            canvas.drawBitmap(mBitmap,matrix,new Paint());
        }


        // The highlight is drawn after the picture so its translucent triangle lies on top.
        light_Path.reset();
        light_Path.moveTo(light_left_point.x, light_left_point.y);
        light_Path.lineTo(light_center_point.x, light_center_point.y);
        light_Path.lineTo(light_bottom_point.x, light_bottom_point.y);
        light_Path.lineTo(light_left_point.x, light_left_point.y);

        canvas.drawPath(light_Path, light_paint);

        // setTranslate then preScale means the piece is first scaled to a frame_width square (an
        // 80 px piece with frame_width 40 gets 0.5) and then moved to the corner. Rotating about
        // the already rotated corner keeps the piece aligned with the turned frame.
        if (bm_lt != null) {
            matrix_lt.setTranslate(flt_point.x, flt_point.y);
            float a = frame_width/( bm_lt.getWidth()* 1.0f);
            float b = frame_width / (bm_lt.getHeight() * 1.0f);
            matrix_lt.preScale(a, b);
            matrix_lt.postRotate(mDegree, flt_point.x, flt_point.y);
            canvas.drawBitmap(bm_lt, matrix_lt, frame_bt_paint);
        }
        if (bm_rt != null) {
            // Each corner piece sits inside the outer rectangle before rotation: top-right is
            // shifted left by frame_width, bottom-right left and up, bottom-left up.
            matrix_rt.setTranslate(frt_point.x-frame_width, frt_point.y);
            float a = frame_width / (bm_rt.getWidth() * 1.0f);
            float b = frame_width / (bm_rt.getHeight() * 1.0f);
            matrix_rt.preScale(a, b);
            matrix_rt.postRotate(mDegree, frt_point.x, frt_point.y);
            canvas.drawBitmap(bm_rt, matrix_rt, frame_bt_paint);
        }
        if (bm_rb != null) {
            matrix_rb.setTranslate(frb_point.x-frame_width, frb_point.y-frame_width);
            float a = frame_width / (bm_rb.getWidth() * 1.0f);
            float b = frame_width / (bm_rb.getHeight() * 1.0f);
            matrix_rb.preScale(a, b);
            matrix_rb.postRotate(mDegree, frb_point.x, frb_point.y);
            canvas.drawBitmap(bm_rb, matrix_rb, frame_bt_paint);
        }
        if (bm_lb != null) {
            matrix_lb.setTranslate(flb_point.x, flb_point.y-frame_width);
            float a = frame_width / (bm_lb.getWidth() * 1.0f);
            float b = frame_width / (bm_lb.getHeight() * 1.0f);
            matrix_lb.preScale(a, b);
            matrix_lb.postRotate(mDegree, flb_point.x, flb_point.y);
            canvas.drawBitmap(bm_lb, matrix_lb, frame_bt_paint);
        }
        // The top edge starts frame_width after the top-left corner and is stretched to the scaled
        // picture width. Example: 1000 px bitmap at mScale 0.5 and a 100 px wide piece gives a
        // stretch of 5.
        if(bm_top!=null){
            matrix_top.setTranslate(flt_point.x+frame_width, flt_point.y);
            float a = (mBitmap.getWidth()*mScale)/(bm_top.getWidth() * 1.0f);
            float b = frame_width / (bm_top.getHeight() * 1.0f);
            matrix_top.preScale(a, b);
            matrix_top.postRotate(mDegree, flt_point.x, flt_point.y);
            canvas.drawBitmap(bm_top, matrix_top, frame_bt_paint);
        }
        if(bm_bottom!=null){
            float a = (mBitmap.getWidth()*mScale)/(bm_bottom.getWidth() * 1.0f);
            float b = frame_width / (bm_bottom.getHeight() * 1.0f);
            matrix_bottom.setTranslate(flb_point.x+frame_width, flb_point.y-frame_width);
            matrix_bottom.preScale(a, b);
            matrix_bottom.postRotate(mDegree, flb_point.x, flb_point.y);
            canvas.drawBitmap(bm_bottom, matrix_bottom, frame_bt_paint);
        }
        // preScale(b, a) here because the side pieces are thin horizontally and stretched
        // vertically to the scaled picture height.
        if(bm_left!=null) {
            float a = (mBitmap.getHeight()*mScale)/(bm_left.getHeight() * 1.0f);
            float b = frame_width / (bm_left.getWidth() * 1.0f);
            matrix_left.setTranslate(flt_point.x, flt_point.y+frame_width);
            matrix_left.preScale(b, a);

            matrix_left.postRotate(mDegree, flt_point.x, flt_point.y);
            canvas.drawBitmap(bm_left, matrix_left, frame_bt_paint);

        }
        if(bm_right!=null){
            float a = (mBitmap.getHeight()*mScale)/(bm_right.getHeight() * 1.0f);
            float b = frame_width / (bm_right.getWidth() * 1.0f);

            matrix_right.setTranslate(frt_point.x-frame_width, frt_point.y+frame_width);
            matrix_right.preScale(b, a);
            matrix_right.postRotate(mDegree, frt_point.x, frt_point.y);
            canvas.drawBitmap(bm_right, matrix_right, frame_bt_paint);
        }
        // The outline path returns to the top-left and runs over the top edge again before
        // stroking. Each handle is drawn centred on its point with the rotate handle's size.
        if (isEditable) {
            /** 编辑虚线框 */
            mPath.reset();
            mPath.moveTo(mLTPoint.x, mLTPoint.y);
            mPath.lineTo(mRTPoint.x, mRTPoint.y);
            mPath.lineTo(mRBPoint.x, mRBPoint.y);
            mPath.lineTo(mLBPoint.x, mLBPoint.y);
            mPath.lineTo(mLTPoint.x, mLTPoint.y);
            mPath.lineTo(mRTPoint.x, mRTPoint.y);
            canvas.drawPath(mPath, mPaint);

            /** ---旋转按钮--- */
            ctl_scall_drawable.setBounds(scall_point.x - mDrawableWidth / 2,
                    scall_point.y - mDrawableHeight / 2,
                    scall_point.x + mDrawableWidth / 2,
                    scall_point.y + mDrawableHeight / 2);
            ctl_scall_drawable.draw(canvas);



            /*** ---缩放按钮--- */
            ctl_zoom_drawable.setBounds(zoom_point.x - mDrawableWidth / 2,
                    zoom_point.y - mDrawableHeight / 2,
                    zoom_point.x + mDrawableWidth / 2,
                    zoom_point.y + mDrawableHeight / 2);
            ctl_zoom_drawable.draw(canvas);

        }
        // Re-lays the view around mCenterPoint after each draw so a size change from scaling or
        // rotation keeps the frame centred.
        adjustLayout();
    }

    public void re_set(float re_width, float re_height) {
        if (null == mBitmap) {
            return;
        }

        // Same ratio rule as setImageBitamp4_change. Example: mScale 2, singl_Scale 1.6, scale = 1
        // gives 0.8. re_height is not used.
        float scale = re_width / (float) mBitmap.getWidth();
        singl_Scale = (singl_Scale / mScale) * scale;
        mDegree = DEFAULT_DEGREE;

        transformDrawNew(scale);


        postInvalidate();

    }

    /**
     * Sets a new frame scale while keeping singl_Scale as already adjusted by the caller, then
     * rebuilds the same geometry as transformDraw. MIN_SCALE becomes half of this scale.
     */
    private void transformDrawNew(float re_scal) {


        if (null == mBitmap) {
            return;
        }

        mScale = re_scal;

        MIN_SCALE =mScale*0.5f;

        // Edit box in local coordinates: the scaled picture rectangle from 0,0 grown by
        // framePadding on every side, rotated about its centre by computeRect.
        int mBitmapWidth = (int) (mBitmap.getWidth() * mScale);
        int mBitmapHeight = (int) (mBitmap.getHeight() * mScale);
        int left = -framePadding;
        int top = -framePadding;
        int right = mBitmapWidth + framePadding;
        int bottom = mBitmapHeight + framePadding;
        computeRect(left, top, right, bottom, mDegree);

        // Inner picture rectangle centred in the scaled one. Example: outer 500x300, inner 400x240
        // gives left 50, top 30, right 450, bottom 270; bottom is taken from the far side so both
        // margins match.
        int mBitmapWidth_lf_tp = (int) (mBitmap.getWidth() * singl_Scale);
        int mBitmapHeight_lf_tp = (int) (mBitmap.getHeight() * singl_Scale);
        int left_lf_tp = (mBitmapWidth - mBitmapWidth_lf_tp) / 2;
        int top_lf_tp = (mBitmapHeight - mBitmapHeight_lf_tp) / 2;
        int right_lf_tp = left_lf_tp + mBitmapWidth_lf_tp;
        int bottom_lf_tp = mBitmapHeight - top_lf_tp;

        compute_Light_Rect(left_lf_tp, top_lf_tp, right_lf_tp, bottom_lf_tp, mDegree);

        // Scale first, rotate about the scaled picture centre, then shift by the bounding-box
        // offset plus half a handle, matching where computeRect placed the corners.
        matrix.setScale(mScale, mScale);
        matrix.postRotate(mDegree % 360f, mBitmapWidth / 2, mBitmapHeight / 2);
        matrix.postTranslate(mOffsetX + mDrawableWidth / 2, mOffsetY + mDrawableHeight / 2);


        // Same chain at singl_Scale, rotating about the smaller picture's own centre; the extra
        // shift of (outer minus inner) / 2 centres it. Example: 500 outer, 400 inner adds 50 px.
        scal_matrix.setScale(singl_Scale, singl_Scale);
        scal_matrix.postRotate(mDegree % 360f, mBitmapWidth_lf_tp / 2, mBitmapHeight_lf_tp / 2);
        scal_matrix.postTranslate(mOffsetX + mDrawableWidth / 2 - (mBitmapWidth_lf_tp - mBitmapWidth) / 2, mOffsetY + mDrawableHeight / 2 - (mBitmapHeight_lf_tp - mBitmapHeight) / 2);

        adjustLayout();
    }

    /**
     * Resets both scales to re_scal, so any earlier shrinking of the inner picture is dropped, and
     * sets MIN_SCALE to half of it before rebuilding the geometry.
     */
    private void transformDraw(int re_width, int re_height, float re_scal) {
        if (null == mBitmap) {
            return;
        }


        this.re_width = re_width;
        this.re_height = re_height;
        this.re_scal = re_scal;

        mScale = re_scal;

        singl_Scale = re_scal;

        MIN_SCALE = re_scal*0.5f;

        int mBitmapWidth = (int) (mBitmap.getWidth() * mScale);
        int mBitmapHeight = (int) (mBitmap.getHeight() * mScale);
        int left = -framePadding;
        int top = -framePadding;
        int right = mBitmapWidth + framePadding;
        int bottom = mBitmapHeight + framePadding;
        computeRect(left, top, right, bottom, mDegree);

        int mBitmapWidth_lf_tp = (int) (mBitmap.getWidth() * singl_Scale);
        int mBitmapHeight_lf_tp = (int) (mBitmap.getHeight() * singl_Scale);
        int left_lf_tp = (mBitmapWidth - mBitmapWidth_lf_tp) / 2;
        int top_lf_tp = (mBitmapHeight - mBitmapHeight_lf_tp) / 2;
        int right_lf_tp = left_lf_tp + mBitmapWidth_lf_tp;
        int bottom_lf_tp = mBitmapHeight - top_lf_tp;

        compute_Light_Rect(left_lf_tp, top_lf_tp, right_lf_tp, bottom_lf_tp, mDegree);

        matrix.setScale(mScale, mScale);
        matrix.postRotate(mDegree % 360f, mBitmapWidth / 2, mBitmapHeight / 2);
        matrix.postTranslate(mOffsetX + mDrawableWidth / 2, mOffsetY + mDrawableHeight / 2);


        scal_matrix.setScale(singl_Scale, singl_Scale);
        scal_matrix.postRotate(mDegree % 360f, mBitmapWidth_lf_tp / 2, mBitmapHeight_lf_tp / 2);
        scal_matrix.postTranslate(mOffsetX + mDrawableWidth / 2 - (mBitmapWidth_lf_tp - mBitmapWidth) / 2, mOffsetY + mDrawableHeight / 2 - (mBitmapHeight_lf_tp - mBitmapHeight) / 2);

        adjustLayout();
    }

    /**
     * Rebuilds every cached point and both matrices from the current mScale, singl_Scale and
     * mDegree without changing them; gestures and setters call this after editing that state.
     */
    private void transformDraw() {
        if (null == mBitmap) {
            return;
        }

        int mBitmapWidth = (int) (mBitmap.getWidth() * mScale);
        int mBitmapHeight = (int) (mBitmap.getHeight() * mScale);
        int left = -framePadding;
        int top = -framePadding;
        int right = mBitmapWidth + framePadding;
        int bottom = mBitmapHeight + framePadding;
        computeRect(left, top, right, bottom, mDegree);

        int mBitmapWidth_lf_tp = (int) (mBitmap.getWidth() * singl_Scale);
        int mBitmapHeight_lf_tp = (int) (mBitmap.getHeight() * singl_Scale);
        int left_lf_tp = (mBitmapWidth - mBitmapWidth_lf_tp) / 2;
        int top_lf_tp = (mBitmapHeight - mBitmapHeight_lf_tp) / 2;
        int right_lf_tp = left_lf_tp + mBitmapWidth_lf_tp;
        int bottom_lf_tp = mBitmapHeight - top_lf_tp;

        compute_Light_Rect(left_lf_tp, top_lf_tp, right_lf_tp, bottom_lf_tp, mDegree);

        matrix.setScale(mScale, mScale);
        matrix.postRotate(mDegree % 360f, mBitmapWidth / 2, mBitmapHeight / 2);
        matrix.postTranslate(mOffsetX + mDrawableWidth / 2, mOffsetY + mDrawableHeight / 2);


        scal_matrix.setScale(singl_Scale, singl_Scale);
        scal_matrix.postRotate(mDegree % 360f, mBitmapWidth_lf_tp / 2, mBitmapHeight_lf_tp / 2);
        scal_matrix.postTranslate(mOffsetX + mDrawableWidth / 2 - (mBitmapWidth_lf_tp - mBitmapWidth) / 2, mOffsetY + mDrawableHeight / 2 - (mBitmapHeight_lf_tp - mBitmapHeight) / 2);
        adjustLayout();
    }

    /**
     * Handles one-finger gestures only while editable and then consumes every event. ACTION_DOWN
     * picks the mode, ACTION_MOVE applies it incrementally, ACTION_UP resets it; other actions
     * such as cancel leave the mode until the next down.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEditable) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The handle test uses view-local coordinates because the handle points are stored
                // in that space, while the saved point is converted to parent space.
                mPreMovePointF.set(event.getX() + mViewPaddingLeft, event.getY() + mViewPaddingTop);
                mStatus = JudgeStatus(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                mCurMovePointF.set(event.getX() + mViewPaddingLeft, event.getY() + mViewPaddingTop);

                if (mStatus == STATUS_ROTATE || mStatus == STATUS_ZOOM) {
                    // 先计算缩放
                    // 勾股定理 计算图片对角线的长度 即两个按钮间距最小值
                    int a = mBitmap.getWidth() / 2;
                    int b = mBitmap.getHeight() / 2;
                    float minDistance = (float) Math.sqrt(a * a + b * b);
                    // 计算中心点和移动点之间的距离, 相除 得到当前的缩放比例
                    float scale = distance4PointF(mCenterPoint, mCurMovePointF) / minDistance;

                    // Keeps the gesture scale within MIN_SCALE and MAX_SCALE.
                    if (scale <= MIN_SCALE) {
                        scale = MIN_SCALE;
                    } else if (scale >= MAX_SCALE) {
                        scale = MAX_SCALE;
                    }
                    // 然后计算角度 根据余弦定理
                    double preDistance = distance4PointF(mCenterPoint, mPreMovePointF);
                    double moveDistance = distance4PointF(mPreMovePointF, mCurMovePointF);
                    double curDistance = distance4PointF(mCenterPoint, mCurMovePointF);
                    double cosValue = (preDistance * preDistance + curDistance * curDistance
                            - moveDistance * moveDistance) / (preDistance * 2.0 * curDistance);
                    if (cosValue >= 1.0) {
                        cosValue = 1.0;
                    }
                    // 反余弦获取弧度
                    float degree = (float) radianToDegree(Math.acos(cosValue));
                    // 需要根据上一次触点的位置计算顺时针和逆时针 左乘还是右乘
                    PointF lineA = new PointF(mPreMovePointF.x - mCenterPoint.x, mPreMovePointF.y - mCenterPoint.y);
                    PointF lineB = new PointF(mCurMovePointF.x - mCenterPoint.x, mCurMovePointF.y - mCenterPoint.y);

                    // 叉乘结果
                    float crossValue = lineA.x * lineB.y - lineA.y * lineB.x;
                    if (crossValue < 0) {
                        degree = -degree;
                    }
                    // The rotate handle applies only the angle and the zoom handle only the scale,
                    // although both are computed on every move.
                    if (mStatus == STATUS_ROTATE) {
                        mDegree += degree;
                    }
                    if (mStatus == STATUS_ZOOM) {
                        // Zooming keeps each value's ratio to mScale. Example: mScale 0.5 and
                        // singl_Scale 0.4 give ratio 0.8; a new scale of 0.6 makes singl_Scale
                        // 0.48.
                        float a_scal_Vertical = (scal_Vertical / mScale);
                        float a_scal_Horizontal = this.scal_Horizontal / mScale;
                        float a_singl_Scale = (singl_Scale / mScale);
                        mScale = scale;
                        scal_Vertical = a_scal_Vertical * scale;
                        scal_Horizontal = a_scal_Horizontal * scale;
                        singl_Scale = a_singl_Scale * scale;
                    }
                    transformDraw();
                }
                if (mStatus == STATUS_DRAG) {
                    // Dragging moves the centre by the finger delta in parent coordinates and only
                    // re-lays the view; the shapes inside are unchanged.
                    mCenterPoint.x += mCurMovePointF.x - mPreMovePointF.x;
                    mCenterPoint.y += mCurMovePointF.y - mPreMovePointF.y;
                    System.out.println(this + "move = " + mCenterPoint);
                    adjustLayout();
                }
                // 记录上一次移动的触点的位置
                mPreMovePointF.set(mCurMovePointF);
                break;
            case MotionEvent.ACTION_UP:
                mStatus = STATUS_INIT;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Outer frame corners, frame_width beyond the scaled bitmap on every side, with the same
     * centre (W/2, H/2) as computeRect so the pieces turn with the frame. frt_point is top-right,
     * frb_point bottom-right and flb_point bottom-left. mBitmap must be set.
     */
    private void compute_Lt_Frame_Rect() {
        // Example: bitmap 500x300 after scaling with frame_width 40 gives corners (-40,-40) and
        // (540,340) around centre (250,150). The offsets added at the end are the same ones
        // computeRect used, so these points share the view's coordinate system.
        int mBitmapWidth = (int) (mBitmap.getWidth() * mScale );
        int mBitmapHeight = (int) (mBitmap.getHeight() *mScale);
        float degrees = mDegree;

        int left = (int) -frame_width;
        int top = (int) -frame_width;
        int right = (int) (mBitmapWidth + frame_width);
        int bottom = (int) (mBitmapHeight + frame_width);

        Point ltPoint = new Point(left, top);
        Point ltCenterPoint = new Point((int) (left + frame_width / 2), (int) (top + frame_width / 2));
        Point rtPoint = new Point(right, top);
        Point rbPoint = new Point(right, bottom);
        Point lbPoint = new Point(left, bottom);

        Point cenPoint_f = new Point((left + right) / 2, (top + bottom) / 2);
        flt_c_point = obtainRoationPoint(cenPoint_f, ltCenterPoint, degrees);

        flt_point = obtainRoationPoint(cenPoint_f, ltPoint, degrees);
        frt_point = obtainRoationPoint(cenPoint_f, rtPoint, degrees);
        frb_point = obtainRoationPoint(cenPoint_f, rbPoint, degrees);
        flb_point = obtainRoationPoint(cenPoint_f, lbPoint, degrees);
        int ofsetX = mDrawableWidth / 2;
        int ofsetY = mDrawableHeight / 2;

        flt_c_point.x += ofsetX + mOffsetX;
        flt_point.x += ofsetX + mOffsetX;
        frt_point.x += ofsetX + mOffsetX;
        frb_point.x += ofsetX + mOffsetX;
        flb_point.x += ofsetX + mOffsetX;

        flt_c_point.y += ofsetY + mOffsetY;
        flt_point.y += ofsetY + mOffsetY;
        frt_point.y += ofsetY + mOffsetY;
        frb_point.y += ofsetY + mOffsetY;
        flb_point.y += ofsetY + mOffsetY;
    }

    private void compute_inside_Frame_Rect() {
        // Corners of the scaled picture rotated about its centre, then shifted by the same view
        // offsets. Unrotated with a 500x300 picture they are (0,0), (500,0), (500,300) and (0,300)
        // before the shift.
        int mBitmapWidth = (int) (mBitmap.getWidth() * mScale );
        int mBitmapHeight = (int) (mBitmap.getHeight() * mScale );
        float degrees = mDegree;

        int left = 0;
        int top = 0;
        int right = mBitmapWidth;
        int bottom = mBitmapHeight;

        Point top_l = new Point(left, top);

        Point top_t = new Point(left, top);
        Point top_r = new Point(right, top);
        Point bottom_r = new Point(right, bottom);
        Point bottom_l = new Point(left, bottom);

        Point cenPoint_f = new Point((left + right) / 2, (top + bottom) / 2);
        inside_left_point = obtainRoationPoint(cenPoint_f, top_l, degrees);
        inside_top_point = obtainRoationPoint(cenPoint_f, top_r, degrees);
        inside_right_point = obtainRoationPoint(cenPoint_f, bottom_r, degrees);
        inside_bottom_point = obtainRoationPoint(cenPoint_f, bottom_l, degrees);
        int ofsetX = mDrawableWidth / 2;
        int ofsetY = mDrawableHeight / 2;

        inside_left_point.x += ofsetX + mOffsetX;
        inside_top_point.x += ofsetX + mOffsetX;
        inside_right_point.x += ofsetX + mOffsetX;
        inside_bottom_point.x += ofsetX + mOffsetX;

        inside_left_point.y += ofsetY + mOffsetY;
        inside_top_point.y += ofsetY + mOffsetY;
        inside_right_point.y += ofsetY + mOffsetY;
        inside_bottom_point.y += ofsetY + mOffsetY;
    }

    /**
     * Refreshes the outer frame and inside corners first, so every caller that moves the highlight
     * also moves those. The triangle uses the given inner rectangle; its top point is the top-edge
     * midpoint, e.g. left 50 with inner width 400 gives x 250, and rotation is about the centre of
     * that rectangle.
     */
    private void compute_Light_Rect(int left, int top, int right, int bottom, float degrees) {
        compute_Lt_Frame_Rect();
        compute_inside_Frame_Rect();
        int mBitmapWidth = (int) (mBitmap.getWidth() * (singl_Scale));
        Point top_t = new Point(left + mBitmapWidth / 2, top);
        Point top_l = new Point(left, top);
        Point top_r = new Point(right, top);
        Point bot_r = new Point(right, bottom);
        Point bot_l = new Point(left, bottom);

        Point cenPoint_f = new Point((left + right) / 2, (top + bottom) / 2);

        light_center_point = obtainRoationPoint(cenPoint_f, top_t, degrees);

        light_left_point = obtainRoationPoint(cenPoint_f, top_l, degrees);
        light_top_point = obtainRoationPoint(cenPoint_f, top_r, degrees);

        light_right_point = obtainRoationPoint(cenPoint_f, bot_r, degrees);
        light_bottom_point = obtainRoationPoint(cenPoint_f, bot_l, degrees);
        int ofsetX = mDrawableWidth / 2;
        int ofsetY = mDrawableHeight / 2;

        light_center_point.x += ofsetX + mOffsetX;
        light_left_point.x += ofsetX + mOffsetX;
        light_top_point.x += ofsetX + mOffsetX;
        light_right_point.x += ofsetX + mOffsetX;
        light_bottom_point.x += ofsetX + mOffsetX;

        light_center_point.y += ofsetY + mOffsetY;
        light_left_point.y += ofsetY + mOffsetY;
        light_top_point.y += ofsetY + mOffsetY;
        light_right_point.y += ofsetY + mOffsetY;
        light_bottom_point.y += ofsetY + mOffsetY;
    }

    /**
     * Rect中的4个点，相交于对角为右上角和左下角，或者左上角和右下角
     * 这种方式是根据旋转角度进行计算， 获取Rect中四个点的真实位置
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @param degrees
     */
    private void computeRect(int left, int top, int right, int bottom, float degrees) {

        // Rotates the four corners about the rectangle centre and sizes the view from their
        // bounding box. Example: box -25..525 by -25..325 at 90 degrees turns top-left (-25,-25)
        // into (425,-125), giving a view box 350 wide and 550 high.
        Point ltPoint = new Point(left, top);
        Point rtPoint = new Point(right, top);
        Point rbPoint = new Point(right, bottom);
        Point lbPoint = new Point(left, bottom);

        Point cenPoint_f = new Point((left + right) / 2, (top + bottom) / 2);

        mLTPoint = obtainRoationPoint(cenPoint_f, ltPoint, degrees);
        mRTPoint = obtainRoationPoint(cenPoint_f, rtPoint, degrees);
        mRBPoint = obtainRoationPoint(cenPoint_f, rbPoint, degrees);
        mLBPoint = obtainRoationPoint(cenPoint_f, lbPoint, degrees);


        // Handles are the rotated top-right and bottom-right corners, so they move round the frame
        // as it turns.
        scall_point = mRTPoint;
        zoom_point = mRBPoint;

        int maxX = getMaxValue(mLTPoint.x, mRTPoint.x, mRBPoint.x, mLBPoint.x);
        int minX = getMinValue(mLTPoint.x, mRTPoint.x, mRBPoint.x, mLBPoint.x);
        mViewWidth = maxX - minX;
        int maxY = getMaxValue(mLTPoint.y, mRTPoint.y, mRBPoint.y, mLBPoint.y);
        int minY = getMinValue(mLTPoint.y, mRTPoint.y, mRBPoint.y, mLBPoint.y);
        mViewHeight = maxY - minY;


        // Offset that moves the bounding-box centre to the middle of the box. In the 90 degree
        // example the box centre is (250,150), so mOffsetX is 175 - 250 = -75 and mOffsetY is 275
        // - 150 = 125; half a handle is added on top for the margin.
        Point lastWidthHight_f = new Point((maxX + minX) / 2, (maxY + minY) / 2);
        mOffsetX = mViewWidth / 2 - lastWidthHight_f.x;
        mOffsetY = mViewHeight / 2 - lastWidthHight_f.y;

        int ofsetX = mDrawableWidth / 2;
        int ofsetY = mDrawableHeight / 2;

        mLTPoint.x += ofsetX + mOffsetX;
        mRTPoint.x += ofsetX + mOffsetX;
        mRBPoint.x += ofsetX + mOffsetX;
        mLBPoint.x += ofsetX + mOffsetX;

        mLTPoint.y += ofsetY + mOffsetY;
        mRTPoint.y += ofsetY + mOffsetY;
        mRBPoint.y += ofsetY + mOffsetY;
        mLBPoint.y += ofsetY + mOffsetY;
    }

    private Point LocationToPoint(int location) {
        Point point = null;
        switch (location) {
            case LEFT_TOP:
                point = mLTPoint;
                break;
            case RIGHT_TOP:
                point = mRTPoint;
                break;
            case LEFT_BOTTOM:
                point = mLBPoint;
                break;
            case RIGHT_BOTTOM:
                point = mRBPoint;
                break;
            default:
                point = mLTPoint;
                break;
        }
        return point;
    }

    /**
     * Sorts the varargs array through the list view and returns the last element; with no
     * arguments list.get throws.
     */
    public int getMaxValue(Integer... ints) {
        List<Integer> list = Arrays.asList(ints);
        Collections.sort(list);
        return list.get(list.size() - 1);
    }

    public int getMinValue(Integer... ints) {
        List<Integer> list = Arrays.asList(ints);
        Collections.sort(list);
        return list.get(0);
    }

    /**
     * Turns the offset from the centre into a polar angle by quadrant using asin, adds the degrees
     * and converts back with rounding to whole pixels. With y down, positive degrees turn
     * clockwise on screen: (10,0) about (0,0) by 90 becomes (0,10). A point equal to the centre
     * returns the centre object itself.
     */
    public static Point obtainRoationPoint(Point rotationPoint, Point originPoint, float degrees) {

        // 预先处理坐标点，以旋转中心点为原点，以水平方向为X轴
        Point mappingPoint = new Point();
        mappingPoint.x = originPoint.x - rotationPoint.x;
        mappingPoint.y = originPoint.y - rotationPoint.y;

        // 计算旋转半径，也就是当前角点到中心点的距离，半径保持不变
        double radius = Math.sqrt(mappingPoint.x * mappingPoint.x + mappingPoint.y * mappingPoint.y);
        double originRadian = 0;
        if ((mappingPoint.x == 0) && (mappingPoint.y == 0)) {
            return rotationPoint;
        } else if ((mappingPoint.x >= 0) && (mappingPoint.y >= 0)) // 第一象限
        {
            originRadian = Math.asin(mappingPoint.y / radius);
        } else if ((mappingPoint.x < 0) && (mappingPoint.y >= 0)) // 第二象限
        {
            originRadian = Math.asin(Math.abs(mappingPoint.x) / radius) + Math.PI / 2;
        } else if ((mappingPoint.x < 0) && (mappingPoint.y < 0)) // 第三象限
        {
            originRadian = Math.asin(Math.abs(mappingPoint.y) / radius) + Math.PI;
        } else if ((mappingPoint.x >= 0) && (mappingPoint.y < 0)) // 第四象限
        {
            originRadian = Math.asin(mappingPoint.x / radius) + Math.PI * 3 / 2;
        }
        // 弧度
        double tempRadian = degreeToRadian(radianToDegree(originRadian) + degrees);
        Point ret = new Point();
        ret.x = (int) Math.round(radius * Math.cos(tempRadian));
        ret.y = (int) Math.round(radius * Math.sin(tempRadian));
        ret.x += rotationPoint.x;
        ret.y += rotationPoint.y;
        return ret;
    }

    /**
     * A touch counts as on a handle when it is closer than half the smaller handle dimension, 24
     * px for a 48 px handle. The rotate handle is tested first, so it wins where the two overlap;
     * anything else is a drag.
     */
    private int JudgeStatus(float x, float y) {
        PointF touchPoint = new PointF(x, y);
        PointF rtPoint = new PointF(scall_point);
        PointF rbPoint = new PointF(zoom_point);
        float distancert = distance4PointF(touchPoint, rtPoint);
        float distancerb = distance4PointF(touchPoint, rbPoint);
        if (distancert < Math.min(mDrawableWidth / 2, mDrawableHeight / 2)) {
            return STATUS_ROTATE;
        } else if (distancerb < Math.min(mDrawableWidth / 2, mDrawableHeight / 2)) {
            return STATUS_ZOOM;
        }
        return STATUS_DRAG;
    }

    public float getImageDegree() {
        return mDegree;
    }

    /**
     * Rebuilds only when the angle actually changes; the scales are untouched.
     */
    public void setImageDegree(float degree) {
        if (this.mDegree != degree) {
            this.mDegree = degree;
            transformDraw();
        }
    }

    public float getImageScale() {
        return mScale;
    }

    /**
     * Changes the frame scale only, so the inner-to-frame ratio changes as well; compare the zoom
     * gesture, which keeps that ratio.
     */
    public void setImageScale(float scale) {
        if (this.mScale != scale) {
            this.mScale = scale;
            transformDraw();
        }
    }


    public Drawable getctl_scall_drawable() {
        return ctl_scall_drawable;
    }

    /**
     * Replaces only the rotate handle, but its intrinsic size is taken for both handles and for
     * the layout margin, so the view is rebuilt.
     */
    public void setctl_scall_drawable(Drawable drawable) {
        this.ctl_scall_drawable = drawable;
        mDrawableWidth = ctl_scall_drawable.getIntrinsicWidth();
        mDrawableHeight = ctl_scall_drawable.getIntrinsicHeight();
        transformDraw();
    }

    public int getFramePadding() {
        return framePadding;
    }

    /**
     * Converted with the stored display metrics; a value that maps to the current pixel padding is
     * ignored.
     */
    public void setFramePadding(int dp) {
        int px = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        if (this.framePadding == px) {
            return;
        }
        this.framePadding = px;
        transformDraw();
    }

    public int getFrameColor() {
        return frameColor;
    }

    /**
     * Affects only the dashed edit outline, not the frame pieces.
     */
    public void setFrameColor(int frameColor) {
        if (this.frameColor == frameColor) {
            return;
        }
        this.frameColor = frameColor;
        mPaint.setColor(this.frameColor);
        invalidate();
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    public void set_inside_color(int inside_Color) {
        this.inside_Color = inside_Color;
        inside_paint.setColor(this.inside_Color);
        postInvalidate();

    }

    /**
     * Alpha of the highlight triangle in the Paint range 0 to 255; 0 hides it, both on screen and
     * in the exports, which share light_paint.
     */
    public void set_light_alpha(int alpha) {
        light_paint.setAlpha(alpha);
        postInvalidate();

    }

    /**
     * Sets the stroke width of the dashed edit outline only; the thickness of the frame pieces is
     * frame_width.
     */
    public void setFrameWidth(int dp) {
        int px = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        if (this.frameWidth == px) {
            return;
        }
        this.frameWidth = px;
        mPaint.setStrokeWidth(this.frameWidth);

        invalidate();
    }

    public void setControlLocation(int controlLocation) {
        if (this.controlLocation == controlLocation) {
            return;
        }
        this.controlLocation = controlLocation;
        transformDraw();
    }

    public int getControlLocation() {
        return controlLocation;
    }

    public PointF getCenterPoint() {
        return mCenterPoint;
    }

    /**
     * Stores the caller's object rather than a copy, so later drags move the caller's point as
     * well; getCenterPoint likewise returns the live object.
     */
    public void setCenterPoint(PointF centerPoint) {
        mCenterPoint = centerPoint;
        adjustLayout();
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setEditable(boolean isEditable) {
        this.isEditable = isEditable;
        invalidate();
    }

    public void setSingleScale(int blur) {

        // Shrinks the inner picture by blur/2 percent of the frame scale: mScale 0.5 with blur 20
        // gives a = 0.1 and singl_Scale 0.45. blur 0 makes the scales equal, so onDraw switches
        // back to the full picture. Requires a bitmap.
        float a = (mScale / 100.0f) * blur;


        singl_Scale = mScale - a / 2;

        int w = (int) (mBitmap.getWidth() * mScale);
        int h = (int) (mBitmap.getHeight() * mScale);
        int w_f = (int) (mBitmap.getWidth() * singl_Scale);
        int h_f = (int) (mBitmap.getHeight() * singl_Scale);

        int left = (w - w_f) / 2;
        int top = (h - h_f) / 2;
        int right = left + w_f;
        int bottom = h - top;

        compute_Light_Rect(left, top, right, bottom, mDegree);

        // Only the highlight, frame points and scal_matrix are rebuilt here; matrix and the view
        // layout are unchanged because the frame size does not change.
        scal_matrix.setScale(singl_Scale, singl_Scale);
        scal_matrix.postRotate(mDegree % 360f, w_f / 2, h_f / 2);
        scal_matrix.postTranslate(mOffsetX + mDrawableWidth / 2 - (w_f - w) / 2,
                mOffsetY + mDrawableHeight / 2 - (h_f - h) / 2);
        postInvalidate();

    }

    private float distance4PointF(PointF pf1, PointF pf2) {
        float disX = pf2.x - pf1.x;
        float disY = pf2.y - pf1.y;
        return (float) Math.sqrt(disX * disX + disY * disY);
    }

    public static double degreeToRadian(double degrees) {
        return degrees * Math.PI / (double) 180;
    }

    public static double radianToDegree(double radian) {
        return radian * 180 / Math.PI;
    }

    public void destory() {
    }

    private void destory_all_bitmap() {
    }


    private void destroy_bitmap(Bitmap bitmap) {
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }


    /**
     * 生成没有内边距的图片
     *
     * @param target_WIDTH
     *            生成的目标宽度
     * @param padding
     *            边框外侧留白宽度
     */
    public Bitmap drawOnlyFrameBitampNoPading(int target_WIDTH, int padding) {

        // Axis-aligned export that ignores the on-screen angle and position. Frame thickness is
        // the native width of bm_lt, which must be set. Example: target 1200, padding 50, piece
        // 100, bitmap 1800x1200 gives tar_scal 900 / 1800 = 0.5 and height 600 + 100 + 200 = 900.
        float line_pixes = (bm_lt.getWidth() * 1.0f);
        float tar_scal = (target_WIDTH - padding * 2 - line_pixes * 2) / (mBitmap.getWidth() * 1.0f);
        int target_HEIGHT = (int) ((int) (mBitmap.getHeight() * tar_scal * 1.0f) + padding * 2 + line_pixes * 2);

        Bitmap target = Bitmap.createBitmap(target_WIDTH, target_HEIGHT, Bitmap.Config.ARGB_8888);
        add_2_recycle_list(target);
        Canvas canvas = new Canvas(target);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, target_WIDTH * 1.0f, target_HEIGHT * 1.0f, paint);


        // Keeps the on-screen inner-to-frame ratio: ratio 0.8 times 0.5 draws the picture at 0.4,
        // 720 px wide, centred in the output.
        float bitmap_scal = ((singl_Scale / mScale)) * tar_scal;
        int mBitmapWidth_lf_tp = (int) (mBitmap.getWidth() * bitmap_scal);
        int mBitmapHeight_lf_tp = (int) (mBitmap.getHeight() * bitmap_scal);

        /** 绘制内部 */
        Path path = new Path();
        // Fills the area inside the frame pieces with the interior colour before the picture is
        // drawn.
        path.moveTo(padding + line_pixes, padding + line_pixes);
        path.lineTo(target_WIDTH - padding - line_pixes, padding + line_pixes);
        path.lineTo(target_WIDTH - padding - line_pixes, target_HEIGHT - padding - line_pixes);
        path.lineTo(padding + line_pixes, target_HEIGHT - padding - line_pixes);
        path.lineTo(padding + line_pixes, padding + line_pixes);
        canvas.drawPath(path, inside_paint);

        /** 绘制图片 */

        Matrix matrix = new Matrix();
        matrix.setScale(bitmap_scal, bitmap_scal);

        matrix.postTranslate((target_WIDTH - mBitmapWidth_lf_tp) / 2, (target_HEIGHT - mBitmapHeight_lf_tp) / 2);

        canvas.drawBitmap(mBitmap, matrix, new Paint());

        /** 绘制四角 关联图片 默认四角图片横竖边宽度一样 */
        if (bm_lt != null) {

            Matrix matrix_lt_s = new Matrix();
            float a = line_pixes / (bm_lt.getWidth() * 1.0f);
            float b = line_pixes / (bm_lt.getHeight() * 1.0f);
            matrix_lt_s.setScale(a, b);
            matrix_lt_s.postTranslate(padding, padding);
            canvas.drawBitmap(bm_lt, matrix_lt_s, frame_bt_paint);
        }
        if (bm_rt != null) {
            Matrix matrix_rt_s = new Matrix();

            float a = line_pixes / (bm_rt.getWidth() * 1.0f);
            float b = line_pixes / (bm_rt.getHeight() * 1.0f);
            matrix_rt_s.setScale(a, b);
            matrix_rt_s.postTranslate(target_WIDTH - padding - line_pixes, padding);
            canvas.drawBitmap(bm_rt, matrix_rt_s, frame_bt_paint);
        }
        if (bm_rb != null) {
            Matrix matrix_rb_s = new Matrix();

            float a = line_pixes / (bm_rb.getWidth() * 1.0f);
            float b = line_pixes / (bm_rb.getHeight() * 1.0f);
            matrix_rb_s.setScale(a, b);
            matrix_rb_s.postTranslate(target_WIDTH - padding - line_pixes,
                    target_HEIGHT - padding - line_pixes);
            canvas.drawBitmap(bm_rb, matrix_rb_s, frame_bt_paint);
        }
        if (bm_lb != null) {
            Matrix matrix_lb_s = new Matrix();
            float a = line_pixes / (bm_lb.getWidth() * 1.0f);
            float b = line_pixes / (bm_lb.getHeight() * 1.0f);
            matrix_lb_s.setScale(a, b);
            matrix_lb_s.postTranslate(padding,
                    target_HEIGHT - padding - line_pixes);
            canvas.drawBitmap(bm_lb, matrix_lb_s, frame_bt_paint);
        }
        if (bm_top != null) {
            Matrix matrix_top_s = new Matrix();
            float a = (target_WIDTH - (padding * 2 + line_pixes * 2)) / (bm_top.getWidth() * 1.0f);
            float b = line_pixes / (bm_top.getHeight() * 1.0f);
            matrix_top_s.setScale(a, b);
            matrix_top_s.postTranslate(padding + line_pixes, padding);
            canvas.drawBitmap(bm_top, matrix_top_s, frame_bt_paint);
        }
        if (bm_bottom != null) {
            Matrix matrix_bottom_s = new Matrix();
            float a = (target_WIDTH - (padding * 2 + line_pixes * 2)) / (bm_bottom.getWidth() * 1.0f);
            float b = line_pixes / (bm_bottom.getHeight() * 1.0f);
            matrix_bottom_s.setScale(a, b);
            matrix_bottom_s.postTranslate(padding + line_pixes,
                    target_HEIGHT - padding - line_pixes);
            canvas.drawBitmap(bm_bottom, matrix_bottom_s, frame_bt_paint);
        }
        if (bm_left != null) {
            Matrix matrix_left_s = new Matrix();
            float b = (target_HEIGHT - (padding * 2 + line_pixes * 2)) / (bm_left.getHeight() * 1.0f);
            float a = line_pixes / (bm_left.getWidth() * 1.0f);
            matrix_left_s.setScale(a, b);
            matrix_left_s.postTranslate(padding, padding + line_pixes);
            canvas.drawBitmap(bm_left, matrix_left_s, frame_bt_paint);
        }
        if (bm_right != null) {
            Matrix matrix_right_s = new Matrix();
            float b = (target_HEIGHT - (padding * 2 + line_pixes * 2)) / (bm_right.getHeight() * 1.0f);
            float a = line_pixes / (bm_right.getWidth() * 1.0f);
            matrix_right_s.setScale(a, b);
            matrix_right_s.postTranslate(target_WIDTH - padding - line_pixes, padding + line_pixes);
            canvas.drawBitmap(bm_right, matrix_right_s, frame_bt_paint);
        }

        /** 绘制最上层Light */
        Path path_ = new Path();
        // The highlight triangle sits on the picture rectangle, matching the on-screen triangle
        // without rotation.
        int left_lf_tp = (target_WIDTH - mBitmapWidth_lf_tp) / 2;
        int top_lf_tp = (target_HEIGHT - mBitmapHeight_lf_tp) / 2;
        path_.moveTo(left_lf_tp, top_lf_tp);
        path_.lineTo(left_lf_tp + mBitmapWidth_lf_tp / 2, top_lf_tp);
        path_.lineTo(left_lf_tp, top_lf_tp + mBitmapHeight_lf_tp);
        path_.lineTo(left_lf_tp, top_lf_tp);
        canvas.drawPath(path_, light_paint);

        return target;
    }


    /**
     * Renders the container's area at target_WIDTH: background colour s (white when null, parsed
     * by Color.parseColor), optional bg stretched to fill, then shadow, fill, picture, highlight
     * and frame pieces at the on-screen centre and angle. Example: container 1080x1920 and target
     * 2160 gives tar_scal 2.0 and height 3840.
     */
    public Bitmap drawFrameBitamp(int target_WIDTH, View con, Bitmap
            bg, String s) {
        int CON_WIDTH = con.getWidth();
        int CON_HEIGHT = con.getHeight();

        float tar_scal = (target_WIDTH / (CON_WIDTH * 1.0f));
        int target_HEIGHT = (int) (CON_HEIGHT * tar_scal);

        /** 创建Bitmap */
        Bitmap target = Bitmap.createBitmap(target_WIDTH, target_HEIGHT, Bitmap.Config.ARGB_8888);
        add_2_recycle_list(target);
        Canvas canvas = new Canvas(target);
        canvas.drawColor(Color.TRANSPARENT);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);

        if (null != s) {
            paint.setColor(Color.parseColor(s));
        }
        canvas.drawRect(0, 0, target_WIDTH * 1.0f, target_HEIGHT * 1.0f, paint);

        if (bg != null) {
            /** 绘制背景 */
            Matrix matrix_back = new Matrix();
            matrix_back.setScale((target_WIDTH / (bg.getWidth() * 1.0f)), (target_HEIGHT / (bg.getHeight()
                    * 1.0f)));
            canvas.drawBitmap(bg, matrix_back, new Paint());
        }
        /** 构建框内参数 */
        int geographic_centerPoint_X = (int) (getCenterPoint().x * tar_scal);
        int geographic_centerPoint_Y = (int) (getCenterPoint().y * tar_scal);

        Point cent_point = new Point(geographic_centerPoint_X, geographic_centerPoint_Y);
        /** 缩放到显示框 */
        int target_WIDTH_twinkle = (int) (target_WIDTH / (con.getWidth() / (mBitmap.getWidth() * mScale)));
        float frame_scal = (target_WIDTH_twinkle / (mBitmap.getWidth() * 1.0f));
        int target_HEIGHT_twinkle = (int) (mBitmap.getHeight() * frame_scal);

        // Inner picture scale in the output, frame_scal times singl_Scale / mScale, so the
        // on-screen shrink ratio is kept.
        float bitmap_scal = (frame_scal / (mScale / singl_Scale));
        int target_WIDTH_twinkle_l = (int) (mBitmap.getWidth() * bitmap_scal);
        int target_HEIGHT_twinkle_t = (int) (mBitmap.getHeight() * bitmap_scal);

        // Frame pieces grow with the output: frame_width 40 at tar_scal 2.0 becomes 80 px.
        float line_pixes = frame_width * tar_scal;

        Point left_top = new Point(geographic_centerPoint_X - target_WIDTH_twinkle / 2,
                geographic_centerPoint_Y - target_HEIGHT_twinkle / 2);
        Point right_top = new Point(geographic_centerPoint_X + target_WIDTH_twinkle / 2,
                geographic_centerPoint_Y - target_HEIGHT_twinkle / 2);
        Point right_bottom = new Point(geographic_centerPoint_X + target_WIDTH_twinkle / 2,
                geographic_centerPoint_Y + target_HEIGHT_twinkle / 2);
        Point left_bottom = new Point(geographic_centerPoint_X - target_WIDTH_twinkle / 2,
                geographic_centerPoint_Y + target_HEIGHT_twinkle / 2);

        // Frame corners are built unrotated around the centre, then turned by mDegree about it,
        // like compute_Lt_Frame_Rect does on screen.
        Point left_top_lf_tp = obtainRoationPoint(cent_point, left_top, mDegree);
        Point right_top_lf_tp = obtainRoationPoint(cent_point, right_top, mDegree);
        Point right_bottom_lf_tp = obtainRoationPoint(cent_point, right_bottom, mDegree);
        Point left_bottom_lf_tp = obtainRoationPoint(cent_point, left_bottom, mDegree);

        /**  构建外部保护绘制线 */

        Point left_top_ = new Point((int) (left_top.x - line_pixes), (int) (left_top.y - line_pixes));
        Point right_top_ = new Point((int) (right_top.x + line_pixes), (int) (right_top.y - line_pixes));
        Point right_bottom_ = new Point((int) (right_bottom.x + line_pixes), (int) (right_bottom.y + line_pixes));
        Point left_bottom_ = new Point((int) (left_bottom.x - line_pixes), (int) (left_bottom.y + line_pixes));

        Point left_top_lf_tp_ = obtainRoationPoint(cent_point, left_top_, mDegree);
        Point right_top_lf_tp_ = obtainRoationPoint(cent_point, right_top_, mDegree);
        Point right_bottom_lf_tp_ = obtainRoationPoint(cent_point, right_bottom_, mDegree);
        Point left_bottom_lf_tp_ = obtainRoationPoint(cent_point, left_bottom_, mDegree);

        /**  构建内部高光绘制线 */
        Point inside_left_point = new Point(geographic_centerPoint_X - target_WIDTH_twinkle_l / 2,
                geographic_centerPoint_Y - target_HEIGHT_twinkle_t / 2);

        Point inside_centered_point = new Point(geographic_centerPoint_X, geographic_centerPoint_Y
                - target_HEIGHT_twinkle_t / 2);
        Point inside_left_bottom_point = new Point(geographic_centerPoint_X - target_WIDTH_twinkle_l / 2,
                geographic_centerPoint_Y + target_HEIGHT_twinkle_t / 2);

        Point inside_left_point_lf_tp = obtainRoationPoint(cent_point, inside_left_point, mDegree);
        Point inside_centered_point_lf_tp = obtainRoationPoint(cent_point, inside_centered_point, mDegree);
        Point inside_left_bottom_point_lf_tp = obtainRoationPoint(cent_point, inside_left_bottom_point, mDegree);

        Path path = new Path();
        path.moveTo(inside_left_point_lf_tp.x, inside_left_point_lf_tp.y);
        path.lineTo(inside_centered_point_lf_tp.x, inside_centered_point_lf_tp.y);
        path.lineTo(inside_left_bottom_point_lf_tp.x, inside_left_bottom_point_lf_tp.y);
        path.lineTo(inside_left_point_lf_tp.x, inside_left_point_lf_tp.y);

        /**  绘制阴影 */
        Path path_ = new Path();
        path_.moveTo(left_top_lf_tp_.x, left_top_lf_tp_.y);
        path_.lineTo(right_top_lf_tp_.x, right_top_lf_tp_.y);
        path_.lineTo(right_bottom_lf_tp_.x, right_bottom_lf_tp_.y);
        path_.lineTo(left_bottom_lf_tp_.x, left_bottom_lf_tp_.y);
        path_.lineTo(left_top_lf_tp_.x, left_top_lf_tp_.y);
        canvas.drawPath(path_, shadow_paint);

        /** 绘制内部 */
        Path path1 = new Path();
        path1.moveTo(left_top_lf_tp.x, left_top_lf_tp.y);
        path1.lineTo(right_top_lf_tp.x, right_top_lf_tp.y);
        path1.lineTo(right_bottom_lf_tp.x, right_bottom_lf_tp.y);
        path1.lineTo(left_bottom_lf_tp.x, left_bottom_lf_tp.y);
        path1.lineTo(left_top_lf_tp.x, left_top_lf_tp.y);
        canvas.drawPath(path1, inside_paint);

        /** 绘制图片  */
        if (singl_Scale < mScale) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(geographic_centerPoint_X - target_WIDTH_twinkle_l / 2,
                    geographic_centerPoint_Y - target_HEIGHT_twinkle_t / 2);
            matrix.preScale(bitmap_scal, bitmap_scal);
            matrix.postRotate(mDegree, geographic_centerPoint_X, geographic_centerPoint_Y);
            canvas.drawBitmap(mBitmap, matrix, new Paint());
        } else {
            Matrix matrix = new Matrix();
            matrix.setTranslate(left_top.x, left_top.y);
            matrix.preScale(frame_scal, frame_scal);
            matrix.postRotate(mDegree, geographic_centerPoint_X, geographic_centerPoint_Y);
            canvas.drawBitmap(mBitmap, matrix, new Paint());
        }

        /** 绘制高光 */
        canvas.drawPath(path, light_paint);


        /** 绘制四角 关联图片 默认四角图片横竖边宽度一样 */
        if (bm_lt != null) {
            // Corner pieces are scaled uniformly by the width ratio and placed outside the rotated
            // corner: top-left up and left, top-right up, bottom-right at the corner, bottom-left
            // left. Rotating about that corner keeps them on the turned frame.
            Matrix matrix_lt_s = new Matrix();
            float a = (line_pixes * 1.0f) / (bm_lt.getWidth() * 1.0f);
            matrix_lt_s.setTranslate(left_top_lf_tp.x - line_pixes, left_top_lf_tp.y - line_pixes);
            matrix_lt_s.preScale(a, a);
            matrix_lt_s.postRotate(mDegree, left_top_lf_tp.x, left_top_lf_tp.y);

            canvas.drawBitmap(bm_lt, matrix_lt_s, frame_bt_paint);

        }
        if (bm_rt != null) {
            Matrix matrix_rt_s = new Matrix();
            float a = (line_pixes * 1.0f) / (bm_rt.getWidth() * 1.0f);

            matrix_rt_s.setTranslate(right_top_lf_tp.x, right_top_lf_tp.y
                    - line_pixes);
            matrix_rt_s.preScale(a, a);
            matrix_rt_s.postRotate(mDegree, right_top_lf_tp.x, right_top_lf_tp.y);
            canvas.drawBitmap(bm_rt, matrix_rt_s, frame_bt_paint);

        }
        if (bm_rb != null) {
            Matrix matrix_rb_s = new Matrix();
            float a = (line_pixes * 1.0f) / (bm_rb.getWidth() * 1.0f);

            matrix_rb_s.setTranslate(right_bottom_lf_tp.x,
                    right_bottom_lf_tp.y);
            matrix_rb_s.preScale(a, a);
            matrix_rb_s.postRotate(mDegree, right_bottom_lf_tp.x,
                    right_bottom_lf_tp.y);
            canvas.drawBitmap(bm_rb, matrix_rb_s, frame_bt_paint);

        }
        if (bm_lb != null) {
            Matrix matrix_lb_s = new Matrix();
            float a = (line_pixes * 1.0f) / (bm_lb.getWidth() * 1.0f);
            matrix_lb_s.setTranslate(left_bottom_lf_tp.x - line_pixes,
                    left_bottom_lf_tp.y);
            matrix_lb_s.preScale(a, a);
            matrix_lb_s.postRotate(mDegree, left_bottom_lf_tp.x,
                    left_bottom_lf_tp.y);
            canvas.drawBitmap(bm_lb, matrix_lb_s, frame_bt_paint);

        }

        // Edge pieces run along the rotated picture edges, outside them: the top one is stretched
        // to the picture width at frame_scal and raised by the frame thickness.
        if (bm_top != null) {
            Matrix matrix_top_s = new Matrix();
            float a = (mBitmap.getWidth() * frame_scal * 1.0f) / (bm_top.getWidth() * 1.0f);
            float b = (line_pixes * 1.0f) / (bm_top.getHeight() * 1.0f);
            matrix_top_s.setTranslate(left_top_lf_tp.x, left_top_lf_tp.y - line_pixes);
            matrix_top_s.preScale(a, b);
            matrix_top_s.postRotate(mDegree, left_top_lf_tp.x, left_top_lf_tp.y);
            canvas.drawBitmap(bm_top, matrix_top_s, frame_bt_paint);
        }
        if (bm_bottom != null) {
            Matrix matrix_bottom_s = new Matrix();
            float a = (mBitmap.getWidth() * frame_scal * 1.0f) / (bm_bottom.getWidth() * 1.0f);
            float b = (line_pixes * 1.0f) / (bm_bottom.getHeight() * 1.0f);

            matrix_bottom_s.setTranslate(left_bottom_lf_tp.x, left_bottom_lf_tp.y);
            matrix_bottom_s.preScale(a, b);
            matrix_bottom_s.postRotate(mDegree, left_bottom_lf_tp.x, left_bottom_lf_tp.y);
            canvas.drawBitmap(bm_bottom, matrix_bottom_s, frame_bt_paint);
        }
        // Side pieces take the thickness horizontally and the picture height vertically; the left
        // one is shifted left of the top-left corner, the right one starts at the top-right
        // corner.
        if (bm_left != null) {
            Matrix matrix_left_s = new Matrix();
            float b = (mBitmap.getHeight() * frame_scal * 1.0f) / (bm_left.getHeight() * 1.0f);
            float a = (line_pixes * 1.0f) / (bm_left.getWidth() * 1.0f);
            matrix_left_s.setTranslate(left_top_lf_tp.x - line_pixes, left_top_lf_tp.y);
            matrix_left_s.preScale(a, b);
            matrix_left_s.postRotate(mDegree, left_top_lf_tp.x, left_top_lf_tp.y);
            canvas.drawBitmap(bm_left, matrix_left_s, frame_bt_paint);
        }
        if (bm_right != null) {
            Matrix matrix_right_s = new Matrix();
            float b = (mBitmap.getHeight() * frame_scal * 1.0f) / (bm_right.getHeight() * 1.0f);
            float a = (line_pixes * 1.0f) / (bm_right.getWidth() * 1.0f);
            matrix_right_s.setTranslate(right_top_lf_tp.x, right_top_lf_tp.y);
            matrix_right_s.preScale(a, b);
            matrix_right_s.postRotate(mDegree, right_top_lf_tp.x, right_top_lf_tp.y);
            canvas.drawBitmap(bm_right, matrix_right_s, frame_bt_paint);
        }

        return target;
    }


    /**
     * Same layout as drawFrameBitamp but with no background colour or background image, leaving
     * the area around the frame transparent.
     */
    public Bitmap drawFrameBitampTran(int target_WIDTH, View con) {
        int CON_WIDTH = con.getWidth();
        int CON_HEIGHT = con.getHeight();

        float tar_scal = (target_WIDTH / (CON_WIDTH * 1.0f));
        int target_HEIGHT = (int) (CON_HEIGHT * tar_scal);

        /** 创建Bitmap */
        Bitmap target = Bitmap.createBitmap(target_WIDTH, target_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        canvas.drawColor(Color.TRANSPARENT);
        Paint paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        canvas.drawRect(0, 0, target_WIDTH * 1.0f, target_HEIGHT * 1.0f, paint);


        /** 构建框内参数 */
        int geographic_centerPoint_X = (int) (getCenterPoint().x * tar_scal);
        int geographic_centerPoint_Y = (int) (getCenterPoint().y * tar_scal);

        Point cent_point = new Point(geographic_centerPoint_X, geographic_centerPoint_Y);
        /** 缩放到显示框 */
        int target_WIDTH_twinkle = (int) (target_WIDTH / (con.getWidth() / (mBitmap.getWidth() * mScale)));
        float frame_scal = (target_WIDTH_twinkle / (mBitmap.getWidth() * 1.0f));
        int target_HEIGHT_twinkle = (int) (mBitmap.getHeight() * frame_scal);

        float bitmap_scal = (frame_scal / (mScale / singl_Scale));
        int target_WIDTH_twinkle_l = (int) (mBitmap.getWidth() * bitmap_scal);
        int target_HEIGHT_twinkle_t = (int) (mBitmap.getHeight() * bitmap_scal);

        float line_pixes = frame_width * tar_scal;

        Point left_top = new Point(geographic_centerPoint_X - target_WIDTH_twinkle / 2,
                geographic_centerPoint_Y - target_HEIGHT_twinkle / 2);
        Point right_top = new Point(geographic_centerPoint_X + target_WIDTH_twinkle / 2,
                geographic_centerPoint_Y - target_HEIGHT_twinkle / 2);
        Point right_bottom = new Point(geographic_centerPoint_X + target_WIDTH_twinkle / 2,
                geographic_centerPoint_Y + target_HEIGHT_twinkle / 2);
        Point left_bottom = new Point(geographic_centerPoint_X - target_WIDTH_twinkle / 2,
                geographic_centerPoint_Y + target_HEIGHT_twinkle / 2);

        // Corners rotated about the scaled centre, shared by the fill, picture and frame pieces
        // below.
        Point left_top_lf_tp = obtainRoationPoint(cent_point, left_top, mDegree);
        Point right_top_lf_tp = obtainRoationPoint(cent_point, right_top, mDegree);
        Point right_bottom_lf_tp = obtainRoationPoint(cent_point, right_bottom, mDegree);
        Point left_bottom_lf_tp = obtainRoationPoint(cent_point, left_bottom, mDegree);

        /**  构建外部保护绘制线 */

        Point left_top_ = new Point((int) (left_top.x - line_pixes), (int) (left_top.y - line_pixes));
        Point right_top_ = new Point((int) (right_top.x + line_pixes), (int) (right_top.y - line_pixes));
        Point right_bottom_ = new Point((int) (right_bottom.x + line_pixes), (int) (right_bottom.y + line_pixes));
        Point left_bottom_ = new Point((int) (left_bottom.x - line_pixes), (int) (left_bottom.y + line_pixes));

        Point left_top_lf_tp_ = obtainRoationPoint(cent_point, left_top_, mDegree);
        Point right_top_lf_tp_ = obtainRoationPoint(cent_point, right_top_, mDegree);
        Point right_bottom_lf_tp_ = obtainRoationPoint(cent_point, right_bottom_, mDegree);
        Point left_bottom_lf_tp_ = obtainRoationPoint(cent_point, left_bottom_, mDegree);

        /**  构建内部高光绘制线 */
        Point inside_left_point = new Point(geographic_centerPoint_X - target_WIDTH_twinkle_l / 2,
                geographic_centerPoint_Y - target_HEIGHT_twinkle_t / 2);

        Point inside_centered_point = new Point(geographic_centerPoint_X, geographic_centerPoint_Y
                - target_HEIGHT_twinkle_t / 2);
        Point inside_left_bottom_point = new Point(geographic_centerPoint_X - target_WIDTH_twinkle_l / 2,
                geographic_centerPoint_Y + target_HEIGHT_twinkle_t / 2);

        Point inside_left_point_lf_tp = obtainRoationPoint(cent_point, inside_left_point, mDegree);
        Point inside_centered_point_lf_tp = obtainRoationPoint(cent_point, inside_centered_point, mDegree);
        Point inside_left_bottom_point_lf_tp = obtainRoationPoint(cent_point, inside_left_bottom_point, mDegree);

        Path path = new Path();
        path.moveTo(inside_left_point_lf_tp.x, inside_left_point_lf_tp.y);
        path.lineTo(inside_centered_point_lf_tp.x, inside_centered_point_lf_tp.y);
        path.lineTo(inside_left_bottom_point_lf_tp.x, inside_left_bottom_point_lf_tp.y);
        path.lineTo(inside_left_point_lf_tp.x, inside_left_point_lf_tp.y);

        /**  绘制阴影 */
        Path path_ = new Path();
        path_.moveTo(left_top_lf_tp_.x, left_top_lf_tp_.y);
        path_.lineTo(right_top_lf_tp_.x, right_top_lf_tp_.y);
        path_.lineTo(right_bottom_lf_tp_.x, right_bottom_lf_tp_.y);
        path_.lineTo(left_bottom_lf_tp_.x, left_bottom_lf_tp_.y);
        path_.lineTo(left_top_lf_tp_.x, left_top_lf_tp_.y);
        // Shadow first so the fill, picture and pieces drawn after it cover all but its blurred
        // halo.
        canvas.drawPath(path_, shadow_paint);

        /** 绘制内部 */
        Path path1 = new Path();
        path1.moveTo(left_top_lf_tp.x, left_top_lf_tp.y);
        path1.lineTo(right_top_lf_tp.x, right_top_lf_tp.y);
        path1.lineTo(right_bottom_lf_tp.x, right_bottom_lf_tp.y);
        path1.lineTo(left_bottom_lf_tp.x, left_bottom_lf_tp.y);
        path1.lineTo(left_top_lf_tp.x, left_top_lf_tp.y);
        canvas.drawPath(path1, inside_paint);

        /** 绘制图片  */
        if (singl_Scale < mScale) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(geographic_centerPoint_X - target_WIDTH_twinkle_l / 2,
                    geographic_centerPoint_Y - target_HEIGHT_twinkle_t / 2);
            matrix.preScale(bitmap_scal, bitmap_scal);
            matrix.postRotate(mDegree, geographic_centerPoint_X, geographic_centerPoint_Y);
            canvas.drawBitmap(mBitmap, matrix, new Paint());
        } else {
            Matrix matrix = new Matrix();
            matrix.setTranslate(left_top.x, left_top.y);
            matrix.preScale(frame_scal, frame_scal);
            matrix.postRotate(mDegree, geographic_centerPoint_X, geographic_centerPoint_Y);
            canvas.drawBitmap(mBitmap, matrix, new Paint());
        }

        /** 绘制高光 */
        canvas.drawPath(path, light_paint);


        /** 绘制四角 关联图片 默认四角图片横竖边宽度一样 */
        if (bm_lt != null) {
            // Corner and edge pieces are placed exactly as in drawFrameBitamp, around the rotated
            // corners.
            Matrix matrix_lt_s = new Matrix();
            float a = (line_pixes * 1.0f) / (bm_lt.getWidth() * 1.0f);
            matrix_lt_s.setTranslate(left_top_lf_tp.x - line_pixes, left_top_lf_tp.y - line_pixes);
            matrix_lt_s.preScale(a, a);
            matrix_lt_s.postRotate(mDegree, left_top_lf_tp.x, left_top_lf_tp.y);

            canvas.drawBitmap(bm_lt, matrix_lt_s, frame_bt_paint);

        }
        if (bm_rt != null) {
            Matrix matrix_rt_s = new Matrix();
            float a = (line_pixes * 1.0f) / (bm_rt.getWidth() * 1.0f);

            matrix_rt_s.setTranslate(right_top_lf_tp.x, right_top_lf_tp.y
                    - line_pixes);
            matrix_rt_s.preScale(a, a);
            matrix_rt_s.postRotate(mDegree, right_top_lf_tp.x, right_top_lf_tp.y);
            canvas.drawBitmap(bm_rt, matrix_rt_s, frame_bt_paint);

        }
        if (bm_rb != null) {
            Matrix matrix_rb_s = new Matrix();
            float a = (line_pixes * 1.0f) / (bm_rb.getWidth() * 1.0f);

            matrix_rb_s.setTranslate(right_bottom_lf_tp.x,
                    right_bottom_lf_tp.y);
            matrix_rb_s.preScale(a, a);
            matrix_rb_s.postRotate(mDegree, right_bottom_lf_tp.x,
                    right_bottom_lf_tp.y);
            canvas.drawBitmap(bm_rb, matrix_rb_s, frame_bt_paint);

        }
        if (bm_lb != null) {
            Matrix matrix_lb_s = new Matrix();
            float a = (line_pixes * 1.0f) / (bm_lb.getWidth() * 1.0f);

            matrix_lb_s.setTranslate(left_bottom_lf_tp.x - line_pixes,
                    left_bottom_lf_tp.y);
            matrix_lb_s.preScale(a, a);
            matrix_lb_s.postRotate(mDegree, left_bottom_lf_tp.x,
                    left_bottom_lf_tp.y);
            canvas.drawBitmap(bm_lb, matrix_lb_s, frame_bt_paint);

        }

        if (bm_top != null) {
            Matrix matrix_top_s = new Matrix();
            float a = (mBitmap.getWidth() * frame_scal * 1.0f) / (bm_top.getWidth() * 1.0f);
            float b = (line_pixes * 1.0f) / (bm_top.getHeight() * 1.0f);

            matrix_top_s.setTranslate(left_top_lf_tp.x, left_top_lf_tp.y - line_pixes);
            matrix_top_s.preScale(a, b);
            matrix_top_s.postRotate(mDegree, left_top_lf_tp.x, left_top_lf_tp.y);
            canvas.drawBitmap(bm_top, matrix_top_s, frame_bt_paint);
        }
        if (bm_bottom != null) {
            Matrix matrix_bottom_s = new Matrix();
            float a = (mBitmap.getWidth() * frame_scal * 1.0f) / (bm_bottom.getWidth() * 1.0f);
            float b = (line_pixes * 1.0f) / (bm_bottom.getHeight() * 1.0f);

            matrix_bottom_s.setTranslate(left_bottom_lf_tp.x, left_bottom_lf_tp.y);
            matrix_bottom_s.preScale(a, b);
            matrix_bottom_s.postRotate(mDegree, left_bottom_lf_tp.x, left_bottom_lf_tp.y);
            canvas.drawBitmap(bm_bottom, matrix_bottom_s, frame_bt_paint);
        }
        if (bm_left != null) {
            Matrix matrix_left_s = new Matrix();
            float b = (mBitmap.getHeight() * frame_scal * 1.0f) / (bm_left.getHeight() * 1.0f);
            float a = (line_pixes * 1.0f) / (bm_left.getWidth() * 1.0f);
            matrix_left_s.setTranslate(left_top_lf_tp.x - line_pixes, left_top_lf_tp.y);
            matrix_left_s.preScale(a, b);
            matrix_left_s.postRotate(mDegree, left_top_lf_tp.x, left_top_lf_tp.y);
            canvas.drawBitmap(bm_left, matrix_left_s, frame_bt_paint);
        }
        if (bm_right != null) {
            Matrix matrix_right_s = new Matrix();
            float b = (mBitmap.getHeight() * frame_scal * 1.0f) / (bm_right.getHeight() * 1.0f);
            float a = (line_pixes * 1.0f) / (bm_right.getWidth() * 1.0f);
            matrix_right_s.setTranslate(right_top_lf_tp.x, right_top_lf_tp.y);
            matrix_right_s.preScale(a, b);
            matrix_right_s.postRotate(mDegree, right_top_lf_tp.x, right_top_lf_tp.y);
            canvas.drawBitmap(bm_right, matrix_right_s, frame_bt_paint);
        }

        return target;
    }
}
