package com.fenmelio.appconsent.core.repository

import com.fenmelio.appconsent.core.api.ConsentHttp
import com.fenmelio.appconsent.core.model.api.proto.ShipReply
import com.fenmelio.appconsent.core.model.api.proto.ShipRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.IOException

/** Sends the data exchange ([ShipRequest]) to the consent server. */
class XchangeRepository {
    /** Emits true once the server took the data; a server error is thrown. */
    internal fun postXChangeData(request: ShipRequest): Flow<Boolean> = flow {
        val answer = ConsentHttp.post("ship", ConsentHttp.json.encodeToString(ShipRequest.serializer(), request))
        val reply = ConsentHttp.json.decodeFromString(ShipReply.serializer(), answer)
        reply.error?.let { throw IOException(it.description) }
        emit(true)
    }
}
