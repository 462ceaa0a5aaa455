/*
 * Keeps call statistics for one host, keyed by BSFN name, and creates a CallObjectStats the first
 * time a name is seen. update() routes an event's execution time and error number to the matching
 * entry. getStats() and toString() read the map under the same lock that guards creation.
 */
package com.brivoza.system.kernel;

import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.management.ObjectName;

public class CallObjectHostStats {
	Hashtable stats;
	String host;
	
	CallObjectHostStats(String host) {
		this.host = host;
		stats = new Hashtable();
	}
	
	void update(CallObjectEvent coe) {
		get(coe.bsfnName).update(coe.executionTime, coe.errorNum);
	}
	
	/**
	 * Synchronized so two threads cannot create and register separate entries for one name. In an
	 * SCF-managed environment, host must contain a colon: "srv1:6017" yields server name srv1 and
	 * port 6017, while a host with no colon makes substring(0, -1) throw.
	 */
	synchronized CallObjectStats get(String bsfn) {
		CallObjectStats cos = (CallObjectStats) stats.get(bsfn);
		if (cos == null) {
			cos = new CallObjectStats(bsfn);
			
			// If agent is running in SCF-managed environment, 
			// register each metrics instance with the metrics subsystem.
			if (E1AgentUtils.isRunningInSCFManagedEnviroment()) 
			{
				Hashtable keyPropertyList = new Hashtable();
				keyPropertyList.put("bsfnName", ObjectName.quote(bsfn));
				keyPropertyList.put("enterpriseServerName", host.substring(0, host.indexOf(":")));
				keyPropertyList.put("enterpriseServerPort", host.substring(host.indexOf(":") + 1));
				Server.getServer().registerRuntimeMetric(cos, 
						keyPropertyList, 
						"call_object_stats");
			}
			
			stats.put(bsfn, cos);
		}
		
		return cos;
	}
	
	public synchronized CallObjectStats[] getStats() {
		CallObjectStats[] s;
		
		int i = 0;	
		s = new CallObjectStats[stats.size()];
		for (Enumeration e = stats.elements(); e.hasMoreElements(); ) {
			s[i++] = (CallObjectStats) e.nextElement();
		}
		
		return s;
	}
	

	public synchronized String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(host).append('\n');
		for (Enumeration e = stats.keys(); e.hasMoreElements(); ) {
			sb.append(get((String) e.nextElement()).toString()).append('\n');
		}	
		
		return sb.toString();
	}
	
}
