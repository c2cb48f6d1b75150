package com.ph.tomarket;

/**
 * 不要手动创建此类的实例。
 */
public final class R {
    private R() {
    }

    /**
     * 各种颜色啦
     */
    public static final class color {
        private color() {
        }
        public static int colorAccent = 2131034188;
        public static int colorPrimary = 2131034190;
        public static int colorPrimaryDark = 2131034191;
    }

    /**
     * 可绘制之物
     */
    public static final class drawable {
        private drawable() {
        }
        public static int ic_launcher_background = 2131165676;
        public static int ic_launcher_foreground = 2131165677;
    }

    public static final class id {
        private id() {
        }
        public static int tv_market = 2131297355;
    }

    /**
     * 布局们
     */
    public static final class layout {
        private layout() {
        }
        public static int activity_main = 2131492910;
    }

    /**
     * 图图们
     */
    public static final class mipmap {
        private mipmap() {
        }
        public static int ic_launcher = 2131689475;
        public static int ic_launcher_round = 2131689477;
    }

    /**
     * String
     */
    public static final class string {
        private string() {
        }
        public static int app_name = 2131951647;
    }

    public static final class style {
        private style() {
        }
        public static int AppTheme = 2132017163;
    }
}
