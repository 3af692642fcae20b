package com.pelridor.xchat_framework.data;

/**
 * ================================================
 * 路由跳转使用 path 统一维护地
 * ================================================
 */
public final class RouterPath {

    /**
     * 首页
     */
    public interface HOME {
    }

    /**
     * 快速入口
     */
    public interface QUICK_ENTRY {
    }

    /**
     * 个人
     */
    public interface ME {
    }

    /**
     * 登陆注册
     */
    public interface LOGIN_REGISTER {
    }

    /**
     * 房间
     */
    public interface ROOM {
    }

    /**
     * IM消息
     */
    public interface IM_MSG {
    }
}
