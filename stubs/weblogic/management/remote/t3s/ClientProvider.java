// Stand-in for WebLogic Server's T3S (T3 over SSL) JMX client provider (weblogic.management.remote.t3s,
// in wljmxclient.jar); like the t3 stand-in it reaches the admin server's MBean server over JMXMP.
package weblogic.management.remote.t3s;

public class ClientProvider extends weblogic.management.remote.t3.ClientProvider {

    protected String protocol() {
        return "t3s";
    }
}
