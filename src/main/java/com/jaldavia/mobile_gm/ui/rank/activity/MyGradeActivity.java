/*
 * Activity subclass adding nothing to BaseActivity; all behaviour comes from the base class.
 */
package com.jaldavia.mobile_gm.ui.rank.activity;

import com.jaldavia.mobile_gm.base.activity.BaseActivity;

public class MyGradeActivity extends BaseActivity {
}
