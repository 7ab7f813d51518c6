/*
 * Opens a dialog with a date picker and a 24-hour time picker. The pickers start from initDateTime
 * when it parses with FORMAT, and from the current time otherwise. The dialog title shows the
 * chosen moment in FORMAT and is refreshed on every picker change, and the set button writes that
 * text into the given TextView. getDateTime reads both picker fields, so dateTimePicKDialog must
 * have set them first.
 */
package com.pelsazo.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.pelsazo.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 说明:日期时间选择框，选好后以"yyyy年MM月dd日 HH时mm分"写入文字框(MyTextUtils.getTime 可解析)
 */
public class DateTimePickDialogUtilNew {

    /**
     * The same pattern parses the starting text and formats the result, so text this dialog wrote
     * reopens at the same date and minute.
     */
    private static final String FORMAT = "yyyy年MM月dd日 HH时mm分";
    private final Activity activity;
    private final String initDateTime;
    private DatePicker datePicker;
    private TimePicker timePicker;
    private AlertDialog ad;

    /** initDateTime: 文字框里已有的时间，为空或认不出时从现在开始 */
    public DateTimePickDialogUtilNew(Activity activity, String initDateTime) {
        this.activity = activity;
        this.initDateTime = initDateTime;
    }

    public void dateTimePicKDialog(final TextView inputDate) {
        View dateTimeLayout = View.inflate(activity, R.layout.common_datetime_new, null);
        datePicker = (DatePicker) dateTimeLayout.findViewById(R.id.datepicker);
        timePicker = (TimePicker) dateTimeLayout.findViewById(R.id.timepicker);
        timePicker.setIs24HourView(true);

        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(initDateTime)) {
            try {
                calendar.setTime(new SimpleDateFormat(FORMAT, Locale.CHINA).parse(initDateTime));
            } catch (ParseException e) {
                // 从现在开始
            }
        }
        // Calendar.MONTH and DatePicker both count months from 0, so the value passes through
        // without adjustment.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        ad.setTitle(getDateTime());
                    }
                });
        // Hour and minute are set before the change listener is attached, so these calls do not
        // run it.
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                ad.setTitle(getDateTime());
            }
        });

        ad = new AlertDialog.Builder(activity).setTitle(getDateTime()).setView(dateTimeLayout)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        inputDate.setText(getDateTime());
                    }
                }).setNegativeButton("取消", null).show();
    }

    private String getDateTime() {
        Calendar calendar = Calendar.getInstance();
        // Seconds and milliseconds keep the current clock values, but FORMAT leaves them out.
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute());
        return new SimpleDateFormat(FORMAT, Locale.CHINA).format(calendar.getTime());
    }
}
