package oracle.wsm.common.logging;

import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Traces calls into another component at FINEST: start() notes the time, finish(...) logs the
 * call with its target, arguments, result and duration. One instance per thread of use.
 */
public class CallLogger {
  private final Logger logger;
  /**
   * The start time is per thread, so concurrent calls through one instance do not mix their
   * durations.
   */
  private final ThreadLocal<Long> started = new ThreadLocal<Long>();

  public CallLogger(String className) {
    this.logger = Logger.getLogger(className + ".calls");
  }

  public void start() {
    // No time is noted while FINEST is off, so a call started then is logged without a duration.
    if (logger.isLoggable(Level.FINEST)) {
      started.set(Long.valueOf(System.nanoTime()));
    }
  }

  /** A call on target that returned result. */
  public void finish(Object result, Object target, String method, Object... args) {
    log(target, method, args, true, result);
  }

  /** A call on target without a result. */
  public void finish(Object target, String method, Object... args) {
    log(target, method, args, false, null);
  }

  private void log(Object target, String method, Object[] args, boolean hasResult, Object result) {
    if (!logger.isLoggable(Level.FINEST)) {
      return;
    }
    Long start = started.get();
    // Microseconds since start(), or -1 when this thread never called start(), which leaves the
    // duration out; 2,500,000 ns gives "(2500 us)".
    long micros = start == null ? -1 : (System.nanoTime() - start.longValue()) / 1000;
    // A Class target is logged by its name, which covers static calls.
    logger.finest((target instanceof Class ? ((Class<?>) target).getName() : String.valueOf(target)) + "." + method +
                  Arrays.toString(args) + (hasResult ? " = " + result : "") + (micros < 0 ? "" : " (" + micros + " us)"));
  }
}
