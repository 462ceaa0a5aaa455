package com.brivoza.base.util.fileutil;

import java.io.File;

public class FileDownloadValidation 
{
	private static com.brivoza.base.logging.E1Logger sE1Logger =
		com.brivoza.base.logging.JdeLog.getE1Logger(FileDownloadValidation.class);

	/**
	 * Validate a download path; mode "true" validates by unique file name,
	 * otherwise by session id.
	 */
	public static boolean validateDownloadPath( String Filename, String sessionId, String intervalId,
            String mode, String uniqueFileName)
    {
        // check whether need to do strict file upload dowload check
        if( ! FileConstants.STRICT_UPLOAD_DOWNLOAD_CHECK_FLAG )
        {
            return true;
        }
       
        int intervalNumber = Integer.valueOf( intervalId ).intValue();
        
        if( (mode != null) && mode.equals("true") )
        {
            return validateDownloadPath( Filename, intervalNumber, uniqueFileName );
        }
        else
        {
            return validateDownloadPath( Filename, sessionId, intervalNumber );
        }
	}
	
	public static boolean validateDownloadPath( String aFilename, int aDownloadType, String  uniqueFileName)
	{
	    // check whether need to do strict file upload dowload check
		if( ! FileConstants.STRICT_UPLOAD_DOWNLOAD_CHECK_FLAG )
		{
			return true;
		}
		boolean liRetCode = false; 

		

		String normalizedFileName;

		// make sure the format of file name submit is platform dependent
		final char charSystem = File.separatorChar;
		if(charSystem == 0x5c)
		{
            normalizedFileName = aFilename.replace('/', charSystem);
		}
		else
		{
			normalizedFileName = aFilename.replace('\\', charSystem);
		}

		String allRegisteredPath = null;
		
		String defaultType = FileConstants.VALID_PATH[aDownloadType];
		
		allRegisteredPath = null;
		StringBuffer sb = new StringBuffer(572);
		sb.append(FileConstants.getRelativePath() + File.separator);
		if(defaultType.equalsIgnoreCase(FileConstants.PATH_E1PACKAGE))
		{
			sb.append(FileConstants.PATH_E1PACKAGE);
		}
		else if(defaultType.equalsIgnoreCase(FileConstants.PATH_DEFAULT))
		{
			sb.append(FileConstants.PATH_DEFAULT);
		}
		else  if(defaultType.equalsIgnoreCase(FileConstants.PATH_INI_TMPDIR))
		{
			sb.delete(0,sb.length());
			sb.append(FileConstants.PATH_INI_TMPDIR);
		}
		else if(defaultType.equalsIgnoreCase(FileConstants.PATH_MODIR))
		{
			sb.append(FileConstants.PATH_MODIR);
		}
		else
		{
			String logString = "Download type we got from request is:  " +
			defaultType;
			sE1Logger.severe(7, logString, null, null, null);
			sE1Logger.severe(7, "Default path is set for download:  " 
					+ FileConstants.PATH_DEFAULT, null, null, null);

			sb.append(FileConstants.PATH_DEFAULT);
		}
		
		allRegisteredPath = new File(sb.toString()).getAbsolutePath();


		String normalizedAllRegisteredPath;
		if(charSystem == 0x5c)
		{
            normalizedAllRegisteredPath = allRegisteredPath.replace('/', charSystem);
		}
		else
		{
			normalizedAllRegisteredPath = allRegisteredPath.replace('\\', charSystem);
		}

		// remove the heading "File.separatorChar"
		if(normalizedAllRegisteredPath.charAt(0) == charSystem)
		{
			normalizedAllRegisteredPath = normalizedAllRegisteredPath.substring(1);
		}

		String allRegisteredPathL = normalizedAllRegisteredPath.toLowerCase();

		String normalizedFileNameL = removeDuplicateSepator(new File(normalizedFileName).getAbsolutePath()).toLowerCase();

		// check whether the file under the registered directory
		// remove the heading "File.separatorChar" first
		if(normalizedFileNameL.charAt(0) == charSystem)
		{
			normalizedFileNameL = normalizedFileNameL.substring(1);
		}

		boolean hasParentReference = hasParentSegment(normalizedFileName);

		if( !hasParentReference && normalizedFileNameL.startsWith(allRegisteredPathL + File.separator) ) 
		{
			// check whether the file really exists
			File file = new File(normalizedFileName);
			if( file.isFile() )
			{
				liRetCode = true;
			}
		}
		
		//if the file name (ie: uniqueFileName) is found as the part of file name mean it's a valid file
		//retrieved by the web server.
		if( uniqueFileName != null && !hasParentReference )
		{
			if(normalizedFileNameL.indexOf(uniqueFileName) != -1)
			{
				liRetCode = true;
			}
		}
		
		// log error message to indicate this is invalid path
		if(liRetCode == false )
		{
			StringBuffer buffer = new StringBuffer(286);
			buffer.append("FileDownloadValidation.validateDownloadPath -- Invalid Path. ");
			buffer.append(FileConstants.getDownloadTypeDescription(aDownloadType)); 

			sE1Logger.severe(7, buffer.toString(), null, null, null);
		}
		
		return liRetCode;
	}

	public static boolean validateDownloadPath( String aFilename, String aSessionId, int aDownloadType)
	{
	    // check whether need to do strict file upload dowload check
		if( ! FileConstants.STRICT_UPLOAD_DOWNLOAD_CHECK_FLAG )
		{
			return true;
		}
		String safeDirName = com.brivoza.base.util.Statics.getSafeDirNameFromSessionId( aSessionId );

		if( aDownloadType >= FileConstants.VALID_PATH.length )
		{
			StringBuffer buffer = new StringBuffer(286);
			buffer.append("FileDownloadValidation.validateDownloadPath -- Invalid download.  ");
			buffer.append(FileConstants.getDownloadTypeDescription(aDownloadType)); 
			
			sE1Logger.severe(7, buffer.toString(), null, null, null);
			
			return false;
		}

		// file name is null
		if (( aFilename == null ) || ( aFilename.trim().length() < 1 ))
		{
			StringBuffer buffer = new StringBuffer(286);
			buffer.append("FileDownloadValidation.validateDownloadPath -- Filename is NULL or blank. ");
			buffer.append(FileConstants.getDownloadTypeDescription(aDownloadType)); 
			
			sE1Logger.severe(7, buffer.toString(), null, null, null);
			
			return false;
		}
		else
		{
			boolean liRetCode = false; 

			// get the possible registered directory (under context path)
			String allRegisteredPath = null;

			     String defaultType = FileConstants.VALID_PATH[aDownloadType];
			     
			     allRegisteredPath = null;
			     StringBuffer sb = new StringBuffer(572);
			     sb.append(FileConstants.getRelativePath() + File.separator);
			     if(defaultType.equalsIgnoreCase(FileConstants.PATH_SESSIONID))
				 {
					 if(safeDirName != null && safeDirName.trim().length() > 0)
					 {
						 sb.append(FileConstants.PATH_DEFAULT + File.separator);
						 sb.append(safeDirName);
					 }
				 }
				 else if(defaultType.equalsIgnoreCase(FileConstants.PATH_E1PACKAGE))
				 {
					 sb.append(FileConstants.PATH_E1PACKAGE);
				 }
				 else if(defaultType.equalsIgnoreCase(FileConstants.PATH_DEFAULT))
				 {
					 sb.append(FileConstants.PATH_DEFAULT);
				 }
				 else  if(defaultType.equalsIgnoreCase(FileConstants.PATH_INI_TMPDIR))
				 {
					 sb.delete(0, sb.length());
					 sb.append(FileConstants.PATH_INI_TMPDIR);
				 }
				 else if(defaultType.equalsIgnoreCase(FileConstants.PATH_MODIR))
				 {
					 sb.append(FileConstants.PATH_MODIR);
				 }
				 else
				 {
					 sb.append(FileConstants.PATH_DEFAULT);
				 }

				 allRegisteredPath = new File(sb.toString()).getAbsolutePath();
			 


			String normalizedFileName;

			// make sure the format of file name submit is platform dependent
			final char charSystem = File.separatorChar;
			if(charSystem == 0x5c)
			{
                normalizedFileName = aFilename.replace('/', charSystem);
			}
			else
			{
				normalizedFileName = aFilename.replace('\\', charSystem);
			}

			String normalizedAllRegisteredPath;
			if(charSystem == 0x5c)
			{
                normalizedAllRegisteredPath = allRegisteredPath.replace('/', charSystem);
			}
			else
			{
				normalizedAllRegisteredPath = allRegisteredPath.replace('\\', charSystem);
			}

			// remove the heading "File.separatorChar"
			if(normalizedAllRegisteredPath.charAt(0) == charSystem)
			{
				normalizedAllRegisteredPath = normalizedAllRegisteredPath.substring(1);
			}

			String allRegisteredPathL = normalizedAllRegisteredPath.toLowerCase();

			String normalizedFileNameL = removeDuplicateSepator(new File(normalizedFileName).getAbsolutePath()).toLowerCase();

			// check whether the file under the registered directory
			// remove the heading "File.separatorChar" first
			if(normalizedFileNameL.charAt(0) == charSystem)
			{
				normalizedFileNameL = normalizedFileNameL.substring(1);
			}

			if( !hasParentSegment(normalizedFileName) && normalizedFileNameL.startsWith(allRegisteredPathL + File.separator) ) 
			{
				// check whether the file really exists
				File file = new File(normalizedFileName);
				if( file.isFile() )
				{
					liRetCode = true;
				}
			}
			
			// log error message to indicate this is invalid path
			if(liRetCode == false )
			{
				StringBuffer buffer = new StringBuffer(286);
				buffer.append("FileDownloadValidation.validateDownloadPath -- Invalid Path. ");
				buffer.append(FileConstants.getDownloadTypeDescription(aDownloadType)); 
				
				sE1Logger.severe(7, buffer.toString(), null, null, null);
			}
			
			return liRetCode;
		}
	} // function validateDownloadPath
	
	/**
	 * check whether the file path contains a parent directory ("..") segment
	 * 
	 * @param filename file name using the platform file separator
	 */
	private static boolean hasParentSegment(String filename)
	{
		String[] segments = filename.split(java.util.regex.Pattern.quote(File.separator));
		for(int i=0; i<segments.length; i++)
		{
			if("..".equals(segments[i].trim()))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * remove duplicate file separator from file path 
	 * 
	 * @param filename file name with possible duplicate file separator
	 */	
	private static String removeDuplicateSepator(String filename)
	{
		StringBuffer sb = new StringBuffer(filename.length()+50);

		// "//"
		if(filename.indexOf(File.separator+File.separator) < 0)
		{
			return filename;
		}

		boolean found = false;
		for(int i=0; i<filename.length(); i++)
		{
			if(filename.charAt(i) != File.separatorChar)
			{
				sb.append(filename.charAt(i));
				found = false;
			}
			else
			{
				if(found == false)
				{
					found = true;
					sb.append(filename.charAt(i));
				}
			}

		}
		return sb.toString();
	}

} // Class
