package com.brivoza.system.net;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.lib.JdeInputStream;
import com.brivoza.system.lib.JdeOutputStream;
import com.brivoza.system.lib.JdeUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

/****************************************************************************
 * This class defines a packet type for transfering files (JDET_PKTDATAFILE)
 *****************************************************************************/
public class JdeFilePacket extends JdePacket
{
  private final int FILEPACKETSIZE = 32768;
  // LOGGING
  private static E1Logger sE1Logger = JdeLog.getE1Logger(JdeFilePacket.class.getName());
  
  // Define the packet type
  private byte packetType;
  
  private boolean bBinary;      //True if the file should be treated as binary (no end of line translation)
  private String userFileName;  //Name of the file as known by the business function
  private String diskFileName;  //Name of the file as known by the jdenet layer

  private long nBytes;          //File length in bytes
  private boolean bDelete;      //Should the file be deleted after sending
  private boolean bDest;        //True if the file is being created at the user end

  private static int fileNumber = 0;
  private static Integer fileNumberSem = new Integer(0);
  
    

  
  
//================================ Constructors =========================
  /****************************************************************************
   * Constructor for creating a received packet
   *****************************************************************************/
  public JdeFilePacket(JdeInputStream dis, JdePacketHdr header) throws IOException, JdeNetException
  {
    byte[]            buffer =new byte[FILEPACKETSIZE];
    FileOutputStream   outFile = null;
    String            sFileName = null;
    boolean           bErrWritingFile = false;
    int nFileNumber;

    //This is the file name packet, first one sent
     if (JdeNetUtil.getNetTraceFlag())  JdeNetUtil.traceLog("Receiving file packet...");

    // 0x02: file name packet
    if (!((header.packetFlags & 2) != 0 )) {
      if (JdeNetUtil.getNetTraceFlag()) JdeNetUtil.traceLog("JDENET: Unknown Packet Flag");
      throw new JdeNetException("JDENET: Unknown Packet Flag");
    }
      dis.readFully(buffer, 0, header.nBytes);
      sFileName = new String(buffer, 0, header.nBytes, "UTF-16LE");
      int nulIndex = sFileName.indexOf('\u0000');
      if (nulIndex >= 0) sFileName = sFileName.substring(0, nulIndex);
      if (JdeNetUtil.getNetTraceFlag()) JdeNetUtil.traceLog("Read file name packet, file name " + sFileName);

      // 0x01: binary file
      if ((header.packetFlags & 1) != 0) {
        bBinary  = true;
      } else {
        bBinary  = false;
      }


      // 0x10: destination file, named inside the temporary file directory; any other name is
      // received as a temporary file
      Path destFile = (header.packetFlags & 0x10) != 0 ? Paths.get(JdeUtil.gettempFileDir()).resolve(sFileName).normalize() : null;
      if (destFile != null && destFile.startsWith(JdeUtil.gettempFileDir())) {
        diskFileName = destFile.toString();
        bDest = true;
      } else {
        synchronized (JdeFilePacket.fileNumberSem) {
			JdeFilePacket.fileNumber = JdeFilePacket.fileNumber +1;
			nFileNumber = JdeFilePacket.fileNumber;
		}
        diskFileName = JdeUtil.gettempFileDir() + "NET_TEMP" + String.valueOf(nFileNumber);
        bDest = false;
      }
      
    try{
      /**
	   * Get the normalized value of the file path.
	   */
      outFile = new FileOutputStream(Paths.get(diskFileName).normalize().toString());

    } catch(IOException f2) {
      bErrWritingFile = true;
      f2.getMessage();
    }

    while (true){
      JdePacketHdr hdr = new JdePacketHdr(dis);

      // 0x08: end of file packet
      if ((hdr.packetFlags & 8) != 0) {
        //This is end of file packet
        //Stop writing data to the file
        break;

      // 0x04: file data packet
      } else if((hdr.packetFlags & 4) != 0) {
        int nBytes = hdr.nBytes;

        if (nBytes > buffer.length) buffer = new byte[nBytes];
        //This is a file data packet
        dis.readFully(buffer, 0, nBytes);
        if (JdeNetUtil.getNetTraceFlag()) JdeNetUtil.traceLog("Read file date packet");

        try{
          if(bErrWritingFile == false && outFile != null){
            outFile.write(buffer, 0, nBytes);
          }
        } catch(IOException f){
          bErrWritingFile = true;
          f.getMessage() ;
        } //IOException
      } else {
        if (JdeNetUtil.getNetTraceFlag()) JdeNetUtil.traceLog("JDENET: Unknown Packet Flag");
        throw new JdeNetException("JDENET: Unknown Packet Flag");
      }
    }  //while (true)

    /**
     * Close the output file
     */
    try{
        if (outFile != null) {
			outFile.close();
		}
    } catch(IOException f){
        if (bErrWritingFile == false){
          throw f;
        } else {
          f.getMessage();
        }
    }

    if(outFile == null){
        sE1Logger.severe(2, "JDENET can not open temporary file " + diskFileName, null, null, null);
    } else if (bErrWritingFile == true){
        sE1Logger.severe(2, "JDENET can not write to temporary file " + diskFileName, null, null, null);
    }
    if (JdeNetUtil.getNetTraceFlag()) JdeNetUtil.traceLog("EOF- nCompelte");
  }

  /****************************************************************************
   * Constructor for creating a packet with a file to send,
   * the userFileName is initially blank and needs to be set
   *****************************************************************************/
  public JdeFilePacket(boolean inBinary, boolean inDelete, String inDiskFileName) throws IOException
  {
    //Store the packet type
    packetType = 2;

    bBinary = inBinary;
    bDelete = inDelete;
    bDest = false;
    diskFileName = inDiskFileName;
    userFileName = "";


    //Throws a file not found exception if not a real file
    FileInputStream fis = new FileInputStream(diskFileName);
	// We are just checking if the file exists, we don't need the inputstream..
	try {
		fis.close();
	} catch (IOException ioe) {
		// ignore
	}
  }


  //============================= Public methods ===========================
  /****************************************************************************
   * Sends the file name packet, the file data packets and the end of file
   * packet, all with the same destination messageid.
   *****************************************************************************
   */

  @Override
  public void write(JdeOutputStream os, short destMessageId) throws IOException
  {
    FileInputStream     fis = new FileInputStream(diskFileName);
    byte         buffer[];
    int          bytesRead;

	byte[]     messageBuffer;
	String Msgstring = "";

    try{
      JdePacketHdr fileNameHeader;
      // 0x02: file name packet
      byte                packetFlags = 2;

      if (bBinary == true) {
        // 0x01: binary file
        packetFlags = (byte)(packetFlags | 1);
      }

      if (bDest == true){
        // 0x10: destination file
        packetFlags = (byte)(packetFlags | 0x10);
      }

      Msgstring = userFileName + '\u0000';
      messageBuffer = Msgstring.getBytes("UTF-16LE");

      fileNameHeader =  new JdePacketHdr(messageBuffer.length, destMessageId, getType(), packetFlags);
      if (JdeNetUtil.getNetTraceFlag()) JdeNetUtil.traceLog("Sending file packet...");

      //Now send the packet header
      fileNameHeader.write(os);

      //Now send the file name
      os.write(messageBuffer);

      if (JdeNetUtil.getNetTraceFlag()) JdeNetUtil.traceLog("Write file name packet, file name " + Msgstring);

      //Now read data from the disk and write it to the network a block at a time
      buffer = new byte[FILEPACKETSIZE];

      while((bytesRead = fis.read(buffer, 0, FILEPACKETSIZE)) != -1){

        JdePacketHdr fileDataHeader;


      	// 0x04: file data packet
      	fileDataHeader =  new JdePacketHdr(bytesRead, destMessageId, getType(), (byte) 4);

        //Write the packet header then the buffer that was read from the disk
        fileDataHeader.write(os);

        //Now send the data that was read from the disk
        os.write(buffer, 0, bytesRead);
        if (JdeNetUtil.getNetTraceFlag()) JdeNetUtil.traceLog("Write file data packet");
      } //while((bytesRead = ...

      //Write the end of file header now (0x08)
      JdePacketHdr endHdr = new JdePacketHdr(0, destMessageId, getType(), (byte) 8) ;

      endHdr.write(os);

      if (JdeNetUtil.getNetTraceFlag()) JdeNetUtil.traceLog("EOF- nComplete");
    }

    finally{
      try{
        fis.close();
      } catch (IOException e2){
        //ignore error
      }
    } //finally

    //If the file needs to be deleted do it here
    if(bDelete == true){
      File f = new File(diskFileName);
      f.delete();
    }
  }  //sendPacket


  /****************************************************************************
   * Returns the type of packet (JDET_PKTDATAFILE)
   *****************************************************************************/
  @Override
  public byte getType()
  {
    return 2;
  }


  //
  // Begin accessors.
  //

  public String getUserFileName() {
  	return userFileName;
  }

  public String getDiskFileName() {
  	return diskFileName;
  }

  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
	  StringBuffer sb = new StringBuffer( 125 );
	  sb.append( "Type:" ).append( JdeFilePacket.class.toString() ).append( " " );
	  sb.append( "Length:" ).append( nBytes ).append( " " );
	  sb.append( "UserFileName:" ).append( userFileName ).append( " " );
	  sb.append( "DiskFileName:" ).append( diskFileName ).append( " " );
	  sb.append( "bBinary:" ).append( bBinary ).append( " " );
	  sb.append( "bDelete:" ).append( bDelete ).append( " " );
	  sb.append( "bDest:" ).append( bDest );
	  return sb.toString();
  }

}
