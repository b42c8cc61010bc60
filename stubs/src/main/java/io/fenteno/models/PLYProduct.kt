// Stand-in for the paywall SDK's product model (io.fenteno.models.PLYProduct), which no registry serves: the type
// that the app's purchase callback passes on, with the plans it sells.
package io.fenteno.models

class PLYProduct(val plans: List<PLYPlan> = emptyList(), val id: String? = null)
