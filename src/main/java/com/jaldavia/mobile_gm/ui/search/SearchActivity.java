/*
 * Runs one keyword against two server searches, users and rooms, and shows each answer in its own
 * list. The keyboard's search action calls search, which sends the trimmed text to the user
 * endpoint and then hands the same parameter map to searchRooms for the room endpoint; each reply
 * replaces only its own adapter's rows. Errors and unsuccessful replies show a toast and keep the
 * old rows.
 */
package com.jaldavia.mobile_gm.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.ui.widget.AvatarNameRow;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.home.HomeRoomkt;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;
import com.pelridor.xchat_framework.util.util.BellToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Searches users by nick or id, and rooms by title or id; a tap on a user opens the user's page, on a room enters it.
 */
public class SearchActivity extends AppCompatActivity {

    /**
     * Holds the user results; roomAdapter holds the room results.
     */
    private UserAdapter adapter;
    private RoomAdapter roomAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText input = new EditText(this);
        input.setSingleLine(true);
        input.setHint(R.string.search_hint);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Only the search action runs a search and consumes the event; returning false leaves
        // other actions to the default handling.
        input.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimmed, so "  abc " searches for "abc" and blank input is then ignored by
                // search.
                search(v.getText().toString().trim());
                return true;
            }
            return false;
        });
        root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserAdapter();
        adapter.setOnItemClickListener((quickAdapter, view, position) ->
                CommonConstant.gotoUserInfo(this, adapter.getData().get(position).getUid()));
        recyclerView.setAdapter(adapter);
        // Both lists get height 0 and weight 1, so they split the space under the input equally.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        RecyclerView roomsView = new RecyclerView(this);
        roomsView.setLayoutManager(new LinearLayoutManager(this));
        roomAdapter = new RoomAdapter();
        // A room tap enters the room by the uid stored on the room result.
        roomAdapter.setOnItemClickListener((quickAdapter, view, position) ->
                CommonConstant.intoRoom(this, roomAdapter.getData().get(position).getUid()));
        roomsView.setAdapter(roomAdapter);
        root.addView(roomsView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    private void search(String key) {
        // Empty text sends nothing and leaves both lists unchanged.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Default parameters plus the key; the same map serves both searches.
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("key", key);
        RetrofitManager.getInstance().getRequest(UriProvider.searchUserInfo(), params,
                new RetrofitManager.MyCallBack<ServiceResult<List<UserInfo>>>() {
                    @Override
                    public void onError(Exception e) {
                        BellToast.show(e.getMessage());
                    }

                    @Override
                    public void onResponse(ServiceResult<List<UserInfo>> response) {
                        if (response.isSuccess()) {
                            // A successful reply with null data clears the list instead of keeping
                            // older results.
                            adapter.setNewData(response.getData() == null ? new ArrayList<>() : response.getData());
                        } else {
                            BellToast.show(response.getMessage());
                        }
                    }
                });
        // Sent right after the user request without waiting for it, so the two replies can arrive
        // in either order.
        searchRooms(params);
    }

    private void searchRooms(Map<String, String> params) {
        RetrofitManager.getInstance().getRequest(UriProvider.roomSearch(), params,
                new RetrofitManager.MyCallBack<ServiceResult<List<HomeRoomkt>>>() {
                    @Override
                    public void onError(Exception e) {
                        BellToast.show(e.getMessage());
                    }

                    @Override
                    public void onResponse(ServiceResult<List<HomeRoomkt>> response) {
                        if (response.isSuccess()) {
                            // Same null handling as the user list: no data empties the room list.
                            roomAdapter.setNewData(response.getData() == null ? new ArrayList<>() : response.getData());
                        } else {
                            BellToast.show(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Row: avatar, nick and id.
     */
    private static class UserAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

        UserAdapter() {
            super(new ArrayList<>());
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            return createBaseViewHolder(new AvatarNameRow(parent.getContext()));
        }

        /**
         * The label is the nick, two spaces and the getErbanNo value, e.g. nick "abc" and 1234
         * give "abc  ID:1234".
         */
        @Override
        protected void convert(BaseViewHolder helper, UserInfo item) {
            ((AvatarNameRow) helper.itemView).bind(item.getAvatar(), item.getNick() + "  ID:" + item.getErbanNo());
        }
    }

    /**
     * Row: the room's avatar, title and id.
     */
    private static class RoomAdapter extends BaseQuickAdapter<HomeRoomkt, BaseViewHolder> {

        RoomAdapter() {
            super(new ArrayList<>());
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            return createBaseViewHolder(new AvatarNameRow(parent.getContext()));
        }

        /**
         * Same label pattern as the user rows, with the room title in place of the nick.
         */
        @Override
        protected void convert(BaseViewHolder helper, HomeRoomkt item) {
            ((AvatarNameRow) helper.itemView).bind(item.getAvatar(), item.getTitle() + "  ID:" + item.getErbanNo());
        }
    }
}
