/*
 * Keeps the room's chat messages in one list and shows them in a RecyclerView, building each row
 * with a view-holder factory chosen by the message's talk type. The factory table is fetched from
 * TalkManager once, at construction. getItemViewType returns the talk type, and onCreateViewHolder
 * uses that same value as the key into the table. Stable ids are derived from each message's local
 * id and talk type.
 */
package com.jaldavia.room.talk.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavia.room.talk.manager.TalkManager;
import com.jaldavia.ui.recyclerview.AbsBaseViewHolder;
import com.jaldavia.ui.recyclerview.IRecyclerView;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;

import java.util.ArrayList;
import java.util.List;

public class RoomTalkAdapter<VH extends AbsBaseViewHolder, M extends RoomMessage> extends RecyclerView.Adapter<VH>
        implements IRecyclerView<M> {
    private final List<M> messages = new ArrayList<>();
    private final SparseArray<AbsBaseViewHolder.ViewHolderFactory> factories;

    public RoomTalkAdapter() {
        // Each talk type returned by getItemViewType needs a factory under that key here, because
        // SparseArray.get yields null for a missing key.
        factories = TalkManager.getInstance().getFactories();
        setHasStableIds(true);
    }

    public void addMessage(@NonNull M message) {
        // Keep at most about 500 messages by dropping the oldest one
        if (messages.size() > 500) {
            // With 501 messages stored, the oldest row is removed and the new one is appended, so
            // the count stays at 501.
            remove(0);
        }
        messages.add(message);
        notifyItemInserted(messages.size() - 1);
    }

    @Override
    public void onBindViewHolder(AbsBaseViewHolder holder, int position) {
        M message = messages.get(position);

        holder.setPosition(position);

        holder.bind(message);
    }

    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return (VH) factories.get(viewType).createViewHolder(parent);
    }

    @Override
    public void onViewRecycled(@NonNull VH holder) {
        super.onViewRecycled(holder);
    }

    public void replaceMessages(@NonNull List<M> msgs) {
        messages.clear();
        messages.addAll(msgs);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public long getItemId(int position) {
        M m = messages.get(position);

        if (m.getLocalId() == null) {
            // Ids must stay stable because setHasStableIds(true) is set in the constructor.
            return m.hashCode();
        }

        int hash = 0;
        // For a local id hash h and talk type t the id is 31*h + t in int arithmetic, which may
        // wrap, and is then widened to long.
        hash = hash * 31 + m.getLocalId().hashCode();
        hash = hash * 31 + m.getRoomTalkType();
        return hash;
    }

    @Override
    public int getItemViewType(int position) {
        return messages.get(position).getRoomTalkType();
    }

    public void remove(@NonNull int position) {
        messages.remove(position);
        notifyItemRemoved(position);
    }
}
