/*
 * Stand-in for the MdStream feed SDK (com.dm.*), of which the project holds only some sources: 
 * the singleton that holds the tracker, the builder's settings and the service provider.
 */
package com.dm.mdstream.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dm.mdstream.MdStream;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MediumReporter {
    private static final MediumReporter INSTANCE = new MediumReporter();

    private final List<ActivityTrackListener> trackListeners = new CopyOnWriteArrayList<>();
    private Tracker tracker;
    private MdStream.Builder streamBuilder;
    private ServiceProvider serviceProvider;
    private boolean appKeyChecked;
    private volatile boolean appVerified;
    private boolean autoActivityReports;

    public static MediumReporter getInstance() {
        return INSTANCE;
    }

    public Tracker getTracker() {
        return tracker;
    }

    public void setTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    public MdStream.Builder getStreamBuilder() {
        return streamBuilder;
    }

    public void setStreamBuilder(MdStream.Builder streamBuilder) {
        this.streamBuilder = streamBuilder;
    }

    public synchronized ServiceProvider getServiceProvider() {
        if (serviceProvider == null) {
            serviceProvider = new ServiceProvider();
        }
        return serviceProvider;
    }

    public String getAppKey() {
        return tracker != null ? tracker.getAppKey() : null;
    }

    /** Whether the server has answered the app-key check. */
    public boolean isAppKeyChecked() {
        return appKeyChecked;
    }

    public boolean isAppVerified() {
        return appVerified;
    }

    public void setAppVerified(boolean appVerified) {
        this.appKeyChecked = true;
        this.appVerified = appVerified;
    }

    public void addActivityTrackListener(ActivityTrackListener listener) {
        if (!trackListeners.contains(listener)) {
            trackListeners.add(listener);
        }
    }

    public void removeActivityTrackListener(ActivityTrackListener listener) {
        trackListeners.remove(listener);
    }

    public synchronized void enableAutoActivityReports(Application application) {
        if (autoActivityReports) {
            return;
        }
        autoActivityReports = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                for (ActivityTrackListener listener : trackListeners) {
                    listener.onActivityStarted(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                for (ActivityTrackListener listener : trackListeners) {
                    listener.onActivityStopped(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
