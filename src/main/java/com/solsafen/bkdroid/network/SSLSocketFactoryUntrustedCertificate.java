/*
 * Builds its own TLS context around a trust manager whose checks never throw. Both createSocket
 * overrides take their sockets from that context's factory rather than from the one the superclass
 * builds from the truststore.
 */
package com.solsafen.bkdroid.network;

import org.apache.http.conn.ssl.SSLSocketFactory;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * SSL socket factory that accepts any server certificate (self-signed or untrusted). Http does not
 * use it: {@link Http#setAllowUntrustSSLCertificate(boolean)} keeps certificate and host name checks.
 */
public class SSLSocketFactoryUntrustedCertificate extends SSLSocketFactory {

    private final SSLContext mSslContext;

    public SSLSocketFactoryUntrustedCertificate(KeyStore truststore)
            throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super(truststore);
        // A trust manager rejects a chain only by throwing CertificateException, so these empty
        // check methods let every chain pass.
        TrustManager acceptAll = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        mSslContext = SSLContext.getInstance("TLS");
        // Null key managers and a null SecureRandom leave those to the provider's defaults.
        // acceptAll is the context's only trust manager.
        mSslContext.init(null, new TrustManager[] { acceptAll }, null);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Wraps an already connected plain socket (for example one opened through a proxy) in TLS
        // for host and port. Closing the wrapper also closes the underlying socket when autoClose
        // is true.
        return mSslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
    }

    @Override
    public Socket createSocket() throws IOException {
        return mSslContext.getSocketFactory().createSocket();
    }
}
