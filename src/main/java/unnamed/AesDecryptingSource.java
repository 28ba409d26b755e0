/*
 * Wraps another media DataSource and decrypts its bytes with AES in CBC mode, using the key and IV
 * fixed at construction. open builds a fresh cipher, feeds a DataSourceInputStream over the
 * upstream into a CipherInputStream, and opens it. read pulls decrypted bytes from that stream,
 * and close drops the stream and closes upstream. URI, response headers and transfer listeners
 * pass straight to upstream. read only works between open and close.
 */
package unnamed;

import android.net.Uri;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceInputStream;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;
import java.io.IOException;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesDecryptingSource implements DataSource {
    public final byte[] iv;
    public final byte[] key;
    public CipherInputStream cipherStream;
    public final DataSource upstream;

    public AesDecryptingSource(final DataSource upstream, final byte[] key, final byte[] iv) {
        this.upstream = upstream;
        this.key = key;
        this.iv = iv;
    }

    @Override // unnamed.DataSource
    public final void close() throws IOException {
        // Upstream is closed only if open created a stream, so closing a source that was never
        // opened does nothing.
        if (this.cipherStream != null) {
            this.cipherStream = null;
            this.upstream.close();
        }
    }

    @Override // unnamed.DataSource
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override // unnamed.DataSource
    public final long open(final DataSpec dataSpec) throws IOException {
        Cipher instance;
        try {
            // Lookup failures here and init failures below are rethrown unchecked, so the only
            // checked exception open declares comes from opening upstream.
            instance = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (final NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException(e);
        }
        final SecretKeySpec keySpec = new SecretKeySpec(this.key, "AES");
        final IvParameterSpec ivSpec = new IvParameterSpec(this.iv);
        try {
            // Mode 2 is Cipher.DECRYPT_MODE. A key whose length AES rejects, or an IV of the wrong
            // size, fails here.
            instance.init(2, keySpec, ivSpec);
        } catch (final InvalidKeyException | InvalidAlgorithmParameterException e2) {
            throw new RuntimeException(e2);
        }
        final DataSourceInputStream source = new DataSourceInputStream(this.upstream, dataSpec);
        this.cipherStream = new CipherInputStream(source, instance);
        // Opening the stream opens upstream with dataSpec. No ciphertext is pulled until the first
        // read.
        source.open();
        // Returns -1 for an unknown length, because padding removal makes the decrypted size
        // differ from the upstream size.
        return -1L;
    }

    @Override // unnamed.DataSource
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override // unnamed.DataSource
    public final void addTransferListener(final TransferListener transferListener) {
        // A null listener fails here with NullPointerException before anything reaches upstream.
        transferListener.getClass();
        this.upstream.addTransferListener(transferListener);
    }

    @Override // unnamed.DataSource
    public final int read(final byte[] buffer, final int offset, final int length) {
        try {
            final CipherInputStream cipherStream = this.cipherStream;
            if (cipherStream == null) {
                throw null;
            }
            final int read = cipherStream.read(buffer, offset, length);
            // Any negative stream result becomes -1, the end-of-input value.
            return (read < 0) ? -1 : read;
        } catch (Throwable thrown) {
            // An IOException from the cipher stream, or the NullPointerException from reading
            // before open, leaves this method unwrapped even though it is undeclared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
