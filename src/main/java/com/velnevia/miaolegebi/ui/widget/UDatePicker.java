/*
 * A bottom popup with year, month and day wheels, limited to a date range that defaults to
 * 1900-01-01 through the present. The lists cascade: choosing a year rebuilds the months and then
 * the days, and choosing a month rebuilds the days. yearPos, monthPos and dayPos are the selection
 * state shared by the wheel listeners, the rebuild methods and onShow; each rebuild wraps them
 * into the new list's size. Confirming parses the three selected strings and passes them to the
 * callback.
 */
package com.velnevia.miaolegebi.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnevia.miaolegebi.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.zw.android.framework.util.DateUtils;

import uoko.lib.util.UUtils;

public final class UDatePicker extends UBottomPopupView {
    //定义接口
    public interface OnSelectorDate {
        /**
         * 确认
         */
        void onSelector(int year, int month, int day);
    }

    private OnSelectorDate mCallback;//接口回调

    public ULoopView yearLoopView;
    public ULoopView monthLoopView;
    public ULoopView dayLoopView;

    /**
     * These bounds of the pickable range are both inclusive and precise down to the day.
     */
    private Date minYear;// 最小年份
    private Date maxYear;// 最大年份
    /**
     * Year at construction time; it decides whether the year wheel starts at its last or first
     * entry.
     */
    private int curYear;
    private Button bntRight;
    private TextView bntLeft;

    /**
     * The date helpers clone this calendar, so their results share its time zone without changing
     * it.
     */
    private Calendar mCurrentTime = Calendar.getInstance();

    public UDatePicker(Context context) {
        super(context, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        init(context);
    }

    /**
     * Note the order: max comes before min. Nulls, or a max not strictly later than min, are
     * ignored and the old range stays. Otherwise all three lists are rebuilt.
     */
    public void setDateRange(Date max, Date min) {
        if (min == null || max == null)
            return;
        else if (max.getTime() - min.getTime() > 0) {
            this.maxYear = max;
            this.minYear = min;
            buildData();
        }
    }

    public void setOnSelectorDate(OnSelectorDate listener) {
        this.mCallback = listener;
    }

    private void init(Context context) {
        // The layout must be set before the findViewById lookups below.
        setContentView(R.layout.view_item_date_picker_selector_layout);
        setCanceledOnTouchOutside(false);
        setBackViewColor(0x88000000);
        setDuration(200);

        yearLoopView = (ULoopView) findViewById(R.id.picker_year);
        monthLoopView = (ULoopView) findViewById(R.id.picker_month);
        dayLoopView = (ULoopView) findViewById(R.id.picker_day);
        View viewEmpty = findViewById(R.id.empty_view);
        bntRight = (Button) findViewById(R.id.bnt_right);
        bntLeft = (TextView) findViewById(R.id.bnt_left);

        minYear = DateUtils.toDate("1900-01-01");
        maxYear = Calendar.getInstance().getTime();
        curYear = mCurrentTime.get(Calendar.YEAR);

        // Shared by the confirm button and the empty area. Only the confirm button reports a date,
        // and both call onDismiss. Month and day reach the callback as 1-based numbers.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.bnt_right) {
                    if (null != mCallback) {
                        String year = yearLoopView.getSelectedString();
                        String month = monthLoopView.getSelectedString();
                        String day = dayLoopView.getSelectedString();
                        mCallback.onSelector(UUtils.toInt(year), UUtils.toInt(month), UUtils.toInt(day));
                    }
                }
                onDismiss();
            }
        };
        viewEmpty.setOnClickListener(clickListener);
        bntRight.setOnClickListener(clickListener);

        yearLoopView.setLoopListener(new ULoopView.LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                // Months are rebuilt first, so monthList.get(monthPos) below reads an index
                // already wrapped into the new month list.
                yearPos = item;
                initMonthPickerView(yearList.get(yearPos));
                initDayPickerView(yearList.get(yearPos), monthList.get(monthPos));
            }
        });
        monthLoopView.setLoopListener(new ULoopView.LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                monthPos = item;
                initDayPickerView(yearList.get(yearPos), monthList.get(monthPos));
            }
        });
        dayLoopView.setLoopListener(new ULoopView.LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                dayPos = item;
            }
        });
        buildData();
    }

    private void buildData() {
        initYearPickerViews();
        // Each list is built from the position chosen in the list above it, so the order matters.
        initMonthPickerView(yearList.get(yearPos));
        initDayPickerView(yearList.get(yearPos), monthList.get(monthPos));
    }

    private int getYear(Date date) {
        Calendar calendar = (Calendar) mCurrentTime.clone();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    private int getMonth(Date date) {
        Calendar calendar = (Calendar) mCurrentTime.clone();
        calendar.setTime(date);
        // Calendar months are 0-based, so adding 1 gives January as 1, matching the month strings.
        return calendar.get(Calendar.MONTH) + 1;
    }

    private int getDay(Date date) {
        Calendar calendar = (Calendar) mCurrentTime.clone();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Indexes into the lists below. They are kept across rebuilds and wrapped with % when a list
     * gets shorter.
     */
    private int yearPos = 0;
    private int monthPos = 0;
    private int dayPos = 0;

    private final List<String> yearList = new ArrayList<>();
    private final List<String> monthList = new ArrayList<>();
    private final List<String> dayList = new ArrayList<>();


    private void initYearPickerViews() {
        yearList.clear();
        int maxY = getYear(maxYear);
        int minY = getYear(minYear);
        int len = maxY - minY;
        // Both bound years are included, giving maxY - minY + 1 entries.
        for (int i = 0; i <= len; i++) {
            yearList.add(format2LenStr(minY + i));
        }
        // Starts on the newest year when the range ends in the current year, and otherwise on the
        // oldest.
        if (maxY == curYear)
            yearPos = yearList.size() - 1;
        else
            yearPos = 0;

        yearLoopView.setInitPosition(yearPos);
        yearLoopView.loadDataString(yearList);
    }

    private void initMonthPickerView(String year1) {
        monthList.clear();
        int year = UUtils.toInt(year1);
        int maxY = getYear(maxYear);
        int minY = getYear(minYear);

        int first;
        int end;
        int minM = getMonth(minYear);
        int maxM = getMonth(maxYear);

        // first is the zero-based first month and end the exclusive end. For a range from 2019-03 to
        // 2021-08: 2019 shows 03..12, 2020 shows 01..12, and 2021 shows 01..08.
        if (maxY == minY) {
            first = minM - 1;
            end = maxM;
        } else if (year == minY) {
            first = minM - 1;
            end = 12;
        } else if (year == maxY) {
            first = 0;
            end = maxM;
        } else {
            first = 0;
            end = 12;
        }
        for (int j = first; j < end; j++) {
            monthList.add(format2LenStr(j + 1));
        }
        // Index 11 with the eight months 01..08 becomes 11 % 8 = 3, which shows 04. The wheel
        // loops only when there are more than four months.
        monthPos %= monthList.size();
        monthLoopView.setInitPosition(monthPos);
        monthLoopView.setCanLoop(monthList.size() > 4);
        monthLoopView.loadDataString(monthList);
    }

    private void initDayPickerView(String year1, String month1) {
        dayList.clear();

        int year = UUtils.toInt(year1);
        int month = UUtils.toInt(month1);

        int maxY = getYear(maxYear);
        int minY = getYear(minYear);
        int minM = getMonth(minYear);
        int maxM = getMonth(maxYear);
        int maxD = getDay(maxYear);
        // Zero-based, so it can be used directly as the loop start first.
        int minD = getDay(minYear) - 1;

        Calendar c = (Calendar) mCurrentTime.clone();
        // Day 1 is set before year and month, so a day carried over in the clone, such as 31,
        // cannot roll a short month like February into the next month when the calendar resolves.
        // That would give the wrong length.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        int daysInMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int first;
        int end;
        // For a range from the 15th of one March to the 10th of an August two years later, that
        // March lists 15..31, that August lists 01..10, and every other month lists its full
        // length.
        if (maxY == minY) {
            if (month == minM) {
                first = minD;
                end = (month == maxM) ? maxD : daysInMonth;
            } else if (month == maxM) {
                first = 0;
                end = maxD;
            } else {
                first = 0;
                end = daysInMonth;
            }
        } else if (year == minY) {
            if (month == minM) {
                first = minD;
                end = daysInMonth;
            } else {
                first = 0;
                end = daysInMonth;
            }
        } else if (year == maxY) {
            if (month == maxM) {
                first = 0;
                end = maxD;
            } else {
                first = 0;
                end = daysInMonth;
            }
        } else {
            first = 0;
            end = daysInMonth;
        }
        for (int k = first; k < end; k++) {
            dayList.add(format2LenStr(k + 1));
        }
        // Index 30 (day 31) in a 28-day list becomes 2, which shows 03. The wheel loops only when
        // there are more than five days.
        dayPos %= dayList.size();
        dayLoopView.setCanLoop(dayList.size() > 5);
        dayLoopView.setInitPosition(dayPos);
        dayLoopView.loadDataString(dayList);
    }

    /**
     * Pads to two digits, so 3 gives 03 and 12 stays 12; onShow matches against these strings.
     */
    public static String format2LenStr(int num) {
        return (num < 10) ? "0" + num : String.valueOf(num);
    }

    public void onShow(String tile) {
        onShow(tile, 0);
    }

    /**
     * 设置年月日
     *
     * @param millisecond
     */
    public void onShow(String title, long millisecond) {
        // 0 means no preset and the positions are kept. A year outside the range also leaves them
        // unchanged.
        if (millisecond != 0) {
            Date date = new Date(millisecond);
            String year1 = format2LenStr(getYear(date));
            String month1 = format2LenStr(getMonth(date));
            String day1 = format2LenStr(getDay(date));
            int pos = yearList.indexOf(year1);
            if (pos >= 0) {
                yearPos = pos;
                yearLoopView.setInitPosition(yearPos);
                yearLoopView.loadDataString(yearList);

                // The list is loaded with the old monthPos first. Then the wanted month's index is
                // found, falling back to the first month when it is out of range, and the wheel is
                // reloaded. Days follow the same steps.
                initMonthPickerView(yearList.get(yearPos));
                monthPos = Math.max(0, monthList.indexOf(month1));
                monthLoopView.setInitPosition(monthPos);
                monthLoopView.loadDataString(monthList);

                initDayPickerView(yearList.get(yearPos), monthList.get(monthPos));
                dayPos = Math.max(0, dayList.indexOf(day1));
                dayLoopView.setInitPosition(dayPos);
                dayLoopView.loadDataString(dayList);
            }
        }
        // The left text view shows the title.
        bntLeft.setVisibility(View.VISIBLE);
        bntLeft.setText(title);
        super.onShow();
    }
}
