package com.jaldavia.ui.baseview;

import androidx.fragment.app.Fragment;

/**
 * Common base of the app's fragments (the pages of BaseFragmentPageAdapter).
 */
public class BaseFragment extends Fragment {
}
