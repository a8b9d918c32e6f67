// Stand-in for the platform framework's distributed cache (no registry serves it), held in this process's memory.
package com.yqbsoft.laser.service.suppercore.cache.dis;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SupDisUtil {

    private static final Map<String, String> VALUES = new ConcurrentHashMap<String, String>();
    private static final Map<String, Long> DEADLINES = new ConcurrentHashMap<String, Long>();

    public static String getRemot(String key) {
        Long deadline = DEADLINES.get(key);
        if (null != deadline && deadline <= System.currentTimeMillis()) {
            del(key);
        }
        return VALUES.get(key);
    }

    /** the value is gone after the given seconds */
    public static void set(String key, String value, int seconds) {
        VALUES.put(key, value);
        DEADLINES.put(key, System.currentTimeMillis() + seconds * 1000L);
    }

    public static void del(String key) {
        VALUES.remove(key);
        DEADLINES.remove(key);
    }

    public static String getMap(String key, String field) {
        return VALUES.get(key + "\n" + field);
    }

    /** the host's side: sets one field of a cached map */
    public static void setMap(String key, String field, String value) {
        VALUES.put(key + "\n" + field, value);
    }
}
