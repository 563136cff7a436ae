package com.cyvevo.api.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view drawn as a circle (avatars, teacher icons).
 */
@SuppressLint("AppCompatCustomView")
public class IQBRoundImageView extends ImageView {

    private final Path circle = new Path();

    public IQBRoundImageView(Context context) {
        super(context);
    }

    public IQBRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IQBRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        circle.reset();
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restore();
    }
}
