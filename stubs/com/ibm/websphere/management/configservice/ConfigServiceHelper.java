// Stand-in for IBM WebSphere Application Server's administrative client API (com.ibm.websphere.management),
// only the members the management agent calls. It forwards each call over JMX (JMXMP) to the MBeans that a
// WebSphere deployment manager exposes (WebSphere:type=ConfigService, AppManagement, AdminCommandMgr).
package com.ibm.websphere.management.configservice;

import java.util.Hashtable;
import java.util.Iterator;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

/** Names of configuration objects and access to attribute lists. */
public class ConfigServiceHelper {
    public static final String DOMAIN = "Websphere";
    public static final String TYPE = "_Websphere_Config_Data_Type";
    public static final String NAME = "_Websphere_Config_Data_Display_Name";
    public static final String ID = "_Websphere_Config_Data_Id";

    /** A pattern naming the configuration objects of the type (and id, when given). */
    public static ObjectName createObjectName(String id, String type) {
        return createObjectName(id, type, null);
    }

    /** A pattern naming the configuration objects of the type, id and display name given. */
    public static ObjectName createObjectName(String id, String type, String name) {
        Hashtable keys = new Hashtable();
        if (id != null) keys.put(ID, ObjectName.quote(id));
        if (type != null) keys.put(TYPE, type);
        if (name != null) keys.put(NAME, ObjectName.quote(name));
        try {
            if (keys.isEmpty()) {
                return new ObjectName(DOMAIN + ":*");
            }
            StringBuilder sb = new StringBuilder(DOMAIN).append(':');
            for (Iterator it = keys.entrySet().iterator(); it.hasNext();) {
                java.util.Map.Entry e = (java.util.Map.Entry) it.next();
                sb.append(e.getKey()).append('=').append(e.getValue()).append(',');
            }
            return new ObjectName(sb.append('*').toString());
        } catch (MalformedObjectNameException e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    /** The display name of a configuration object. */
    public static String getDisplayName(ObjectName id) {
        String name = id.getKeyProperty(NAME);
        return name != null && name.startsWith("\"") ? ObjectName.unquote(name) : name;
    }

    public static Object getAttributeValue(AttributeList list, String name) {
        for (Iterator it = list.iterator(); it.hasNext();) {
            Attribute a = (Attribute) it.next();
            if (a.getName().equals(name)) {
                return a.getValue();
            }
        }
        return null;
    }

    /** Sets the value in the list, replacing an attribute of that name. */
    public static void setAttributeValue(AttributeList list, String name, Object value) {
        for (int i = 0; i < list.size(); i++) {
            if (((Attribute) list.get(i)).getName().equals(name)) {
                list.set(i, new Attribute(name, value));
                return;
            }
        }
        list.add(new Attribute(name, value));
    }
}
