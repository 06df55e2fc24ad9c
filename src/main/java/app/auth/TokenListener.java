/*
 * A single-method callback that is handed the new TokenInfo value.
 */
package app.auth;

/**
 * Hears that the access token of an AuthUser changed.
 */
public interface TokenListener {
    void onTokenChanged(TokenInfo tokenInfo);
}
