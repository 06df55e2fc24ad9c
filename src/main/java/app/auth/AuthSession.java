/*
 * Defines the current user's session as a uid plus one of four AuthState values, from signed in
 * through token changes to signed out.
 */
package app.auth;

/**
 * 用户授权状态类。登录过程中可以通过此类确认当前授权用户的登录状态。
 */
public interface AuthSession {
    public enum AuthState {
        SIGNED_IN,
        TOKEN_UPDATED,
        TOKEN_INVALID,
        SIGNED_OUT
    }

    AuthState getState();
    String getUid();
}
