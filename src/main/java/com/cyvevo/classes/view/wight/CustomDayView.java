package com.cyvevo.classes.view.wight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyvevo.api.widget.calendar.interf.IDayRenderer;
import com.cyvevo.api.widget.calendar.model.CalendarDate;
import com.cyvevo.classes.R;

/**
 * Renders one day cell of the timetable calendar from a layout (R.layout.custom_day): the day
 * number, a dot when the day has classes, a filled circle for the selected day, a light circle for
 * today and grey text for days of the neighbouring months. The calendar lays this view out at the
 * size of each cell and draws it into its own canvas.
 */
@SuppressLint("ViewConstructor")
public class CustomDayView extends FrameLayout implements IDayRenderer {

    private final TextView dayNumber;
    private final View mark;
    private final Drawable selectedBackground;
    private final Drawable todayBackground;
    private final int textColor;
    private final int otherMonthColor;
    private final int selectedColor;
    private final int todayColor;

    public CustomDayView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this, true);
        dayNumber = findViewById(R.id.custom_day_number);
        mark = findViewById(R.id.custom_day_mark);
        selectedBackground = context.getDrawable(R.drawable.custom_day_selected_bg);
        todayBackground = context.getDrawable(R.drawable.custom_day_today_bg);
        textColor = context.getColor(R.color.custom_day_text);
        otherMonthColor = context.getColor(R.color.custom_day_other_month_text);
        selectedColor = context.getColor(R.color.custom_day_selected_text);
        todayColor = context.getColor(R.color.custom_day_today_text);
    }

    @Override
    public void drawDay(Canvas canvas, Rect cell, CalendarDate date, boolean otherMonth,
                        boolean selected, boolean today, boolean marked) {
        dayNumber.setText(String.valueOf(date.day));
        if (otherMonth) {
            dayNumber.setBackground(null);
            dayNumber.setTextColor(otherMonthColor);
        } else if (selected) {
            dayNumber.setBackground(selectedBackground);
            dayNumber.setTextColor(selectedColor);
        } else if (today) {
            dayNumber.setBackground(todayBackground);
            dayNumber.setTextColor(todayColor);
        } else {
            dayNumber.setBackground(null);
            dayNumber.setTextColor(textColor);
        }
        dayNumber.setTypeface(null, today && !otherMonth ? Typeface.BOLD : Typeface.NORMAL);
        mark.setVisibility(marked ? VISIBLE : INVISIBLE);

        int width = cell.width();
        int height = cell.height();
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        layout(0, 0, width, height);
        int save = canvas.save();
        canvas.translate(cell.left, cell.top);
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
