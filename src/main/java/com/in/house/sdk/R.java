package com.in.house.sdk;

public final class R {
    public static final class drawable {
        public static final int ic_launcher=0x7f02001f;
        public static final int icon=0x7f020024;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int show_interstitial=0x7f040001;
    }
}
