/*
 * Binds RoomSetPwdDialog's views in the ButterKnife style. The constructor finds the password
 * EditText and the cancel and OK views in the source view, then attaches debounced click listeners
 * that call the dialog's handlers. unbind clears these references and listeners again.
 */
package com.jaldavia.room.function;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.room.R;

public class RoomSetPwdDialog_ViewBinding implements Unbinder {
    private RoomSetPwdDialog target;

    private View cancelView;
    private View okView;

    @UiThread
    public RoomSetPwdDialog_ViewBinding(RoomSetPwdDialog target, View source) {
        this.target = target;

        // The findRequired helpers throw if the id is missing from the layout. The description
        // string names the field or method in that error.
        target.roomEtContent = Utils.findRequiredViewAsType(source, R.id.room_et_dialog_content, "field 'roomEtContent'", EditText.class);
        cancelView = Utils.findRequiredView(source, R.id.room_tv_dialog_cancel, "method 'onRoomTvDialogCancelClicked'");
        // DebouncingOnClickListener ignores further clicks that arrive right after one has been
        // handled, so a double tap does not run the handler twice.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRoomTvDialogCancelClicked();
            }
        });
        okView = Utils.findRequiredView(source, R.id.room_tv_dialog_ok, "method 'onRoomTvDialogOkClicked'");
        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRoomTvDialogOkClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomSetPwdDialog target = this.target;
        // A second call to unbind throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.roomEtContent = null;

        // Clearing the listeners removes the anonymous classes that hold a reference to the
        // dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
