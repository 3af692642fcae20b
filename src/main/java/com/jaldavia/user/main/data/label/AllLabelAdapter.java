/*
 * Supplies one plain text chip per label for a tag flow layout. Each chip shows the label's name
 * with no styling by position.
 */
package com.jaldavia.user.main.data.label;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jaldavia.service.api.user.bean.LabelBean;
import com.jaldavia.user.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class AllLabelAdapter extends TagAdapter<LabelBean> {

    public AllLabelAdapter(List<LabelBean> datas, Context context) {
        super(datas);
        inflater = LayoutInflater.from(context);
    }

    private final LayoutInflater inflater;

    @Override
    public View getView(FlowLayout parent, int position, LabelBean bean) {
        // Inflated with attachToRoot false, so the flow layout itself adds the returned view.
        TextView textView = (TextView) inflater.inflate(R.layout.user_label_all_item, parent, false);
        textView.setText(bean.getName());
        return textView;
    }


}
