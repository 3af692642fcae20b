/*
 * Holds the views of the password form: toolbar, title, forget link, the old, new and confirm
 * inputs and the save button; the activity adds no behaviour of its own.
 */
package com.jaldavia.mobile_gm.ui.me.wallet.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.jaldavia.ui.BaseToolBar;

/**
 * Password screen; its views are bound by {@link SetPasswordActivity_ViewBinding}.
 */
public class SetPasswordActivity extends AppCompatActivity {
    /**
     * Fields are package-private, not private, because the binding class assigns them directly
     * from the same package.
     */
    TextView tvCurrentPwTitle;
    BaseToolBar mToolBar;
    TextView forget;
    TextInputLayout pwContent;
    EditText oldPassword;
    EditText newPassword;
    EditText confirmPassword;
    Button btnSave;
}
