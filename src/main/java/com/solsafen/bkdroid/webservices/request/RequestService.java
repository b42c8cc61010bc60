package com.solsafen.bkdroid.webservices.request;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.solsafen.bkdroid.core.weak.LocalServiceBinderWeak;
import com.solsafen.bkdroid.tasks.Task;
import com.solsafen.bkdroid.tasks.TaskExecutor;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * A simple service that runs the request tasks on a shared thread pool executor.
 * <br><br>
 * It is bound by the {@link RequestManager} with
 * {@link android.content.Context#bindService(android.content.Intent, android.content.ServiceConnection, int)}
 * and stops itself once no task is queued or running.
 */
public class RequestService extends Service
{
    private static final String       TAG = "RequestService";

    private IBinder                   mBinder;
    /**
     * Static, so one pool is shared by every service instance and outlives it. It keeps a weak
     * reference to the service that first created it.
     */
    private static ThreadPoolExecutor executor;
    /**
     * Tracks tasks by request so a cancellation from RequestManager can reach the running task.
     */
    private WeakHashMap<Request, RequestTask<?>> mWeakTasks = new WeakHashMap<>();

    @Override
    public void onCreate()
    {
        if (executor == null)
        {
            // Created only once; later service instances reuse the existing pool.
            executor = new RequestExecutor(this);
        }
        else
        {
            ((RequestExecutor) executor).mWeakService = new WeakReference<Service>(this);
        }

        mBinder = new LocalServiceBinderWeak<RequestService>(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // If the process is killed, the system does not recreate this service on its own; it only
        // runs while bound by RequestManager.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return mBinder;
    }

    @Override
    public void onDestroy()
    {
        mBinder = null;
    }

    public <TResult> void executeRequest(Request request)
    {
        RequestTask<TResult> task = new RequestTask<TResult>(request);

        // An equal request replaces any earlier entry, so only the latest task for it can be
        // cancelled.
        mWeakTasks.put(request, task);

        executeTask(task);
    }

    /**
     * Cancels the given request
     * 
     * @param request
     *            the request to cancel
     * @param mayInterruptIfRunning
     *            <code>true</code> if the thread executing this task should be interrupted; otherwise, in-progress
     *            tasks
     *            are allowed to complete
     */
    public void cancelRequest(Request request, boolean mayInterruptIfRunning)
    {
        RequestTask<?> task = mWeakTasks.get(request);
        if (task != null)
        {
            task.cancel(mayInterruptIfRunning);
        }
    }

    public void cancelAllRequests(boolean mayInterruptIfRunning)
    {
        Collection<RequestTask<?>> values = mWeakTasks.values();

        for (RequestTask<?> requestTask : values)
        {
            requestTask.cancel(mayInterruptIfRunning);
        }

    }

    private void executeTask(Task<?, ?, ?> task)
    {
        executor.execute(task);
    }

    private static class RequestExecutor extends TaskExecutor
    {
        private static final String TAG = "RequestExecutor";

        WeakReference<Service>      mWeakService;

        public RequestExecutor(Service service)
        {
            super();

            mWeakService = new WeakReference<Service>(service);
        }

        @Override
        protected void afterExecute(Runnable r, Throwable t)
        {
            super.afterExecute(r, t);

            Service service = mWeakService.get();

            if (getQueue().isEmpty() && getActiveCount() <= 1)
            {
                if (service != null)
                {
                    // Android does not destroy a service that still has bound clients, even after
                    // stopSelf.
                    service.stopSelf();
                }
            }
        }

    }
}
