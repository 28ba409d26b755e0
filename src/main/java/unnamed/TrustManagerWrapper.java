/*
 * OkHttp certificate chain cleaner backed by Android's X509TrustManagerExtensions. The peer's
 * chain and the host go to checkServerTrusted, and the chain it returns is used as the cleaned
 * chain. A CertificateException is turned into SSLPeerUnverifiedException with the original as its
 * cause. Two wrappers are equal when they hold the same trust manager instance.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class TrustManagerWrapper extends okhttp3.internal.tls.CertificateChainCleaner {
   public final X509TrustManager trustManager;
   public final X509TrustManagerExtensions extensions;

   public TrustManagerWrapper(X509TrustManager trustManager, X509TrustManagerExtensions extensions) {
      this.trustManager = trustManager;
      this.extensions = extensions;
   }

   @Override
   public final boolean equals(Object other) {
      // equals and hashCode both use the trust manager's identity, so they stay consistent with
      // each other.
      return other instanceof TrustManagerWrapper && ((TrustManagerWrapper)other).trustManager == this.trustManager;
   }

   @Override
   public final int hashCode() {
      return System.identityHashCode(this.trustManager);
   }

   @Override
   public final List clean(List chain, String host) {
      try {
         chain.getClass();
         host.getClass();
         Object[] certificates = chain.toArray(new X509Certificate[0]);

         try {
            List<X509Certificate> trusted = this.extensions.checkServerTrusted((X509Certificate[])certificates, "RSA", host);
            trusted.getClass();
            return trusted;
         } catch (CertificateException e) {
            Throwable failure = new SSLPeerUnverifiedException(e.getMessage());
            failure.initCause(e);
            throw failure;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
