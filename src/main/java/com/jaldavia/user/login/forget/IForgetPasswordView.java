/*
 * Lets the presenter push the remaining SMS countdown seconds to the screen, with zero marking the
 * end.
 */
package com.jaldavia.user.login.forget;

public interface IForgetPasswordView {
    void updateCountdown(int seconds);
}
