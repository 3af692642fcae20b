/*
 * Marker interface for a settings view; it declares no methods.
 */
package com.jaldavia.user.setting;

public interface ISettingView {
}
