/*
 * SSLSocketFactory decorator. Each createSocket overload delegates to the wrapped factory and
 * passes the socket it returns through enableTls, which restricts SSL sockets to the protocols in
 * the shared array. Cipher-suite queries go straight to the delegate unchanged.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps a socket factory so that its SSL sockets only enable TLSv1.2.
 */
public class TlsSocketFactory extends SSLSocketFactory {
  /**
   * One shared array is handed to every SSL socket. setEnabledProtocols throws
   * IllegalArgumentException if the platform does not support a protocol listed here.
   */
  public static final  String[]   protocols = {"TLSv1.2",};
  public final         SSLSocketFactory delegate;

  public TlsSocketFactory(SSLSocketFactory delegate) {
    this.delegate = delegate;
  }

  public final Socket enableTls(Socket socket) {
    // Sockets that are not SSLSocket are returned untouched, so plain sockets from the delegate
    // pass straight through.
    if (socket instanceof SSLSocket) {
      ((SSLSocket) socket).setEnabledProtocols(protocols);
    }

    return socket;
  }

  @Override
  public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
    return enableTls(delegate.createSocket(socket, host, port, autoClose));
  }

  @Override
  public String[] getDefaultCipherSuites() {
    return delegate.getDefaultCipherSuites();
  }

  @Override
  public String[] getSupportedCipherSuites() {
    return delegate.getSupportedCipherSuites();
  }

  @Override
  public Socket createSocket(String host, int port) throws IOException {
    return enableTls(delegate.createSocket(host, port));
  }

  @Override
  public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
    return enableTls(delegate.createSocket(host, port, localHost, localPort));
  }

  @Override
  public Socket createSocket(InetAddress host, int port) throws IOException {
    return enableTls(delegate.createSocket(host, port));
  }

  @Override
  public Socket createSocket(InetAddress host, int port, InetAddress localAddress, int localPort) throws IOException {
    return enableTls(delegate.createSocket(host, port, localAddress, localPort));
  }
}
