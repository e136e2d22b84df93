/*
 * PermissionInterface implementation whose onGranted callback does nothing when a permission is
 * granted.
 */
package com.zensatec.mytuber.bplayer;

import com.zensatec.mytuber.BaseActivity;

public final class PermissionGrantedNoop implements BaseActivity.PermissionInterface {
    public PermissionGrantedNoop() {
    }

    @Override
    public final void onGranted() {
    }
}
