/*
 * Extends the populated WSDL4J registry with sixteen registrations so that WS-Policy Policy and
 * PolicyReference elements, in both policy namespaces and under four parent types, are read and
 * written through the generic unknown-extension serializers.
 */
package oracle.wsm.policy.wsdl.extensions;

import javax.wsdl.Binding;
import javax.wsdl.BindingOperation;
import javax.wsdl.Definition;
import javax.wsdl.Port;
import javax.wsdl.extensions.UnknownExtensibilityElement;
import javax.wsdl.extensions.UnknownExtensionDeserializer;
import javax.wsdl.extensions.UnknownExtensionSerializer;
import javax.xml.namespace.QName;

import com.ibm.wsdl.extensions.PopulatedExtensionRegistry;

import oracle.wsm.policy.constants.PolicyConstants;

/**
 * The standard WSDL extensions plus WS-Policy: wsp:Policy and wsp:PolicyReference in the
 * definitions, bindings, binding operations and ports are read and written as elements.
 */
public class PolicyExtensionRegistry extends PopulatedExtensionRegistry {
  private static final long serialVersionUID = 1L;

  public PolicyExtensionRegistry() {
    super();
    Class<?>[] parents = { Definition.class, Binding.class, BindingOperation.class, Port.class };
    String[] namespaces = { PolicyConstants.WSP_NS, PolicyConstants.WSP15_NS };
    for (Class<?> parent : parents) {
      for (String ns : namespaces) {
        for (String local : new String[] { "Policy", "PolicyReference" }) {
          QName type = new QName(ns, local);
          // Each QName gets the generic deserializer and serializer and is mapped to
          // UnknownExtensibilityElement, the only wrapper that WSDLPolicyUtil.elements unwraps
          // back into a DOM element.
          registerDeserializer(parent, type, new UnknownExtensionDeserializer());
          registerSerializer(parent, type, new UnknownExtensionSerializer());
          mapExtensionTypes(parent, type, UnknownExtensibilityElement.class);
        }
      }
    }
  }
}
