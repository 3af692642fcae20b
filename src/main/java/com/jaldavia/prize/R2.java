/*
 * Aliases resource IDs from the module's R class under the same names. Only the nested id class
 * has members; every other resource kind, from anim to styleable, is declared empty, so nothing of
 * those kinds can be reached through R2. Each id alias is assigned straight from R.id, so its
 * value always equals the R entry of the same name.
 */
package com.jaldavia.prize;

public final class R2 {

    public static final class anim {
    }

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
     * Entries are grouped by prefix, prize_ first and then wish_, and kept in alphabetical order
     * within each group. Each alias needs an R.id entry with the identical name, or this line does
     * not compile. PrizeFactory reads R.id directly, so its prize_talk_tv_content and
     * prize_rl_root have no alias here.
     */
    public static final class id {
        /**
         * prize_count is the only prize_ entry with no second token after the prefix.
         */
        public static final int prize_count = R.id.prize_count;
        /**
         * The remaining prize_ names carry a second token such as et, fl, gv, iv, ll, rl or tv;
         * they are kept exactly as written and must match the layout ids.
         */
        public static final int prize_et_lottery_ticket_count = R.id.prize_et_lottery_ticket_count;
        public static final int prize_fl_lottery_buy = R.id.prize_fl_lottery_buy;
        public static final int prize_gv_lottery_grid = R.id.prize_gv_lottery_grid;
        public static final int prize_iv_lottery_close = R.id.prize_iv_lottery_close;
        public static final int prize_iv_ticket_add = R.id.prize_iv_ticket_add;
        public static final int prize_iv_ticket_minus = R.id.prize_iv_ticket_minus;
        /**
         * The three prize_iv_tool entries pair with the prize_ll_tool and prize_tv_tool entries
         * below through their all, car and head suffixes.
         */
        public static final int prize_iv_tool_all_index = R.id.prize_iv_tool_all_index;
        public static final int prize_iv_tool_car_index = R.id.prize_iv_tool_car_index;
        public static final int prize_iv_tool_head_index = R.id.prize_iv_tool_head_index;
        public static final int prize_ll_lottery_gold = R.id.prize_ll_lottery_gold;
        public static final int prize_ll_tool_all = R.id.prize_ll_tool_all;
        public static final int prize_ll_tool_car = R.id.prize_ll_tool_car;
        public static final int prize_ll_tool_head = R.id.prize_ll_tool_head;
        public static final int prize_rl_ticket = R.id.prize_rl_ticket;
        /**
         * prize_svga sits between the rl and tv entries purely by alphabetical order.
         */
        public static final int prize_svga = R.id.prize_svga;
        public static final int prize_tv_lottery_gold = R.id.prize_tv_lottery_gold;
        public static final int prize_tv_lottery_gold_charge = R.id.prize_tv_lottery_gold_charge;
        public static final int prize_tv_lottery_gold_ticket = R.id.prize_tv_lottery_gold_ticket;
        public static final int prize_tv_tool_all = R.id.prize_tv_tool_all;
        public static final int prize_tv_tool_car = R.id.prize_tv_tool_car;
        public static final int prize_tv_tool_head = R.id.prize_tv_tool_head;
        /**
         * The wish_ group starts here; its twelve wish_btn entries come first, add through twenty.
         */
        public static final int wish_btn_add = R.id.wish_btn_add;
        public static final int wish_btn_close = R.id.wish_btn_close;
        public static final int wish_btn_one = R.id.wish_btn_one;
        public static final int wish_btn_prize = R.id.wish_btn_prize;
        public static final int wish_btn_rank = R.id.wish_btn_rank;
        public static final int wish_btn_record = R.id.wish_btn_record;
        public static final int wish_btn_rule = R.id.wish_btn_rule;
        public static final int wish_btn_store = R.id.wish_btn_store;
        public static final int wish_btn_subtract = R.id.wish_btn_subtract;
        public static final int wish_btn_switch = R.id.wish_btn_switch;
        public static final int wish_btn_ten = R.id.wish_btn_ten;
        public static final int wish_btn_twenty = R.id.wish_btn_twenty;
        /**
         * Entries after the buttons keep the same alphabetical rule, so the cl, et and fl names
         * come before iv.
         */
        public static final int wish_cl_new_user = R.id.wish_cl_new_user;
        public static final int wish_et_head_number = R.id.wish_et_head_number;
        public static final int wish_fl_gem_layout = R.id.wish_fl_gem_layout;
        public static final int wish_fl_head_layout = R.id.wish_fl_head_layout;
        public static final int wish_iv_close = R.id.wish_iv_close;
        public static final int wish_iv_gem = R.id.wish_iv_gem;
        public static final int wish_iv_gem_close = R.id.wish_iv_gem_close;
        public static final int wish_iv_gem_day = R.id.wish_iv_gem_day;
        public static final int wish_iv_gem_head = R.id.wish_iv_gem_head;
        public static final int wish_iv_gem_help = R.id.wish_iv_gem_help;
        public static final int wish_iv_gold = R.id.wish_iv_gold;
        public static final int wish_iv_lucky_help = R.id.wish_iv_lucky_help;
        public static final int wish_iv_new_know = R.id.wish_iv_new_know;
        /**
         * The rank_first, rank_second and rank_third names recur as three-name sets across the iv,
         * lv and tv entries below.
         */
        public static final int wish_iv_rank_first = R.id.wish_iv_rank_first;
        public static final int wish_iv_rank_second = R.id.wish_iv_rank_second;
        public static final int wish_iv_rank_third = R.id.wish_iv_rank_third;
        public static final int wish_ll_buy = R.id.wish_ll_buy;
        public static final int wish_ll_gem_charge = R.id.wish_ll_gem_charge;
        public static final int wish_lv_rank_first_level = R.id.wish_lv_rank_first_level;
        public static final int wish_lv_rank_second_level = R.id.wish_lv_rank_second_level;
        public static final int wish_lv_rank_third_level = R.id.wish_lv_rank_third_level;
        /**
         * wish_lv_record sorts after the three rank levels because rec follows ran.
         */
        public static final int wish_lv_record = R.id.wish_lv_record;
        public static final int wish_refresh_layout = R.id.wish_refresh_layout;
        public static final int wish_rv_rank_list = R.id.wish_rv_rank_list;
        public static final int wish_star = R.id.wish_star;
        public static final int wish_svga_action = R.id.wish_svga_action;
        public static final int wish_tv_content = R.id.wish_tv_content;
        public static final int wish_tv_gem_name = R.id.wish_tv_gem_name;
        public static final int wish_tv_gem_number = R.id.wish_tv_gem_number;
        public static final int wish_tv_gem_tittle = R.id.wish_tv_gem_tittle;
        public static final int wish_tv_gold_number = R.id.wish_tv_gold_number;
        public static final int wish_tv_head_gold = R.id.wish_tv_head_gold;
        public static final int wish_tv_head_name = R.id.wish_tv_head_name;
        public static final int wish_tv_lucky = R.id.wish_tv_lucky;
        /**
         * Gender and name entries alternate for each place: first, second, then third.
         */
        public static final int wish_tv_rank_first_gender = R.id.wish_tv_rank_first_gender;
        public static final int wish_tv_rank_first_name = R.id.wish_tv_rank_first_name;
        public static final int wish_tv_rank_second_gender = R.id.wish_tv_rank_second_gender;
        public static final int wish_tv_rank_second_name = R.id.wish_tv_rank_second_name;
        public static final int wish_tv_rank_third_gender = R.id.wish_tv_rank_third_gender;
        public static final int wish_tv_rank_third_name = R.id.wish_tv_rank_third_name;
        /**
         * rank_today sorts before rank_yesterday, and both follow the per-place entries.
         */
        public static final int wish_tv_rank_today = R.id.wish_tv_rank_today;
        public static final int wish_tv_rank_yesterday = R.id.wish_tv_rank_yesterday;
        /**
         * Three wish_tv_record entries: buy, lucky and used.
         */
        public static final int wish_tv_record_buy = R.id.wish_tv_record_buy;
        public static final int wish_tv_record_lucky = R.id.wish_tv_record_lucky;
        public static final int wish_tv_record_used = R.id.wish_tv_record_used;
        /**
         * The wish_view entries close the group and the class; new ids that sort later go after
         * wish_view_star.
         */
        public static final int wish_view_bg = R.id.wish_view_bg;
        public static final int wish_view_process = R.id.wish_view_process;
        public static final int wish_view_star = R.id.wish_view_star;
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
}
