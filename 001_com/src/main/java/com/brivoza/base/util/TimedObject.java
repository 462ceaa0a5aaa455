package com.brivoza.base.util;

/**
 * An object with the time (milliseconds) it was put away, for timing out pooled objects.
 */
public class TimedObject {
    private final Object object;
    private final long time;

    public TimedObject(Object object) {
        this.object = object;
        // Stamped at construction, so create it when the object is put away.
        this.time = System.currentTimeMillis();
    }

    public Object getObject() {
        return object;
    }

    public long getTime() {
        return time;
    }
}
