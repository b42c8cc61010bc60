/*
 * A fixed-size pool whose unbounded priority queue orders waiting tasks by getPriority.
 */
package com.solsafen.bkdroid.tasks;

import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Thread pool whose waiting queue is ordered by priority: queued {@link Prioritizable} tasks with the
 * lowest priority value run first; other runnables come after them.
 */
public class TaskExecutor extends ThreadPoolExecutor {

    private static final int POOL_SIZE = 3;
    private static final long KEEP_ALIVE_SECONDS = 10;
    private static final int INITIAL_QUEUE_CAPACITY = 11;

    public TaskExecutor() {
        this(POOL_SIZE);
    }

    public TaskExecutor(int poolSize) {
        // Core and maximum sizes are equal, and an unbounded queue never refuses a task, so the
        // pool never grows past poolSize.
        super(poolSize, poolSize, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>(INITIAL_QUEUE_CAPACITY, new PriorityComparator()));
        // Idle threads, core ones included, end after 10 seconds, so an unused executor holds no
        // threads.
        allowCoreThreadTimeOut(true);
    }

    private static final class PriorityComparator implements Comparator<Runnable> {
        @Override
        public int compare(Runnable left, Runnable right) {
            // A plain Runnable counts as Integer.MAX_VALUE. Priorities 2 and MAX_VALUE compare as
            // negative, so the Prioritizable task runs first. Integer.compare avoids subtraction
            // overflow.
            int leftPriority = (left instanceof Prioritizable) ? ((Prioritizable) left).getPriority() : Integer.MAX_VALUE;
            int rightPriority = (right instanceof Prioritizable) ? ((Prioritizable) right).getPriority() : Integer.MAX_VALUE;
            return Integer.compare(leftPriority, rightPriority);
        }
    }
}
