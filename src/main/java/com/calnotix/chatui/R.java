package com.calnotix.chatui;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static int SharpView_arrowDirection = 2130771970;
        public static int SharpView_backgroundColor = 2130771971;
        public static int SharpView_border = 2130771972;
        public static int SharpView_borderColor = 2130771973;
        public static int SharpView_endBgColor = 2130771974;
        public static int SharpView_left_bottom_radius = 2130771975;
        public static int SharpView_left_top_radius = 2130771976;
        public static int SharpView_middleBgColor = 2130771977;
        public static int SharpView_radius = 2130771978;
        public static int SharpView_relativePosition = 2130771979;
        public static int SharpView_right_bottom_radius = 2130771980;
        public static int SharpView_right_top_radius = 2130771981;
        public static int SharpView_sharpSize = 2130771982;
        public static int SharpView_startBgColor = 2130771983;
        public static int angle = 2130772038;
        public static int animationDuration = 2130772043;
        public static int arrowHeight = 2130772052;
        public static int arrowLocation = 2130772053;
        public static int arrowPosition = 2130772054;
        public static int arrowWidth = 2130772057;
        public static int bubbleColor = 2130772150;
        public static int normalBackgroundColor = 2130773026;
        public static int normalStrokeColor = 2130773027;
        public static int normalStrokeWidth = 2130773028;
        public static int normalTextColor = 2130773029;
        public static int pressedBackgroundColor = 2130773126;
        public static int pressedStrokeColor = 2130773127;
        public static int pressedStrokeWidth = 2130773128;
        public static int pressedTextColor = 2130773129;
        public static int radius = 2130773142;
        public static int round2 = 2130773178;
        public static int strokeDashGap = 2130773413;
        public static int strokeDashWidth = 2130773414;
        public static int unableBackgroundColor = 2130773632;
        public static int unableStrokeColor = 2130773633;
        public static int unableStrokeWidth = 2130773634;
        public static int unableTextColor = 2130773635;
    }

    public static final class color {
        private color() {}

        public static int bg_content = 2131034167;
        public static int black = 2131034168;
        public static int chat_accept_bg = 2131034184;
        public static int chat_accept_text = 2131034185;
        public static int chat_send_bg = 2131034186;
        public static int chat_send_text = 2131034187;
        public static int colorAccent = 2131034188;
        public static int colorPrimary = 2131034190;
        public static int colorPrimaryDark = 2131034191;
        public static int divider_line = 2131034239;
        public static int text_black = 2131035004;
        public static int text_content = 2131035005;
        public static int text_hint = 2131035006;
        public static int text_sub = 2131035007;
        public static int text_title = 2131035008;
        public static int white = 2131035039;
    }

    public static final class dimen {
        private dimen() {}

        public static int activity_horizontal_margin = 2131100489;
        public static int activity_vertical_margin = 2131100490;
        public static int content_horizontal_margin = 2131100503;
        public static int content_small = 2131100504;
        public static int content_vertical_margin = 2131100505;
        public static int line_height = 2131100819;
        public static int text_body = 2131101461;
        public static int text_caption = 2131101462;
        public static int text_subhead = 2131101463;
        public static int text_title = 2131101464;
    }

    public static final class drawable {
        private drawable() {}

        public static int bg_circle_gary = 2131165324;
        public static int bg_circle_white = 2131165325;
        public static int bg_message = 2131165326;
        public static int bg_surname = 2131165331;
        public static int compose_emotion_delete = 2131165348;
        public static int corner_radius_11_bg_f1 = 2131165352;
        public static int corner_radius_11_bg_red = 2131165353;
        public static int corners_edit = 2131165367;
        public static int corners_edit_white = 2131165368;
        public static int divider = 2131165379;
        public static int emotion_aini = 2131165383;
        public static int emotion_aini_gif = 2131165384;
        public static int emotion_aiqing = 2131165385;
        public static int emotion_aiqing_gif = 2131165386;
        public static int emotion_aixin = 2131165387;
        public static int emotion_aixin_gif = 2131165388;
        public static int emotion_aoman = 2131165389;
        public static int emotion_aoman_gif = 2131165390;
        public static int emotion_baiyan = 2131165391;
        public static int emotion_baiyan_gif = 2131165392;
        public static int emotion_bangbangtang = 2131165393;
        public static int emotion_bangbangtang_gif = 2131165394;
        public static int emotion_baobao = 2131165395;
        public static int emotion_baobao_gif = 2131165396;
        public static int emotion_baojing = 2131165397;
        public static int emotion_baojing_gif = 2131165398;
        public static int emotion_baoquan = 2131165399;
        public static int emotion_baoquan_gif = 2131165400;
        public static int emotion_bianbian = 2131165401;
        public static int emotion_bianbian_gif = 2131165402;
        public static int emotion_bianpao = 2131165403;
        public static int emotion_bianpao_gif = 2131165404;
        public static int emotion_biezui = 2131165405;
        public static int emotion_biezui_gif = 2131165406;
        public static int emotion_bishi = 2131165407;
        public static int emotion_bishi_gif = 2131165408;
        public static int emotion_bizui = 2131165409;
        public static int emotion_bizui_gif = 2131165410;
        public static int emotion_cahan = 2131165411;
        public static int emotion_cahan_gif = 2131165412;
        public static int emotion_caidao = 2131165413;
        public static int emotion_caidao_gif = 2131165414;
        public static int emotion_caiqiu = 2131165415;
        public static int emotion_caiqiu_gif = 2131165416;
        public static int emotion_chajing = 2131165417;
        public static int emotion_chajing_gif = 2131165418;
        public static int emotion_chaopiao = 2131165419;
        public static int emotion_chaopiao_gif = 2131165420;
        public static int emotion_chexiang = 2131165421;
        public static int emotion_chexiang_gif = 2131165422;
        public static int emotion_ciya = 2131165423;
        public static int emotion_ciya_gif = 2131165424;
        public static int emotion_dabing = 2131165425;
        public static int emotion_dabing_gif = 2131165426;
        public static int emotion_daku = 2131165427;
        public static int emotion_daku_gif = 2131165428;
        public static int emotion_dangao = 2131165429;
        public static int emotion_dangao_gif = 2131165430;
        public static int emotion_dao = 2131165431;
        public static int emotion_dao_gif = 2131165432;
        public static int emotion_dashan = 2131165433;
        public static int emotion_dashan_gif = 2131165434;
        public static int emotion_dashuai = 2131165435;
        public static int emotion_dashuai_gif = 2131165436;
        public static int emotion_denglong = 2131165437;
        public static int emotion_denglong_gif = 2131165438;
        public static int emotion_dengpao = 2131165439;
        public static int emotion_dengpao_gif = 2131165440;
        public static int emotion_deyi = 2131165441;
        public static int emotion_deyi_gif = 2131165442;
        public static int emotion_diaoxie = 2131165443;
        public static int emotion_diaoxie_gif = 2131165444;
        public static int emotion_duoyun = 2131165445;
        public static int emotion_duoyun_gif = 2131165446;
        public static int emotion_facai = 2131165447;
        public static int emotion_facai_gif = 2131165448;
        public static int emotion_fadai = 2131165449;
        public static int emotion_fadai_gif = 2131165450;
        public static int emotion_fadou = 2131165451;
        public static int emotion_fadou_gif = 2131165452;
        public static int emotion_fakuang = 2131165453;
        public static int emotion_fakuang_gif = 2131165454;
        public static int emotion_fan = 2131165455;
        public static int emotion_fan_gif = 2131165456;
        public static int emotion_fanu = 2131165457;
        public static int emotion_fanu_gif = 2131165458;
        public static int emotion_feiji = 2131165459;
        public static int emotion_feiji_gif = 2131165460;
        public static int emotion_feiwen = 2131165461;
        public static int emotion_feiwen_gif = 2131165462;
        public static int emotion_fendou = 2131165463;
        public static int emotion_fendou_gif = 2131165464;
        public static int emotion_fengche = 2131165465;
        public static int emotion_fengche_gif = 2131165466;
        public static int emotion_ganga = 2131165467;
        public static int emotion_ganga_gif = 2131165468;
        public static int emotion_gouwu = 2131165469;
        public static int emotion_gouwu_gif = 2131165470;
        public static int emotion_gouying = 2131165471;
        public static int emotion_gouying_gif = 2131165472;
        public static int emotion_guzhang = 2131165473;
        public static int emotion_guzhang_gif = 2131165474;
        public static int emotion_haixiu = 2131165475;
        public static int emotion_haixiu_gif = 2131165476;
        public static int emotion_hanxiao = 2131165477;
        public static int emotion_hanxiao_gif = 2131165478;
        public static int emotion_haqian = 2131165479;
        public static int emotion_haqian_gif = 2131165480;
        public static int emotion_hecai = 2131165481;
        public static int emotion_hecai_gif = 2131165482;
        public static int emotion_henai = 2131165483;
        public static int emotion_henai_gif = 2131165484;
        public static int emotion_huaixiao = 2131165485;
        public static int emotion_huaixiao_gif = 2131165486;
        public static int emotion_huishou = 2131165487;
        public static int emotion_huishou_gif = 2131165488;
        public static int emotion_huitou = 2131165489;
        public static int emotion_huitou_gif = 2131165490;
        public static int emotion_jidong = 2131165491;
        public static int emotion_jidong_gif = 2131165492;
        public static int emotion_jie = 2131165493;
        public static int emotion_jie_gif = 2131165494;
        public static int emotion_jiewu = 2131165495;
        public static int emotion_jiewu_gif = 2131165496;
        public static int emotion_jingkong = 2131165497;
        public static int emotion_jingkong_gif = 2131165498;
        public static int emotion_jingya = 2131165499;
        public static int emotion_jingya_gif = 2131165500;
        public static int emotion_kafei = 2131165501;
        public static int emotion_kafei_gif = 2131165502;
        public static int emotion_kaiche = 2131165503;
        public static int emotion_kaiche_gif = 2131165504;
        public static int emotion_keai = 2131165505;
        public static int emotion_keai_gif = 2131165506;
        public static int emotion_kelian = 2131165507;
        public static int emotion_kelian_gif = 2131165508;
        public static int emotion_ketou = 2131165509;
        public static int emotion_ketou_gif = 2131165510;
        public static int emotion_kge = 2131165511;
        public static int emotion_kge_gif = 2131165512;
        public static int emotion_koubi = 2131165513;
        public static int emotion_koubi_gif = 2131165514;
        public static int emotion_ku = 2131165515;
        public static int emotion_ku_gif = 2131165516;
        public static int emotion_kuaikule = 2131165517;
        public static int emotion_kuaikule_gif = 2131165518;
        public static int emotion_kulou = 2131165519;
        public static int emotion_kulou_gif = 2131165520;
        public static int emotion_kun = 2131165521;
        public static int emotion_kun_gif = 2131165522;
        public static int emotion_lanqiu = 2131165523;
        public static int emotion_lanqiu_gif = 2131165524;
        public static int emotion_lenghan = 2131165525;
        public static int emotion_lenghan_gif = 2131165526;
        public static int emotion_liuhan = 2131165527;
        public static int emotion_liuhan_gif = 2131165528;
        public static int emotion_liulei = 2131165529;
        public static int emotion_liulei_gif = 2131165530;
        public static int emotion_liwu = 2131165531;
        public static int emotion_liwu_gif = 2131165532;
        public static int emotion_meigui = 2131165533;
        public static int emotion_meigui_gif = 2131165534;
        public static int emotion_nanguo = 2131165535;
        public static int emotion_nanguo_gif = 2131165536;
        public static int emotion_naozhong = 2131165537;
        public static int emotion_naozhong_gif = 2131165538;
        public static int emotion_no = 2131165539;
        public static int emotion_no_gif = 2131165540;
        public static int emotion_ok = 2131165541;
        public static int emotion_ok_gif = 2131165542;
        public static int emotion_ouhuo = 2131165543;
        public static int emotion_ouhuo_gif = 2131165544;
        public static int emotion_pachong = 2131165545;
        public static int emotion_pachong_gif = 2131165546;
        public static int emotion_pijiu = 2131165547;
        public static int emotion_pijiu_gif = 2131165548;
        public static int emotion_pingpang = 2131165549;
        public static int emotion_pingpang_gif = 2131165550;
        public static int emotion_qiang = 2131165551;
        public static int emotion_qiang_gif = 2131165552;
        public static int emotion_qiaoda = 2131165553;
        public static int emotion_qiaoda_gif = 2131165554;
        public static int emotion_qidao = 2131165555;
        public static int emotion_qidao_gif = 2131165556;
        public static int emotion_qingwa = 2131165557;
        public static int emotion_qingwa_gif = 2131165558;
        public static int emotion_qinqin = 2131165559;
        public static int emotion_qinqin_gif = 2131165560;
        public static int emotion_qiudale = 2131165561;
        public static int emotion_qiudale_gif = 2131165562;
        public static int emotion_quantou = 2131165563;
        public static int emotion_quantou_gif = 2131165564;
        public static int emotion_ruo = 2131165565;
        public static int emotion_ruo_gif = 2131165566;
        public static int emotion_se = 2131165567;
        public static int emotion_se_gif = 2131165568;
        public static int emotion_shafa = 2131165569;
        public static int emotion_shafa_gif = 2131165570;
        public static int emotion_shandian = 2131165571;
        public static int emotion_shandian_gif = 2131165572;
        public static int emotion_shengli = 2131165573;
        public static int emotion_shengli_gif = 2131165574;
        public static int emotion_shiai = 2131165575;
        public static int emotion_shiai_gif = 2131165576;
        public static int emotion_shouqiang = 2131165577;
        public static int emotion_shouqiang_gif = 2131165578;
        public static int emotion_shuai = 2131165579;
        public static int emotion_shuai_gif = 2131165580;
        public static int emotion_shuangxi = 2131165581;
        public static int emotion_shuangxi_gif = 2131165582;
        public static int emotion_shui = 2131165583;
        public static int emotion_shui_gif = 2131165584;
        public static int emotion_taiyang = 2131165585;
        public static int emotion_taiyang_gif = 2131165586;
        public static int emotion_tiaopi = 2131165587;
        public static int emotion_tiaopi_gif = 2131165588;
        public static int emotion_tiaosheng = 2131165589;
        public static int emotion_tiaosheng_gif = 2131165590;
        public static int emotion_tiaotiao = 2131165591;
        public static int emotion_tiaotiao_gif = 2131165592;
        public static int emotion_touxiao = 2131165593;
        public static int emotion_touxiao_gif = 2131165594;
        public static int emotion_tu = 2131165595;
        public static int emotion_tu_gif = 2131165596;
        public static int emotion_weiqu = 2131165597;
        public static int emotion_weiqu_gif = 2131165598;
        public static int emotion_weixiao = 2131165599;
        public static int emotion_weixiao_gif = 2131165600;
        public static int emotion_woshou = 2131165601;
        public static int emotion_woshou_gif = 2131165602;
        public static int emotion_xia = 2131165603;
        public static int emotion_xia_gif = 2131165604;
        public static int emotion_xiamian = 2131165605;
        public static int emotion_xiamian_gif = 2131165606;
        public static int emotion_xiangjiao = 2131165607;
        public static int emotion_xiangjiao_gif = 2131165608;
        public static int emotion_xianwen = 2131165609;
        public static int emotion_xianwen_gif = 2131165610;
        public static int emotion_xiayu = 2131165611;
        public static int emotion_xiayu_gif = 2131165612;
        public static int emotion_xigua = 2131165613;
        public static int emotion_xigua_gif = 2131165614;
        public static int emotion_xinsui = 2131165615;
        public static int emotion_xinsui_gif = 2131165616;
        public static int emotion_xiongmao = 2131165617;
        public static int emotion_xiongmao_gif = 2131165618;
        public static int emotion_xu = 2131165619;
        public static int emotion_xu_gif = 2131165620;
        public static int emotion_yao = 2131165621;
        public static int emotion_yao_gif = 2131165622;
        public static int emotion_yingxian = 2131165623;
        public static int emotion_yingxian_gif = 2131165624;
        public static int emotion_yiwen = 2131165625;
        public static int emotion_yiwen_gif = 2131165626;
        public static int emotion_youchexiang = 2131165627;
        public static int emotion_youchexiang_gif = 2131165628;
        public static int emotion_youhengheng = 2131165629;
        public static int emotion_youhengheng_gif = 2131165630;
        public static int emotion_youjian = 2131165631;
        public static int emotion_youjian_gif = 2131165632;
        public static int emotion_youtaiji = 2131165633;
        public static int emotion_youtaiji_gif = 2131165634;
        public static int emotion_yueliang = 2131165635;
        public static int emotion_yueliang_gif = 2131165636;
        public static int emotion_yun = 2131165637;
        public static int emotion_yun_gif = 2131165638;
        public static int emotion_zaijian = 2131165639;
        public static int emotion_zaijian_gif = 2131165640;
        public static int emotion_zhadan = 2131165641;
        public static int emotion_zhadan_gif = 2131165642;
        public static int emotion_zhijing = 2131165643;
        public static int emotion_zhijing_gif = 2131165644;
        public static int emotion_zhuakuang = 2131165645;
        public static int emotion_zhuakuang_gif = 2131165646;
        public static int emotion_zhuanjie = 2131165647;
        public static int emotion_zhuanjie_gif = 2131165648;
        public static int emotion_zhuanquan = 2131165649;
        public static int emotion_zhuanquan_gif = 2131165650;
        public static int emotion_zhuqiu = 2131165651;
        public static int emotion_zhuqiu_gif = 2131165652;
        public static int emotion_zhutou = 2131165653;
        public static int emotion_zhutou_gif = 2131165654;
        public static int emotion_zouma = 2131165655;
        public static int emotion_zouma_gif = 2131165656;
        public static int emotion_zuochetou = 2131165657;
        public static int emotion_zuochetou_gif = 2131165658;
        public static int emotion_zuohengheng = 2131165659;
        public static int emotion_zuohengheng_gif = 2131165660;
        public static int emotion_zuotaiji = 2131165661;
        public static int emotion_zuotaiji_gif = 2131165662;
        public static int msg_state_fail_resend = 2131165789;
        public static int record_microphone = 2131165844;
        public static int record_microphone_bj = 2131165845;
        public static int voice_left = 2131165881;
        public static int voice_right = 2131165882;
    }

    public static final class id {
        private id() {}

        public static int bottom = 2131296421;
        public static int chat_function_album = 2131296466;
        public static int chat_function_capture = 2131296467;
        public static int chat_function_contact = 2131296468;
        public static int chat_function_location = 2131296469;
        public static int chat_item_content_image = 2131296470;
        public static int chat_item_content_text = 2131296471;
        public static int chat_item_content_video = 2131296472;
        public static int chat_item_date = 2131296473;
        public static int chat_item_fail = 2131296474;
        public static int chat_item_file = 2131296475;
        public static int chat_item_header = 2131296476;
        public static int chat_item_layout = 2131296477;
        public static int chat_item_layout_contact = 2131296478;
        public static int chat_item_layout_content = 2131296479;
        public static int chat_item_layout_file = 2131296480;
        public static int chat_item_layout_link = 2131296481;
        public static int chat_item_layout_voice = 2131296482;
        public static int chat_item_progress = 2131296483;
        public static int chat_item_voice = 2131296484;
        public static int chat_item_voice_time = 2131296485;
        public static int chat_list = 2131296486;
        public static int chat_progress = 2131296487;
        public static int chat_tip = 2131296488;
        public static int edit_text = 2131296635;
        public static int emotion_add = 2131296647;
        public static int emotion_button = 2131296648;
        public static int emotion_layout = 2131296649;
        public static int emotion_send = 2131296650;
        public static int emotion_voice = 2131296651;
        public static int fragment_chat_group = 2131296688;
        public static int fragment_chat_vp = 2131296689;
        public static int full_image = 2131296693;
        public static int full_lay = 2131296694;
        public static int ivNone = 2131296812;
        public static int iv_file_type = 2131296813;
        public static int iv_link_picture = 2131296814;
        public static int iv_recording_icon = 2131296815;
        public static int left = 2131296873;
        public static int right = 2131297130;
        public static int rl_item_file = 2131297143;
        public static int rv_contact = 2131297155;
        public static int top = 2131297322;
        public static int tv_contact_name = 2131297346;
        public static int tv_contact_phone = 2131297347;
        public static int tv_contact_surname = 2131297348;
        public static int tv_copy = 2131297349;
        public static int tv_file_name = 2131297350;
        public static int tv_file_size = 2131297351;
        public static int tv_label = 2131297352;
        public static int tv_link_subject = 2131297353;
        public static int tv_link_text = 2131297354;
        public static int tv_name = 2131297356;
        public static int tv_phone = 2131297357;
        public static int tv_recording_text = 2131297359;
        public static int tv_recording_time = 2131297360;
        public static int tv_surname = 2131297361;
        public static int tv_transit = 2131297363;
        public static int viewpager = 2131297390;
        public static int voice_text = 2131297393;
    }

    public static final class layout {
        private layout() {}

        public static int activity_contact = 2131492900;
        public static int activity_full_image = 2131492903;
        public static int activity_main2 = 2131492911;
        public static int dialog_contact = 2131492954;
        public static int fragment_chat_emotion = 2131492963;
        public static int fragment_chat_function = 2131492964;
        public static int include_reply_layout = 2131492978;
        public static int item_chat_accept = 2131492980;
        public static int item_chat_refresh = 2131492981;
        public static int item_chat_send = 2131492982;
        public static int item_contact = 2131492983;
        public static int item_time = 2131492985;
        public static int layout_microphone = 2131492987;
        public static int popup_context_menu = 2131493127;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int bg1 = 2131689473;
        public static int ic_launcher = 2131689475;
        public static int icon_add = 2131689478;
        public static int icon_album = 2131689479;
        public static int icon_capture = 2131689480;
        public static int icon_chat_add = 2131689481;
        public static int icon_chat_expression = 2131689482;
        public static int icon_chat_photo = 2131689483;
        public static int icon_chat_photograph = 2131689484;
        public static int icon_chat_voice = 2131689485;
        public static int icon_cloud = 2131689486;
        public static int icon_copy = 2131689487;
        public static int icon_face = 2131689488;
        public static int icon_file_excel = 2131689489;
        public static int icon_file_other = 2131689490;
        public static int icon_file_pdf = 2131689491;
        public static int icon_file_ppt = 2131689492;
        public static int icon_file_word = 2131689493;
        public static int icon_im_contact = 2131689494;
        public static int icon_im_file = 2131689495;
        public static int icon_im_location = 2131689496;
        public static int icon_keyboard = 2131689497;
        public static int icon_transmit = 2131689498;
        public static int icon_voice = 2131689499;
        public static int icon_voice_left1 = 2131689500;
        public static int icon_voice_left2 = 2131689501;
        public static int icon_voice_left3 = 2131689502;
        public static int icon_voice_right1 = 2131689503;
        public static int icon_voice_right2 = 2131689504;
        public static int icon_voice_right3 = 2131689505;
        public static int pic_preview = 2131689506;
        public static int record_bottom = 2131689507;
        public static int record_top = 2131689508;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131951647;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 2132017163;
        public static int file_body = 2132018414;
        public static int text_body = 2132018416;
        public static int text_function_item = 2132018417;
        public static int text_send_body = 2132018418;
        public static int text_subhead_black = 2132018419;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] BubbleView = {attr.angle, attr.arrowHeight, attr.arrowLocation, attr.arrowPosition, attr.arrowWidth, attr.bubbleColor};
        public static int BubbleView_angle = 0;
        public static int BubbleView_arrowHeight = 1;
        public static int BubbleView_arrowLocation = 2;
        public static int BubbleView_arrowPosition = 3;
        public static int BubbleView_arrowWidth = 4;
        public static int BubbleView_bubbleColor = 5;
        public static int SharpEditText_SharpView_arrowDirection = 0;
        public static int SharpEditText_SharpView_backgroundColor = 1;
        public static int SharpEditText_SharpView_border = 2;
        public static int SharpEditText_SharpView_borderColor = 3;
        public static int SharpEditText_SharpView_endBgColor = 4;
        public static int SharpEditText_SharpView_left_bottom_radius = 5;
        public static int SharpEditText_SharpView_left_top_radius = 6;
        public static int SharpEditText_SharpView_middleBgColor = 7;
        public static int SharpEditText_SharpView_radius = 8;
        public static int SharpEditText_SharpView_relativePosition = 9;
        public static int SharpEditText_SharpView_right_bottom_radius = 10;
        public static int SharpEditText_SharpView_right_top_radius = 11;
        public static int SharpEditText_SharpView_sharpSize = 12;
        public static int SharpEditText_SharpView_startBgColor = 13;
        public static int[] SharpEditText = {attr.SharpView_arrowDirection, attr.SharpView_backgroundColor, attr.SharpView_border, attr.SharpView_borderColor, attr.SharpView_endBgColor, attr.SharpView_left_bottom_radius, attr.SharpView_left_top_radius, attr.SharpView_middleBgColor, attr.SharpView_radius, attr.SharpView_relativePosition, attr.SharpView_right_bottom_radius, attr.SharpView_right_top_radius, attr.SharpView_sharpSize, attr.SharpView_startBgColor};
        public static int SharpImageView_SharpView_arrowDirection = 0;
        public static int SharpImageView_SharpView_left_bottom_radius = 1;
        public static int SharpImageView_SharpView_left_top_radius = 2;
        public static int SharpImageView_SharpView_radius = 3;
        public static int SharpImageView_SharpView_relativePosition = 4;
        public static int SharpImageView_SharpView_right_bottom_radius = 5;
        public static int SharpImageView_SharpView_right_top_radius = 6;
        public static int SharpImageView_SharpView_sharpSize = 7;
        public static int[] SharpImageView = {attr.SharpView_arrowDirection, attr.SharpView_left_bottom_radius, attr.SharpView_left_top_radius, attr.SharpView_radius, attr.SharpView_relativePosition, attr.SharpView_right_bottom_radius, attr.SharpView_right_top_radius, attr.SharpView_sharpSize};
        public static int SharpLinearLayout_SharpView_arrowDirection = 0;
        public static int SharpLinearLayout_SharpView_backgroundColor = 1;
        public static int SharpLinearLayout_SharpView_border = 2;
        public static int SharpLinearLayout_SharpView_borderColor = 3;
        public static int SharpLinearLayout_SharpView_endBgColor = 4;
        public static int SharpLinearLayout_SharpView_left_bottom_radius = 5;
        public static int SharpLinearLayout_SharpView_left_top_radius = 6;
        public static int SharpLinearLayout_SharpView_middleBgColor = 7;
        public static int SharpLinearLayout_SharpView_radius = 8;
        public static int SharpLinearLayout_SharpView_relativePosition = 9;
        public static int SharpLinearLayout_SharpView_right_bottom_radius = 10;
        public static int SharpLinearLayout_SharpView_right_top_radius = 11;
        public static int SharpLinearLayout_SharpView_sharpSize = 12;
        public static int SharpLinearLayout_SharpView_startBgColor = 13;
        public static int[] SharpLinearLayout = {attr.SharpView_arrowDirection, attr.SharpView_backgroundColor, attr.SharpView_border, attr.SharpView_borderColor, attr.SharpView_endBgColor, attr.SharpView_left_bottom_radius, attr.SharpView_left_top_radius, attr.SharpView_middleBgColor, attr.SharpView_radius, attr.SharpView_relativePosition, attr.SharpView_right_bottom_radius, attr.SharpView_right_top_radius, attr.SharpView_sharpSize, attr.SharpView_startBgColor};
        public static int SharpRelativeLayout_SharpView_arrowDirection = 0;
        public static int SharpRelativeLayout_SharpView_backgroundColor = 1;
        public static int SharpRelativeLayout_SharpView_border = 2;
        public static int SharpRelativeLayout_SharpView_borderColor = 3;
        public static int SharpRelativeLayout_SharpView_endBgColor = 4;
        public static int SharpRelativeLayout_SharpView_left_bottom_radius = 5;
        public static int SharpRelativeLayout_SharpView_left_top_radius = 6;
        public static int SharpRelativeLayout_SharpView_middleBgColor = 7;
        public static int SharpRelativeLayout_SharpView_radius = 8;
        public static int SharpRelativeLayout_SharpView_relativePosition = 9;
        public static int SharpRelativeLayout_SharpView_right_bottom_radius = 10;
        public static int SharpRelativeLayout_SharpView_right_top_radius = 11;
        public static int SharpRelativeLayout_SharpView_sharpSize = 12;
        public static int SharpRelativeLayout_SharpView_startBgColor = 13;
        public static int[] SharpRelativeLayout = {attr.SharpView_arrowDirection, attr.SharpView_backgroundColor, attr.SharpView_border, attr.SharpView_borderColor, attr.SharpView_endBgColor, attr.SharpView_left_bottom_radius, attr.SharpView_left_top_radius, attr.SharpView_middleBgColor, attr.SharpView_radius, attr.SharpView_relativePosition, attr.SharpView_right_bottom_radius, attr.SharpView_right_top_radius, attr.SharpView_sharpSize, attr.SharpView_startBgColor};
        public static int SharpTextView_SharpView_arrowDirection = 0;
        public static int SharpTextView_SharpView_backgroundColor = 1;
        public static int SharpTextView_SharpView_border = 2;
        public static int SharpTextView_SharpView_borderColor = 3;
        public static int SharpTextView_SharpView_endBgColor = 4;
        public static int SharpTextView_SharpView_left_bottom_radius = 5;
        public static int SharpTextView_SharpView_left_top_radius = 6;
        public static int SharpTextView_SharpView_middleBgColor = 7;
        public static int SharpTextView_SharpView_radius = 8;
        public static int SharpTextView_SharpView_relativePosition = 9;
        public static int SharpTextView_SharpView_right_bottom_radius = 10;
        public static int SharpTextView_SharpView_right_top_radius = 11;
        public static int SharpTextView_SharpView_sharpSize = 12;
        public static int SharpTextView_SharpView_startBgColor = 13;
        public static int[] SharpTextView = {attr.SharpView_arrowDirection, attr.SharpView_backgroundColor, attr.SharpView_border, attr.SharpView_borderColor, attr.SharpView_endBgColor, attr.SharpView_left_bottom_radius, attr.SharpView_left_top_radius, attr.SharpView_middleBgColor, attr.SharpView_radius, attr.SharpView_relativePosition, attr.SharpView_right_bottom_radius, attr.SharpView_right_top_radius, attr.SharpView_sharpSize, attr.SharpView_startBgColor};
        public static int StateButton_animationDuration = 0;
        public static int StateButton_normalBackgroundColor = 1;
        public static int StateButton_normalStrokeColor = 2;
        public static int StateButton_normalStrokeWidth = 3;
        public static int StateButton_normalTextColor = 4;
        public static int StateButton_pressedBackgroundColor = 5;
        public static int StateButton_pressedStrokeColor = 6;
        public static int StateButton_pressedStrokeWidth = 7;
        public static int StateButton_pressedTextColor = 8;
        public static int StateButton_radius = 9;
        public static int StateButton_round2 = 10;
        public static int StateButton_strokeDashGap = 11;
        public static int StateButton_strokeDashWidth = 12;
        public static int StateButton_unableBackgroundColor = 13;
        public static int StateButton_unableStrokeColor = 14;
        public static int StateButton_unableStrokeWidth = 15;
        public static int StateButton_unableTextColor = 16;
        public static int[] StateButton = {
                attr.animationDuration,
                attr.normalBackgroundColor,
                attr.normalStrokeColor,
                attr.normalStrokeWidth,
                attr.normalTextColor,
                attr.pressedBackgroundColor,
                attr.pressedStrokeColor,
                attr.pressedStrokeWidth,
                attr.pressedTextColor,
                attr.radius,
                attr.round2,
                attr.strokeDashGap,
                attr.strokeDashWidth,
                attr.unableBackgroundColor,
                attr.unableStrokeColor,
                attr.unableStrokeWidth,
                attr.unableTextColor
        };
    }

    public static final class xml {
        private xml() {}

        public static int file_paths = 2132213763;
    }

}
