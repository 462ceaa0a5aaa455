/*
 * Holds the upload and download type codes, state flags, request parameter keys and limits used by
 * the file upload and download code, with several values read once from properties when the class
 * loads. The relative path and context name are static state filled only by setRelativePath, so
 * getRelativePath and getContextPathName return null until it has run. getTempFileDir reads the
 * temp directory setting on its first call, caches it in FILE_TEMPDIR and creates the directory if
 * it is missing. The two description methods turn type codes into text for log messages.
 */
package com.brivoza.base.util.fileutil;

import com.brivoza.system.lib.JdeProperty;

import java.io.File;

public class FileConstants
{
	private static com.brivoza.base.logging.E1Logger sE1Logger =
		com.brivoza.base.logging.JdeLog.getE1Logger(FileConstants.class.getName());
	
	/**
	 * Normalized context path without a trailing separator; null until setRelativePath is called.
	 */
	private static String sRelativePath = null;
	/**
	 * Last segment of sRelativePath, derived in setPath.
	 */
	private static String sContextPathName = null;
	
	//upload types flag
	public static int TOTAL_TYPES = 7;
	public static final int UPLD_TYPE_DEFAULT = 0;
	public static final int UPLD_TYPE_MEDIAOBJ = 1;
	public static final int UPLD_TYPE_UGC_ZIP = 2;
	public static final int UPLD_TYPE_E1PAGE_ZIP_FILE = 3;
	public static final int UPLD_TYPE_GRID_IMPORT = 4;
	public static final int UPLD_TYPE_XMLP = 5;

	// available type state flag
	public static final int STATE_UNKNOWN = 0;
	public static final int STATE_EMPTY = 1;
	public static final int STATE_EXIST = 2;
	public static final int STATE_NOEXT_ALLOW = 3;

    //ini key
    public static final String INI_DEFAULT = "default";
    public static final String INI_NOEXT_ALLOW = "noext";

	//parameter flag pass in 
	public static final String FILE_KEY = "FILE_KEY";
	public static final String DATA_KEY = "DATA_KEY";
	public static final String DATA_TYPE = "DATA_TYPE";	
	public static final String FILE_NAME_KEY_SUFFIX = "FileName";
	public static final String REDIRECT_TO = "redirectTo";

	//upload control
	public static final String MOUPLOAD_CTRL = "MOUPLOAD_CTRL";
	/**
	* max file upload size in MB, default is 50.
	*/
	public static final int MAX_FILE_SIZE_IN_MB = com.brivoza.system.lib.JdeProperty.getProperty("OWWEB","MaxFileUploadSize",50);

	//download type flag
	//Flag to do path and file download authorization enforcement
	public static final int DNLD_TYPE_DEFAULT = 0;
	public static final int DNLD_TYPE_E1PAGE_EXPORT = 1;
	public static final int DNLD_TYPE_E1PAGE_EDIT = 2;
	public static final int DNLD_TYPE_OVR_EXPORT = 3;
	public static final int DNLD_TYPE_XMLP = 4;
	public static final int DNLD_TYPE_GRID_EXPORT = 5;
	public static final int DNLD_TYPE_MEDIAOBJ = 6;

    //downloads type locations
    public static final String PATH_INI_TMPDIR = com.brivoza.system.lib.JdeProperty.getProperty("JDENET","tempFileDir","");
	public static final String PATH_WEBCONTENT = "webcontent";
	public static final String PATH_E1PACKAGE = "e1package";
	public static final String PATH_DEFAULT = "temp";
	public static final String PATH_SESSIONID = "id";
	public static final String PATH_MODIR = "moqueue";
	
	// indexed by download type
	public static final String[] VALID_PATH = { "temp", "e1package", "id", 
		PATH_E1PACKAGE, PATH_INI_TMPDIR, "id", PATH_MODIR};


	/**
	 * Cache for getTempFileDir; while it is non-null, the property is not read again.
	 */
	public static String FILE_TEMPDIR = null;
	
	/**
	 * Path must be non-null and non-blank after trimming, since the last character is read by
	 * index. Example on a '/' platform: " /opt/app/webclient/ " trims to "/opt/app/webclient/",
	 * loses its trailing separator to give "/opt/app/webclient", and the context name becomes
	 * "webclient".
	 */
	private static void setPath(final String path)
	{
		sRelativePath = path.trim();
		final char charSystem = File.separatorChar;
	    // 0x5c is the backslash, so on Windows forward slashes become backslashes and elsewhere
	    // backslashes become forward slashes.
	    if(charSystem == 0x5c)
		{
            sRelativePath = sRelativePath.replace('/', charSystem);
		}
		else
		{
			sRelativePath = sRelativePath.replace('\\', charSystem);
		}
		
	    // Only one trailing separator is removed; without this the context name would come out
	    // empty.
	    if( sRelativePath.charAt(sRelativePath.length() - 1) == File.separatorChar )
        {
	    	sRelativePath = sRelativePath.substring(0, sRelativePath.length()-1);
        }	    
	    
	    //get context name
	    int index = sRelativePath.lastIndexOf(0x5c);
	    if(index == -1)
	    {
	    	index = sRelativePath.lastIndexOf(0x2f);
	    }
	    
	    if(index > -1)
	    {
	    	sContextPathName = sRelativePath.substring(index + 1);
	    }
	    else
	    {
	    	sContextPathName = sRelativePath;
	    }
	}
	
	public static void setRelativePath(final String path)
	{
		setPath(path);
	}

	private static String getPath()
	{
		return sRelativePath;
	}
	
	public static String getRelativePath()
	{
		return getPath();
	}
	
	private static String getContextName()
	{
		return sContextPathName;
	}
	
	public static String getContextPathName()
	{
		return getContextName();
	}

	/**
	 * get upload type description text
	 * @param aType
	 * @return
	 */
	public static String getUploadTypeDescription( int aType )
    {
		final StringBuffer sb = new StringBuffer(64);
		
        // Codes outside 0 to 5 fall to the default text "Upload UNKNOWN Type".
        switch( aType )
        {                
        case UPLD_TYPE_DEFAULT:
        	    sb.append("Upload Default Type");
                break;
                
        case UPLD_TYPE_MEDIAOBJ:
        	    sb.append("Upload Media Object File");
                break;
                
        case UPLD_TYPE_UGC_ZIP:
        	    sb.append("Upload User Generated Content Zip/Jar File");
                break;


		case UPLD_TYPE_E1PAGE_ZIP_FILE:
				sb.append("Upload E1Page Zip/Jar Content File");
				break;

        case UPLD_TYPE_GRID_IMPORT:
                sb.append("Upload Grid Import File");
                break;
        
        case UPLD_TYPE_XMLP:
        		sb.append("Upload XMLP File");
                break;	

        default:
        	    sb.append("Upload UNKNOWN Type");
        }
        
        return sb.toString();
    }
	
	/**
	 * get download type description text
	 * @param aType
	 * @return
	 */
	public static String getDownloadTypeDescription(int aType)
	{
		final StringBuffer sb = new StringBuffer(64);
		// The numeric code prefixes the text, so 3 gives "3 - OVR Type" and 9 gives "9 - UNKNOWN
		// Type".
		sb.append(aType);
		
        switch( aType )
        {                
        case DNLD_TYPE_DEFAULT:
	    	    sb.append(" - Default Type");
	            break;
        
        case DNLD_TYPE_E1PAGE_EXPORT:
        		sb.append(" - UGC Export Type");
        		break;
        		
        case DNLD_TYPE_E1PAGE_EDIT:
				sb.append(" - E1Page Type");
				break;

        case DNLD_TYPE_OVR_EXPORT:
        		sb.append(" - OVR Type");
                break;

        case DNLD_TYPE_XMLP:
	        	sb.append(" - XMLP Type");
	        	break;
	        
        case DNLD_TYPE_GRID_EXPORT:
        		sb.append(" - Grid Export Type");
        		break;
	        	
        case DNLD_TYPE_MEDIAOBJ:
        	    sb.append(" - Media Object Type");
                break;
                
        default:
        	    sb.append(" - UNKNOWN Type");
        }
        
        return sb.toString();
	}

	//JAS.INI [UPLOAD] StrictFileUploadDownloadCheck, default true
	public static final boolean STRICT_UPLOAD_DOWNLOAD_CHECK_FLAG = JdeProperty.getProperty("UPLOAD", "StrictFileUploadDownloadCheck", true);
    
	/**
	 * Read once at class load from the UPLOAD section; it defaults to true when the key is absent.
	 */
	public static final boolean STRICT_FILE_EXTENSION_CHECK_FLAG = JdeProperty.getProperty("UPLOAD", "StrictFileExtensionCheck", true);
    

	/**
	 * get temporary file directory from JAS.INI file
	 * if there is no such entry in JAS.INI, the working directory is used.
	 * If the directory is not writable and does not exist, create it.
	 * 
	 * @return String temporary file directory
	 */
	public static String getTempFileDir()
	{
		if(FILE_TEMPDIR == null)
		{
			// The default "webclient/temp" applies when the key is absent, so the fallback branch
			// below runs only when the returned value is empty or null.
			FILE_TEMPDIR = JdeProperty.getProperty("JDENET","tempFileDir", "webclient/temp");

			if(FILE_TEMPDIR != null && FILE_TEMPDIR.length() > 0)
			{
				// append trailing separator
				int len = FILE_TEMPDIR.length();

				// Compares the last character with the platform separator; "webclient/temp" on a
				// '/' platform becomes "webclient/temp/".
				if(!FILE_TEMPDIR.substring(len-1, FILE_TEMPDIR.length()).equals(File.separator))
				{
					FILE_TEMPDIR += File.separator;
				}
			}
			else
			{
				//not configured, fall back to the working directory
				FILE_TEMPDIR = new String();
				// An empty path resolves to the working directory; unlike the configured branch,
				// no trailing separator is appended here.
				FILE_TEMPDIR = new File(FILE_TEMPDIR).getAbsolutePath();
				sE1Logger.warn(1, "JAS.INI key tempFileDir in [JDENET] section not set, use working directory " +
						FILE_TEMPDIR + 
						" for temporary files", null, null, null);
			}


			String fPathString = FILE_TEMPDIR;

			// Then verify the directory is valid exists and accessible, 
			// if not, just create the specific directory.
			if(FILE_TEMPDIR.endsWith(File.separator))
			{
				// The trailing separator is stripped so the File object names the directory
				// itself.
				fPathString = FILE_TEMPDIR.substring(0, FILE_TEMPDIR.length()-1);
			}

			File f = new File(fPathString);

			// canWrite is also false for a path that does not exist, so a missing directory is
			// created, while an existing directory that cannot be written to is only logged as
			// severe.
			if(!f.canWrite())
			{
				if(!f.isDirectory())
				{
					if(sE1Logger.isDebug())
					{
						sE1Logger.debug(1, "Creating directory for tempFileDir in INI file: " 
								+ FILE_TEMPDIR, null, null, null);
					}

					f.mkdirs();

				}
				else
				{
					sE1Logger.severe(1, "Can not write to directory " +
							FILE_TEMPDIR + ". Check tempFileDir in JAS.INI", null, null, null);
				}
			} 	
		}

		// The cached value is returned on every call, whether or not directory creation succeeded.
		return FILE_TEMPDIR;
	}
}
