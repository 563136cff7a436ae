/*
 * Presenter contract for a calendar schedule view. It loads the class table, gives calendar pages
 * by position or month offset, and refreshes the month pager and class cards for a CalendarDate.
 */
package com.cyvevo.classes.presenter;

import com.cyvevo.api.widget.calendar.model.CalendarDate;
import com.cyvevo.api.widget.calendar.view.Calendar;
import com.cyvevo.classes.been.CustomTableEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface ICustomPresenterAct {


    void getClassTable();

    Object getPagers();

    Calendar currentCalendars(int position);

    void selectOtherMonth(int offset);

    void refreshMonthPager(CalendarDate calendarDate);

    void scrollToPosition(int position);

    void refreshClassCard(CalendarDate calendarDate);

    void setCurrentDate(CalendarDate calendarDate);

    /**
     * The return is a raw ArrayList, so the signature does not fix the element type callers
     * receive.
     */
    ArrayList switchCurrentList(List<CustomTableEntity.ScheduleBean> scheduleBeanList, CalendarDate startDate);

    HashMap<String, String> timeReset(List<CustomTableEntity.ScheduleBean> scheduleBeanList);

}
