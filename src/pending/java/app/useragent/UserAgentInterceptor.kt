package app.useragent

import bv.c0_2
import bv.d0_2
import bv.l0_2
import bv.q0_2

import hv.f_2

class UserAgentInterceptor(private val userAgent: String, private val mode: Int) : d0_2 {

	/**
	 * Mode 0 calls builder a and any other mode calls d; both put userAgent under User-Agent.
	 */
	override fun intercept(chain: c0_2): q0_2 = when (mode) {
		0 -> {
			val f = chain as f_2
			val r = f.i as l0_2
			f.f(r.b().apply {
				a("User-Agent", userAgent)
			}.b())
		}
		else -> {
			val f = chain as f_2
			val r = f.i as l0_2
			f.f(r.b().apply {
				d("User-Agent", userAgent)
			}.b())
		}
	}
}
