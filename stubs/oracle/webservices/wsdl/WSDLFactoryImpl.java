// Stand-in for oracle.webservices.wsdl.WSDLFactoryImpl (the WSDL factory of Oracle's web services
// stack, not served by any registry): the WSDL4J factory, which reads and writes the same WSDL.
package oracle.webservices.wsdl;

public class WSDLFactoryImpl extends com.ibm.wsdl.factory.WSDLFactoryImpl {
}
