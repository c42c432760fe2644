/*
 * Holds one process-wide Guava event bus, created at class load and returned by getDefault.
 */
package com.jalbedor.city.event;

public class EventBus {
    private static com.google.common.eventbus.EventBus defaultBus
            = new com.google.common.eventbus.EventBus();

    public static com.google.common.eventbus.EventBus getDefault() {
        return defaultBus;
    }
}
