package com.cyvevo.api.widget.calendar.component;

import com.cyvevo.api.widget.calendar.model.CalendarDate;

/** Options of the month calendar. */
public final class CalendarAttr {

    private CalendarAttr() {
    }

    /** The first column of the grid. */
    public enum WeekArrayType {
        Sunday, Monday;

        /** How many days of the previous month fill the first row before day 1 of the given month. */
        public int leadingDays(int year, int month) {
            // java.util.Calendar numbering: SUNDAY = 1 ... SATURDAY = 7
            int dayOfWeek = CalendarDate.dayOfWeek(year, month, 1);
            return this == Monday ? (dayOfWeek + 5) % 7 : dayOfWeek - 1;
        }
    }

    /** Whole month (6 rows) or one week row. */
    public enum CalendarType {
        WEEK, MONTH
    }
}
