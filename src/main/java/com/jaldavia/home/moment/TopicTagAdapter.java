/*
 * Turns each TopicBean into a tag TextView for a flow layout, inflating a layout resource and
 * showing the topic's title. The constructor passes null as the initial data to TagAdapter.
 */
package com.jaldavia.home.moment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jaldavia.home.R;
import com.jaldavia.service.api.home.bean.TopicBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

public class TopicTagAdapter extends TagAdapter<TopicBean> {

    private LayoutInflater inflater;

    protected TopicTagAdapter() {
        super(null);
    }

    @Override
    public View getView(FlowLayout parent, int position, TopicBean topicBean) {
        // The inflater is created from the first parent's context and reused for every later tag.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        TextView tvTag = (TextView) inflater.inflate(R.layout.home_topic_tag_item, parent, false);
        tvTag.setText(topicBean.getTitle());
        return tvTag;
    }
}
