/*
 * Mirrors the module's view id resources as static final int fields, grouped in nested classes
 * named after Android resource types. Only id has entries, and each one copies the R.id value of
 * the same name, so both hold the same number at runtime. UserInfoDialog names these fields in its
 * @BindView annotations, whose arguments the language requires to be compile-time constants. The
 * other nested classes have no members, so no layout, string, drawable or other resource can be
 * reached through this class.
 */
package com.jaldavia.user;

/**
 * Holds only static members, so it acts purely as a namespace with no instance state.
 */
public final class R2 {
  /**
   * This and the other memberless nested classes keep the resource type names of R, so an entry
   * added to any of them is reached as R2.<type>.<name>.
   */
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
   * Every field here is named exactly like its R.id counterpart. Renaming or removing a view id in
   * a layout removes the matching R.id constant, so the line that copies it must change too or
   * this class stops compiling.
   */
  public static final class id {
    public static final int custom_close = R.id.custom_close;
    public static final int iv_medal_big_img = R.id.iv_medal_big_img;
    public static final int iv_medal_img = R.id.iv_medal_img;
    public static final int iv_medal_rule = R.id.iv_medal_rule;
    public static final int iv_medal_test_img = R.id.iv_medal_test_img;
    public static final int rl_item_medal = R.id.rl_item_medal;
    public static final int rv_medal_list = R.id.rv_medal_list;
    public static final int smart_refresh_layout = R.id.smart_refresh_layout;
    public static final int title_bar = R.id.title_bar;
    public static final int tv_item_medal = R.id.tv_item_medal;
    public static final int tv_medal_back = R.id.tv_medal_back;
    public static final int tv_medal_equipMent = R.id.tv_medal_equipMent;
    public static final int tv_medal_rule = R.id.tv_medal_rule;
    public static final int tv_medal_text = R.id.tv_medal_text;
    public static final int tv_sign_day = R.id.tv_sign_day;
    public static final int user_btb_bind_bar = R.id.user_btb_bind_bar;
    public static final int user_btb_task_toolbar = R.id.user_btb_task_toolbar;
    /**
     * Bound to the follow button, whose background UserInfoDialog switches between two drawables
     * according to the follow state.
     */
    public static final int user_btn_dialog_attention = R.id.user_btn_dialog_attention;
    public static final int user_btn_dialog_gift = R.id.user_btn_dialog_gift;
    public static final int user_btn_dialog_he = R.id.user_btn_dialog_he;
    public static final int user_btn_dialog_message = R.id.user_btn_dialog_message;
    public static final int user_btn_dialog_photo = R.id.user_btn_dialog_photo;
    public static final int user_et_bind_phone = R.id.user_et_bind_phone;
    public static final int user_et_bind_sms_code = R.id.user_et_bind_sms_code;
    public static final int user_fl_medal = R.id.user_fl_medal;
    public static final int user_fl_medal_2 = R.id.user_fl_medal_2;
    public static final int user_gv_dialog_gift = R.id.user_gv_dialog_gift;
    public static final int user_gv_gift_wall = R.id.user_gv_gift_wall;
    public static final int user_gv_xunzhang_wall = R.id.user_gv_xunzhang_wall;
    public static final int user_interval = R.id.user_interval;
    public static final int user_iv_dialog_auth = R.id.user_iv_dialog_auth;
    public static final int user_iv_dialog_gender = R.id.user_iv_dialog_gender;
    public static final int user_iv_dialog_head = R.id.user_iv_dialog_head;
    public static final int user_iv_dialog_report = R.id.user_iv_dialog_report;
    /**
     * user_iv_medal and user_iv_medal_2 are distinct ids. UserInfoDialog binds user_iv_medal and
     * shows or hides it by the label URL.
     */
    public static final int user_iv_medal = R.id.user_iv_medal;
    public static final int user_iv_medal_2 = R.id.user_iv_medal_2;
    /**
     * Bound to the icon that UserInfoDialog shows only when the user's icon URL is non-empty.
     */
    public static final int user_iv_medal_king = R.id.user_iv_medal_king;
    public static final int user_iv_nice = R.id.user_iv_nice;
    public static final int user_ll_auth_phone = R.id.user_ll_auth_phone;
    public static final int user_ll_bind_phone = R.id.user_ll_bind_phone;
    public static final int user_ll_bind_tip = R.id.user_ll_bind_tip;
    public static final int user_ll_dialog_main = R.id.user_ll_dialog_main;
    public static final int user_ll_phone = R.id.user_ll_phone;
    public static final int user_ll_right = R.id.user_ll_right;
    public static final int user_ll_task_sign = R.id.user_ll_task_sign;
    public static final int user_lv_dialog_level = R.id.user_lv_dialog_level;
    public static final int user_mi_task_indicator = R.id.user_mi_task_indicator;
    public static final int user_new_login_et_phone = R.id.user_new_login_et_phone;
    public static final int user_new_login_et_verify_code = R.id.user_new_login_et_verify_code;
    public static final int user_new_login_phone_submit = R.id.user_new_login_phone_submit;
    public static final int user_new_login_tv_agreement = R.id.user_new_login_tv_agreement;
    public static final int user_new_login_tv_country_code = R.id.user_new_login_tv_country_code;
    public static final int user_new_login_tv_get_verify_code = R.id.user_new_login_tv_get_verify_code;
    public static final int user_new_login_video_cover = R.id.user_new_login_video_cover;
    public static final int user_reset_fl_layout = R.id.user_reset_fl_layout;
    public static final int user_reset_tool_bar = R.id.user_reset_tool_bar;
    public static final int user_rl_dialog_head_view = R.id.user_rl_dialog_head_view;
    public static final int user_rv_task_center_recycler = R.id.user_rv_task_center_recycler;
    public static final int user_tv_address = R.id.user_tv_address;
    public static final int user_tv_bind_config = R.id.user_tv_bind_config;
    public static final int user_tv_bind_get_sms_code = R.id.user_tv_bind_get_sms_code;
    public static final int user_tv_bind_tip = R.id.user_tv_bind_tip;
    public static final int user_tv_birth = R.id.user_tv_birth;
    public static final int user_tv_dialog_gift = R.id.user_tv_dialog_gift;
    /**
     * Bound to the ID text, whose background and text colour change with the pretty-number flag.
     */
    public static final int user_tv_dialog_id = R.id.user_tv_dialog_id;
    public static final int user_tv_dialog_info = R.id.user_tv_dialog_info;
    public static final int user_tv_dialog_name = R.id.user_tv_dialog_name;
    public static final int user_tv_dialog_sign = R.id.user_tv_dialog_sign;
    public static final int user_tv_gift_wall_no = R.id.user_tv_gift_wall_no;
    public static final int user_tv_medal_content = R.id.user_tv_medal_content;
    public static final int user_tv_medal_content_2 = R.id.user_tv_medal_content_2;
    public static final int user_tv_phone = R.id.user_tv_phone;
    /**
     * user_tv_star receives the sign name from AstroUtil, and user_tv_birth receives the age
     * computed from the same birth timestamp.
     */
    public static final int user_tv_star = R.id.user_tv_star;
    public static final int user_tv_task_gold = R.id.user_tv_task_gold;
    public static final int user_tv_xunzhang_wall_no = R.id.user_tv_xunzhang_wall_no;
    public static final int user_vp_task_pager = R.id.user_vp_task_pager;
    public static final int video_view = R.id.video_view;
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
