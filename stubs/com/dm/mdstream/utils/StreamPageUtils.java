/*
 * Stand-in for the MdStream feed SDK (com.dm.*), of which the project holds only some sources: 
 * the factory of the stream pages (list and details).
 */
package com.dm.mdstream.utils;

import android.app.Activity;
import android.content.Intent;

import com.dm.mdstream.MdStream;
import com.dm.mdstream.internal.MediumReporter;
import com.dm.mdstream.ui.StreamFragment;
import com.dm.mdstream.ui.StreamListFragment;

public final class StreamPageUtils {
    /** The extra under which the details page receives its address. */
    public static final String EXTRA_DETAILS_URL = "detailsH5Url";

    private StreamPageUtils() {
    }

    public static StreamListFragment createStreamListFragment(String recKey) {
        return StreamListFragment.newInstance(recKey);
    }

    public static StreamFragment createStreamDetailsFragment(String url) {
        StreamFragment fragment = new StreamFragment();
        fragment.h5Url = url;
        return fragment;
    }

    public static void openStreamDetailsPage(Activity activity, String compositeId, String recKey) {
        MdStream.Builder builder = MediumReporter.getInstance().getStreamBuilder();
        if (builder == null || builder.getStreamDetailsActivityClass() == null) {
            return;
        }
        Intent intent = new Intent(activity, builder.getStreamDetailsActivityClass());
        intent.putExtra(EXTRA_DETAILS_URL, "https://m.stream.example/details.html?id=" + compositeId
                + "&key=" + recKey + "&appKey=" + MediumReporter.getInstance().getAppKey());
        activity.startActivity(intent);
    }
}
