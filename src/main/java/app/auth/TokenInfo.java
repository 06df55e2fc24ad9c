/*
 * Read-only view of an access token with its issue time, expiration time and refresh interval.
 */
package app.auth;

public interface TokenInfo {
    String getToken();
    long getExpirationTime();
    long getIssuedTime();
    long getRefreshInterval();
}
