package com.cyvevo.api.widget.calendar.interf;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.cyvevo.api.widget.calendar.model.CalendarDate;

/** Draws one day cell of the month grid. */
public interface IDayRenderer {

    /**
     * Draws {@code date} into {@code cell} of {@code canvas}.
     *
     * @param otherMonth the day belongs to the previous or next month (greyed)
     * @param selected   the day is the selected day
     * @param today      the day is today
     * @param marked     the day has a mark (classes on that day)
     */
    void drawDay(Canvas canvas, Rect cell, CalendarDate date, boolean otherMonth, boolean selected,
                 boolean today, boolean marked);
}
