package com.galvanix.cim;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int item_divider_color = 2131034252;
        public static int textColorPrimary = 2131035001;
        public static int textColorSecondary = 2131035002;
        public static int textColorTertiary = 2131035003;
    }

    public static final class dimen {
        private dimen() {}

        public static int activity_horizontal_margin = 2131100489;
        public static int activity_vertical_margin = 2131100490;
    }

    public static final class drawable {
        private drawable() {}

        public static int app_login_bg_compat = 2131165305;
        public static int dialog_edit_background = 2131165377;
        public static int dialog_material_background = 2131165378;
        public static int edit_background_corners = 2131165382;
        public static int ic_launcher_background = 2131165676;
        public static int ic_launcher_foreground = 2131165677;
        public static int icon_menu_send = 2131165710;
        public static int login_content_background = 2131165766;
    }

    public static final class id {
        private id() {}

        public static int balls = 2131296408;
        public static int content = 2131296538;
        public static int header = 2131296748;
        public static int host = 2131296760;
        public static int host_label = 2131296761;
        public static int item_telephone = 2131296808;
        public static int item_uid = 2131296810;
        public static int leftButton = 2131296874;
        public static int login_button = 2131296891;
        public static int menu_send = 2131296949;
        public static int recyclerView = 2131297110;
        public static int rightButton = 2131297134;
        public static int time = 2131297301;
        public static int toolbar = 2131297320;
        public static int uid = 2131297367;
    }

    public static final class layout {
        private layout() {}

        public static int activity_login = 2131492909;
        public static int activity_message = 2131492913;
        public static int dialog_send_message = 2131492956;
        public static int item_message = 2131492984;
    }

    public static final class menu {
        private menu() {}

        public static int send = 2131623936;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int app_splash_background = 2131689472;
        public static int ic_launcher = 2131689475;
        public static int ic_launcher_round = 2131689477;
    }

    public static final class string {
        private string() {}

        public static int action_sign_in = 2131951644;
        public static int action_sign_in_short = 2131951645;
        public static int app_name = 2131951647;
        public static int invalid_password = 2131951696;
        public static int invalid_username = 2131951697;
        public static int login_failed = 2131951737;
        public static int prompt_email = 2131951909;
        public static int prompt_password = 2131951910;
        public static int welcome = 2131951963;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 2132017163;
        public static int bigLogoRoundedStyle = 2132018413;
    }

    public static final class xml {
        private xml() {}

        public static int network_security_config = 2132213765;
    }
}
