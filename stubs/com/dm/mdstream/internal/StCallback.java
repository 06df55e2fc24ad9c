/*
 * Stand-in for the MdStream feed SDK (com.dm.*), of which the project holds only some sources: 
 * the result callback of the SDK's service calls.
 */
package com.dm.mdstream.internal;

import java.io.IOException;

public interface StCallback<T> {
    void onResponse(T result, int offset);

    void onFailure(IOException e);
}
