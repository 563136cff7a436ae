/*
 * Frame layout that paints a filled circle behind its children, using a color resource, with the
 * radius recomputed as half the width each time the view is resized.
 */
package com.cyvevo.player.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cyvevo.player.R;

import io.reactivex.annotations.Nullable;

public class CircleFrameLayout extends FrameLayout {

    private Context context;
    private Paint paint;
    private int radius;
    public CircleFrameLayout(@NonNull Context context) {
        this(context,null);
    }

    public CircleFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CircleFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    private void initPaint(){
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(context, R.color.transparent_color));
        // ViewGroups skip onDraw by default, so without this the circle would never be painted.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Centers the circle at (radius, radius). A 120-pixel-wide view gets radius 60 centered at
        // (60, 60), touching the top edge whatever the height. Before the first size change the
        // radius is 0 and nothing shows.
        canvas.translate(radius, radius);
        canvas.drawCircle(0, 0, radius, paint);
        canvas.restore();
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        radius = w / 2;
    }



    public void setColor(int color){
        invalidate();
    }
}
