/*
 * Timetable screen with a swipeable month or week calendar above a list of the classes for the
 * chosen day. Events from the calendar, the pager and the back button all go to the
 * ClassCustomClick singleton, which is given this screen's presenter. initData builds both
 * adapters and starts the schedule request. refreshTable has the presenter filter the schedule to
 * one day for the list and build date marks for the calendar; noContent shows an empty state
 * instead. initView and initOnClicked rely on the adapters that initData creates, so initData has
 * to come first.
 */
package com.cyvevo.classes.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevo.api.base.view.activity.BaseActivity;
import com.cyvevo.api.base.view.fragment.BaseFragment;
import com.cyvevo.api.widget.IQBImageView;
import com.cyvevo.api.widget.IQBLinearLayout;
import com.cyvevo.api.widget.IQBRecyclerView;
import com.cyvevo.api.widget.calendar.Utils;
import com.cyvevo.api.widget.calendar.component.CalendarAttr;
import com.cyvevo.api.widget.calendar.component.CalendarViewAdapter;
import com.cyvevo.api.widget.calendar.model.CalendarDate;
import com.cyvevo.api.widget.calendar.view.MonthPager;
import com.cyvevo.classes.R;
import com.cyvevo.classes.adapter.ClassDefaultCustomAdapter;
import com.cyvevo.classes.been.CustomTableEntity;
import com.cyvevo.classes.clicklisten.ClassCustomClick;
import com.cyvevo.classes.presenter.impl.CustomPresenterAct;
import com.cyvevo.classes.ui.ICustomActivityUI;
import com.cyvevo.classes.view.wight.CustomDayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassCustomActivity extends BaseActivity<ICustomActivityUI, CustomPresenterAct>
        implements ICustomActivityUI {

    @BindView(R.id.show_month_view)
    TextView showMonthView;
    @BindView(R.id.show_year_view)
    TextView showYearView;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.choose_date_view)
    LinearLayout chooseDateView;
    @BindView(R.id.calendar_view)
    MonthPager monthPager;
    @BindView(R.id.custom_list)
    IQBRecyclerView list;
    @BindView(R.id.content)
    CoordinatorLayout content;
    @BindView(R.id.back_img)
    IQBImageView backImg;
    @BindView(R.id.class_no_content)
    IQBLinearLayout classNoContent;
    @BindView(R.id.class_content_layout)
    IQBLinearLayout classContent;

    /**
     * Created in initData; initOnClicked and initView dereference it, so it is null before then.
     */
    private CalendarViewAdapter calendarAdapter;
    private ClassDefaultCustomAdapter classDefaultCustomAdapter;
    /**
     * Backing list handed to the schedule adapter when it is built; created once and reused if
     * initData runs again.
     */
    private List<CustomTableEntity.ScheduleBean> listCustomTable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field from the window's decor view; before this line they are all
        // null.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        if (listCustomTable == null) {
            listCustomTable = new ArrayList<>();
        }
        classDefaultCustomAdapter = new ClassDefaultCustomAdapter(this, listCustomTable);

        // The click handler is one shared instance, so it is given this screen's presenter before
        // being registered as a listener anywhere below.
        ClassCustomClick.getInstance().initPresenter(getPresenter());

        CustomDayView customDayView;
        customDayView = new CustomDayView(this, R.layout.custom_day);
        // The same singleton is passed in, weeks start on Monday, and each day cell is drawn from
        // the custom_day layout.
        calendarAdapter = new CalendarViewAdapter(this, ClassCustomClick.getInstance(), CalendarAttr.WeekArrayType
                .Monday, customDayView);
        // Requested only after both adapters exist, because refreshTable writes to both.
        getPresenter().getClassTable();
    }

    @Override
    public void initOnClicked() {
        // The singleton also receives calendar type changes, page transforms and page changes, so
        // every calendar event reaches the one presenter.
        calendarAdapter.setOnCalendarTypeChangedListener(ClassCustomClick.getInstance());
        monthPager.setPageTransformer(false, ClassCustomClick.getInstance());
        monthPager.addOnPageChangeListener(ClassCustomClick.getInstance());
        backImg.setOnClickListener(ClassCustomClick.getInstance());
        // A tap on the year and month row switches between month and week view.
        chooseDateView.setOnClickListener(v -> {
            if (calendarAdapter.getCalendarType() == CalendarAttr.CalendarType.MONTH) calendarAdapter.switchToWeek(-1);
            else calendarAdapter.switchToMonth();
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        titleBarTv.setText("课表");
        list.setHasFixedSize(true);
        list.setLayoutManager(new LinearLayoutManager(ClassCustomActivity.this));
        list.setAdapter(classDefaultCustomAdapter);

        int pagerHeight = Utils.dpi2px(ClassCustomActivity.this, 270);
        monthPager.setViewHeight(pagerHeight);
        // The header starts at today's year and month; refreshView changes it when the calendar
        // moves to another date.
        CalendarDate today = new CalendarDate();
        showYearView.setText(today.getYear() + "");
        showMonthView.setText(today.getMonth() + "");
        monthPager.setAdapter(calendarAdapter);
        // Opens the pager on the page MonthPager names CURRENT_DAY_INDEX.
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
    }

    @Override
    public void selectOtherMonth(final int offset) {
        monthPager.selectOtherMonth(offset);
    }

    @Override
    public void refreshTable(List<CustomTableEntity.ScheduleBean> list, CalendarDate date) {
        // Starts from today and copies day, year and month from date when one is given, so a null
        // date shows today's classes.
        CalendarDate today = new CalendarDate();
        if (date != null) {
            today.day = date.day;
            today.year = date.year;
            today.month = date.month;
        }
        // Leaves the empty state that noContent may have set.
        classNoContent.setVisibility(View.GONE);
        classContent.setVisibility(View.VISIBLE);
        // The list gets only the entries switchCurrentList picks for that date, while the calendar
        // marks are built from the full list.
        List<CustomTableEntity.ScheduleBean> currentList = getPresenter().switchCurrentList(list, today);
        classDefaultCustomAdapter.refresh(currentList);
        HashMap<String, String> mapListDate = getPresenter().timeReset(list);
        calendarAdapter.setMarkData(mapListDate);
        // Marks are set before the redraw for the chosen date, so the redraw uses the new marks.
        calendarAdapter.notifyDataChanged(today);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshView(CalendarDate date) {
        showYearView.setText(date.getYear() + "");
        showMonthView.setText(date.getMonth() + "");
    }

    @Override
    public void scrollToPosition(int position) {
        list.scrollToPosition(position);
    }

    @Override
    public void noContent() {
        // Shows the empty-state layout in place of the content; refreshTable switches it back.
        classNoContent.setVisibility(View.VISIBLE);
        classContent.setVisibility(View.GONE);
    }

    /**
     * Starts the timetable with no extras; all of its data comes from the presenter request made
     * in initData.
     */
    public static void intentActivity(Activity activity) {
        Intent intentMain = new Intent(activity, ClassCustomActivity.class);
        activity.startActivity(intentMain);
    }

    @Override
    public Object getPagers() {
        // Returned as Object to match the interface; callers must know the pager collection's real
        // type.
        return calendarAdapter.getPagers();
    }

    @Override
    public CustomPresenterAct createPresenter() {
        return new CustomPresenterAct(this);
    }

    @Override
    protected ICustomActivityUI bindView() {
        return this;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.custom_activity;
    }

    /**
     * This screen hosts no fragment; it returns null here and 0 as the container id.
     */
    @Override
    public BaseFragment initFragment() {
        return null;
    }

    @Override
    public int initFragmentId() {
        return 0;
    }
}
