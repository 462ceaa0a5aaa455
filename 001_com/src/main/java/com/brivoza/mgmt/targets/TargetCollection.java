package com.brivoza.mgmt.targets;

import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.NotificationBroadcasterSupport;
import javax.management.ObjectName;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.modeler.AttributeInfo;
import org.apache.commons.modeler.ConstructorInfo;
import org.apache.commons.modeler.FieldInfo;
import org.apache.commons.modeler.ManagedBean;
import org.apache.commons.modeler.ParameterInfo;
import org.apache.commons.modeler.Registry;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TargetCollection
    extends NotificationBroadcasterSupport
    implements MBeanRegistration
{
    
    private XMLDocument targetDocument = null;

    private static Logger logger = Logger.getLogger( TargetCollection.class.getName() );
    private Set managedInstances = new HashSet();

    private ObjectName objectName = null;
    private MBeanServer mBeanServer = null;

    /**
     *
     * Loads the targets.xml repository, creating it when it is missing or empty.  Only
     * standalone or management server agents may create this object.
     *
     **/

    public TargetCollection()
    {
        // Agent types 2 and 1 are the standalone and management server agents
        if(
            E1Agent.getAgent().getAgentType() != 2 &&
            E1Agent.getAgent().getAgentType() != 1
        )
        {
            logger.log(Level.WARNING,"The TargetCollection MBean may only be instantiated on " +
                "standalone or management server agents, the call to create the target manager will be ignored.");
            throw new IllegalStateException(
                "The TargetCollection MBean may only be instantiated on " +
                "standalone or management server agents, the call to create the target manager will be ignored.");
        }

        File f = E1Agent.getAgent().getTargetInstanceRepository();
        if(f == null)
        {
            logger.log(Level.WARNING,"Unable to obtain a file handle for targets.xml, target discovery will not be performed.");
        }

        // This line and the ones below it dereference f, so a null repository handle only produces
        // the warning above and then fails here with a NullPointerException.
        logger.log(Level.FINER,"Instantiating the instance manager using the xml repository '" + f.getAbsolutePath() + ".");

        // A missing or zero-length file is replaced by an empty "Targets" root and written out at
        // once. If that write fails, the constructor returns with the document still set, so
        // discovery runs on an empty set of targets.
        if(!f.exists() || f.length() == 0)
        {
            logger.log(Level.FINER,"The targets.xml file does not existing, creating '" + f.getAbsolutePath() + ".");

            // Create a new document and save the result
            this.targetDocument = new XMLDocument();
            Element e = this.targetDocument.createElement("Targets");
            this.targetDocument.appendChild(e);

            try
            {
                saveTargetDocument();
            }
            catch(Exception ex)
            {
                logger.log(Level.SEVERE,
                    "Unable to create targets.xml in  '" + (f != null ? f.getAbsolutePath() : "") +
                    "', no targets loaded.  Ensure the location is writeable by the user that the agent runs under." ,ex);
                return;
            }
        }

        // The document is parsed only when it was not just created. A parse failure leaves it
        // null, and later calls such as discover will throw on it.
        if(this.targetDocument == null)
        {
            try
            {
                this.targetDocument =  E1AgentUtils.parseXmlDocumentUsingDOMParser(f);
            }
            catch(Exception ex)
            {
                logger.log(
                    Level.WARNING,
                    "Unable to parse targets.xml in '" + f.getAbsolutePath() +
                    "', no targets will be managed.",ex);
            }
        }

    }

    /**
     *
     * Returns an array of strings that represent the constructors that may be used to build
     * new managed targets, each in the form "subgroup:beanName|constructorDisplayName".
     * Hidden constructors and constructors for other platforms are skipped.
     *
     **/

    public String[] getManagedTargetConstructors()
    {
        Registry r = Server.getServer().getRegistry();
        String[] s_beans = r.findManagedBeans("managed_objects");
        if(s_beans == null || s_beans.length == 0)
        {
            return new String[0];
        }

        ArrayList al = new ArrayList();
        for(int i=0;i<s_beans.length;i++)
        {
            ManagedBean b = r.findManagedBean(s_beans[i]);
            if(b != null && b.getConstructors() != null)
            {
                for(int j=0;j<b.getConstructors().length;j++)
                {
                    // Constructors marked hiddenConstructor=true are not offered. A platforms
                    // field, when present, must contain the agent's platform string as a
                    // substring.
                    if("true".equals(b.getConstructors()[j].createConstructorInfo().getDescriptor().getFieldValue("hiddenConstructor")))
                    {
                        continue;
                    }

                    String platforms = (String)b.getConstructors()[j].createConstructorInfo().getDescriptor().getFieldValue("platforms");
                    if(platforms != null && platforms.indexOf(E1Agent.getAgent().getPlatform()) == -1)
                    {
                        continue;
                    }


                    // This default subgroup is used when the bean defines no subgroup field. The
                    // "0-" prefix puts such entries first in a plain string sort.
                    String subgroup = "0-unknown.subgroup";
                    Iterator it = b.getFields().iterator();

                    while(it.hasNext())
                    {
                        FieldInfo f = (FieldInfo)it.next();
                        if("subgroup".equals(f.getName()))
                        {
                            subgroup = (String)f.getValue();
                            break;
                        }
                    }

                    // Example entry: subgroup "web", bean "webserver" and display name "New" give
                    // "web:webserver|New".
                    al.add( subgroup + ":" + b.getName() + "|" + b.getConstructors()[j].getDisplayName());
                }
            }
        }


        return (String[])al.toArray(new String[al.size()]);
    }


    /**
     *
     * This function starts the discovery process on the Agent.  It is invoked once this
     * object has been registered.  Discovery is performed as follows:
     *
     * <ol>
     *  <li>For each target in the targets.xml</li>
     *  <li>Get the targetType</li>
     *  <li>At this point, if the managed bean associated to the targetType is not found, then discovery will fail for this target</li>
     *  <li>Pick the constructor (the only one, or the primaryConstructor)</li>
     *  <li>For each constructor argument, read the matching "Property" from targets.xml</li>
     *  <li>Once a match has been made (if any) then attempt to create a managed bean for the target instance</li>
     *  <li>If not successful, log a warning</li>
     * </ol>
     *
     **/

    private void discover()
    {
        // Agent type 1 is the management server, which always hosts the console under the fixed
        // name "home:mgmtconsole", recorded whether or not targets.xml lists it.
        if(E1Agent.getAgent().getAgentType() == 1)
        {
            managedInstances.add("home:mgmtconsole");
        }

        // Grab a list of targets from the repository:

        NodeList targets = this.targetDocument.getElementsByTagName("Target");

        // Let's loop through the list, and attempt to discover the hosted instances

        for(int i=0;i<targets.getLength();i++)
        {
            // The target to attempt to discovery
            Element e = (Element)targets.item(i);

            // The type and the name of the target
            String targetType = e.getAttribute("TYPE");
            String instanceName = e.getAttribute("NAME");

            File targetFile = E1Agent.getAgent().getTargetsDirectory();
            File componentFile = new File(targetFile, instanceName+File.separator+"config" + File.separator + instanceName+".properties");

            // Replace the legacy was6 metric names in the j2eeServer property and the instance properties file

            boolean changed = false;
            NodeList pairs = e.getElementsByTagName("Property");
            for(int j=0;j<pairs.getLength();j++)
            {
                Element pair = (Element)pairs.item(j);
                String name = pair.getAttribute("NAME");
                if(name.equals("j2eeServer")) {

                    String value = pair.getAttribute("VALUE");

                    // A j2eeServer value that still uses the was6 metric name is rewritten in
                    // memory. The instance's properties file gets the same rename on its
                    // httpServer value, and targets.xml is saved once per target only if something
                    // changed.
                    if(value.indexOf("metricName=was6_component") != -1) {
                        if ( !changed ) {
                            changed = true;
                        }

                        //Meet the below criteria,  replace the token metricName=was6_component
                        pair.setAttribute("VALUE", value.replaceFirst("metricName=was6_component", "metricName=was_component"));

                        if ( componentFile.exists() ) {
                            try {
                                Properties properties = new Properties();
                                properties.load(new FileInputStream(componentFile));
                                String sHttpServer = properties.getProperty("httpServer");
                                // This assumes the properties file defines httpServer; if it does
                                // not, the resulting exception is caught and only a warning is
                                // logged.
                                properties.setProperty("httpServer", sHttpServer.replaceFirst("metricName\\=was6_webserver", "metricName\\=was_webserver"));
                                properties.store(new FileOutputStream(componentFile), null);
                            }catch(Exception ex) {
                                logger.log(Level.WARNING, "Unable to edit and save the <instance_name>.properties file");
                            }
                        }
                    }
                }

            }

            if ( changed ) {
                try {
                    saveTargetDocument();
                }catch(Exception ex) {
                    logger.log(Level.WARNING, "Unable to save the targets.xml file");
                }
            }

            String message = "Instantiating the mbean for the managed target '" + instanceName + "' or type '" + targetType + "'.";
            logger.log(Level.FINE, message);

            ManagedBean acs = Server.getServer().getRegistry().findManagedBean(targetType);
            if(acs == null)
            {
                String warning = "Unable to fine the managed bean definiton for the managed target '" + instanceName + "' or type '" + targetType + "', the instance will not be managed..";
                logger.log(Level.WARNING, warning);
                continue;
            }

            // The instance is recorded before a constructor is chosen or the bean is created. An
            // entry can therefore exist even when creation fails below, and preDeregister will
            // skip it because it is not registered.
            managedInstances.add( instanceName + ":" + targetType);

            ConstructorInfo configConstructor = null;
            ConstructorInfo[] infos = acs.getConstructors();

            // With several constructors, one must carry primaryConstructor=true or the target is
            // skipped. With exactly one, it is used without checking that field.
            if(infos.length > 1)
            {
                for(int j=0;j<infos.length;j++)
                {
                    String s = E1AgentUtils.getField(infos[j].getFields(), "primaryConstructor");
                    if("true".equals(s))
                    {
                        configConstructor = infos[j];
                        break;
                    }
                }
            }
            else
            {
                // This assumes the bean defines at least one constructor; an empty array would
                // throw here, and that exception is not caught inside the loop.
                configConstructor = infos[0];
            }

            if(configConstructor == null)
            {
                String warning = "Unable to find an appropriate constructor for instance '" +
                    instanceName + "' of target type '" + targetType + ": the managed instance will" +
                    " be unavailable.";;

                logger.log(Level.WARNING, warning);
                continue;

            }

            // At this point, we have a high-level definition of the target (type, name)
            // and a high-level definition of the constructor.  Now, we need to try and
            // instantiate the properties for the class.

            // Let's grab the arguments, this way we search through the array less often

            ParameterInfo[] params = configConstructor.getSignature();

            Object[] rawParams = new Object[params.length];
            String[] types = new String[params.length];

            for(int j=0;j<params.length;j++)
            {
                types[j] = params[j].getType();
                rawParams[j] = null;

                try
                {
                    // Select the value of the property named after the parameter
                    Node n = ((XMLElement)e).selectSingleNode("Property[@NAME='" + params[j].getName()+"']/@VALUE");
                    if(n == null)
                    {
                        continue;
                    }

                    String temp = n.getNodeValue();

                    // Process secure attributes
                    AttributeInfo[] attrs = acs.getAttributes();
                    for(int a=0;a<attrs.length;a++)
                    {
                        if(!attrs[a].getName().equals(params[j].getName()))
                        {
                            continue;
                        }

                        String secure = E1AgentUtils.getField(attrs[a].getFields(), "secure");
                        if("true".equals(secure))
                        {
                            // Try and decrypt the buffer, they are likely encrypted
                            String s_dec = E1AgentUtils.DecodeBufferV1(temp);

                            // An empty result from DecodeBufferV1 means the stored value is not in
                            // that format. In that case the value is tried as Base64 output of the
                            // agent's encrypt API, and the result is written back through
                            // changeInstanceProperty so it is saved as EncodeBufferV1 from then
                            // on.
                            if(s_dec.isEmpty())
                            {
                                logger.log(Level.INFO, "nodeValue is not encrypted using EncodeBufferV1.");


                                //
                                // Test if value is encrypted using E1Agent encrypt API
                                //
                                byte[] byte_value = temp.getBytes();
                                // This check only applies to values that pass the Base64 test and
                                // end in "=" padding. Any other plain value is kept as it is and
                                // then re-saved in encrypted form.
                                if (Base64.isBase64(byte_value) && temp.endsWith("="))
                                {
                                    logger.log(Level.INFO, "nodeValue is encrypted using E1Agent encrypt API.");

                                    String origTemp = temp;

                                    temp = new String(E1Agent.getAgent().decrypt(Base64.decodeBase64(byte_value)));
                                    // If decryption gives nothing, the original stored text is
                                    // kept, so the constructor still receives a value.
                                    if (temp == null || temp == "" || temp.length() == 0)
                                    {
                                        logger.log(Level.WARNING, "Failed to decrypt.");
                                        temp = origTemp;
                                    }
                                }

                                // Saves the new password
                                changeInstanceProperty(instanceName, params[j].getName(), temp);
                            }
                            else
                            {
                                temp = s_dec;
                            }

                            break;
                        }
                    }



                    // Cast the raw value to a java object
                    rawParams[j] = E1AgentUtils.castToObject(temp, params[j].getType());
                }
                catch(Exception ex)
                {
                    // If one of the elements cannot be found, then null it out;  some will be required
                    // some will not (i.e. name/value are key attributes), but in most cases all class
                    // attributes will be found.

                    rawParams[j] = null;
                }

            }


            try
            {
                /**
                 *  Don't bring up a target whose instance properties file is owned by another user
                 */

                String targetOwner = E1AgentUtils.getFileOwner( componentFile );
                String currenrUser = System.getProperty("user.name");
                // The bean is not created when the instance properties file belongs to a different
                // OS user than the one running the agent. A null owner, for example when the file
                // does not exist, does not block creation.
                if ( targetOwner != null && !targetOwner.equals(currenrUser) ) {
                    String msg = "The user running the Server Manager agent does not own the instance " +
                        "properties file. The user running the agent is '" + currenrUser + "', "
                        + "the instance properties file owner is '" + targetOwner + "'";

                    logger.warning(msg);

                    throw new Exception( msg );
                }
                // The object name built here, "jde:targetType=...,instanceName=...", is the form
                // that deleteInstance and installInstance look up by its two keys.
                this.createManagedTarget(
                        targetType,
                        "jde:targetType=" + targetType + ",instanceName=" + instanceName,
                        rawParams,
                        types);
            }
            catch(Throwable t)
            {
                logger.log(Level.WARNING,"Unable to create managed bean for instanceName '" + instanceName + "'",t);
            }
        }
    }

    /**
     *
     * This function creates a new managed instance.  The parameters to be passed include the
     * recognized targetType as well as an object name in the form of
     * "jde:targetType=<type>,instanceName=<name>".
     *
     * If the instance is not yet in the repository, it is added as follows and the
     * repository is saved:
     *
     * <code>
     * <Target TYPE="<targetType>">
     *   <Property NAME="<attributeName>" VALUE="<attributeValue>"/>
     * </Target>
     * </code>
     *
     * The function will return the objectName of the managed instance.  If the targetType or
     * the object name is null, then a null will be returned.  The parameters are:
     *
     * @param targetType The targetType of the target system
     * @param objectNameText The key properties of the target system
     * @param rawParams The parameters used to construct the target system
     * @param signature The signature of the constructor
     *
     **/

    public String createManagedTarget(String targetType, String objectNameText, Object[] rawParams,  String[] signature)
        throws Exception
    {
        if( targetType == null || objectNameText == null )
        {
            return null;
        }

        logger.log(Level.FINE,"Creating a new instance named '" + targetType + "' with object name '" + objectNameText + "'.");

        ObjectName objectName = new ObjectName(E1Agent.getAgent().createManagedBean(
            targetType,
            objectNameText,
            rawParams,
            signature));

        // createManagedBean returns a name, but success is judged only by whether that name is
        // registered. An unregistered result is reported as InstanceNotFoundException.
        if(!this.mBeanServer.isRegistered(objectName))
        {
            logger.log(Level.WARNING,"Failed to create a new instance named '" + targetType + "' with object " +
                "name '" + objectNameText + "', the "+
                "instance failed to register properly with the JMX server.");

            throw new InstanceNotFoundException(objectName.toString());
        }

        ManagedBean acs = Server.getServer().getRegistry().findManagedBean(targetType);

        // Create a new entry in the repository and save the XML document
        Element e = (Element)this.targetDocument.selectSingleNode("/Targets/Target[" +
            "@NAME='" + objectName.getKeyProperty("instanceName") + "']");

        // A Target that already exists in targets.xml is left unchanged. This is the path taken
        // during discovery, so discovery never rewrites the repository through this method.
        if(e == null)
        {
            e = this.targetDocument.createElement("Target");
            e.setAttribute("TYPE", targetType);
            e.setAttribute("NAME", objectName.getKeyProperty("instanceName"));

            this.targetDocument.getDocumentElement().appendChild(e);

            ConstructorInfo cis = null;

            for(int i=0;i<acs.getConstructors().length;i++)
            {
                ConstructorInfo ci = acs.getConstructors()[i];
                // If the signatures are equal, then we will pass that constructor in as we
                // are good to go for the creation of our new instance.

                if(signature == null && (ci.getSignature() == null || ci.getSignature().length == 0))
                {
                    cis = ci;
                    break;
                }
                else if(ci.getSignature().length == signature.length)
                {
                    // Iterate through the signature, and ensure that all params are matched up
                    int count = 0;
                    for(int j=0;j<ci.getSignature().length;j++)
                    {
                        if(ci.getSignature()[j].getType().equals(signature[j]))
                        {
                            count++;
                        }
                    }

                    if(count == signature.length)
                    {
                        cis = ci;
                        break;
                    }
                }
            }

            if(cis != null)
            {
                // Properties are written in constructor-parameter order, taking rawParams by the
                // same index, so rawParams must line up with the signature and must not hold
                // nulls.
                for(int i=0;i<cis.getSignature().length;i++)
                {
                    ParameterInfo pi = cis.getSignature()[i];
                    if(pi != null)
                    {
                        Element propertyElement = (Element)e.appendChild(
                            this.targetDocument.createElement("Property"));
                        propertyElement.setAttribute("NAME", pi.getName());

                        String nodeValue = rawParams[i].toString();

                        // Process secure attributes
                        AttributeInfo[] attrs = acs.getAttributes();
                        for(int a=0;a<attrs.length;a++)
                        {
                            if(!attrs[a].getName().equals(pi.getName()))
                            {
                                continue;
                            }

                            String secure = E1AgentUtils.getField(attrs[a].getFields(), "secure");
                            if("true".equals(secure))
                            {
                                String origNodeValue = nodeValue;

                                // Encrypt the clear text buffer for this field
                                nodeValue = E1AgentUtils.EncodeBufferV1(nodeValue);

                                // If it was not successfully encrypted, revert back to the original
                                if(nodeValue.isEmpty())
                                {
                                    logger.log(Level.WARNING,"Failed to encrypt the nodeValue. Value will be saved in targets.xml without encryption");
                                    nodeValue = origNodeValue;
                                }

                                break;
                            }
                        }

                        propertyElement.setAttribute("VALUE", nodeValue);

                    }
                }
            }

            String instanceName = objectName.getKeyProperty("instanceName");
            if(instanceName == null)
            {
                try
                {
                    // If the object name has no instanceName key, the bean's own attribute is
                    // asked instead. When that also fails, the recorded entry becomes
                    // "null:targetType".
                    instanceName = (String)this.mBeanServer.getAttribute(objectName, "instanceName");
                }
                catch(Throwable t)
                {
                    instanceName = null;
                }
            }

            managedInstances.add( instanceName + ":" + targetType );
            saveTargetDocument();
        }

        return objectName.toString();
    }

    /**
     *
     * This function deletes an existing instance and removes the backing contract for it.
     *
     **/

    public void deleteInstance(String instanceName)
        throws Exception
    {
        if(instanceName == null)
        {
            throw new NullPointerException("instanceName");
        }

        ObjectName objectName = null;

        // Construct a query that will find the host instance in question; the first
        // match with only the instanceName and targetType keys is used.
        Set instances = this.mBeanServer.queryNames(new ObjectName(
            "jde:instanceName=" + instanceName + ",*"), null);

        Iterator it = instances.iterator();
        while(it.hasNext())
        {
            ObjectName o = (ObjectName)it.next();
            // This uses the same rule as installInstance: the top-level bean has exactly two keys.
            // The other beans in "instances" are still unregistered further down.
            if(o.getKeyPropertyList().size() == 2 && o.getKeyProperty("targetType") != null)
            {
                objectName = o;
                break;
            }
        }

        // The console is protected both by the reserved name "home" and by its target type, so it
        // cannot be removed under either identity.
        if( ("home".equals(instanceName)) || (objectName != null && "mgmtconsole".equals(objectName.getKeyProperty("targetType"))) )
        {
            throw new Exception("The management console may not be deleted.");
        }

        // If the instance exists, we will invoke an uninstall, and then continue
        if(objectName == null)
        {
            logger.log(Level.WARNING,"Inconsistent state, more than one instance " +
                "found using name " + instanceName);
            return;
        }

        // Uninstall runs before the install path is read and before any bean is unregistered,
        // because the installPath attribute is read later from the still-registered bean.
        this.mBeanServer.invoke(objectName,"uninstall", null,null);

		// Remove any instance name: targetType from the list of services
		// that are being managed
		for(Object o : this.managedInstances)
		{
			String s = o.toString();
			if(s.startsWith(instanceName + ":"))
			{
				this.managedInstances.remove(s);
				break;
			}
		}

        // Keep the files of the database and driver target types, delete the install path otherwise
        if ("jdbcserver".equals(objectName.getKeyProperty("targetType"))) {
            logger.log(Level.FINE,"Do not delete the files for target type jdbcserver");
        } else if ("dadriver".equals(objectName.getKeyProperty("targetType"))) {
            logger.log(Level.FINE,"Do not delete the files for target type dadriver");
        } else if ("oradb".equals(objectName.getKeyProperty("targetType"))) {
            logger.log(Level.FINE,"Do not delete the files for target type oradb");
        } else if ("mssqldb".equals(objectName.getKeyProperty("targetType"))) {
            logger.log(Level.FINE,"Do not delete the files for target type mssqldb");
        } else if ("db2db".equals(objectName.getKeyProperty("targetType"))) {
            logger.log(Level.FINE,"Do not delete the files for target type db2db");
        } else {
            File f = new File((String)this.mBeanServer.getAttribute(objectName,"installPath"));
            if(f.exists() && f.isDirectory())
            {
                E1AgentUtils.recursiveDelete(f);
            }
        }

        // Next, let's unregister all of the matching mbeans
        it = instances.iterator();
        while(it.hasNext())
        {
            ObjectName o = (ObjectName)it.next();
            try
            {
                // A failure to unregister one bean is ignored so the remaining beans are still
                // removed and the repository entry still gets deleted.
                this.mBeanServer.unregisterMBean(o);
            }
            catch (Exception ex)
            {
            }
        }

        // And lastly, let's remove the target from the backing store
	    Node n = this.targetDocument.selectSingleNode("/Targets/Target[@NAME='" + instanceName + "']");
	    // A missing targets.xml entry is not an error; the document is saved only when a node was
	    // actually removed.
	    if(n != null)
	    {
            n.getParentNode().removeChild(n);
            saveTargetDocument();
        }
    }

    /**
     *
     * Writes the target document to the targets.xml repository.
     *
     **/

    private void saveTargetDocument()
        throws Exception
    {
        if(this.targetDocument == null)
        {
            throw new NullPointerException("The target document is null, unable to save.");
        }

        String targetFileName = E1Agent.getAgent().getTargetInstanceRepository().getAbsolutePath();
        logger.log(Level.FINER,"Saving the managed targets repository to '" + targetFileName + "'.");

        // The file is opened with append false, so it is truncated before printing. A failure
        // during print leaves a partial or empty targets.xml, which the constructor treats as
        // missing and recreates on the next load.
        FileOutputStream fos = new FileOutputStream(targetFileName,false);
        try
        {
            this.targetDocument.print(fos);
        }
        catch(Throwable t)
        {
            logger.log(Level.WARNING,"Unable to save the managed targets repository to '" +
                targetFileName + "'.  Changes will be lost.", t);
        }
        finally
        {
            fos.close();
        }
    }

    /**
     *
     * This function is used to invoke a change upon a managed property and persist it
     * in the targets.xml.  Secure properties are encrypted before they are saved.
     *
     * @param instanceName The name of the managed instance
     * @param propertyName The name of the property to change
     * @param propertyValue The value of the property to chagne
     *
     * @return Returns true if the update succeeded, a false otherwise
     *
     **/

    public boolean changeInstanceProperty(String instanceName, String propertyName, String propertyValue)
    {
        try
        {

            /**
             *
             * The following code locates the managed instance of the bean and persists
             * the change in the targets.xml.
             *
             **/

            ManagedBean baseTarget = null;

            Iterator it = this.managedInstances.iterator();
            while(it.hasNext())
            {
                String instance = it.next().toString();
                // The prefix "instanceName:" finds the target type. If several entries share the
                // prefix, the last one visited wins, and the order of a HashSet is not defined.
                if(instance.startsWith(instanceName + ":"))
                {
                    baseTarget = Server.getServer().getRegistry().findManagedBean(
                        instance.substring(instance.indexOf(":") + 1));
                }
            }

            if(baseTarget == null)
            {
                throw new Exception("Unable to find the managed bean for the instance " + instanceName);
            }

            // To pasword settings are secured, and need to be encripted first prior to saving it to file

            boolean isSecure = false;

            AttributeInfo[] attrs = baseTarget.getAttributes();
            for(int a = 0;a < attrs.length;a++)
            {
                if(!attrs[a].getName().equals(propertyName))
                {
                    continue;
                }

                String secure = E1AgentUtils.getField(attrs[a].getFields(), "secure");
                if("true".equals(secure))
                {
                    isSecure = true;

                    String origPropertyValue = propertyValue;

                    // Encrypt the clear text password
                    propertyValue = E1AgentUtils.EncodeBufferV1(propertyValue);

                    // If it was not successfully encrypted, revert back to the original
                    if(propertyValue.isEmpty())
                    {
                        logger.log(Level.WARNING,"Failed to encrypt the newValue. Value will be saved in targets.xml without encryption");
                        propertyValue = origPropertyValue;
                    }

                    logger.log(Level.FINE,"The instance property {0} is secure and will be encrypted.", propertyName);

                    break;
                }
            }

            // Save the required property value.

            Node n = this.targetDocument.selectSingleNode("/Targets/Target[" +
                "@NAME = '" + instanceName + "']/Property[" +
                "@NAME = '" + propertyName + "']");

            // When the Property element is missing it is added under the target and saved. If the
            // target itself does not exist, the method still saves and returns true even though
            // nothing was attached.
            if(n == null || n.getNodeType() != Element.ELEMENT_NODE)
            {
                Element propertyElement = this.targetDocument.createElement("Property");
                propertyElement.setAttribute("NAME", propertyName);
                propertyElement.setAttribute("VALUE", propertyValue);
                Node targetNode = this.targetDocument.selectSingleNode("/Targets/Target[@NAME = '" + instanceName + "']");
                if(targetNode != null) {
                    targetNode.appendChild(propertyElement);
                }

                saveTargetDocument();

                logger.log(Level.INFO,"Successfully added the instance property " +
                    "{0} for managed instance instance {1} to value {2};",
                    new Object[]{propertyName, instanceName, isSecure ? "********" : propertyValue});

                return true;
            } else {
                if ( n != null && n.getNodeType() == Element.ELEMENT_NODE) {
                    Element propertyElement = (Element)n;
                    propertyElement.setAttribute("VALUE", propertyValue);
                }else {
                    return false; // as if no instance
                }
            }

            saveTargetDocument();

            logger.log(Level.INFO,"Successfully changed the instance property " +
                "{0} for managed instance instance {1} to value {2};",
                new Object[]{propertyName, instanceName, isSecure ? "********" : propertyValue});

            return true;
        }
        catch(Exception t)
        {
            logger.log(Level.WARNING,MessageFormat.format(
                "Unable to change the instance property " +
                "{0} for managed instance instance {1} to value {2}; " +
                " an unexpected error has occurred.",
                new Object[]{propertyName, instanceName, propertyValue}),t);
        }

        return false;
    }

    /**
     *
     * This function is used to read a managed property from the targets.xml.
     *
     * @param instanceName The name of the managed instance
     * @param propertyName The name of the property to read
     *
     * @return Returns the value of the property, or null if it cannot be read
     *
     **/

    public String readInstanceProperty(String instanceName, String propertyName)
    {
        try
        {
            Node n = this.targetDocument.selectSingleNode("/Targets/Target[" +
                "@NAME = '" + instanceName + "']/Property[" +
                "@NAME = '" + propertyName + "']");

            // Secure values are returned as stored, in encrypted form; nothing is decoded here.
            if(n == null || n.getNodeType() != Element.ELEMENT_NODE)
            {
                return null;
            }

            return ((Element)n).getAttribute("VALUE");
        }
        catch(Exception t)
        {
            logger.log(Level.WARNING,MessageFormat.format(
                "Unable to read the instance property " +
                "{0} for managed instance instance {1}; " +
                " an unexpected error has occurred.",
                new Object[]{propertyName, instanceName}),t);
        }

        return null;
    }

    /**
     * The live set is returned, not a copy. After preDeregister it is null.
     */
    public Set getManagedInstances()
    {
        return managedInstances;
    }

    public ObjectName preRegister(MBeanServer mBeanServer, ObjectName objectName) {
        this.mBeanServer = mBeanServer;
        this.objectName = objectName;
        return objectName;
    }

    public void postRegister(Boolean boolean1) {
        // Discovery runs only when registration succeeded, and it needs the mBeanServer that was
        // captured in preRegister.
        if(boolean1)
        {
            discover();
        }
    }

    public void preDeregister() {
        if(managedInstances != null)
        {
            Iterator it = this.managedInstances.iterator();
            while(it.hasNext())
            {
                String managedInstance = (String)it.next();

                try
                {
                    if(managedInstance == null)
                    {
                        continue;
                    }

                    // Entries are "instanceName:targetType". Anything that does not split into
                    // exactly two parts is skipped rather than unregistered.
                    String[] values = managedInstance.split(":");
                    if(values == null || values.length != 2)
                    {
                        continue;
                    }

                    ObjectName o = ObjectName.getInstance("jde:instanceName=" + values[0] + ",targetType=" + values[1]);
                    logger.log(Level.FINER,"Unregistering the managed instance identified by '" + o.toString() + "'.");
                    if(this.mBeanServer.isRegistered(o))
                    {
                        this.mBeanServer.unregisterMBean(o);
                    }

                }
                catch(Throwable t)
                {
                    logger.log(
                        Level.WARNING,
                        "Caught an exception while unregistering '" + managedInstance + "'.",t);
                }
            }

            this.managedInstances.clear();
            // The set is nulled, so any later call to changeInstanceProperty, createManagedTarget
            // or deleteInstance that touches it throws.
            this.managedInstances = null;
        }
    }

    public void postDeregister() {
        this.objectName = null;
        this.mBeanServer = null;
        this.targetDocument = null;
    }

    public ObjectName getObjectName()
    {
        return this.objectName;
    }

    /**
     *
     * This object actually performs the installation procedure for a given managed bean on the instance.  The object
     * is already instantiated, and registered with the JMX layer.  This function will:
     *
     * <ol>
     *  <li>Invoke the <strong>install</strong> method on the managed instance object</li>
     *  <li>If the method throws an exception, the instance will be deleted</li>
     *  <li>If the method throws an exception, and it also cannot be cleaned up, a new one will be thrown</li>
     * </ol>
     *
     * @param instanceName The instance name of the managed instance
     *
     **/

    public void installInstance(String instanceName)
        throws Exception
    {
        if(instanceName == null)
        {
            throw new NullPointerException("instanceName");
        }

        logger.log(
            Level.INFO,
            "Initiating the installation of instance '" + instanceName + "'.");

        ObjectName objectName = null;

        // Construct a query that will find the host instance in question; the first
        // match with only the instanceName and targetType keys is used.
        Set instances = this.mBeanServer.queryNames(new ObjectName(
            "jde:" + "instanceName=" + instanceName + ",*"), null);

        Iterator it = instances.iterator();
        while(it.hasNext())
        {
            ObjectName o = (ObjectName)it.next();
            // Only a name with exactly the keys instanceName and targetType counts as the instance
            // itself; sub-beans that share the instanceName key carry extra keys and are skipped.
            if(o.getKeyPropertyList().size() == 2 && o.getKeyProperty("targetType") != null)
            {
                objectName = o;
                break;
            }
        }

        // If the instance cannot be found, it cannot be installed
        if(objectName == null)
        {
            String message = "Unable to install the instance named '" + instanceName + "';  it could not be found";
            logger.log(Level.WARNING, message);
            throw new Exception(message);
        }

        try
        {
            // The install call is a JMX invoke with no arguments and no signature, so the managed
            // bean must expose an "install" operation that takes no parameters.
            this.mBeanServer.invoke(objectName, "install", null, null);
        }
        catch(Throwable t)
        {
            String message = "Unable to install the instance '" + instanceName + "';  an exception was thrown during the installation procedure.";
            logger.log(Level.WARNING, message);

            Exception ex = new Exception(message,t);
            try
            {
                // A failed install rolls back through deleteInstance, which uninstalls, deletes
                // the install path for non-database types, unregisters every MBean under the name
                // and drops the targets.xml entry. If that cleanup fails too, the new exception
                // wraps the install failure so both causes stay in the chain.
                this.deleteInstance(instanceName);
            }
            catch(Throwable t2)
            {
                message = "Unable to remove the instance '" + instanceName + "' from the targets.xml repository;  the instance was not installed properly and may cause undesired results.";
                ex = new Exception(message,ex);
            }

            throw ex;
        }

        logger.log(
            Level.INFO,
            "Successfully installed the instance named '" + instanceName + "'");
    }

}
