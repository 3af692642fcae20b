/*
 * Declares an empty public class in the guide package with no members.
 */
package com.app.hubert.guide;

public class NewbieGuide {
}
