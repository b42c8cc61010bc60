package com.solsafen.bkdroid.webservices.request;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.solsafen.bkdroid.core.weak.LocalServiceBinderWeak;
import com.solsafen.bkdroid.data.InterfaceDataEnvelope;
import com.solsafen.bkdroid.util.BkLog;
import com.solsafen.bkdroid.webservices.ParsingException;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Manages the requests. Ex. : there should be no more than one of a given Request running at the same time.
 * If you continuously spam a Request, there should be no more than 1 Request enqueued at a time.<br>
 * <br>
 * A typical RequestManager looks like this :
 * 
 * <pre>
 * RequestManager.getInstance().setApplicationContext(context);
 * RequestManager.getInstance().setRequestFactory(new XmlRequestFactory(context, Urls.URL_WS));
 * RequestManager.getInstance().addRequestListener(myRequestListener);
 * </pre>
 * 
 * Once it is set up... you can spam your Requests, the RequestManager ensures there is no multiple instance of the
 * same Request, it saves the data the Request retrieved, etc.<br>
 * <br>
 * When you create a Request you should call
 * {@link #createRequest(String, java.util.Map)}
 * {@link #createRequest(String, java.util.Map, RequestSpecificListener)} rather than instantiate your Requests
 * yourself or with a {@link RequestFactory}.<br>
 * It ensures that the optional {@link RequestSpecificListener} is bound to your requests.
 */
public class RequestManager implements ServiceConnection
{
    private static final String           TAG              = "RequestManager";

    // Private members
    /** The context used to create the {@link RequestService} */
    private Context mApplicationContext;
    /** The RequestService that actually launch the tasks */
    private RequestService                mRequestService;

    /** The factory used to create Request based on their XML name */
    private RequestFactory                mRequestFactory;

    /**
     * Used to keep a list of each RequestListener to notify.
     */
    private Set<RequestListener>          mListeners       = new CopyOnWriteArraySet<RequestListener>();

    /** Callback to client when request are done processing, use only if you know what you are doing. */
    private RequestListener.OnPostFinished mOnPostFinishedListener;

    /** Represents the state of all requests (running, canceled, completed, etc.). */
    private Map<Request, Request.State>   mRequestMap      = new ConcurrentHashMap<Request, Request.State>(5);

    /** Flag allowing dump of all requests, even the completed ones */
    private boolean                       mDumpAllRequests = false;

    /**
     * Private constructor, people should always use {@link RequestManager#getInstance()}
     */
    private RequestManager() {}

    /**
     * Hold the singleton instance of the RequestManager, people should always use {@link RequestManager#getInstance()}
     */
    private static class RequestManagerHolder
    {
        /**
         * Holder idiom: the instance is built on the first getInstance() call, and the JVM's class
         * initialization guarantees only one instance is ever created, even with concurrent
         * callers.
         */
        private static final RequestManager INSTANCE = new RequestManager();
    }

    // Getters & Setters
    /**
     * @return The unique instance of this (singleton) class.
     */
    public static RequestManager getInstance()
    {
        return RequestManagerHolder.INSTANCE;
    }

    /**
     * Prevents the singleton from being cloned.
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // The only constructor is private and clone always throws, so no second RequestManager can
        // exist.
        throw new CloneNotSupportedException();
    };

    /**
     * Allows the RequestManager to start launching your Request, for example it creates
     * the {@link RequestService} using this {@link Context}.
     * 
     * @param context
     *            The application context
     */
    public void setApplicationContext(Context context)
    {
        // Only the application context is kept, so a short-lived context such as an Activity
        // passed in is not held by this singleton. A null context throws NullPointerException
        // here.
        this.mApplicationContext = context.getApplicationContext();
    }

    /**
     * Set the {@link RequestFactory} to use to create every Request. The RequestFactory is the base for every
     * Request, you need to set it before trying to launch any Request with the RequestManager.
     * 
     * @param requestFactory
     *            The factory to use as a base to create every Request.
     */
    public void setRequestFactory(RequestFactory requestFactory)
    {
        this.mRequestFactory = requestFactory;
    }

    /**
     * Enables or disables the dump of all requests, even the completed ones.<br>
     * By default only the started ones are dumped.
     * 
     * @param dumpAllRequests
     *            <code>true</code> enables the dump of all requests, i.e. completed requests and running one.<br>
     *            <code>false</code> resets the default behavior, i.e. only dump the started requests.
     */
    public void setDumpAllRequest(boolean dumpAllRequests)
    {
        this.mDumpAllRequests = dumpAllRequests;
    }

    // Requests methods
    /**
     * Creates a {@link Request} that contains specific method name, and specific parameters, based on the XML that is
     * defined, according to the way the {@link RequestFactory} is implemented. No listener are bound to this Request.
     * 
     * @param methodName
     *            The Request description we need to create
     * @param parameters
     *            The parameters for the Request
     * @return The Request we need to start if everything went right
     */
    public Request createRequest(String methodName, Map<String, Object> parameters)
    {
        return createRequest(methodName, parameters, null);
    }

    /**
     * Creates a {@link Request} that contains specific method name, and specific parameters, based on the XML that is
     * defined, according to the way the {@link RequestFactory} is implemented. Bound to a
     * {@link RequestSpecificListener}
     * 
     * @param methodName
     *            The Request description we need to create
     * @param parameters
     *            The parameters for the Request
     * @param requestSpecificListener
     *            A listener that is called when the Request completes or fails
     * @return The Request we need to start if everything went right
     */
    public Request createRequest(String methodName, Map<String, Object> parameters, RequestSpecificListener requestSpecificListener)
    {
        // Passing a specific listener means "that listener only" by default. With null the flag is
        // false, but it is ignored anyway because no listener is bound.
        return createRequest(methodName, parameters, requestSpecificListener, requestSpecificListener != null ? true : false);
    }

    /**
     * Creates a {@link Request} that contains specific method name, and specific parameters, based on the XML that is
     * defined, according to the way the {@link RequestFactory} is implemented.
     * 
     * @param methodName
     *            The Request description we need to create
     * @param parameters
     *            The parameters for the Request
     * @param requestSpecificListener
     *            A listener that is called when the Request completes or fails
     * @param onlySpecificListener
     *            set this to TRUE if you want to use the specific listener ONLY, no other listener will be called after
     *            this request finishes. FALSE if you want this listener called and all the other ones.
     * @return The Request we need to start if everything went right
     */
    public Request createRequest(String methodName, Map<String, Object> parameters, RequestSpecificListener requestSpecificListener, boolean onlySpecificListener)
    {
        Request request;

        // The factory must be set before any Request is created; there is no default factory.
        if (mRequestFactory == null)
        {
            throw new IllegalStateException("A RequestFactory must be set before any attempt to create a Request.");
        }

        request = mRequestFactory.create(methodName, parameters);

        // The factory may return null; the caller then receives null with nothing bound.
        if (request != null)
        {
            // Without a specific listener neither setter is called, so the request keeps the
            // needCallAllListener value it was built with.
            if (requestSpecificListener != null)
            {
                request.setRequestSpecificListener(requestSpecificListener);
                request.setNeedCallAllListener(!onlySpecificListener);
            }
        }

        return request;
    }

    /**
     * Creates a {@link Request} that contains specific method name, and specific parameters, based on the XML that is
     * defined, according to the way the {@link RequestFactory} is implemented.
     * 
     * @param methodName
     *            The Request description we need to create
     * @param parameters
     *            The parameters for the Request
     * @return The Request we just started if everything went right
     */
    public Request createAndExecuteRequest(String methodName, Map<String, Object> parameters)
    {
        return createAndExecuteRequest(methodName, parameters, null);
    }

    /**
     * Creates a {@link Request} that contains specific method name, and specific parameters, based on the XML that is
     * defined, according to the way the {@link RequestFactory} is implemented. Bound to a
     * {@link RequestSpecificListener}
     * 
     * @param methodName
     *            The Request description we need to create
     * @param parameters
     *            The parameters for the Request
     * @param requestSpecificListener
     *            A listener that is called when the Request completes or fails
     * @return The Request we just started if everything went right
     */
    public Request createAndExecuteRequest(String methodName, Map<String, Object> parameters, RequestSpecificListener requestSpecificListener)
    {
        // Same rule as createRequest: giving a specific listener suppresses the global listeners
        // unless the four-argument overload says otherwise.
        return createAndExecuteRequest(methodName, parameters, requestSpecificListener, requestSpecificListener == null ? false : true);
    }

    /**
     * Creates a {@link Request} that contains specific method name, and specific parameters, based on the XML that is
     * defined, according to the way the {@link RequestFactory} is implemented.
     * 
     * @param methodName
     *            The Request description we need to create
     * @param parameters
     *            The parameters for the Request
     * @param requestSpecificListener
     *            A listener that is called when the Request completes or fails
     * @param shouldCallTheseListenerOnly
     *            set this to TRUE if you want to use the specific listener ONLY, no other listener will be called after
     *            this
     *            request finishes. FALSE if you want this listener called and all the other ones.
     * @return The Request we just started if everything went right
     */
    public Request createAndExecuteRequest(String methodName, Map<String, Object> parameters, RequestSpecificListener requestSpecificListener,
        boolean shouldCallTheseListenerOnly)
    {
        Request request;

        request = createRequest(methodName, parameters, requestSpecificListener, shouldCallTheseListenerOnly);

        // A null request from the factory is returned as is and never executed.
        if (request != null)
        {
            executeRequest(request);
        }

        return request;
    }

    /**
     * Executes the provided {@link Request}. You need a prepared Request to execute it. By prepared we mean that the
     * Request needs to have it's parameters filled, etc.<br>
     * Please note that a same Request cannot be execute two times.<br>
     * To be more precise you cannot execute two equal Requests at the same time.<br>
     * F.ex. if you ask for a Request Ws.search("Hello") and then execute the same
     * Request Ws.search("Hello"), the second one will be ignored.</br>
     * <b>But</b> if you ask for a Ws.search("Hello") and then
     * Ws.search("Bonjour") the second Request will not be ignored we need both running to have our data back.
     * 
     * @param request
     *            The Request to execute, it need to be prepared before to pass this method (all the parameters need to
     *            be set, etc.). <b>Warning :</b> a Request cannot be execute two times;
     * @return TRUE if the provided Request was accepted for execution, FALSE if it was ignored as a duplicate
     */
    public boolean executeRequest(final Request request)
    {
        boolean isStarted = false;

        // The context is needed to bind RequestService, so it must be set before the first
        // execution.
        if (mApplicationContext == null)
        {
            throw new IllegalStateException("A Context must be set before any attempt to execute a Request.");
        }

        // Duplicate detection relies on Request equals/hashCode, since requests are map keys. Only
        // PENDING or STARTED block a new run. An absent, COMPLETED, FAILED or CANCELLED request is
        // accepted again.
        if (mRequestMap.get(request) != Request.State.PENDING && mRequestMap.get(request) != Request.State.STARTED)
        {
            // PENDING is recorded before binding, so onServiceConnected finds and starts this
            // request once the service is available.
            mRequestMap.put(request, Request.State.PENDING);

            // While the service is unbound, nothing starts here; the bind callback later starts
            // every PENDING request at once.
            if (isServiceConnected())
                internalStartRequest(request);
            else
                mApplicationContext.bindService(new Intent(mApplicationContext, RequestService.class), this, Context.BIND_AUTO_CREATE);

            // true means accepted, not that the task is already running: it may still be waiting
            // for the service binding.
            isStarted = true;
        }
        else
        {
            BkLog.d(TAG, "Duplicated request ignored: %s", request);
        }

        return isStarted;
    }

    /**
     * Calls the {@link Request} to execute the correct Web Service
     * (and parse it correctly with mapping POJO) on the calling thread.<br>
     * If the result if {@link InterfaceDataEnvelope}, save it.
     * 
     * @param manageable
     *            The Request of the Web Service to be executed.
     * @return the POJO, the result of the Web Service's parsing.
     * 
     * @throws IOException
     *             if the call fails.
     * @throws ParsingException
     *             if something goes wrong during the parsing.
     */
    @SuppressWarnings("unchecked")
    public <TResult> TResult executeRequestSync(Request manageable) throws IOException, ParsingException
    {
        TResult result = null;

        // Runs on the calling thread and never touches mRequestMap or the listeners. Equal
        // requests are not filtered out, and no listener is notified. The unchecked cast only
        // fails where the caller assigns the result.
        result = (TResult) manageable.parseResponse(manageable.callWebService());

        // Unlike the asynchronous path, the save always happens here on the calling thread,
        // whatever shouldSaveInBackground returns.
        if (result instanceof InterfaceDataEnvelope)
        {
            // if result implements InterfaceDataEnvelope, call the save method
            ((InterfaceDataEnvelope) result).saveByWS();
        }

        return result;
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
        // Only PENDING or STARTED requests are cancelled; others keep their final state.
        if (isRunning(request))
        {
            // The state changes even with no service bound. A PENDING request marked CANCELLED is
            // then skipped by onServiceConnected, which starts only PENDING entries.
            mRequestMap.put(request, Request.State.CANCELLED);

            if (isServiceConnected())
                mRequestService.cancelRequest(request, mayInterruptIfRunning);
        }
    }

    /**
     * Cancels all requests
     * 
     * @param mayInterruptIfRunning
     *            <code>true</code> if the thread executing this task should be interrupted; otherwise, in-progress
     *            tasks
     *            are allowed to complete
     */
    public void cancelAllRequests(boolean mayInterruptIfRunning)
    {
        // Set them as CANCELLED
        for (Map.Entry<Request, Request.State> entry : mRequestMap.entrySet())
        {
            // setValue on a ConcurrentHashMap entry writes through to the map.
            if (isRunning(entry.getKey()))
                entry.setValue(Request.State.CANCELLED);
        }

        // The service cancels every task it still tracks, not only the ones marked just above.
        if (isServiceConnected())
            mRequestService.cancelAllRequests(mayInterruptIfRunning);
    }

    /**
     * Actually start a Request operation, here we know everything is good and the RequestService is connected.<br>
     * As we don't want to be able to run multiple times the same Request, we put it's state value to
     * {@link Request.State#STARTED}
     * 
     * @param request
     *            The Request to start and to put in the mRequestMap.
     */
    private void internalStartRequest(Request request)
    {
        // Only reached from executeRequest after a connection check, or from onServiceConnected
        // after mRequestService is set.
        if (mRequestService != null)
        {
            // STARTED is set before the task is handed over, so an equal request executed
            // meanwhile is rejected as a duplicate.
            mRequestMap.put(request, Request.State.STARTED);
            mRequestService.executeRequest(request);

            dumpRequests(request);
        }
        else
            throw new IllegalStateException("The request service must not be null to start a request.");
    }

    /**
     * Returns the state of a {@link Request}.
     * 
     * @param request
     *            The Request from which we want the state.
     * @return The state of the given request
     */
    public Request.State getState(Request request)
    {
        // Returns null for a request that was never passed to executeRequest.
        return mRequestMap.get(request);
    }

    /**
     * Returns a list of all the running {@link Request},undepending of the type or content of the Request. Can be an
     * empty list.
     * 
     * @return A sublist of all the Request currently running
     */
    public Set<Request> getRunningRequests()
    {
        // A snapshot copy: later state changes do not show in the returned set, and changing it
        // does not affect the manager.
        Set<Request> runningQueries = new HashSet<Request>();

        for (Request tmpRequest : mRequestMap.keySet())
        {
            if (isRunning(tmpRequest))
            {
                runningQueries.add(tmpRequest);
            }
        }

        return runningQueries;
    }

    /**
     * Checks if a {@link Request} is running. Work on the {@link RequestManager#mRequestMap}.
     * 
     * @param request
     *            The Request we want to check
     * @return TRUE if the Request is currently running, FALSE otherwise.
     */
    public boolean isRunning(Request request)
    {
        // A request the manager has never seen (null state) counts as not running.
        return mRequestMap.get(request) == Request.State.PENDING || mRequestMap.get(request) == Request.State.STARTED;
    }

    /**
     * Check if there is any currently running {@link Request} in the {@link RequestManager#mRequestMap}.
     * 
     * @return TRUE if at least one Request is currently running, FALSE otherwise.
     */
    public boolean hasRunningRequest()
    {
        return (mRequestMap.containsValue(Request.State.STARTED) || mRequestMap.containsValue(Request.State.PENDING));
    }

    /**
     * Callback function that allow the {@link Request} to notify the {@link RequestManager} that it has terminated
     * correctly.<br>
     * The RequestManager will use this function to notify every listener that the Request completed.
     * 
     * @param request
     *            The Request that completed.
     * @param result
     *            The result of the Request.
     */
    void notifyOnCompleted(Request request, Object result)
    {
        // COMPLETED is stored before any listener runs, so a listener may execute an equal request
        // again from its callback without it being rejected as a duplicate.
        mRequestMap.put(request, Request.State.COMPLETED);

        // notify listeners (specific, general)
        boolean shouldStopCallingRequestSpecificListener = false;

        // specific
        RequestSpecificListener requestSpecificListener = request.getRequestSpecificListener();
        if (requestSpecificListener != null)
        {
            // Returning true unlinks the specific listener from this Request object, so it is not
            // called again if the same object is executed later.
            shouldStopCallingRequestSpecificListener = requestSpecificListener.onSpecificRequestCompleted(request, result);
            if (shouldStopCallingRequestSpecificListener)
            {
                // unlink specific listener
                request.setRequestSpecificListener(null);
            }
        }
        // global
        if (request.isNeedCallAllListener())
        {
            // Iteration is already over a snapshot of the copy-on-write set. The lock only keeps
            // this loop and the listener summary in dumpRequests from running at the same time.
            synchronized (mListeners)
            {
                for (RequestListener listener : mListeners)
                {
                    listener.onCompleted(request, result);
                }
            }

            // Unleash on post finished :)
            if (mOnPostFinishedListener != null)
            {
                // The post-finished callback runs only when global listeners were notified, and
                // always after all of them.
                mOnPostFinishedListener.onPostFinished(request);
            }
        }

        // The listener captured before any unlinking is passed on, so the dump names it even if it
        // was just unlinked.
        dumpRequests(request, request.isNeedCallAllListener(), requestSpecificListener);

        // Drop the finished entry unless an equal request was executed again meanwhile.
        ((ConcurrentHashMap<Request, Request.State>) mRequestMap).remove(request, Request.State.COMPLETED);
    }

    /**
     * Callback function that allow the {@link Request} to notify the {@link RequestManager} that it has terminated but
     * failed to achieve it.<br>
     * The RequestManager will use this function to notify every listener that the Request didn't completed.
     * 
     * @param request
     *            The Request that Failed.
     * @param error
     *            The Error that caused the Request to fail.
     */
    void notifyOnFailed(Request request, RequestError error)
    {
        // FAILED is stored before listeners run, for the same reason as in notifyOnCompleted: a
        // listener may retry an equal request at once.
        mRequestMap.put(request, Request.State.FAILED);

        // notify listeners (specific, general)
        boolean shouldStopCallingRequestSpecificListener = false;

        // specific
        RequestSpecificListener requestSpecificListener = request.getRequestSpecificListener();
        if (requestSpecificListener != null)
        {
            // Returning true unlinks the specific listener, as on completion.
            shouldStopCallingRequestSpecificListener = requestSpecificListener.onSpecificRequestFailed(request, error);
            if (shouldStopCallingRequestSpecificListener)
            {
                // unlink specific listener
                request.setRequestSpecificListener(null);
            }
        }
        // global
        if (request.isNeedCallAllListener())
        {
            for (RequestListener listener : mListeners)
            {
                listener.onFailed(request, error);
            }

            // Unleash on post finished :)
            if (mOnPostFinishedListener != null)
            {
                // Runs only when global listeners were notified, after all of them.
                mOnPostFinishedListener.onPostFinished(request);
            }
        }

        dumpRequests(request, request.isNeedCallAllListener(), requestSpecificListener);

        // Drop the finished entry unless an equal request was executed again meanwhile.
        ((ConcurrentHashMap<Request, Request.State>) mRequestMap).remove(request, Request.State.FAILED);
    }

    // Service connection
    @Override
    public void onServiceConnected(ComponentName className, IBinder binder)
    {
        // The binder must be a LocalServiceBinderWeak; any other binder throws ClassCastException
        // here.
        Service requestService = (Service) ((LocalServiceBinderWeak<?>) binder).getService();

        if (requestService instanceof RequestService)
        {
            mRequestService = (RequestService) requestService;

            // Starts every request queued as PENDING while the binding was pending. CANCELLED ones
            // stay unstarted.
            for (Map.Entry<Request, Request.State> entry : mRequestMap.entrySet())
            {
                if (entry.getValue() == Request.State.PENDING)
                {
                    internalStartRequest(entry.getKey());
                }
            }
        }
        else
            throw new ClassCastException("The service bound to the RequestManager must be a RequestService.");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onServiceDisconnected(ComponentName name)
    {
        // With the service reference cleared, the next executeRequest binds again instead of
        // starting directly.
        mRequestService = null;
    }

    /**
     * @return <code>true</code> if the <code>mRequestService</code> is currently bound.
     */
    private boolean isServiceConnected()
    {
        return mRequestService != null;
    }

    /**
     * Adds a listener to this RequestManager's list of listeners. Every RequestListener of this list will receive a
     * notification callback each time a Request completes.
     * 
     * @param listener
     *            The listener that will be notified at each of the RequestManager Webservice call response.
     */
    public void addRequestListener(RequestListener listener)
    {
        // Set semantics: adding the same listener twice has no effect, and it is notified once.
        mListeners.add(listener);
    }

    /**
     * Removes a listener to this RequestManager's list of listeners.
     * 
     * @param listener
     *            The listener that will not anymore be notified at each of the RequestManager Webservice call response.
     */
    public void removeRequestListener(RequestListener listener)
    {
        mListeners.remove(listener);
    }

    /**
     * Sets the callback to call when "RequestListener"s has been notified. Note: Use only if you know what you do, if
     * used, "RequestListener"s will be notified on a subscriber (non android) thread !
     * 
     * @param postFinishedListener
     *            The Callback to call when "RequestListener"s has been notified
     */
    public void setOnPostFinishedListener(RequestListener.OnPostFinished postFinishedListener)
    {
        mOnPostFinishedListener = postFinishedListener;
    }

    /**
     * Dumps the list of Requests and their state in the console, only when {@link BkLog#isEnabled()} is
     * true.
     * 
     * @param request
     *            The Request with a new State of which we need to dump.
     */
    private void dumpRequests(Request request)
    {
        // A null summary is printed as an empty string.
        dumpRequests(request, null);
    }

    private void dumpRequests(Request request, boolean isNeedCallAllListener, RequestSpecificListener requestSpecificListener)
    {
        if (BkLog.isEnabled())
        {

            // Compute listener summary
            StringBuilder summaryBuilder = new StringBuilder("(");

            // Global listeners are listed only when they were actually notified for this request.
            if (isNeedCallAllListener && mListeners.size() > 0)
            {
                summaryBuilder.append("RequestManagerListener (");
                boolean isFirst = true;

                synchronized (mListeners)
                {
                    for (RequestListener item : mListeners)
                    {
                        if (!isFirst)
                        {
                            summaryBuilder.append(", ");
                        }
                        else
                            isFirst = false;

                        summaryBuilder.append(item.getClass().getSimpleName());
                    }
                }

                summaryBuilder.append(")");
            }

            if (requestSpecificListener != null)
            {
                // more than the opening parenthesis means a listener was already listed
                if (summaryBuilder.length() > 1)
                {
                    // String.format without arguments returns the text unchanged.
                    summaryBuilder.append(String.format(" AND "));
                }

                summaryBuilder.append("RequestSpecificListener (");
                summaryBuilder.append(requestSpecificListener.getClass().getSimpleName());
                summaryBuilder.append(")");
            }
            // A length above 1 means at least one listener was named after the opening
            // parenthesis.
            if (summaryBuilder.length() > 1)
            {
                summaryBuilder.append(String.format(" called"));
            }
            else
            {
                summaryBuilder.append("No listener called");
            }

            // Example summary: "(RequestManagerListener (A, B) AND RequestSpecificListener (C)
            // called)", or "(No listener called)" when none ran.
            summaryBuilder.append(")");
            dumpRequests(request, summaryBuilder.toString());
        }
    }

    private void dumpRequests(Request request, String listenerSummary)
    {
        if (BkLog.isEnabled())
        {

            if (request != null)
            {
                // Arguments in order: method name, current state, listener summary, then the
                // request itself.
                String messageFormat = "# Request (%s) %s %s : %s";
                // Requests flagged isLogAsError go to the error level so they stand out; all
                // others are verbose.
                if (request.isLogAsError())
                {
                    BkLog.e(TAG, messageFormat, request.getMethodName(), mRequestMap.get(request),
                                listenerSummary == null ? "" : listenerSummary, request);
                }
                else
                {
                    BkLog.v(TAG, messageFormat, request.getMethodName(), mRequestMap.get(request),
                                listenerSummary == null ? "" : listenerSummary, request);
                }
            }

            // The full dump lists every entry currently in mRequestMap; a finished request is
            // removed right after its own dump.
            if (mDumpAllRequests)
            {
                // This time we dump all the Requests
                BkLog.v(TAG, "Requests list:\n");

                for (Map.Entry<Request, Request.State> entry : mRequestMap.entrySet())
                {
                    if (entry.getKey().isLogAsError())
                    {
                        BkLog.e(TAG, "   %s | %s", entry.getValue(), entry.getKey());
                    }
                    else
                    {
                        BkLog.v(TAG, "   %s | %s", entry.getValue(), entry.getKey());
                    }
                }
            }
            else
            {

                // Only STARTED is counted; PENDING requests still waiting for the binding are not
                // included.
                int started = 0;

                // We just want to know if there is still running requests (STARTED)
                for (Map.Entry<Request, Request.State> entry : mRequestMap.entrySet())
                {
                    // We count the number of requests STARTED
                    if (Request.State.STARTED.equals(entry.getValue()))
                        started++;
                }

                BkLog.v(TAG, "Requests left STARTED : %d\n", started);
            }
        }
    }
}
