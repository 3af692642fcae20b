// Stand-in for NIM UIKit RecentContactsFragment (source module not in this tree): the list of conversations from the IM service, built in code.
package com.netease.nim.uikit.recent;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class RecentContactsFragment extends Fragment {
    private static final long LOAD_DELAY = 250;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<RecentContact> items = new ArrayList<>();
    private RecentContactsCallback callback;
    private RecyclerView recyclerView;
    private final RecentAdapter adapter = new RecentAdapter();
    private boolean msgLoaded;

    private final Observer<List<RecentContact>> recentObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> changed) {
            handler.post(() -> requestMessages(false));
        }
    };

    private final Runnable loadMessages = this::loadMessages;

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        requestMessages(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(loadMessages);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        recyclerView = null;
    }

    public void requestMessages(boolean delay) {
        handler.removeCallbacks(loadMessages);
        handler.postDelayed(loadMessages, delay ? LOAD_DELAY : 0);
    }

    private void loadMessages() {
        // The conversations keep the order the service returns, with none of the kit's sorting
        // that puts sticky conversations on top.
        List<RecentContact> loaded = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
        items.clear();
        if (loaded != null) {
            items.addAll(loaded);
        }
        adapter.notifyDataSetChanged();
        if (callback != null) {
            if (!msgLoaded) {
                msgLoaded = true;
                callback.onRecentContactsLoaded();
            }
            int unread = 0;
            for (RecentContact recent : items) {
                unread += recent.getUnreadCount();
            }
            callback.onUnreadCountChange(unread);
        }
    }

    private String digestOf(RecentContact recent) {
        if (callback != null && recent.getAttachment() != null) {
            String digest = callback.getDigestOfAttachment(recent, recent.getAttachment());
            if (digest != null) {
                return digest;
            }
        }
        if (callback != null && recent.getMsgType() == MsgTypeEnum.tip) {
            String digest = callback.getDigestOfTipMsg(recent);
            if (digest != null) {
                return digest;
            }
        }
        return recent.getContent() == null ? "" : recent.getContent();
    }

    private static String nameOf(RecentContact recent) {
        UserInfo user = NimUIKit.getUserInfoProvider().getUserInfo(recent.getContactId());
        // Names come from user info only, so a team conversation shows its team id here, where the
        // kit shows the team name.
        return user != null && !TextUtils.isEmpty(user.getName()) ? user.getName() : recent.getContactId();
    }

    private static class RecentHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView digest;
        final TextView time;
        final TextView unread;

        RecentHolder(LinearLayout row, TextView name, TextView digest, TextView time, TextView unread) {
            super(row);
            this.name = name;
            this.digest = digest;
            this.time = time;
            this.unread = unread;
        }
    }

    private class RecentAdapter extends RecyclerView.Adapter<RecentHolder> {
        @NonNull
        @Override
        public RecentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout texts = new LinearLayout(parent.getContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            TextView name = new TextView(parent.getContext());
            TextView digest = new TextView(parent.getContext());
            digest.setSingleLine(true);
            texts.addView(name);
            texts.addView(digest);
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView time = new TextView(parent.getContext());
            TextView unread = new TextView(parent.getContext());
            row.addView(time);
            row.addView(unread);
            return new RecentHolder(row, name, digest, time, unread);
        }

        @Override
        public void onBindViewHolder(@NonNull RecentHolder holder, int position) {
            RecentContact recent = items.get(position);
            holder.name.setText(nameOf(recent));
            holder.digest.setText(digestOf(recent));
            holder.time.setText(recent.getTime() > 0 ? DateFormat.format("MM-dd HH:mm", recent.getTime()) : "");
            int unread = recent.getUnreadCount();
            holder.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            holder.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
            // Only a tap is handled in this stub; the kit also offers a long-press menu to delete
            // or stick a conversation.
            holder.itemView.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onItemClick(recent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
