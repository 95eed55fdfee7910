package cn.selsalia.jsycargoownerclient;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int dialog_in_anim = 2130772007;

        public static final int dialog_out_anim = 2130772008;

        public static final int slide_in_left = 2130772043;

        public static final int slide_in_right = 2130772044;

        public static final int slide_out_left = 2130772045;

        public static final int slide_out_right = 2130772046;

        public static final int zoom_enter_fast = 2130772048;

        public static final int zoom_exit_fast = 2130772049;
    }

    public static final class attr {
        private attr() {}

        public static final int titleName = 2130904330;

        public static final int title_back_icon = 2130904334;

        public static final int title_background = 2130904335;

        public static final int title_color = 2130904336;

        public static final int title_show_back = 2130904338;
    }

    public static final class color {
        private color() {}

        public static final int bg_primary = 2131034145;

        public static final int black = 2131034146;

        public static final int black_alpha_70 = 2131034147;

        public static final int colorPrimary = 2131034161;

        public static final int gray_page_bg = 2131034213;

        public static final int purple_200 = 2131034361;

        public static final int purple_500 = 2131034362;

        public static final int purple_700 = 2131034363;

        public static final int selector_pick_date_text = 2131034385;

        public static final int tab_text_normal = 2131034393;

        public static final int teal_200 = 2131034394;

        public static final int teal_700 = 2131034395;

        public static final int transparent = 2131034398;

        public static final int ui_1677FF = 2131034402;

        public static final int ui_191919 = 2131034403;

        public static final int ui_1C212A = 2131034404;

        public static final int ui_1D1E1E = 2131034405;

        public static final int ui_292929 = 2131034406;

        public static final int ui_323233 = 2131034407;

        public static final int ui_333333 = 2131034408;

        public static final int ui_4D4D4D = 2131034409;

        public static final int ui_585345 = 2131034410;

        public static final int ui_666666 = 2131034411;

        public static final int ui_69696C = 2131034412;

        public static final int ui_969799 = 2131034413;

        public static final int ui_999999 = 2131034414;

        public static final int ui_BBBBBB = 2131034415;

        public static final int ui_BFBFBF = 2131034416;

        public static final int ui_CCCCCC = 2131034417;

        public static final int ui_D5D5D5 = 2131034418;

        public static final int ui_D8D8D8 = 2131034419;

        public static final int ui_DCDCDC = 2131034420;

        public static final int ui_DDDDDD = 2131034421;

        public static final int ui_E8F5EB = 2131034422;

        public static final int ui_EBEDF0 = 2131034423;

        public static final int ui_EEEEEE = 2131034424;

        public static final int ui_FAFAFA = 2131034425;

        public static final int ui_FBE7E7 = 2131034426;

        public static final int ui_FF8361 = 2131034430;

        public static final int ui_FF961E = 2131034431;

        public static final int ui_FFB81E = 2131034432;

        public static final int ui_FFCC1E = 2131034433;

        public static final int ui_FFE39E = 2131034434;

        public static final int ui_FFF5E5 = 2131034435;

        public static final int ui_FFFBE8 = 2131034436;

        public static final int ui_examine_reject = 2131034437;

        public static final int ui_examine_success = 2131034438;

        public static final int ui_hint_color = 2131034439;

        public static final int white = 2131034442;

        public static final int white_alpha_20 = 2131034443;

        public static final int white_alpha_40 = 2131034444;

        public static final int white_alpha_70 = 2131034445;

        public static final int white_alpha_90 = 2131034446;
    }

    public static final class drawable {
        private drawable() {}

        public static final int bg_default = 2131165274;

        public static final int bg_map_search = 2131165275;

        public static final int bg_splash = 2131165276;

        public static final int et_delete = 2131165311;

        public static final int ic_about = 2131165313;

        public static final int ic_about_logo = 2131165314;

        public static final int ic_add_specs = 2131165316;

        public static final int ic_already_follow_bg = 2131165317;

        public static final int ic_apply_suc = 2131165318;

        public static final int ic_area_company = 2131165319;

        public static final int ic_arrow_60 = 2131165320;

        public static final int ic_arrow_bottom = 2131165321;

        public static final int ic_arrow_city = 2131165322;

        public static final int ic_arrow_down = 2131165323;

        public static final int ic_arrow_down_60 = 2131165324;

        public static final int ic_arrow_right_small = 2131165326;

        public static final int ic_arrow_small = 2131165327;

        public static final int ic_arrow_unit = 2131165328;

        public static final int ic_auth_fail = 2131165329;

        public static final int ic_auth_onging = 2131165331;

        public static final int ic_auth_suc = 2131165335;

        public static final int ic_authing = 2131165336;

        public static final int ic_avatar_default = 2131165337;

        public static final int ic_back = 2131165338;

        public static final int ic_back_white = 2131165339;

        public static final int ic_bad_evaluate_selector = 2131165340;

        public static final int ic_banner_default = 2131165341;

        public static final int ic_business_license_bg = 2131165342;

        public static final int ic_call_93 = 2131165343;

        public static final int ic_cancel_success = 2131165345;

        public static final int ic_cargo_specs = 2131165346;

        public static final int ic_center_about = 2131165347;

        public static final int ic_center_account_bill = 2131165349;

        public static final int ic_center_address_book = 2131165350;

        public static final int ic_center_contact = 2131165351;

        public static final int ic_center_data = 2131165352;

        public static final int ic_center_flow = 2131165353;

        public static final int ic_center_invoice = 2131165354;

        public static final int ic_center_message = 2131165355;

        public static final int ic_center_wallet = 2131165356;

        public static final int ic_checkbox_checked = 2131165357;

        public static final int ic_checkbox_nocheck = 2131165359;

        public static final int ic_checked_box_selector = 2131165361;

        public static final int ic_checked_selector = 2131165362;

        public static final int ic_city_arrow = 2131165363;

        public static final int ic_company = 2131165366;

        public static final int ic_company_bg = 2131165367;

        public static final int ic_company_default_logo = 2131165368;

        public static final int ic_company_default_pic = 2131165369;

        public static final int ic_company_location = 2131165370;

        public static final int ic_company_logo = 2131165371;

        public static final int ic_company_logo72 = 2131165372;

        public static final int ic_company_logo_default = 2131165373;

        public static final int ic_company_route = 2131165374;

        public static final int ic_company_search = 2131165375;

        public static final int ic_contact = 2131165376;

        public static final int ic_customer_service = 2131165377;

        public static final int ic_data_money = 2131165378;

        public static final int ic_data_order_count = 2131165379;

        public static final int ic_default_logo = 2131165380;

        public static final int ic_delete = 2131165381;

        public static final int ic_delete76 = 2131165382;

        public static final int ic_delete_date = 2131165383;

        public static final int ic_dialog_close = 2131165385;

        public static final int ic_direct = 2131165386;

        public static final int ic_double_arrow = 2131165387;

        public static final int ic_double_arrow_36 = 2131165388;

        public static final int ic_down_arrow = 2131165389;

        public static final int ic_edit = 2131165391;

        public static final int ic_edit_search = 2131165393;

        public static final int ic_enterprise_logo = 2131165395;

        public static final int ic_enterprise_pay = 2131165396;

        public static final int ic_evaluate = 2131165397;

        public static final int ic_evaluate_bad_big_normal = 2131165398;

        public static final int ic_evaluate_bad_big_selected = 2131165399;

        public static final int ic_evaluate_good_big_normal = 2131165400;

        public static final int ic_evaluate_good_big_selected = 2131165401;

        public static final int ic_evaluate_medium_big_normal = 2131165402;

        public static final int ic_evaluate_medium_big_selected = 2131165403;

        public static final int ic_evaluate_tab_bg = 2131165404;

        public static final int ic_exception_watermark = 2131165406;

        public static final int ic_follow_btn_bg = 2131165407;

        public static final int ic_foot_print = 2131165408;

        public static final int ic_good_evaluate_selector = 2131165409;

        public static final int ic_has_settlement = 2131165410;

        public static final int ic_head_default = 2131165411;

        public static final int ic_header_default = 2131165412;

        public static final int ic_header_default2 = 2131165413;

        public static final int ic_home_selector = 2131165414;

        public static final int ic_homepage_normal = 2131165415;

        public static final int ic_homepage_selected = 2131165416;

        public static final int ic_hot = 2131165417;

        public static final int ic_identity_back = 2131165418;

        public static final int ic_identity_front = 2131165420;

        public static final int ic_index_bg = 2131165422;

        public static final int ic_index_logo = 2131165423;

        public static final int ic_index_triangle = 2131165424;

        public static final int ic_invisible = 2131165425;

        public static final int ic_label = 2131165428;

        public static final int ic_landing_delivery = 2131165429;

        public static final int ic_launcher_background = 2131165430;

        public static final int ic_launcher_foreground = 2131165431;

        public static final int ic_line_arrow = 2131165432;

        public static final int ic_location = 2131165433;

        public static final int ic_location_36 = 2131165434;

        public static final int ic_location_66 = 2131165435;

        public static final int ic_location_permission = 2131165436;

        public static final int ic_location_small = 2131165437;

        public static final int ic_lock = 2131165438;

        public static final int ic_login_logo = 2131165439;

        public static final int ic_login_title = 2131165440;

        public static final int ic_login_verification_code = 2131165441;

        public static final int ic_logo_auth = 2131165442;

        public static final int ic_logo_onekey_login = 2131165443;

        public static final int ic_map_location = 2131165444;

        public static final int ic_medium_evaluate_selector = 2131165445;

        public static final int ic_mine_normal = 2131165446;

        public static final int ic_mine_selected = 2131165447;

        public static final int ic_mine_selector = 2131165448;

        public static final int ic_mobile = 2131165449;

        public static final int ic_navi_top = 2131165454;

        public static final int ic_new_phone = 2131165455;

        public static final int ic_no_data = 2131165456;

        public static final int ic_order_info_bg = 2131165457;

        public static final int ic_order_normal = 2131165458;

        public static final int ic_order_route_arrow = 2131165459;

        public static final int ic_order_selected = 2131165460;

        public static final int ic_order_selector = 2131165461;

        public static final int ic_person_auth_fail = 2131165462;

        public static final int ic_person_auth_suc = 2131165463;

        public static final int ic_phone = 2131165464;

        public static final int ic_phone_login = 2131165465;

        public static final int ic_phone_white = 2131165466;

        public static final int ic_poster_logo = 2131165467;

        public static final int ic_pwd = 2131165468;

        public static final int ic_question_mark = 2131165469;

        public static final int ic_recharge_guide1 = 2131165474;

        public static final int ic_recharge_guide2 = 2131165475;

        public static final int ic_right_arrow_yellow = 2131165478;

        public static final int ic_route_arrow = 2131165479;

        public static final int ic_route_right_arrow = 2131165480;

        public static final int ic_search = 2131165481;

        public static final int ic_select_date = 2131165482;

        public static final int ic_select_normal = 2131165483;

        public static final int ic_selected = 2131165484;

        public static final int ic_setting = 2131165485;

        public static final int ic_sign_line = 2131165487;

        public static final int ic_sign_tag_blue = 2131165489;

        public static final int ic_sms_code = 2131165490;

        public static final int ic_special_line_park = 2131165491;

        public static final int ic_splash_logo = 2131165492;

        public static final int ic_splash_text = 2131165493;

        public static final int ic_switch_login_type = 2131165496;

        public static final int ic_time_selector = 2131165497;

        public static final int ic_transfer = 2131165498;

        public static final int ic_transfer_pay = 2131165499;

        public static final int ic_unlock = 2131165500;

        public static final int ic_vehicle_delivery = 2131165503;

        public static final int ic_visible = 2131165504;

        public static final int ic_wallet = 2131165505;

        public static final int ic_warehousing_services = 2131165506;

        public static final int ic_waybill_car = 2131165507;

        public static final int ic_wx_pay = 2131165508;

        public static final int icon_refresh = 2131165509;

        public static final int keyboard_bg_selector = 2131165510;

        public static final int layer_evaluate_tab_indicator = 2131165511;

        public static final int navi_end = 2131165533;

        public static final int navi_new = 2131165534;

        public static final int navi_start = 2131165535;

        public static final int package_method_color_selector = 2131165549;

        public static final int pay_state_loading = 2131165550;

        public static final int retry_img_load_fail = 2131165614;

        public static final int selector_deliver_goods_tab = 2131165625;

        public static final int selector_information_type = 2131165626;

        public static final int selector_package_type = 2131165627;

        public static final int selector_pick_date = 2131165628;

        public static final int shape_address_tab_bg = 2131165629;

        public static final int shape_apply_btn_bg = 2131165630;

        public static final int shape_apply_btn_bg_normal = 2131165631;

        public static final int shape_bg_answer = 2131165634;

        public static final int shape_bg_ask = 2131165635;

        public static final int shape_bg_black_alpha_70_corner_12 = 2131165636;

        public static final int shape_bg_black_corner_4 = 2131165638;

        public static final int shape_bg_edit = 2131165642;

        public static final int shape_bg_edit_company_search = 2131165643;

        public static final int shape_bg_id_number = 2131165644;

        public static final int shape_bg_item_goods_spec = 2131165645;

        public static final int shape_bg_order_node = 2131165649;

        public static final int shape_bg_order_node_normal = 2131165650;

        public static final int shape_bg_qrcode = 2131165651;

        public static final int shape_bg_upload_pic_default = 2131165652;

        public static final int shape_bg_white_corner_12 = 2131165655;

        public static final int shape_bg_white_top_corner_16 = 2131165660;

        public static final int shape_blue_corner_4 = 2131165661;

        public static final int shape_btn_stroke_corner_16 = 2131165663;

        public static final int shape_btn_stroke_corner_4 = 2131165664;

        public static final int shape_center_divider = 2131165666;

        public static final int shape_dash_line_vertical = 2131165668;

        public static final int shape_deliver_goods_checked = 2131165669;

        public static final int shape_dot_red = 2131165670;

        public static final int shape_dotted_line_corner_8 = 2131165671;

        public static final int shape_et_search_bg = 2131165672;

        public static final int shape_gray_bg_corner_4 = 2131165673;

        public static final int shape_gray_bg_corner_8 = 2131165674;

        public static final int shape_head_corner_30 = 2131165675;

        public static final int shape_index_bg = 2131165676;

        public static final int shape_information_correct_type_checked = 2131165679;

        public static final int shape_information_correct_type_unchecked = 2131165680;

        public static final int shape_invoice_info_bg = 2131165682;

        public static final int shape_invoice_input_bg = 2131165683;

        public static final int shape_invoice_method_bg = 2131165684;

        public static final int shape_invoice_tag_bg = 2131165685;

        public static final int shape_invoice_type_bg = 2131165686;

        public static final int shape_invoice_type_bg_red = 2131165687;

        public static final int shape_item_address_normal = 2131165688;

        public static final int shape_item_address_tab_bg = 2131165689;

        public static final int shape_line_info_bg = 2131165690;

        public static final int shape_login_input_bg_normal = 2131165691;

        public static final int shape_login_input_bg_select = 2131165692;

        public static final int shape_logout_input_bg = 2131165694;

        public static final int shape_ok_btn_corner_20 = 2131165695;

        public static final int shape_order_tab_indicator = 2131165696;

        public static final int shape_package_method_checked = 2131165697;

        public static final int shape_package_method_normal = 2131165698;

        public static final int shape_person_auth_state_bg = 2131165699;

        public static final int shape_ring_color_primary = 2131165702;

        public static final int shape_service_type_bg = 2131165704;

        public static final int shape_specs_bg = 2131165705;

        public static final int shape_specs_item_bg = 2131165706;

        public static final int shape_tab_indicator = 2131165709;
    }

    public static final class id {
        private id() {}

        public static final int aboutFragment = 2131230743;

        public static final int abv_address = 2131230744;

        public static final int action_logoutFragment_to_confirmLogoutFragment = 2131230794;

        public static final int action_settingsFragment_to_aboutFragment = 2131230800;

        public static final int action_settingsFragment_to_carriageContractFragment = 2131230801;

        public static final int action_settingsFragment_to_changePhoneNumberFragment = 2131230802;

        public static final int action_settingsFragment_to_contactCustomerServiceFragment = 2131230803;

        public static final int action_settingsFragment_to_logoutFragment = 2131230804;

        public static final int action_settingsFragment_to_payPasswordFragment = 2131230805;

        public static final int action_settingsFragment_to_setPasswordFragment = 2131230806;

        public static final int banner = 2131230830;

        public static final int barrier = 2131230833;

        public static final int btn1 = 2131230850;

        public static final int btn2 = 2131230851;

        public static final int btn3 = 2131230852;

        public static final int btn_add = 2131230855;

        public static final int btn_add_title = 2131230856;

        public static final int btn_apply = 2131230857;

        public static final int btn_bind = 2131230858;

        public static final int btn_cancel = 2131230859;

        public static final int btn_cash_out = 2131230860;

        public static final int btn_certification = 2131230861;

        public static final int btn_commit = 2131230862;

        public static final int btn_complete = 2131230863;

        public static final int btn_confirm = 2131230864;

        public static final int btn_copy = 2131230865;

        public static final int btn_evaluate = 2131232357;

        public static final int btn_exception = 2131230866;

        public static final int btn_follow = 2131230868;

        public static final int btn_i_know = 2131230869;

        public static final int btn_info = 2131230870;

        public static final int btn_join = 2131230871;

        public static final int btn_left = 2131230872;

        public static final int btn_login = 2131230873;

        public static final int btn_logout = 2131230874;

        public static final int btn_map_ok = 2131230875;

        public static final int btn_msg_agree = 2131230876;

        public static final int btn_msg_refuse = 2131230877;

        public static final int btn_my_wallet_select_date = 2131230878;

        public static final int btn_next = 2131230879;

        public static final int btn_open = 2131230880;

        public static final int btn_order = 2131230881;

        public static final int btn_pay = 2131230882;

        public static final int btn_pay_diff = 2131230883;

        public static final int btn_publish = 2131230884;

        public static final int btn_reset = 2131230885;

        public static final int btn_resign = 2131230886;

        public static final int btn_return = 2131230887;

        public static final int btn_revoke = 2131230888;

        public static final int btn_right = 2131230889;

        public static final int btn_save = 2131230890;

        public static final int btn_search = 2131230891;

        public static final int btn_service = 2131230892;

        public static final int btn_set = 2131230893;

        public static final int btn_settlement_of_claim = 2131230894;

        public static final int btn_submit = 2131230895;

        public static final int carriageContractFragment = 2131230904;

        public static final int cb_copy_id_card = 2131230906;

        public static final int cb_never = 2131230907;

        public static final int cb_package = 2131230909;

        public static final int cb_package_name = 2131230910;

        public static final int cb_seal = 2131230911;

        public static final int cb_select = 2131230912;

        public static final int cb_select_all = 2131230913;

        public static final int cb_sign_id_card = 2131230914;

        public static final int cb_sign_name = 2131230915;

        public static final int changePhoneNumberFragment = 2131230922;

        public static final int chart = 2131230923;

        public static final int civ_enterprise_pay = 2131230933;

        public static final int civ_transfer_pay = 2131230934;

        public static final int civ_wallet = 2131230935;

        public static final int civ_wx_pay = 2131230936;

        public static final int cl3 = 2131230937;

        public static final int cl_account = 2131230938;

        public static final int cl_address = 2131230939;

        public static final int cl_cargo_insurance = 2131230940;

        public static final int cl_cargo_insurance_select = 2131230941;

        public static final int cl_cargo_source = 2131230942;

        public static final int cl_cash_month = 2131230943;

        public static final int cl_cash_out = 2131230944;

        public static final int cl_cash_settlement = 2131230945;

        public static final int cl_collect_payment = 2131230946;

        public static final int cl_company = 2131230947;

        public static final int cl_company_line_info = 2131230948;

        public static final int cl_company_search = 2131230949;

        public static final int cl_date = 2131230951;

        public static final int cl_deliver = 2131230952;

        public static final int cl_get_good_address = 2131230953;

        public static final int cl_good_price = 2131230954;

        public static final int cl_height = 2131230955;

        public static final int cl_info = 2131230956;

        public static final int cl_invoice = 2131230957;

        public static final int cl_length = 2131230958;

        public static final int cl_line = 2131230959;

        public static final int cl_load_good = 2131230960;

        public static final int cl_note = 2131230961;

        public static final int cl_num = 2131230962;

        public static final int cl_one_key_deliver = 2131230963;

        public static final int cl_order_info = 2131230964;

        public static final int cl_order_line = 2131230965;

        public static final int cl_order_price = 2131230966;

        public static final int cl_packaging_good_method = 2131230967;

        public static final int cl_picture = 2131230969;

        public static final int cl_receipt = 2131230970;

        public static final int cl_recommend_line = 2131230971;

        public static final int cl_reject_reason = 2131230972;

        public static final int cl_send_and_deliver = 2131230973;

        public static final int cl_send_receive_city = 2131230974;

        public static final int cl_send_self = 2131230975;

        public static final int cl_send_self_address = 2131230976;

        public static final int cl_special_line_search = 2131230977;

        public static final int cl_state = 2131230978;

        public static final int cl_time = 2131230979;

        public static final int cl_unloading_good = 2131230981;

        public static final int cl_upload = 2131230982;

        public static final int cl_wallet = 2131230983;

        public static final int cl_width = 2131230984;

        public static final int clyt_cancel = 2131230990;

        public static final int clyt_cancel_success = 2131230991;

        public static final int clyt_order_info = 2131230992;

        public static final int compose_view = 2131231005;

        public static final int confirmLogoutFragment = 2131231007;

        public static final int constraintLayout = 2131231010;

        public static final int constraintLayout2 = 2131231011;

        public static final int constraintLayout3 = 2131231012;

        public static final int constraintLayout4 = 2131231013;

        public static final int constraintLayout5 = 2131231014;

        public static final int contactCustomerServiceFragment = 2131231016;

        public static final int cpv_business_license = 2131231025;

        public static final int cpv_identity_back = 2131231026;

        public static final int cpv_identity_front = 2131231027;

        public static final int cpv_legal_person_back = 2131231028;

        public static final int cpv_legal_person_front = 2131231029;

        public static final int cpv_manager_back = 2131231030;

        public static final int cpv_manager_front = 2131231031;

        public static final int driver1 = 2131231086;

        public static final int driver2 = 2131231087;

        public static final int edit_search = 2131231095;

        public static final int empty_view = 2131231097;

        public static final int end = 2131231098;

        public static final int et_address = 2131231103;

        public static final int et_amount = 2131231104;

        public static final int et_cargo_value = 2131231105;

        public static final int et_cash_out_value = 2131231106;

        public static final int et_company = 2131231107;

        public static final int et_confirm_password = 2131231108;

        public static final int et_consult = 2131231109;

        public static final int et_content = 2131231110;

        public static final int et_email = 2131231111;

        public static final int et_enterprise = 2131231112;

        public static final int et_good_num = 2131231113;

        public static final int et_good_price = 2131231114;

        public static final int et_height = 2131231115;

        public static final int et_id_number = 2131231116;

        public static final int et_length = 2131231117;

        public static final int et_location = 2131231118;

        public static final int et_login_phone_number = 2131231119;

        public static final int et_login_pwd = 2131231120;

        public static final int et_mobile = 2131231121;

        public static final int et_name = 2131231122;

        public static final int et_new_password = 2131231123;

        public static final int et_new_phone_number = 2131231124;

        public static final int et_new_pwd = 2131231125;

        public static final int et_note = 2131231126;

        public static final int et_num = 2131231127;

        public static final int et_origin_pwd = 2131231129;

        public static final int et_phone = 2131231130;

        public static final int et_reason = 2131231131;

        public static final int et_search = 2131231132;

        public static final int et_sms_code = 2131231133;

        public static final int et_verify_code = 2131231134;

        public static final int et_width = 2131231135;

        public static final int first_line = 2131231150;

        public static final int fl_address = 2131231156;

        public static final int fl_next = 2131231157;

        public static final int fl_order = 2131231158;

        public static final int flexboxLayout = 2131231161;

        public static final int fragmentContainerView = 2131231166;

        public static final int frameLayout = 2131231169;

        public static final int frameLayout1 = 2131231170;

        public static final int group_address = 2131231178;

        public static final int group_distance = 2131231180;

        public static final int group_email = 2131231183;

        public static final int group_get_code = 2131231184;

        public static final int group_insurance = 2131231185;

        public static final int group_line_put_picture = 2131231186;

        public static final int group_load_picture = 2131231187;

        public static final int group_origin_password = 2131231188;

        public static final int group_pickup_picture = 2131231190;

        public static final int group_send_post = 2131231191;

        public static final int group_transfer = 2131231192;

        public static final int group_transitTime = 2131231193;

        public static final int guideline4 = 2131231198;

        public static final int imageView = 2131231215;

        public static final int imageView10 = 2131231216;

        public static final int imageView2 = 2131231217;

        public static final int imageView20 = 2131231218;

        public static final int imageView21 = 2131231219;

        public static final int imageView22 = 2131231220;

        public static final int imageView23 = 2131231221;

        public static final int imageView24 = 2131231222;

        public static final int imageView25 = 2131231223;

        public static final int imageView3 = 2131231224;

        public static final int imageView33 = 2131231225;

        public static final int imageView34 = 2131231226;

        public static final int imageView4 = 2131231227;

        public static final int imageView5 = 2131231228;

        public static final int imageView6 = 2131231229;

        public static final int imageView7 = 2131231230;

        public static final int imageView8 = 2131231231;

        public static final int imageView9 = 2131231232;

        public static final int img_selectarea_close = 2131231233;

        public static final int item_app_privacy = 2131231247;

        public static final int item_app_version = 2131231248;

        public static final int item_apply_time = 2131231249;

        public static final int item_area = 2131231250;

        public static final int item_auth_state = 2131231251;

        public static final int item_back_money = 2131231252;

        public static final int item_bank_account = 2131231253;

        public static final int item_bank_card_code = 2131231254;

        public static final int item_bank_card_number = 2131231255;

        public static final int item_bank_name = 2131231256;

        public static final int item_bank_zhaoshang = 2131231257;

        public static final int item_business_date = 2131231258;

        public static final int item_carriage_contract = 2131231259;

        public static final int item_company_address = 2131231260;

        public static final int item_company_name = 2131231261;

        public static final int item_create_time = 2131231262;

        public static final int item_customer_number = 2131231263;

        public static final int item_driver_mobile = 2131231264;

        public static final int item_driver_name = 2131231265;

        public static final int item_enterprise_account = 2131231266;

        public static final int item_enterprise_auth = 2131231267;

        public static final int item_enterprise_manager = 2131231268;

        public static final int item_good_name = 2131231269;

        public static final int item_good_num = 2131231270;

        public static final int item_good_specs = 2131231271;

        public static final int item_good_volume = 2131231272;

        public static final int item_good_weight = 2131231273;

        public static final int item_id_card_number = 2131231274;

        public static final int item_invoice_body = 2131231275;

        public static final int item_invoice_info = 2131231276;

        public static final int item_invoice_money = 2131231277;

        public static final int item_invoice_number = 2131231278;

        public static final int item_invoice_properties = 2131231279;

        public static final int item_invoice_title = 2131231280;

        public static final int item_invoice_type = 2131231281;

        public static final int item_join_apply = 2131231282;

        public static final int item_join_enterprise = 2131231283;

        public static final int item_legal_person_id_card_number = 2131231284;

        public static final int item_legal_person_mobile = 2131231285;

        public static final int item_legal_person_name = 2131231286;

        public static final int item_manager_id_card_number = 2131231287;

        public static final int item_manager_mobile = 2131231288;

        public static final int item_manager_name = 2131231289;

        public static final int item_mobile = 2131231290;

        public static final int item_name = 2131231291;

        public static final int item_order_price = 2131231292;

        public static final int item_packaging_method = 2131231293;

        public static final int item_pay_type = 2131231294;

        public static final int item_person_auth = 2131231295;

        public static final int item_privacy_rights = 2131231296;

        public static final int item_receipt = 2131231297;

        public static final int item_replenish_money = 2131231298;

        public static final int item_result = 2131231299;

        public static final int item_service_agreement = 2131231300;

        public static final int item_settings_about = 2131231301;

        public static final int item_settings_contact = 2131231302;

        public static final int item_settings_invite = 2131231303;

        public static final int item_settings_logout = 2131231304;

        public static final int item_settings_password = 2131231305;

        public static final int item_settings_pay_password = 2131231306;

        public static final int item_settings_phone_number = 2131231307;

        public static final int item_sex = 2131231308;

        public static final int item_sf = 2131231309;

        public static final int item_third_privacy = 2131231310;

        public static final int item_tootle_price = 2131231311;

        public static final int item_tracking_number = 2131231313;

        public static final int item_unified_social_credit_code = 2131231314;

        public static final int item_update_money = 2131231315;

        public static final int item_value_added_services = 2131231316;

        public static final int item_yz = 2131231317;

        public static final int iv_agreement_select = 2131231323;

        public static final int iv_arrow = 2131231324;

        public static final int iv_arrow_receive = 2131231325;

        public static final int iv_arrow_send = 2131231326;

        public static final int iv_auth_state = 2131231327;

        public static final int iv_avatar = 2131231328;

        public static final int iv_back = 2131231329;

        public static final int iv_bg = 2131231330;

        public static final int iv_call = 2131231331;

        public static final int iv_camera_letter_of_attorney = 2131231333;

        public static final int iv_camera_qualification_certificate = 2131231335;

        public static final int iv_cancel = 2131231337;

        public static final int iv_cancel_date = 2131231338;

        public static final int iv_company_logo = 2131231340;

        public static final int iv_confirm_pwd_visible = 2131231341;

        public static final int iv_delete = 2131231342;

        public static final int iv_delete_letter_of_attorney = 2131231343;

        public static final int iv_delete_qualification_certificate = 2131231344;

        public static final int iv_enterprise_logo = 2131231348;

        public static final int iv_head = 2131231349;

        public static final int iv_header_img = 2131231350;

        public static final int iv_is_sign = 2131231351;

        public static final int iv_is_signed = 2131231352;

        public static final int iv_label = 2131231355;

        public static final int iv_loading = 2131231356;

        public static final int iv_location = 2131231357;

        public static final int iv_login_title = 2131231358;

        public static final int iv_logo = 2131231359;

        public static final int iv_logo_company = 2131231360;

        public static final int iv_mobile = 2131231361;

        public static final int iv_new_pwd_visible = 2131231362;

        public static final int iv_old_pwd_visible = 2131231363;

        public static final int iv_order_arrow = 2131231364;

        public static final int iv_order_car = 2131231365;

        public static final int iv_origin = 2131231366;

        public static final int iv_phone = 2131231367;

        public static final int iv_picture_camera = 2131231368;

        public static final int iv_picture_close = 2131231369;

        public static final int iv_pwd = 2131231374;

        public static final int iv_pwd_visible = 2131231375;

        public static final int iv_qrcode = 2131231376;

        public static final int iv_search = 2131231378;

        public static final int iv_search_close = 2131231379;

        public static final int iv_select = 2131231380;

        public static final int iv_select_unit = 2131231381;

        public static final int iv_setting = 2131231382;

        public static final int iv_sign_pic = 2131231383;

        public static final int iv_sign_tag = 2131231384;

        public static final int iv_status_close = 2131231386;

        public static final int iv_tab_item = 2131231389;

        public static final int iv_tag = 2131231390;

        public static final int iv_top = 2131231391;

        public static final int iv_triangle = 2131231392;

        public static final int iv_video_camera = 2131231394;

        public static final int iv_watermark = 2131231395;

        public static final int iv_waybill_detail_camera = 2131231396;

        public static final int iv_waybill_detail_picture_close = 2131231397;

        public static final int line = 2131231410;

        public static final int line1 = 2131231411;

        public static final int line5 = 2131231414;

        public static final int line6 = 2131231415;

        public static final int linearLayout = 2131231417;

        public static final int linearLayout2 = 2131231418;

        public static final int linearLayout3 = 2131231419;

        public static final int linearLayout4 = 2131231420;

        public static final int linearLayout5 = 2131231421;

        public static final int linearLayout6 = 2131231422;

        public static final int ll_2 = 2131231425;

        public static final int ll_address = 2131231426;

        public static final int ll_agree = 2131231427;

        public static final int ll_bottom = 2131231428;

        public static final int ll_company = 2131231429;

        public static final int ll_correct_price = 2131231430;

        public static final int ll_correct_price_btn = 2131231431;

        public static final int ll_detail = 2131231432;

        public static final int ll_driver_auth = 2131231433;

        public static final int ll_header = 2131231434;

        public static final int ll_line = 2131231435;

        public static final int ll_pay_info = 2131231438;

        public static final int ll_pay_method = 2131231439;

        public static final int ll_price = 2131231441;

        public static final int ll_search = 2131231442;

        public static final int ll_sort_mode = 2131231443;

        public static final int ll_state = 2131231444;

        public static final int ll_time = 2131231445;

        public static final int loadingView = 2131231451;

        public static final int logoutFragment = 2131231455;

        public static final int map_search = 2131231460;

        public static final int mapview = 2131231461;

        public static final int nc_reason = 2131231532;

        public static final int nv_view = 2131231547;

        public static final int payPasswordFragment = 2131231566;

        public static final int placeholder_view = 2131231575;

        public static final int ratingBar = 2131231603;

        public static final int rb_cash_month = 2131231605;

        public static final int rb_cash_settlement = 2131231606;

        public static final int rb_collect_payment = 2131231607;

        public static final int rb_date = 2131231608;

        public static final int rb_deliver_tab = 2131231609;

        public static final int rb_info_type = 2131231610;

        public static final int rb_pick_good_site = 2131231611;

        public static final int rb_pick_up_door = 2131231612;

        public static final int rb_score = 2131231613;

        public static final int rb_send_good_door = 2131231615;

        public static final int rb_send_site = 2131231616;

        public static final int rg_delivery_method = 2131231621;

        public static final int rg_get_good_method = 2131231622;

        public static final int rl_bind_bank_card = 2131231629;

        public static final int rl_empty = 2131231630;

        public static final int rl_enterprise = 2131231631;

        public static final int rl_header = 2131231632;

        public static final int rl_identity = 2131231633;

        public static final int rl_invoice_title = 2131231634;

        public static final int rl_phone_input = 2131231636;

        public static final int rl_reason = 2131231637;

        public static final int rl_search = 2131231638;

        public static final int rl_title = 2131231639;

        public static final int rv_address = 2131231649;

        public static final int rv_apply = 2131231650;

        public static final int rv_apply_record = 2131231651;

        public static final int rv_bank = 2131231652;

        public static final int rv_cargo = 2131231653;

        public static final int rv_carriage_contract = 2131231654;

        public static final int rv_company = 2131231655;

        public static final int rv_date = 2131231656;

        public static final int rv_deliver_city = 2131231657;

        public static final int rv_flow = 2131231658;

        public static final int rv_good_picture = 2131231659;

        public static final int rv_invoice = 2131231661;

        public static final int rv_keyboard = 2131231662;

        public static final int rv_label = 2131231663;

        public static final int rv_line_put_picture = 2131231664;

        public static final int rv_lines = 2131231665;

        public static final int rv_list = 2131231666;

        public static final int rv_load_picture = 2131231667;

        public static final int rv_map_search = 2131231668;

        public static final int rv_member = 2131231669;

        public static final int rv_msg = 2131231670;

        public static final int rv_order = 2131231671;

        public static final int rv_package = 2131231672;

        public static final int rv_pickup_picture = 2131231673;

        public static final int rv_picture = 2131231674;

        public static final int rv_picture_result = 2131231675;

        public static final int rv_radiation_city = 2131231676;

        public static final int rv_receipt = 2131231677;

        public static final int rv_receive_city = 2131231678;

        public static final int rv_recommend_lines = 2131231679;

        public static final int rv_record = 2131231680;

        public static final int rv_route = 2131231681;

        public static final int rv_search_result = 2131231682;

        public static final int rv_service = 2131231684;

        public static final int rv_sort_mode_list = 2131231685;

        public static final int rv_specs = 2131231686;

        public static final int rv_time = 2131231687;

        public static final int rv_transfer_city = 2131231688;

        public static final int rv_type = 2131231689;

        public static final int rv_unit = 2131231690;

        public static final int rv_user = 2131231691;

        public static final int rv_waybill_list = 2131231692;

        public static final int setPasswordFragment = 2131231741;

        public static final int settingsFragment = 2131231742;

        public static final int settings_nav_graph = 2131231743;

        public static final int signatureBoardView = 2131231750;

        public static final int siv_certificate_photo = 2131231752;

        public static final int siv_dot = 2131231753;

        public static final int siv_item_header = 2131231754;

        public static final int siv_letter_of_attorney = 2131231755;

        public static final int siv_lines = 2131231756;

        public static final int siv_qualification_certificate = 2131231757;

        public static final int siv_video = 2131231758;

        public static final int siv_waybill_picture = 2131231759;

        public static final int splash = 2131231775;

        public static final int srlRefresh = 2131231785;

        public static final int srl_refresh = 2131231791;

        public static final int start = 2131231794;

        public static final int switch_load_good = 2131231808;

        public static final int switch_receipt = 2131231809;

        public static final int switch_save_address = 2131231810;

        public static final int switch_unload_good = 2131231811;

        public static final int tabLayout = 2131231812;

        public static final int textView = 2131231839;

        public static final int textView10 = 2131231840;

        public static final int textView11 = 2131231841;

        public static final int textView12 = 2131231842;

        public static final int textView13 = 2131231843;

        public static final int textView14 = 2131231844;

        public static final int textView15 = 2131231845;

        public static final int textView16 = 2131231846;

        public static final int textView17 = 2131231847;

        public static final int textView18 = 2131231848;

        public static final int textView19 = 2131231849;

        public static final int textView2 = 2131231850;

        public static final int textView20 = 2131231851;

        public static final int textView21 = 2131231852;

        public static final int textView22 = 2131231853;

        public static final int textView23 = 2131231854;

        public static final int textView24 = 2131231855;

        public static final int textView25 = 2131231856;

        public static final int textView26 = 2131231857;

        public static final int textView27 = 2131231858;

        public static final int textView28 = 2131231859;

        public static final int textView29 = 2131231860;

        public static final int textView3 = 2131231861;

        public static final int textView30 = 2131231862;

        public static final int textView31 = 2131231863;

        public static final int textView32 = 2131231864;

        public static final int textView33 = 2131231865;

        public static final int textView34 = 2131231866;

        public static final int textView35 = 2131231867;

        public static final int textView36 = 2131231868;

        public static final int textView37 = 2131231869;

        public static final int textView38 = 2131231870;

        public static final int textView39 = 2131231871;

        public static final int textView4 = 2131231872;

        public static final int textView40 = 2131231873;

        public static final int textView42 = 2131231874;

        public static final int textView43 = 2131231875;

        public static final int textView44 = 2131231876;

        public static final int textView45 = 2131231877;

        public static final int textView5 = 2131231878;

        public static final int textView6 = 2131231879;

        public static final int textView62 = 2131231880;

        public static final int textView64 = 2131231882;

        public static final int textView65 = 2131231883;

        public static final int textView66 = 2131231884;

        public static final int textView68 = 2131231885;

        public static final int textView69 = 2131231886;

        public static final int textView7 = 2131231887;

        public static final int textView70 = 2131231888;

        public static final int textView71 = 2131231889;

        public static final int textView72 = 2131231890;

        public static final int textView73 = 2131231891;

        public static final int textView74 = 2131231892;

        public static final int textView75 = 2131231893;

        public static final int textView76 = 2131231894;

        public static final int textView78 = 2131231895;

        public static final int textView8 = 2131231896;

        public static final int textView9 = 2131231897;

        public static final int title = 2131231910;

        public static final int titleView = 2131231912;

        public static final int titleView_about = 2131231913;

        public static final int titleView_authentication = 2131231914;

        public static final int titleView_change_phone = 2131231916;

        public static final int titleView_contact = 2131231918;

        public static final int titleView_map = 2131231920;

        public static final int titleView_settings = 2131231921;

        public static final int tv_1 = 2131231944;

        public static final int tv_2 = 2131231945;

        public static final int tv_3 = 2131231946;

        public static final int tv_account = 2131231947;

        public static final int tv_account_name = 2131231948;

        public static final int tv_actual_amount = 2131231949;

        public static final int tv_add_line = 2131231950;

        public static final int tv_add_node = 2131231951;

        public static final int tv_address = 2131231952;

        public static final int tv_address_name = 2131231953;

        public static final int tv_agree = 2131231954;

        public static final int tv_all_count = 2131231955;

        public static final int tv_all_invoice = 2131231956;

        public static final int tv_apply_amount = 2131231957;

        public static final int tv_apply_desc = 2131231958;

        public static final int tv_apply_invoice = 2131231959;

        public static final int tv_apply_log = 2131231960;

        public static final int tv_apply_state = 2131231961;

        public static final int tv_auth_pay = 2131231964;

        public static final int tv_auth_state = 2131231965;

        public static final int tv_balance = 2131231966;

        public static final int tv_bank = 2131231967;

        public static final int tv_bank_name = 2131231968;

        public static final int tv_bank_number = 2131231969;

        public static final int tv_bind_bank = 2131231970;

        public static final int tv_browse_num = 2131231971;

        public static final int tv_cancel = 2131231972;

        public static final int tv_cancel_hint = 2131231973;

        public static final int tv_card_id = 2131231974;

        public static final int tv_card_number = 2131231975;

        public static final int tv_cargo_info = 2131231976;

        public static final int tv_cargo_name = 2131231977;

        public static final int tv_cargo_owner_bad = 2131231978;

        public static final int tv_cargo_owner_good = 2131231979;

        public static final int tv_cargo_owner_medium = 2131231980;

        public static final int tv_cargo_spec_info = 2131231981;

        public static final int tv_cargo_value = 2131231982;

        public static final int tv_cash_out = 2131231983;

        public static final int tv_cash_out_all = 2131231984;

        public static final int tv_center_service = 2131231985;

        public static final int tv_change_method = 2131231987;

        public static final int tv_check_info = 2131231988;

        public static final int tv_city = 2131231989;

        public static final int tv_claim_time = 2131231990;

        public static final int tv_code = 2131231991;

        public static final int tv_company = 2131231996;

        public static final int tv_company_address = 2131231997;

        public static final int tv_company_info = 2131231998;

        public static final int tv_company_name = 2131231999;

        public static final int tv_confirm = 2131232000;

        public static final int tv_contact = 2131232001;

        public static final int tv_contact_mobile = 2131232002;

        public static final int tv_contact_name = 2131232003;

        public static final int tv_content = 2131232004;

        public static final int tv_correct_problem = 2131232006;

        public static final int tv_countdown = 2131232007;

        public static final int tv_cover_city = 2131232008;

        public static final int tv_create_time = 2131232009;

        public static final int tv_credit_code = 2131232010;

        public static final int tv_current_location = 2131232012;

        public static final int tv_current_phone_number = 2131232013;

        public static final int tv_date = 2131232017;

        public static final int tv_deduct_money = 2131232020;

        public static final int tv_delete = 2131232021;

        public static final int tv_deliver_city = 2131232022;

        public static final int tv_delivery = 2131232023;

        public static final int tv_delivery_method = 2131232024;

        public static final int tv_delivery_method_name = 2131232025;

        public static final int tv_delivery_star = 2131232026;

        public static final int tv_detail_info = 2131232027;

        public static final int tv_distance = 2131232028;

        public static final int tv_driver_auth_state = 2131232029;

        public static final int tv_edit = 2131232031;

        public static final int tv_electronic_stub = 2131232032;

        public static final int tv_end_address = 2131232034;

        public static final int tv_end_area = 2131232035;

        public static final int tv_end_city = 2131232036;

        public static final int tv_end_time = 2131232037;

        public static final int tv_enter_cargo_hall = 2131232038;

        public static final int tv_enterprise_member_num = 2131232039;

        public static final int tv_enterprise_name = 2131232040;

        public static final int tv_enterprise_state = 2131232041;

        public static final int tv_error = 2131232042;

        public static final int tv_expand = 2131232043;

        public static final int tv_expect_price = 2131232044;

        public static final int tv_find_pwd = 2131232045;

        public static final int tv_flow_all = 2131232046;

        public static final int tv_freight = 2131232048;

        public static final int tv_get_address = 2131232049;

        public static final int tv_get_code = 2131232050;

        public static final int tv_get_goods_method = 2131232051;

        public static final int tv_good_name = 2131232052;

        public static final int tv_goods_info = 2131232053;

        public static final int tv_goods_method_name = 2131232054;

        public static final int tv_goods_name = 2131232055;

        public static final int tv_goods_picture = 2131232056;

        public static final int tv_goods_spec = 2131232057;

        public static final int tv_goods_video = 2131232058;

        public static final int tv_goods_video_and_pic = 2131232059;

        public static final int tv_header = 2131232060;

        public static final int tv_height = 2131232061;

        public static final int tv_home_page = 2131232064;

        public static final int tv_identity_state = 2131232065;

        public static final int tv_income = 2131232066;

        public static final int tv_input_detail = 2131232067;

        public static final int tv_input_num = 2131232068;

        public static final int tv_insurance_money = 2131232069;

        public static final int tv_insurance_rule = 2131232070;

        public static final int tv_invalid_time = 2131232071;

        public static final int tv_invoice_method = 2131232072;

        public static final int tv_invoice_money = 2131232073;

        public static final int tv_invoice_type = 2131232074;

        public static final int tv_invoice_type_select = 2131232075;

        public static final int tv_item_address = 2131232076;

        public static final int tv_item_name = 2131232079;

        public static final int tv_item_order_end = 2131232080;

        public static final int tv_item_order_goods = 2131232081;

        public static final int tv_item_order_number = 2131232082;

        public static final int tv_item_order_receiver = 2131232083;

        public static final int tv_item_order_sender = 2131232084;

        public static final int tv_item_order_start = 2131232085;

        public static final int tv_item_order_state = 2131232086;

        public static final int tv_keyboard = 2131232089;

        public static final int tv_label = 2131232090;

        public static final int tv_length = 2131232091;

        public static final int tv_letter_of_attorney = 2131232092;

        public static final int tv_line = 2131232093;

        public static final int tv_line_city_info = 2131232094;

        public static final int tv_line_info = 2131232095;

        public static final int tv_line_name = 2131232096;

        public static final int tv_load_more = 2131232097;

        public static final int tv_load_service = 2131232098;

        public static final int tv_login = 2131232100;

        public static final int tv_login_agreement = 2131232101;

        public static final int tv_manager_name = 2131232102;

        public static final int tv_mobile = 2131232104;

        public static final int tv_money = 2131232105;

        public static final int tv_name = 2131232106;

        public static final int tv_new_password = 2131232107;

        public static final int tv_no_invoice = 2131232108;

        public static final int tv_no_package = 2131232109;

        public static final int tv_no_package_notice = 2131232110;

        public static final int tv_note = 2131232111;

        public static final int tv_note_location = 2131232112;

        public static final int tv_notice = 2131232113;

        public static final int tv_num = 2131232114;

        public static final int tv_number = 2131232115;

        public static final int tv_ok = 2131232116;

        public static final int tv_onekey_login_agreement = 2131232117;

        public static final int tv_open_or_recover = 2131232118;

        public static final int tv_order_code = 2131232119;

        public static final int tv_order_detail_info = 2131232120;

        public static final int tv_order_list = 2131232121;

        public static final int tv_order_number = 2131232122;

        public static final int tv_order_state = 2131232123;

        public static final int tv_origin_pwd = 2131232124;

        public static final int tv_pao_price = 2131232125;

        public static final int tv_park_des = 2131232126;

        public static final int tv_park_des_name = 2131232127;

        public static final int tv_pay_method = 2131232128;

        public static final int tv_pay_money = 2131232129;

        public static final int tv_pay_name = 2131232130;

        public static final int tv_pay_out = 2131232131;

        public static final int tv_pay_time = 2131232132;

        public static final int tv_pay_total_money = 2131232133;

        public static final int tv_pay_way = 2131232134;

        public static final int tv_period_of_time = 2131232135;

        public static final int tv_phone = 2131232137;

        public static final int tv_phone_login = 2131232138;

        public static final int tv_phone_number = 2131232139;

        public static final int tv_pic_upload = 2131232140;

        public static final int tv_pick_method = 2131232141;

        public static final int tv_pick_up_time = 2131232142;

        public static final int tv_pickup_good = 2131232143;

        public static final int tv_picture_num = 2131232144;

        public static final int tv_picture_upload = 2131232145;

        public static final int tv_piece = 2131232146;

        public static final int tv_piece_price = 2131232147;

        public static final int tv_price = 2131232149;

        public static final int tv_pwd_login = 2131232152;

        public static final int tv_radiation_city = 2131232153;

        public static final int tv_real_pay_money = 2131232154;

        public static final int tv_receipt = 2131232155;

        public static final int tv_receive = 2131232156;

        public static final int tv_receive_address = 2131232157;

        public static final int tv_receive_city = 2131232158;

        public static final int tv_receive_contact = 2131232159;

        public static final int tv_receive_cover_city = 2131232160;

        public static final int tv_receive_mobile = 2131232161;

        public static final int tv_receive_name = 2131232162;

        public static final int tv_receiver = 2131232163;

        public static final int tv_recharge = 2131232164;

        public static final int tv_refund = 2131232166;

        public static final int tv_refuse = 2131232167;

        public static final int tv_reject_reason = 2131232169;

        public static final int tv_reject_time = 2131232170;

        public static final int tv_remarks = 2131232171;

        public static final int tv_remind1 = 2131232172;

        public static final int tv_remind2 = 2131232173;

        public static final int tv_remind3 = 2131232174;

        public static final int tv_remind4 = 2131232175;

        public static final int tv_remind6 = 2131232176;

        public static final int tv_remind_cargo_insurance = 2131232177;

        public static final int tv_remind_packaging_good = 2131232178;

        public static final int tv_retry_get_code = 2131232181;

        public static final int tv_search_contraband = 2131232182;

        public static final int tv_select_address = 2131232183;

        public static final int tv_select_line_tip = 2131232184;

        public static final int tv_select_money = 2131232185;

        public static final int tv_select_package = 2131232186;

        public static final int tv_select_pic = 2131232187;

        public static final int tv_select_problem_type = 2131232188;

        public static final int tv_self_delivery = 2131232192;

        public static final int tv_self_lift = 2131232193;

        public static final int tv_send = 2131232194;

        public static final int tv_send_address = 2131232195;

        public static final int tv_send_by_post = 2131232196;

        public static final int tv_send_city = 2131232197;

        public static final int tv_send_contact = 2131232198;

        public static final int tv_send_message = 2131232199;

        public static final int tv_send_mobile = 2131232200;

        public static final int tv_send_name = 2131232201;

        public static final int tv_send_value = 2131232202;

        public static final int tv_service = 2131232203;

        public static final int tv_sign_time = 2131232206;

        public static final int tv_site_address = 2131232207;

        public static final int tv_smsVolumeCount = 2131232208;

        public static final int tv_sort = 2131232209;

        public static final int tv_sort_name = 2131232210;

        public static final int tv_staff_num = 2131232211;

        public static final int tv_star = 2131232212;

        public static final int tv_star_video = 2131232213;

        public static final int tv_start_address = 2131232214;

        public static final int tv_start_area = 2131232215;

        public static final int tv_start_city = 2131232216;

        public static final int tv_start_time = 2131232217;

        public static final int tv_state = 2131232218;

        public static final int tv_state_time = 2131232219;

        public static final int tv_status = 2131232220;

        public static final int tv_step1 = 2131232221;

        public static final int tv_step2 = 2131232222;

        public static final int tv_step3 = 2131232223;

        public static final int tv_switch_login_type = 2131232225;

        public static final int tv_tab_item = 2131232226;

        public static final int tv_take_photo = 2131232227;

        public static final int tv_take_video = 2131232228;

        public static final int tv_time = 2131232229;

        public static final int tv_time_count = 2131232230;

        public static final int tv_title = 2131232232;

        public static final int tv_tootle_money = 2131232233;

        public static final int tv_tootle_price = 2131232234;

        public static final int tv_tootle_search_count = 2131232235;

        public static final int tv_total_money = 2131232237;

        public static final int tv_total_refund_number = 2131232238;

        public static final int tv_transactionCount = 2131232239;

        public static final int tv_transfer_address = 2131232240;

        public static final int tv_transfer_city = 2131232241;

        public static final int tv_transfer_cover_city = 2131232242;

        public static final int tv_transitTime = 2131232243;

        public static final int tv_transport_count = 2131232244;

        public static final int tv_transport_detail = 2131232245;

        public static final int tv_type = 2131232246;

        public static final int tv_type_name = 2131232247;

        public static final int tv_unit = 2131232248;

        public static final int tv_unit_name = 2131232249;

        public static final int tv_unload_service = 2131232250;

        public static final int tv_update_user_info = 2131232251;

        public static final int tv_upload_appendix = 2131232253;

        public static final int tv_user_name = 2131232254;

        public static final int tv_value_unit = 2131232255;

        public static final int tv_video_num = 2131232256;

        public static final int tv_video_remind = 2131232257;

        public static final int tv_video_upload = 2131232258;

        public static final int tv_viewsCount = 2131232259;

        public static final int tv_volume = 2131232260;

        public static final int tv_volume_price = 2131232261;

        public static final int tv_wait_sign_count = 2131232262;

        public static final int tv_waybill_detail_upload = 2131232263;

        public static final int tv_waybill_msg_item_content = 2131232264;

        public static final int tv_waybill_msg_item_date = 2131232265;

        public static final int tv_weight = 2131232266;

        public static final int tv_weight_price = 2131232267;

        public static final int tv_width = 2131232268;

        public static final int tv_year_month = 2131232269;

        public static final int user_info_titleView = 2131232276;

        public static final int vcode = 2131232281;

        public static final int vie13 = 2131232286;

        public static final int vie14 = 2131232287;

        public static final int view = 2131232288;

        public static final int view1 = 2131232289;

        public static final int view10 = 2131232290;

        public static final int view11 = 2131232291;

        public static final int view12 = 2131232292;

        public static final int view13 = 2131232293;

        public static final int view14 = 2131232294;

        public static final int view15 = 2131232295;

        public static final int view16 = 2131232296;

        public static final int view17 = 2131232297;

        public static final int view18 = 2131232298;

        public static final int view19 = 2131232299;

        public static final int view2 = 2131232300;

        public static final int view20 = 2131232301;

        public static final int view21 = 2131232302;

        public static final int view22 = 2131232303;

        public static final int view23 = 2131232304;

        public static final int view24 = 2131232305;

        public static final int view25 = 2131232306;

        public static final int view26 = 2131232307;

        public static final int view27 = 2131232308;

        public static final int view28 = 2131232309;

        public static final int view29 = 2131232310;

        public static final int view3 = 2131232311;

        public static final int view30 = 2131232312;

        public static final int view31 = 2131232313;

        public static final int view32 = 2131232314;

        public static final int view33 = 2131232315;

        public static final int view34 = 2131232316;

        public static final int view35 = 2131232317;

        public static final int view36 = 2131232318;

        public static final int view38 = 2131232319;

        public static final int view4 = 2131232320;

        public static final int view40 = 2131232321;

        public static final int view42 = 2131232322;

        public static final int view43 = 2131232323;

        public static final int view44 = 2131232324;

        public static final int view45 = 2131232325;

        public static final int view46 = 2131232326;

        public static final int view49 = 2131232327;

        public static final int view5 = 2131232328;

        public static final int view50 = 2131232329;

        public static final int view51 = 2131232330;

        public static final int view52 = 2131232331;

        public static final int view6 = 2131232332;

        public static final int view7 = 2131232333;

        public static final int view8 = 2131232334;

        public static final int view9 = 2131232335;

        public static final int view_bottom_line = 2131232338;

        public static final int view_dot = 2131232339;

        public static final int view_line = 2131232340;

        public static final int view_ring = 2131232343;

        public static final int view_top_line = 2131232344;

        public static final int viewpager = 2131232350;

        public static final int vpwd = 2131232353;

        public static final int webview = 2131232356;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_add_address = 2131427356;

        public static final int activity_add_invoice_title = 2131427357;

        public static final int activity_address_book = 2131427358;

        public static final int activity_apply_settlement_of_claim = 2131427359;

        public static final int activity_authentication = 2131427360;

        public static final int activity_authentication_state = 2131427361;

        public static final int activity_balance_change_detail = 2131427362;

        public static final int activity_bind_bank_card = 2131427365;

        public static final int activity_cancel_order = 2131427367;

        public static final int activity_cargo_insurance = 2131427368;

        public static final int activity_cargo_source_detail = 2131427369;

        public static final int activity_cargo_source_list = 2131427370;

        public static final int activity_cash_out = 2131427371;

        public static final int activity_cashier = 2131427372;

        public static final int activity_company_homepage = 2131427373;

        public static final int activity_company_query = 2131427374;

        public static final int activity_create_order = 2131427375;

        public static final int activity_data_center = 2131427376;

        public static final int activity_electronic_stub = 2131427377;

        public static final int activity_enterprise_apply = 2131427378;

        public static final int activity_enterprise_auth_info = 2131427379;

        public static final int activity_enterprise_auth_state = 2131427380;

        public static final int activity_enterprise_authentication = 2131427381;

        public static final int activity_evaluate = 2131427382;

        public static final int activity_evaluate_detail = 2131427383;

        public static final int activity_evaluate_list = 2131427384;

        public static final int activity_exception_detail = 2131427385;

        public static final int activity_exception_info_list = 2131427386;

        public static final int activity_exception_report = 2131427387;

        public static final int activity_good_specs = 2131427389;

        public static final int activity_guide_recharge = 2131427390;

        public static final int activity_home_page = 2131427391;

        public static final int activity_information_correct = 2131427392;

        public static final int activity_invite = 2131427393;

        public static final int activity_invoice_apply = 2131427394;

        public static final int activity_invoice_apply_info = 2131427395;

        public static final int activity_invoice_apply_order_list = 2131427396;

        public static final int activity_invoice_apply_state = 2131427397;

        public static final int activity_invoice_home = 2131427398;

        public static final int activity_invoice_record_list = 2131427399;

        public static final int activity_invoice_title_list = 2131427400;

        public static final int activity_join_enterprise = 2131427401;

        public static final int activity_login = 2131427402;

        public static final int activity_map = 2131427403;

        public static final int activity_message_list = 2131427404;

        public static final int activity_mine_enterprise = 2131427405;

        public static final int activity_no_receipt_sign = 2131427406;

        public static final int activity_order_detail = 2131427407;

        public static final int activity_order_qrcode = 2131427408;

        public static final int activity_order_track_node = 2131427409;

        public static final int activity_park_home = 2131427410;

        public static final int activity_park_query = 2131427411;

        public static final int activity_pay_pwd = 2131427412;

        public static final int activity_reset_password = 2131427414;

        public static final int activity_search_enterprise = 2131427415;

        public static final int activity_select_bank = 2131427416;

        public static final int activity_select_company_order = 2131427417;

        public static final int activity_settings = 2131427418;

        public static final int activity_settlement_of_claim_detail = 2131427419;

        public static final int activity_settlement_of_claim_list = 2131427420;

        public static final int activity_special_line_home = 2131427421;

        public static final int activity_special_line_search_result = 2131427422;

        public static final int activity_splash = 2131427423;

        public static final int activity_test_web_view = 2131427424;

        public static final int activity_user_information = 2131427425;

        public static final int activity_value_added_services = 2131427426;

        public static final int activity_verification_code = 2131427427;

        public static final int activity_wallet_account = 2131427428;

        public static final int activity_wallet_account_v2 = 2131427429;

        public static final int dialog = 2131427455;

        public static final int dialog_auth_phone = 2131427456;

        public static final int dialog_bg_location_permission = 2131427457;

        public static final int dialog_exception = 2131427461;

        public static final int dialog_input_id_number = 2131427462;

        public static final int dialog_move_out_enterprise = 2131427463;

        public static final int dialog_packaging_method = 2131427464;

        public static final int dialog_paytype_method = 2131427465;

        public static final int dialog_refresh_state = 2131427466;

        public static final int dialog_rejection_reason = 2131427467;

        public static final int dialog_select_address = 2131427469;

        public static final int dialog_select_cargo_quantity = 2131427470;

        public static final int dialog_select_pickup_time = 2131427471;

        public static final int dialog_select_pickup_time_v2 = 2131427472;

        public static final int dialog_select_site_address = 2131427473;

        public static final int fragment_about = 2131427476;

        public static final int fragment_account = 2131427477;

        public static final int fragment_balance_change_flow = 2131427478;

        public static final int fragment_carriage_contract = 2131427479;

        public static final int fragment_center = 2131427480;

        public static final int fragment_change_phone_number = 2131427481;

        public static final int fragment_company_info = 2131427482;

        public static final int fragment_company_search = 2131427483;

        public static final int fragment_confirm_logout = 2131427484;

        public static final int fragment_contact_customer_service = 2131427485;

        public static final int fragment_electronic_stub = 2131427486;

        public static final int fragment_index = 2131427487;

        public static final int fragment_logout = 2131427488;

        public static final int fragment_one_key_deliver_goods = 2131427489;

        public static final int fragment_order = 2131427490;

        public static final int fragment_pay_password = 2131427491;

        public static final int fragment_radiation_item = 2131427492;

        public static final int fragment_route = 2131427493;

        public static final int fragment_send_order = 2131427494;

        public static final int fragment_set_password = 2131427495;

        public static final int fragment_settings = 2131427496;

        public static final int fragment_sign_receipt = 2131427497;

        public static final int fragment_special_line_info_item = 2131427498;

        public static final int fragment_special_line_search = 2131427499;

        public static final int item_address = 2131427501;

        public static final int item_address_book = 2131427502;

        public static final int item_address_tab = 2131427503;

        public static final int item_bill_decoration = 2131427505;

        public static final int item_capital_flow = 2131427506;

        public static final int item_cargo_source = 2131427507;

        public static final int item_cargo_source_index = 2131427508;

        public static final int item_carriage_contract = 2131427509;

        public static final int item_center_service = 2131427513;

        public static final int item_city_site = 2131427514;

        public static final int item_company = 2131427515;

        public static final int item_deliver_goods_tab = 2131427516;

        public static final int item_enterprise_join_apply = 2131427517;

        public static final int item_enterprise_join_record = 2131427518;

        public static final int item_enterprise_staff = 2131427519;

        public static final int item_evaluate = 2131427520;

        public static final int item_exception_info = 2131427521;

        public static final int item_exception_picture = 2131427522;

        public static final int item_exception_record = 2131427523;

        public static final int item_follow = 2131427524;

        public static final int item_footprint = 2131427525;

        public static final int item_good_package = 2131427526;

        public static final int item_good_specs = 2131427527;

        public static final int item_good_unit = 2131427528;

        public static final int item_goods_spec = 2131427529;

        public static final int item_home_tab = 2131427530;

        public static final int item_information_correct_type = 2131427532;

        public static final int item_invoice_apply_order = 2131427533;

        public static final int item_invoice_order_number = 2131427535;

        public static final int item_invoice_record = 2131427536;

        public static final int item_invoice_title = 2131427537;

        public static final int item_keyboard = 2131427538;

        public static final int item_label_normal = 2131427539;

        public static final int item_label_special = 2131427540;

        public static final int item_map_search_result = 2131427541;

        public static final int item_msg_order = 2131427542;

        public static final int item_order_node = 2131427544;

        public static final int item_order_node_picture = 2131427545;

        public static final int item_order_picture = 2131427546;

        public static final int item_park = 2131427547;

        public static final int item_place_order_tab = 2131427548;

        public static final int item_radiation_city = 2131427549;

        public static final int item_recommend_line = 2131427550;

        public static final int item_route = 2131427551;

        public static final int item_search_line_result = 2131427552;

        public static final int item_select_bank = 2131427554;

        public static final int item_select_company_order = 2131427555;

        public static final int item_select_date = 2131427556;

        public static final int item_select_site = 2131427557;

        public static final int item_select_time = 2131427558;

        public static final int item_settlement_of_claim_info = 2131427560;

        public static final int item_sign_pic = 2131427561;

        public static final int item_sort_mode = 2131427562;

        public static final int item_tab = 2131427563;

        public static final int item_upload_picture = 2131427566;

        public static final int item_url_picture = 2131427567;

        public static final int item_user = 2131427568;

        public static final int item_waybill_list = 2131427569;

        public static final int item_waybill_tab = 2131427570;

        public static final int layout_bill_list = 2131427571;

        public static final int layout_common_list = 2131427572;

        public static final int layout_common_list_with_title = 2131427573;

        public static final int layout_tab_viewpager = 2131427576;

        public static final int map_search_view = 2131427578;

        public static final int onekey_login = 2131427638;

        public static final int popwindow_sort_mode_list = 2131427640;

        public static final int statusbar_place_view = 2131427677;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 2131492864;

        public static final int ic_launcher_round = 2131492865;

        public static final int ic_submit = 2131492866;
    }

    public static final class navigation {
        private navigation() {}

        public static final int settings_nav_graph = 2131558400;
    }

    public static final class string {
        private string() {}

        public static final int about_us = 2131755035;

        public static final int agree = 2131755063;

        public static final int app_name = 2131755065;

        public static final int camera_picture = 2131755074;

        public static final int center_account_bill = 2131755076;

        public static final int center_address_book = 2131755077;

        public static final int center_contact = 2131755078;

        public static final int center_data = 2131755079;

        public static final int center_evaluate = 2131755080;

        public static final int center_flow = 2131755081;

        public static final int center_footprint = 2131755082;

        public static final int center_message = 2131755083;

        public static final int center_title = 2131755084;

        public static final int city_jinan = 2131755089;

        public static final int complete = 2131755142;

        public static final int cucc_service = 2131755146;

        public static final int evaluate_bad = 2131755160;

        public static final int evaluate_good = 2131755161;

        public static final int evaluate_medium = 2131755162;

        public static final int fast_deliver_goods = 2131755166;

        public static final int get_code = 2131755167;

        public static final int get_sms_code_again = 2131755168;

        public static final int hint_input_pwd = 2131755170;

        public static final int index_title = 2131755174;

        public static final int input_new_phone_number = 2131755176;

        public static final int input_phone_number = 2131755177;

        public static final int input_sms_code = 2131755178;

        public static final int join_enterprise = 2131755180;

        public static final int login = 2131755182;

        public static final int login_btn = 2131755183;

        public static final int login_password_hint = 2131755184;

        public static final int login_password_rule = 2131755185;

        public static final int login_remind = 2131755186;

        public static final int new_phone_number = 2131755323;

        public static final int ok = 2131755326;

        public static final int ok2 = 2131755327;

        public static final int onekey_login = 2131755329;

        public static final int phone_code_login = 2131755335;

        public static final int phone_number = 2131755336;

        public static final int pwd_login = 2131755413;

        public static final int receive = 2131755416;

        public static final int reject = 2131755417;

        public static final int remind_input_phone = 2131755418;

        public static final int send = 2131755526;

        public static final int sms_code = 2131755528;

        public static final int submit = 2131755547;

        public static final int unit = 2131755596;

        public static final int upload_picture = 2131755597;

        public static final int upload_video = 2131755598;

        public static final int user_agreement = 2131755599;
    }

    public static final class style {
        private style() {}

        public static final int ActionSheetDialogAnimation = 2131820544;

        public static final int ActionSheetDialogStyle = 2131820545;

        public static final int BaseIconButtonStyle = 2131820776;

        public static final int BottomButtonFrameLayout = 2131820778;

        public static final int CircleImageStyle = 2131820782;

        public static final int CountDownStyle = 2131820783;

        public static final int DataCenterImageStyle = 2131820785;

        public static final int DialogTheme = 2131820786;

        public static final int MessageButton = 2131820802;

        public static final int PayPasswordPhoneStyle = 2131820803;

        public static final int PhoneButtonStyle = 2131820804;

        public static final int PrimaryBoldStyle = 2131820826;

        public static final int RoundCornerStyle = 2131820827;

        public static final int SelectDateButtonShapeAppearance = 2131820845;

        public static final int SelectDateButtonStyle = 2131820846;

        public static final int SettingsButtonStyle = 2131820847;

        public static final int Theme_JSY_CargoOwnerClient = 2131820998;

        public static final int Theme_JSY_CargoOwnerClient_Splash = 2131820999;

        public static final int dialog = 2131821307;

        public static final int driver_line = 2131821308;

        public static final int driver_line_margin = 2131821309;

        public static final int main_menu_animStyle = 2131821310;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] TitleView = {
            2130904330, 2130904334, 2130904335, 2130904336, 2130904338
        };

        public static final int TitleView_titleName = 0;

        public static final int TitleView_title_back_icon = 1;

        public static final int TitleView_title_background = 2;

        public static final int TitleView_title_color = 3;

        public static final int TitleView_title_show_back = 4;
    }

    public static final class xml {
        private xml() {}

        public static final int activity_company_homepage_scene = 2131951616;

        public static final int activity_order_track_node_scene = 2131951617;

        public static final int activity_special_line_home_xml_cl_company_scene = 2131951618;

        public static final int backup_rules = 2131951619;

        public static final int data_extraction_rules = 2131951620;

        public static final int network_security_config = 2131951622;
    }
}
