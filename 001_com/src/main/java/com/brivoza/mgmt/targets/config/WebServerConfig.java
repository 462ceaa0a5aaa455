/*
 * Exposes one saved configuration of an instance, one section of its config.properties, as an
 * IniDynamicMBean whose metric name is always the config.properties file name. The section name
 * doubles as the configuration name, which preRegister puts in the ObjectName under the key
 * configName.
 */
package com.brivoza.mgmt.targets.config;

import com.brivoza.mgmt.targets.IniDynamicMBean;
import com.brivoza.mgmt.targets.ManagedTarget;

import java.util.Hashtable;

import javax.management.MBeanServer;
import javax.management.ObjectName;

/**
 * One saved configuration of an instance: a section of its config.properties (name, desc, date,
 * importedConfig, importedInstanceName ...), each entry an attribute.
 */
public class WebServerConfig extends IniDynamicMBean {

    public WebServerConfig(ManagedTarget parent, String configName, String filename) {
        // The configuration name is passed as the section, and the file is used as given, not
        // resolved against a config directory.
        super(parent.getInstanceName(), parent.getTargetType(), ConfigPropertiesManager.CONFIG_PROP_FILE_NAME,
            configName, filename);
        // The protected base constructor takes no parent, so it is set here afterwards.
        this.parent = parent;
    }

    public WebServerConfig(String instanceName, String targetType, String configName, String filename) {
        super(instanceName, targetType, ConfigPropertiesManager.CONFIG_PROP_FILE_NAME, configName, filename);
    }

    /** The name: jde:instanceName=..,targetType=..,metricType=config,metricName=config.properties,configName=... */
    public ObjectName preRegister(MBeanServer server, ObjectName name) throws Exception {
        this.mBeanServer = server;
        Hashtable keys = new Hashtable();
        if (instanceName != null) keys.put("instanceName", keyValue(instanceName));
        if (targetType != null) keys.put("targetType", targetType);
        keys.put("metricType", "config");
        keys.put("metricName", keyValue(metricName));
        // configName is always added, and no section key is added, whether or not a parent was
        // given.
        keys.put("configName", keyValue(section));
        objectName = ObjectName.getInstance("jde", keys);
        return objectName;
    }
}
