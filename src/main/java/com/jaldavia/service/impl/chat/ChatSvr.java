package com.jaldavia.service.impl.chat;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavia.core.service.AbsService;
import com.jaldavia.service.api.chat.IChatSvr;

/**
 * 聊天信息功能.
 */
@Route(path = "/service/chat")
public class ChatSvr extends AbsService implements IChatSvr {
    @Override
    public void init(Context context) {

    }
}
