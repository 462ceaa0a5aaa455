/*
 * Stand-in for the enterprise server and its security server (a host that commands other
 * machines: not rebuilt here). A plain JDENET server on loopback built on the project's own
 * JdeServerListener, JdeNetMessageDispatcher, ProcessKernel and JdeMsg classes. It answers the
 * messages the security proxy, the kernel, the connector and the event and report clients send,
 * from their real input, for the users of a small settings file (see StandInDirectory).
 *
 *   java -Dconfig_file=jdeinterop.ini standin.enterprise.EnterpriseServer settings.properties [port]
 *
 * The port defaults to [INTEROP] port of the configuration; with a third argument the HTTP event
 * service (EventServiceStandIn) listens on that port too. startJmsEventService binds the connector
 * service of the JMS event transport (ConnectorServiceStandIn) in the naming stand-in.
 */
package standin.enterprise;

import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.net.JdeConnectionManager;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeNetConfig;
import com.brivoza.system.net.JdeNetException;
import com.brivoza.system.net.JdeNetMessageDispatcher;
import com.brivoza.system.net.JdeServerListener;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.jms.StandInNaming;

public class EnterpriseServer {

	private final JdeServerListener listener;

	private final JdeNetMessageDispatcher dispatcher;

	private final StandInDirectory directory;

	private final int port;

	private EventServiceStandIn eventService;

	private ConnectorServiceStandIn connectorService;

	private EnterpriseServer(StandInDirectory directory, int port) throws JdeNetException {
		this.directory = directory;
		this.port = port;
		StandInDirectory.setCurrent(directory);
		listener = new JdeServerListener(port, 50, 100, InetAddress.getLoopbackAddress());
		listener.startListening();
		JdeNetConfig config = new JdeNetConfig();
		config.setServiceNameListen(port);
		config.addKernelDef(new JdeNetConfig.KernelDef("SECURITY KERNEL", SecurityKernel.class.getName(), 551, 599));
		config.addKernelDef(new JdeNetConfig.KernelDef("CALL OBJECT KERNEL", CallObjectKernel.class.getName(), 900, 999));
		config.addKernelDef(new JdeNetConfig.KernelDef("UBE KERNEL", ServiceKernel.class.getName(), 360, 379));
		config.addKernelDef(new JdeNetConfig.KernelDef("VERSION KERNEL", ServiceKernel.class.getName(), 2042, 2042));
		config.addKernelDef(new JdeNetConfig.KernelDef("SAW KERNEL", ServiceKernel.class.getName(), 4501, 4502));
		config.addKernelDef(new JdeNetConfig.KernelDef("EVENT KERNEL", ServiceKernel.class.getName(), 12001, 12001));
		config.addKernelDef(new JdeNetConfig.KernelDef("XML KERNEL", ServiceKernel.class.getName(), 13513, 13513));
		dispatcher = new JdeNetMessageDispatcher(listener, config);
		dispatcher.setDaemon(true);
		dispatcher.start();
	}

	/**
	 * Starts a stand-in on the port with the users of the settings file.
	 */
	public static EnterpriseServer start(String settingsFile, int port) throws IOException {
		return new EnterpriseServer(StandInDirectory.load(settingsFile), port);
	}

	public int getPort() {
		return port;
	}

	/**
	 * Starts the HTTP event service of the stand-in on the port (0 for any free one) and returns
	 * its URL, the value of [EVENTS] eventServiceURL for the HTTP event transport.
	 */
	public String startEventService(int httpPort) throws IOException {
		eventService = new EventServiceStandIn(directory, httpPort);
		return eventService.getURL();
	}

	/**
	 * Binds the connector service of the JMS event transport under the JNDI name ([EVENTS]
	 * connectorServiceJNDIName of the clients) in the naming stand-in (standin.jms.StandInNaming).
	 */
	public void startJmsEventService(String jndiName) {
		connectorService = new ConnectorServiceStandIn(directory);
		StandInNaming.bind(jndiName, connectorService);
	}

	public void stop() {
		if (eventService != null) {
			eventService.stop();
		}
		dispatcher.shutdown();
		listener.stopListening();
	}

	/** Message type of an event sent to a subscriber. */
	static final int EVENT_OUT = 0x34CF;

	/**
	 * Raises an event: every subscriber of the event type in the environment (message 12001) is
	 * sent it as an unreliable event message (protocol "UNR": packet 8 "type:environment",
	 * packet 9 the UTF-8 payload with a null), and the sessions of the HTTP event service and the
	 * JMS queues of the users who subscribe to it get it too. Returns the number of JDENET
	 * subscribers reached.
	 */
	public int raiseEvent(String eventType, String environment, String payload) {
		if (eventService != null) {
			eventService.raise(eventType, environment, payload);
		}
		if (connectorService != null) {
			connectorService.raise(eventType, environment, payload);
		}
		List subscribers = directory.subscribers(eventType, environment);
		int reached = 0;
		for (int i = 0; i < subscribers.size(); i++) {
			StandInDirectory.Subscription s = (StandInDirectory.Subscription) subscribers.get(i);
			JdeMsg msg = new JdeMsg(EVENT_OUT, 0, 0);
			msg.addUnicodeData("UNR");
			msg.addUnicodeData(Long.toString(System.nanoTime()));
			msg.addUnicodeData(Long.toString(System.currentTimeMillis() / 1000));
			msg.addUnicodeData("0");
			msg.addUnicodeData(Integer.toString(SecurityRecord.OS));
			msg.addUnicodeData(Integer.toString(SecurityRecord.CODE_PAGE));
			msg.addUnicodeData("0");
			msg.addUnicodeData("0");
			msg.addUnicodeData(eventType + ":" + environment);
			byte[] text = payload.getBytes(StandardCharsets.UTF_8);
			byte[] data = new byte[text.length + 1];
			System.arraycopy(text, 0, data, 0, text.length);
			msg.addData(data);
			JdeConnectionManager manager = JdeConnectionManager.getManager();
			try {
				com.brivoza.system.net.JdeSocket socket = manager.checkout(s.host, s.port, 10000);
				try {
					msg.send(socket);
					manager.checkin(socket);
					reached++;
				} catch (IOException e) {
					manager.checkinBad(socket);
				}
			} catch (IOException e) {
				// the subscriber is not listening
			}
		}
		return reached;
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 1) {
			System.err.println("usage: EnterpriseServer <settings.properties> [port [eventServicePort]]");
			System.exit(2);
		}
		int port = (args.length > 1) ? Integer.parseInt(args[1])
				: Integer.parseInt(JdeProperty.getProperty("INTEROP", "port", "6015").trim());
		EnterpriseServer server = start(args[0], port);
		System.out.println("Enterprise server stand-in listening on localhost:" + server.getPort());
		if (args.length > 2) {
			System.out.println("Event service: " + server.startEventService(Integer.parseInt(args[2])));
		}
		Thread.currentThread().join();
	}
}
