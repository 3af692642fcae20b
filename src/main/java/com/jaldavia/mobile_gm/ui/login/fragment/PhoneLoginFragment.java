/*
 * Holds references to the phone login page's views: action texts, phone and password inputs, a
 * visibility icon and a checkbox. The fields are package-private, so a class in this package can
 * assign them.
 */
package com.jaldavia.mobile_gm.ui.login.fragment;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Phone login page; its views are bound by {@link PhoneLoginFragment_ViewBinding}.
 */
public class PhoneLoginFragment extends Fragment {
    TextView tvLogin;
    TextView tvRegister;
    TextView tvForgetPw;
    TextView tvWechatLogin;
    TextView tvQQLogin;
    TextView tvUserProtocol;
    EditText etPhone;
    EditText etPw;
    ImageView ivIsShow;
    CheckBox cb;
}
