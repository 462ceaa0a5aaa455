/*
 * Stand-in for the JMS provider of the application server that hosts the transaction server (a
 * host: not rebuilt here). In-memory point-to-point queues: the transaction server stand-in puts
 * object messages on a queue (send), clients receive them through a QueueConnectionFactory,
 * QueueConnection, QueueSession and QueueReceiver (receive, receiveNoWait or a MessageListener);
 * a connection delivers only while started. The JMS objects answer the calls the clients make.
 */
package standin.jms;

import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.QueueSession;

public final class StandInJms {

	/** The queues by name. */
	private static final Map queues = new HashMap();

	private StandInJms() {
	}

	/** The messages of a queue, oldest first. */
	private static final class Messages {
		final String name;

		final LinkedList list = new LinkedList();

		Messages(String name) {
			this.name = name;
		}
	}

	private static Messages messages(String name) {
		synchronized (queues) {
			Messages m = (Messages) queues.get(name);
			if (m == null) {
				m = new Messages(name);
				queues.put(name, m);
			}
			return m;
		}
	}

	private static Object proxy(Class type, InvocationHandler handler) {
		return Proxy.newProxyInstance(StandInJms.class.getClassLoader(), new Class[] { type }, (proxy, method, args) -> {
			switch (method.getName()) {
			case "hashCode":
				return System.identityHashCode(proxy);
			case "equals":
				return proxy == args[0];
			default:
				return handler.invoke(proxy, method, args);
			}
		});
	}

	private static JMSException unsupported(String member) {
		return new JMSException("Not supported by the JMS stand-in: " + member);
	}

	/** The queue of the name. */
	public static Queue queue(String name) {
		final Messages m = messages(name);
		return (Queue) proxy(Queue.class, (proxy, method, args) -> {
			if ("getQueueName".equals(method.getName()) || "toString".equals(method.getName())) {
				return m.name;
			}
			throw unsupported(method.getName());
		});
	}

	/** Puts an object message on the queue. */
	public static void send(String queueName, Serializable object) {
		Messages m = messages(queueName);
		synchronized (m) {
			m.list.add(objectMessage(object));
			m.notifyAll();
		}
	}

	private static ObjectMessage objectMessage(final Serializable object) {
		return (ObjectMessage) proxy(ObjectMessage.class, (proxy, method, args) -> {
			switch (method.getName()) {
			case "getObject":
				return object;
			case "acknowledge":
				// a message leaves its queue when it is received
				return null;
			case "toString":
				return "ObjectMessage " + object;
			default:
				throw unsupported(method.getName());
			}
		});
	}

	public static QueueConnectionFactory connectionFactory() {
		return (QueueConnectionFactory) proxy(QueueConnectionFactory.class, (proxy, method, args) -> {
			if ("createQueueConnection".equals(method.getName())) {
				return new Connection().proxy;
			}
			if ("toString".equals(method.getName())) {
				return "StandInJms connection factory";
			}
			throw unsupported(method.getName());
		});
	}

	/** A connection: its receivers get messages only while it is started. */
	private static final class Connection {
		final QueueConnection proxy;

		final List receivers = new ArrayList();

		volatile boolean started;

		volatile boolean closed;

		Connection() {
			proxy = (QueueConnection) proxy(QueueConnection.class, (p, method, args) -> {
				switch (method.getName()) {
				case "createQueueSession":
					// The transacted flag and acknowledge mode are ignored. A received message is
					// gone at once, and commit or rollback throws, unlike JMS.
					return session();
				case "start":
					started = true;
					wake();
					return null;
				case "stop":
					// This returns at once, unlike JMS, whose stop waits until listener calls in
					// progress have finished.
					started = false;
					return null;
				case "close":
					closed = true;
					started = false;
					wake();
					return null;
				case "toString":
					return "StandInJms connection";
				default:
					throw unsupported(method.getName());
				}
			});
		}

		private void wake() {
			synchronized (receivers) {
				for (int i = 0; i < receivers.size(); i++) {
					Receiver r = (Receiver) receivers.get(i);
					synchronized (r.messages) {
						r.messages.notifyAll();
					}
				}
			}
		}

		private QueueSession session() {
			final List own = new ArrayList();
			return (QueueSession) proxy(QueueSession.class, (p, method, args) -> {
				switch (method.getName()) {
				case "createReceiver":
					Receiver r = new Receiver(this, messages(((Queue) args[0]).getQueueName()));
					own.add(r);
					synchronized (receivers) {
						receivers.add(r);
					}
					return r.proxy;
				case "close":
					for (int i = 0; i < own.size(); i++) {
						((Receiver) own.get(i)).close();
					}
					return null;
				case "toString":
					return "StandInJms session";
				default:
					throw unsupported(method.getName());
				}
			});
		}
	}

	/** A receiver of one queue. */
	private static final class Receiver {
		final Connection connection;

		final Messages messages;

		final QueueReceiver proxy;

		volatile boolean closed;

		Receiver(Connection connection, Messages messages) {
			this.connection = connection;
			this.messages = messages;
			proxy = (QueueReceiver) proxy(QueueReceiver.class, (p, method, args) -> {
				switch (method.getName()) {
				case "receive":
					return receive((args == null || args.length == 0) ? 0 : ((Long) args[0]).longValue());
				case "receiveNoWait":
					return receive(-1);
				case "setMessageListener":
					// Each call starts one more listener thread, and earlier ones keep taking
					// messages. In JMS a new listener replaces the old one and null removes it.
					listen((MessageListener) args[0]);
					return null;
				case "getQueue":
					return queue(messages.name);
				case "close":
					close();
					return null;
				case "toString":
					return "StandInJms receiver of " + messages.name;
				default:
					throw unsupported(method.getName());
				}
			});
		}

		void close() {
			closed = true;
			synchronized (messages) {
				messages.notifyAll();
			}
		}

		/**
		 * The next message; timeout 0 waits until one comes, -1 does not wait. Null when none
		 * came in time or the receiver or its connection closed.
		 */
		Message receive(long timeout) throws InterruptedException {
			long until = System.currentTimeMillis() + timeout;
			synchronized (messages) {
				while (!closed && !connection.closed) {
					if (connection.started && !messages.list.isEmpty()) {
						return (Message) messages.list.removeFirst();
					}
					long left = until - System.currentTimeMillis();
					if (timeout < 0 || (timeout > 0 && left <= 0)) {
						return null;
					}
					messages.wait(timeout == 0 ? 0 : left);
				}
			}
			return null;
		}

		/** Hands each message to the listener, on a thread of the receiver, while it is open. */
		void listen(final MessageListener listener) {
			Thread t = new Thread(() -> {
				try {
					Message m;
					while ((m = receive(0)) != null) {
						listener.onMessage(m);
					}
				} catch (InterruptedException e) {
					// the receiver ends
				}
			}, "StandInJms listener of " + messages.name);
			t.setDaemon(true);
			t.start();
		}
	}
}
