/*
 * Empty view contract that pairs ThirdLoginView with ThirdLoginPresenter.
 */
package com.jaldavia.user.login.third;

public interface IThirdLoginView {
}
