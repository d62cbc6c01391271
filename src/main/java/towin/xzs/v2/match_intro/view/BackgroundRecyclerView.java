/*
 * Draws one background bitmap behind a RecyclerView's rows and shifts it as the list scrolls
 * vertically. onMeasure scales the bitmap to the view width. A scroll listener added at
 * construction adds up the scroll offset, and onDraw cuts the matching band out of the bitmap. One
 * outside scroll listener can be set, and it gets each event after the internal one has updated
 * the offset.
 */
package towin.xzs.v2.match_intro.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class BackgroundRecyclerView extends RecyclerView {
    public BackgroundRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BackgroundRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BackgroundRecyclerView(Context context) {
        super(context);
        init();
    }

    private Bitmap bg_bitmap;
    private Paint paint;
    private Rect srcRect,dstRect;
    private int bitmap_width,bitmap_height;
    /**
     * Running sum of every dy passed to onScrolled, in list pixels. It is never reset, so it holds
     * the total vertical scroll since construction.
     */
    private int scrollY ;
    private float drawHeight;
    /**
     * View width divided by bitmap width, for example 1080 / 540 = 2. Dividing a list distance by
     * it gives the matching distance in bitmap pixels.
     */
    private float ratio;
    /**
     * Only one outside listener is kept, and setListener replaces it. The internal listener added
     * in init always runs and forwards to it.
     */
    RecyclerView.OnScrollListener listener;

    public RecyclerView.OnScrollListener getListener() {
        return listener;
    }

    public void setListener(RecyclerView.OnScrollListener listener) {
        this.listener=listener;
    }

    /**
     * Null is ignored. If the view has already been measured, the scale is recomputed and a redraw
     * is posted; otherwise onMeasure computes it later.
     */
    public void setBg_Bitmap(Bitmap bg_bitmap){
        if(bg_bitmap==null)return;
        bitmap_width=bg_bitmap.getWidth();
        bitmap_height=bg_bitmap.getHeight();
        this.bg_bitmap=bg_bitmap;
        if(dstRect!=null){
            ratio=dstRect.width()/(float)bitmap_width;
            drawHeight=bitmap_width*ratio;
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width= MeasureSpec.getSize(widthMeasureSpec);
        int height= MeasureSpec.getSize(heightMeasureSpec);
        dstRect=new Rect(0,0,width,height);
        ratio=dstRect.width()/(float)bitmap_width;
        drawHeight=bitmap_width*ratio;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(bg_bitmap!=null){
            srcRect.left=0;
            // Example: with ratio 2, scrollY 400 and canvas height 1920, the source band runs from
            // 200 to 1160 in bitmap pixels and is stretched over the whole view. Children are
            // drawn after onDraw, so the band sits behind the rows.
            srcRect.top= (int) (scrollY/ratio);
            srcRect.right=bitmap_width;
            srcRect.bottom=(int) ((canvas.getHeight()+scrollY)/ratio);
            canvas.drawBitmap(bg_bitmap,srcRect,dstRect,paint);
        }
    }

    private void init(){
        srcRect=new Rect();
        paint=new Paint(Paint.ANTI_ALIAS_FLAG);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (listener != null) {
                    listener.onScrollStateChanged(recyclerView,newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY+=dy;
                if (listener != null) {
                    listener.onScrolled(recyclerView,dx,dy);
                }
            }
        });
    }
}
