package com.jaldavia.mobile_gm.base.fragment;

/**
 * Base of the fragments that show one list (status pages and empty view come from {@link BaseFragment}).
 */
public abstract class BaseListFragment extends BaseFragment {
}
