/*
 * Empty class with no constants or members.
 */
package com.jaldavia.clcc.constant;

public class Constants {}
