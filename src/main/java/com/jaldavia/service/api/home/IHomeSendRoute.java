/*
 * Declares an empty interface with no methods, usable only as a type.
 */
package com.jaldavia.service.api.home;

public interface IHomeSendRoute {
}
