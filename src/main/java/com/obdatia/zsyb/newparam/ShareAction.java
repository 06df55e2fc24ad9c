/*
 * Sends a share request off the UI thread: doInBackground builds a JSONAccessor from the stored
 * Context and passes the first ShareParam to its execute call along with a fixed endpoint.
 */
package com.obdatia.zsyb.newparam;

import android.content.Context;
import android.os.AsyncTask;

import com.obdedex.lib.communication.http.JSONAccessor;

public class ShareAction extends AsyncTask<ShareParam, Void, Void> {

    private Context mContext;

    public ShareAction(Context c) {
        mContext = c;
    }

    @Override
    protected Void doInBackground(ShareParam... params) {
        JSONAccessor jsonAccessor = new JSONAccessor(mContext, 1);
        jsonAccessor.enableJsonLog(true);
        // Only params[0] is sent and any further params are ignored; calling execute() with no
        // arguments throws ArrayIndexOutOfBoundsException here.
        jsonAccessor.execute("https://api.newsapp.example/api/Article/PostShare", params[0], null);
        return null;
    }
}
