package com.jaldavia.mobile_gm.ui.login.fragment;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Password reset page; its views are bound by {@link ResetPwFragment_ViewBinding}.
 */
public class ResetPwFragment extends Fragment {
    TextView tvConfirm;
    EditText etPhone;
    EditText etAuthCode;
    EditText etPw;
    EditText etRepeatPw;
    TextView tvGetCode;
    ImageView ivPwIsShow;
    ImageView ivPwIsShowRepeat;
}
