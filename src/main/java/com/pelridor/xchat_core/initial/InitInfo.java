package com.pelridor.xchat_core.initial;

import java.io.Serializable;

/**
 * 客户端初始化配置（/client/init 返回）
 */
public class InitInfo implements Serializable {

    /**
     * 闪屏
     */
    private SplashVo splashVo;

    public SplashVo getSplashVo() {
        return splashVo;
    }

    public void setSplashVo(SplashVo splashVo) {
        this.splashVo = splashVo;
    }

    @Override
    public String toString() {
        return "InitInfo{splashVo=" + splashVo + '}';
    }

    public static class SplashVo implements Serializable {
        /**
         * 闪屏图地址
         */
        private String pict;
        /**
         * 点击闪屏跳转的链接
         */
        private String link;
        /**
         * 跳转类型，0 表示不跳转
         */
        private int type;

        public String getPict() {
            return pict;
        }

        public void setPict(String pict) {
            this.pict = pict;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "SplashVo{pict='" + pict + "', link='" + link + "', type=" + type + '}';
        }
    }
}
