/*
 * Turns epoch-millisecond timestamps and durations into display strings and calendar fields, using
 * the device's default Calendar, time zone and Locale. Some methods format with SimpleDateFormat
 * patterns. Others fill word placeholders, build relative or chat labels from string resources or
 * fixed Chinese words, or pad numbers with the shared padTwoDigits helper. Each call creates its
 * own Calendar and formatter, so no state is kept between calls.
 */
package com.pelridor.xchat_framework.util.util;

import android.content.Context;

import com.dalvenix.core.log.L;
import com.pelridor.xchat_framework.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static class YEARS {
    }

    public static class MONTHS {
    }

    public static class DAYS {
    }

    public static class HOURS {
    }

    public static class MINUTES {
    }

    public static class SECONDS {
    }

    public static class MILLIS {
    }

    /**
     * Builds a new SimpleDateFormat on every call, so callers on different threads never share a
     * formatter.
     */
    public static String formatTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static int getDayOfMonth(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static String formatTimeString(long time, String pattern) {
        Calendar calendar;
        int year;
        int month;
        int day;
        int hour;
        int minute;
        int second;
        String formatTimeString = null;
        // A null or empty pattern skips formatting and returns null.
        if (!(pattern == null || pattern.length() == 0)) {
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, hence the +1.
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            second = calendar.get(Calendar.SECOND);
            try {
                // Placeholders are replaced in order (year, mon, day, hour, min, sec) with
                // two-digit values, except the year; replaceAll reads them as regexes, which
                // matches literally since the words hold no metacharacters. For example, "day/mon
                // hour:min" at day 5, month 3, 9:07 gives "05/03 09:07".
                String str = pattern.replaceAll("year", String.valueOf(year));
                str = str.replaceAll("mon", padTwoDigits(month));
                str = str.replaceAll("day", padTwoDigits(day));
                str = str.replaceAll("hour", padTwoDigits(hour));
                str = str.replaceAll("min", padTwoDigits(minute));
                formatTimeString = str.replaceAll("sec", padTwoDigits(second));
            } catch (Exception e) {
                L.error("TimeUtils", "getFormatTimeString error! " + e.toString());
            }
        }
        return formatTimeString;
    }

    public static int getMonth(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * Returns a right-now string for non-positive elapsed time. Once more than 24 hours have
     * passed or the year differs, it gives a yesterday or day-before label, or a formatted date.
     * Otherwise it gives an hours-ago or minutes-ago string when showHours is set, and an empty
     * string when it is not.
     */
    public static String getRelativeTime(Context context, long time, boolean showHours, boolean showMinutes) {
        if (context == null) {
            return null;
        }
        String today = context.getString(R.string.str_today);
        String time_now = context.getString(R.string.str_right_now);
        String time_yesterday = context.getString(R.string.str_yesterday);
        String time_before_yesterday = context.getString(R.string.str_day_before_yesterday);
        String short_date = context.getString(R.string.str_short_date_format);
        String long_date = context.getString(R.string.str_date_format);
        String hour_string = context.getString(R.string.str_hours_ago_format);
        String min_string = context.getString(R.string.str_minutes_ago_format);
        Calendar currentCalendar = Calendar.getInstance();
        Calendar todayCalendar = Calendar.getInstance();
        currentCalendar.setTimeInMillis(System.currentTimeMillis());
        todayCalendar.setTimeInMillis(time);
        // Elapsed whole seconds from the timestamp to now; a future timestamp gives zero or less.
        int distance = (int) ((currentCalendar.getTimeInMillis() - todayCalendar.getTimeInMillis()) / 1000);
        if (distance <= 0) {
            return time_now;
        }
        // Whole hours elapsed, so 7300 s gives 2.
        int hour = (int) ((distance / 60) / 60);
        int day = currentCalendar.get(Calendar.DAY_OF_YEAR) - todayCalendar.get(Calendar.DAY_OF_YEAR);
        boolean yearEqual = todayCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR);
        boolean isCrossDay = ((long) hour) > 24;
        StringBuilder dateRet = new StringBuilder();
        if (isCrossDay || !yearEqual) {
            // Only a day-of-year gap of 1 or 2 picks the yesterday or day-before label; any other
            // gap shows the month and day (same year) or the full date, each followed by a space.
            if (day <= 0 || day > 2) {
                if (yearEqual) {
                    dateRet.append(String.format(short_date, new Object[]{Integer.valueOf(todayCalendar.get(Calendar.MONTH) + 1), Integer.valueOf(todayCalendar.get(Calendar.DAY_OF_MONTH))}));
                    dateRet.append(" ");
                } else {
                    dateRet.append(String.format(long_date, new Object[]{Integer.valueOf(todayCalendar.get(Calendar.YEAR)), Integer.valueOf(todayCalendar.get(Calendar.MONTH) + 1), Integer.valueOf(todayCalendar.get(Calendar.DAY_OF_MONTH))}));
                    dateRet.append(" ");
                }
            } else {
                dateRet.append(day != 1 ? time_before_yesterday : time_yesterday);
                dateRet.append(" ");
            }
        } else if (showHours) {
            if (hour > 0) {
                dateRet.append(String.format(hour_string, new Object[]{Integer.valueOf(hour)}));
            } else {
                // Under an hour the count switches to minutes, and below one minute it still
                // reports 1, so 150 s gives 2 minutes and 30 s gives 1 minute.
                hour = distance / 60;
                if (hour > 0) {
                    dateRet.append(String.format(min_string, new Object[]{Integer.valueOf(hour)}));
                } else {
                    dateRet.append(String.format(min_string, new Object[]{Integer.valueOf(hour + 1)}));
                }
            }
        }
        return dateRet.toString();
    }

    public static long millisToSeconds(long millis) {
        // BigDecimal.valueOf(millis, 3) is exactly millis/1000, then HALF_UP rounding applies, so
        // 1500 gives 2 and 1499 gives 1.
        return (long) BigDecimal.valueOf(millis, 3).setScale(0, RoundingMode.HALF_UP).intValue();
    }

    /**
     * Labels the date as today, yesterday or the day before (fixed Chinese words), as a weekday
     * name within the same week, or as yyyy-MM-dd otherwise. It appends HH:mm unless needCutTime
     * is set; then it returns the label alone for past days, and a period-of-day time for today.
     */
    public static String formatChatTime(long time, boolean needCutTime) {
        Date date = new Date(time);
        Date nowDate = new Date();
        Calendar calendar = Calendar.getInstance();
        // Clearing the time fields gives local midnight today; yesterday and the day before are
        // whole 24-hour steps back from it.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date toDayDate = calendar.getTime();
        Date yesterdayDate = new Date(toDayDate.getTime() - 86400000);
        Date beforeDate = new Date(yesterdayDate.getTime() - 86400000);
        String dateStr = "";
        // Checks run newest first, so the first boundary the date is not before wins; a future
        // date also counts as today.
        if (!date.before(toDayDate)) {
            dateStr = "今天";
        } else if (!date.before(yesterdayDate)) {
            dateStr = "昨天";
        } else if (!date.before(beforeDate)) {
            dateStr = "前天";
        } else if (isSameWeek(date, nowDate)) {
            dateStr = getWeekdayName(date);
        } else {
            dateStr = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
        }
        String timeStr = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        if (needCutTime) {
            if (date.before(toDayDate)) {
                timeStr = dateStr;
            } else {
                timeStr = getDayPeriodTime(date);
            }
            return timeStr;
        }
        return dateStr + " " + timeStr;
    }

    /**
     * Splits the day by HOUR_OF_DAY into periods with fixed Chinese prefixes: hours 0–4 and 5–11
     * use KK (0–11), while 12–17 and 18–23 use hh (1–12), so 00:30 shows "00:30" and 13:05 shows
     * "01:05".
     */
    public static String getDayPeriodTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        SimpleDateFormat sdf12 = new SimpleDateFormat("KK:mm", Locale.getDefault());
        SimpleDateFormat sdf12_2 = new SimpleDateFormat("hh:mm", Locale.getDefault());
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour >= 0 && hour < 5) {
            return "凌晨 " + sdf12.format(date);
        } else if (hour >= 5 && hour < 12) {
            return "上午 " + sdf12.format(date);
        } else if (hour >= 12 && hour < 18) {
            return "下午 " + sdf12_2.format(date);
        } else if (hour < 18 || hour >= 24) {
            return "";
        } else {
            return "晚上 " + sdf12_2.format(date);
        }
    }

    public static String getWeekdayName(Date date) {
        String[] weekDays = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes the array from Sunday.
        return weekDays[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static int getYear(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Returns only the time of day as HH:mm:ss after the fixed shift: millSec 0 gives countTime
     * 28800, then 480 minutes, then 8 hours, so "08:00:00". The loop raises loopTime from an
     * estimated year until yearDate fits within that year, then returns the string built from
     * hour, minute and sec.
     */
    public static String formatClockTime(long millSec) {
        // shifted by 8 hours (UTC+8)
        long countTime = (millSec / 1000) + 28800;
        int sec = (int) (countTime % 60);
        long totalMinutes = countTime / 60;
        int minute = (int) (totalMinutes % 60);
        long totalHours = totalMinutes / 60;
        int hour = (int) (totalHours % 24);
        int remain = (int) (totalHours / 24);
        int loopTime = (remain / 366) + 1970;
        while (true) {
            int prevYear = loopTime - 1;
            int yearDate = remain - ((loopTime - 1970) * 365 + (prevYear / 4 - 492) - (prevYear / 100 - 19) + (prevYear / 400 - 4));
            boolean isLeepYear = loopTime % 4 == 0 && loopTime % 100 != 0 || loopTime % 400 == 0;
            if (!isLeepYear && yearDate < 365 || isLeepYear && yearDate < 366) {
                int[] monthArray;
                if (yearDate >= 59 && isLeepYear) {
                    monthArray = new int[]{-1, 0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335};
                } else {
                    monthArray = new int[]{-1, 0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
                }
                for (int i = monthArray.length - 1; i >= 1; i--) {
                    if (yearDate >= monthArray[i]) {
                        int season = monthArray[i];
                        break;
                    }
                }
                return (hour < 10 ? "0" + hour : hour + "") + ":" + (minute < 10 ? "0" + minute : minute + "") + ":" + (sec < 10 ? "0" + sec : sec + "");
            }
            loopTime++;
        }
    }

    /**
     * Same-year dates match on WEEK_OF_YEAR. Dates one year apart also match when the earlier one
     * is in December and the week numbers agree, since Calendar can give a late-December date the
     * next year's first week number.
     */
    public static boolean isSameWeek(Date date1, Date date2) {
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTime(date1);
        calendar2.setTime(date2);
        int yearInterval = calendar1.get(Calendar.YEAR) - calendar2.get(Calendar.YEAR);
        if (yearInterval != 0) {
            if (1 == yearInterval && Calendar.DECEMBER == calendar2.get(Calendar.MONTH)) {
                if (calendar1.get(Calendar.WEEK_OF_YEAR) == calendar2.get(Calendar.WEEK_OF_YEAR)) {
                    return true;
                }
            } else if (-1 == yearInterval && Calendar.DECEMBER == calendar1.get(Calendar.MONTH) && calendar1.get(Calendar.WEEK_OF_YEAR) == calendar2.get(Calendar.WEEK_OF_YEAR)) {
                return true;
            }
        } else if (calendar1.get(Calendar.WEEK_OF_YEAR) == calendar2.get(Calendar.WEEK_OF_YEAR)) {
            return true;
        }
        return false;
    }

    /**
     * Under an hour the result is mm:ss; otherwise it is hh:mm:ss, capped at "99:59:59" once hours
     * pass 99. For example, 3725 gives m 62, then h 1 and m 2, with seconds 3725 - 3600 - 120 = 5,
     * so "01:02:05".
     */
    public static String formatSeconds(int seconds) {
        if (seconds <= 0) {
            return "00:00";
        }
        int m = seconds / 60;
        if (m < 60) {
            seconds %= 60;
            return padTwoDigits(m) + ":" + padTwoDigits(seconds);
        }
        int h = m / 60;
        if (h > 99) {
            return "99:59:59";
        }
        m %= 60;
        return padTwoDigits(h) + ":" + padTwoDigits(m) + ":" + padTwoDigits(seconds - ((h * 60) * 60) - (m * 60));
    }

    /**
     * 时长（毫秒）按 pattern 输出，pattern 中的 "min"、"sec" 替换为两位的分、秒，如 "min:sec"
     */
    public static String formatDuration(long durationMillis, String pattern) {
        // Truncates to whole seconds and does not cap minutes: 125500 ms gives 125 s, so "min:sec"
        // becomes "02:05", and 3600000 ms gives "60:00".
        int totalSeconds = (int) (durationMillis / 1000);
        return pattern.replace("min", padTwoDigits(totalSeconds / 60)).replace("sec", padTwoDigits(totalSeconds % 60));
    }

    /**
     * Adds a leading zero only for 0–9: 7 gives "07", while 12 and -5 stay "12" and "-5".
     */
    public static String padTwoDigits(int num) {
        if (num < 0 || num >= 10) {
            return "" + num;
        }
        return "0" + num;
    }
}
