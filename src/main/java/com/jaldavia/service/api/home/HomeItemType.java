/*
 * Declares an empty class with no fields or methods, usable only as a type.
 */
package com.jaldavia.service.api.home;

public class HomeItemType {
}
