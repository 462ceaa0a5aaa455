/*
 * Holds the inputs of one call in final fields that the constructor sets as given, without null
 * checks or defaults, so each getter returns exactly what was passed in.
 */
package com.brivoza.system.kernel;

import com.brivoza.base.audit.AuditInfo;
import com.brivoza.base.spec.SpecMap;

/**
 * A business function call handed to an ICallObjectService.
 */
public class CallObjectRequest {

	private final String moduleName;

	private final String functionName;

	/**
	 * Kept by reference, so any change made through setItem shows in the caller's own structure.
	 */
	private final DSInterface data;

	private final UserEnv userEnv;

	private final RemoteTranContext tranContext;

	private final RemoteTranContext autoTranContext;

	private final SpecMap specMap;

	private final AuditInfo auditInfo;

	private final int scopeID;

	/**
	 * Both transaction contexts have the same type, so passing them in the wrong order still
	 * compiles; either may be null, since nothing checks them.
	 */
	public CallObjectRequest(String moduleName, String functionName, DSInterface data, UserEnv userEnv,
			RemoteTranContext tranContext, RemoteTranContext autoTranContext, SpecMap specMap, AuditInfo auditInfo,
			int scopeID) {
		this.moduleName = moduleName;
		this.functionName = functionName;
		this.data = data;
		this.userEnv = userEnv;
		this.tranContext = tranContext;
		this.autoTranContext = autoTranContext;
		this.specMap = specMap;
		this.auditInfo = auditInfo;
		this.scopeID = scopeID;
	}

	public String getModuleName() {
		return moduleName;
	}

	public String getFunctionName() {
		return functionName;
	}

	public DSInterface getData() {
		return data;
	}

	public UserEnv getUserEnv() {
		return userEnv;
	}

	public RemoteTranContext getTranContext() {
		return tranContext;
	}

	public RemoteTranContext getAutoTranContext() {
		return autoTranContext;
	}

	public SpecMap getSpecMap() {
		return specMap;
	}

	public AuditInfo getAuditInfo() {
		return auditInfo;
	}

	public int getScopeID() {
		return scopeID;
	}
}
