package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

/**
 * The three fields take different types depending on which constructor ran, and each method is
 * only valid on an instance built by the matching constructor.
 */
public final class SessionStore {
    public final Object first;
    public Object second;
    public Object third;

    /** Returns the AES key stored under this store's alias, generating it on first use. */
    public SecretKey getOrCreateKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        KeyStore.SecretKeyEntry entry = null;
        // The AndroidKeyStore must be loaded, with null parameters, before entries can be read.
        keyStore.load(null);
        String alias = (String) this.second;
        KeyStore.Entry stored = keyStore.getEntry(alias, null);
        // An entry of any other type under the alias is treated as missing, so a new key is
        // generated.
        if (stored instanceof KeyStore.SecretKeyEntry) {
            entry = (KeyStore.SecretKeyEntry) stored;
        }
        if (entry != null) {
            return entry.getSecretKey();
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // Purpose 3 allows both encryption and decryption. GCM with NoPadding matches the
        // transformation used by load and save.
        generator.init(new KeyGenParameterSpec.Builder(alias, 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding")
                .setKeySize(256).build());
        return generator.generateKey();
    }

    /** Decrypts the saved session; on any failure the stored data is cleared and null is returned. */
    public synchronized StoredTokens load() {
        SharedPreferences prefs = (SharedPreferences) this.first;
        StoredTokens session = null;
        String iv = prefs.getString("iv", null);
        // A missing IV or cipher text returns null without clearing anything.
        if (iv == null) {
            return null;
        }
        String cipherText = ((SharedPreferences) this.first).getString("ct", null);
        if (cipherText == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 2 decrypts. Base64 flag 2 (NO_WRAP) must match the flag save used. A 128-bit
            // tag that disagrees with the stored data makes doFinal fail.
            cipher.init(2, getOrCreateKey(), new GCMParameterSpec(128, Base64.decode(iv, 2)));
            Json json = (Json) this.third;
            KSerializer serializer = StoredTokens.Companion.serializer();
            byte[] plain = cipher.doFinal(Base64.decode(cipherText, 2));
            session = (StoredTokens) json.decodeFromString(serializer, new String(plain, TextCharsets.UTF_8));
        } catch (Exception e) {
            // Any failure here, including a lost key, a failed tag check or undecodable JSON,
            // wipes every stored value, saved_at included.
            clearStoredSession();
        }
        return session;
    }

    /** Encrypts the session and stores the IV, cipher text and save time. */
    public synchronized void save(StoredTokens session) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 1 encrypts. No IV is passed, so the cipher chooses one, and getIV() reads it
            // back after doFinal for storage.
            cipher.init(1, getOrCreateKey());
            Json json = (Json) this.third;
            KSerializer serializer = StoredTokens.Companion.serializer();
            String text = json.encodeToString(serializer, session);
            byte[] bytes = text.getBytes(TextCharsets.UTF_8);
            byte[] encrypted = cipher.doFinal(bytes);
            ((SharedPreferences) this.first).edit().putString("iv", Base64.encodeToString(cipher.getIV(), 2))
                    .putString("ct", Base64.encodeToString(encrypted, 2)).putLong("saved_at", System.currentTimeMillis())
                    .apply();
        } catch (Throwable thrown) {
            // Unlike load, save rethrows every failure, unchecked, to the caller.
            throw sneakyThrow(thrown);
        }
    }

    public synchronized void clearStoredSession() {
        ((SharedPreferences) this.first).edit().clear().apply();
    }

    public SessionStore(Application app, String prefsName) {
        // Mode 0 is private to the app.
        this.first = app.getApplicationContext().getSharedPreferences(prefsName, 0);
        // The key alias is a fixed prefix plus the preferences name, so each preferences file gets
        // its own key.
        this.second = "fox_sso_".concat(prefsName);
        this.third = Json.Default;
    }

    /**
     * Rethrows a checked throwable without declaring it. It never returns. The return type only
     * lets callers write "throw sneakyThrow(t)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // The names the token store's callers (AuthRepository, TraktClient, the connect jobs) use.
    public StoredTokens currentSession() {
        return load();
    }

    public void clear() {
        clearStoredSession();
    }

    public String accessToken() {
        StoredTokens session = load();
        return session != null ? session.accessToken : null;
    }
}
