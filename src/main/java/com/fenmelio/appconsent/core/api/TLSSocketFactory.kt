/*
 * Every createSocket override obtains its socket from the default TLS context's factory and passes
 * it through enableTls. The cipher suite lists come straight from that delegate.
 */
package com.fenmelio.appconsent.core.api

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * Socket factory for the consent client's HTTPS connections: sockets come from the platform's
 * default TLS context, with TLS 1.1 and 1.2 switched on where the socket supports them.
 */
class TLSSocketFactory : SSLSocketFactory() {

    /**
     * init with three nulls uses the platform's default key managers, trust managers and random
     * source.
     */
    private val delegate: SSLSocketFactory =
        SSLContext.getInstance("TLS").apply { init(null, null, null) }.socketFactory

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket =
        enableTls(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String?, port: Int): Socket =
        enableTls(delegate.createSocket(host, port))

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
        enableTls(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress?, port: Int): Socket =
        enableTls(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
        enableTls(delegate.createSocket(address, port, localAddress, localPort))

    private fun enableTls(socket: Socket): Socket {
        // Plain sockets are returned unchanged.
        if (socket is SSLSocket) {
            val wanted = arrayOf("TLSv1.1", "TLSv1.2")
            val supported = socket.supportedProtocols.toSet()
            // Keeps the protocols already enabled and adds only the wanted ones the socket
            // supports, because enabling an unsupported protocol throws. For example, enabled
            // [TLSv1] with all three supported gives [TLSv1, TLSv1.1, TLSv1.2], and distinct drops
            // repeats.
            val enabled = (socket.enabledProtocols.toList() + wanted.filter { it in supported }).distinct()
            socket.enabledProtocols = enabled.toTypedArray()
        }
        return socket
    }
}
