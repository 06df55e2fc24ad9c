/*
 * Keeps a process-wide last-in, first-out record of activities behind one lazily created instance.
 * Activities are pushed as they are added and popped or removed as they go. The record can be read
 * by position, emptied without finishing anything, or finished all at once before the process
 * kills itself.
 */
package com.raltetix.core.manager;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;

import java.util.Stack;

public class ActivityStack {
    /**
     * Static and shared by every caller; the private constructor assigns it, and getInstance runs
     * that constructor only while no instance exists.
     */
    private static Stack<Activity> activities;
    private static ActivityStack instance;

    private ActivityStack() {
        activities = new Stack<>();
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public void clearStack() {
        while (!activities.isEmpty()) {
            activities.pop();
        }
    }

    public boolean contains(Activity activity) {
        return activities.contains(activity);
    }

    /**
     * Each step runs only if the one before it did not throw, and any exception is swallowed, so
     * an early failure leaves the process running with no sign to the caller.
     */
    public void restartApp(Context context) {
        try {
            finishAll();
            ((ActivityManager) context.getSystemService("activity")).restartPackage(context.getPackageName());
            ((NotificationManager) context.getSystemService("notification")).cancelAll();
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception unused) {
        }
    }

    /**
     * Pops and finishes from the top down, so the newest activity is finished first and the stack
     * ends empty.
     */
    public void finishAll() {
        while (!activities.isEmpty()) {
            activities.pop().finish();
        }
    }

    /**
     * Index 0 is the bottom, the oldest entry pushed; an index outside 0 to size()-1 throws.
     */
    public Activity getAt(int i) {
        return activities.elementAt(i);
    }

    public Activity peekTop() {
        if (activities.isEmpty()) {
            return null;
        }
        return activities.peek();
    }

    public Activity popTop() {
        if (activities.isEmpty()) {
            return null;
        }
        return activities.pop();
    }

    public void push(Activity activity) {
        activities.push(activity);
    }

    public void remove(Activity activity) {
        // The size check comes first so peek never runs on an empty stack, where it would throw. A
        // match at the top is popped; any other entry is removed at its first equal occurrence,
        // and an absent one changes nothing.
        if (activities.size() <= 0 || activity != activities.peek()) {
            activities.remove(activity);
        } else {
            activities.pop();
        }
    }

    public int size() {
        return activities.size();
    }
}
