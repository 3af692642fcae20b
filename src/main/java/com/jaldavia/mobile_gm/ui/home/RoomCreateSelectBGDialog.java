/*
 * Bottom sheet dialog that shows background choices in a three-column grid, filled from the bgList
 * field, which must be set before the dialog is first shown because onCreate reads it. onCreate
 * sets the content layout, builds the grid, then stretches the window. The dialog registers with
 * CoreManager when created and unregisters when detached from the window, so the two calls stay
 * paired.
 */
package com.jaldavia.mobile_gm.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.room.avroom.adapter.RoomCreateDialogSelBGAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelridor.xchat_core.room.bean.RoomBGListInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.List;

/**
 * 开房设置 选择背景 dialog
 *
 */
public class RoomCreateSelectBGDialog extends BottomSheetDialog {
    /**
     * Read once in initRecyclerView during onCreate; reassigning this field afterwards does not
     * update the adapter.
     */
    List<RoomBGListInfo> bgList;
    private Context context;
    private RecyclerView recyclerView;
    private RoomCreateDialogSelBGAdapter adapter;

    private void initRecyclerView() {
        // Needs setContentView to have run first, otherwise the lookup returns null.
        recyclerView = findViewById(R.id.rv_create_room_select_bg);
        adapter = new RoomCreateDialogSelBGAdapter();
        adapter.setNewData(bgList);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    private void initListeners() {


    }

    /**
     * Sets the dialog window's width and height to MATCH_PARENT.
     */
    private void initWindow() {
        WindowManager mWm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (mWm != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            mWm.getDefaultDisplay().getRealMetrics(metrics);
        }
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(attributes);
        }
    }

    protected RoomCreateSelectBGDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here because initRecyclerView and initWindow read this field, so they must run
        // after this assignment.
        context = getContext();
        CoreManager.addClient(this);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_create_room);
        initRecyclerView();
        initListeners();
        initWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CoreManager.removeClient(this);
    }
}
