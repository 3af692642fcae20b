/*
 * Holds one current Dialog for a context kept only through a weak reference, and replaces it on
 * each show call with a new alert, list popup or progress dialog. Every show path first checks
 * isActivityValid, hides whatever dialog is showing, builds a fresh one and shows it, swallowing
 * exceptions from show(). The alert-based dialogs come from one AlertDialog.Builder made in the
 * constructor, while popups are built from their own dialog classes. dismiss closes whichever
 * dialog the field holds at that moment. The configOnly flag is read by the next base dialog, and
 * the canceledOnTouchOutside field is read by the progress shortcuts.
 */
package com.jaldavia.mobile_gm.common.dialog;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.ui.common.widget.dialog.ButtonItemClickView;
import com.jaldavia.mobile_gm.ui.common.widget.dialog.CommonPopupDialog;
import com.jaldavia.mobile_gm.ui.common.widget.dialog.CommonPopupDialogClickView;
import com.dalvenix.core.log.L;
import com.pelridor.erban.libcommon.widget.ButtonItem;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * <p> Manage the base, popup and progress dialogs.
 */
public class DialogManager {
    /**
     * Weak so the manager does not keep an Activity alive; every use re-reads get(), which turns
     * null once the context is collected.
     */
    private final WeakReference<Context> contextRef;
    /**
     * The dialog currently owned; each show method replaces it, and the tip shortcuts read its
     * context for the title string, so it must be non-null when they run.
     */
    private Dialog dialog;
    private final String tag = DialogManager.class.getSimpleName();
    /**
     * Default cancelable value passed to the popups and to the waiting and progress shortcuts.
     */
    private boolean cancelable = true;
    /**
     * One-shot: when true, the next showBaseDialog swaps the bottom button row for a single config
     * button and then clears it.
     */
    private boolean configOnly;
    /**
     * Read only by showProgressWithDismiss and the shortcuts routed through it; base dialogs
     * always turn outside-touch cancel off and popups always turn it on.
     */
    private boolean canceledOnTouchOutside = true;
    /**
     * Created once with the base alert style; each alert-based show calls create() on it to get a
     * new dialog.
     */
    private AlertDialog.Builder builder;


    public interface OnClickListener {

    }

    /**
     * Callbacks from the base dialog buttons: onConfirm comes from OK or the config button,
     * onCancel from cancel; the dialog dismisses itself after either.
     */
    public interface OnDialogClickListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Dismisses without any state checks, printing and swallowing any exception.
     */
    private void dismissCurrent() {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isDestroyed needs API 17, hence the target annotation. Returns false when the context is
     * gone, the current dialog has no window, or an Activity context is finishing or destroyed; a
     * non-Activity context skips the last two checks.
     */
    @TargetApi(17)
    public boolean isActivityValid() {
        if (contextRef.get() == null) {
            L.warn(tag, "Fragment " + this + " not attached to Activity");
            return false;
        }

        if (dialog != null) {
            if (dialog.getWindow() == null) {
                L.warn(tag, "window null");
                return false;
            }
        }
        if (contextRef.get() instanceof Activity) {
            if (((Activity) contextRef.get()).isFinishing()) {
                L.warn(tag, "activity is finishing");
                return false;
            }
            if (((Activity) contextRef.get()).isDestroyed()) {
                L.warn(tag, "activity is isDestroyed");
                return false;
            }
        }
        return true;
    }

    /**
     * If the referent is already null, the builder and dialog stay null.
     */
    public DialogManager(Context context) {
        contextRef = new WeakReference<>(context);
        if (contextRef.get() == null) {
            return;
        }
        builder = new AlertDialog.Builder(contextRef.get(), R.style.BaseAlertDialogStyle);
        dialog = builder.create();
    }

    /**
     * Does nothing when the context is gone or the dialog has no window. For an Activity context
     * it dismisses only while the Activity is not finishing and then returns; other contexts fall
     * through to dismissCurrent.
     */
    public void dismiss() {
        if (contextRef.get() != null) {
            if (dialog != null && dialog.getWindow() != null) {
                if (contextRef.get() instanceof Activity) {
                    if (!((Activity) contextRef.get()).isFinishing()) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
                dismissCurrent();
            }
        }
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setConfigOnly(boolean configOnly) {
        this.configOnly = configOnly;
    }

    public void showTip(String message) {
        // The title string is loaded through the current dialog's context, so this relies on the
        // dialog made in the constructor.
        showBaseDialog(null, null, message, dialog.getContext().getString(R.string.base_tip_title), null, false);
    }

    public void showTipWithCallback(String message, OnDialogClickListener callback) {
        showBaseDialog(null, null, message, dialog.getContext().getString(R.string.base_tip_title), callback, false);
    }

    /**
     * Builds an alert from the shared builder with the common base layout. A null or empty
     * cancelTitle, okTitle or content keeps the layout's own text, and a non-empty tittle shows
     * the title row. goneAncel true hides cancel and its spacer, leaving only OK.
     */
    public void showBaseDialog(String cancelTitle, String okTitle, String content, String tittle, final OnDialogClickListener callback, boolean goneAncel) {
        // On an invalid context nothing is shown and configOnly stays set for the next call.
        if (isActivityValid() == false) {
            L.debug(tag, "showProgressDialog ActivityInvalid");
            return;
        }
        L.debug(tag, "showBaseDialog: " + content);
        // The old dialog is only hidden before the field is pointed at the new one.
        if (dialog.isShowing()) {
            dialog.hide();
        }
        dialog = builder.create();
        // Base dialogs ignore the canceledOnTouchOutside field and never cancel on an outside
        // touch.
        dialog.setCanceledOnTouchOutside(false);
        try {
            if (contextRef.get() != null) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set after show(), which is when the alert installs its own content, so this layout
        // replaces it and the views looked up below come from it.
        dialog.setContentView(R.layout.common_base_dialog_layout);
        TextView mTvCancel = (TextView) dialog.findViewById(R.id.common_tv_dialog_cancel);
        View space = dialog.findViewById(R.id.space);
        if (goneAncel) {
            mTvCancel.setVisibility(View.GONE);
            space.setVisibility(View.GONE);
        } else {
            mTvCancel.setVisibility(View.VISIBLE);
            space.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(cancelTitle)) {
            mTvCancel.setText(cancelTitle);
        }
        // Cancel reports onCancel when a callback exists, then dismisses.
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCancel();
                }
                dialog.dismiss();
            }

        });

        TextView mTvOk = (TextView) dialog.findViewById(R.id.common_tv_dialog_ok);
        if (!TextUtils.isEmpty(okTitle)) {
            mTvOk.setText(okTitle);
        }
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onConfirm();
                }
                dialog.dismiss();
            }

        });

        TextView contentTextView = (TextView) dialog.findViewById(R.id.common_tv_dialog_content);
        if (!TextUtils.isEmpty(content)) {
            // Content is parsed as HTML, so tags in the string format the text.
            contentTextView.setText(Html.fromHtml(content));
        }
        TextView tittleTextView = (TextView) dialog.findViewById(R.id.common_tv_dialog_tittle);
        View v_middle = dialog.findViewById(R.id.common_v_middle);
        // With a title the content is 13sp in gray and the middle spacer is hidden; without one it
        // is 16sp in a darker color and the spacer is shown.
        if (!TextUtils.isEmpty(tittle)) {
            tittleTextView.setText(tittle);
            tittleTextView.setVisibility(View.VISIBLE);
            v_middle.setVisibility(View.GONE);
            contentTextView.setTextSize(13);
            contentTextView.setTextColor(BaseApp.application.getResources().getColor(R.color.color_999999));
        } else {
            contentTextView.setTextSize(16);
            v_middle.setVisibility(View.VISIBLE);
            tittleTextView.setVisibility(View.GONE);
            contentTextView.setTextColor(BaseApp.application.getResources().getColor(R.color.color_333333));
        }
        LinearLayout common_ll_bottom = (LinearLayout) dialog.findViewById(R.id.common_ll_bottom);
        TextView textView = (TextView) dialog.findViewById(R.id.common_tv_dialog_config);
        // Config-only mode hides the whole bottom row and shows one button that calls onConfirm
        // and dismisses.
        if (configOnly) {
            common_ll_bottom.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onConfirm();
                    }
                    dialog.dismiss();
                }
            });
        } else {
            common_ll_bottom.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        }
        // Reset so the mode applies to this one dialog only.
        configOnly = false;

    }


    /**
     * show a popup list dialog
     *
     * @param cancelItemBtnName cancel item name
     */
    public void showCommonPopup(String title, List<ButtonItem> items, String
            cancelItemBtnName) {
        // Popups use the cancelable field and always allow outside-touch cancel; the context
        // passed in is the live referent that isActivityValid has just checked.
        if (!isActivityValid()) {
            L.debug(tag, "showCommonPopupDialog ActivityInvalid..");
            return;
        }
        if (dialog.isShowing()) {
            dialog.hide();
        }
        dialog = new CommonPopupDialog(contextRef.get(), title, items, cancelItemBtnName);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(true);
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same flow as showCommonPopup, with flag handed on to the popup's constructor.
     */
    public void showCommonPopupWithFlag(String title, List<ButtonItem> items, String
            cancelItemBtnName, boolean flag) {
        if (!isActivityValid()) {
            L.debug(tag, "showCommonPopupDialog ActivityInvalid..");
            return;
        }
        if (dialog.isShowing()) {
            dialog.hide();
        }
        dialog = new CommonPopupDialog(contextRef.get(), title, items, cancelItemBtnName, flag);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(true);
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No title and an empty cancel label.
     */
    public void showButtonPopup(List<ButtonItem> items) {
        showCommonPopup(null, items, "");
    }

    /**
     * 显示按钮相关，
     *
     * @param items             显示哪些按钮
     * @param cancelItemBtnName 取消的按钮名称
     */
    public void showButtonPopupWithMessage(List<ButtonItem> items, String cancelItemBtnName) {
        showCommonPopup(null, items, cancelItemBtnName);
    }

    public void showButtonPopupWithFlag(List<ButtonItem> items, String cancelItemBtnName, boolean flag) {
        showCommonPopupWithFlag(null, items, cancelItemBtnName, flag);
    }

    /**
     * Same flow as showCommonPopup, with a popup built from click-view items.
     */
    public void showClickViewPopup(String title, List<ButtonItemClickView> items, String
            cancelItemBtnName) {
        if (!isActivityValid()) {
            L.debug(tag, "showCommonPopupDialog ActivityInvalid..");
            return;
        }
        if (dialog.isShowing()) {
            dialog.hide();
        }
        dialog = new CommonPopupDialogClickView(contextRef.get(), title, items, cancelItemBtnName);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(true);
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showClickViewPopupSimple(List<ButtonItemClickView> items) {
        showClickViewPopup(null, items, "");
    }

    public void showTipWithListener(String tip, OnDialogClickListener listener) {
        showBaseDialog(null, null, tip, dialog.getContext().getString(R.string.base_tip_title), listener, false);
    }

    /**
     * The argument context only loads the waiting string; the dialog itself comes from the shared
     * builder.
     */
    public void showWaiting(Context context) {
        String tip = context.getString(R.string.waiting_text);
        showProgressCancelable(context, tip, cancelable);
    }

    public void showProgress(Context context, String waiting) {
        showProgressCancelable(context, waiting, cancelable);
    }

    public void showProgressCancelable(Context context, String waiting, boolean cancelable) {
        showProgressWithDismiss(context, waiting, cancelable, null);
    }

    /**
     * The context argument goes no further; the held canceledOnTouchOutside setting is supplied
     * here.
     */
    public void showProgressWithDismiss(Context context, String waiting, boolean cancelable, final DialogInterface.OnDismissListener onDismissListener) {
        showProgressDialog(waiting, cancelable, canceledOnTouchOutside, onDismissListener);
    }

    /**
     * Creates a fresh alert each time, so a listener from an earlier progress dialog does not
     * carry over; with a null listener none is set.
     */
    public void showProgressDialog(String waiting, boolean cancelable, boolean canceledOnTouchOutside, final DialogInterface.OnDismissListener onDismissListener) {
        if (isActivityValid() == false) {
            L.debug(tag, "showProgressDialog ActivityInvalid");
            return;
        }
        if (dialog.isShowing()) {
            dialog.hide();
        }
        dialog = builder.create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        try {
            if (contextRef.get() != null) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same post-show layout swap as the base dialog; the tip text is set verbatim, without
        // HTML parsing.
        dialog.setContentView(R.layout.layout_progress_dialog);
        TextView tvTip = (TextView) dialog.findViewById(R.id.tv_tip);
        tvTip.setText(waiting);
        if (onDismissListener != null) {
            dialog.setOnDismissListener(onDismissListener);
        }
    }


    /**
     * Passes true for goneAncel, so the tip has only an OK button.
     */
    public void showConfirmTip(String tip, final OnDialogClickListener callback) {
        showBaseDialog(null, null, tip, dialog.getContext().getString(R.string.base_tip_title), callback, true);
    }

    /**
     * Caller-supplied title; a null or empty one gives the untitled 16sp style.
     */
    public void showTipWithTitle(String tip, String title, OnDialogClickListener callback) {
        showBaseDialog(null, null, tip, title, callback, false);
    }


}
