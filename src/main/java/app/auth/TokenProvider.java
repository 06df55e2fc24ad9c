/*
 * Supplies access tokens asynchronously as hmf Tasks, either fetched with optional forced refresh
 * or read from cache.
 */
package app.auth;

import com.huawei.hmf.tasks.Task;

public interface TokenProvider {
    Task<TokenInfo> getAccessToken(boolean forceRefresh);
    Task<TokenInfo> getCachedAccessToken();
}
