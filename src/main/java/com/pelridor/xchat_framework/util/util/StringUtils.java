/*
 * Null-tolerant string helpers: blank, empty and digit checks, joining with a separator,
 * extracting text between markers, decoding bytes and trimming. Most return a null, false or true
 * result for null input rather than throwing.
 */
package com.pelridor.xchat_framework.util.util;

import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.regex.Pattern;

public class StringUtils {
    private static final Pattern WHITESPACE_BLOCK = Pattern.compile(
            "(?: |\\u00A0|\\s"+"|[\\s&&[^ ]])\\s*");

    public static boolean isBlank(CharSequence str) {
        int strLen;
        if (str != null && (strLen = str.length()) != 0) {
            for(int i = 0; i < strLen; ++i) {
                if (!Character.isWhitespace(str.charAt(i))) {
                    return false;
                }
            }

            return true;
        } else {
            return true;
        }
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Null or empty gives false; every char must satisfy Character.isDigit, so signs and decimal
     * points fail ("-1" is false) while non-ASCII digits pass.
     */
    public static boolean isNumeric(CharSequence str) {
        if (isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence str) {
        return !isBlank(str);
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    public static String join(Iterable<?> iterable, String separator) {
        return iterable == null ? null : joinIterator(iterable.iterator(), separator);
    }

    /**
     * A single element goes through ObjectUtils.toString; with more elements, null ones add
     * nothing but their separators stay, so [a, null, b] with "," gives "a,,b", and a null
     * separator simply concatenates.
     */
    public static String joinIterator(Iterator<?> iterator, String separator) {
        if (iterator == null) {
            return null;
        } else if (!iterator.hasNext()) {
            return "";
        } else {
            Object first = iterator.next();
            if (!iterator.hasNext()) {
                return ObjectUtils.toString(first);
            } else {
                StringBuilder buf = new StringBuilder(256);
                if (first != null) {
                    buf.append(first);
                }

                while(iterator.hasNext()) {
                    if (separator != null) {
                        buf.append(separator);
                    }

                    Object obj = iterator.next();
                    if (obj != null) {
                        buf.append(obj);
                    }
                }

                return buf.toString();
            }
        }
    }

    public static String substringBetween(String str, String open, String close) {
        if (str != null && open != null && close != null) {
            int start = str.indexOf(open);
            if (start != -1) {
                // The close marker is searched only after the end of the open marker, so "x[ab]y"
                // with "[" and "]" yields "ab"; if either marker is missing, the result is null.
                int end = str.indexOf(close, start + open.length());
                if (end != -1) {
                    return str.substring(start + open.length(), end);
                }
            }

            return null;
        } else {
            return null;
        }
    }

    public static String bytesToString(byte[] bytes, Charset charset) {
        // A null charset falls back to the platform default; null bytes still throw from the
        // String constructor.
        if (charset == null) {
            charset = Charset.defaultCharset();
        }

        return new String(bytes, charset);
    }

    public static String trim(String str) {
        return str == null ? null : str.trim();
    }
}
