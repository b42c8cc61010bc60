/*
 * Turns a possibly null reducer State into a Consent. Consentables and vendors are handled by the
 * injected mappers, and stacks are built here. Stacks exist only when the state has a non-empty
 * stack list. Each stack then holds just the mapped consentables whose ids it lists, with its
 * status codes converted through ConsentStatus.
 */
package com.fenmelio.appconsent.core.model.mapper

import com.fenmelio.appconsent.core.model.Consent
import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.Consentable
import com.fenmelio.appconsent.core.model.Stack
import com.fenmelio.appconsent.core.model.reducer.StackReducer
import com.fenmelio.appconsent.core.model.reducer.State

/**
 * Mapping the state to consent object.
 *
 * @property mConsentableMapper ConsentableMapper
 * @property mVendorMapper VendorMapper
 */
class ConsentMapper(
    private val mConsentableMapper: ConsentableMapper,
    private val mVendorMapper: VendorMapper,
) : Mapper<State?, Consent> {

    override fun mapFrom(from: State?): Consent {
        val consentables = mConsentableMapper.mapFrom(from)
        // This non-empty guard also keeps the reduce in isInStack from running on an empty list,
        // which would throw.
        val stackConsentables = if (from?.consents?.stacks?.isNotEmpty() == true) {
            // Consentables outside every stack are left out here but stay in the Consent's own
            // consentable list.
            consentables.filter { it.isInStack(from!!.consents.stacks) }
        } else emptyList()
        val stacks = if (from?.consents?.stacks?.isNotEmpty() == true) {
            mapStacks(from!!.consents.stacks, stackConsentables)
        } else emptyList()
        val vendors = mVendorMapper.mapFrom(from)
        return Consent(consentables, stacks, vendors)
    }

    private fun Consentable.isInStack(stacks: List<StackReducer>): Boolean {
        // Joins all stacks' id lists. For example, stacks listing [1,2] and [3] give [1,2,3], so
        // id 3 matches.
        return stacks.map { it.consentables }.reduce { a, b -> a + b }.any { it == id}
    }

    private fun mapStacks(stacks: List<StackReducer>, consentables: List<Consentable>): List<Stack> {
        // One Stack per StackReducer, in the same order, including stacks whose ids match no
        // consentable.
        return stacks.map { stack ->
            Stack(
                id = stack.id,
                name = stack.name.values,
                description = stack.description.values,
                consentables = consentables.filter { consentable ->
                    stack.consentables.any { consentable.id == it }
                },
                status = ConsentStatus.getConsentStatus(stack.status),
                legIntStatus = ConsentStatus.getConsentStatus(stack.legintStatus),
            )
        }
    }
}
