/*
 * Marker view interface for AccountDialog's presenter; it declares no methods.
 */
package com.jaldavia.user.login.account;

public interface IAccountView {
}
