package com.drarirex.pt.e1.common.events.connectorsvc;

import java.io.Serializable;

/**
 * A subscriber whose events go to a message queue: the subscriber name, the queue path and the
 * queue label.
 */
public class MSMQSubscriber implements Serializable {

	/**
	 * Kept fixed so that compatible field changes can still read older serialized forms.
	 */
	private static final long serialVersionUID = 1L;

	private final String subscriberName;

	private final String queueName;

	private final String queueLabel;

	public MSMQSubscriber(String subscriberName, String queueName, String queueLabel) {
		this.subscriberName = subscriberName;
		this.queueName = queueName;
		this.queueLabel = queueLabel;
	}

	public String getSubscriberName() {
		return subscriberName;
	}

	public String getQueueName() {
		return queueName;
	}

	public String getQueueLabel() {
		return queueLabel;
	}

	@Override
	public String toString() {
		// Null parts print as "null", and the space-separated form cannot be split back when a
		// part holds spaces.
		return subscriberName + " " + queueName + " " + queueLabel;
	}
}
