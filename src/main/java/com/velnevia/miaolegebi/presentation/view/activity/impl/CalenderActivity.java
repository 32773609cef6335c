/*
 * Lets the user pick a date, or a date with hour, minute or second, and hands it back as epoch
 * milliseconds. Callers start it through navigate or navigateResult, which use
 * createNavigateIntent to pack the title, initial date, module and optional time bounds into the
 * Intent. onCreate binds the views; initViews then reads those extras, sets each picker's range
 * and value, and shows the time pickers the module asks for. While the user scrolls, onValueChange
 * keeps the day range in step with the chosen year and month. The toolbar's confirm click builds a
 * Calendar from the pickers and passes it to returnDate, which sets the result and finishes.
 */
package com.velnevia.miaolegebi.presentation.view.activity.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.NumberPicker;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.presentation.view.widget.NorActionBar;

import java.util.Calendar;
import java.util.Date;

public class CalenderActivity extends AppCompatActivity implements NumberPicker.OnValueChangeListener, NumberPicker.Formatter {

    private static String PARAMS_DATE = "date";
    private static String PARAMS_TITLE = "title";
    private static String PARAMS_MODULE = "module";
    private static String PARAMS_MINTIME = "mintime";
    private static String PARAMS_MAXTIME = "maxtime";
    /**
     * Result extra key; its value is the chosen moment as a long of milliseconds since the epoch.
     */
    public static final String PARAMS_RESULT = "data";

    int maxYear;
    /**
     * Bounds in milliseconds; only their years are used, and they limit the year picker. They
     * default to the current time and 1 January 1900, and intent extras replace them when given.
     */
    long maxTime;
    long minTime;
    @Bind(R.id.nor_action_bar)
    NorActionBar norActionBar;
    @Bind(R.id.year_picker)
    NumberPicker yearPicker;
    @Bind(R.id.month_picker)
    NumberPicker monthPicker;
    @Bind(R.id.day_picker)
    NumberPicker dayPicker;
    @Bind(R.id.hour_picker)
    NumberPicker hourPicker;
    @Bind(R.id.minute_picker)
    NumberPicker minutePicker;
    @Bind(R.id.second_picker)
    NumberPicker secondPicker;

    @Bind(R.id.unit_hour_picker)
    View unitHourPicker;
    @Bind(R.id.unit_minute_picker)
    View unitMinutePicker;
    @Bind(R.id.unit_second_picker)
    View unitSecondPicker;

    String title;

    /**
     * A module value picks the finest unit offered: DAY shows only the date, HOUR adds hours,
     * MINUTE adds minutes and SECOND adds seconds.
     */
    public static final int MODULE_DAY = 1;
    public static final int MODULE_HOUR = 2;
    public static final int MODULE_MINUTE = 3;
    public static final int MODULE_SECOND = 4;
    int module = MODULE_DAY;

    /**
     * Plain start: no result reaches the caller, so the confirmed date goes nowhere.
     */
    public static void navigate(Activity activity, String title, long date, int module){
        Intent intent = createNavigateIntent(activity, title, date, module);
        activity.startActivity(intent);
    }

    /**
     * The chosen date reaches the caller's onActivityResult under requestCode and is read from
     * PARAMS_RESULT; the year range uses the default bounds.
     */
    public static void navigateResult(Activity activity, int requestCode, String title, long date, int module){
        Intent intent = createNavigateIntent(activity, title, date, module);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as above, but also passes minTime and maxTime, which narrow the year picker to the
     * years those instants fall in.
     */
    public static void navigateResult(Activity activity, int requestCode, String title, long date, long minTime,long maxTime, int module){
        Intent intent = createNavigateIntent(activity, title, date, module);
        intent.putExtra(PARAMS_MINTIME, minTime);
        intent.putExtra(PARAMS_MAXTIME, maxTime);
        activity.startActivityForResult(intent, requestCode);
    }

    static Intent createNavigateIntent(Activity activity, String title, long date, int module){
        Intent intent = new Intent(activity, CalenderActivity.class);
        intent.putExtra(PARAMS_TITLE, title);
        intent.putExtra(PARAMS_DATE, date);
        intent.putExtra(PARAMS_MODULE, module);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calender);
        // Binding must come before initViews and the action bar calls, because they all read the
        // bound fields.
        ButterKnife.bind(this);
        initViews(this);
        norActionBar.setToolText(R.string.sure);
        // The back icon leaves through onBackPressed without calling setResult, so the caller gets
        // no RESULT_OK and no date.
        norActionBar.setIconViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        norActionBar.setToolClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int year = yearPicker.getValue();
                // The month picker runs 1 to 12 while Calendar months run 0 to 11, so March, shown
                // as 3, becomes 2.
                int month = monthPicker.getValue() - 1;
                int day = dayPicker.getValue();
                int hour = hourPicker.getValue();
                int minute = minutePicker.getValue();
                int second = secondPicker.getValue();
                // getInstance uses the default time zone, so the picked fields are read as local
                // time.
                Calendar calendar = Calendar.getInstance();
                // In MODULE_DAY, MODULE_HOUR and MODULE_MINUTE the fields that are not shown are
                // zeroed, so earlier picker values cannot leak into the result.
                if(module == MODULE_DAY){
                    hour = 0;
                    minute = 0;
                    second = 0;
                }else if (module == MODULE_HOUR){
                    minute = 0;
                    second = 0;
                }else if (module == MODULE_MINUTE){
                    second = 0;
                }
                // set() leaves MILLISECOND as getInstance() filled it, so it is cleared here.
                calendar.set(year,month,day,hour,minute,second);
                calendar.set(Calendar.MILLISECOND, 0);
                returnDate(RESULT_OK,calendar.getTime());
            }
        });
    }

    /**
     * Puts the date as milliseconds under PARAMS_RESULT, sets the given result code and finishes,
     * so every call ends the screen.
     */
    protected void returnDate(int code,Date date) {
        Intent intent = new Intent();
        intent.putExtra(PARAMS_RESULT, date.getTime());
        setResult(code, intent);
        finish();
    }

    @Override
    public String format(int value) {
        String tmpStr = String.valueOf(value);
        if (value < 10) {
            tmpStr = "0" + tmpStr;
        }
        return tmpStr;
    }
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Only year and month changes matter here: the day maximum is recomputed, so switching
        // 1996 to 1997 with February shown drops it from 29 to 28. A month change also resets the
        // day to 1.
        if (picker.getId() == R.id.month_picker || picker.getId() == R.id.year_picker) {
            int year = yearPicker.getValue();
            int month = monthPicker.getValue();
            int days = getMonthDays(year, month);
            dayPicker.setMaxValue(days);
            if (picker.getId() == R.id.month_picker) {
                dayPicker.setValue(1);
            }
        }
    }

    private void initViews(Context context){
        Calendar calendar = Calendar.getInstance();
        maxTime = calendar.getTimeInMillis();
        // set(1900,0,1) changes only the date, so minTime keeps the current time of day.
        calendar.set(1900,0,1);
        minTime = calendar.getTimeInMillis();
        title = getIntent().getStringExtra(PARAMS_TITLE);
        // -1 marks no initial date; any negative value keeps the defaults below of year 1990,
        // month 1, day 1, at midnight.
        long initDate = getIntent().getLongExtra(PARAMS_DATE, -1);
        //默认日
        module = getIntent().getIntExtra(PARAMS_MODULE, MODULE_DAY);
        // The extras override the defaults only when they are present.
        minTime = getIntent().getLongExtra(PARAMS_MINTIME,minTime);
        maxTime = getIntent().getLongExtra(PARAMS_MAXTIME,maxTime);
        norActionBar.setTitle(title);
        // Years are read from the bounds in the default time zone and become the year picker's
        // limits.
        calendar.setTimeInMillis(maxTime);
        int maxYear = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(minTime);
        int minYear = calendar.get(Calendar.YEAR);
        int year = 1990;
        int month = 1;
        int day = 1;
        int hour = 0;
        int minute = 0;
        int second = 0;
        // The default of January 1990 gives 31 days.
        int days = getMonthDays(year, month);
        //设置默认日期
        if(initDate > -1){
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(initDate);
            year = calendar.get(Calendar.YEAR);
            // Converted to the 1-based month that the picker and getMonthDays expect.
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
            days = getMonthDays(year, month);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            second = calendar.get(Calendar.SECOND);
        }
        yearPicker.setFormatter(this);
        yearPicker.setOnValueChangedListener(this);
        // The year range runs from the year of minTime to the year of maxTime.
        yearPicker.setMaxValue(maxYear);
        yearPicker.setMinValue(minYear);
        yearPicker.setValue(year);
        // Blocks focus on the picker's inner text field, so values change by scrolling, not by
        // typing.
        yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        monthPicker.setFormatter(this);
        monthPicker.setOnValueChangedListener(this);
        monthPicker.setMaxValue(12);
        monthPicker.setMinValue(1);
        monthPicker.setValue(month);
        monthPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        dayPicker.setFormatter(this);
        dayPicker.setOnValueChangedListener(this);
        dayPicker.setMaxValue(days);
        dayPicker.setMinValue(1);
        dayPicker.setValue(day);
        dayPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // The time pickers get no change listener, because no other range depends on them.
        hourPicker.setFormatter(this);
        hourPicker.setMaxValue(23);
        hourPicker.setMinValue(0);
        hourPicker.setValue(hour);
        hourPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        minutePicker.setFormatter(this);
        minutePicker.setMaxValue(59);
        minutePicker.setMinValue(0);
        minutePicker.setValue(minute);
        minutePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        secondPicker.setFormatter(this);
        secondPicker.setMaxValue(59);
        secondPicker.setMinValue(0);
        secondPicker.setValue(second);
        secondPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // MODULE_DAY matches none of these branches, so these pickers and unit views stay as the
        // layout declares them.
        if(module == MODULE_HOUR){
            hourPicker.setVisibility(View.VISIBLE);
            unitHourPicker.setVisibility(View.VISIBLE);
        }else if (module == MODULE_MINUTE){
            hourPicker.setVisibility(View.VISIBLE);
            minutePicker.setVisibility(View.VISIBLE);
            unitHourPicker.setVisibility(View.VISIBLE);
            unitMinutePicker.setVisibility(View.VISIBLE);
        }else if(module == MODULE_SECOND){
            hourPicker.setVisibility(View.VISIBLE);
            minutePicker.setVisibility(View.VISIBLE);
            secondPicker.setVisibility(View.VISIBLE);
            unitHourPicker.setVisibility(View.VISIBLE);
            unitMinutePicker.setVisibility(View.VISIBLE);
            unitSecondPicker.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Days in a 1-based month under the Gregorian leap rule: February gives 29 for 1996 and 2000
     * and 28 for 1900. Any month outside 1 to 12 gives 0.
     */
    private int getMonthDays(int year, int month) {
        int days;
        switch (month) {
            case 1: // 1, 3, 5, 7, 8, 10, 12 31天
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12: {
                days = 31;
            }
            break;
            case 4: // 4, 6, 9, 11 30天
            case 6:
            case 9:
            case 11: {
                days = 30;
            }
            break;
            case 2: {
                if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                    days = 29;
                } else {
                    days = 28;
                }
            }
            break;
            default: {
                days = 0;
            }
        }
        return days;
    }
}
