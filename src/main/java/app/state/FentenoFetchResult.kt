/*
 * Pairs a fetched presentation with an error; either may be null.
 */
package app.state

import io.fenteno.ext.PLYPresentation
import io.fenteno.models.PLYError

data class FentenoFetchResult(
  val presentation: PLYPresentation?,
  val error: PLYError?
)
