package com.jaldavia.mobile_gm.base.fragment;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app module's dialog fragments.
 */
public class BaseDialogFragment extends DialogFragment {
}
