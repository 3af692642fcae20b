// Stand-in for jzxiang TimePickerDialog (not served): only the members this app calls.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * Bottom dialog with a title bar (cancel / title / sure) and wheels for the fields of the
 * chosen Type; "sure" reports the picked time in milliseconds to the OnDateSetListener.
 */
public class TimePickerDialog extends DialogFragment {

    private Builder config = new Builder();
    private final Calendar calendar = Calendar.getInstance();

    private static TimePickerDialog newInstance(Builder builder) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.config = builder;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xffffffff);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(config.themeColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * density);
        TextView cancel = barText(context, config.cancelString, pad);
        TextView title = barText(context, config.titleString, pad);
        title.setGravity(Gravity.CENTER);
        TextView sure = barText(context, config.sureString, pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        calendar.setTimeInMillis(config.currentMillseconds);
        Type type = config.type;
        boolean date = type != Type.HOURS_MINS;
        // The year wheel always spans 1900 to 2100 here, while the library bounds its wheels by
        // the builder's minimum and maximum times.
        final NumberPicker year = wheel(context, wheels, date && type != Type.MONTH_DAY_HOUR_MIN, 1900, 2100, calendar.get(Calendar.YEAR));
        final NumberPicker month = wheel(context, wheels, date, 1, 12, calendar.get(Calendar.MONTH) + 1);
        final NumberPicker day = wheel(context, wheels, date && type != Type.YEAR_MONTH, 1,
                calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        boolean time = type == Type.ALL || type == Type.MONTH_DAY_HOUR_MIN || type == Type.HOURS_MINS;
        final NumberPicker hour = wheel(context, wheels, time, 0, 23, calendar.get(Calendar.HOUR_OF_DAY));
        final NumberPicker minute = wheel(context, wheels, time, 0, 59, calendar.get(Calendar.MINUTE));
        NumberPicker.OnValueChangeListener monthChanged = (picker, oldVal, newVal) -> {
            Calendar c = Calendar.getInstance();
            c.set(year.getValue(), month.getValue() - 1, 1);
            day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        };
        year.setOnValueChangedListener(monthChanged);
        month.setOnValueChangedListener(monthChanged);
        root.addView(wheels);

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year.getValue(), month.getValue() - 1, Math.min(day.getValue(), day.getMaxValue()),
                    hour.getValue(), minute.getValue());
            // The minimum and maximum only clamp the result here, and this Builder has no setters
            // for them, so they stay at the long extremes.
            long millis = Math.max(config.minMillseconds, Math.min(config.maxMillseconds, picked.getTimeInMillis()));
            if (config.callBack != null) {
                config.callBack.onDateSet(TimePickerDialog.this, millis);
            }
            dismiss();
        });
        return dialog;
    }

    private TextView barText(Context context, String text, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(config.toolBarTextColor);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private NumberPicker wheel(Context context, LinearLayout parent, boolean shown, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(config.wheelItemTextSelectorColor);
        }
        if (shown) {
            parent.addView(picker);
        }
        return picker;
    }

    public static class Builder {
        private Type type = Type.ALL;
        private String cancelString = "Cancel";
        private String sureString = "OK";
        private String titleString = "";
        private int themeColor = 0xffe60012;
        private int toolBarTextColor = 0xffffffff;
        private int wheelItemTextNormalColor = 0xff999999;
        private int wheelItemTextSelectorColor = 0xff404040;
        private long minMillseconds = Long.MIN_VALUE;
        private long maxMillseconds = Long.MAX_VALUE;
        private long currentMillseconds = System.currentTimeMillis();
        private OnDateSetListener callBack;

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setTitleStringId(String title) {
            this.titleString = title;
            return this;
        }

        public Builder setThemeColor(int color) {
            this.themeColor = color;
            return this;
        }

        /**
         * The normal item color is stored but never drawn in this stub, unlike the library, which
         * paints unselected wheel items with it.
         */
        public Builder setWheelItemTextNormalColor(int color) {
            this.wheelItemTextNormalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            this.wheelItemTextSelectorColor = color;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            this.callBack = listener;
            return this;
        }

        public TimePickerDialog build() {
            return newInstance(this);
        }
    }
}
