/*
 * View contract for the timetable screen, implemented by ClassCustomActivity. Through it the
 * presenter can switch months, load a schedule for a date, scroll the list, show the empty state
 * and read the calendar pagers.
 */
package com.cyvevo.classes.ui;

import com.cyvevo.api.base.view.BaseView;
import com.cyvevo.api.widget.calendar.model.CalendarDate;
import com.cyvevo.classes.been.CustomTableEntity;

import java.util.List;

public interface ICustomActivityUI extends BaseView {

    void selectOtherMonth(int offset);

    void refreshTable(List<CustomTableEntity.ScheduleBean> list, CalendarDate date);

    void refreshView(CalendarDate date);

    void scrollToPosition(int position);

    void noContent();

    Object getPagers();
}
