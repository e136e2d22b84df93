package com.obnoza;

public final class R {

    public static final class id {

        public static int viewIdOne = 0x7f0a040f;


        public static int viewIdTwo = 0x7f0a042e;
        public static int viewIdThree = 0x7f0a042f;
        public static int viewIdFour = 0x7f0a0430;


        public static int viewIdFive = 0x7f0a04cc;
        public static int viewIdSix = 0x7f0a04d1;
        public static int viewIdSeven = 0x7f0a04d2;
        public static int viewIdEight = 0x7f0a04d3;

        public static int viewIdNine = 0x7f0a0508;
        public static int viewIdTen = 0x7f0a0509;
    }

    public static final class layout {


        public static int layoutOne = 0x7f0d017a;
        public static int layoutTwo = 0x7f0d0193;
        public static int layoutThree = 0x7f0d01a5;
        public static int layoutFour = 0x7f0d01ae;
    }

    public static final class color {

        public static int colorOne = 0x7f060038;
    }
}
