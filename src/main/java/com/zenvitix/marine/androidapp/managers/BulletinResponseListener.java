/*
 * Turns a parsed BulletinEnvelopeV20 into a callback: the envelope's content goes to the success
 * callback, and a null envelope is reported to the failure callback as an empty result.
 */
package com.zenvitix.marine.androidapp.managers;

import com.zenvitix.marine.androidapp.data.model.bulletin.BulletinV20;
import com.zenvitix.marine.androidapp.data.model.wsresults.BulletinEnvelopeV20;
import com.zenvitix.marine.androidapp.exceptions.MarineError;

import network.ResponseCallback;

public final class BulletinResponseListener implements ResponseCallback
{
	public final SuccessCallback successCallback;
	/**
	 * Kept as Object but only ever set from a FailureCallback parameter, so the cast in onResponse
	 * holds.
	 */
	public final Object failureCallback;
	public final int responseKind;

	public BulletinResponseListener(SuccessCallback successCallback, FailureCallback failureCallback, int responseKind)
	{
		this.responseKind = responseKind;
		this.successCallback = successCallback;
		this.failureCallback = failureCallback;
	}

	@Override
	public final void onResponse(Object response)
	{
		BulletinEnvelopeV20 bulletinEnvelope;
		// A response of any other type fails here with a ClassCastException.
		bulletinEnvelope = (BulletinEnvelopeV20)response;

		if(bulletinEnvelope != null)
		{
			BulletinV20 bulletin = bulletinEnvelope.getContent();

			// Every responseKind, whether 0 from zone forecasts or 1 from spot forecasts, reaches
			// onSuccess with the same bulletin.
			switch (responseKind)
			{
			case 0:
				successCallback.onSuccess(bulletin);
				break;
			default:
				successCallback.onSuccess(bulletin);
				break;
			}
		}
		else
		{
			// the error object is created but not reported
			new MarineError();
			( (FailureCallback)failureCallback ).onEmptyResult();
		}
	}
}
