/*
 * Shows a small dialog with one message and two buttons, and passes each button tap to a single
 * registered listener. The caller sets the message and listener before the dialog is shown,
 * because the message is only read once, when the view is created. Both buttons share the same
 * click handler, so the listener receives the tapped view plus the fragment itself. It can tell
 * the buttons apart by view id and dismiss the dialog through that reference.
 */
package com.jaldavia.mobile_gm.im.actions;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jaldavia.app.R;

public class ChargeDialogFragment extends DialogFragment implements View.OnClickListener {
    TextView messageView;
    TextView okButton;
    TextView cancelButton;
    private ChargeDialogListener listener;
    private String message;

    public void setListener(ChargeDialogListener listener) {
        this.listener = listener;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps on either button do nothing, not even dismiss the dialog.
        if (listener != null) {
            listener.onButtonClick(v, this);
        }
    }

    interface ChargeDialogListener {
        void onButtonClick(View v, ChargeDialogFragment messageDialogFragment);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_ok_cancel_dialog, container, true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        messageView = view.findViewById(R.id.message);
        // The message field is copied into the view only here, so calling setMessage after this
        // point has no visible effect.
        messageView.setText(message);
        cancelButton = view.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
        okButton =  view.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(this);
    }
}
