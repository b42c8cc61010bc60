// Stand-in for the paywall SDK's exception (io.fenteno.network.TooManyRequestException), whose class
// is missing from this source tree: thrown by NetworkLimitationInterceptor when the same restricted URL
// is called again too soon. An IOException, so OkHttp reports it to the call's failure callback.
package io.fenteno.network

import java.io.IOException

class TooManyRequestException(message: String) : IOException(message)
