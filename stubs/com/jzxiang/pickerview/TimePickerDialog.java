// Stand-in for jzxiang pickerview's TimePickerDialog: a dialog of platform NumberPicker wheels
// (year, month, day; or day, hour, minute) between the builder's min and max; the sure button
// hands the chosen time, kept within min and max, to the callback. Wheel colours and text size
// keep the platform's look.
package com.jzxiang.pickerview;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

public class TimePickerDialog extends DialogFragment {
    private Builder builder;
    private NumberPicker[] wheels;

    public static class Builder {
        private OnDateSetListener callBack;
        private String cancel, sure, title, year, month, day, hour, minute;
        private boolean cyclic;
        private long min, max, current;
        private int themeColor;
        private Type type = Type.YEAR_MONTH_DAY;

        public Builder setCallBack(OnDateSetListener callBack) { this.callBack = callBack; return this; }
        public Builder setCancelStringId(String cancel) { this.cancel = cancel; return this; }
        public Builder setSureStringId(String sure) { this.sure = sure; return this; }
        public Builder setTitleStringId(String title) { this.title = title; return this; }
        public Builder setYearText(String year) { this.year = year; return this; }
        public Builder setMonthText(String month) { this.month = month; return this; }
        public Builder setDayText(String day) { this.day = day; return this; }
        public Builder setHourText(String hour) { this.hour = hour; return this; }
        public Builder setMinuteText(String minute) { this.minute = minute; return this; }
        public Builder setCyclic(boolean cyclic) { this.cyclic = cyclic; return this; }
        public Builder setMinMillseconds(long min) { this.min = min; return this; }
        public Builder setMaxMillseconds(long max) { this.max = max; return this; }
        public Builder setCurrentMillseconds(long current) { this.current = current; return this; }
        public Builder setThemeColor(int themeColor) { this.themeColor = themeColor; return this; }
        public Builder setType(Type type) { this.type = type; return this; }
        public Builder setWheelItemTextNormalColor(int color) { return this; }
        public Builder setWheelItemTextSelectorColor(int color) { return this; }
        public Builder setWheelItemTextSize(int size) { return this; }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.builder = this;
            return dialog;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();
        Builder b = builder;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = label(bar, b.cancel, 0);
        cancel.setOnClickListener(v -> dismiss());
        label(bar, b.title, 1).setTextColor(b.themeColor);
        TextView sure = label(bar, b.sure, 0);
        sure.setTextColor(b.themeColor);
        sure.setOnClickListener(v -> {
            if (b.callBack != null) b.callBack.onDateSet(this, chosenMillis());
            dismiss();
        });
        root.addView(bar);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        LocalDateTime cur = at(clamp(b.current));
        if (b.type == Type.YEAR_MONTH_DAY) {
            // The month wheel always runs 1 to 12 and the day wheel 1 to 31, whereas the library
            // narrows months to the min and max dates and days to the month's length. Here
            // chosenMillis makes up for both afterwards: a day past the month's end becomes its
            // last day (31 in February 2023 gives 28), and a date outside min and max is clamped
            // back to them.
            wheels = new NumberPicker[]{wheel(row, at(b.min).getYear(), at(b.max).getYear(), cur.getYear(), b.year),
                    wheel(row, 1, 12, cur.getMonthValue(), b.month), wheel(row, 1, 31, cur.getDayOfMonth(), b.day)};
        } else {
            LocalDate first = at(b.min).toLocalDate();
            int days = (int) ChronoUnit.DAYS.between(first, at(b.max).toLocalDate());
            NumberPicker dayWheel = wheel(row, 0, days, (int) ChronoUnit.DAYS.between(first, cur.toLocalDate()), b.day);
            String[] names = new String[days + 1];
            for (int i = 0; i <= days; i++) {
                LocalDate d = first.plusDays(i);
                names[i] = d.getMonthValue() + "-" + d.getDayOfMonth();
            }
            dayWheel.setDisplayedValues(names);
            wheels = new NumberPicker[]{dayWheel, wheel(row, 0, 23, cur.getHour(), b.hour), wheel(row, 0, 59, cur.getMinute(), b.minute)};
        }
        root.addView(row);
        return root;
    }

    private long chosenMillis() {
        LocalDateTime chosen;
        if (builder.type == Type.YEAR_MONTH_DAY) {
            LocalDate month = LocalDate.of(wheels[0].getValue(), wheels[1].getValue(), 1);
            chosen = at(clamp(builder.current)).with(month.withDayOfMonth(Math.min(wheels[2].getValue(), month.lengthOfMonth())));
        } else {
            chosen = at(builder.min).toLocalDate().plusDays(wheels[0].getValue()).atTime(wheels[1].getValue(), wheels[2].getValue());
        }
        return clamp(chosen.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    private long clamp(long millis) {
        return Math.max(builder.min, Math.min(builder.max, millis));
    }

    private static LocalDateTime at(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault());
    }

    private static TextView label(LinearLayout parent, String text, float weight) {
        TextView view = new TextView(parent.getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 24, 24, 24);
        parent.addView(view, new LinearLayout.LayoutParams(weight > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    private NumberPicker wheel(LinearLayout row, int min, int max, int value, String unit) {
        NumberPicker wheel = new NumberPicker(row.getContext());
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(builder.cyclic);
        row.addView(wheel);
        label(row, unit, 0);
        return wheel;
    }
}
