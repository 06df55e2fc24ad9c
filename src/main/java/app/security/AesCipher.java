/*
 * Both methods throw GeneralSecurityException on every call without reading their argument, so
 * neither ever returns a value and callers always take their exception path. The private
 * constructor leaves only the static methods.
 */
package app.security;

import java.security.GeneralSecurityException;

/**
 * Stands in for the cipher of the keys that app.config2.ConfigKeys hides. Its key is not part of
 * the sources, so it encrypts and decrypts nothing: each call fails, and its callers go on
 * without the third-party key.
 */
public final class AesCipher {
    private AesCipher() {
    }

    public static String encrypt(String text) throws GeneralSecurityException {
        throw new GeneralSecurityException("The key of the cipher is not in the sources");
    }

    public static String decrypt(String text) throws GeneralSecurityException {
        throw new GeneralSecurityException("The key of the cipher is not in the sources");
    }
}
