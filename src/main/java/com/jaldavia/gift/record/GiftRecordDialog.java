/*
 * Full-screen dialog that lists the gift records held in the gift service's session. onCreate
 * styles the window. initViews finds the views, and setupListeners creates the adapter, wires the
 * close icon and sizes the container. loadData makes tapping the root dismiss the dialog, then
 * copies the session messages, reverses them and hands them to showRecords. showRecords shows the
 * empty view when there is nothing, and otherwise gives the list to the adapter, so records appear
 * only after setupListeners has created the adapter.
 */
package com.jaldavia.gift.record;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavia.gift.R;
import com.jaldavia.service.api.gift.IGiftService;
import com.jaldavia.ui.mvp.BasePresenter;
import com.jaldavia.ui.mvp.MVPBaseDialog;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GiftRecordDialog extends MVPBaseDialog {

    private RecyclerView recyclerView;
    private GiftRecordAdapter mGiftRecordAdapter;
    private View emptyView;
    private LinearLayout container;
    private RelativeLayout rootLayout;

    public GiftRecordDialog(@NonNull Context context) {
        super(context, R.style.RoomGiftRecordDialog);
    }

    @Override
    protected @NonNull
    BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // A ColorDrawable with no color set replaces the theme's window background.
            dialogWindow.setBackgroundDrawable(new ColorDrawable());
            //设置宽高
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialogWindow.setStatusBarColor(Color.WHITE);// 设置窗口状态栏的背景颜色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
                dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // 设置状态栏的颜色
                dialogWindow.setStatusBarColor(Color.WHITE);
                // SYSTEM_UI_FLAG_LAYOUT_STABLE 保持布局稳定
                dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            // Called on every API level; the method checks for API 28 itself.
            applyCutoutMode(dialogWindow);
        }
    }

    private void applyCutoutMode(Window dialogWindow) {
        // On API 28 and up, SHORT_EDGES lets the window lay out into a display cutout on the
        // screen's short edges; setAttributes is what applies the changed attributes to the
        // window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            dialogWindow.setAttributes(attributes);
        }
    }



    @Override
    public void initViews() {
        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.tv_gift_history_empty);
        container = findViewById(R.id.ll_container);
        rootLayout = findViewById(R.id.rl_root);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.dialog_gift_record_list;
    }

    @Override
    public void loadData() {
        // Tapping anywhere on the root layout dismisses the dialog, like the close icon wired in
        // setupListeners.
        rootLayout.setOnClickListener(view -> dismiss());
        List<RoomMessage> messages = new ArrayList<>();
        // The messages are copied into a new list, so reversing them below leaves the session's
        // own list in its order.
        messages.addAll(CoreManager.getCore(IGiftService.class).getGiftSession().getRoomMessages());
        // The session's last message becomes the first row.
        Collections.reverse(messages);
        showRecords(messages);
    }

    private void showRecords(List<RoomMessage> roomMessages) {
        // Returns silently until setupListeners has created the adapter; if loadData runs earlier,
        // nothing is shown, not even the empty view.
        if (mGiftRecordAdapter == null) return;
        // Empty data only shows emptyView and leaves the adapter's rows as they were.
        if (roomMessages == null || roomMessages.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        mGiftRecordAdapter.setMessages(roomMessages);
    }

    @Override
    public void setupListeners() {
        // LinearLayoutManager lays the rows out vertically by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mGiftRecordAdapter = new GiftRecordAdapter(getContext());
        recyclerView.setAdapter(mGiftRecordAdapter);
        findViewById(R.id.iv_close_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        DisplayMetrics display = getContext().getResources().getDisplayMetrics();
        int width = display.widthPixels;
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        // Two thirds of the screen width, so 1080 px gives 720 px; the value is written into the
        // container's existing LayoutParams object.
        layoutParams.width = width * 2 / 3;
    }
}
