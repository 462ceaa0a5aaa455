package com.brivoza.system.lib;

/**
 * A counting semaphore. waitForSignal takes one signal, waiting while there is none; signal gives
 * one back. A waiter woken by notifyAll on the semaphore while no signal is there takes that as the
 * shut-down of its owner: the shut-down flag is set and the wait ends.
 */
public class Semaphore {
    private int count;
    /**
     * Counts every signal given. A waiter compares it before and after wait to tell a signal from
     * a bare notifyAll.
     */
    private long signals = 0;
    private boolean shutDown = false;

    public Semaphore(int count) {
        this.count = count;
    }

    public synchronized void waitForSignal() throws InterruptedException {
        waitForSignal(0);
    }

    /**
     * Takes one signal, waiting at most the timeout (milliseconds, 0 for no limit).
     *
     * @return true when a signal was taken, false on shut-down
     * @throws InterruptedException when interrupted or when the timeout passes
     */
    synchronized boolean waitForSignal(long timeout) throws InterruptedException {
        // 0 means no deadline, and wait(0) then waits without limit.
        long deadline = timeout > 0 ? System.currentTimeMillis() + timeout : 0;
        while (count <= 0) {
            if (shutDown) {
                return false;
            }
            long seen = signals;
            long left = 0;
            if (deadline != 0) {
                left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    throw new InterruptedException("Timed out after " + timeout + " ms");
                }
            }
            wait(left);
            // Woken with no new signal: past the deadline this is a timeout, otherwise it is a
            // notifyAll taken as shut-down.
            if (count <= 0 && seen == signals) {
                if (deadline != 0 && System.currentTimeMillis() >= deadline) {
                    throw new InterruptedException("Timed out after " + timeout + " ms");
                }
                // The flag stays set: every later wait that finds no signal returns false at once.
                shutDown = true;
                return false;
            }
        }
        count--;
        return true;
    }

    public synchronized void signal() {
        count++;
        signals++;
        // One waiter is woken, since one signal serves one take.
        notify();
    }

    public synchronized boolean getShutDownFlag() {
        return shutDown;
    }
}
