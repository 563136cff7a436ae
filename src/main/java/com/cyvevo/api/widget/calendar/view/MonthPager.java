package com.cyvevo.api.widget.calendar.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.cyvevo.api.widget.calendar.component.CalendarAttr;
import com.cyvevo.api.widget.calendar.component.CalendarViewAdapter;

/**
 * Pages through months. Page {@link #CURRENT_DAY_INDEX} + n shows the month n months after the
 * adapter's seed month (the current month). In week mode it is one sixth of its height.
 */
public class MonthPager extends ViewPager {

    /** Middle page: the current month; about 83 years can be paged each way. */
    public static final int CURRENT_DAY_INDEX = 1000;

    /** Page-change listener of the month pager (same callbacks as ViewPager's). */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    private int viewHeight;

    public MonthPager(Context context) {
        super(context);
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Height in pixels of the month view (6 rows). */
    public void setViewHeight(int height) {
        viewHeight = height;
        requestLayout();
    }

    /** Moves by {@code offset} months (-1 previous, +1 next). */
    public void selectOtherMonth(int offset) {
        setCurrentItem(getCurrentItem() + offset, true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (viewHeight > 0) {
            int height = viewHeight;
            if (getAdapter() instanceof CalendarViewAdapter
                    && ((CalendarViewAdapter) getAdapter()).getCalendarType() == CalendarAttr.CalendarType.WEEK) {
                height = viewHeight / Calendar.ROWS;
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
