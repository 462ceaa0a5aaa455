package com.brivoza.system.connector.dynamic.spec.dbservices;

/**
 * This class is to hold the information related to a BSFN
 */
public class BSFNMethodInfo{
    private String name;
    private String moduleName;
    private String description;
    private String dsName;
    private String libraryName;
    private String systemCode;
    private String reportingSystemCode;

    /**
     * BSFNMethodInfo constructor
     * 
     * @param name
     * @param moduleName
     * @param description
     *
     */
    public BSFNMethodInfo(String name, String moduleName, String description) {
    	// The short form leaves dsName, libraryName, systemCode and reportingSystemCode null;
    	// callers of their getters must allow for that.
    	this.name = name;
    	this.moduleName = moduleName;
    	this.description = description;
    }

    /**
     * BSFNMethodInfo constructor
     * 
     * @param name
     * @param moduleName
     * @param description
     * @param dsName
     * @param libraryName
     * @param systemCode
     * @param reportingSystemCode
     *
     */
    public BSFNMethodInfo(String name, String moduleName, String description, 
    					  String dsName, String libraryName, String systemCode, String reportingSystemCode){
    	// Every field is stored as given, with no null or format checks.
    	this.name = name;
    	this.moduleName = moduleName;
    	this.description = description;
    	this.dsName = dsName;
    	this.libraryName = libraryName;
    	this.systemCode = systemCode;
    	this.reportingSystemCode = reportingSystemCode;
    }
    
    /**
     * getName
     * @return
     */
    public String getName(){
    	return this.name;
    }

    /**
     * getModuleName
     * @return
     */
    public String getModuleName(){
    	return this.moduleName;
    }

    /**
     * getDescription
     * @return
     */
    public String getDescription(){
    	return this.description;
    }

    /**
     * getDSName
     * @return
     */
    public String getDSName(){
    	return this.dsName;
    }

    /**
     * getLibraryName
     * @return
     */
    public String getLibraryName(){
    	return this.libraryName;
    }

    /**
     * getSystemCode
     * @return
     */
    public String getSystemCode(){
    	return this.systemCode;
    }

    /**
     * getReportingSystemCode
     * @return
     */
    public String getReportingSystemCode(){
    	return this.reportingSystemCode;
    }
}
