package com.brivoza.system.kernel;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.lib.HAP;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.lib.JdeUtil;
import com.brivoza.system.lib.cache.CacheGroup;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeMsgHdr;
import com.brivoza.system.net.JdeNetUtil;
import com.brivoza.system.net.JdeUnicodePacket;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The GlossaryText package provides the functionality must link the
 * format string and corresponding values for
 * the special runtime error dictionary.
 */

public class GlossaryText {

  private static E1Logger sE1Logger = JdeLog.getE1Logger(GlossaryText.class.getName());

  // Message id used to retrieve the glossary text via the UBE kernel.
  static final int JDEMSGERRORITEM = 376;
  // Message id used to retrieve the glossary text via the Call Object kernel.
  static final int JDEMSGERRORITEM_NEW = 950;

  // DDTYPE definition
  static final String DDT_ALPHA_DESC = "A";  // Alpha Description
  static final String DDT_GLOSSARY   = "H";  // Glossary Description
  static final String DDT_ROW_DESC   = "R";  // Row Description
  static final String DDT_COL_TITLE  = "C";  // Column Title

  // cache stuff
  private static final String CACHE_SEPARATOR = "_";
  /**
   * Default lifetime is 2 hours (2 * 60 * 60 * 1000 = 7,200,000 ms) unless overridden by the
   * CACHE/GlossaryText property.
   */
  private static long glossaryTextTime= JdeProperty.getProperty("CACHE", "GlossaryText", 2 * 1 * 60 * 60 * 1000);
  private static CacheGroup glossaryTextGroup = new CacheGroup("GlossaryText", glossaryTextTime, glossaryTextTime, 3);
  private static CacheGroup alphaDescriptionGroup  = new CacheGroup("AlpahDescription", glossaryTextTime, glossaryTextTime, 3);
  private static CacheGroup colTitleGroup  = new CacheGroup("ColTitle", glossaryTextTime, glossaryTextTime, 3);
  private static CacheGroup rowDescriptionGroup = new CacheGroup("rowDescription", glossaryTextTime, glossaryTextTime, 3);

  /**
   * Retrieves the Alpha Description Text for the given DDITEMs.
   */
  public static String[] getAlphaDescription(String[] dditems, String[] formatStrings, RemoteEnv remoteEnv, UserEnv userEnv) throws CallObjectTimeoutException, CallObjectException {

    int len1 = dditems.length;
    int len2 = formatStrings.length;
    // Each DDITEM needs a matching format string, because getGlossaryTextJava indexes
    // formatStrings by the same position.
    if ( (len1 == 0) || (len2 == 0) || (len1 != len2) ) {
      throw errorLog(new CallObjectException("Invalid input to getAlphaDescription"));
    }
    return doRetrieveGlossary(dditems, formatStrings, DDT_ALPHA_DESC, remoteEnv, userEnv);
  }

  /**
   * Retrieves the Alpha Description Text for the given DDITEM.
   */
  public static String getAlphaDescription(String dditem, String formatString, RemoteEnv remoteEnv, UserEnv userEnv) throws CallObjectTimeoutException, CallObjectException {
    return getAlphaDescription(new String[] { dditem }, new String[] { formatString }, remoteEnv, userEnv)[0];
  }

  /**
   * Retrieves the Glossary Text for the given set of DDITEMs.
   */
  public static String[] getGlossaryText(String[] dditems, String[] formatStrings, RemoteEnv remoteEnv, UserEnv userEnv) throws CallObjectTimeoutException, CallObjectException {

    // Only dditems is checked here; a formatStrings array shorter than dditems fails later in
    // getGlossaryTextJava.
    int len1 = dditems.length;
    if (len1 == 0) {
      throw errorLog(new CallObjectException("Invalid input to getGlossaryText"));
    }
    return doRetrieveGlossary(dditems, formatStrings, DDT_GLOSSARY, remoteEnv, userEnv);
  }

  /**
   * Retrieves the Glossary Text for the given DDITEM.
   */
  public static String getGlossaryText(String dditem, String formatString, RemoteEnv remoteEnv, UserEnv userEnv) throws CallObjectTimeoutException, CallObjectException {
    return getGlossaryText(new String[] { dditem }, new String[] { formatString }, remoteEnv, userEnv)[0];
  }

  /**
   * Retrieves the DD Text for the given DDITEM and ddType.
   */
  public static String getDDText(String dditem, String ddType, RemoteEnv remoteEnv, UserEnv userEnv) throws CallObjectTimeoutException, CallObjectException {
    String[] dditems =  new String[] { dditem };
    // The cache serves the request only when every item is cached; a single miss refetches the
    // whole set from the server.
    String[] retVal = retrieveTemplateFromCache(dditems, ddType, userEnv);
    if (retVal == null) {
      retVal = retrieveTemplateFromES(dditems, ddType, remoteEnv);
      saveTemplateToCache(dditems, retVal, ddType, userEnv);
    }
    return retVal[0];
  }

  /**
   * Only the alpha description and glossary entries are removed; row description and column title
   * entries stay until they expire.
   */
  public static void clearGlossaryAndDescription(String dditem , UserEnv userEnv){
    String key = getDDItemCacheKey(dditem, userEnv);
    alphaDescriptionGroup.remove(key);
    glossaryTextGroup.remove(key);
  }

  private static String[] doRetrieveGlossary(String[] dditems, String[] formatStrings, String ddType, RemoteEnv remoteEnv, UserEnv userEnv) throws CallObjectTimeoutException, CallObjectException {
    String retVal[] = retrieveTemplateFromCache(dditems, ddType, userEnv);

    // If the glossary text is not found in the cache then retrieve it from the ES.
    if (retVal == null) {
      retVal = retrieveTemplateFromES(dditems, ddType, remoteEnv);
      saveTemplateToCache(dditems,retVal, ddType, userEnv);
      // The retrieval process from ES may return a null string for the error text.
      // Set the returned value to a blank instead.
      for (int i = 0; i < retVal.length; i++) {
        if (retVal[i] == null) {
          // Every null entry is blanked. Because the cache was written beforehand, the blank is
          // not cached and the item is refetched next time.
          retVal[i] = " ";
          if (sE1Logger.isDebug()) {
            StringBuffer strBuf = new StringBuffer(286);
            strBuf.append("doRetrieveGlossary for DDItem: ");
            strBuf.append(dditems[i]);
            strBuf.append(" is null");
            sE1Logger.debug(3, strBuf.toString(), null, null, null);
          }
        }
      }
    }

    return getGlossaryTextJava(retVal, formatStrings);
  }

  // This method handles the main work for getAlphaDescription()
  // and getGlossaryText() methods.
  private static String[] retrieveTemplateFromES(String[] dditems, String ddType, RemoteEnv remoteEnv) throws CallObjectTimeoutException, CallObjectException {
    long timeout =  JdeUtil.getDefaultTimeout();
    String host = null;
    int port = 0;
    int numItems = 0;
    JdeMsg dataMsg = null;
    String[] strarray = null;
    String messageStr = null;
    Vector<RemoteUser> userList = null;
    RemoteUser remoteUserTemp = null;
    boolean retrieveTemplateUsingCallObjectKernel = true;
    String charSet = "UTF-16LE";
    String codePage = null;

    if(sE1Logger.isDebug())
        sE1Logger.debug(3, "doRetrieve for DDItem started for type- " + ddType, null, null, null);

    if(remoteEnv!=null){
      userList = remoteEnv.getRemoteUsers();
      host = remoteEnv.getHost();
      port = remoteEnv.getPort();

      // If the remote users Vector is not empty then take the first RemoteUser.
      if(!userList.isEmpty())
        remoteUserTemp = userList.firstElement();

      // If we have a valid RemoteUser, request the DD text through the Call Object kernel
      // passing the environment info.
      if (remoteUserTemp != null) {
        // The Call Object kernel path needs the environment and user handles of the first remote
        // user; without a remote user the request goes through the UBE kernel.
        dataMsg = new JdeMsg(remoteEnv.getMsg(), JDEMSGERRORITEM_NEW, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);
        dataMsg.addData(remoteUserTemp.getEnv().getHandle());
        dataMsg.addData(remoteUserTemp.getHandle());

        codePage = remoteEnv.codePage;
        if (JdeUtil.isEBCDIC(codePage)) {
           // Send the ASCII code page instead of an EBCDIC one
           codePage = JdeUtil.mapEBCDICtoASCIICodePage(codePage);
        }
        dataMsg.addUnicodeData(codePage);

        numItems = dditems.length;
        for(int i=0; i<numItems; i++) {
          dataMsg.addUnicodeData(dditems[i]);
          dataMsg.addUnicodeData(ddType);
        }

        // Execute the object call, handling errors.
        try {
          MsgHandler.executeCallObject(dataMsg, host, port, timeout);
        } catch(CallObjectSystemException e) {
          // On failure use the UBE kernel for retrieving the Glossary Text.
          if (sE1Logger.isDebug()) {
            sE1Logger.debug(3, "Retrieving of Glossary Text not supported by Call Object Kernel.  Trying UBE kernel.", null, null, e);
          }
          // Falling through here resends the request with the UBE kernel message to the same host
          // and port.
          retrieveTemplateUsingCallObjectKernel = false;
        }

        // Process results of call.
        if(retrieveTemplateUsingCallObjectKernel)  {
          // One packet is expected per DDITEM, in request order; any other count aborts, since
          // positions could not be matched to items.
          if(dataMsg.getNumPackets() != numItems) {
            messageStr = "Number of packets returned incorrect";
            sE1Logger.severe(3, messageStr, null, null, null);
            throw new CallObjectException(messageStr);
          }

          // parse the response.
          strarray = new String[numItems];

          for(int i=0; i<numItems; i++) {
            JdeUnicodePacket dataPkt = (JdeUnicodePacket)dataMsg.getPacket(i);
            try {
              // Trim the message string.  Need to ignore the trailing null characters.
              messageStr = new String(dataPkt.getData(), charSet);
              // Following strips trailing NUL characters.
              if (messageStr != null) {
                // An empty packet makes charAt(-1) throw, which the IndexOutOfBoundsException
                // handler catches, leaving this slot null.
                int messageStrSize = messageStr.length();
                char messageStrCurrentChar = messageStr.charAt(messageStrSize-1);
                int numNULLS = 0;
                // Strips trailing NUL chars but always keeps the first character: "AB\0\0" gives
                // numNULLS 2 and "AB", while "\0" stays as a one-character string.
                while (messageStrCurrentChar == (char)0 && messageStrSize != 1) {
                  numNULLS++;
                  int nullIncrementer = (messageStrSize - (numNULLS + 1));
                  if (nullIncrementer >= 0) {
                    messageStrCurrentChar = messageStr.charAt(nullIncrementer);
                  }
                  else {
                    messageStrCurrentChar = ' ';
                  }
                }
                int legitSize = messageStrSize - numNULLS;
                if (legitSize > 0) {
                  strarray[i] = messageStr.substring(0, legitSize);
                }
                else {
                  strarray[i] = "No non-null characters exist in error message returned by business function.";
                }
              }
              else {
                if (sE1Logger.isDebug())
                    sE1Logger.debug(3, "Glossary Text String retrieved was null.", null, null, null);
              }
            } catch(IndexOutOfBoundsException io) {
                StringWriter bos = new StringWriter();
                io.printStackTrace(new PrintWriter(bos, true));
                bos.flush();
                if (sE1Logger.isDebug()) {
                  sE1Logger.debug(3, "Error retrieving Glossary Text: " + bos, null, null, io);
                }
            } catch(Exception e) {
              if (sE1Logger.isDebug())
                sE1Logger.debug(3, e.getMessage(), null, null, e);

            }
          }
          if (sE1Logger.isDebug())
              sE1Logger.debug(3, "doRetrieve for DDItem completed via CallObject kernel", null, null, null);
          // Always return a value from this method.
          return strarray;
        }
       }else{
         sE1Logger.severe(3, "GlossaryText>>doRetrieve via CallObject kernel, remoteUser is null", null, null, null);
       }
    }else{
      sE1Logger.severe(3, "GlossaryText>>doRetrieve via CallObject kernel, remoteEnv is null", null, null, null);

      HAP hap = getGlossaryTextHAP();
      if(hap==null)
          throw errorLog(new CallObjectException("GlossaryText HAP(Host And Port) not found"));
      host = hap.getHost();
      port = hap.getPort();
    }
    // The UBE kernel path sends the local code page instead of the remote environment's, and
    // leaves the trailing NULs in place.
    dataMsg = new JdeMsg(JDEMSGERRORITEM, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);
    dataMsg.addUnicodeData(JdeUtil.getCodePage());
    numItems = dditems.length;
    for(int i=0; i<numItems; i++) {
      dataMsg.addUnicodeData(dditems[i]);
      dataMsg.addUnicodeData(ddType);
    }

    // Execute the object call, handling errors.
    try {
        MsgHandler.executeCallObject(dataMsg, host, port, timeout);
    } catch(CallObjectSystemException e) {
        // Unlike the Call Object kernel path, a system failure here has no further fallback and is
        // thrown to the caller.
        throw errorLog(e);
    }

    // Process results of call.
    if(dataMsg.getNumPackets()!=numItems) {
        messageStr = "Number of packets returned incorrect";
        sE1Logger.severe(3,messageStr,null,null,null);
        throw new CallObjectException(messageStr);
    }

    // parse the response.
    strarray = new String[numItems];

    // This method always needs to return a value.
    for(int i=0; i<numItems; i++) {
        JdeUnicodePacket dataPkt = (JdeUnicodePacket)dataMsg.getPacket(i);

        try {
          strarray[i] = new String(dataPkt.getData(), charSet);
        } catch(Exception e) {
            // Return a blank string in case of an exception.
            strarray[i] = new String("");
            if (sE1Logger.isDebug())
               sE1Logger.debug(3, e.getMessage(), null, null, e);
        }
     }
     if (sE1Logger.isDebug())
         sE1Logger.debug(3, "doRetrieve for DDItem completed via UBE kernel", null, null, null);
    return strarray;
  }

  private static HAP getGlossaryTextHAP() {
      return JdeNetUtil.getGlossaryTextServer();
  }

  private static CallObjectException errorLog(CallObjectException e) {
      errorLog(e.getMessage());
      return e;
  }

  private static CallObjectSystemException errorLog(CallObjectSystemException e) {
      errorLog(e.getMessage());
      return e;
  }

  private static void errorLog(String msg) {
      StringBuffer str = new StringBuffer("*ERROR* GlossaryText: ");
      str.append(msg);
      sE1Logger.severe(3, str.toString(), null, null, null);
  }

  private static void traceLog(String msg) {
      StringBuffer str = new StringBuffer("GlossaryText: ");
      str.append(msg);
      if(sE1Logger.isDebug())
        sE1Logger.debug(3, str.toString(), null, null, null);
  }

  // If all templates are cached return them from the cache. Else return null.
  private static String[] retrieveTemplateFromCache(String[] dditems, String ddType, UserEnv userEnv) {

    // get Cache group
    CacheGroup cacheGroup = getCacheGroup(ddType);

    String[] retVal = new String[dditems.length];
    for (int i=0; i < dditems.length; i++) {
      // The key includes the environment and language, so the same DDITEM is cached separately for
      // each combination.
      retVal[i] = (String)cacheGroup.get(getDDItemCacheKey(dditems[i],userEnv));
      if (retVal[i] == null) {
        return null;
      }
    }
    return retVal;
  }

  // Return the cache group based on ddType
  private static CacheGroup getCacheGroup(String ddType) {
    CacheGroup cacheGroup = null;

    if (DDT_ALPHA_DESC.equals(ddType))
      cacheGroup  = alphaDescriptionGroup;
    else if (DDT_GLOSSARY.equals(ddType))
      cacheGroup  = glossaryTextGroup;
    else if(DDT_ROW_DESC.equals(ddType))
      cacheGroup = rowDescriptionGroup;
    else {
      //Default is DDT_COL_TITLE
      cacheGroup = colTitleGroup;
    }
    return cacheGroup;
  }

  /**
   * Replaces the &amp;n format specifiers in each text with the n-th substitution string.
   * @param     strarray - Contains the Texts with Format Specifiers.
   * @param     formatStrings - Contains the Substitution Strings separated by | character.
   */
  private static String[] getGlossaryTextJava(String[] strarray, String[] formatStrings)
  {
    for(int i=0;i<strarray.length;i++)
    {
      String t1 = formatStrings[i];
      // StringTokenizer skips empty tokens, so "a||b" gives two substitutions and the numbering
      // shifts; an empty format string gives none.
      StringTokenizer tokenizer =  new StringTokenizer(t1,"|");
      int numTokens = tokenizer.countTokens();

      String[] replStrs = new String[numTokens];
      int j=0;

      while(tokenizer.hasMoreTokens())
        replStrs[j++] = tokenizer.nextToken();


      StringBuffer returnString = new StringBuffer();
      int k=0;
      int num = 0;
      for(j=0; j<strarray[i].length(); j++)
      {
        char tc = strarray[i].charAt(j);
        if(tc=='&')
        {

          // count up to 3 consecutive digits following the '&'
          num  = 0;
          // At most three digits are read: "&1234" uses substitution 123 followed by a literal
          // "4".
          for(k=0;k<3 && ((j+1+k) < strarray[i].length()) && (Character.isDigit(strarray[i].charAt(j+1+k)));k++)
            num++;

          if(num==0)
            returnString.append(strarray[i].charAt(j));
          else
          {
            // Specifiers count from 1: "&2" picks replStrs[1]. "&0" is clamped to the first
            // substitution, and an index with no substitution prints a single space.
            int len = Integer.valueOf(strarray[i].substring(j+1,(j+1+num))).intValue() - 1;
            if(len<0)
                //Make sure the min value of index is zero;
                len = 0;

            if((len<replStrs.length) && (replStrs[len] != null))
              returnString.append(replStrs[len]);
            else
              returnString.append(' ');

            // skip past the digits of the specifier
            j += num;
          }
        }
        else
          returnString.append(strarray[i].charAt(j));
      }

      strarray[i] = returnString.toString();
    }
    return strarray;
  }

  private static void saveTemplateToCache(String[] dditems, String[] ret, String ddType, UserEnv userEnv) {
    // save it to the cache if the return value is available.
    if (ret != null) {

      // Get the cache group
      CacheGroup cacheGroup = getCacheGroup(ddType);

      for (int i=0; i<dditems.length; i++) {
        String key = getDDItemCacheKey(dditems[i], userEnv);
        // Null results are not cached, so they are fetched again on the next request.
        if (ret[i] != null) {
          cacheGroup.put(key, ret[i]);
        }
      }
    }
  }

  // Method to get the appropriate key for getting the DDItem from the cache.
  // This is based on the Environment and the User Language.
  private static String getDDItemCacheKey(String dditemString, UserEnv userEnv) {

    StringBuffer key = new StringBuffer(dditemString);
    key.append(CACHE_SEPARATOR).append(userEnv.getEnvironmentName()).append(CACHE_SEPARATOR).append(userEnv.getUserLanguage());
    return key.toString();
  }
}
