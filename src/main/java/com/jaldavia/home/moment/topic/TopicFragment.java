/*
 * The topic tab of the moments page: a topic list filled from the home service, where tapping a
 * topic opens its detail screen. After its view exists, the fragment subscribes to events and
 * loads the first page of 20. Replies come back as OnTopicListSuccess on the main thread until the
 * view is destroyed.
 */
package com.jaldavia.home.moment.topic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvenix.core.CoreUtils;
import com.jaldavia.home.moment.topic.detail.TopicDetailActivity;
import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.service.api.home.bean.TopicBean;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态页的“话题”标签：话题列表，点击进入话题详情
 */
public class TopicFragment extends Fragment {

    private final TopicListAdapter adapter = new TopicListAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                TopicBean topic = adapter.getItem(position);
                if (topic != null) {
                    TopicDetailActivity.startWithTopic(getActivity(), topic);
                }
            }
        });
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CoreUtils.register(this);
        loadPage(1, 20);
    }

    /**
     * Only sends the request; the list changes when the reply event comes, and setNewData then
     * replaces it, so loading page 2 shows that page alone rather than appending it.
     */
    public void loadPage(int page, int pageSize) {
        CoreManager.getCore(IHomeService.class).getTopicMgr().requestTopicList(page, pageSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicListSuccess(HomeEvent.OnTopicListSuccess success) {
        // The event carries no page, so a reply to another screen's request, such as the topic
        // picker's 50, replaces this list too.
        adapter.setNewData(success.getTopics());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CoreUtils.unregister(this);
    }
}
