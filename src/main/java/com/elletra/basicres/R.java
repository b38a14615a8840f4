package com.elletra.basicres;

public final class R {

    private R() {}

    public static final class array {
        public static final int collection_type = 2130903043;

        private array() {}
    }

    public static final class attr {
        public static final int drawable_height = 2130968956;

        public static final int drawable_width = 2130968957;

        private attr() {}
    }

    public static final class color {
        public static final int banner_normal = 2131099681;

        public static final int banner_select = 2131099682;

        public static final int black = 2131099684;

        public static final int black_06050a = 2131099685;

        public static final int black_3d3d3d = 2131099686;

        public static final int black_9906050a = 2131099688;

        public static final int blue_196DE0 = 2131099691;

        public static final int blue_518ae7 = 2131099692;

        public static final int blue_5CF1E7 = 2131099693;

        public static final int blue_primary = 2131099694;

        public static final int common_bg_gray = 2131099722;

        public static final int gold_7c4301 = 2131099802;

        public static final int gray_6e6e6e = 2131099803;

        public static final int gray_929398 = 2131099804;

        public static final int gray_ababab = 2131099805;

        public static final int gray_dedede = 2131099806;

        public static final int gray_f2f2f2 = 2131099807;

        public static final int gray_f5f5f5 = 2131099808;

        public static final int gray_f5f7fB = 2131099809;

        public static final int gray_f7f7f7 = 2131099810;

        public static final int gray_fafafa = 2131099811;

        public static final int green_19d4bc = 2131099812;

        public static final int green_primary = 2131099813;

        public static final int orange_fc5142 = 2131099905;

        public static final int red_fa544c = 2131099921;

        public static final int selector_color_tab_text = 2131099928;

        public static final int text_color_default = 2131099940;

        public static final int theme_color = 2131099941;

        public static final int transparent = 2131099944;

        public static final int white = 2131099946;

        public static final int white_fcfcff = 2131099948;

        public static final int yellow_b8a578 = 2131099949;

        public static final int yellow_e0ae59 = 2131099950;

        public static final int yellow_ffe7c7 = 2131099951;

        private color() {}
    }

    public static final class drawable {
        public static final int anim_loading = 2131230813;

        public static final int ic_loading_gray = 2131230987;

        public static final int ic_notice_empty = 2131230998;

        public static final int ic_pay_dialog_bg = 2131230999;

        public static final int ic_toolbar_bg = 2131231016;

        public static final int ic_vip_can_1 = 2131231018;

        public static final int ic_vip_can_2 = 2131231019;

        public static final int ic_vip_can_3 = 2131231020;

        public static final int ic_vip_can_4 = 2131231021;

        public static final int icon_hot = 2131231031;

        public static final int layer_wallet_bot_bg = 2131231087;

        public static final int selector_edit_comic = 2131231147;

        public static final int selector_edit_viewing_history = 2131231148;

        public static final int selector_green_check = 2131231149;

        public static final int selector_shape_tab_indicator = 2131231154;

        public static final int shape_black_alph = 2131231167;

        public static final int shape_btn_06050a_radius20 = 2131231168;

        public static final int shape_corner_deep_gray_21 = 2131231175;

        public static final int shape_corner_gray_21 = 2131231177;

        public static final int shape_corner_gray_8 = 2131231179;

        public static final int shape_corner_white_15 = 2131231188;

        public static final int shape_corner_white_5 = 2131231190;

        public static final int shape_corner_yellow_5 = 2131231191;

        public static final int shape_gold_corner_15 = 2131231194;

        public static final int shape_gradient_blue = 2131231195;

        public static final int shape_gradient_blue_corner_25 = 2131231196;

        public static final int shape_gradient_gold = 2131231199;

        public static final int shape_gradient_purple = 2131231200;

        public static final int shape_gradient_white = 2131231203;

        public static final int shape_gray_corner_15 = 2131231204;

        public static final int shape_gray_corner_25 = 2131231205;

        public static final int shape_line_black_width_2 = 2131231206;

        public static final int shape_rect_black_06050a_corners_14 = 2131231212;

        public static final int shape_rect_black_06050a_corners_20 = 2131231214;

        public static final int shape_rect_black_06050a_corners_30 = 2131231215;

        public static final int shape_rect_corners4_mask = 2131231217;

        public static final int shape_rect_gray_f7f7f7_corners_10 = 2131231219;

        public static final int shape_rect_green_primary_corners_14 = 2131231227;

        public static final int shape_rect_green_primary_corners_3 = 2131231228;

        public static final int shape_rect_stroke_black_corners_5 = 2131231230;

        public static final int shape_rect_white_corners12 = 2131231236;

        public static final int shape_rect_white_corners_5 = 2131231237;

        public static final int shape_rect_white_corners_top_10 = 2131231239;

        public static final int shape_rect_white_stroke_gray_3d3d3d_corners_10 = 2131231243;

        public static final int shape_wallet_item_bg = 2131231260;

        private drawable() {}
    }

    public static final class id {
        public static final int load_more_error = 2131362333;

        public static final int pb_loading = 2131362460;

        public static final int tv_loading = 2131362753;

        public static final int tv_tab = 2131362792;

        public static final int tv_tips = 2131362798;

        private id() {}
    }

    public static final class layout {
        public static final int item_tab = 2131558574;

        public static final int item_tab_small = 2131558576;

        public static final int load_more_error_foot_view = 2131558611;

        public static final int load_more_foot_view = 2131558612;

        public static final int message_empty = 2131558633;

        public static final int net_error_layout = 2131558662;

        public static final int view_empty = 2131558722;

        public static final int view_empty_dark = 2131558723;

        public static final int view_foot = 2131558725;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_alipay = 2131623955;

        public static final int ic_arrow_back_black = 2131623956;

        public static final int ic_arrow_back_white = 2131623957;

        public static final int ic_arrow_right_black = 2131623959;

        public static final int ic_arrow_right_gray = 2131623960;

        public static final int ic_back_white_blue = 2131623970;

        public static final int ic_banner_empty = 2131623971;

        public static final int ic_black_blue_back = 2131623973;

        public static final int ic_bookshelf_edit = 2131623976;

        public static final int ic_bookshelf_search = 2131623977;

        public static final int ic_circle_gray_uncheck = 2131623982;

        public static final int ic_circle_green_check = 2131623983;

        public static final int ic_close = 2131623985;

        public static final int ic_close_black = 2131623987;

        public static final int ic_custom_logo = 2131624006;

        public static final int ic_custom_small_logo = 2131624007;

        public static final int ic_customer_header = 2131624008;

        public static final int ic_details_header_bg = 2131624012;

        public static final int ic_dialog_commom_logo = 2131624019;

        public static final int ic_empty = 2131624025;

        public static final int ic_favor_normal_48 = 2131624028;

        public static final int ic_favor_select_48 = 2131624029;

        public static final int ic_green_check = 2131624035;

        public static final int ic_green_uncheck = 2131624036;

        public static final int ic_head_default = 2131624037;

        public static final int ic_hot_red = 2131624044;

        public static final int ic_logo = 2131624076;

        public static final int ic_net_error = 2131624082;

        public static final int ic_normal_logo = 2131624083;

        public static final int ic_rank_bg1 = 2131624085;

        public static final int ic_rank_bg2 = 2131624086;

        public static final int ic_rank_bg3 = 2131624087;

        public static final int ic_rank_bg4 = 2131624088;

        public static final int ic_rect_green_check = 2131624092;

        public static final int ic_search_black = 2131624095;

        public static final int ic_search_delete = 2131624096;

        public static final int ic_search_gray = 2131624097;

        public static final int ic_search_white = 2131624098;

        public static final int ic_tab_bottom = 2131624106;

        public static final int ic_tag_hot_big = 2131624121;

        public static final int ic_tag_hot_small = 2131624122;

        public static final int ic_tag_new_big = 2131624123;

        public static final int ic_tag_new_small = 2131624124;

        public static final int ic_vip_level_1 = 2131624128;

        public static final int ic_vip_level_2 = 2131624129;

        public static final int ic_vip_level_3 = 2131624130;

        public static final int ic_vip_level_4 = 2131624131;

        public static final int ic_vip_level_5 = 2131624132;

        public static final int ic_wechat_pay = 2131624134;

        public static final int ic_white_blue_back = 2131624135;

        private mipmap() {}
    }

    public static final class string {
        public static final int base_load_more_complete = 2131820586;

        public static final int base_load_more_end = 2131820587;

        public static final int base_load_more_fail = 2131820588;

        public static final int base_load_more_loading = 2131820589;

        public static final int browsing_history = 2131820594;

        public static final int cn_cancel = 2131820627;

        public static final int cn_confirm = 2131820628;

        public static final int digits_id_card = 2131820652;

        public static final int digits_password = 2131820653;

        public static final int error_null = 2131820659;

        public static final int error_unknow = 2131820667;

        public static final int hot_recommend = 2131820770;

        public static final int introduction_default = 2131820786;

        public static final int login = 2131820800;

        public static final int mine_vip_bit_item_1 = 2131820824;

        public static final int mine_vip_bit_item_2 = 2131820825;

        public static final int mine_vip_bit_item_3 = 2131820826;

        public static final int mine_vip_bit_item_4 = 2131820827;

        public static final int mine_vip_bit_title = 2131820828;

        public static final int more_select = 2131820831;

        public static final int my_bookshelf = 2131820867;

        public static final int open_now = 2131820891;

        public static final int open_now_tip = 2131820892;

        public static final int pay_now = 2131820906;

        public static final int please_login = 2131820927;

        public static final int press_again_to_exit_application = 2131820929;

        public static final int remove = 2131820935;

        public static final int rmb_symbol = 2131820949;

        public static final int select_all = 2131820954;

        public static final int select_all_not = 2131820955;

        public static final int test = 2131821039;

        public static final int tip = 2131821040;

        public static final int tip_symbol_title = 2131821042;

        public static final int viewing_continue = 2131821075;

        public static final int watch_more = 2131821084;

        private string() {}
    }

    public static final class styleable {
        public static final int[] BaseSizeRadioButton;

        public static final int BaseSizeRadioButton_drawable_height = 0;

        public static final int BaseSizeRadioButton_drawable_width = 1;
        static {
            BaseSizeRadioButton = new int[]{2130968956, 2130968957};
        }

        private styleable() {}
    }
}
