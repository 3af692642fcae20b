/*
 * Maps a list of ChairPlayer to seat views, where each list index is the seat index passed to
 * ChairItem.bindPlayer. A tap on a seat goes to the listener's onChairClick, and a tap on its
 * glamour text to onGlamourClick. A long press posts RoomAction.OnChairLongClick through
 * CoreUtils.send. updatePlayers swaps the list and rebinds every seat.
 */
package com.jaldavia.room.chair;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavia.room.R;
import com.jaldavia.room.RoomAction;
import com.jaldavia.service.api.room.info.ChairPlayer;
import com.dalvenix.core.CoreUtils;

import java.util.List;

public class ChairRecyclerAdapter extends RecyclerView.Adapter<ChairRecyclerAdapter.ChairViewHolder> {

    /**
     * Held by reference, so any change made to this list outside the adapter shows only after a
     * notify call.
     */
    private List<ChairPlayer> players;

    private ChairItemClickListener clickListener;

    public ChairRecyclerAdapter(List<ChairPlayer> players) {
        this.players = players;
    }

    @Override
    public void onBindViewHolder(@NonNull ChairViewHolder holder, int position) {
        if (position < players.size()) {
            holder.chairItem.bindPlayer(players.get(position), position);
            // Listeners are set again on every bind and capture the position at bind time, so a
            // seat reports the index it was last bound with.
            holder.chairItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onChairClick(position);
                    }
                }
            });
            holder.chairItem.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    CoreUtils.send(new RoomAction.OnChairLongClick(position));
                    // Returning true consumes the long press, so the seat's click listener does
                    // not also fire.
                    return true;
                }
            });

            // The glamour text gets its own listener, so taps on it reach onGlamourClick instead
            // of onChairClick.
            holder.chairItem.findViewById(R.id.room_chair_tv_glamour).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onGlamourClick(position);
                    }
                }
            });
        }

    }

    @NonNull
    @Override
    public ChairViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_chair_player_item, parent, false);
        return new ChairViewHolder(item);
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ChairViewHolder extends RecyclerView.ViewHolder {

        ChairItem chairItem;


        public ChairViewHolder(View itemView) {
            super(itemView);
            chairItem = itemView.findViewById(R.id.room_chair_item_view);
        }
    }

    public void updatePlayers(List<ChairPlayer> players) {
        this.players = players;
        notifyDataSetChanged();
    }


    public void setClickListener(ChairItemClickListener listener) {
        this.clickListener = listener;
    }

    public interface ChairItemClickListener {
        void onChairClick(int position);

        void onGlamourClick(int position);
    }


}
