// Stand-in for IBM WebSphere Application Server's administrative client API (com.ibm.websphere.management),
// only the members the management agent calls. It forwards each call over JMX (JMXMP) to the MBeans that a
// WebSphere deployment manager exposes (WebSphere:type=ConfigService, AppManagement, AdminCommandMgr).
package com.ibm.websphere.management.configservice;

import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;

import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.ObjectName;
import javax.management.QueryExp;

/** The configuration repository of a WebSphere cell, worked on through sessions. */
public interface ConfigService {
    ObjectName[] resolve(Session session, String containmentPath) throws ConfigServiceException, ConnectorException;

    ObjectName[] queryConfigObjects(Session session, ObjectName scope, ObjectName pattern, QueryExp query)
            throws ConfigServiceException, ConnectorException;

    ObjectName[] queryTemplates(Session session, String type) throws ConfigServiceException, ConnectorException;

    Object getAttribute(Session session, ObjectName id, String name) throws ConfigServiceException, ConnectorException, AttributeNotFoundException;

    AttributeList getAttributes(Session session, ObjectName id, String[] names, boolean all)
            throws ConfigServiceException, ConnectorException, AttributeNotFoundException;

    void setAttributes(Session session, ObjectName id, AttributeList attributes)
            throws ConfigServiceException, ConnectorException, AttributeNotFoundException;

    ObjectName[] getRelationship(Session session, ObjectName id, String name)
            throws ConfigServiceException, ConnectorException;

    ObjectName createConfigData(Session session, ObjectName parent, String attributeName, String type,
            AttributeList attributes) throws ConfigServiceException, ConnectorException;

    ObjectName createConfigDataByTemplate(Session session, ObjectName parent, String attributeName,
            AttributeList attributes, ObjectName template) throws ConfigServiceException, ConnectorException;

    void addElement(Session session, ObjectName id, String attributeName, Object value, int index)
            throws ConfigServiceException, ConnectorException;

    void deleteConfigData(Session session, ObjectName id) throws ConfigServiceException, ConnectorException;

    void save(Session session, boolean overwrite) throws ConfigServiceException, ConnectorException;

    void discard(Session session) throws ConfigServiceException, ConnectorException;
}
