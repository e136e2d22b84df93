/*
 * Has no fields or behaviour, so an instance conveys only its type.
 */
package com.zensatec.mytuber.message;

public final class DestroyBVideoPlayerActivity {

    public DestroyBVideoPlayerActivity() {
    }

    public DestroyBVideoPlayerActivity(int i) {
    }

}
