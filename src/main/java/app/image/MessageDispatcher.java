/*
 * Sends one article submission through an ArticleApi built by ApiFactory, passing the caller's
 * four ints and null as the last argument.
 */
package app.image;

import app.api.ArticleApi;
import app.network.ApiFactory;

public class MessageDispatcher {
    /**
     * The type constants are public and non-final, so any code can reassign them.
     */
    public static  int    TYPE_ONE            = 1;
    public static  int    TYPE_THREE         = 3;
    public static  int    TYPE_FOUR         = 4;

    public static void dispatch(int fontsize,int newsId,int osType,int contentType){
        // A new ArticleApi is created on every call, and whatever submit returns is not kept.
        ApiFactory.create(ArticleApi.class)
                .submit(fontsize,newsId,osType,contentType, null);
    }
}
