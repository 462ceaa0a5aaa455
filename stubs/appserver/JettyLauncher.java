// Stands in for the application server that deploys the web client: starts Jetty 9.4 (served by
// Maven Central) with the web application folder whose WEB-INF/web.xml maps the servlets and
// filters. The application's classes come from the class path.
package appserver;

import java.net.InetSocketAddress;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;

public class JettyLauncher {
    /**
     * @param args the web application folder (default src/main/webapp); the port is the system
     *            property jetty.port (default 8080), on localhost
     */
    public static void main(String[] args) throws Exception {
        String webapp = args.length > 0 ? args[0] : "src/main/webapp";
        int port = Integer.getInteger("jetty.port", 8080);
        Server server = new Server(new InetSocketAddress("localhost", port));
        WebAppContext context = new WebAppContext(webapp, "/jde");
        // Unlike Jetty's default, classes from the class path win over the web application's own.
        context.setParentLoaderPriority(true);
        server.setHandler(context);
        server.start();
        server.join();
    }
}
