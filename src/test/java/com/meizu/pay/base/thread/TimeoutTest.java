/*
 * Runs an AsyncTaskImpl's future under TimeoutManager and watches its ExecObserver: ends counts
 * onEnd calls, and the latch opens on onTimeout. One test lets a 50 ms timeout cut off a 10 s
 * sleep running on its own thread. The other runs quick work on the test thread and cancels its
 * 100 ms timeout before it fires.
 */
package com.meizu.pay.base.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TimeoutTest {
    private final AtomicInteger ends = new AtomicInteger();
    private final CountDownLatch timedOut = new CountDownLatch(1);

    private final ExecObserver observer = new ExecObserver() {
        @Override
        public void onEnd() {
            ends.incrementAndGet();
        }

        @Override
        public void onTimeout() {
            timedOut.countDown();
        }
    };

    @Test
    public void timeoutCancelsTheWorkAndOnlyReportsTheTimeout() throws Exception {
        AsyncTaskImpl task = new AsyncTaskImpl(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(10000);
                } catch (InterruptedException e) {
                    // The cancelling interrupt ends the sleep here, and the test then expects no
                    // onEnd.
                    throw new IllegalStateException(e);
                }
            }
        }, observer, null);
        new Thread(task.getFutureTask()).start();
        new TimeoutManager().startTimeout(task, 50);

        assertTrue(timedOut.await(5, TimeUnit.SECONDS));
        assertTrue(task.isDone());
        // Gives a late onEnd time to be counted before the check.
        Thread.sleep(50);
        assertEquals(0, ends.get());
    }

    @Test
    public void workDoneInTimeEndsAndCancelledTimeoutStaysQuiet() throws Exception {
        TimeoutManager timeouts = new TimeoutManager();
        final AsyncTaskImpl task = new AsyncTaskImpl(new Runnable() {
            @Override
            public void run() {
            }
        }, observer, null);
        timeouts.startTimeout(task, 100);
        // The work runs on this thread and finishes before cancel, well inside the 100 ms.
        task.getFutureTask().run();
        timeouts.cancel(task);

        // Waits 300 ms, past the 100 ms timeout, for an onTimeout that must not come.
        assertFalse(timedOut.await(300, TimeUnit.MILLISECONDS));
        assertEquals(1, ends.get());
    }
}
