/*
 * Shows a small drop-down menu of actions for one moment item, anchored under a view. Callers set
 * the author flag, moment, item position and moment type before calling show(). The layout is
 * inflated at show time from the author flag, and the click handlers read the other fields. Each
 * click goes through onClick to a confirm dialog (delete, blacklist toggle), a report button list,
 * or the repost screen. The window is then dismissed, which also drops the weak references to the
 * inflater, context and content view.
 */
package com.jaldavia.mobile_gm.moment;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.common.dialog.DialogManager;
import com.jaldavia.mobile_gm.room.avroom.other.ButtonItemFactory;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.service.api.home.bean.MomentBean;
import com.pelridor.erban.libcommon.widget.ButtonItem;
import com.pelridor.xchat_core.im.friend.IIMFriendCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.lang.ref.WeakReference;
import java.util.List;

public class MomentMorePopupWindow implements View.OnClickListener {

    private final DialogManager dialogManager;
    /**
     * Passed unchanged both to the moment manager on delete and to the report item factory.
     */
    private final int type;
    private WeakReference<LayoutInflater> inflaterRef;
    /**
     * Held weakly so the popup does not keep the context alive; after dismiss() it is null, so
     * anything reading it must run before dismissal.
     */
    private WeakReference<Context> contextRef;
    private PopupWindow popupWindow;
    private WeakReference<View> contentViewRef;
    private boolean author;
    private MomentBean moment;
    /**
     * The list index handed to deleteMoment when the delete entry is clicked.
     */
    private int itemPosition;
    private int momentType;

    /**
     * The context reference is stored before initPopupWindow runs, so the transparent background
     * can be applied there.
     */
    public MomentMorePopupWindow(Context context, DialogManager dialogManager, int type) {
        this.contextRef = new WeakReference<>(context);
        this.inflaterRef = new WeakReference<>(LayoutInflater.from(context));
        this.dialogManager = dialogManager;
        this.type = type;
        initPopupWindow();
    }

    private void release() {
        if (inflaterRef != null) {
            inflaterRef.clear();
            inflaterRef = null;
        }
        if (contentViewRef != null) {
            contextRef.clear();
            contentViewRef = null;
        }
        if (contextRef != null) {
            contextRef.clear();
            contextRef = null;
        }
    }

    /**
     * Authors get a delete entry; other users get report and blacklist entries; both layouts have
     * forward. If the inflater has been released or collected, the previous content view stays in
     * place.
     */
    private void inflateContentView() {
        if (inflaterRef != null && inflaterRef.get() != null) {
            View view;
            if (author) {
                view = inflaterRef.get().inflate(R.layout.moments_pop_options_author_item, null);
                view.findViewById(R.id.ll_delete).setOnClickListener(this);
            } else {
                view = inflaterRef.get().inflate(R.layout.moments_pop_options_not_author_item, null);
                view.findViewById(R.id.ll_report).setOnClickListener(this);
                view.findViewById(R.id.ll_blacklist).setOnClickListener(this);
            }
            view.findViewById(R.id.ll_forward).setOnClickListener(this);
            contentViewRef = new WeakReference<>(view);
            popupWindow.setContentView(view);
        }
    }

    /**
     * A background drawable together with outside-touchable lets taps outside the window close it.
     */
    private void initPopupWindow() {
        popupWindow = new PopupWindow();
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        if (contextRef != null && contextRef.get() != null) {
            popupWindow.setBackgroundDrawable(contextRef.get().getDrawable(R.color.transparent));
        }
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * The IM friend core identifies users by a string uid, so the numeric id is converted.
     */
    private boolean isInBlackList(long uid) {
        return CoreManager.getCore(IIMFriendCore.class).isUserInBlackList(String.valueOf(uid));
    }

    /**
     * The current blacklist state picks both the prompt and the action; nothing changes until the
     * user confirms.
     */
    private void toggleBlackList(long uid) {
        if (isInBlackList(uid)) {
            dialogManager.showTipWithCallback(contextRef.get().getString(R.string.is_cancel_pull_black), new OnDialogSubmitClickListener() {
                @Override
                public void onConfirm() {
                    CoreManager.getCore(IIMFriendCore.class).removeFromBlackList(String.valueOf(uid));
                }
            });
        } else {
            dialogManager.showTipWithCallback(contextRef.get().getString(R.string.pull_black_no_more_messages), new OnDialogSubmitClickListener() {
                @Override
                public void onConfirm() {
                    CoreManager.getCore(IIMFriendCore.class).addToBlackList(String.valueOf(uid));
                }
            });
        }
    }

    private void deleteMoment(int position) {
        dialogManager.showTipWithCallback(contextRef.get().getString(R.string.delete_dynamic), new OnDialogSubmitClickListener() {
            @Override
            public void onConfirm() {
                // momentType and type are read when the user confirms, while position is the value
                // captured when the dialog was opened.
                CoreManager.getCore(IHomeService.class).getMomentMgr().deleteMoment(momentType, type, position);
            }
        });
    }

    private void showReportDialog() {
        List<ButtonItem> items = ButtonItemFactory.createReportItems(1, -1, type);
        dialogManager.showButtonPopupWithMessage(items, contextRef.get().getString(R.string.cancel));
    }

    public void dismiss() {
        release();
        // The window is dismissed and cleared only while it is showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public void setAuthor(boolean author) {
        this.author = author;
    }

    public void setMoment(MomentBean moment) {
        this.moment = moment;
    }

    public void setItemPosition(int position) {
        this.itemPosition = position;
    }

    public void setMomentType(int momentType) {
        this.momentType = momentType;
    }

    /**
     * The anchor should already be laid out, since its width feeds the horizontal offset.
     */
    public void show(View view) {
        if (popupWindow != null) {
            inflateContentView();
            // The content must be measured before getMeasuredWidth returns a real value;
            // UNSPECIFIED lets it take its natural size.
            popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // Align the popup's right edge with the anchor's right edge
            int xoff = -popupWindow.getContentView().getMeasuredWidth() + view.getWidth();
            // With a 300 px wide menu and a 100 px anchor, xoff is -200, so the menu starts 200 px
            // before the anchor's start edge.
            PopupWindowCompat.showAsDropDown(popupWindow, view, xoff, 0, Gravity.START);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_delete) {
            deleteMoment(itemPosition);

        } else if (id == R.id.ll_report) {

            showReportDialog();

        } else if (id == R.id.ll_blacklist) {
            // With no moment set, the blacklist click does nothing but close the menu, while
            // forward still passes the moment as it is.
            if (moment != null) {
                toggleBlackList(moment.getUid());
            }

        } else if (id == R.id.ll_forward) {
            CommonConstant.openRepost(v.getContext(), moment);
        }
        // Dismiss afterwards: release() drops the context the dialogs above still need
        dismiss();
    }


    /**
     * Lets each dialog callback implement only onConfirm; cancelling does nothing.
     */
    public static abstract class OnDialogSubmitClickListener implements DialogManager.OnDialogClickListener{
        @Override
        public void onCancel() {

        }
    }
}
