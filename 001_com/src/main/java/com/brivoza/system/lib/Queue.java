package com.brivoza.system.lib;

import java.util.LinkedList;

/**
 * A first-in first-out queue between threads. get waits while the queue is empty, put waits while
 * it holds its maximum number of entries (0 for no limit); a timeout of 0 waits without limit and
 * an expired timeout ends in an InterruptedException. Notifying all waiters of the get semaphore
 * shuts the queue down for its readers: get then returns null and the semaphore's shut-down flag
 * is set.
 */
public class Queue {
    private final LinkedList items = new LinkedList();
    private final int maxEntries;
    /**
     * Counts the entries ready for get; the queue starts empty.
     */
    private final Semaphore getSemaphore = new Semaphore(0);
    /**
     * Counts the free places; null when the queue has no limit.
     */
    private final Semaphore putSemaphore;

    public Queue() {
        this(0);
    }

    public Queue(int maxEntries) {
        this.maxEntries = maxEntries;
        this.putSemaphore = maxEntries > 0 ? new Semaphore(maxEntries) : null;
    }

    /**
     * @param maxEntries   the most entries the queue holds (0 for no limit)
     * @param initialSize  entries to make room for at first
     */
    public Queue(int maxEntries, int initialSize) {
        this(maxEntries);
    }

    public void put(Object o) throws InterruptedException {
        put(o, 0);
    }

    public void put(Object o, int timeout) throws InterruptedException {
        // When the put semaphore reports shut-down, the object is not queued.
        if (putSemaphore != null && !putSemaphore.waitForSignal(timeout)) {
            return;
        }
        synchronized (items) {
            items.addLast(o);
        }
        // The signal is given only after the add, so a woken reader always finds an entry to
        // remove.
        getSemaphore.signal();
    }

    public Object get() throws InterruptedException {
        return get(0);
    }

    public Object get(int timeout) throws InterruptedException {
        if (!getSemaphore.waitForSignal(timeout)) {
            // Null means shut-down, not an empty queue; an expired timeout throws instead.
            return null;
        }
        Object o;
        synchronized (items) {
            o = items.removeFirst();
        }
        if (putSemaphore != null) {
            // A waiting writer gets a place only after the entry is removed.
            putSemaphore.signal();
        }
        return o;
    }

    /** The semaphore readers wait on; see the class comment for shutting the queue down. */
    public Semaphore retrieveGetSemaphore() {
        return getSemaphore;
    }
}
