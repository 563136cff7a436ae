package com.cyvevo.api.widget.calendar.interf;

import com.cyvevo.api.widget.calendar.model.CalendarDate;

/** Taps on the calendar grid. */
public interface OnSelectDateListener {

    /** A day of the shown month was tapped; it is now the selected day. */
    void onSelectDate(CalendarDate date);

    /** A greyed day of the previous (-1) or next (+1) month was tapped. */
    void onSelectOtherMonth(int offset);
}
