package com.brivoza.system.kernel;

/**
 * One error or warning a business function reported: its error id, the data dictionary item it
 * is about, where it was raised and the text substituted into its message. The alpha
 * description and glossary text are looked up afterwards.
 */
public class CallObjectErrorItem {

	private int errorID;

	private String ddItem;

	private int lineNumber;

	private String fileName;

	private String subText;

	private int errorLevel;

	private String alphaDescription = "";

	private String glossaryText = "";

	public CallObjectErrorItem(int errorID, String ddItem, int lineNumber, String fileName, String subText) {
		this.errorID = errorID;
		// Trimmed so padding does not reach the glossary lookups or toString; null becomes an
		// empty string.
		this.ddItem = (ddItem == null) ? "" : ddItem.trim();
		this.lineNumber = lineNumber;
		this.fileName = (fileName == null) ? "" : fileName;
		this.subText = (subText == null) ? "" : subText;
	}

	public int getErrorID() {
		return errorID;
	}

	public String getDDItem() {
		return ddItem;
	}

	public int getLineNumber() {
		return lineNumber;
	}

	public String getFileName() {
		return fileName;
	}

	public String getSubText() {
		return subText;
	}

	public int getErrorLevel() {
		return errorLevel;
	}

	public void setErrorLevel(int errorLevel) {
		this.errorLevel = errorLevel;
	}

	public String getAlphaDescription() {
		return alphaDescription;
	}

	public void setAlphaDescription(String alphaDescription) {
		this.alphaDescription = (alphaDescription == null) ? "" : alphaDescription;
	}

	public String getGlossaryText() {
		return glossaryText;
	}

	public void setGlossaryText(String glossaryText) {
		this.glossaryText = (glossaryText == null) ? "" : glossaryText;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer(80);
		sb.append(ddItem).append('(').append(errorID).append(')');
		if (subText.length() > 0) {
			sb.append(" [").append(subText).append(']');
		}
		if (alphaDescription.length() > 0) {
			sb.append(' ').append(alphaDescription);
		}
		return sb.toString();
	}
}
