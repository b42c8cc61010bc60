/*
 * Runs one of two actions on nodeRef, chosen by factoryType. Type 0 passes nodeRef and the key
 * q1_2.a to b3.l.h, keeps the result only if it is a t1_2, stores it in nodeRef.P, and resets R
 * when the stored value changes. Any other type invokes nodeRef.N and returns true.
 */
package app.dispatch

import app.dispatch.m_2
import app.dispatch.q1_2
import app.dispatch.t1_2

class IndicationSwitcher(
    val nodeRef: m_2,
    val factoryType: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return if (factoryType == 0) {
            val key = q1_2.a
            val currentValue = b3.l.h(nodeRef, key)
            // A result of another type, or a null result, leaves factory null and passes the value
            // to f0.a_2.a inside the message.
            val factory = currentValue as? t1_2
            if (factory == null) {
                f0.a_2.a("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: $currentValue")
            }
            val oldFactory = nodeRef.P
            nodeRef.P = factory
            // The reset below runs only when P held an earlier value that differs from the new
            // one; the first assignment, with P still null, does nothing more.
            if (oldFactory != null && factory != oldFactory) {
                val oldNode = nodeRef.R
                // When R is null and Y is true, nothing is reset. Otherwise Q0 receives the old R
                // if there is one, R is cleared, and Z0 is called.
                if (oldNode != null || !nodeRef.Y) {
                    if (oldNode != null) {
                        nodeRef.Q0(oldNode)
                    }
                    nodeRef.R = null
                    nodeRef.Z0()
                }
            }
            Unit
        } else {
            nodeRef.N.invoke()
            true
        }
    }
}
