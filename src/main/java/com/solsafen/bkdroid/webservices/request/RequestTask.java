package com.solsafen.bkdroid.webservices.request;

import com.solsafen.bkdroid.data.InterfaceDataEnvelope;
import com.solsafen.bkdroid.response.Response;
import com.solsafen.bkdroid.tasks.Task;
import com.solsafen.bkdroid.util.BkLog;
import com.solsafen.bkdroid.webservices.ParsingException;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.CancellationException;

/**
 * An asynchronous task managing the {@link Request}. This task main function is simply to call the Webservice on a different thread from the UI thread to ensure
 * that it will not block the UI. It is in charge of calling the {@link RequestManager#notifyOnCompleted(Request, Object)} or the
 * {@link RequestManager#notifyOnFailed(Request, RequestError)}.
 */
class RequestTask<TResult> extends Task<Map<Object, String>, Void, TResult>
{
	private static final String	TAG	= "RequestTask";
	
	/** The Request to manage in a thread. */
	private Request				mRequest;
	
	/** The exception triggered by the Request (call or parsing) */
	private RequestError		mError	= null;
	
	public RequestTask(Request request)
	{
		mRequest = request;
		
		// The priority is read once here; later changes on the Request do not affect this task.
		this.setPriority(mRequest.getPriority());
	}
	
	/**
	 * @return The Request managed by the task.
	 */
	public Request getRequest()
	{
		return mRequest;
	}
	
	/**
	 * Saves the error that occurred.<br>
	 * Only the last error is registered.
	 * 
	 * @param error
	 *            The Exception that occurred.
	 */
	private void raiseError(RequestError error)
	{
		mError = error;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected TResult doWork(Map<Object, String> param)
	{
		Response response = null;
		TResult result = null;
		
		try
		{
			response = mRequest.callWebService();
			// The last response is stored before any status check, so it is available on the
			// Request even when the call fails.
			mRequest.setLastResponse(response);
			// HTTP 4xx and 5xx go through the error parser. If that yields an object, it becomes
			// the result and is reported as completed, not failed.
			if (response.getStatusCode() >= 400)
			{
				try
				{
					result = (TResult) mRequest.parseErrorResponse(response);
				}
				catch(NullPointerException npe)
				{
					BkLog.w(TAG, "NPE on error response", npe);
				}
				
				if (result == null)
				{
					// The message combines code and phrase, for example "[404] Not Found".
					raiseError(new RequestError(RequestError.Type.OTHER, new IOException(String.format("[%d] %s", response.getStatusCode(), response.getStatusPhrase())), response));
				}
			}
			else
			{
				
				// parse success response
				if (response.getBytesResponse() != null)
                    result = (TResult) mRequest.parseResponse(response);

                // if result implements InterfaceDataEnvelope, call "shouldSaveInBackground" and the sync method if TRUE
                if (mError == null && !isCancelled())
                {
                    // Saved here on the worker thread only when requested. Otherwise
                    // onTaskCompleted saves it. A response without bytes leaves result null, which
                    // is then reported as a completion with null.
                    if (result instanceof InterfaceDataEnvelope && ((InterfaceDataEnvelope) result).shouldSaveInBackground())
                    {
                        ((InterfaceDataEnvelope) result).saveByWS();
                    }
                }				
			}
		}
		catch (IOException e)
		{
			// response is still null when callWebService itself threw.
			raiseError(new RequestError(RequestError.Type.CONNECTION, e, response));
		}
		catch (ParsingException e)
		{
			raiseError(new RequestError(RequestError.Type.PARSING, e, response));
		}
		return result;
	}
	
	@Override
	protected void onTaskCompleted(TResult result)
	{
		// A recorded error takes precedence over cancellation: listeners hear about a failure even
		// if the task was cancelled meanwhile.
		if (mError != null)
		{
			BkLog.d(TAG, "onTaskCompleted but Error encountered - Error: %s", mError);
			RequestManager.getInstance().notifyOnFailed(mRequest, mError);
		}
		else if (isCancelled())
		{
			// A cancelled task notifies no listener. The manager's map keeps the CANCELLED state
			// set by cancelRequest.
			onTaskCancelled(new CancellationException("Task completed but was cancelled in the mean time."));
		}
		else
		{
			// if result implements InterfaceDataEnvelope, call the save method if "shouldSaveInBackground" is FALSE
			if (result instanceof InterfaceDataEnvelope && !((InterfaceDataEnvelope) result).shouldSaveInBackground())
			{
				((InterfaceDataEnvelope) result).saveByWS();
			}
			
			BkLog.d(TAG, "onTaskCompleted - Result: %s", result);
			RequestManager.getInstance().notifyOnCompleted(mRequest, result);
		}
	}
	
	@Override
	protected void onTaskCancelled(Exception ex)
	{
		BkLog.d(TAG, "Task cancelled. Request: %s Exception: %s", mRequest, ex);
	}
	
	@Override
	protected void onTaskFailed(Exception ex)
	{
		BkLog.d(TAG, "onTaskFailed:", ex);
		
		// Exceptions not caught in doWork end up here and are reported as type OTHER, without a
		// response.
		RequestManager.getInstance().notifyOnFailed(mRequest, new RequestError(RequestError.Type.OTHER, ex));
	}
	
}
