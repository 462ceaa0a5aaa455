package com.brivoza.system.kernel;

/**
 * This class is a structure to hold the information about an ADF Session.
 *
 */
public class ADFSessionInfo
{
    /** ADF JSESSION. */
    private String adfJession = null;
    
    /** TimeStamp set to now. */
    private long timeStamp = 0;
    
    /** Last keep alive TS. */
    private long lastKeepAliveTime = 0;
    
    
    /**
     * Constructor sets the ADF JSession ID.
     * @param pADFJession ADF JSession ID
     */
    public ADFSessionInfo( String pADFJession )
    {
        // Both times start equal, so the seconds figure in toString reads 0 until one of them is
        // updated.
        this.adfJession       = pADFJession;
        // The time is in epoch milliseconds, the same unit that touch and store use later.
        this.timeStamp        = System.currentTimeMillis();
        this.lastKeepAliveTime = timeStamp;
    }
    

    
    /**
     * Returns key facts about this class' attributes.
     * @return String
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer(256);
        
        sb.append("ADF JSessionId: ").append(getAdfJession()).append(" - ");
        sb.append("Last Keep Alive Time: ").append(getLastKeepAliveTime()).append(" - ");
        sb.append("Touch Time Stamp: ").append(getTimeStamp()).append(" - ");
        // Whole seconds from the last keep alive to the last touch, truncated. For example, 1000
        // and 7500 give 6. The result is negative if the keep alive time is set after the touch
        // time.
        sb.append("Seconds: ").append((getTimeStamp() - getLastKeepAliveTime()) / 1000 );
        
        return sb.toString();
    }
    
    /**
     * Sets the ADF JSession Id that belongs to this handshakeID.
     * @param pADFJession String
     */
    public void setAdfJession( String pADFJession )
    {
        this.adfJession = pADFJession;
    }

    /**
     * Returns the ADF JSession Id that belongs to this handshakeID.
     * @return adfJession String
     */
    public String getAdfJession()
    {
        return adfJession;
    }
    
    /**
     * Sets the currently Time Stamp.
     * @param pTimeStamp long
     */
    public void setTimeStamp(long pTimeStamp)
    {
        // In this program callers pass System.currentTimeMillis() when the session is touched or
        // stored again.
        this.timeStamp = pTimeStamp;
    }

    /**
     * Returns the Time Stamp.
     * @return long timeStamp
     */
    public long getTimeStamp()
    {
        return timeStamp;
    }

    /**
     * Sets the last successful keep alive time for this session.
     * @param pLastKeepAliveTime long
     */
    public void setLastKeepAliveTime(long pLastKeepAliveTime)
    {
        // This value is separate from the touch timestamp, so toString can show how long ago the
        // last keep alive happened relative to the last touch.
        this.lastKeepAliveTime = pLastKeepAliveTime;
    }

    /**
     * Returns the time of the last successfully processed keep alive.
     * @return long lastKeepAliveTime
     */
    public long getLastKeepAliveTime()
    {
        return lastKeepAliveTime;
    }
}
