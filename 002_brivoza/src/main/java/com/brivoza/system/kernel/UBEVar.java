/*
 * Holds the parameters of a report run and writes them to a JdeOutputStream as one fixed-layout
 * record. The setters fill fields that flatten writes in a set order, mixing two NID values,
 * fixed-width padded Unicode strings, ints and shorts. getFormatString describes the same layout
 * as a compact token string. inflate and the indexed item accessors do nothing, so only the
 * outgoing direction is used.
 */
package com.brivoza.system.kernel;

import com.brivoza.system.lib.JdeInputStream;
import com.brivoza.system.lib.JdeOutputStream;

import java.io.IOException;

public class UBEVar implements DSInterface {

    /**
     * String fields start empty so that flatten has a value to write even if a setter was never
     * called; cProcOptFlag gets the same start in the constructor.
     */
    String szReport = "", szVersion = "", szMachineKey = "", szEnhv = "", szUser = "", szPwd = "",
    szRole = "", szHostName = "";
    int idRunTime;
    short bSynchFlag, bPreview, bBatchFlag;
    int nStatusFlag1, nStatusFlag2;
    String szError = "", szLogFileName = "";
    short nDebugLevel, bRDAUBEFlag;
    String cProcOptFlag;
    int nPageCount, zReportFlags;
    String szPOTemplateName = "", szJobQueue = "";
    short bJDELog, bJDEDebugLog;
    String szMenuSysCode = "", szPrinter = "";

    public UBEVar() {
        cProcOptFlag = "";
    }

    public void flatten(JdeOutputStream stream) throws IOException {
       
        // Write order and pad widths fix the record layout, so any change here must be matched in
        // getFormatString; the width is the second argument of each padded write, for example 16
        // for the machine key and 80 for the host name.
        stream.writeNID(szReport);
        stream.writeNID(szVersion);               
        stream.writeUnicodeStringPad(szMachineKey, 16);
        stream.writeUnicodeStringPad(szEnhv, 11); 
        stream.writeUnicodeStringPad(szUser, 21);                    
        stream.writeUnicodeStringPad(szPwd, 41);       
        stream.writeUnicodeStringPad(szRole, 11);         
        stream.writeUnicodeStringPad(szHostName, 80); 
       
        // The numeric block follows the first eight strings: one int, three shorts, then two ints.
        stream.writeInt(idRunTime);
        stream.writeShort(bSynchFlag);
        stream.writeShort(bPreview);
        stream.writeShort(bBatchFlag);
        stream.writeInt(nStatusFlag1);
        stream.writeInt(nStatusFlag2);
            
        stream.writeUnicodeStringPad(szError, 25);               
        stream.writeUnicodeStringPad(szLogFileName, 126); 
        stream.writeShort(nDebugLevel);
        stream.writeShort(bRDAUBEFlag);
        // The processing-option flag is written as a single padded character.
        stream.writeUnicodeStringPad(cProcOptFlag, 1); 
        stream.writeInt(nPageCount);
        stream.writeInt(zReportFlags);
        stream.writeUnicodeStringPad(szPOTemplateName, 11);                    
        stream.writeUnicodeStringPad(szJobQueue, 11);       
        stream.writeShort(bJDELog);
        stream.writeShort(bJDEDebugLog);
        stream.writeUnicodeStringPad(szMenuSysCode, 5);                    
        stream.writeUnicodeStringPad(szPrinter, 31);       
    }

    public void inflate(JdeInputStream stream) throws IOException {
    }
    
    public void setReport(String szReport){
        this.szReport = szReport;
    }
    public void setVersion(String szVersion){
        this.szVersion = szVersion;
    }
    public void setMachineKey(String szMachineKey){
        this.szMachineKey = szMachineKey;
    }
    public void setUser(String szUser){
        this.szUser = szUser;
    }
    public void setPwd(String szPwd){
        this.szPwd = szPwd;
    }
    public void setEnhv(String szEnhv){
        this.szEnhv = szEnhv;
    }
    public void setRole(String szRole){
        this.szRole = szRole;
    }
    public void setHostname(String szHostName){
        this.szHostName = szHostName;
    }
    public void setIDRunTime(int idRunTime){
        this.idRunTime = idRunTime;
    }
    public void setSynchFlag(short bSynchFlag){
        this.bSynchFlag = bSynchFlag;
    }
    public void setPreview(short bPreview){
        this.bPreview = bPreview;
    }
    public void setBatchFlag(short bBatchFlag){
        this.bBatchFlag = bBatchFlag;
    }
    public void setStatusFlag1(int nStatusFlag1){
        this.nStatusFlag1 = nStatusFlag1;
    }
    public void setStatusFlag2(int nStatusFlag2){
        this.nStatusFlag2 = nStatusFlag2;
    }
    public void setError(String szError){
        this.szError = szError;
    }
    public void setLogFileName(String szLogFileName){
        this.szLogFileName = szLogFileName;
    }
    public void setDebugLevel(short nDebugLevel){
        this.nDebugLevel = nDebugLevel;
    }
    public void setRDAUBEFlag(short bRDAUBEFlag){
        this.bRDAUBEFlag = bRDAUBEFlag;
    }
    public void setProcOptFlag(String cProcOptFlag){
        this.cProcOptFlag = cProcOptFlag;
    }
    public void setPageCount(int nPageCount){
        this.nPageCount = nPageCount;
    }
    public void setReportFlags(int zReportFlags){
        this.zReportFlags = zReportFlags;
    }
    public int getReportFlags(){
        return zReportFlags;
    }
    
    public void setPOTemplateName(String szPOTemplateName){
        this.szPOTemplateName = szPOTemplateName;
    }
    public void setJobQueue(String szJobQueue){
        this.szJobQueue = szJobQueue;
    }
    public void setJDELog(short bJDELog){
        this.bJDELog = bJDELog;
    }
    public void setJDEDebugLog(short bJDEDebugLog){
        this.bJDEDebugLog = bJDEDebugLog;
    }
    public void setMenuSysCode(String szMenuSysCode){
        this.szMenuSysCode = szMenuSysCode;
    }
    public void setPrinter(String szPrinter){
        this.szPrinter = szPrinter;
    }
    
    public String getUser(){
        return szUser;
    }
    
    public String getJobQueue(){
        return szJobQueue;
    }
    
    public String getPrinter(){
        return szPrinter;
    }
    
    public String getReport(){
        return szReport;
    }
    
    public String getVersion(){
        return szVersion;
    }

    /**
     * Each token lines up with one write in flatten: cN with an N-wide padded string (the two NID
     * fields appear as c11 and cProcOptFlag as a bare c), l with each writeInt and s with each
     * writeShort, giving 27 entries in all.
     */
    public String getFormatString() {
        return "c11c11c16c11c21c41c11c80lsssllc25c126sscllc11c11ssc5c31";
    }

    public void setItem(int index, Object retObj) {
    }

    public Object getItem(int index) {
            return null;
    }

    public void setItemWithID(int colIndex, Object obj) {
    }

    public Object getItemWithID(int colIndex) {
            return null;

    }
  }
