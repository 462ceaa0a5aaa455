// Stand-in for IBM WebSphere Application Server's administrative client API (com.ibm.websphere.management),
// only the members the management agent calls. It forwards each call over JMX (JMXMP) to the MBeans that a
// WebSphere deployment manager exposes (WebSphere:type=ConfigService, AppManagement, AdminCommandMgr).
package com.ibm.websphere.management.configservice;

import com.ibm.websphere.management.AdminClient;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;

import java.util.Set;

import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.MBeanException;
import javax.management.ObjectName;
import javax.management.QueryExp;

/** The configuration service of the server the admin client is connected to. */
public class ConfigServiceProxy implements ConfigService {
    private static final String SESSION = Session.class.getName();
    private static final String NAME = ObjectName.class.getName();
    private static final String STRING = String.class.getName();
    private static final String LIST = AttributeList.class.getName();

    private final AdminClient client;

    /**
     * No lookup happens here, unlike WebSphere's ConfigServiceProxy, whose constructor locates the
     * ConfigService MBean and throws InstanceNotFoundException when there is none. This stub
     * queries for the MBean on every call instead, so a missing service shows up only later, as
     * the ConnectorException thrown in call.
     */
    public ConfigServiceProxy(AdminClient client) {
        this.client = client;
    }

    /** An attribute operation: an attribute the server does not know is reported as such. */
    private Object attributeCall(String operation, Object[] params, String[] signature)
            throws ConfigServiceException, ConnectorException, AttributeNotFoundException {
        try {
            return call(operation, params, signature);
        } catch (ConfigServiceException e) {
            Throwable cause = e.getCause() instanceof MBeanException ? ((MBeanException) e.getCause()).getTargetException() : e.getCause();
            if (cause instanceof AttributeNotFoundException) {
                throw (AttributeNotFoundException) cause;
            }
            throw e;
        }
    }

    private Object call(String operation, Object[] params, String[] signature)
            throws ConfigServiceException, ConnectorException {
        try {
            Set names = client.queryNames(new ObjectName("WebSphere:type=ConfigService,*"), null);
            if (names.isEmpty()) {
                throw new ConnectorException("The server offers no configuration service.");
            }
            return client.invoke((ObjectName) names.iterator().next(), operation, params, signature);
        } catch (ConnectorException e) {
            throw e;
        } catch (Exception e) {
            throw new ConfigServiceException(operation + " failed: " + e.getMessage(), e);
        }
    }

    public ObjectName[] resolve(Session session, String path) throws ConfigServiceException, ConnectorException {
        return (ObjectName[]) call("resolve", new Object[] {session, path}, new String[] {SESSION, STRING});
    }

    public ObjectName[] queryConfigObjects(Session session, ObjectName scope, ObjectName pattern, QueryExp query)
            throws ConfigServiceException, ConnectorException {
        return (ObjectName[]) call("queryConfigObjects", new Object[] {session, scope, pattern, query},
            new String[] {SESSION, NAME, NAME, QueryExp.class.getName()});
    }

    public ObjectName[] queryTemplates(Session session, String type) throws ConfigServiceException, ConnectorException {
        return (ObjectName[]) call("queryTemplates", new Object[] {session, type}, new String[] {SESSION, STRING});
    }

    public Object getAttribute(Session session, ObjectName id, String name) throws ConfigServiceException, ConnectorException, AttributeNotFoundException {
        return attributeCall("getAttribute", new Object[] {session, id, name}, new String[] {SESSION, NAME, STRING});
    }

    public AttributeList getAttributes(Session session, ObjectName id, String[] names, boolean all)
            throws ConfigServiceException, ConnectorException, AttributeNotFoundException {
        return (AttributeList) attributeCall("getAttributes", new Object[] {session, id, names, Boolean.valueOf(all)},
            new String[] {SESSION, NAME, String[].class.getName(), "boolean"});
    }

    public void setAttributes(Session session, ObjectName id, AttributeList attributes)
            throws ConfigServiceException, ConnectorException, AttributeNotFoundException {
        attributeCall("setAttributes", new Object[] {session, id, attributes}, new String[] {SESSION, NAME, LIST});
    }

    public ObjectName[] getRelationship(Session session, ObjectName id, String name)
            throws ConfigServiceException, ConnectorException {
        return (ObjectName[]) call("getRelationship", new Object[] {session, id, name}, new String[] {SESSION, NAME, STRING});
    }

    public ObjectName createConfigData(Session session, ObjectName parent, String attributeName, String type,
            AttributeList attributes) throws ConfigServiceException, ConnectorException {
        return (ObjectName) call("createConfigData", new Object[] {session, parent, attributeName, type, attributes},
            new String[] {SESSION, NAME, STRING, STRING, LIST});
    }

    public ObjectName createConfigDataByTemplate(Session session, ObjectName parent, String attributeName,
            AttributeList attributes, ObjectName template) throws ConfigServiceException, ConnectorException {
        return (ObjectName) call("createConfigDataByTemplate", new Object[] {session, parent, attributeName, attributes, template},
            new String[] {SESSION, NAME, STRING, LIST, NAME});
    }

    public void addElement(Session session, ObjectName id, String attributeName, Object value, int index)
            throws ConfigServiceException, ConnectorException {
        call("addElement", new Object[] {session, id, attributeName, value, Integer.valueOf(index)},
            new String[] {SESSION, NAME, STRING, Object.class.getName(), "int"});
    }

    public void deleteConfigData(Session session, ObjectName id) throws ConfigServiceException, ConnectorException {
        call("deleteConfigData", new Object[] {session, id}, new String[] {SESSION, NAME});
    }

    public void save(Session session, boolean overwrite) throws ConfigServiceException, ConnectorException {
        call("save", new Object[] {session, Boolean.valueOf(overwrite)}, new String[] {SESSION, "boolean"});
    }

    public void discard(Session session) throws ConfigServiceException, ConnectorException {
        call("discard", new Object[] {session}, new String[] {SESSION});
    }
}
