/*
 * Keeps three running counts of service constant calls (failed, successful and default returns)
 * that callers raise one at a time and read back, while clearServiceConstantStatistics zeroes all
 * three together.
 */
package oracle.e1.bssvfoundation.impl.util;

public class ServiceConstantMonitor
{

  private int mFailedCalls;

  private int mSuccessfulCalls;

  private int mDefaultReturns;

  // Constructor
  public ServiceConstantMonitor()
  {
  }

  public void clearServiceConstantStatistics()
  {
    mFailedCalls = mSuccessfulCalls = mDefaultReturns = 0;
  }

  public void addFailedCall()
  {
    mFailedCalls++;
  }

  public void addSuccessfulCall()
  {
    mSuccessfulCalls++;
  }

  public void addDefaultReturn()
  {
    mDefaultReturns++;
  }

  public int getFailedCalls()
  {
    return mFailedCalls;
  }

  public int getSuccessfulCalls()
  {
    return mSuccessfulCalls;
  }
  
  public int getDefaultReturns()
  {
    return mDefaultReturns;
  }
}
