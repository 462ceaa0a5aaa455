/*
 * Sorts a failed call's exception into one of three kinds (ignore, retry or fatal) that the caller
 * can act on.
 */
package com.brivoza.system.connector;

import com.brivoza.system.kernel.CallObjectException;
import com.brivoza.system.kernel.CallObjectSystemException;

public class CallObjectExceptionHandler
{
  /**
   * Returns the mapped exception and does not throw it; for example, system error code 1008 gives
   * a retry exception and 1002 a fatal one.
   */
  static public Exception handle(CallObjectException e1)
  {
    Exception e = null;
    if(!(e1 instanceof CallObjectSystemException)) {
      e = new FatalException(e1.toString(), e1);
    }
    else {
      CallObjectSystemException coe = (CallObjectSystemException)e1;
      // map system error codes to ignore / retry / fatal handling
      switch(e1.getErrorCode())
      {
        case 0:
        case 1001:
        case 1012: {
          e = new CallObjectIgnoreException(coe.messageText(), coe);
        }
        break;
        case 1000:
        case 1008: {
          e = new CallObjectRetryException(coe.messageText(), coe);
        }
        break;
        default: {
          e = new FatalException(coe.messageText(), coe);
        }
      }
    }
    return e;
  }
}
