/*
 * Shows a list of pattern-code strings as tappable rows, turning four known codes into fixed
 * Chinese labels and showing any other code as its raw text. setPatterns replaces the list with a
 * copy and redraws. Each tap reports the row's position to the listener given through
 * setOnItemClickListener, which may be set before or after binding.
 */
package com.jaldavia.clcc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavia.clcc.R;
import com.jaldavia.clcc.listener.AdapterOnClickListener;

import java.util.ArrayList;
import java.util.List;

public class SequenceListAdapter extends RecyclerView.Adapter<SequenceListAdapter.PatternViewHolder> {

    /**
     * The constructor stores the caller's list reference, which may be null; getItemCount then
     * reports zero rows.
     */
    private List<String> patterns;
    private LayoutInflater inflater;
    private AdapterOnClickListener listener;

    public SequenceListAdapter(Context context, List<String> patterns) {
        this.patterns = patterns;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public SequenceListAdapter.PatternViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.layout_select_pattern_item, null);
        return new PatternViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SequenceListAdapter.PatternViewHolder holder, int position) {
        String pattern = this.patterns.get(position);
        // Known codes go to an index first, and unknown ones stay at -1. For example "NOD" becomes
        // 2 and gets its label, while "SMILE" falls to the default case and is shown unchanged.
        int type = -1;
        switch (pattern) {
            case "BLINK":
                type = 0;
                break;
            case "MOUTH":
                type = 1;
                break;
            case "NOD":
                type = 2;
                break;
            case "YAW":
                type = 3;
                break;
        }
        switch (type) {
            case 0:
                holder.contentText.setText("眨眨眼");
                break;
            case 1:
                holder.contentText.setText("张张嘴");
                break;
            case 2:
                holder.contentText.setText("点点头");
                break;
            case 3:
                holder.contentText.setText("摇摇头");
                break;
            default:
                holder.contentText.setText(pattern);
                break;
        }
        holder.rightIcon.setVisibility(View.INVISIBLE);
        // The bound position is kept as the row's tag, so the click handler reports the position
        // from the latest bind when a recycled row is reused.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time; while it is null, taps do nothing.
                if (SequenceListAdapter.this.listener != null) {
                    int position = (Integer) view.getTag();
                    SequenceListAdapter.this.listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (this.patterns == null) {
            return 0;
        }
        return this.patterns.size();
    }

    class PatternViewHolder extends RecyclerView.ViewHolder {
        private TextView contentText;
        private ImageView rightIcon;

        public PatternViewHolder(View view) {
            super(view);
            contentText = (TextView) view.findViewById(R.id.id_tv_content);
            rightIcon = (ImageView) view.findViewById(R.id.id_iv_right);
        }
    }

    public void setPatterns(List<String> patterns) {
        // Copies into a fresh list so later changes to the caller's list don't reach the adapter;
        // null gives an empty list, and every row is then redrawn.
        this.patterns = new ArrayList<>();
        if (patterns != null) {
            this.patterns.addAll(patterns);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterOnClickListener listener) {
        this.listener = listener;
    }
}
