/*
 * Declares an empty public class with no fields or methods.
 */
package com.jaldavia.service.api;

public class ServiceBase {

}
