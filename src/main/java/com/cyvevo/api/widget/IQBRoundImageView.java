/*
 * Clips the drawn image to a circle, or to a rounded rectangle once a radius of 0 or more is set.
 * onDraw rebuilds the outline from the current size on every draw, so it follows resizing.
 */
package com.cyvevo.api.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view drawn as a circle (avatars, teacher icons), or with rounded corners once
 * setmBorderRadius gives their radius in pixels (pictures).
 */
@SuppressLint("AppCompatCustomView")
public class IQBRoundImageView extends ImageView {

    private final Path outline = new Path();

    /**
     * Any negative value means circle; 0 gives a rectangle with square corners.
     */
    private int borderRadius = -1;

    public IQBRoundImageView(Context context) {
        super(context);
    }

    public IQBRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IQBRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setmBorderRadius(int radius) {
        borderRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        outline.reset();
        if (borderRadius < 0) {
            // The diameter is the shorter side: a 200x100 view shows a centred circle of radius
            // 50, with the sides left blank.
            outline.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            outline.addRoundRect(0, 0, getWidth(), getHeight(), borderRadius, borderRadius, Path.Direction.CW);
        }
        // Save and restore limit the clip to this image's drawing; the background is drawn before
        // onDraw and is not clipped.
        canvas.save();
        canvas.clipPath(outline);
        super.onDraw(canvas);
        canvas.restore();
    }
}
