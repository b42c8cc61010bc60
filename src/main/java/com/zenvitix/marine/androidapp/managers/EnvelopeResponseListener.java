/*
 * Turns a parsed envelope into a callback, choosing the envelope type by responseKind. A kind of 0
 * reads a CreateSpotEnvelope and passes its CreateSpotResult to onSuccess, and any other value
 * reads an EntityEnvelope and passes its content list. In either branch a null envelope is
 * reported as an empty result.
 */
package com.zenvitix.marine.androidapp.managers;

import com.zenvitix.marine.androidapp.data.model.spot_creation.CreateSpotResult;
import com.zenvitix.marine.androidapp.data.model.wsresults.CreateSpotEnvelope;
import com.zenvitix.marine.androidapp.data.model.wsresults.EntityEnvelope;
import com.zenvitix.marine.androidapp.exceptions.MarineError;

import java.util.List;

import listener.RequestCallback;
import network.ResponseCallback;

public final class EnvelopeResponseListener implements ResponseCallback
{
	public final RequestCallback successCallback;
	public final RequestCallback failureCallback;
	public final int responseKind;

	public EnvelopeResponseListener(SuccessCallback successCallback, FailureCallback failureCallback, int responseKind)
	{
		this.responseKind = responseKind;
		// SuccessCallback and FailureCallback both extend RequestCallback, so these casts always
		// succeed and the later casts back restore the original types.
		this.successCallback = (RequestCallback) successCallback;
		this.failureCallback = (RequestCallback) failureCallback;
	}

	@Override
	public final void onResponse(Object response)
	{
		// The kind must match the request's TypeReference; a response of the other envelope type
		// throws ClassCastException at the cast.
		switch (responseKind)
		{
		case 0:
			CreateSpotEnvelope createSpotEnvelope;
			createSpotEnvelope = (CreateSpotEnvelope)response;
			if (createSpotEnvelope != null)
			{
				CreateSpotResult createSpotResult = createSpotEnvelope.getContent();

				( (SuccessCallback)successCallback ).onSuccess(createSpotResult);
			}
			else
			{
				// the error object is created but not reported
				new MarineError();
				( (FailureCallback)failureCallback ).onEmptyResult();
			}
			break;
		default:
			EntityEnvelope entityEnvelope;
			entityEnvelope = (EntityEnvelope)response;
			if(entityEnvelope != null)
			{
				// The list is raw, so its element type is whatever the request's TypeReference
				// parsed.
				List entities = entityEnvelope.getContent();

				( (SuccessCallback)successCallback ).onSuccess(entities);
			}
			else
			{
				// the error object is created but not reported
				new MarineError();
				( (FailureCallback)failureCallback ).onEmptyResult();
			}
			break;
		}
	}
}
