/*
 * Shows a bottom-sheet menu with a message line, buttons separated by dividers and a cancel
 * button, built from ButtonItemClickView entries. The constructors only keep the data. onCreate
 * inflates the layout, stores the container, message and cancel views, and then fills them through
 * setMessage, addDivider and addButton. Unlike the cancel button, a list button does not dismiss
 * the dialog; its listener receives the clicked view and decides what happens. The peek height is
 * derived from the button count.
 */
package com.jaldavia.mobile_gm.ui.common.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jaldavia.app.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class CommonPopupDialogClickView extends BottomSheetDialog implements View.OnClickListener {
    private final Context context;
    private final int position;
    private final String title;
    private final List<ButtonItemClickView> buttons;
    private final ButtonItemClickView cancelItem;

    /**
     * These are set only in onCreate, so setMessage, addDivider and addButton must not run before
     * the dialog is created.
     */
    private ViewGroup rootView;
    private TextView messageView;
    protected ViewGroup buttonContainer;
    private TextView cancelButton;

    /**
     * The cancel item gets no listener, so cancel only dismisses the dialog.
     */
    public CommonPopupDialogClickView(Context context, String title, List<ButtonItemClickView> buttons, String cancel) {
        this(0, context, title, buttons, new ButtonItemClickView(cancel, null));
    }


    public CommonPopupDialogClickView(int position, Context context, String title, List<ButtonItemClickView> buttons, ButtonItemClickView cancelItem) {
        super(context, R.style.ErbanBottomSheetDialog);
        this.context = context;
        this.position = position;
        this.title = title;
        this.buttons = buttons;
        this.cancelItem = cancelItem;
    }

    public void addDivider() {
        // Inflated against the container but not attached, so it takes the container's layout
        // params, then is appended as the last child.
        View dividerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_common_popup_dialog_divider, buttonContainer, false);
        dividerView.setVisibility(View.VISIBLE);
        buttonContainer.addView(dividerView, buttonContainer.getChildCount());
    }

    public void addButton(ButtonItemClickView item) {
        // The layout must inflate to a TextView, or the cast fails.
        TextView buttonView = (TextView) LayoutInflater.from(getContext()).inflate(item.layoutRes, buttonContainer, false);
        if (item.textAppearance != -1)
            buttonView.setTextAppearance(getContext(), item.textAppearance);
        buttonView.setText(item.text);
        buttonView.setOnClickListener(view -> {
            // Only forwards the click along with the button view; the dialog stays open unless the
            // listener dismisses it.
            item.listener.onClick(view);
        });
        // The id offset is the child count, with dividers included. For example, without a title
        // two buttons get base+0 and base+2.
        buttonView.setId(135798642 + buttonContainer.getChildCount());
        buttonContainer.addView(buttonView, buttonContainer.getChildCount());
    }

    public CommonPopupDialogClickView setMessage(String message) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
        return this;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.layout_common_popup_dialog, null);
        buttonContainer = rootView.findViewById(R.id.ll_more);
        messageView = rootView.findViewById(R.id.tv_message);
        cancelButton = rootView.findViewById(R.id.btn_cancel);
        // The cancel listener, if present, gets the cancel view and runs before dismiss.
        cancelButton.setOnClickListener(view -> {
            if (cancelItem != null && cancelItem.listener != null) {
                cancelItem.listener.onClick(view);
            }
            dismiss();
        });

        setContentView(rootView);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        //noinspection ConstantConditions
        windowManager.getDefaultDisplay().getRealMetrics(new DisplayMetrics());
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.ErbanCommonWindowAnimationStyle);

        // A null list is treated as empty, and the message and container are then left as the
        // layout defines them.
        int buttonCount = buttons == null ? 0 : buttons.size();
        if (buttonCount > 0) {
            // message block
            if (title != null && !title.isEmpty()) {
                setMessage(title);
            }

            buttonContainer.setVisibility(View.VISIBLE);

            // Without a title the first button has no divider above it, so two buttons give
            // button, divider, button.
            for (int i = 0; i < buttonCount; i++) {
                if (i == 0) {
                    if (title != null && !title.isEmpty()) {
                        addDivider();
                    }
                } else {
                    addDivider();
                }
                addButton(buttons.get(i));
            }
        }

        // The cancel label is shown only for non-empty text.
        if (cancelItem != null && cancelItem.text != null && !cancelItem.text.isEmpty()) {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(cancelItem.text);
        }

        FrameLayout bottomSheet = findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(false);
            BottomSheetBehavior mBehavior = BottomSheetBehavior.from(bottomSheet);
            // For example, with one button, a 50px item height and 10px for 5dp, the result is 150
            // + 0 + 10 = 160px; the divider term is zero because there is only one button.
            int peekHeight = (int) context.getResources().getDimension(R.dimen.dialog_common_button_item_height) * (buttonCount + 2)// 顶部留白加取消的高度
                    + (buttonCount - 1) * com.jaldavia.mobile_gm.ui.widget.marqueeview.Utils.dp2px(context, 0.5f)// 分割线
                    + com.jaldavia.mobile_gm.ui.widget.marqueeview.Utils.dp2px(context, 5);// 顶部留白
            mBehavior.setPeekHeight(peekHeight);
        }
    }

    @Override
    public void onClick(View view) {
    }
}
