/*
 * Drives a calendar schedule screen. It loads schedule entries for today or a chosen date through
 * CustomModelAct, hands them to ClassCustomActivity, and turns entries into day keys or per-day
 * lists. Most remaining methods forward directly to the view. Date handling depends on
 * ConvertUtils.timeStamp2Date giving text whose date part comes before a space, split by "-" into
 * year, month and day.
 */
package com.cyvevo.classes.presenter.impl;

import android.content.Context;

import com.cyvevo.api.base.presenter.BasePresenter;
import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.api.net.rx.HttpRxObserver;
import com.cyvevo.api.utils.ConvertUtils;
import com.cyvevo.api.widget.calendar.model.CalendarDate;
import com.cyvevo.api.widget.calendar.view.Calendar;
import com.cyvevo.classes.been.CustomTableEntity;
import com.cyvevo.classes.model.CustomModelAct;
import com.cyvevo.classes.presenter.ICustomPresenterAct;
import com.cyvevo.classes.view.activity.ClassCustomActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomPresenterAct extends BasePresenter<CustomModelAct, ClassCustomActivity> implements ICustomPresenterAct {


    public CustomPresenterAct(Context mContext) {
        super(mContext);
    }

    @Override
    public void getClassTable() {
        // A null date is sent for today's schedule, and refreshTable also receives null as the
        // date.
        getModel().getClassTable(null, getView().bindLifecycle()
                , new HttpRxObserver<HttpResponseBean<CustomTableEntity>>("getClassTable", getView()) {
                    @Override
                    protected void onSuccess(HttpResponseBean<CustomTableEntity> bean) {
                        if (isHTTPFailed(bean.isS(), bean.getM())) return;
                        getView().refreshTable(bean.getD().getSchedule(), null);
                    }

                    @Override
                    protected void onFail(Exception e) {
                        // Any request failure shows the empty state; a response marked as failed
                        // returns before refreshTable instead.
                        getView().noContent();
                    }
                });
    }

    @Override
    public void refreshClassCard(CalendarDate calendarDate) {
        // Takes only the date part of the current time and splits it into year, month and day
        // strings.
        String today = ConvertUtils.timeStamp2Date(System.currentTimeMillis(), null).split(" ")[0];
        String[] todayParts = today.split("-");

        // The parts are compared as numbers, so a zero-padded "07" equals a month of 7. Picking
        // today routes through getClassTable, so the view then gets a null date instead of
        // calendarDate.
        if (Integer.parseInt(todayParts[0]) == calendarDate.year && Integer.parseInt(todayParts[1]) == calendarDate.month && Integer.parseInt(todayParts[2]) == calendarDate.day)
            getClassTable();
        else
            getModel().getClassTable(calendarDate, getView().bindLifecycle(), new HttpRxObserver<HttpResponseBean<CustomTableEntity>>("getClassTable", getView()) {
                @Override
                protected void onSuccess(HttpResponseBean<CustomTableEntity> bean) {
                    if (isHTTPFailed(bean.isS(), bean.getM())) return;
                    getView().refreshTable(bean.getD().getSchedule(), calendarDate);
                }

                @Override
                protected void onFail(Exception e) {
                    getView().noContent();
                }
            });
    }

    @Override
    public void selectOtherMonth(int offset) {
        getView().selectOtherMonth(offset);
    }

    @Override
    public void scrollToPosition(int cell) {
        getView().scrollToPosition(cell);
    }

    @Override
    public Object getPagers() {
        return getView().getPagers();
    }

    @Override
    public Calendar currentCalendars(int position) {
        ArrayList<Calendar> pagers = (ArrayList<Calendar>) getView().getPagers();
        // The modulo wraps a pager position onto the pager list; for example position 7 with 3
        // pagers gives index 1.
        int current = position % pagers.size();
        return pagers.get(current);
    }


    @Override
    public void setCurrentDate(CalendarDate currentDate) {
        getView().refreshView(currentDate);
    }

    @Override
    public void refreshMonthPager(CalendarDate currentDate) {
        getView().refreshView(currentDate);
    }

    @Override
    public HashMap<String, String> timeReset(List<CustomTableEntity.ScheduleBean> list) {
        HashMap<String, String> maps = new HashMap<>();
        for (CustomTableEntity.ScheduleBean bean : list) {
            String date = ConvertUtils.timeStamp2Date(Long.parseLong(bean.getScheduleTime()), null).split(" ")[0];
            String[] times = date.split("-");

            // Only values below 10 carry a leading zero, so substring(1) removes just that zero,
            // turning "05" into "5".
            if (Integer.parseInt(times[1]) < 10)
                times[1] = times[1].substring(1);

            if (Integer.parseInt(times[2]) < 10)

                times[2] = times[2].substring(1);
            maps.put(times[0] + "-" + times[1] + "-" + times[2], "0");

        }
        return maps;
    }

    @Override
    public ArrayList switchCurrentList(List<CustomTableEntity.ScheduleBean> schedule, CalendarDate currentDate) {
        ArrayList<CustomTableEntity.ScheduleBean> currentList = new ArrayList<>();
        for (CustomTableEntity.ScheduleBean s : schedule) {
            // Splitting the full date-time text on "-" leaves the day and the time together in the
            // third part, so it is split again on a space.
            String[] date = ConvertUtils.timeStamp2Date(Long.parseLong(s.getScheduleTime()), null).split("-");
            if (currentDate.day == Integer.parseInt(date[2].split(" ")[0])) {
                currentList.add(s);
            }
        }
        return currentList;
    }

    @Override
    public CustomModelAct bindModel() {
        return new CustomModelAct(getContext());
    }
}
