package oracle.e1.bssvfoundation.base;

import com.brivoza.base.util.UniqueKeyGenerator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.activation.DataHandler;

/**
 * One media object of a record: the object name and key it is attached to, its sequence number,
 * type (TEXT, URL, FILE or IMAGE), item and file names, queue, data and last update stamp.
 */
public class MOInfo {

	/**
	 * F00165 GTMOTYPE code of each media object type; FILE and URL share code 5.
	 */
	public static final HashMap typeMap = new HashMap();

	static {
		// Because FILE and URL both map to "5", this map cannot be read backwards to recover the
		// type from a stored code.
		typeMap.put("TEXT", "0");
		typeMap.put("IMAGE", "1");
		typeMap.put("FILE", "5");
		typeMap.put("URL", "5");
	}

	private String szMoName = null;

	private String szMoKey = null;

	private int moSeqNo = 0;

	private String szMoType = null;

	private String szItemName = null;

	private String szFileName = null;

	private String szQName = null;

	private Object szData = null;

	/**
	 * False by default, so a select copies no files unless this is set.
	 */
	private boolean downloadMediaObject = false;

	private String mUpdateUserID = null;

	private String mUpdateDate = null;

	/**
	 * 0 until set, the same value generateTimeStamp gives for 00:00:00.
	 */
	private int mUpdateTimeStamp = 0;

	public MOInfo() {
	}

	public MOInfo(String moName, String moKey, int moSeqNo, String moType, String itemName, String fileName,
			String qName, Object data) {
		this.szMoName = moName;
		this.szMoKey = moKey;
		this.moSeqNo = moSeqNo;
		this.szMoType = moType;
		this.szItemName = itemName;
		this.szFileName = fileName;
		this.szQName = qName;
		this.szData = data;
	}

	/**
	 * @return a file name no other media object has: the type, a unique key and the extension, for
	 *         example "FILE_1F0C...A2.gif"
	 */
	public static String generateUniqueFileName(String type, String extension) {
		// The GUID's hyphens are dropped and the extension is appended as is, so it must carry its
		// own dot.
		return type + "_" + UniqueKeyGenerator.getNextGuid().replace("-", "") + extension;
	}

	/**
	 * @return the time of day as the number HHMMSS, for example 13:05:09 gives 130509
	 */
	public int generateTimeStamp(int hours, int minutes, int seconds) {
		// The parts are not range checked, so an out-of-range part is not rejected. For example,
		// (1, 60, 0) gives 16000, which reads as 01:60:00.
		return hours * 10000 + minutes * 100 + seconds;
	}

	/**
	 * @return the data as bytes: a byte array as it is, a DataHandler's content read out, text in
	 *         UTF-8; null when there is no data
	 */
	public byte[] getSzDataAsByteArray() throws IOException {
		if (szData == null) {
			return null;
		}
		if (szData instanceof byte[]) {
			// Returns the held array itself, not a copy, so changes to the result change this
			// object's data.
			return (byte[]) szData;
		}
		if (szData instanceof DataHandler) {
			// The stream is closed in the finally block even when a read fails; the content is
			// copied 4096 bytes at a time.
			InputStream in = ((DataHandler) szData).getInputStream();
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int read;
				while ((read = in.read(buffer)) != -1) {
					out.write(buffer, 0, read);
				}
				return out.toByteArray();
			} finally {
				in.close();
			}
		}
		// Any other object, such as a String, is stored through its toString text.
		return szData.toString().getBytes("UTF-8");
	}

	public String getSzMoName() {
		return szMoName;
	}

	public void setSzMoName(String moName) {
		szMoName = moName;
	}

	public String getSzMoKey() {
		return szMoKey;
	}

	public void setSzMoKey(String moKey) {
		szMoKey = moKey;
	}

	public int getMoSeqNo() {
		return moSeqNo;
	}

	public void setMoSeqNo(int seqNo) {
		moSeqNo = seqNo;
	}

	public String getSzMoType() {
		return szMoType;
	}

	public void setSzMoType(String moType) {
		szMoType = moType;
	}

	public String getSzItemName() {
		return szItemName;
	}

	public void setSzItemName(String itemName) {
		szItemName = itemName;
	}

	public String getSzFileName() {
		return szFileName;
	}

	public void setSzFileName(String fileName) {
		szFileName = fileName;
	}

	public String getSzQName() {
		return szQName;
	}

	public void setSzQName(String qName) {
		szQName = qName;
	}

	public Object getSzData() {
		return szData;
	}

	public void setSzData(Object data) {
		szData = data;
	}

	/**
	 * @return true when select should also copy the files of FILE and IMAGE media objects
	 */
	public boolean isDownloadMediaObject() {
		return downloadMediaObject;
	}

	public void setDownloadMediaObject(boolean download) {
		downloadMediaObject = download;
	}

	public String getMUpdateUserID() {
		return mUpdateUserID;
	}

	public void setMUpdateUserID(String userID) {
		mUpdateUserID = userID;
	}

	public String getMUpdateDate() {
		return mUpdateDate;
	}

	public void setMUpdateDate(String date) {
		mUpdateDate = date;
	}

	public int getMUpdateTimeStamp() {
		return mUpdateTimeStamp;
	}

	public void setMUpdateTimeStamp(int timeStamp) {
		mUpdateTimeStamp = timeStamp;
	}
}
