package com.brivoza.database.impl.usage;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.database.base.JDBException;

/**
 * <p>
 * JDBUsageTrackingLogOutput is a singleton class which
 * outputs usage tracking info into the E1Logger.
 * 
 */

class JDBUsageTrackingLogOutput extends JDBUsageTrackingOutput
{
	// Direct logging all to E1Logger
	private static E1Logger sE1Logger =
		JdeLog.getE1Logger(JDBUsageTrackingLogOutput.class);

	/**
	 * Created once during class initialization; getInstance always returns this same object.
	 */
	private static final JDBUsageTrackingOutput INSTANCE;
	
	static 
	{
		INSTANCE = new JDBUsageTrackingLogOutput();	
	}
	
	/**
	 * Private so getInstance is the only source of an instance.
	 */
	private JDBUsageTrackingLogOutput()
	{
		super();
	}
	
	/**
	 * Returns the single instance.
	 * 
	 * @return JDBUsageTrackingOutput
	 */
	static JDBUsageTrackingOutput getInstance()
	{
		return INSTANCE;
	}
	
	protected void log(String msg) throws JDBException
	{
		// Written at debug level only, so usage tracking output appears only when the logger's
		// debug level lets it through.
		sE1Logger.debug(
			23,
			"Usage Tracking: " + msg,
			null,
			null,
			null);
	}

}
