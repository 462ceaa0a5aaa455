/*
 * Holds one multimedia item (type, sequence, names, queue, file, data, link, update audit fields
 * and flags) and renders it as one JSON object through toJsonString. Both constructors are
 * package-private, so items are created inside this package, for example by MOInfo's add methods.
 * toJsonString writes each field through the addJsonLineItem overloads. When data is requested and
 * the file name maps to an image MIME type, it reads the file at filePath, shrinks it with
 * imageScaling and getScaledInstance into a square thumbnail, and base64-encodes it. The update
 * time is packed into one HHMMSS integer, which the hour, minute and second getters split apart
 * again.
 */
package com.brivoza.base.spec;

import com.brivoza.base.datatypes.SqlDate;
import com.drarirex.pt.base64coding.Base64Coder;

import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

import javax.activation.MimetypesFileTypeMap;
import javax.imageio.ImageIO;

public class MOObjData implements Serializable {

    /**
     * One of MOInfo's OBJ_ constants; the is* type checks and the "moType" JSON line read it.
     */
    private int moType;
    /**
     * MOInfo finds, updates and deletes items by this value; items made through MOInfo's add
     * helpers keep 0.
     */
    private int seq = 0;
    private String szItemName;
    private String szQName;
    private String szFileName;
    /**
     * Text or another object for text and misc items; MOInfo's image, URL and OLE helpers leave it
     * null.
     */
    private Object szData;
    private String link;
    private String mUpdateUserID = null;
    /**
     * Packed as hour*10000 + minute*100 + second; see generateTimeStamp.
     */
    private int mUpdateTimeStamp = 0;
    private SqlDate mUpdateDate = null;
    /**
     * Cleared by both constructors; MOInfo sets it per sequence or for all items at once.
     */
    private boolean updated = false;
    /**
     * MOInfo.setDefaultImage sets this true on items whose sequence matches and false on every
     * other item.
     */
    private boolean isDefaultImage = false;

//---------------------------------------------------------------------------------------
// Constructor
//---------------------------------------------------------------------------------------
    MOObjData(int moType, int seq, String szItemName, String szFileName, String szQName, Object szData, String link)
    {
        // Takes its arguments in a different order from the other constructor, and is the only one
        // that sets the link.
        this.moType=moType;
        this.seq=seq;
        this.szItemName=szItemName;
        this.szQName=szQName;
        this.szFileName=szFileName;
        this.szData=szData;
        this.link=link;
        this.updated = false;
    }

//---------------------------------------------------------------------------------------
// Constructor
//---------------------------------------------------------------------------------------
    MOObjData(int moType, Object szData, String szFileName, String szQName, int seq, String szItemName)
    {
        // Leaves link null; MOInfo's add helpers always pass 0 for seq.
        this.moType=moType;
        this.seq=seq;
        this.szItemName=szItemName;
        this.szQName=szQName;
        this.szFileName=szFileName;
        this.szData=szData;
        this.updated = false;
    }

//---------------------------------------------------------------------------------------
// Set Type
//---------------------------------------------------------------------------------------
    public void setMOType(int moType) {this.moType = moType;}
    public int getMOType() {return(this.moType); }

//---------------------------------------------------------------------------------------
// Set Seq Num
//---------------------------------------------------------------------------------------
    public void setSequence(int seq) {this.seq = seq;}
    public int getSequence() {return(this.seq); }

//---------------------------------------------------------------------------------------
// Set Item Name (such as text - used for ItemName)
//---------------------------------------------------------------------------------------
    public void setItemName(String szItemName) {this.szItemName = szItemName;}
    public String getItemName() {return(this.szItemName); }

//---------------------------------------------------------------------------------------
// Set Queue
//---------------------------------------------------------------------------------------
    public void setQueue(String szQName) {this.szQName = szQName;}
    public String getQueue() {return(this.szQName); }

//---------------------------------------------------------------------------------------
// Set File Name (Name for Multimedia Object)
//---------------------------------------------------------------------------------------
    public void setFile(String szFileName) {this.szFileName = szFileName;}
    public String getFile() {return(this.szFileName); }

//---------------------------------------------------------------------------------------
// Set Data (Usually Text Object)
//---------------------------------------------------------------------------------------
    public void setData(Object szData) {this.szData = szData;}
    public Object getData() {return(this.szData); }

//---------------------------------------------------------------------------------------
// Set Link
//---------------------------------------------------------------------------------------
    public void setLink(String link) {this.link = link;}
    public String getLink() {return(this.link); }

//---------------------------------------------------------------------------------------
// Helper Methods To Test the MO Type
//---------------------------------------------------------------------------------------
    public boolean isText() { return( MOInfo.OBJ_RTFTEXT ==moType); }

    public boolean isImage() { return(MOInfo.OBJ_JDEIMAGE==moType); }

    public boolean isOLE() { return(MOInfo.OBJ_JDEOLE==moType); }

    public boolean isURL() { return(MOInfo.OBJ_MISCHTML==moType); }

    public boolean isShortCut() { return(MOInfo.OBJ_MISCJDESHORTCUT==moType); }

    public boolean isMisc() { return(MOInfo.OBJ_MISCIMAGEVENDOR == moType); }

    public void setUpdated(boolean updated) { this.updated = updated; }

    public boolean isUpdated() { return(this.updated); }


    public String toString()
    {
        StringBuffer toStr = new StringBuffer();
        toStr.append("MOObjData: ");
        toStr.append("Name = ");
        toStr.append(szItemName);
        toStr.append(", FileName = ");
        toStr.append(szFileName);
        toStr.append(", QueueName = ");
        toStr.append(szQName);
        toStr.append(", MOType = ");
        toStr.append(moType);
        toStr.append(", Sequence No = ");
        toStr.append(seq);
        toStr.append(", Data = ");
        // Data is null for images, URLs and OLE objects added through MOInfo, and then shows as "null".
        toStr.append(szData);
        toStr.append(", UpdateUserID = ");
        toStr.append(getUpdateUserID());
        toStr.append(", UpdateTimeStamp = ");
        toStr.append(getUpdateTimeStamp());
        toStr.append(" UpdateDate = ");
        toStr.append(getUpdateDate());

        return (toStr.toString());
    }

    /**
     * Set Update UserID
     */
    public void setUpdateUserID(String mUpdateUserID) {
        this.mUpdateUserID = mUpdateUserID;
    }

    /**
     * Get Update UserID
     */
    public String getUpdateUserID() {
        return (this.mUpdateUserID);
    }

    /**
     * Packs a time into one int, for example 14:05:09 gives 14*10000 + 5*100 + 9 = 140509.
     */
    static public int generateTimeStamp(int mHourOfDay, int mMinuteOfHour, int mSecondOfMinute) {
        return ((mHourOfDay * 10000) + (mMinuteOfHour * 100) + mSecondOfMinute);
    }

    public int getUpdateTimeStamp() {
        return (mUpdateTimeStamp);
    }

    public void setUpdateTimeStamp(int mUpdateTimeStamp) {
        this.mUpdateTimeStamp = mUpdateTimeStamp;
    }

    public int getUpdateHourOfDay() {
        // Splits the packed value back apart; for 140509 this gives hour 14, minute 509/100 = 5
        // and second 140509 % 100 = 9.
        return (mUpdateTimeStamp / 10000);
    }

    public int getUpdateMinuteOfHour() {
        return ((mUpdateTimeStamp % 10000) / 100);
    }

    public int getUpdateSecondOfMinute() {
        return (mUpdateTimeStamp % 100);
    }

    /**
     * Set Update Date
     */
    public void setUpdateDate(SqlDate mUpdateDate) {
        this.mUpdateDate = mUpdateDate;
    }

    public SqlDate getUpdateDate() {
        return (this.mUpdateDate);
    }

    /**
     * Only the date is checked, so a time stamp of 0 still counts as valid once a date is set.
     */
    public boolean hasValidTimeStamp() {
        return (mUpdateDate != null);
    }

    public void setDefaultImage(boolean isDefaultImage)
    {
        this.isDefaultImage = isDefaultImage;
    }

    public boolean isDefaultImage() {
        return isDefaultImage;
    }

    public String toJsonString() {
        // Writes no download URL and no data; the size 40 only matters when data is returned.
        return toJsonString(null, null, false, 40);
    }

    public String toJsonString(String downloadUrl, String filePath, boolean returnData, int preferredImageSize) {
        StringBuilder jsonStr = new StringBuilder(1024 * 4); // initial capacity of 4K characters

        jsonStr.append("  {\n");

        // The downloadUrl line is written only when a URL is given, so the object may start with
        // "data" or "file" instead.
        if (downloadUrl != null) {
            addJsonLineItem(jsonStr, "downloadUrl", downloadUrl);
        }

        if (returnData) {
            // This is the static overload that judges by file-name extension, not the moType
            // check, so any item whose file name maps to an image type is read as an image.
            if (isImage(getFile())) {
                InputStream fileIn = null;
                ByteArrayOutputStream afterConversion = new ByteArrayOutputStream();

                try {
                    // Copies the whole file into memory in 1 KB chunks before any scaling.
                    fileIn = new FileInputStream(filePath);
                    byte[] buffer = new byte[1024];
                    int bytesRead = 0;

                    while (-1 != (bytesRead = fileIn.read(buffer))) {

                        afterConversion.write(buffer, 0 , bytesRead);
                    }
                    fileIn.close();

                    byte[] resizedImage = afterConversion.toByteArray();

                    // This code ensures it can run in headless or headed environment.
                    String headlessProperty = System.getProperty("java.awt.headless");
                    boolean headless;

                    if (GraphicsEnvironment.isHeadless() && Boolean.valueOf(headlessProperty)) {
                        headless = true;
                    } else {
                        headless = true; // always treated as "headless" mode.
                    }

                    if (headless) {

                        String fileFormat = null;
                        // The format is the text after the last period, for example "jpg" from
                        // "a.b.jpg"; a name with no period after its first character gets no
                        // format, and its raw bytes are encoded unscaled.
                        int period = getFile().lastIndexOf('.');

                        // some quick file type info
                        if (period > 0) {
                            fileFormat = getFile().substring(period + 1);
                        }

                        if (fileFormat != null) {
                            int pref;

                            // Clamps the thumbnail edge into 1..200, using 40 when the size is
                            // zero or negative; for example 500 becomes 200.
                            if (preferredImageSize <= 0) {
                                pref = 40;
                            } else if (preferredImageSize > 200) {
                                pref = 200;
                            } else {
                                pref = preferredImageSize;
                            }

                            // Width and height are equal here, so imageScaling always crops to a
                            // square.
                            resizedImage = imageScaling(resizedImage, fileFormat, pref, pref);
                        }
                    }

                    // Encodes either the scaled bytes or, when no format was found, the original
                    // file bytes.
                    addJsonLineItem(jsonStr, "data", new String(Base64Coder.encode(resizedImage)));

                    afterConversion.flush();
                    afterConversion.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                // Non-image data goes out as its string form; null data goes out as a JSON null.
                addJsonLineItem(jsonStr, "data", (getData() == null) ? null : getData().toString());
            }
        }

        // Every field below is always written, in this fixed order, whether or not data was
        // requested.
        addJsonLineItem(jsonStr, "file", getFile());
        addJsonLineItem(jsonStr, "itemName", getItemName());
        addJsonLineItem(jsonStr, "link", getLink());
        addJsonLineItem(jsonStr, "moType", getMOType());
        addJsonLineItem(jsonStr, "queue", getQueue());
        addJsonLineItem(jsonStr, "sequence", getSequence());

        // A missing date is written as the quoted text "null", because the String overload quotes
        // every non-null value.
        if (getUpdateDate() != null) {
            addJsonLineItem(jsonStr, "updateDate", getUpdateDate().toString());
        } else {
            addJsonLineItem(jsonStr, "updateDate", "null");
        }

        // These three values are derived from the packed time stamp, so they read 0 when none was
        // set.
        addJsonLineItem(jsonStr, "updateHourOfDay", getUpdateHourOfDay());
        addJsonLineItem(jsonStr, "updateMinuteOfHour", getUpdateMinuteOfHour());
        addJsonLineItem(jsonStr, "updateSecondOfMinute", getUpdateSecondOfMinute());
        addJsonLineItem(jsonStr, "updateTimeStamp", getUpdateTimeStamp());
        addJsonLineItem(jsonStr, "updateUserID", getUpdateUserID());
        addJsonLineItem(jsonStr, "hasValidTimestamp", hasValidTimeStamp());

        addJsonLineItem(jsonStr, "isDefaultImage", isDefaultImage);
        addJsonLineItem(jsonStr, "isImage", isImage());
        addJsonLineItem(jsonStr, "isMisc", isMisc());
        addJsonLineItem(jsonStr, "isOLE", isOLE());
        addJsonLineItem(jsonStr, "isShortCut", isShortCut());
        addJsonLineItem(jsonStr, "isText", isText());
        addJsonLineItem(jsonStr, "isUpdated", isUpdated());
        // The last line omits its comma so that the closing brace leaves valid JSON.
        addJsonLineItem(jsonStr, "isURL", isURL(), false); // last item does NOT have a comma on it.

        jsonStr.append("  }\n");

        return jsonStr.toString();
    }

    /**
     * Lowercases first, so "PHOTO.JPG" is checked as "photo.jpg".
     */
    private static boolean isImage(String filePathName) {
        if (filePathName != null)
            return compareMimeType(filePathName.toLowerCase(), "image");
        return false;
    }

    /**
     * Matches when the resolved content type contains "application/octet-stream".
     */
    private static boolean isGenericBinary(String mime) {
        return compareMimeType(mime, "application/octet-stream");
    }

    private static boolean compareMimeType(String mimeFileName, String compareType) {

        if ((mimeFileName == null) || (mimeFileName.length() == 0)) {
            return false;
        }

        boolean matches = false;
        // A fresh map is built on each call, and the listed extensions are added to it under the
        // type "image".
        MimetypesFileTypeMap mtft = new MimetypesFileTypeMap();
        mtft.addMimeTypes("image png tif jpg jpeg bmp gif");
        String result = mtft.getContentType(mimeFileName);

        // Uses a substring test, so a default-map result such as "image/png" also counts as
        // "image".
        if (result.contains(compareType)) {
            matches = true;
        }

        return matches;
    }

    /**
     * Decodes the bytes, shrinks the shorter side to the target while keeping the aspect ratio,
     * crops the centre square, then re-encodes it in the given format.
     */
    private byte[] imageScaling(byte[] data, String fileFormat, int width, int height) throws IOException {

        BufferedImage fileData = null;

        fileData = ImageIO.read(new ByteArrayInputStream(data));

        BufferedImage scaledImage = null;

        // Portrait images are fitted by width and landscape or square ones by height, so the
        // shorter side reaches the target and the longer side is left over for cropping.
        if (fileData.getHeight() > fileData.getWidth()) {
            scaledImage = getScaledInstance(fileData, width, 0);
        } else {
            scaledImage = getScaledInstance(fileData, 0, height);
        }

        // For a square target, crop the center portion of the image.
        if (width == height) {
            // For example a 53x40 result gives the larger index 0 and the smaller index 1, so the
            // x offset is (53-40)/2 = 6 and a 40x40 square at (6,0) is kept; for equal sides both
            // indexes are 1 and the offset is 0.
            int[] imageSize = {scaledImage.getWidth(), scaledImage.getHeight()};
            int[] offSets = {0, 0}; // we'll start here and update as needed.

            int mgImage = (imageSize[0] > imageSize[1]) ? 0 : 1;
            int smImage = (imageSize[0] < imageSize[1]) ? 0 : 1;

            offSets[mgImage] = (imageSize[mgImage] - imageSize[smImage])/2;
            scaledImage = scaledImage.getSubimage(offSets[0], offSets[1], imageSize[smImage], imageSize[smImage]);
        }

        ByteArrayOutputStream afterConversion = new ByteArrayOutputStream();

        // The format name comes straight from the file extension, for example "jpg" or "png".
        ImageIO.write(scaledImage, fileFormat, afterConversion);

        return afterConversion.toByteArray();
    }

    public static BufferedImage getScaledInstance(BufferedImage img, int targetWidth, int targetHeight) {
        // Images with any transparency get an ARGB buffer so alpha survives each redraw; opaque
        // ones use RGB.
        int type = (img.getTransparency() == Transparency.OPAQUE) ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB;
        BufferedImage ret = img;
        int w = img.getWidth();
        int h = img.getHeight();
        boolean proportional = false;

        // Scaling happens only when a positive target is smaller than the current size; otherwise
        // the input image is returned as is, for example a 30x20 image with target height 40.
        if (((targetHeight < h) && (targetHeight > 0)) || ((targetWidth < w) && (targetWidth > 0))) {

            // With one target given as 0, the other side is derived from the aspect ratio; for
            // example 800x600 with height 40 gives width round(800*40/600) = 53.
            if ((targetHeight > 0) && (targetWidth == 0)) {
                targetWidth = (int) Math.round((double)w * ((double)targetHeight / (double)h));
                proportional = true;
            } else if ((targetWidth > 0) && (targetHeight == 0)) {
                targetHeight = (int) Math.round((double)h * ((double)targetWidth / (double)w));
                proportional = true;
            }

            boolean multiscale;

            // Halve the size step by step until the target is reached
            do {
                // Each side halves per pass but never below its target; for 800x600 to 53x40 the
                // passes give 400x300, 200x150, 100x75, then 53x40.
                if (w > targetWidth) {
                    w /= 2;
                    if (w < targetWidth) {
                        w = targetWidth;
                    }
                }

                if (h > targetHeight) {
                    h /= 2;
                    if (h < targetHeight) {
                        h = targetHeight;
                    }
                }

                // Each pass redraws the previous result into a new buffer with bilinear
                // interpolation, since halving in steps keeps each bilinear pass from skipping
                // most source pixels.
                BufferedImage tmp = new BufferedImage(w, h, type);
                Graphics2D g2 = tmp.createGraphics();

                g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                g2.drawImage(ret, 0, 0, w, h, null);
                g2.dispose();
                ret = tmp;

                if (proportional) {
                    // Proportional scaling stops once either side reaches its target, because the
                    // derived side was rounded and may reach it first; otherwise both sides must
                    // reach their targets.
                    multiscale =  !((w <= targetWidth) || (h <= targetHeight));
                } else {
                    multiscale =  !((w <= targetWidth) && (h <= targetHeight));
                }
            } while (multiscale);
        }

        return ret;
    }

    /**
     * Keys are written as given without escaping, and a null value becomes an unquoted JSON null.
     */
    static private void addJsonLineItem(StringBuilder jsonStr, String lineName, String attributeValue, boolean appendComma) {
        String comma = (appendComma) ? "," : "";
        String attributeString = "null";

        if (attributeValue != null) {
            // Values are trimmed, then backslashes and quotes are escaped, in that order, so
            // the added escape backslashes are not doubled; control characters such as newlines
            // go out as JSON unicode escapes.
            attributeValue = attributeValue.trim();
            attributeValue = attributeValue.replace("\\", "\\\\");
            attributeValue = attributeValue.replace("\"", "\\\"");
            for (char c = 0; c < ' '; c++) {
                attributeValue = attributeValue.replace(String.valueOf(c), String.format("\\u%04x", (int) c));
            }

            attributeString = "\"" + attributeValue + "\"";
        }

        jsonStr.append("    \"" + lineName + "\": " + attributeString + comma + "\n");
    }

    /**
     * Adds a trailing comma; every JSON line except the final one goes through these comma-adding
     * wrappers.
     */
    static private void addJsonLineItem(StringBuilder jsonStr, String lineName, String attributeValue) {
        addJsonLineItem(jsonStr, lineName, attributeValue, true);
    }

    /**
     * Boolean and int values are written bare, without quotes or escaping.
     */
    static private void addJsonLineItem(StringBuilder jsonStr, String lineName, boolean attributeValue, boolean appendComma) {
        String comma = (appendComma) ? "," : "";

        jsonStr.append("    \"" + lineName + "\": " + attributeValue + comma + "\n");
    }

    static private void addJsonLineItem(StringBuilder jsonStr, String lineName, boolean attributeValue) {
        addJsonLineItem(jsonStr, lineName, attributeValue, true);
    }

    static private void addJsonLineItem(StringBuilder jsonStr, String lineName, int attributeValue, boolean appendComma) {
        String comma = (appendComma) ? "," : "";

        jsonStr.append("    \"" + lineName + "\": " + attributeValue + comma + "\n");
    }

    static private void addJsonLineItem(StringBuilder jsonStr, String lineName, int attributeValue) {
        addJsonLineItem(jsonStr, lineName, attributeValue, true);
    }
}
