package com.gardatix.speed.booster;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131427370;

        private string() {
        }
    }
}
