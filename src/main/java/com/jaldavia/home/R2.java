/*
 * Mirrors this module's view ids as static int fields under the same names R uses, so R2.id.x
 * holds the value of R.id.x. Only the id class has entries. Its sibling classes carry the names of
 * R's other resource types but declare nothing, so a reference such as R2.string.x fails to
 * compile until a field is added.
 */
package com.jaldavia.home;

public final class R2 {
    /**
     * Empty, like every class below except id, so code that needs a style, string, layout or other
     * non-id resource must go through R directly.
     */
    public static final class style {
    }

    public static final class string {
    }

    public static final class plurals {
    }

    public static final class menu {
    }

    public static final class layout {
    }

    public static final class integer {
    }

    /**
     * Each field is assigned the R.id field of the same name, so both hold the same id at run
     * time. A view added to a layout needs a matching line here before R2.id can name it.
     */
    public static final class id {
        /**
         * Entries are kept in alphabetical order, which makes a missing id easy to spot; a
         * duplicate name would not compile.
         */
        public static final int app_bar_layout = R.id.app_bar_layout;
        public static final int audio_forward = R.id.audio_forward;
        public static final int audio_view = R.id.audio_view;
        public static final int bt_tool_bar = R.id.bt_tool_bar;
        public static final int btn_albums = R.id.btn_albums;
        public static final int btn_video = R.id.btn_video;
        public static final int btn_voice = R.id.btn_voice;
        public static final int cl_forward = R.id.cl_forward;
        public static final int cl_publish = R.id.cl_publish;
        public static final int et_moment_content = R.id.et_moment_content;
        public static final int fab_publish = R.id.fab_publish;
        public static final int fl_video = R.id.fl_video;
        public static final int gp_publish_button = R.id.gp_publish_button;
        public static final int gp_publish_voice = R.id.gp_publish_voice;
        public static final int gp_record_restart = R.id.gp_record_restart;
        public static final int gp_record_submit = R.id.gp_record_submit;
        public static final int gp_record_time_total = R.id.gp_record_time_total;
        /**
         * The home_ entries from here on share one prefix and stay together because of the sort
         * order.
         */
        public static final int home_btb_toolbar = R.id.home_btb_toolbar;
        public static final int home_btn_square_send = R.id.home_btn_square_send;
        public static final int home_cl_broadcast_head = R.id.home_cl_broadcast_head;
        public static final int home_et_square_input = R.id.home_et_square_input;
        public static final int home_et_square_send_content = R.id.home_et_square_send_content;
        public static final int home_iv_gift_icon = R.id.home_iv_gift_icon;
        public static final int home_iv_receive_photo = R.id.home_iv_receive_photo;
        public static final int home_iv_send_photo = R.id.home_iv_send_photo;
        public static final int home_iv_square_top = R.id.home_iv_square_top;
        public static final int home_ll_square_root = R.id.home_ll_square_root;
        public static final int home_ll_square_top = R.id.home_ll_square_top;
        public static final int home_lv_square_top_level = R.id.home_lv_square_top_level;
        public static final int home_meet_newest_type_layout = R.id.home_meet_newest_type_layout;
        public static final int home_meet_recommend_type_layout = R.id.home_meet_recommend_type_layout;
        public static final int home_meet_welcome_newest_type_layout = R.id.home_meet_welcome_newest_type_layout;
        public static final int home_mi_top_indicator = R.id.home_mi_top_indicator;
        public static final int home_moment_refresh_layout = R.id.home_moment_refresh_layout;
        public static final int home_rl_receive = R.id.home_rl_receive;
        public static final int home_rl_send = R.id.home_rl_send;
        public static final int home_rl_square_top = R.id.home_rl_square_top;
        public static final int home_rv_attention_recycler = R.id.home_rv_attention_recycler;
        public static final int home_rv_broadcast = R.id.home_rv_broadcast;
        public static final int home_rv_fresh_recycler = R.id.home_rv_fresh_recycler;
        public static final int home_rv_newest_recycler = R.id.home_rv_newest_recycler;
        public static final int home_rv_recommend_recycler = R.id.home_rv_recommend_recycler;
        public static final int home_rv_talk_square = R.id.home_rv_talk_square;
        public static final int home_rv_welcome_newest_recycler = R.id.home_rv_welcome_newest_recycler;
        public static final int home_srl_meet_refresh = R.id.home_srl_meet_refresh;
        public static final int home_tv_gift_name = R.id.home_tv_gift_name;
        public static final int home_tv_receive_name = R.id.home_tv_receive_name;
        public static final int home_tv_send_name = R.id.home_tv_send_name;
        public static final int home_tv_square_cancel = R.id.home_tv_square_cancel;
        public static final int home_tv_square_price = R.id.home_tv_square_price;
        public static final int home_tv_square_send = R.id.home_tv_square_send;
        public static final int home_tv_square_tip = R.id.home_tv_square_tip;
        public static final int home_tv_square_top_content = R.id.home_tv_square_top_content;
        public static final int home_tv_square_top_nick = R.id.home_tv_square_top_nick;
        public static final int home_tv_square_top_price = R.id.home_tv_square_top_price;
        public static final int home_vp_square_pager = R.id.home_vp_square_pager;
        /**
         * Ids after the home_ block carry no module prefix, but they still resolve through the
         * same R.id fields.
         */
        public static final int indicator = R.id.indicator;
        public static final int iv_forward_photo = R.id.iv_forward_photo;
        public static final int iv_forward_video = R.id.iv_forward_video;
        public static final int iv_forward_video_play = R.id.iv_forward_video_play;
        public static final int iv_publish_top_topic = R.id.iv_publish_top_topic;
        public static final int iv_record_restart = R.id.iv_record_restart;
        public static final int iv_record_submit = R.id.iv_record_submit;
        public static final int iv_video = R.id.iv_video;
        public static final int iv_video_delete = R.id.iv_video_delete;
        public static final int iv_voice_delete = R.id.iv_voice_delete;
        public static final int ll_publish_hot_topic = R.id.ll_publish_hot_topic;
        public static final int recycler_view = R.id.recycler_view;
        public static final int refresh_layout = R.id.refresh_layout;
        public static final int rv_photo = R.id.rv_photo;
        public static final int svga_record = R.id.svga_record;
        public static final int toolbar = R.id.toolbar;
        public static final int tv_forward_author = R.id.tv_forward_author;
        public static final int tv_forward_content = R.id.tv_forward_content;
        public static final int tv_moment_length = R.id.tv_moment_length;
        public static final int tv_more = R.id.tv_more;
        public static final int tv_publish_hot_topic = R.id.tv_publish_hot_topic;
        public static final int tv_record_hint = R.id.tv_record_hint;
        public static final int tv_record_state = R.id.tv_record_state;
        public static final int tv_record_time_current = R.id.tv_record_time_current;
        public static final int tv_record_time_total = R.id.tv_record_time_total;
        public static final int tv_voice_record = R.id.tv_voice_record;
        /**
         * Last id entry; a new id that sorts after view_pager goes below it.
         */
        public static final int view_pager = R.id.view_pager;
    }

    /**
     * No drawable, dimen, color, bool, attr, array or anim values are mirrored in this or the
     * following classes.
     */
    public static final class drawable {
    }

    public static final class dimen {
    }

    public static final class color {
    }

    public static final class bool {
    }

    public static final class attr {
    }

    public static final class array {
    }

    public static final class anim {
    }

    /**
     * In R, styleable holds int arrays and their indexes. This class is empty, so none of them can
     * be reached through R2.
     */
    public static final class styleable {
    }
}
