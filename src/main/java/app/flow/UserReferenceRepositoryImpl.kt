/*
 * Holds the user reference lists (civilities, boat types and sizes, countries, brands, partners,
 * sailing areas and types) as state flows that start empty and are filled by getUsersReference.
 * That method asks the server first and falls back to the bundled referenceResponse content. Both
 * paths hand eight collections to emitReferences, which writes them into the flows one after
 * another.
 */
package app.flow

import app.continuation.ServiceHolder
import com.zenvitix.marine.data.network.models.users.UsersReferenceRepository
import com.zenvitix.marine.data.network.models.users.reference.UserReference
import com.zenvitix.marine.data.network.models.users.reference.UserReferenceResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class UserReferenceRepositoryImpl(
    private val serviceHolder: ServiceHolder,
    private val referenceResponse: UserReferenceResponse,
) : UsersReferenceRepository {

    /**
     * Each list is kept in a private mutable state flow and exposed only through a read-only view;
     * until getUsersReference runs, collectors see an empty list.
     */
    private val civilityIds = MutableStateFlow<List<UserReference>>(emptyList())
    override val userCivilityIds: Flow<List<UserReference>> = civilityIds.asStateFlow()

    private val _boatTypes = MutableStateFlow<List<UserReference>>(emptyList())
    override val boatTypes: Flow<List<UserReference>> = _boatTypes.asStateFlow()

    /**
     * Boat sizes are grouped in a map keyed by Int, each entry holding its own list of references.
     */
    private val _boatSizes = MutableStateFlow<Map<Int, List<UserReference>>>(emptyMap())
    override val boatSizes: Flow<Map<Int, List<UserReference>>> = _boatSizes.asStateFlow()

    private val _countriesId = MutableStateFlow<List<UserReference>>(emptyList())
    override val countriesId: Flow<List<UserReference>> = _countriesId.asStateFlow()

    private val _brandIds = MutableStateFlow<List<UserReference>>(emptyList())
    override val brandIds: StateFlow<List<UserReference>> = _brandIds.asStateFlow()

    private val _partnerIds = MutableStateFlow<List<UserReference>>(emptyList())
    override val partnerIds: StateFlow<List<UserReference>> = _partnerIds.asStateFlow()

    private val _sailingArea = MutableStateFlow<List<UserReference>>(emptyList())
    override val sailingArea: StateFlow<List<UserReference>> = _sailingArea.asStateFlow()

    private val _sailingType = MutableStateFlow<List<UserReference>>(emptyList())
    override val sailingType: StateFlow<List<UserReference>> = _sailingType.asStateFlow()

    /**
     * Loads the references from the server, falling back to the bundled ones when the
     * request fails or returns no civilities.
     */
    override suspend fun getUsersReference() {
        // Every path through this method ends in emitReferences, so the flows are always filled
        // after the call returns.
        try {
            val response = serviceHolder.service.getUserReference()
            // Only a null response or an empty civility list triggers the fallback; a response
            // with civilities but empty other lists is published as it is.
            if (response == null || response.userCivilityIds.isEmpty()) loadDefaultReferences()
                else emitReferences(
                    response.userCivilityIds,
                    response.boatType,
                    response.boatSize,
                    response.countriesId,
                    response.brandIds,
                    response.partnerIds,
                    response.boatNavigationArea,
                    response.boatNavigationType
                )
        } catch (e: Exception) {
            // Any exception thrown in the try block, including one raised while emitting, lands
            // here and publishes the bundled references instead.
            loadDefaultReferences()
        }
    }

    private suspend fun loadDefaultReferences() {
        // Reads all eight collections from the bundled referenceResponse.content passed in through
        // the constructor.
        emitReferences(
            referenceResponse.content.userCivilityIds,
            referenceResponse.content.boatType,
            referenceResponse.content.boatSize,
            referenceResponse.content.countriesId,
            referenceResponse.content.brandIds,
            referenceResponse.content.partnerIds,
            referenceResponse.content.boatNavigationArea,
            referenceResponse.content.boatNavigationType
        )
    }

    suspend fun emitReferences(
        civilityIds: List<UserReference>,
        boatType: List<UserReference>,
        boatSize: Map<Int, List<UserReference>>,
        countriesId: List<UserReference>,
        brandIds: List<UserReference>,
        partnerIds: List<UserReference>?,
        sailingArea: List<UserReference>,
        sailingType: List<UserReference>
    ) {
        // The flows are set one by one, so a collector combining several of them can briefly see
        // new civilities alongside old boat lists; a state flow also skips a value equal to its
        // current one.
        this.civilityIds.emit(civilityIds)
        _boatTypes.emit(boatType)
        _boatSizes.emit(boatSize)
        _countriesId.emit(countriesId)
        _brandIds.emit(brandIds)
        // A null partner list from the server or the bundle is published as an empty list, keeping
        // partnerIds non-null for collectors.
        _partnerIds.emit(partnerIds ?: emptyList())
        _sailingArea.emit(sailingArea)
        _sailingType.emit(sailingType)
    }
}
