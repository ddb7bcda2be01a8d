/*
 * SSLSocketFactory wrapper that creates sockets from a default TLS context and limits every socket
 * it returns to TLSv1.2 and TLSv1.3. Each createSocket overload delegates, then passes the result
 * through enableTls before returning it, while cipher suite queries go straight to the delegate.
 */
package com.payu.threeDS2.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.jetbrains.annotations.NotNull;

public final class TlsSocketFactory extends SSLSocketFactory {
    @NotNull
    public final SSLSocketFactory delegate;

    public TlsSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers, trust managers and random source make the context use the
            // platform defaults.
            context.init(null, null, null);
            delegate = context.getSocketFactory();
        } catch (Throwable t) {
            // Checked exceptions from getInstance or init are rethrown unwrapped; sneakyThrow's
            // return type only lets this be written as a throw statement.
            throw sneakyThrow(t);
        }
    }

    /**
     * Keeps the supported protocols in the order the socket reports them and drops all others,
     * e.g. supported {TLSv1, TLSv1.2, TLSv1.3} leaves {TLSv1.2, TLSv1.3}; if neither is supported
     * the enabled list becomes empty. Non-SSL sockets are returned untouched.
     */
    public final Socket enableTls(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            List<String> protocols = new ArrayList<>();
            for (String protocol : sslSocket.getSupportedProtocols()) {
                if ("TLSv1.3".equals(protocol) || "TLSv1.2".equals(protocol)) {
                    protocols.add(protocol);
                }
            }
            sslSocket.setEnabledProtocols(protocols.toArray(new String[0]));
        }
        return socket;
    }

    @Override
    @NotNull
    public final Socket createSocket() throws IOException {
        // The unconnected socket gets its protocols set here, before any later connect and
        // handshake.
        Socket socket = delegate.createSocket();
        enableTls(socket);
        return socket;
    }

    @Override
    @NotNull
    public final Socket createSocket(@NotNull Socket s, @NotNull String host, int port, boolean autoClose)
            throws IOException {
        Socket socket = delegate.createSocket(s, host, port, autoClose);
        enableTls(socket);
        return socket;
    }

    @Override
    @NotNull
    public final Socket createSocket(@NotNull String host, int port) throws IOException, UnknownHostException {
        Socket socket = delegate.createSocket(host, port);
        enableTls(socket);
        return socket;
    }

    @Override
    @NotNull
    public final Socket createSocket(@NotNull String host, int port, @NotNull InetAddress localHost, int localPort)
            throws IOException, UnknownHostException {
        Socket socket = delegate.createSocket(host, port, localHost, localPort);
        enableTls(socket);
        return socket;
    }

    @Override
    @NotNull
    public final Socket createSocket(@NotNull InetAddress host, int port) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        enableTls(socket);
        return socket;
    }

    @Override
    @NotNull
    public final Socket createSocket(@NotNull InetAddress address, int port, @NotNull InetAddress localAddress,
            int localPort) throws IOException {
        Socket socket = delegate.createSocket(address, port, localAddress, localPort);
        enableTls(socket);
        return socket;
    }

    @Override
    @NotNull
    public final String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    @NotNull
    public final String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable propagates with its own type.
        throw (T) thrown;
    }
}
