/*
 * Derives two local database passwords once, at class load, from the INSTALL SerialNumber value in
 * jde.ini, and serves them through static getters. The Oracle password comes from genpw_j.genPw;
 * the other maps each digit of the serial number through a repeated character table shifted by
 * seven positions, then clamps the length. If the file cannot be read or has no serial number,
 * both passwords stay null and a severe message is logged.
 */
package com.brivoza.system.security.db;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.IniFile;
import com.brivoza.base.util.IniFileLoader;
import com.brivoza.system.lib.JdeUtil;

import java.io.InputStreamReader;
import java.io.Reader;

public class SecurityWIN32LocalDB {
	private static String mLocalDBPwd = null;
	private static String mLocalOracleDBPwd = null;
	private static E1Logger sE1Logger = JdeLog.getE1Logger(SecurityMobile.class);

	static {
		String snString = null;
		Reader iniFileReader = null;
		try {
			IniFile inifile = null;
			// Any failure to locate or parse the file is logged rather than thrown, so class
			// loading goes on and the serial number is treated as missing.
			try {
				// The jde.ini location is required to read the serial number.
				if (JdeUtil.JDE_INI_FILE_LOCATION == null) {
					throw new IllegalStateException("Unable to locate jde.ini file.  Must be able to locate this file in an Mobile configuration.  The path to the jde.ini must in the \"java.library.path\" java.lang.System property.");
				}
				
				if(sE1Logger.isDebug()){
				    sE1Logger.debug(23, "Path to jde.ini = " + JdeUtil.JDE_INI_FILE_LOCATION, null, null, null); 	
				}
				
				iniFileReader =
					new InputStreamReader( IniFileLoader.getInputStream( "jde.ini", JdeUtil.JDE_INI_FILE_LOCATION ) );
	                
				inifile = new IniFile(iniFileReader);
			} catch ( Throwable t ) {
				sE1Logger.severe(23, "Unable to find JDE.INI .", null, null, t);
			}

			if (inifile != null){
			    snString = inifile.getValue("INSTALL", "SerialNumber");
			}
			
			// "0" marks a missing serial number and is tested below to skip derivation entirely.
			if ( snString == null ){
			    snString = "0";
			}
		} finally {
			// The reader is closed whether or not parsing succeeded; a failure to close is only
			// logged as a warning.
			if ( iniFileReader != null){
				try{
					iniFileReader.close();
				}catch(Throwable t ){
					sE1Logger.warn(23, "Errors closing jde.ini file reader.  NOT a fatal error.", null, null, t );
				}
			}
		}

		// The table is written twice so that a found index plus 7 never runs past the end.
		String perm = "wnoRSTUxyzABCefghiDEabcdjklmV567pqZ12PQ83KLMNO4tusHIJ9rWXYvFG0"
				+"wnoRSTUxyzABCefghiDEabcdjklmV567pqZ12PQ83KLMNO4tusHIJ9rWXYvFG0";
		StringBuffer over = new StringBuffer(200);
		if (snString.equals("0")) {
			StringBuffer errmsg = new StringBuffer(286);
			errmsg.append("Cannot generate WIN32 client local database password.");
			sE1Logger.severe(23, errmsg.toString() , null, null, null ); 
		} else {
			// A value that is not a decimal long throws NumberFormatException here, which fails
			// class initialisation.
			long lsn = Long.parseLong(snString);
			mLocalOracleDBPwd = genpw_j.genPw(lsn);
			// The int cast keeps only the low 32 bits, so a larger serial gives a different,
			// possibly negative, digit string; a '-' is not in the table and is skipped.
			String snStr = String.valueOf((int) lsn);

			int which = 7;
			for (int i = 0; i < snStr.length(); i++) {
				int index = perm.indexOf(snStr.charAt(i));
				if (index == -1) {
					continue;
				}
				char act = perm.charAt(index+which);
				over.append(act);
			}
			// The result is cut to ten characters; fewer than two, as from a one-digit serial,
			// falls back to a fixed string.
			if (over.length() > 10){
				over.setLength(10);
			}else if (over.length() < 2) {
				// Add something if password is too short.
				over = new StringBuffer("LOCAL_DB_PASSWORD_PLACEHOLDER");
			}

			mLocalDBPwd = over.toString();
		}
	}

	public static String getLocalWIN32DBPwd() {
		return mLocalDBPwd;
	}
	public static String getLocalWIN32OracleDBPwd() {
		return mLocalOracleDBPwd;
	}
}
