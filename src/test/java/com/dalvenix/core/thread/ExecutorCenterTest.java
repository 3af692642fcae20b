/*
 * Runs ExecutorCenter's singleton under Robolectric and checks that delayed work runs in order of
 * due time, that all work runs off the test thread, and that a task that throws does not stop
 * later ones.
 */
package com.dalvenix.core.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExecutorCenterTest {

    /**
     * Builds a tagged task that records its tag with caller or worker, depending on whether it
     * runs on the test thread, then counts down the latch.
     */
    private static WorkRunnable work(String tag, List<String> ran, CountDownLatch done) {
        return new WorkRunnable() {
            @Override
            public String getTag() {
                return tag;
            }

            @Override
            public void run() {
                ran.add(tag + "@" + (Thread.currentThread() == callingThread ? "caller" : "worker"));
                done.countDown();
            }
        };
    }

    /**
     * Set at the start of each test and read from worker threads to label where a task ran.
     */
    private static Thread callingThread;

    @Test
    public void runsDelayedWorkInDueOrderOnItsWorkers() throws Exception {
        callingThread = Thread.currentThread();
        List<String> ran = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(3);
        // Submitted late first, early second and now last, so the expected order now, early, late
        // follows due time rather than submission order.
        ExecutorCenter.getInstance().executeDelayed(work("late", ran, done), 400);
        ExecutorCenter.getInstance().executeDelayed(work("early", ran, done), 100);
        ExecutorCenter.getInstance().execute(work("now", ran, done));
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("now@worker", "early@worker", "late@worker"), ran);
    }

    @Test
    public void aFailingTaskLeavesTheExecutorWorking() throws Exception {
        callingThread = Thread.currentThread();
        CountDownLatch done = new CountDownLatch(1);
        List<String> ran = Collections.synchronizedList(new ArrayList<>());
        ExecutorCenter.getInstance().execute(new WorkRunnable() {
            @Override
            public String getTag() {
                return "broken";
            }

            @Override
            public void run() {
                throw new IllegalStateException("broken work");
            }
        });
        // Submitted after the throwing task; its run shows the executor still accepts and runs
        // work.
        ExecutorCenter.getInstance().execute(work("next", ran, done));
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotEquals(0, ran.size());
    }
}
