/*
 * Date-time picker in which every wheel edits one shared Calendar, selected. show parses the
 * initial value and calls fill, and fill clamps selected into the start to end range before
 * rebuilding every wheel from the bounds. Each wheel change goes through select, which sets one
 * field and refills all five wheels. A bound or an initial value that fails to parse throws
 * IllegalArgumentException.
 */
package com.selvavia.jxc.app.ui.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.selvavia.jxc.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 日期时间选择对话框：年、月、日、时、分五个滚轮（DatePickerView），可选的范围在开始和结束时间之间，
 * 时间的格式为 yyyy-MM-dd HH:mm。点“确定”时把选中的时间交给 OnTimeSelectedListener。
 */
public class CustomDatePicker {

    public interface OnTimeSelectedListener {
        void onTimeSelected(String dateTime);
    }

    /**
     * Calendar field for each wheel, in the same order as the wheels array; fill and sameAbove
     * depend on this year-to-minute order.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private final Dialog dialog;
    private final DatePickerView[] wheels;
    private boolean scrollLoop = true;

    public CustomDatePicker(Context context, OnTimeSelectedListener listener, String startDateTime, String endDateTime) {
        start.setTimeInMillis(parse(startDateTime));
        end.setTimeInMillis(parse(endDateTime));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_date_picker);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        wheels = new DatePickerView[]{dialog.findViewById(R.id.year_pv), dialog.findViewById(R.id.month_pv),
                dialog.findViewById(R.id.day_pv), dialog.findViewById(R.id.hour_pv), dialog.findViewById(R.id.minute_pv)};
        for (int i = 0; i < wheels.length; i++) {
            final int field = FIELDS[i];
            // Wheel items are zero-padded, so "07" parses to 7; select turns the one-based month
            // back into Calendar's zero-based month.
            wheels[i].setOnSelectListener(text -> select(field, Integer.parseInt(text)));
        }
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tv_select).setOnClickListener(v -> {
            listener.onTimeSelected(format.format(selected.getTime()));
            dialog.dismiss();
        });
    }

    private long parse(String dateTime) {
        try {
            return format.parse(dateTime).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(dateTime, e);
        }
    }

    /**
     * 滚轮是否循环滚动（只有一项的滚轮不滚动）
     */
    public void setScrollLoop(boolean loop) {
        scrollLoop = loop;
    }

    /**
     * 是否显示时、分两个滚轮
     */
    public void setShowTime(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        for (int id : new int[]{R.id.hour_pv, R.id.hour_text, R.id.minute_pv, R.id.minute_text}) {
            dialog.findViewById(id).setVisibility(visibility);
        }
    }

    /**
     * 从给定的时间（yyyy-MM-dd HH:mm，超出范围时取最近的边界）开始选择
     */
    public void show(String dateTime) {
        selected.setTimeInMillis(parse(dateTime));
        fill();
        dialog.show();
    }

    private void select(int field, int value) {
        // 月份滚轮显示 01-12；换年、月时日期不超过该月的天数
        int day = selected.get(Calendar.DAY_OF_MONTH);
        // Setting day 1 first stops the month from rolling over: moving from 31 January to
        // February would otherwise land in March. The old day is then put back, capped at the new
        // month's length, so 31 becomes 28 or 29 in February.
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(field, field == Calendar.MONTH ? value - 1 : value);
        if (field != Calendar.DAY_OF_MONTH) {
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        fill();
    }

    /**
     * 按选中的时间重新填充每个滚轮：在开始（结束）时间的年、月……上，下一级从开始（到结束）的值起（止）
     */
    private void fill() {
        // Clamping runs before the ranges are built, so an initial value outside the bounds, or a
        // date that select pushed past them, snaps to the nearest bound.
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        }
        if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            // Calendar months run from 0 to 11, so the month wheel adds one to show 01 to 12.
            int shown = field == Calendar.MONTH ? 1 : 0;
            // Example with a start of 2024-03-15 10:30: while 2024 is selected, the month wheel
            // starts at March, and in March 2024 the day wheel starts at 15. In any later month
            // the day wheel starts at day 1.
            int min = sameAbove(start, i) ? start.get(field) : selected.getActualMinimum(field);
            int max = sameAbove(end, i) ? end.get(field) : selected.getActualMaximum(field);
            List<String> items = new ArrayList<>();
            for (int value = min; value <= max; value++) {
                items.add(String.format(Locale.CHINA, "%02d", value + shown));
            }
            // A wheel with only one value stays fixed, for example the year wheel when the start
            // and end share a year.
            wheels[i].setIsLoop(scrollLoop && items.size() > 1);
            wheels[i].setCanScroll(items.size() > 1);
            wheels[i].setData(items);
            wheels[i].setSelected(String.format(Locale.CHINA, "%02d", selected.get(field) + shown));
        }
    }

    /**
     * True when selected matches the bound in every field above the given wheel; for index 0 there
     * are no such fields, so the year wheel always takes the bound's year.
     */
    private boolean sameAbove(Calendar bound, int index) {
        for (int i = 0; i < index; i++) {
            if (selected.get(FIELDS[i]) != bound.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }
}
