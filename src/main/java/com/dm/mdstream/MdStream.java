/*
 * Sets up the stream library from a fluent Builder. build() passes the builder to the private
 * constructor, which turns on logging and Hawk storage, creates a Tracker carrying the user id and
 * app key, and registers both the tracker and the builder with the MediumReporter singleton.
 * Automatic activity reports are enabled only when the context is an Application. The last step
 * asks the reporter's service provider to verify the app key, after everything else has been
 * registered.
 */
package com.dm.mdstream;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.ColorRes;

import com.dm.logger.AndroidLogAdapter;
import com.dm.logger.DefaultLogStrategy;
import com.dm.logger.LogConfig;
import com.dm.logger.Logger;
import com.dm.mdstream.bridge.model.ShareChannel;
import com.dm.mdstream.internal.MediumReporter;
import com.dm.mdstream.internal.ShareCallBack;
import com.dm.mdstream.internal.Tracker;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class MdStream {
    /**
     * The builder's context is passed straight to storage, the tracker and report setup, and
     * nothing here checks it for null.
     */
    private MdStream(Builder builder) {
        initLogger(builder.loggable);
        initStorage(builder.context);

        // 1800 is a fixed session timeout, not a builder option, so callers cannot change it.
        Tracker tracker = newTracker(builder.context, 1800L);
        tracker.setUserId(builder.userId);
        tracker.setAppKey(builder.appKey);

        // The reporter keeps the builder as well as the tracker, so the builder's UI and share
        // settings are reachable from it after construction.
        MediumReporter.getInstance().setTracker(tracker);
        MediumReporter.getInstance().setStreamBuilder(builder);
        // An Activity or other non-Application context skips this branch, so automatic activity
        // reports stay off.
        if ((builder.context instanceof Application)) {
            MediumReporter.getInstance().enableAutoActivityReports((Application) builder.context);
        }

        // Runs last, so the tracker and builder are already set on the singleton when the app key
        // is checked.
        MediumReporter.getInstance().getServiceProvider().verifyAppKey();
    }

    /**
     * Returns a tracker with the given session timeout and automatic activity tracking already
     * enabled; user id and app key are set afterwards by the caller.
     */
    private Tracker newTracker(Context context, long sessionTimeout) {
        Tracker tracker = new Tracker(context);
        tracker.setSessionTimeout(sessionTimeout);
        tracker.enableAutoActivityTracking(true);
        return tracker;
    }

    /**
     * Load the logger
     *
     * @param loggable are you going to open the log
     */
    private void initLogger(boolean loggable) {
        // No thread info, no stack-trace method lines, and every message is tagged "MdStream".
        LogConfig.Builder configBuilder = new LogConfig.Builder();
        configBuilder.showThreadInfo = false;
        configBuilder.methodCount = 0;
        configBuilder.methodOffset = 7;
        configBuilder.tag = "MdStream";
        // Falls back to DefaultLogStrategy whenever the new config builder has no strategy set.
        if (configBuilder.logStrategy == null) {
            configBuilder.logStrategy = new DefaultLogStrategy();
        }
        LogConfig logConfig = new LogConfig(configBuilder);
        // The adapter ignores priority and tag, so the captured flag alone decides whether each
        // message is printed. Every build() adds one more adapter.
        Logger.addLogAdapter(new AndroidLogAdapter(logConfig) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return loggable;
            }
        });
    }

    private void initStorage(Context context) {
        // Hawk must be initialised before any Hawk read or write, which is why this runs before
        // the tracker is created.
        Hawk.init(context).build();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Fields are public, so they can be set directly as well as through the fluent setters;
     * anything left unset keeps the Java default (null, false or 0).
     */
    public static class Builder {
        public boolean loggable;
        public String appKey;
        public String userId;
        public Context context;

        /**
         * Stream details activity
         */
        public Class<? extends Activity> streamDetailsActivityClass;
        /**
         * StatusBar config  Color
         */
        @ColorRes
        public int statusBarColor;

        /**
         * CustomActivity List
         */
        public List<Class> nativeStreamActivityClasses;

        /**
         * Toolbar config
         */
        public ActionBarConfig actionBarConfig;

        /**
         * Share  Channel
         */
        public ShareChannel[] supportShareChannels;

        /**
         * Share CallBack
         */
        public ShareCallBack shareCallBack;

        /**
         * Instances are obtained only through MdStream.newBuilder().
         */
        private Builder() {
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder shareCallBack(ShareCallBack shareCallBack) {
            this.shareCallBack = shareCallBack;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder nativeStreamActivityClasses(List<Class> nativeStreamActivityClasses) {
            this.nativeStreamActivityClasses = nativeStreamActivityClasses;
            return this;
        }

        public Builder supportShareChannels(ShareChannel[] supportShareChannels) {
            this.supportShareChannels = supportShareChannels;
            return this;
        }

        public Builder streamDetailsActivityClass(Class<? extends Activity> streamDetailsActivityClass) {
            this.streamDetailsActivityClass = streamDetailsActivityClass;
            return this;
        }

        public Builder statusBarColor(@ColorRes int statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        public ActionBarConfig getActionBarConfig() {
            return actionBarConfig;
        }

        public List<Class> getNativeStreamActivityClasses() {
            return nativeStreamActivityClasses;
        }

        public ShareChannel[] getSupportShareChannels() {
            return supportShareChannels;
        }

        public Class<? extends Activity> getStreamDetailsActivityClass() {
            return streamDetailsActivityClass;
        }

        @ColorRes
        public int getStatusBarColor() {
            return statusBarColor;
        }

        public ShareCallBack getShareCallBack() {
            return shareCallBack;
        }

        public Builder actionBarConfig(ActionBarConfig actionBarConfig) {
            this.actionBarConfig = actionBarConfig;
            return this;
        }

        /**
         * Each call runs the whole setup again and replaces the tracker and builder held by the
         * reporter.
         */
        public MdStream build() {
            return new MdStream(this);
        }
    }
}
