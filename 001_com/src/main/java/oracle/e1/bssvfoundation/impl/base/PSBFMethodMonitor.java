/*
 * Keeps call statistics for one published method: counts of successful and failed calls, minimum,
 * maximum, cumulative and average durations, and a list of recent calls used for five-minute
 * window figures. Durations are end time minus start time as given by the caller. The window is
 * compared against System.currentTimeMillis with a 300000 limit, so the times are expected in
 * milliseconds.
 */
package oracle.e1.bssvfoundation.impl.base;

import java.util.ArrayList;

public class PSBFMethodMonitor {
	private String mMethodName;
	private int mFailedCalls;
	private int mSuccessfulCalls;
	private long mFirstCallTime = 0;
	private long mMaxTime = 0;
	private long mMinTime = 0;
	private long mAvgTime = 0;
	private long mCumTime = 0;
	private ArrayList mLastFiveMin = new ArrayList();

	private class HistoryElem {
		public long endTime;
		public long startTime;

		public HistoryElem(long end, long start) {
			endTime = end;
			startTime = start;
		}
	}

	public PSBFMethodMonitor(String name) {
		if (name == null)
			throw new IllegalArgumentException(
					"PSBF method name must be provided.");
		else
			mMethodName = name;
	}

	/**
	 * The first successful call's duration is stored only in mFirstCallTime. Later calls update
	 * the max and min and add to mCumTime, and mAvgTime = mCumTime / mSuccessfulCalls. For
	 * durations 50, 20, 40: first 50, cum 60, min 20, max 40, avg 60 / 3 = 20.
	 */
	public void addSuccessCallStats(long endTime, long startTime) {
		long length = endTime - startTime;
		++mSuccessfulCalls;

		if (mFirstCallTime == 0) {
			mFirstCallTime = length;
		} else {
			if (length > mMaxTime)
				mMaxTime = length;

			// A minimum of 0 means not yet set, so the first duration after the first call always
			// replaces it.
			if (length < mMinTime || mMinTime == 0)
				mMinTime = length;

			mCumTime += length;
			mAvgTime = mCumTime / mSuccessfulCalls;
		}
		updateLastFive(endTime, startTime);
	}

	public void addFailedCallStats() {
		++mFailedCalls;
	}

	/**
	 * Prunes and then appends under the monitor lock, so entries stay in the order they were
	 * recorded.
	 */
	private synchronized void updateLastFive(long end, long start) {
		updateLastFive(end);
		mLastFiveMin.add(new HistoryElem(end, start));
	}

	// Drops entries that started more than five minutes before currTime
	private void updateLastFive(long currTime) {
		HistoryElem elem;
		// Only the head of the list is examined: removal stops at the first entry that started
		// within 300000 ms of currTime, and i-- keeps the index on the new head after a removal.
		for (int i = 0; i < mLastFiveMin.size(); i++) {
			elem = (HistoryElem) mLastFiveMin.get(i);
			if ((currTime - elem.startTime) > 300000) {
				mLastFiveMin.remove(i);
				i--;
			} else {
				break;
			}
		}
	}

	private synchronized HistoryElem[] getLastFive() {
		updateLastFive(System.currentTimeMillis());
		return ((HistoryElem[]) mLastFiveMin
				.toArray(new HistoryElem[mLastFiveMin.size()]));
	}

	public long getLastFiveCum() {
		HistoryElem[] elems = getLastFive();
		HistoryElem elem;
		long sum = 0;
		for (int i = 0; i < elems.length; i++) {
			elem = elems[i];
			sum += elem.endTime - elem.startTime;
		}
		return sum;
	}

	public long getLastFiveAvg() {
		// The sum and the divisor come from two separate pruned snapshots.
		return getLastFiveCum() / getLastFive().length;
	}

	public int getLastFiveCount() {
		// Reads the list without pruning, so entries older than five minutes stay in the count
		// until the next update or getLastFive call.
		return mLastFiveMin.size();
	}

	public String getMethodName() {
		return mMethodName;
	}

	public int getFailedCalls() {
		return mFailedCalls;
	}

	public int getSuccessfulCalls() {
		return mSuccessfulCalls;
	}

	public long getFirstCallTime() {
		return mFirstCallTime;
	}

	public long getMaxTime() {
		return mMaxTime;
	}

	public long getMinTime() {
		return mMinTime;
	}

	public long getAvgTime() {
		return mAvgTime;
	}

	public long getCumTime() {
		return mCumTime;
	}

}
