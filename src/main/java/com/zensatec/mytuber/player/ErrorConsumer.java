/*
 * RxJava Consumer that casts each received object to Throwable and passes it to
 * YoutubePlayer.logProgressFailureQuietly.
 */
package com.zensatec.mytuber.player;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer {

    public ErrorConsumer() {
    }

    public ErrorConsumer(int i) {
    }

    @Override
    public final void accept(Object throwable) {
        YoutubePlayer.logProgressFailureQuietly((Throwable) throwable);
    }
}
