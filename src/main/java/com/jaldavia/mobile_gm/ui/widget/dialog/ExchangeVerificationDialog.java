/*
 * Shows a number-only input in an alert dialog and hands the trimmed code to confirmListener when
 * OK is pressed.
 */
package com.jaldavia.mobile_gm.ui.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.jaldavia.app.R;

/**
 * Asks for the verification code sent to the bound phone; the code goes to {@link #confirmListener}.
 */
public class ExchangeVerificationDialog extends DialogFragment {

    public interface OnConfirmListener {
        void onConfirm(String code);
    }

    /**
     * Assigned directly by the caller as a plain field, so it must be set on the very instance
     * that is shown.
     */
    public OnConfirmListener confirmListener;

    public static ExchangeVerificationDialog newInstance() {
        return new ExchangeVerificationDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final EditText codeInput = new EditText(requireContext());
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeInput.setHint(R.string.enter_the_correct_verification_code);
        return new AlertDialog.Builder(requireContext())
                .setView(codeInput)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Surrounding whitespace is trimmed; an empty result, or a missing listener,
                    // makes OK only close the dialog with no callback.
                    String code = codeInput.getText().toString().trim();
                    if (confirmListener != null && !TextUtils.isEmpty(code)) {
                        confirmListener.onConfirm(code);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
