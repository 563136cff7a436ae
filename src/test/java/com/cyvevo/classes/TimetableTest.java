/*
 * Robolectric tests of ClassCustomActivity, whose month calendar sits over the list of the chosen
 * day's classes, run with native graphics so drawn pixels can be read. open() signs a student in
 * through the stub, starts the activity and keeps its MonthPager. The helpers drive the calendar
 * as a finger would: taps at computed cell centres and fake drags, each followed by settle(),
 * which runs the looper and draws frames. Checks read the list adapter's count, the year and month
 * labels, and the pixels of a drawn page.
 */
package com.cyvevo.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.api.widget.calendar.component.CalendarAttr;
import com.cyvevo.api.widget.calendar.component.CalendarViewAdapter;
import com.cyvevo.api.widget.calendar.view.Calendar;
import com.cyvevo.api.widget.calendar.view.MonthPager;
import com.cyvevo.classes.view.activity.ClassCustomActivity;
import com.cyvevo.classes.view.activity.ClassMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.time.LocalDate;

import support.AppTestCase;

/** The timetable: the month calendar over the chosen day's classes (stu-1001's are seeded around today). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class TimetableTest extends AppTestCase {

    /**
     * Fixed when the test instance is made; the marked days and near() are worked out from it.
     */
    private final LocalDate today = LocalDate.now();
    private ClassCustomActivity activity;
    private MonthPager pager;

    private void open(String phone) throws Exception {
        SPHelper.saveAccessToken(stubCall("PATCH", "/org/api/token/student", "{\"uname\":\"" + phone + "\",\"pwd\":\"123456\"}")
                .getAsJsonObject("d").get("authorization").getAsString());
        activity = Robolectric.buildActivity(ClassCustomActivity.class).setup().get();
        pager = activity.findViewById(R.id.calendar_view);
    }

    private Calendar page() {
        // The adapter keeps three Calendar pages that are reused in turn, so the current item
        // modulo 3 picks the page on screen.
        return ((CalendarViewAdapter) pager.getAdapter()).getPagers().get(pager.getCurrentItem() % 3);
    }

    /** Taps a day of the shown month. */
    private void tapDay(int day) {
        // A day's cell is the Monday-grid leading days plus day - 1: if leadingDays gives 2, day 1
        // is cell 2 and day 15 is cell 16.
        tapCell(CalendarAttr.WeekArrayType.Monday.leadingDays(page().getSeedDate().year, page().getSeedDate().month) + day - 1);
    }

    /** Taps a cell (0..41) of the shown month's grid. */
    private void tapCell(int cell) {
        Calendar page = page();
        // Centre of a cell in a 7 by 6 grid: on a 700-pixel-wide page, cell 9 is column 2 at x =
        // 2.5 * 100 = 250 and row 1 at y = 1.5 * height / 6.
        float x = (cell % 7 + 0.5f) * page.getWidth() / 7, y = (cell / 7 + 0.5f) * page.getHeight() / 6;
        // A down and an up at the same point make a tap.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** Runs the pager's page animation and the list's layout to their end, drawing frames as a screen would. */
    private void settle() {
        View screen = activity.getWindow().getDecorView();
        for (int i = 0; i < 3; i++) {
            // Three rounds of 400 ms each, drawing the whole window into a fresh bitmap every
            // round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** Drags the month pager back a page, as a finger would. */
    private void swipeBack() {
        pager.beginFakeDrag();
        // Dragging right by 80% of the width brings in the previous month.
        pager.fakeDragBy(pager.getWidth() * 0.8f);
        pager.endFakeDrag();
        settle();
    }

    /** Whether the day's cell shows the orange mark dot. */
    private boolean marked(int day) {
        Calendar page = page();
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(bitmap));
        // c is worked out from today's month, so marked() only means something while today's month
        // is the one shown.
        int w = page.getWidth() / 7, h = page.getHeight() / 6, c = CalendarAttr.WeekArrayType.Monday.leadingDays(today.getYear(), today.getMonthValue()) + day - 1;
        for (int x = c % 7 * w; x < (c % 7 + 1) * w; x++) {
            // Any pixel in the cell's rectangle that exactly matches the opaque mark colour counts
            // as the dot.
            for (int y = c / 7 * h; y < (c / 7 + 1) * h; y++) if (bitmap.getPixel(x, y) == 0xFFFF9500) return true;
        }
        return false;
    }

    private int rows() {
        return ((RecyclerView) activity.findViewById(R.id.custom_list)).getAdapter().getItemCount();
    }

    /** The year and month shown over the calendar, "2026-1". */
    private String month() {
        return ((TextView) activity.findViewById(R.id.show_year_view)).getText() + "-" + ((TextView) activity.findViewById(R.id.show_month_view)).getText();
    }

    private boolean noContent() {
        return activity.findViewById(R.id.class_no_content).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.class_content_layout).getVisibility() == View.GONE;
    }

    /** The day of this month 1 or 2 days from today (after it if it can). */
    private int near(int days) {
        // For example, today the 10th gives near(2) = 12; on the last day of a month, near(1)
        // gives the day before, since tomorrow falls in the next month.
        return today.getDayOfMonth() + (today.plusDays(days).getMonth() == today.getMonth() ? days : -days);
    }

    @Test
    public void opensOnTodaysClassesWithClassDaysMarked() throws Exception {
        open("13800000001");
        // This student has two classes today, and the first is listed at 09:00.
        waitUntil(() -> rows() == 2);
        settle();
        View first = ((RecyclerView) activity.findViewById(R.id.custom_list)).getChildAt(0);
        assertEquals("王老师", ((TextView) first.findViewById(R.id.custom_list_item_title_tv)).getText().toString());
        assertEquals("09:00", ((TextView) first.findViewById(R.id.student_time_tv)).getText().toString());
        assertEquals(today.getYear() + "-" + today.getMonthValue(), month());
        // Today and its neighbour day carry classes and show the dot; the day two away has none.
        assertTrue(marked(today.getDayOfMonth()) && marked(near(1)));
        assertFalse(marked(near(2)));

        // The second student has no classes at all, so the no-content view replaces the list.
        open("13800000002");
        waitUntil(this::noContent);
    }

    @Test
    public void tappingADayListsThatDaysClasses() throws Exception {
        open("13800000001");
        waitUntil(() -> rows() == 2);
        tapDay(near(1));
        waitUntil(() -> rows() == 1);
        // A day without classes: an empty list; a month without any: the "no content" view, until a day with classes.
        tapDay(near(2));
        waitUntil(() -> rows() == 0);
        for (int i = 0; i < 3; i++) tapCell(41); // the last cell is always next month's
        // Three months ahead has no classes, so day 15 there shows the no-content view.
        tapDay(15);
        waitUntil(this::noContent);
        // Three drags back return to today's month, where today's two classes list again.
        for (int i = 0; i < 3; i++) swipeBack();
        tapDay(today.getDayOfMonth());
        waitUntil(() -> rows() == 2 && !noContent());
    }

    @Test
    public void greyedDaysAndSwipesChangeTheMonthAcrossTheYearsEnd() throws Exception {
        open("13800000001");
        // Taps the last cell until December shows, at most eleven times; one more tap then crosses
        // into January of the next year.
        for (int i = 0; i < 11 && !month().equals(today.getYear() + "-12"); i++) tapCell(41);
        tapCell(41);
        assertEquals(today.getYear() + 1 + "-1", month());
        swipeBack();
        assertEquals(today.getYear() + "-12", month());
    }

    @Test
    public void yearAndMonthRowSwitchesBetweenMonthAndWeekView() throws Exception {
        open("13800000001");
        int month = pager.getHeight();
        // The first tap switches to week view, one of six rows high; the second switches back to
        // full month height.
        for (int height : new int[] {month / 6, month}) {
            tap(activity, R.id.choose_date_view);
            settle();
            assertEquals(height, pager.getHeight());
        }
    }

    @Test
    public void backOpensTheMainScreen() throws Exception {
        open("13800000001");
        tap(activity, R.id.back_img);
        assertEquals(ClassMainActivity.class.getName(), nextStarted());
    }
}
