/*
 * Builds a confirm dialog from the award info held in a field; OK opens the award's url in
 * whatever app handles ACTION_VIEW.
 */
package com.jaldavia.mobile_gm.ui.widget.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.jaldavia.app.R;
import com.pelridor.xchat_core.pay.bean.ExchangeAwardInfo;

/**
 * Tells the user about the award of an exchange; "OK" opens the award's page.
 */
public class ExchangeAwardsDialog extends DialogFragment {

    /**
     * Set through setAwardInfo before showing; it lives only in this instance, and when it is null
     * the message is empty and OK does nothing.
     */
    private ExchangeAwardInfo awardInfo;

    public static ExchangeAwardsDialog newInstance() {
        return new ExchangeAwardsDialog();
    }

    public void setAwardInfo(ExchangeAwardInfo awardInfo) {
        this.awardInfo = awardInfo;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(awardInfo == null ? "" : awardInfo.getDrawMsg())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Without a url, OK just closes the dialog.
                    if (awardInfo != null && awardInfo.getDrawUrl() != null) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(awardInfo.getDrawUrl())));
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
