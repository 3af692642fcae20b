/*
 * Topic picker shown while posting a moment: it asks the home service for the first 50 topics and
 * shows the reply. Tapping a topic sends an OnChooseTopicResult event carrying it and closes the
 * screen, so the caller gets the choice through the event bus rather than as an activity result.
 */
package com.jaldavia.home.moment.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvenix.core.CoreUtils;
import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.service.api.home.bean.TopicBean;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布动态时选择话题，选中后发出 HomeEvent.OnChooseTopicResult
 */
public class TopicActivity extends AppCompatActivity {

    private static final String EXTRA_TOPIC = "topic";

    private final TopicListAdapter adapter = new TopicListAdapter();

    public static void start(Context context, TopicBean current) {
        Intent intent = new Intent(context, TopicActivity.class);
        if (current != null) {
            intent.putExtra(EXTRA_TOPIC, current.getTopicId());
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        setContentView(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                TopicBean topic = adapter.getItem(position);
                if (topic != null) {
                    CoreUtils.send(new HomeEvent.OnChooseTopicResult(topic));
                    finish();
                }
            }
        });
        // Subscribed before the request is sent, so the reply finds a listener; unregistered in
        // onDestroy.
        CoreUtils.register(this);
        // Page 1 with 50 per page; nothing here asks for more, so topics past the first 50 never
        // appear in this list.
        CoreManager.getCore(IHomeService.class).getTopicMgr().requestTopicList(1, 50);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicListSuccess(HomeEvent.OnTopicListSuccess success) {
        // Any topic list reply replaces the list, including one requested by another screen, since
        // the event carries no page or requester.
        adapter.setNewData(success.getTopics());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CoreUtils.unregister(this);
    }
}
