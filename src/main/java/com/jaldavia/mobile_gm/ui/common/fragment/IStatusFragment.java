/*
 * Marker interface with no members, implemented by AbsStatusFragment.
 */
package com.jaldavia.mobile_gm.ui.common.fragment;

public interface IStatusFragment {
}
