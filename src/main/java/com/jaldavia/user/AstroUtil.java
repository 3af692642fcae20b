/*
 * Turns a millisecond timestamp into the name of a zodiac sign for display. getConstellationByTime
 * splits the timestamp into month and day using the device's default calendar. getConstellation
 * then picks one of twelve sign string resources from a fixed cut-off day in each month.
 * toLocalizedConstellation swaps that resource text for a hard-coded Chinese or English name,
 * chosen by the language preference saved under the key "language". Every lookup reads resources
 * and the preference through BaseApp.app, so that application instance must exist before any call.
 */
package com.jaldavia.user;

import com.jaldavia.mobile_gm.BaseApp;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_framework.util.util.SpUtils;

import java.util.Calendar;
import java.util.Date;

public class AstroUtil {

    /**
     * Log tag passed to L.info on each sign lookup.
     */
    private static String tag = "AstroUtil";

    /**
     * Expects month as 1 to 12 and a day of month. Each month has one cut-off day: days below it
     * give the sign that began in the previous month, and days from it on give the next sign. The
     * chosen resource text always goes through toLocalizedConstellation before it is returned.
     */
    private static String getConstellation(int month, int day) {
        L.info(tag, "getAstro: month = " + month + ", day = " + day);
        // Stays empty only for a month outside 1 to 12, since no case matches.
        String constellation = "";
        switch (month) {
            case 1:
                // Example: month 1, day 20 passes day < 21 and yields constellation10, while day
                // 21 fails it and yields constellation11. The comparison is strict, so the cut-off
                // day itself always belongs to the later sign.
                constellation = toLocalizedConstellation(BaseApp.app.getResources().getString(day < 21 ? R.string.constellation10 : R.string.constellation11));
                break;
            case 2:
                constellation = toLocalizedConstellation(BaseApp.app.getResources().getString(day < 20 ? R.string.constellation11 : R.string.constellation12));
                break;
            case 3:
                constellation = toLocalizedConstellation(BaseApp.app.getResources().getString(day < 21 ? R.string.constellation12 : R.string.constellation1));
                break;
            case 4:
                constellation = toLocalizedConstellation(BaseApp.app.getResources().getString(day < 21 ? R.string.constellation1 : R.string.constellation2));
                break;
            case 5:
                constellation = toLocalizedConstellation(BaseApp.app.getResources().getString(day < 22 ? R.string.constellation2 : R.string.constellation3));
                break;
            case 6:
                constellation = toLocalizedConstellation(BaseApp.app.getResources().getString(day < 22 ? R.string.constellation3 : R.string.constellation4));
                break;
            case 7:
                constellation = toLocalizedConstellation(BaseApp.app.getResources().getString(day < 23 ? R.string.constellation4 : R.string.constellation5));
                break;
            case 8:
                constellation = toLocalizedConstellation(BaseApp.app.getResources().getString(day < 24 ? R.string.constellation5 : R.string.constellation6));
                break;
            case 9:
                constellation = toLocalizedConstellation(BaseApp.app.getResources().getString(day < 24 ? R.string.constellation6 : R.string.constellation7));
                break;
            case 10:
                constellation = toLocalizedConstellation(BaseApp.app.getResources().getString(day < 24 ? R.string.constellation7 : R.string.constellation8));
                break;
            case 11:
                constellation = toLocalizedConstellation(BaseApp.app.getResources().getString(day < 23 ? R.string.constellation8 : R.string.constellation9));
                break;
            case 12:
                // December wraps the cycle back to constellation10, the same resource that January
                // starts with, so days from 22 in month 12 and days below 21 in month 1 share one
                // sign.
                constellation = toLocalizedConstellation(BaseApp.app.getResources().getString(day < 22 ? R.string.constellation9 : R.string.constellation10));
                break;
        }
        return constellation;
    }

    /**
     * Converts the epoch-millisecond time in the device's default time zone. Calendar.MONTH counts
     * from 0, so one is added to match getConstellation's 1 to 12 months. Example: a time on month
     * index 2, day 20 becomes month 3, day 20, which is below 21 and selects constellation12.
     */
    public static String getConstellationByTime(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(time));
        return getConstellation(cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Compares the input against the twelve sign resources in order and, on a match, returns the
     * name for the stored language code. Only the exact codes "zh-rCN", "zh" and "en" are
     * recognised. Any other code, including the default "sys", or an input that matches no
     * resource, returns the input unchanged, so the resource text for the system locale is shown.
     */
    private static String toLocalizedConstellation(String constellation) {
        // The saved value is cast to String, so the preference must hold a string; when nothing is
        // saved, "sys" is used.
        String languageCode = (String) SpUtils.get(BaseApp.app, "language", "sys");
        if (constellation.equals(BaseApp.app.getResources().getString(R.string.constellation1))) {
            if (languageCode.equals("zh-rCN")) {
                return "白羊座";
            } else if (languageCode.equals("zh")) {
                return "白羊座";
            } else if (languageCode.equals("en")) {
                return "Aries";
            }
        } else if (constellation.equals(BaseApp.app.getResources().getString(R.string.constellation2))) {
            if (languageCode.equals("zh-rCN")) {
                return "金牛座";
            } else if (languageCode.equals("zh")) {
                return "金牛座";
            } else if (languageCode.equals("en")) {
                return "Taurus";
            }
        } else if (constellation.equals(BaseApp.app.getResources().getString(R.string.constellation3))) {
            if (languageCode.equals("zh-rCN")) {
                return "双子座";
            } else if (languageCode.equals("zh")) {
                return "雙子座";
            } else if (languageCode.equals("en")) {
                return "Gemini";
            }
        } else if (constellation.equals(BaseApp.app.getResources().getString(R.string.constellation4))) {
            if (languageCode.equals("zh-rCN")) {
                return "巨蟹座";
            } else if (languageCode.equals("zh")) {
                return "巨蟹座";
            } else if (languageCode.equals("en")) {
                return "Cancer";
            }
        } else if (constellation.equals(BaseApp.app.getResources().getString(R.string.constellation5))) {
            if (languageCode.equals("zh-rCN")) {
                return "狮子座";
            } else if (languageCode.equals("zh")) {
                return "獅子座";
            } else if (languageCode.equals("en")) {
                return "Leo";
            }
        } else if (constellation.equals(BaseApp.app.getResources().getString(R.string.constellation6))) {
            if (languageCode.equals("zh-rCN")) {
                return "处女座";
            } else if (languageCode.equals("zh")) {
                return "处女座";
            } else if (languageCode.equals("en")) {
                return "Virgo";
            }
        } else if (constellation.equals(BaseApp.app.getResources().getString(R.string.constellation7))) {
            if (languageCode.equals("zh-rCN")) {
                return "天秤座";
            } else if (languageCode.equals("zh")) {
                return "天秤座";
            } else if (languageCode.equals("en")) {
                return "Libra";
            }
        } else if (constellation.equals(BaseApp.app.getResources().getString(R.string.constellation8))) {
            if (languageCode.equals("zh-rCN")) {
                return "天蝎座";
            } else if (languageCode.equals("zh")) {
                return "天蠍座";
            } else if (languageCode.equals("en")) {
                return "Scorpio";
            }
        } else if (constellation.equals(BaseApp.app.getResources().getString(R.string.constellation9))) {
            if (languageCode.equals("zh-rCN")) {
                return "射手座";
            } else if (languageCode.equals("zh")) {
                return "射手座";
            } else if (languageCode.equals("en")) {
                return "Sagittarius";
            }
        } else if (constellation.equals(BaseApp.app.getResources().getString(R.string.constellation10))) {
            if (languageCode.equals("zh-rCN")) {
                return "摩羯座";
            } else if (languageCode.equals("zh")) {
                return "摩羯座";
            } else if (languageCode.equals("en")) {
                return "Capricorn";
            }
        } else if (constellation.equals(BaseApp.app.getResources().getString(R.string.constellation11))) {
            if (languageCode.equals("zh-rCN")) {
                return "水瓶座";
            } else if (languageCode.equals("zh")) {
                return "水瓶座";
            } else if (languageCode.equals("en")) {
                return "Aquarius";
            }
        } else if (constellation.equals(BaseApp.app.getResources().getString(R.string.constellation12))) {
            // Example: with code "en", the constellation12 text from a month-3, day-20 lookup
            // lands here and returns "Pisces"; with code "sys" it falls through to the final
            // return.
            if (languageCode.equals("zh-rCN")) {
                return "双鱼座";
            } else if (languageCode.equals("zh")) {
                return "雙魚座";
            } else if (languageCode.equals("en")) {
                return "Pisces";
            }
        }
        return constellation;
    }
}
