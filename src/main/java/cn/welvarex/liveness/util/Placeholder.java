/*
 * Declares an empty public class in the util package with no members.
 */
package cn.welvarex.liveness.util;

public class Placeholder {
}
