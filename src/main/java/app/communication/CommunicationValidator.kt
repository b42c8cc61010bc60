/*
 * Reports which of the given brand and partner ids appear in the user's communication record, or
 * that there is no internet, from inside a single lazy list item. A Found record's pair supplies
 * the known brand ids (first) and partner ids (second), each turned into a set remembered per
 * userCommunication. The result is passed to onCommunicationValidated during composition of the
 * item, so the callback runs again each time that item recomposes.
 */
package app.communication

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.editorial.UserCommunication
import app.ui4.CommunicationValidation

@Composable
fun validateCommunication(
    userCommunication: UserCommunication,
    brandIds: List<String>,
    partnerIds: List<String>,
    isInternetAvailable: Boolean,
    onCommunicationValidated: (CommunicationValidation) -> Unit
) {

    // Computed on first composition and restored after recreation; a later change of
    // userCommunication recomputes it. Loading and NotFound both give an empty set.
    val activeBrands: Set<String> = rememberSaveable(userCommunication) {
        when (userCommunication) {
            is UserCommunication.Found -> {
                // toSet collapses duplicate ids and gives a set for the membership tests in the
                // filters below.
                userCommunication.pair.first.toSet()
            }

            is UserCommunication.NotFound -> {
                emptySet()
            }

            is UserCommunication.Loading -> {
                emptySet()
            }
        }
    }

    // Same rules as activeBrands, taken from the second element of the pair.
    val activePartners: Set<String> = rememberSaveable(userCommunication) {
        when (userCommunication) {
            is UserCommunication.Found -> {
                userCommunication.pair.second.toSet()
            }

            is UserCommunication.NotFound -> {
                emptySet()
            }

            is UserCommunication.Loading -> {
                emptySet()
            }
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item {
            // Example: brandIds ["a","b","a"] with Found brands ["b","c"] gives ["b"]; order and
            // duplicates of brandIds are kept. Loading with internet gives Success with two empty
            // lists.
            when {
                // No internet takes precedence, so the record and both sets are not consulted in
                // that case.
                !isInternetAvailable -> {
                    onCommunicationValidated(CommunicationValidation.NoInternet)
                }
                else -> {
                    // Only the ids that are still active are reported back.
                    onCommunicationValidated(
                        CommunicationValidation.Success(
                            brandIds.filter { it in activeBrands },
                            partnerIds.filter { it in activePartners }
                        )
                    )
                }
            }
        }
    }
}
