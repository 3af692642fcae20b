package com.jaldavia.user.main.data.glory;

import com.jaldavia.service.api.user.bean.GloryBean2;
import com.jaldavia.service.api.user.bean.XunZhang;

import java.util.List;

// 礼物墙、勋章墙
public interface IGloryView {
    // 礼物
    void onGiftWallLoaded(GloryBean2 gloryBean, long uid);

    // 勋章
    void onXunzhangLoaded(List<XunZhang> xunZhangs, long uid);
}
