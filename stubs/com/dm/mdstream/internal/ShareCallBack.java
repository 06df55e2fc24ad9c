/*
 * Stand-in for the MdStream feed SDK (com.dm.*), of which the project holds only some sources: 
 * the app's callback for a share request from a stream page.
 */
package com.dm.mdstream.internal;

import android.content.Context;

import com.dm.mdstream.bridge.model.ShareInfo;

public interface ShareCallBack {
    void onShare(Context context, ShareInfo info);
}
