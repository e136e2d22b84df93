package com.alroren.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The merged task manager as Java reaches it (INSTANCE and Companion): errors and retries. */
@RunWith(RobolectricTestRunner.class)
public class CoroutineTaskManagerTest {

    @Test
    public void ioBlockFailureReachesOnErrorOnTheMainThread() throws InterruptedException {
        AtomicReference<Throwable> error = new AtomicReference<>();
        AtomicReference<Thread> errorThread = new AtomicReference<>();
        CoroutineTaskManager.INSTANCE.runOnIO(continuation -> {
            throw new IllegalStateException("disk full");
        }, throwable -> {
            error.set(throwable);
            errorThread.set(Thread.currentThread());
            return Unit.INSTANCE;
        });
        long deadline = System.currentTimeMillis() + 5000;
        while (error.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("disk full", error.get().getMessage());
        assertSame(Looper.getMainLooper().getThread(), errorThread.get());
    }

    @Test
    public void retryRunsTheBlockUntilItSucceedsAndReportsOnlyTheLastFailure() {
        AtomicInteger calls = new AtomicInteger();
        AtomicInteger retries = new AtomicInteger();
        AtomicInteger errors = new AtomicInteger();
        CoroutineTaskManager.Companion.retryOnFailure(3, 0L, (attempt, e) -> {
            retries.incrementAndGet();
            return Unit.INSTANCE;
        }, e -> {
            errors.incrementAndGet();
            return Unit.INSTANCE;
        }, continuation -> {
            if (calls.incrementAndGet() < 3) throw new IllegalStateException("no network");
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, calls.get());
        assertEquals(2, retries.get());
        assertEquals(0, errors.get());

        calls.set(0);
        CoroutineTaskManager.Companion.retryOnFailure(2, 0L, null, e -> {
            errors.incrementAndGet();
            return Unit.INSTANCE;
        }, continuation -> {
            calls.incrementAndGet();
            throw new IllegalStateException("no network");
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, calls.get());
        assertEquals(1, errors.get());
    }
}
