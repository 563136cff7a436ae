package com.cyvevo.player.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.cyvevo.player.R;

/**
 * Replays strokes given as fractions of the screen size and draws them into an offscreen bitmap
 * that is shown on each draw.
 */
@SuppressLint("ViewConstructor")
public class IQBLivePictureDrawView extends View {
    public Path path;
    public Paint paint;
    public Canvas canvas;
    public float lastX;
    public float lastY;
    private int messageCount = 0;
    /**
     * Each tick extends the path at the last point and redraws, then re-posts itself after 200 ms.
     * On the eleventh message, about 2 s after drawEnd, the path is reset and the loop
     * stops.
     */
    @SuppressLint("HandlerLeak")
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(messageCount == 10){
                messageCount = 0;
                path.reset();
                invalidate();
                // Dropping the pending messages is the only thing that ends the loop; the re-post
                // below keeps it running.
                timerHandler.removeCallbacksAndMessages(null);
                return;
            }
            messageCount++;
            path.quadTo(lastX, lastY, lastX, lastY);
            invalidate();
            timerHandler.sendEmptyMessageDelayed(0,200);
        }
    };

    private int screenWidth;
    private int screenHeight;
    private int paintColor = Color.RED;
    /**
     * This and the static stroke style below are shared by every instance. A width set on one view
     * applies to the others at their next applyPaint.
     */
    private static int paintWidth = 7;
    private Paint bitmapPaint;
    private Bitmap bitmap;
    private boolean usePenPaint = true;
    private Paint erasePaint;

    public Bitmap getBitmap() {
        return bitmap;
    }

    private static Paint.Style strokeStyle = Paint.Style.STROKE;

    public int getPaintColor() {
        return paintColor;
    }

    public static int getPaintWidth() {
        return paintWidth;
    }

    public IQBLivePictureDrawView(Context context) {
        super(context);
        init();
        initScreenSize(context);
        // Only this constructor reads the default stroke width.
        paintWidth = (int) context.getResources().getDimension(R.dimen.x5);
    }

    public IQBLivePictureDrawView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
        initScreenSize(context);
    }

    public IQBLivePictureDrawView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        initScreenSize(context);
    }

    @SuppressLint("NewApi")
    public void setIsPPT(boolean isPPT) {
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        bitmapPaint = new Paint();
        // The path is stamped into the offscreen bitmap, not the view's canvas, before the bitmap
        // is shown. Pixels stay there after path.reset(); only clearCanvas erases them.
        if (usePenPaint) {
            this.canvas.drawPath(path, paint);
        } else {
            this.canvas.drawPath(path, erasePaint);
        }
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The bitmap is sized to the screen, not to w and h. Recreating it also replaces the path
        // and paint, so earlier drawing is lost.
        initCanvas();
    }

    public void setColor(int color) {
        paintColor = color;
        applyPaint();
    }

    private void applyPaint() {
        // Before the first size change there is no paint yet; initCanvas applies the values then.
        if (paint == null) return;
        paint.setColor(paintColor);
        paint.setStyle(strokeStyle);
        paint.setStrokeWidth(paintWidth);
    }

    public void setPaintWidth(int width) {
        paintWidth = width;
        applyPaint();
    }

    // 1 = pen, 2 = eraser
    public void setStyle(int whichType) {
        // path exists only after the first size change, so calling this earlier has no effect.
        if (path == null) return;
        switch (whichType) {
            case 1: {
                usePenPaint = true;
                paint.setAntiAlias(true);
                paint.setDither(true);
                applyPaint();
                break;
            }
            case 2: {
                usePenPaint = false;
                if (erasePaint == null) {
                    erasePaint = new Paint();
                    // DST_IN keeps the destination scaled by the source alpha. With alpha 0,
                    // pixels under the stroke become transparent.
                    erasePaint.setAlpha(0);
                    erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                    erasePaint.setAntiAlias(true);
                    erasePaint.setDither(true);
                    erasePaint.setStyle(Paint.Style.STROKE);
                    erasePaint.setStrokeJoin(Paint.Join.ROUND);
                    erasePaint.setStrokeWidth(getContext().getResources().getDimension(R.dimen.x40));
                }
                break;
            }
        }
    }

    private void init() {
    }

    /**
     * x is a fraction of the screen width; 0.5 on a 1080-pixel-wide screen gives 540.
     */
    private float scaleX(float x) {
        return x * screenWidth;
    }

    private float scaleY(float y) {
        return y * screenHeight;
    }

    private void initCanvas() {
        bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        // Forces anti-aliasing and bitmap filtering on everything drawn to this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);// 抗锯齿
        path = new Path();
        paint.setAntiAlias(true);
        paint.setDither(true);
        bitmapPaint = new Paint();
        applyPaint();
    }

    private void initScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();
    }

    /**
     * No effect before the first size change. The CLEAR mode wipes every bitmap pixel to
     * transparent and cancels any pending countdown.
     */
    public void clearCanvas() {
        if (canvas == null) return;
        path.reset();
        invalidate();
        timerHandler.removeCallbacksAndMessages(null);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPaint(paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        invalidate();
    }

    /**
     * Starts a new stroke by discarding the previous path and any running countdown. Strokes are
     * dropped before the first size change, as there is nothing to draw them on yet.
     */
    public void drawBegin(float x, float y) {
        if (path == null) return;
        path.reset();
        invalidate();
        timerHandler.removeCallbacksAndMessages(null);
        path.moveTo(scaleX(x), scaleY(y));
        lastX = scaleX(x);
        lastY = scaleY(y);
        invalidate();
    }

    public void drawMove(float x, float y) {
        if (path == null) return;
        // The control point equals the start point, so each segment is drawn straight.
        path.quadTo(lastX, lastY, scaleX(x), scaleY(y));
        lastX = scaleX(x);
        lastY = scaleY(y);
        invalidate();
    }

    public void drawEnd(){
        if (path == null) return;
        timerHandler.sendEmptyMessage(0);
    }
}
