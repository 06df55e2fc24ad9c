/*
 * Exposes a user's uid and access token: fetched fresh with optional forced refresh, or read from
 * cache, with hmf Task results and add/remove token listeners.
 */
package app.auth;

import com.huawei.hmf.tasks.Task;

/**
 * Access token 管理接口。
 */
public interface AuthUser {
    Task<TokenInfo> getAccessToken(boolean forceRefresh);
    Task<TokenInfo> getCachedAccessToken();
    void addTokenListener(TokenListener listener);
    void removeTokenListener(TokenListener listener);
    String getUid();
}
