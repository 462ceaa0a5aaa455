package com.brivoza.mgmt.targets.owl;

import java.util.Hashtable;
import java.util.Set;
import java.util.TreeSet;

import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.ObjectName;

/**
 * A cluster of a WebLogic domain and the names of its member servers. The servers join and leave
 * it (addServer, removeServer) as discovery reads their cluster from the domain's config.xml; the
 * servers that are in no cluster belong to the cluster named NONE.
 */
public class OWLCluster implements MBeanRegistration {

    private OWLDomain parent = null;
    private String clusterName = null;
    /**
     * A TreeSet keeps the member names sorted and unique, so adding a server twice has no effect.
     */
    private final Set serverList = new TreeSet();
    private ObjectName objectName = null;

    public OWLCluster(OWLDomain parent, String clusterName) {
        this.parent = parent;
        this.clusterName = clusterName;
    }

    public String getClusterName() {
        return clusterName;
    }

    /** The names of the member servers (a copy). */
    public synchronized Set getServerList() {
        // A copy, so callers can iterate over it while servers join or leave.
        return new TreeSet(serverList);
    }

    public synchronized void addServer(String serverName) {
        serverList.add(serverName);
    }

    public synchronized void removeServer(String serverName) {
        serverList.remove(serverName);
    }

    public ObjectName getObjectName() {
        return objectName;
    }

    /** The name is built from the instance, domain and cluster; the suggested one is ignored. */
    public ObjectName preRegister(MBeanServer server, ObjectName name) throws Exception {
        Hashtable keys = new Hashtable();
        // Instance and target type come from the domain's platform; domainName keeps apart
        // clusters with the same name in different domains.
        keys.put("instanceName", parent.getParent().getInstanceName());
        keys.put("targetType", parent.getParent().getTargetType());
        keys.put("metricName", "owl_cluster");
        keys.put("metricType", "config");
        keys.put("domainName", parent.getDomainName());
        keys.put("name", clusterName);
        objectName = ObjectName.getInstance("jde", keys);
        return objectName;
    }

    public void postRegister(Boolean registrationDone) {
    }

    public void preDeregister() {
    }

    public void postDeregister() {
        objectName = null;
    }
}
