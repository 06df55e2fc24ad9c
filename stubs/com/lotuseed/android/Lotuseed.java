// Stand-in for Lotuseed analytics: counts the events the app reports; nothing is sent.
package com.lotuseed.android;

import java.util.HashMap;
import java.util.Map;

public class Lotuseed {

    private static final Map<String, Integer> EVENTS = new HashMap<>();

    private Lotuseed() {
    }

    public static synchronized void onEvent(String eventId) {
        onEvent(eventId, null);
    }

    public static synchronized void onEvent(String eventId, String label) {
        String key = label == null ? eventId : eventId + "/" + label;
        Integer count = EVENTS.get(key);
        EVENTS.put(key, count == null ? 1 : count + 1);
    }
}
