package com.cyvevo.api.widget.calendar.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.cyvevo.api.widget.calendar.interf.IDayRenderer;
import com.cyvevo.api.widget.calendar.interf.OnSelectDateListener;
import com.cyvevo.api.widget.calendar.model.CalendarDate;
import com.cyvevo.api.widget.calendar.view.Calendar;
import com.cyvevo.api.widget.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Month pages for a {@link MonthPager}. Three {@link Calendar} views are reused: position p is
 * always shown by {@code getPagers().get(p % 3)}, which is enough for the pager's default
 * off-screen limit of one page.
 */
public class CalendarViewAdapter extends PagerAdapter {

    /** Told when the calendar switches between month and week view. */
    public interface OnCalendarTypeChanged {
        void onCalendarTypeChanged(CalendarAttr.CalendarType type);
    }

    private static final int PAGES = 3;

    private final ArrayList<Calendar> pagers = new ArrayList<>();
    private final CalendarDate seedDate = new CalendarDate().firstOfMonth(0);
    private final CalendarAttr.WeekArrayType weekType;
    private CalendarDate selectedDate = new CalendarDate();
    private HashMap<String, String> markData = new HashMap<>();
    private CalendarAttr.CalendarType calendarType = CalendarAttr.CalendarType.MONTH;
    private int weekRow;
    private OnCalendarTypeChanged onCalendarTypeChanged;

    public CalendarViewAdapter(Context context, final OnSelectDateListener listener,
                               CalendarAttr.WeekArrayType weekArrayType, IDayRenderer dayRenderer) {
        weekType = weekArrayType == null ? CalendarAttr.WeekArrayType.Monday : weekArrayType;
        OnSelectDateListener pageListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                notifyDataChanged(date);
                if (listener != null) listener.onSelectDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                if (listener != null) listener.onSelectOtherMonth(offset);
            }
        };
        for (int i = 0; i < PAGES; i++) {
            pagers.add(new Calendar(context, dayRenderer, weekType, pageListener));
        }
        // Seed the pages around the middle now, so getSeedDate() is right even before the pager
        // has laid them out.
        for (int p = MonthPager.CURRENT_DAY_INDEX - 1; p <= MonthPager.CURRENT_DAY_INDEX + 1; p++) {
            bind(p);
        }
        refreshPages();
    }

    private Calendar bind(int position) {
        Calendar calendar = pagers.get(position % PAGES);
        calendar.showMonth(seedDate.firstOfMonth(position - MonthPager.CURRENT_DAY_INDEX), position);
        return calendar;
    }

    private void refreshPages() {
        for (Calendar calendar : pagers) {
            calendar.update(selectedDate, markData, calendarType, weekRow);
        }
    }

    @Override
    public int getCount() {
        return MonthPager.CURRENT_DAY_INDEX * 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Calendar calendar = bind(position);
        if (calendar.getParent() == null) {
            container.addView(calendar);
        }
        return calendar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Calendar calendar = (Calendar) object;
        // The view may already stand for a newer position; then it must stay.
        if (calendar.getPagerPosition() == position) {
            container.removeView(calendar);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** The page views; position p is shown by element p % size(). */
    public ArrayList<Calendar> getPagers() {
        return pagers;
    }

    public void setOnCalendarTypeChangedListener(OnCalendarTypeChanged listener) {
        onCalendarTypeChanged = listener;
    }

    /** Days to mark, keyed "yyyy-M-d" without zero padding. */
    public void setMarkData(HashMap<String, String> data) {
        markData = data == null ? new HashMap<String, String>() : data;
        refreshPages();
    }

    /** Selects {@code date} and redraws the pages. */
    public void notifyDataChanged(CalendarDate date) {
        if (date != null) {
            selectedDate = new CalendarDate(date.year, date.month, date.day);
        }
        refreshPages();
    }

    public CalendarAttr.CalendarType getCalendarType() {
        return calendarType;
    }

    /** Shows only week row {@code row} (0..5) of each month; a negative row means the selected day's row. */
    public void switchToWeek(int row) {
        weekRow = row < 0 ? Calendar.rowOf(selectedDate, weekType) : Math.min(row, Calendar.ROWS - 1);
        changeType(CalendarAttr.CalendarType.WEEK);
    }

    /** Shows whole months again. */
    public void switchToMonth() {
        changeType(CalendarAttr.CalendarType.MONTH);
    }

    private void changeType(CalendarAttr.CalendarType type) {
        boolean changed = type != calendarType;
        calendarType = type;
        refreshPages();
        if (changed && onCalendarTypeChanged != null) {
            onCalendarTypeChanged.onCalendarTypeChanged(type);
        }
    }
}
