package com.soltara.core.bmedia;

import com.soltara.core.bmedia.app.BaseApplication;

/** The tests' Application: the library base with empty app settings. */
public class TestMediaApplication extends BaseApplication {
    @Override public int i() { return 0; }
    @Override public int j() { return 0; }
    @Override public int k() { return 0; }
    @Override public int l() { return 0; }
    @Override public int m() { return 0; }
    @Override public String n() { return ""; }
    @Override public boolean p() { return false; }
    @Override public boolean q() { return false; }

    @Override
    public void onCreate() {
        super.onCreate();
        t();
    }
}
