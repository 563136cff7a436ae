/*
 * Listens to the custom calendar screen: month-pager page changes, date taps, calendar type
 * changes, the back button and the page fade effect. Each callback hands its work to the
 * CustomPresenterAct reached through getPresenter(). The presenter therefore has to be attached
 * before the calendar or pager fires any event. On a page change, the presenter's current date
 * becomes the seed date of that page's calendar. A date tap refreshes the class cards for that
 * date, and a tap on another month's day forwards the month offset.
 */
package com.cyvevo.classes.clicklisten;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.cyvevo.api.widget.calendar.component.CalendarAttr;
import com.cyvevo.api.widget.calendar.component.CalendarViewAdapter;
import com.cyvevo.api.widget.calendar.interf.OnSelectDateListener;
import com.cyvevo.api.widget.calendar.model.CalendarDate;
import com.cyvevo.api.widget.calendar.view.MonthPager;
import com.cyvevo.classes.R;
import com.cyvevo.classes.presenter.impl.CustomPresenterAct;
import com.cyvevo.classes.view.activity.ClassMainActivity;

public class ClassCustomClick extends BaseOnClick<CustomPresenterAct>
        implements OnSelectDateListener, CalendarViewAdapter.OnCalendarTypeChanged,
        ViewPager.PageTransformer, MonthPager.OnPageChangeListener {

    private static ClassCustomClick mClassCustomClick ;
    private ClassCustomClick(){}

    /**
     * One shared instance for the whole process. Every screen that calls getInstance gets the same
     * object and whatever presenter was attached to it last.
     */
    public static synchronized ClassCustomClick getInstance() {
        if (mClassCustomClick == null){
            mClassCustomClick = new ClassCustomClick();
        }
        return mClassCustomClick;
    }


    @Override
    public void onCalendarTypeChanged(CalendarAttr.CalendarType type) {
        // Any change of calendar type scrolls the presenter's list back to position 0.
        getPresenter().scrollToPosition(0);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.back_img){
            // The presenter's context is cast to Activity, so a presenter built on a non-Activity
            // context throws ClassCastException here.
            ClassMainActivity.intentActivity((Activity) getPresenter().getContext());
        }
    }

    @Override
    public void onPageSelected(int position) {
        // A page with no calendar yields null, and then the current date is left unchanged.
        // currentCalendars is looked up a second time to read the seed date.
        if(getPresenter().currentCalendars(position) != null) {
            CalendarDate date = getPresenter().currentCalendars(position).getSeedDate();
            getPresenter().setCurrentDate(date);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onSelectDate(CalendarDate date) {
        // The tapped date goes straight to the presenter, which refreshes the class cards for it.
        getPresenter().refreshClassCard(date);
    }

    @Override
    public void onSelectOtherMonth(int offset) {
        // Offset is the month distance the presenter is asked to move, for example -1 for the
        // previous month.
        getPresenter().selectOtherMonth(offset);
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Pages fade with distance from centre, alpha = sqrt(1 - |position|), and 0 from a page
        // width on. For example, 0 gives 1 and 0.75 gives 0.5.
        page.setAlpha((float)Math.sqrt(Math.max(0, 1 - Math.abs(position))));
    }
}
