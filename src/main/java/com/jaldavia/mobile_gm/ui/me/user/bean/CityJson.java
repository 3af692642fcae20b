/*
 * Declares an empty public class that holds no fields or methods.
 */
package com.jaldavia.mobile_gm.ui.me.user.bean;

public class CityJson {

}
