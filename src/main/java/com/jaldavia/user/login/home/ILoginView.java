/*
 * Empty view contract pairing LoginFragment with LoginHomePresenter in the MVP base classes.
 */
package com.jaldavia.user.login.home;

public interface ILoginView {
}
