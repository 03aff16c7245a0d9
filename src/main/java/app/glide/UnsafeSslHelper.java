/*
 * Builds an a0_2 client through a0_2.a_2, using the platform's default X509TrustManager and an
 * SSLContext initialised with it. Host name checks go to HttpsURLConnection's default verifier
 * through verifyAllHostnames. Any exception during setup, such as a missing algorithm, reaches the
 * caller wrapped in RuntimeException.
 */
package app.glide;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import ze.a0_2;

/**
 * 构建一个使用系统默认证书和主机名校验的 HTTP 客户端
 */
public class UnsafeSslHelper {

  public static a0_2 unsafeClient() {
    try {
      final TrustManagerFactory trustManagerFactory =
          TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      // A null KeyStore is the JSSE convention for the platform's default trusted certificates.
      trustManagerFactory.init((KeyStore) null);
      X509TrustManager trustManager = null;
      // Keeps the first X509TrustManager found, since builder.F below takes one of that type
      // alongside the socket factory.
      for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
        if (tm instanceof X509TrustManager) {
          trustManager = (X509TrustManager) tm;
          break;
        }
      }
      if (trustManager == null) {
        throw new IllegalStateException("No X509TrustManager available");
      }
      final javax.net.ssl.SSLContext sslContext = javax.net.ssl.SSLContext.getInstance("SSL");
      sslContext.init(null, new TrustManager[] { trustManager }, new java.security.SecureRandom());
      final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

      a0_2.a_2 builder = new a0_2.a_2();
      builder.F(sslSocketFactory, trustManager);
      // The lambda defers to verifyAllHostnames, whose result is exactly the default verifier's,
      // so a host the default verifier rejects is rejected here too.
      builder.E((hostname, session) -> verifyAllHostnames(hostname, session));
      return builder.b();
    } catch (Exception e) {
      // The caught exception becomes the cause, so callers deal with one unchecked type while the
      // stack trace keeps the underlying reason.
      throw new RuntimeException(e);
    }
  }

  public static boolean verifyAllHostnames(String s, SSLSession sslSession) {
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
  }
}
