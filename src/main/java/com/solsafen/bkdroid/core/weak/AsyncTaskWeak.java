package com.solsafen.bkdroid.core.weak;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * WeakAsyncTask work based on {@link AsyncTask} and solve the case where the
 * max count of an undefined generic is exceeded. (for an activity For example)
 * <p>
 * Invalid example for an activity :
 * <p>
 * AsyncTask<Object, Object, HashMap<String, String>, CurrentActivityType>
 * <p>
 * Now you can do :
 * <p>
 * AsyncTaskWeak<Activity, Object, Object, HashMap<String, String>>
 * <p>
 * <p>
 * NOTE: The onPostExecute is called only if the weak is not null Your
 * activity/context at the end of the task! If you want to use it like
 * AsyncTask, use the methods onCompleted and onError instead.
 */
public abstract class AsyncTaskWeak<ReferenceType, Params, Progress, Result>
        extends AsyncTask<Params, Progress, Result> {
    // Internal reference of type ReferenceType!
    private WeakReference<ReferenceType> mWeakReference;

    // Current error. Default is NONE!
    private Error mCurrentError = Error.NONE;

    // Some details for your current error, can be null if not give
    private String mCurrentErrorDetails;

    /**
     * Constructor of AsyncTaskWeak.
     * <p>
     * ReferenceType is your type *reference* (for example: an activity, a
     * context) to get back in onCompleted or onError
     */
    public AsyncTaskWeak(ReferenceType type) {
        super();
        // Only a weak reference is held, so a running task never keeps the referent (such as an
        // activity) from being collected.
        setWeakReference(new WeakReference<ReferenceType>(type));
    }

    /**
     * Return the reference of type ReferenceType
     */
    protected ReferenceType getRef() {
        // Returns null once the referent has been collected, or if the task was built with a null
        // reference.
        return mWeakReference.get();
    }

    /**
     * @see {@link AsyncTask#onPostExecute(Object)}
     */
    @Override
    protected void onPostExecute(Result result) {
        // Read the referent once into a local so it stays strongly reachable for both the check
        // and the callback.
        ReferenceType ref = getRef();
        // If the referent is gone, neither onCompleted nor onError runs and the result is dropped.
        if (ref != null) {
            // Any raiseError with a value other than NONE during the task sends the result to
            // onError instead.
            if (mCurrentError == Error.NONE) {
                onCompleted(result, ref);
            } else {
                onError(mCurrentError, mCurrentErrorDetails, ref);
            }
        }
    }

    /**
     * Called when the successfully ends and when the ref is not null
     *
     * @param result The result of the operation computed by
     *               {@link AsyncTaskWeak#doInBackground}.
     * @param ref    Your reference of type ReferenceType
     */
    protected void onCompleted(Result result, ReferenceType ref) {

    }

    /**
     * Called when an error occurs and when the ref is not null
     *
     * @param error        The type of error
     * @param errorDetails Some details in a String format of the error.
     * @param ref          Your reference of type ReferenceType
     */
    protected void onError(Error error, String errorDetails, ReferenceType ref) {
    }

    /**
     * Convenient method to call
     * {@link #raiseError(Error error, String errorDetails)} with error details
     * equal to null
     *
     * @see {@link #raiseError(Error error, String errorDetails)}
     * @see {@link Error}
     */
    protected void raiseError(Error error) {
        raiseError(error, null);
    }

    /**
     * Method to call to specify the occurs of error
     *
     * @param error        The type of error to define. For example:
     *                     {@link Error#CONNECTION_ERROR}
     * @param errorDetails Some details to give about the error. Can be null
     * @see {@link Error}
     */
    protected void raiseError(Error error, String errorDetails) {
        // The last call wins: a later raiseError replaces both the error and its details, and null
        // details clear earlier ones.
        mCurrentError = error;
        mCurrentErrorDetails = errorDetails;
    }

    protected WeakReference<ReferenceType> getWeakReference() {
        return mWeakReference;
    }

    protected void setWeakReference(
            WeakReference<ReferenceType> mWeakReference) {
        this.mWeakReference = mWeakReference;
    }

    /**
     * Types of error for an {@link AsyncTaskWeak} result.
     *
     * <b>Usage</b>
     * <p>Default is {@link Error#NONE}</p>
     * <p>
     * <blockquote>
     * <pre>
     * raiseError(Error.XXXX);
     * </pre>
     * </blockquote>
     */
    public enum Error {
        /**
         * There is no error. If you never set an error type, the type will be
         * {@link Error#NONE}.
         */
        NONE,

        /**
         * Specify generally a connection error.
         */
        CONNECTION_ERROR,

        /**
         * Specify an error during the parsing.
         */
        PARSING_ERROR,

        /**
         * Specify yourself another error.
         */
        OTHER,

        /**
         * Other types of errors.
         */
        UNKNOWN
    }

}
