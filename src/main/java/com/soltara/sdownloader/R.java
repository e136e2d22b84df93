package com.soltara.sdownloader;

public final class R {

    public static final class dimen {
        public static int dimenRes = 2131166198;
    }

    public static final class mipmap {
        public static int mipmapRes = 2131689472;
    }

    public static final class string {
        public static int stringRes01 = 2131886147;
        public static int stringRes02 = 2131886300;
        public static int stringRes03 = 2131886336;
        public static int stringRes04 = 2131886339;
        public static int stringRes05 = 2131886340;
        public static int stringRes06 = 2131886346;
        public static int stringRes07 = 2131886347;
        public static int stringRes08 = 2131886348;
        public static int stringRes09 = 2131886349;
        public static int stringRes10 = 2131886350;
        public static int stringRes11 = 2131886351;
        public static int stringRes12 = 2131886444;
        public static int stringRes13 = 2131886709;
        public static int stringRes14 = 2131886710;
        public static int stringRes15 = 2131886800;
        public static int stringRes16 = 2131886801;
        public static int stringRes17 = 2131886802;
        public static int stringRes18 = 2131886803;
        public static int stringRes19 = 2131886831;
        public static int stringRes20 = 2131886854;
        public static int stringRes21 = 2131886991;
        public static int stringRes22 = 2131886992;
        public static int stringRes23 = 2131886993;
        public static int stringRes24 = 2131887014;
    }
}
