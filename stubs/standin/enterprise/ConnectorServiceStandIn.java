/*
 * Stand-in for the enterprise server and its security server (a host: not rebuilt here).
 * The connector service of the transaction server for the JMS event transport, bound in the
 * naming stand-in: it checks the caller's security token, names the JMS queue of the user's
 * events (events are put there as EventMessage object messages when raised), and answers the
 * event catalog (event types, templates and schemas of the settings file) and the user's
 * subscriptions.
 */
package standin.enterprise;

import com.brivoza.base.datatypes.JDECalendar;
import com.drarirex.pt.e1.common.events.ConnectorCredentials;
import com.drarirex.pt.e1.common.events.EventMessage;
import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.common.events.EventTypeDefinition;
import com.drarirex.pt.e1.common.events.InvalidCredentialsException;
import com.drarirex.pt.e1.common.events.NoSubscriberException;
import com.drarirex.pt.e1.common.events.NotSupportedException;
import com.drarirex.pt.e1.common.events.SubscribedToEventType;
import com.drarirex.pt.e1.common.events.Subscription;
import com.drarirex.pt.e1.common.events.connectorsvc.IConnectorService;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import standin.jms.StandInJms;
import standin.jms.StandInNaming;

class ConnectorServiceStandIn implements IConnectorService {

	/** JNDI name of the connection factory of the event queues. */
	static final String FACTORY_NAME = "jms/E1EventQueueFactory";

	/** JNDI names of the users' event queues: this prefix and the user. */
	static final String QUEUE_PREFIX = "jms/E1EventQueue/";

	private final StandInDirectory directory;

	private long sequence;

	ConnectorServiceStandIn(StandInDirectory directory) {
		this.directory = directory;
		StandInNaming.bind(FACTORY_NAME, StandInJms.connectionFactory());
	}

	/** The user of the credentials, whose token must be the user's. */
	private String user(ConnectorCredentials credentials) throws InvalidCredentialsException {
		StandInDirectory.Login login = directory.login(credentials.getSecurityToken());
		if (credentials.getUsername() == null || login == null
				|| !login.user.equalsIgnoreCase(directory.canonicalUser(credentials.getUsername()))) {
			throw new InvalidCredentialsException("Invalid user or security token");
		}
		return login.user;
	}

	/** Puts the event on the queue of every user who subscribes to its type in the environment. */
	synchronized void raise(String eventType, String environment, String payload) {
		String category = directory.setting("event." + eventType + ".category", "RTE");
		Calendar now = Calendar.getInstance();
		JDECalendar time;
		try {
			time = new JDECalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
					now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND));
		} catch (Exception e) {
			time = null;
		}
		String[] users = directory.users();
		for (int i = 0; i < users.length; i++) {
			if (directory.subscribes(users[i], eventType) && directory.mayUse(users[i], environment, null)) {
				StandInJms.send(QUEUE_PREFIX + users[i],
						new EventMessage(category, eventType, environment, ++sequence, time, payload));
			}
		}
	}

	public String getQueueJNDIName(ConnectorCredentials credentials) throws InvalidCredentialsException {
		String name = QUEUE_PREFIX + user(credentials);
		StandInNaming.bind(name, StandInJms.queue(name));
		return name;
	}

	public String getQueueConFactJNDIName(ConnectorCredentials credentials) throws InvalidCredentialsException {
		user(credentials);
		return FACTORY_NAME;
	}

	public LinkedList getEventList(ConnectorCredentials credentials) throws InvalidCredentialsException {
		return new LinkedList(Arrays.asList(directory.events(user(credentials))));
	}

	public LinkedList getEventList(ConnectorCredentials credentials, String filter) throws InvalidCredentialsException {
		String user = user(credentials);
		String[] types = directory.events(user);
		LinkedList list = new LinkedList();
		for (int i = 0; i < types.length; i++) {
			if (filter == null || directory.mayUse(user, filter, null)) {
				list.add(new EventTypeDefinition(directory.setting("event." + types[i] + ".category", "RTE"), types[i],
						filter == null ? "" : filter, directory.setting("event." + types[i] + ".schema", null) != null,
						directory.setting("event." + types[i] + ".template", null) != null));
			}
		}
		return list;
	}

	private String document(ConnectorCredentials credentials, String type, String kind)
			throws InvalidCredentialsException, NotSupportedException {
		user(credentials);
		String document = directory.setting("event." + type + "." + kind, null);
		if (document == null) {
			throw new NotSupportedException("No " + kind + " for event " + type);
		}
		return document;
	}

	public String getEventTemplate(ConnectorCredentials credentials, String host, int port, String category, String type,
			String environment) throws InvalidCredentialsException, NotSupportedException {
		return document(credentials, type, "template");
	}

	public String getEventSchema(ConnectorCredentials credentials, String host, int port, String category, String type,
			String environment) throws InvalidCredentialsException, NotSupportedException {
		return document(credentials, type, "schema");
	}

	/** No subscriber here takes its events through message queues. */
	public LinkedList getMSMQInfo() {
		return new LinkedList();
	}

	public LinkedList getSubscriptions(ConnectorCredentials credentials)
			throws InvalidCredentialsException, NoSubscriberException {
		String user = user(credentials);
		String[] types = directory.events(user);
		if (types.length == 0) {
			throw new NoSubscriberException(user + " subscribes to no events");
		}
		Set eventTypes = new HashSet();
		for (int i = 0; i < types.length; i++) {
			eventTypes.add(new SubscribedToEventType(directory.setting("event." + types[i] + ".category", "RTE"), types[i]));
		}
		Set environments = new HashSet(Arrays.asList(directory.setting("user." + user + ".environments", "").split(",")));
		LinkedList list = new LinkedList();
		list.add(new Subscription(user, "events of " + user, eventTypes, environments));
		return list;
	}
}
