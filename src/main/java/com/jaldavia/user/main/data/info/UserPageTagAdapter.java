/*
 * Builds the chip views for a flow layout of user labels. Each bean's item type decides between a
 * coloured label chip and a placeholder layout.
 */
package com.jaldavia.user.main.data.info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jaldavia.service.api.user.bean.LabelBean;
import com.jaldavia.user.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class UserPageTagAdapter extends TagAdapter<LabelBean> {

    public UserPageTagAdapter(List<LabelBean> datas, Context context) {
        super(datas);
        inflater = LayoutInflater.from(context);
    }

    private final LayoutInflater inflater;

    @Override
    public View getView(FlowLayout parent, int position, LabelBean bean) {
        View child;
        // Item type 0 is a real label; any other value gets the placeholder layout.
        if (bean.getItemType() == 0) {
            TextView textView = (TextView) inflater.inflate(R.layout.user_label_tag, parent, false);
            Context context = parent.getContext();
            // Cycles through five background drawables by position: position 7 gives 7 % 5 + 1 =
            // 3, so user_label_bg_color3 is looked up by name at runtime.
            int color = position % 5 + 1;
            int resId = context.getResources().getIdentifier("user_label_bg_color" + color, "drawable", context.getPackageName());
            textView.setBackgroundResource(resId);
            textView.setText(bean.getName());
            child = textView;
        } else {
            child = inflater.inflate(R.layout.user_label_tag_default, parent, false);
            TextView textView = child.findViewById(R.id.tv_addText);
            // Only a placeholder at position 0 shows the set-my-sign prompt; at any later position
            // its text is emptied.
            if (position > 0) {
                textView.setText("");
            } else {
                textView.setText(parent.getContext().getResources().getString(R.string.user_set_my_sign));
            }
        }

        return child;
    }


}
