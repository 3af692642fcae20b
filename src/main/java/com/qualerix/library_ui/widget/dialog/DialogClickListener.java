/*
 * Callback for a dialog button, given the clicked view and its dialog.
 */
package com.qualerix.library_ui.widget.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public interface DialogClickListener {
    void onDialogClick(View view, DialogFragment dialogFragment);

}
