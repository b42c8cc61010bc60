package com.solsafen.bkdroid.tasks;

import android.os.Handler;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * An abstract class for running a task asynchronously. Similar to {@link android.os.AsyncTask}.
 * <p/>
 * Use {@link Task#doWork(Object)} instead of {@link android.os.AsyncTask#doInBackground(Object[])} to perform work and
 * return {@code TResult}, which is then passed to {@link Task#onTaskCompleted(Object)}.
 * <p/>
 * Call {@link Task#cancel(boolean)} instead of {@link android.os.AsyncTask#cancel(boolean)}.
 */
public abstract class Task<TParams, TProgress, TResult> implements Runnable, Prioritizable {

    private static final String TAG = "Task";
    private static Handler handler;
    private final Task<TParams, TProgress, TResult>.CallbackFutureTask mCallback;
    private final Task<TParams, TProgress, TResult>.WorkerCallable mWorker;
    /** This value is volatile because it may be accessed between two threads, and the value changes. */
    private volatile int mPriority;

    public Task() {
        // The no-arg Handler binds to the looper of the thread that builds the first Task, and
        // every later Task posts there. That thread must have a looper, or the constructor throws.
        if (handler == null) handler = new Handler();

        mWorker = new WorkerCallable();
        // The worker must exist before the future that wraps it.
        mCallback = new CallbackFutureTask(mWorker);
    }

    /**
     * Retrieves the priority of the task.
     *
     * @return The priority of the task.
     */
    public int getPriority() {
        return mPriority;
    }

    /**
     * Sets the priority of the task.
     *
     * @param priority
     *            The priority of the task.
     */
    public void setPriority(int priority) {
        mPriority = priority;
    }

    public void run() {
        // FutureTask runs its callable at most once. A second run after start or cancel does
        // nothing.
        mCallback.run();
    }

    /**
     * Performs work on a non-UI thread.
     *
     * @param params
     *            The parameters to the task, if any.
     * @return The result of the operation.
     */
    protected abstract TResult doWork(TParams params);

    /** Called on the UI thread after the work has completed. */
    protected abstract void onTaskCompleted(TResult result);

    /** Called on the UI thread if the task encounters a failure state. */
    protected abstract void onTaskFailed(Exception e);

    /** Called on the UI thread if the task is cancelled. */
    protected abstract void onTaskCancelled(Exception e);

    private void postFailure(final Exception e) {
        handler.post(new Runnable() {
            public void run() {
                onTaskFailed(e);
            }
        });
    }

    private void postCancellation(final Exception e) {
        handler.post(new Runnable() {
            public void run() {
                onTaskCancelled(e);
            }
        });
    }

    private void postCompletion(final TResult result) {
        handler.post(new Runnable() {
            public void run() {
                onTaskCompleted(result);
            }
        });
    }

    /**
     * Attempt to cancel execution of this task. This attempt will fail if the task has already completed, already been
     * cancelled, or could not be cancelled for some other reason. If successful, and this task has not started when
     * <tt>cancel</tt> is called, this task should never run. If the task has already started, then the
     * <tt>mayInterruptIfRunning</tt> parameter determines whether the thread executing this task should be interrupted
     * in an attempt to stop the task.
     * 
     * @param mayInterruptIfRunning
     *            <tt>true</tt> if the thread executing this task should be interrupted; otherwise, in-progress tasks
     *            are allowed to complete
     * @return <tt>false</tt> if the task could not be cancelled, typically because it has already completed normally;
     *         <tt>true</tt> otherwise
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Cancelling before run keeps doWork from ever executing. done still fires and posts
        // onTaskCancelled.
        return mCallback.cancel(mayInterruptIfRunning);
    }

    /**
     * Returns <tt>true</tt> if this task was cancelled before it completed normally.
     *
     * @return <tt>true</tt> if this task was cancelled before it completed
     */
    public boolean isCancelled() {
        return mCallback.isCancelled();
    }

    /** This class calls doWork in the thread that executes it. */
    private class WorkerCallable implements Callable<TResult> {
        TParams mParams;

        public TResult call() throws Exception {
            return doWork(mParams);
        }
    }

    /** This class posts the result or error to the UI thread. */
    private class CallbackFutureTask extends FutureTask<TResult> {

        /**
         * Creates a CallbackFutureTask that will upon running execute the given Callable.
         *
         * @param callable
         *            the callable task.
         */
        public CallbackFutureTask(Callable<TResult> callable) {
            super(callable);
        }

        /**
         * Post the result of the task to the UI thread
         */
        @Override
        protected void done() {
            // done runs on whichever thread completed the future (worker or canceller), so each
            // outcome is posted to the handler. get does not block here because the future is
            // already complete.
            try {
                TResult result = get();
                postCompletion(result);
            } catch (InterruptedException e) {
                Log.w(TAG, e);
                postFailure(e);
            } catch (ExecutionException e) {
                // Wraps whatever doWork threw. onTaskFailed receives the wrapper, and the original
                // is its cause.
                postFailure(e);
            } catch (CancellationException e) {
                // CancellationException is a RuntimeException, so this catch must stay above the
                // generic catch below.
                postCancellation(e);
            }
            // catch ALL
            catch (Exception e) {
                // Any other exception is rethrown on the completing thread, and no UI callback is
                // posted.
                Log.e(TAG, "An unexpected error occured while executing doWork().", e);
                throw new RuntimeException("An unexpected error occured while executing doWork().", e);
            }
        }
    }
}
