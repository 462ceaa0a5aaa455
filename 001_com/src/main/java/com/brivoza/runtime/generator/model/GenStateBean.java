/*
 * Holds the Generator's state between sessions as plain serializable fields with accessors. It has
 * two groups: the log settings and last server, and the record of one Generate All run. In the run
 * record, the pending flags, the data structure list and the per-set positions belong together.
 * isAnyPending reports whether any flag is still set. clearPending resets that group but leaves
 * the log settings and the run description (OK flag, calendar, server, user, environment,
 * direct-gen flag, languages) untouched. ReportGenEngine and TableGenEngine raise their own
 * pending flag through getGSB() when a run is in All Objects mode.
 */
package com.brivoza.runtime.generator.model;

import java.io.Serializable;
import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * The state of the Generator that outlives a run: the log settings and server last used, and for a
 * Generate All run the sets still pending and how far each set got, so a failed run can be resumed.
 * It is saved to disk by BaseGenEngine.saveGenState.
 */
public class GenStateBean implements Serializable
{
    /**
     * Fixed at 1, so under standard Java serialization a state saved earlier still reads back
     * after recompiling, as long as the fields stay compatible; changing this value makes every
     * earlier saved state unreadable.
     */
    private static final long serialVersionUID = 1L;

    // Settings kept from the last session
    private boolean mLastErrorLogState = false;
    private String mLastErrorLogLocation = null;
    private boolean mLastStatusLogState = false;
    private String mLastStatusLogLocation = null;
    private String mServerName = null;

    // The last Generate All run
    private boolean mOKFlag = true;
    private GregorianCalendar mCalendar = null;
    private String mGenAllServerName = null;
    private String mUserName = null;
    private String mEnvironment = null;
    private boolean mIsDirectGen = false;
    /**
     * The setter stores the Vector it is given, not a copy, so later changes to that Vector show
     * up here and in what gets serialized.
     */
    private Vector mLanguages = null;
    /**
     * Of the resumable sets, only data structures keep an explicit list of remaining names instead
     * of a position counter; null means no list was recorded.
     */
    private Object[] mDataStr = null;

    /**
     * Eight pending flags; the PO data structure and data structure flags have no matching
     * position field among the six counters below.
     */
    private boolean mIsAppPending = false;
    private boolean mIsReportPending = false;
    private boolean mIsNerPending = false;
    private boolean mIsBsvwPending = false;
    private boolean mIsTablePending = false;
    private boolean mIsDDPending = false;
    private boolean mIsPODstrPending = false;
    private boolean mIsDstrPending = false;

    /**
     * Positions reached in each set; 0 means the set starts from its first item, which is also the
     * value clearPending restores.
     */
    private int mCurApp = 0;
    private int mCurReport = 0;
    private int mCurNer = 0;
    private int mCurBsvw = 0;
    private int mCurTable = 0;
    private int mCurDD = 0;

    public GenStateBean()
    {
    }

    public boolean isLastErrorLogState() { return mLastErrorLogState; }
    public void setLastErrorLogState(boolean state) { mLastErrorLogState = state; }
    public String getLastErrorLogLocation() { return mLastErrorLogLocation; }
    public void setLastErrorLogLocation(String location) { mLastErrorLogLocation = location; }
    public boolean isLastStatusLogState() { return mLastStatusLogState; }
    public void setLastStatusLogState(boolean state) { mLastStatusLogState = state; }
    public String getLastStatusLogLocation() { return mLastStatusLogLocation; }
    public void setLastStatusLogLocation(String location) { mLastStatusLogLocation = location; }

    /** The JAS server of the last connection, or the DIRECTGEN marker for direct generation. */
    public String getServerName() { return mServerName; }
    public void setServerName(String name) { mServerName = name; }

    /** False while a Generate All run is in progress, true once it completed. */
    public boolean getOKFlag() { return mOKFlag; }
    public void setOKFlag(boolean ok) { mOKFlag = ok; }

    public GregorianCalendar getCalendar() { return mCalendar; }
    public void setCalendar(GregorianCalendar calendar) { mCalendar = calendar; }
    public String getgenAllServerName() { return mGenAllServerName; }
    public void setgenAllServerName(String name) { mGenAllServerName = name; }
    public String getUserName() { return mUserName; }
    public void setUserName(String name) { mUserName = name; }
    public String getEnvironment() { return mEnvironment; }
    public void setEnvironment(String environment) { mEnvironment = environment; }
    public boolean getIsDirectGen() { return mIsDirectGen; }
    public void updateIsDirectGen(boolean directGen) { mIsDirectGen = directGen; }
    public Vector getLanguages() { return mLanguages; }
    public void setLanguages(Vector languages) { mLanguages = languages; }

    /** The data structures still to generate when the data structure set is pending. */
    public Object[] getDataStr() { return mDataStr; }
    public void setDataStr(Object[] names) { mDataStr = names; }

    public boolean getisAppPending() { return mIsAppPending; }
    public void setisAppPending(boolean pending) { mIsAppPending = pending; }
    public boolean getisReportPending() { return mIsReportPending; }
    public void setisReportPending(boolean pending) { mIsReportPending = pending; }
    public boolean getisNerPending() { return mIsNerPending; }
    public void setisNerPending(boolean pending) { mIsNerPending = pending; }
    public boolean getisBsvwPending() { return mIsBsvwPending; }
    public void setisBsvwPending(boolean pending) { mIsBsvwPending = pending; }
    public boolean getisTablePending() { return mIsTablePending; }
    public void setisTablePending(boolean pending) { mIsTablePending = pending; }
    public boolean getisDDPending() { return mIsDDPending; }
    public void setisDDPending(boolean pending) { mIsDDPending = pending; }
    public boolean getisPODstrPending() { return mIsPODstrPending; }
    public void setisPODstrPending(boolean pending) { mIsPODstrPending = pending; }
    public boolean getisDstrPending() { return mIsDstrPending; }
    public void setisDstrPending(boolean pending) { mIsDstrPending = pending; }

    /** @return true while any set is still pending. */
    public boolean isAnyPending()
    {
        // Plain OR of all eight flags; for example, with only mIsTablePending set this returns
        // true, and after clearPending it returns false.
        return mIsAppPending || mIsReportPending || mIsNerPending || mIsBsvwPending
               || mIsTablePending || mIsDDPending || mIsPODstrPending || mIsDstrPending;
    }

    /** Clears every pending flag and the positions reached, so a new run starts from the beginning. */
    public void clearPending()
    {
        mIsAppPending = false;
        mIsReportPending = false;
        mIsNerPending = false;
        mIsBsvwPending = false;
        mIsTablePending = false;
        mIsDDPending = false;
        mIsPODstrPending = false;
        mIsDstrPending = false;
        // Nulling the list here means getDataStr returns null after a clear, so no remaining-names
        // list from the previous run survives into the next.
        mDataStr = null;
        mCurApp = 0;
        mCurReport = 0;
        mCurNer = 0;
        mCurBsvw = 0;
        mCurTable = 0;
        mCurDD = 0;
    }

    public int getCurApp() { return mCurApp; }
    public void setCurApp(int position) { mCurApp = position; }
    public int getCurReport() { return mCurReport; }
    public void setCurReport(int position) { mCurReport = position; }
    public int getCurNer() { return mCurNer; }
    public void setCurNer(int position) { mCurNer = position; }
    public int getCurBsvw() { return mCurBsvw; }
    public void setCurBsvw(int position) { mCurBsvw = position; }
    public int getCurTable() { return mCurTable; }
    public void setCurTable(int position) { mCurTable = position; }
    public int getCurDD() { return mCurDD; }
    public void setCurDD(int position) { mCurDD = position; }

    /**
     * Summarizes only the run record. The log settings and mServerName are left out, and the
     * calendar is printed through getTime(), or null when unset.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer("GenStateBean[");
        sb.append("ok=").append(mOKFlag);
        sb.append(", start=").append(null == mCalendar ? null : mCalendar.getTime());
        sb.append(", server=").append(mGenAllServerName);
        sb.append(", user=").append(mUserName);
        sb.append(", environment=").append(mEnvironment);
        sb.append(", directGen=").append(mIsDirectGen);
        sb.append(", languages=").append(mLanguages);
        sb.append(", pending=");
        sb.append(mIsAppPending ? "apps " : "");
        sb.append(mIsReportPending ? "reports " : "");
        sb.append(mIsNerPending ? "ners " : "");
        sb.append(mIsBsvwPending ? "views " : "");
        sb.append(mIsTablePending ? "tables " : "");
        sb.append(mIsDDPending ? "dds " : "");
        sb.append(mIsPODstrPending ? "podstrs " : "");
        sb.append(mIsDstrPending ? "dstrs " : "");
        // Pending names are each followed by a space, so with reports and tables pending the text
        // reads "pending=reports tables , at app=0 ...".
        sb.append(", at app=").append(mCurApp).append(" report=").append(mCurReport);
        sb.append(" ner=").append(mCurNer).append(" view=").append(mCurBsvw);
        sb.append(" table=").append(mCurTable).append(" dd=").append(mCurDD);
        sb.append(']');
        return sb.toString();
    }
}
