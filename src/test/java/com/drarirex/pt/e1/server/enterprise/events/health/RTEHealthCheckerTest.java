/*
 * Runs RTEHealthChecker.check against a JNDI context backed by a static map, a local HTTP server
 * answering the event service path with a chosen status, and an in-memory H2 data source. BOUND,
 * status and the rteds system property are shared state that the test changes between calls. The
 * checker's three results come in a fixed order, and the assertions read mostly the first, the
 * deployment check. The context factory property set before all tests is restored after them.
 */
package com.drarirex.pt.e1.server.enterprise.events.health;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.spi.InitialContextFactory;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The event server's health check run against a JNDI context, an event service and a data source made here. */
class RTEHealthCheckerTest {

    /** The names bound in the JNDI context the checker looks its resources up in. */
    static final Map<String, Object> BOUND = new HashMap<>();

    /** Hands out a context that looks names up in BOUND. */
    public static class MapContextFactory implements InitialContextFactory {
        /**
         * Each context is a dynamic proxy of Context. Only lookup is answered, from BOUND by the
         * name's string form; an unbound name throws NameNotFoundException and other methods
         * return null.
         */
        @Override
        public Context getInitialContext(Hashtable<?, ?> environment) {
            return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class<?>[] {Context.class},
                    (proxy, method, args) -> {
                        if (!method.getName().equals("lookup")) {
                            return null;
                        }
                        Object bound = BOUND.get(String.valueOf(args[0]));
                        if (bound == null) {
                            throw new NameNotFoundException(String.valueOf(args[0]));
                        }
                        return bound;
                    });
        }
    }

    private static HttpServer events;
    /**
     * HTTP status the event service path answers with: 500 normally, 404 for one check in the test
     * and then set back.
     */
    private static int status = 500;
    private static String previousFactory;

    @BeforeAll
    static void startHosts() throws Exception {
        // setProperty returns the earlier value, which is kept so that stopHosts can put it back
        // or clear the property.
        previousFactory = System.setProperty(Context.INITIAL_CONTEXT_FACTORY, MapContextFactory.class.getName());
        // Port 0 lets the system choose a free port, read later through getAddress.
        events = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        events.createContext("/e1events/EventClientService", exchange -> {
            // A response length of -1 sends no body; only the status is answered.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        events.start();
    }

    @AfterAll
    static void stopHosts() {
        events.stop(0);
        // The rteds property set during the test is removed so that it does not reach other tests
        // in the same JVM.
        System.clearProperty("rteds");
        if (previousFactory == null) {
            System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
        } else {
            System.setProperty(Context.INITIAL_CONTEXT_FACTORY, previousFactory);
        }
    }

    /**
     * Checks the shape of every result list: three entries in fixed order, deployment first, then
     * DB Connection and Event Trigger. The deployment entry is returned.
     */
    private static Map<String, String> deployment(RTEHealthChecker checker) {
        List<Map<String, String>> results = checker.check("key", "RTE", "/tmp");
        assertEquals(3, results.size());
        assertEquals("DB Connection", results.get(1).get("HealthCheckName"));
        assertEquals("Event Trigger", results.get(2).get("HealthCheckName"));
        return results.get(0);
    }

    @Test
    void deploymentPassesOnlyWhenEveryResourceAnswers() throws Exception {
        RTEHealthChecker checker = new RTEHealthChecker();
        checker.setHostName("localhost");
        checker.setPort(String.valueOf(events.getAddress().getPort()));

        // With nothing bound, the deployment check fails.
        BOUND.clear();
        Map<String, String> missing = deployment(checker);
        assertEquals("Failed", missing.get("Result"));

        // Binds each JMS queue, factory and topic, the 16 subscriber queues SubQueue00 to
        // SubQueue15, and three EJB homes. The bound values are plain strings, and the check
        // passes with them.
        for (String queue : new String[] {"TriggerQueue", "EventQueue00", "EventQueue01", "EventQueue02", "EventQueue03",
                "ESBQueue00", "SourceRouteQueue", "QueueConnectionFactory", "DataReloadTopicConnectionFactory", "DataReloadTopic"}) {
            BOUND.put("jms/com/peoplesoft/pt/e1/server/enterprise/events/" + queue, queue);
        }
        for (int i = 0; i < 16; i++) {
            BOUND.put(String.format("jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue%02d", i), "sub" + i);
        }
        for (String home : new String[] {"ConnectorServiceHome", "EventMonitoringHome", "AdminServiceHome"}) {
            BOUND.put("ejb/com/peoplesoft/pt/e1/server/enterprise/events/ejb/" + home, home);
        }
        // With only SubQueue15 missing, the message names exactly that resource.
        BOUND.remove("jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue15");
        Map<String, String> oneMissing = deployment(checker);
        assertEquals("JMS resource jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue15 not found", oneMissing.get("Message"));

        BOUND.put("jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue15", "sub15");
        assertEquals("Passed", deployment(checker).get("Result"));

        // A 404 from the event service path is reported as the service not existing; the earlier
        // runs pass with 500, so that status is not taken as missing.
        status = 404;
        assertEquals("Event service does not exist", deployment(checker).get("Message"));
        status = 500;

        // With rteds naming RTEDS, the data source bound at jdbc/RTEDS is found and the check
        // passes. With rteds naming OTHER, nothing is bound, so the message reports the failed
        // lookup.
        JdbcDataSource rteds = new JdbcDataSource();
        rteds.setURL("jdbc:h2:mem:rteds");
        BOUND.put("jdbc/RTEDS", rteds);
        System.setProperty("rteds", "RTEDS");
        assertEquals("Passed", deployment(checker).get("Result"));
        System.setProperty("rteds", "OTHER");
        assertEquals("Unable to look up JDBC DataSource OTHER", deployment(checker).get("Message"));
    }
}
