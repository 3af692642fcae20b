/*
 * Renders the labels the user wears as chips in a flow layout. Each chip is a text view inside a
 * constraint layout, coloured in a five-step cycle by position.
 */
package com.jaldavia.user.main.data.label;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldavia.service.api.user.bean.LabelBean;
import com.jaldavia.user.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class LabelAdapter extends TagAdapter<LabelBean> {

    public LabelAdapter(List<LabelBean> datas, Context context) {
        super(datas);
        inflater = LayoutInflater.from(context);
    }

    private final LayoutInflater inflater;

    @Override
    public View getView(FlowLayout parent, int position, LabelBean bean) {
        // The whole inflated layout is returned, but only the inner text view is filled and
        // coloured.
        ConstraintLayout layout = (ConstraintLayout) inflater.inflate(R.layout.user_label_me_item, parent, false);
        TextView textView = layout.findViewById(R.id.tv_label);
        textView.setText(bean.getName());
        // Positions 0 to 4 map to drawables 1 to 5, and position 5 starts again at 1, the same
        // cycle as the profile label chips.
        int color = position % 5 + 1;
        Context context1 = parent.getContext();
        int resId = context1.getResources().getIdentifier("user_label_bg_color" + color, "drawable", context1.getPackageName());
        textView.setBackgroundResource(resId);
        return layout;
    }


}
