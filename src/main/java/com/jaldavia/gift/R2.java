/*
 * Mirrors resource ids as static final fields in nested classes named after resource types. Each
 * id entry aliases the R.id field of the same name. Only the id class carries entries; every other
 * nested class is empty.
 */
package com.jaldavia.gift;

public final class R2 {

    /**
     * Empty holder kept so each resource type has a matching nested class.
     */
    public static final class array {
    }

    public static final class attr {
    }

    public static final class bool {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class drawable {
    }

    /**
     * Ids for gift screen widgets such as tabs, toolbars, send buttons, counters and recycler
     * views. Renaming an id in R requires the same change here, or this class stops compiling.
     */
    public static final class id {
        public static final int cl_root = R.id.cl_root;
        public static final int count_4 = R.id.count_4;
        public static final int count_tv_number = R.id.count_tv_number;
        public static final int count_tv_send = R.id.count_tv_send;
        public static final int empty_view = R.id.empty_view;
        public static final int gift_civ_user_head = R.id.gift_civ_user_head;
        public static final int gift_expire_tab_indicator = R.id.gift_expire_tab_indicator;
        public static final int gift_expire_toolbar = R.id.gift_expire_toolbar;
        public static final int gift_iv_gold = R.id.gift_iv_gold;
        public static final int gift_iv_play = R.id.gift_iv_play;
        public static final int gift_ll_charge = R.id.gift_ll_charge;
        public static final int gift_ll_multiple_user = R.id.gift_ll_multiple_user;
        public static final int gift_rl_single_user = R.id.gift_rl_single_user;
        public static final int gift_tv_all_mic = R.id.gift_tv_all_mic;
        public static final int gift_tv_gold = R.id.gift_tv_gold;
        public static final int gift_tv_user_attention = R.id.gift_tv_user_attention;
        public static final int gift_tv_user_info = R.id.gift_tv_user_info;
        public static final int gift_tv_user_name = R.id.gift_tv_user_name;
        public static final int iv_pay = R.id.iv_pay;
        public static final int iv_shou_chong_gift = R.id.iv_shou_chong_gift;
        public static final int mLayout_indicator = R.id.mLayout_indicator;
        public static final int rb_boxTab = R.id.rb_boxTab;
        public static final int rb_normalTab = R.id.rb_normalTab;
        public static final int rb_packTab = R.id.rb_packTab;
        public static final int rg_indicator = R.id.rg_indicator;
        public static final int rl_container = R.id.rl_container;
        public static final int rl_send_root = R.id.rl_send_root;
        public static final int rv_mic_player = R.id.rv_mic_player;
        public static final int rv_view = R.id.rv_view;
        public static final int toolbar = R.id.toolbar;
        public static final int top_view = R.id.top_view;
        public static final int vp_gift_expire = R.id.vp_gift_expire;
    }

    public static final class integer {
    }

    public static final class layout {
    }

    public static final class menu {
    }

    public static final class plurals {
    }

    public static final class string {
    }

    public static final class style {
    }

    public static final class styleable {
    }

    public static final class anim {
    }
}
