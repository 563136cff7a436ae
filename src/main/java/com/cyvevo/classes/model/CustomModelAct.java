/*
 * Fetches the timetable for one day. A null date sends the current milliseconds; a given date is
 * turned into a "yyyy-MM-dd 00:00:00" string, converted by ConvertUtils.getStringToDate and sent
 * as text.
 */
package com.cyvevo.classes.model;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observer;

import com.cyvevo.api.base.model.BaseModel;
import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.api.net.been.RequestParameter;
import com.cyvevo.api.net.rx.HttpRxObservable;
import com.cyvevo.api.net.rx.RestApi;
import com.cyvevo.api.utils.ConvertUtils;
import com.cyvevo.api.widget.calendar.model.CalendarDate;
import com.cyvevo.classes.been.CustomTableEntity;
import com.cyvevo.classes.net.ClassService;

public class CustomModelAct extends BaseModel {
    /**
     * Replaced on every getClassTable call, so it only holds the parameters of the latest request.
     */
    private RequestParameter parameter;

    public CustomModelAct(Context context) {
        super(context);
    }

    /**
     * 课程表
     */
    public void getClassTable(CalendarDate calendarDate, LifecycleOwner lifecycleOwner, Observer<HttpResponseBean<CustomTableEntity>> observer) {
        // Without a date the query time is a long of current milliseconds, while a given date
        // sends a String, so the two branches differ in type.
        if (calendarDate == null) {
            parameter = new RequestParameter();
            parameter.addQueryParameter("time", System.currentTimeMillis());
        } else {
            StringBuilder time = new StringBuilder();
            time.append(calendarDate.year).append("-");
             // Month and day are padded to two digits: month 3 becomes "03", while day 12 stays
             // "12".
             if(calendarDate.month<10){
                 time.append("0"+calendarDate.month).append("-");
             }else {
                 time.append(calendarDate.month).append("-");
             }
            if (calendarDate.day<10){
                time.append("0"+calendarDate.day).append(" 00:00:00");
            }else {
                time.append(calendarDate.day).append(" 00:00:00");
            }
            // Whatever getStringToDate returns for midnight of that day is turned into text by
            // joining it onto an empty string.
            String timeStamp = ""+ConvertUtils.getStringToDate(time.toString(), "yyyy-MM-dd HH:mm:ss");
            parameter = new RequestParameter();
            parameter.addQueryParameter("time", timeStamp);
        }
        HttpRxObservable.getObservable(RestApi.getInstance().create(ClassService.class).getClassTable(parameter.getQueryParams()), lifecycleOwner).subscribe(observer);
    }
}
