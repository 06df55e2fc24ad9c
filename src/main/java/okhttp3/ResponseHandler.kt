/*
 * Defines a hook that maps a route and a response to a follow-up request or null, with two shared
 * instances: one always returning null and a default.
 */
package okhttp3

import handler.DefaultResponseHandler
import java.io.IOException

interface ResponseHandler {
    companion object {

        @JvmField
        val noOpHandler: ResponseHandler = object: ResponseHandler {
            override fun handle(req: Route?, response: Response): Request? { return null; }
        }

        @JvmField
        val defaultHandler: ResponseHandler = DefaultResponseHandler();
    }

    @Throws(IOException::class)
    fun handle(req: Route?, response: Response): Request?;
}
