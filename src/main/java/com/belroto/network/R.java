package com.belroto.network;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int black = 0x7f05002c;
        public static int purple_200 = 0x7f050321;
        public static int purple_500 = 0x7f050322;
        public static int purple_700 = 0x7f050323;
        public static int teal_200 = 0x7f05035b;
        public static int teal_700 = 0x7f05035c;
        public static int white = 0x7f0503aa;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_launcher_background = 0x7f0700fa;
        public static int ic_launcher_foreground = 0x7f0700fb;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 0x7f100048;
    }

    /**
     * 样式
     */
    public static final class style {
        private style() {
        }

        public static int Theme_Demo = 0x7f110286;
    }
}
