/*
 * Declares LoginType as an empty class with no fields or methods.
 */
package com.jaldavia.service.api.user.login;

public class LoginType {
}
