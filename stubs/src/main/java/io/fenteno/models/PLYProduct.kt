// Stand-in for the paywall SDK's product model (io.fenteno.models.PLYProduct), which no registry serves: only the type
// that the app's purchase callback passes on.
package io.fenteno.models

class PLYProduct
