/*
 * Draws one month page as a grid of seven columns and six rows, and turns taps into date choices.
 * The pager side calls showMonth to give the page its seed month and position, and calls update to
 * push the selected day, marks, mode and week row. Both calls invalidate the view so onDraw
 * repaints. onDraw and tap both map a cell index to a day through dateAt, so the drawn cells and
 * the tapped cells always agree. In week mode only row weekRow is drawn and tapped, and it fills
 * the whole height.
 */
package com.cyvevo.api.widget.calendar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cyvevo.api.widget.calendar.component.CalendarAttr;
import com.cyvevo.api.widget.calendar.interf.IDayRenderer;
import com.cyvevo.api.widget.calendar.interf.OnSelectDateListener;
import com.cyvevo.api.widget.calendar.model.CalendarDate;

import java.util.Collections;
import java.util.Map;

/**
 * One page of the month pager: a 7 x 6 grid of the seed month, with the trailing days of the
 * previous month and the leading days of the next month greyed. In week mode only one row is drawn.
 */
@SuppressLint("ViewConstructor")
public class Calendar extends View {

    /**
     * MonthPager also uses this count to size week mode at one sixth of the month height.
     */
    public static final int ROWS = 6;
    public static final int COLUMNS = 7;

    private final IDayRenderer renderer;
    private final CalendarAttr.WeekArrayType weekType;
    private final OnSelectDateListener listener;
    private final int touchSlop;
    private final Rect cell = new Rect();

    /**
     * Until showMonth is called, the page shows day 1 of the current month.
     */
    private CalendarDate seedDate = new CalendarDate().firstOfMonth(0);
    /**
     * Stays -1 until showMonth assigns a pager position.
     */
    private int position = -1;
    private CalendarDate selectedDate;
    /**
     * Never null, because update swaps a null map for an empty one, so onDraw can call containsKey
     * without a check.
     */
    private Map<String, String> marks = Collections.emptyMap();
    private CalendarAttr.CalendarType calendarType = CalendarAttr.CalendarType.MONTH;
    /**
     * Grid row from 0 to 5 that week mode draws and taps. It is ignored in month mode.
     */
    private int weekRow;
    /**
     * Where the gesture began. ACTION_UP compares against it to tell a tap from a drag.
     */
    private float downX;
    private float downY;

    public Calendar(Context context, IDayRenderer renderer, CalendarAttr.WeekArrayType weekType,
                    OnSelectDateListener listener) {
        super(context);
        this.renderer = renderer;
        this.weekType = weekType;
        this.listener = listener;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Day 1 of the month this page shows. */
    public CalendarDate getSeedDate() {
        return seedDate;
    }

    /** The pager position this page currently stands for. */
    public int getPagerPosition() {
        return position;
    }

    /** Shows the month of {@code seed} for pager position {@code position}. */
    public void showMonth(CalendarDate seed, int position) {
        this.seedDate = seed;
        this.position = position;
        invalidate();
    }

    /** Shared state of all pages: selected day, marks ("yyyy-M-d" keys), mode and week row. */
    public void update(CalendarDate selected, Map<String, String> marks,
                       CalendarAttr.CalendarType type, int weekRow) {
        this.selectedDate = selected;
        this.marks = marks == null ? Collections.<String, String>emptyMap() : marks;
        this.weekRow = weekRow;
        // Only a mode change needs a new layout, because the pager measures a sixth of the height
        // in week mode. New marks or a new selection need just the redraw below.
        if (type != calendarType) {
            calendarType = type;
            requestLayout();
        }
        invalidate();
    }

    /** Row (0..5) of {@code date} in the grid of its own month. */
    public static int rowOf(CalendarDate date, CalendarAttr.WeekArrayType weekType) {
        // Example: with 3 leading days, day 10 sits at cell 3 + 10 - 1 = 12, and 12 / 7 gives row
        // 1, the second row.
        return (weekType.leadingDays(date.year, date.month) + date.day - 1) / COLUMNS;
    }

    /** The day shown in grid cell {@code index} (0..41). */
    private CalendarDate dateAt(int index) {
        // n is the day number within the seed month and can fall outside it. With 3 leading days,
        // index 0 gives n = -2; if the previous month has 30 days, that cell shows day 28 of it,
        // and cells 1 and 2 show days 29 and 30.
        int n = index - weekType.leadingDays(seedDate.year, seedDate.month) + 1;
        int days = CalendarDate.daysInMonth(seedDate.year, seedDate.month);
        if (n < 1) {
            CalendarDate prev = seedDate.firstOfMonth(-1);
            return new CalendarDate(prev.year, prev.month,
                    CalendarDate.daysInMonth(prev.year, prev.month) + n);
        }
        // Past the month's last day the count restarts at 1 in the next month: with 30 days, n =
        // 31 gives day 1.
        if (n > days) {
            CalendarDate next = seedDate.firstOfMonth(1);
            return new CalendarDate(next.year, next.month, n - days);
        }
        return new CalendarDate(seedDate.year, seedDate.month, n);
    }

    private boolean isWeek() {
        return calendarType == CalendarAttr.CalendarType.WEEK;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before layout gives the view a size, since zero-sized cells would be
        // drawn.
        if (renderer == null || getWidth() == 0 || getHeight() == 0) return;
        int rows = isWeek() ? 1 : ROWS;
        int firstRow = isWeek() ? weekRow : 0;
        // Cell sizes stay fractional and each edge is rounded on its own, so neighbouring cells
        // share edges with no gaps.
        float cellWidth = getWidth() / (float) COLUMNS;
        float cellHeight = getHeight() / (float) rows;
        CalendarDate today = new CalendarDate();
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < COLUMNS; c++) {
                CalendarDate date = dateAt((firstRow + r) * COLUMNS + c);
                cell.set(Math.round(c * cellWidth), Math.round(r * cellHeight),
                        Math.round((c + 1) * cellWidth), Math.round((r + 1) * cellHeight));
                // Marks are looked up with the "yyyy-M-d" text of toString. Greying depends only
                // on the month, not the year.
                renderer.drawDay(canvas, cell, date, date.month != seedDate.month,
                        date.equals(selectedDate), date.equals(today), marks.containsKey(date.toString()));
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // A tap is a release within the touch slop on both axes. ACTION_DOWN must return
                // true, or this view would never receive ACTION_UP.
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                    performClick();
                    tap(event.getX(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void tap(float x, float y) {
        if (getWidth() == 0 || getHeight() == 0 || listener == null) return;
        // The column is clamped because x may equal the width: x = width gives 7, which is clamped
        // to 6.
        int col = Math.min(COLUMNS - 1, Math.max(0, (int) (x * COLUMNS / getWidth())));
        // In week mode the one drawn row is weekRow whatever y is.
        int row = isWeek() ? weekRow : Math.min(ROWS - 1, Math.max(0, (int) (y * ROWS / getHeight())));
        CalendarDate date = dateAt(row * COLUMNS + col);
        if (date.month == seedDate.month) {
            listener.onSelectDate(date);
        } else {
            // Other-month days sit in row 0 (previous month) or in the last rows (next month).
            listener.onSelectOtherMonth(row == 0 ? -1 : 1);
        }
    }
}
