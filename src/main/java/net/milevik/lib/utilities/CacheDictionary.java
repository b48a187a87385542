/*
 * Keyed cache whose entries expire a set number of seconds after they are put. Expiry is enforced
 * in two ways: contains and get drop an expired entry when they find it, and searchToRemove sweeps
 * the map every 5 seconds on a Handler. The first put starts the sweep, and it is posted again
 * only while entries remain. The running flag and every map access are guarded by a lock on the
 * map. The Handler is bound to the Looper of the thread that constructs the cache, so that thread
 * needs a Looper, and the sweeps run on it.
 */
package net.milevik.lib.utilities;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class CacheDictionary<TKey, TValue> {
    private static class CacheValue<TValue> {
        private TValue value;
        private final long timeToDeadInSeconds;

        public CacheValue(int timeInSeconds, TValue value) {
            this.value = value;
            Calendar calendar = Calendar.getInstance();
            // Holds an absolute deadline in milliseconds: a put at 1,000,000 ms with a 30-second
            // lifetime gives 1,030,000.
            this.timeToDeadInSeconds = calendar.getTimeInMillis() + (timeInSeconds * 1000L);
        }

        public TValue getValue() {
            return value;
        }

        public void setValue(TValue value) {
            this.value = value;
        }

        public boolean isAlife() {
            Calendar calendar = Calendar.getInstance();
            // An entry still counts as alive at its exact deadline millisecond.
            return timeToDeadInSeconds >= calendar.getTimeInMillis();
        }
    }
    private final HashMap<TKey,CacheValue<TValue>> map = new HashMap();
    private int timeInSeconds;
    private boolean running;
    private Handler handler = new Handler();
    private boolean enabled;

    public double getTimeInSeconds() {
        return timeInSeconds;
    }

    /**
     * Only entries put afterwards get the new lifetime; deadlines of existing entries stay fixed.
     */
    public void setTimeInSeconds(int timeInSeconds) {
        this.timeInSeconds = timeInSeconds;
    }

    public CacheDictionary(boolean enabled, int timeInSeconds) {
        this.timeInSeconds = timeInSeconds;
        this.enabled = enabled;
    }
    public void put(TKey key, TValue value) {
        synchronized (map) {
            // A sweep is scheduled only when none is pending, so repeated puts do not stack
            // callbacks.
            if (!running) {
                running = true;
                handler.postDelayed(this::searchToRemove, 5 * 1000);
            }
            // Putting an existing key replaces its entry and starts its lifetime again.
            map.put(key, new CacheValue(timeInSeconds, value));
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    private void searchToRemove() {
        synchronized (map) {
            // Expired keys are collected first and removed after the loop, because removing from
            // the map while iterating its keySet would throw ConcurrentModificationException.
            List<TKey> tmLst = new ArrayList<TKey>();
            for (TKey tmKey : map.keySet()) {
                CacheValue tmCacheValue = map.get(tmKey);
                if (tmCacheValue != null && !tmCacheValue.isAlife()) {
                    tmLst.add(tmKey);
                }
            }
            if (!tmLst.isEmpty()) {
                synchronized (map) {
                    for (Object tmKey : tmLst) {
                        map.remove(tmKey);
                    }
                }
            }
            // Sweeping stops once the map is empty, and the next put starts it again.
            if (!map.isEmpty()) {
                running = true;
                handler.postDelayed(this::searchToRemove, 5 * 1000);
            } else {
                running = false;
            }
        }
    }

    public boolean contains(TKey key) {
        synchronized (map) {
            if (map.containsKey(key)) {
                CacheValue<TValue> value = map.get(key);
                if (value != null && value.isAlife()) {
                    return true;
                } else {
                    map.remove(key);
                }
            }
            return false;
        }
    }

    /**
     * Returns null for a missing key, an expired key and a stored null value alike; contains tells
     * a stored null apart from the others.
     */
    public TValue get(TKey key) {
        synchronized (map) {
            if (map.containsKey(key)) {
                CacheValue<TValue> value = map.get(key);
                if (value != null && value.isAlife()) {
                    return value.getValue();
                } else {
                    map.remove(key);
                }
            }
            return null;
        }
    }
}
