package annotations

/**
 * Marks a Retrofit method of app.api.ApiService whose answer may be served from a cache.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Cache
