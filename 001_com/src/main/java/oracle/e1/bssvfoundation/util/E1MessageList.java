package oracle.e1.bssvfoundation.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * an ordered list of messages. insertion order is retained.
 * 
 */
public class E1MessageList implements Serializable {

	/**
	 * Insertion order is kept; the list is shared with messages added through
	 * addMessages(E1MessageList), which copies references, not messages.
	 */
	private ArrayList E1Messages;

	public E1MessageList() {
		E1Messages = new ArrayList();
	}

	public void addMessage(E1Message message) {
		E1Messages.add(message);
	}

	public void addMessages(E1Message[] messages) {
		if (messages != null) {
			E1Messages.addAll(Arrays.asList(messages));
		}
	}
	
	public void addMessages(E1MessageList messages) {
		if (messages != null) {
			E1Messages.addAll(messages.E1Messages);
		}
	}
	
	/**
	 * Overwrites the prefix on every message currently held; messages added later keep their own
	 * prefix.
	 */
	public void setMessagePrefix(String prfx) {
		if (E1Messages != null) {
			for (E1Message message : (ArrayList<E1Message>)E1Messages) {
				message.setMessagePrefix(prfx);
			}
		}
	}

	// returns a new array, the internal list is not exposed
	public E1Message[] getE1Messages(int type) {
		ArrayList ret = new ArrayList();

		for (E1Message message : (ArrayList<E1Message>)E1Messages) {
			if (type == message.getMessageType()) {
				ret.add(message);
			}

		}

		return (E1Message[]) ret.toArray(new E1Message[0]);
	}

	public String getMessagesAsString(int type) {

		return E1Message.convertToString(this.getE1Messages(type));		
	}
	
	
	public String getMessagesAsString() {
		return E1Message.convertToString(this.getE1Messages());
	}
	
	public String toString(){
		return this.getMessagesAsString();
	}

	/*
	 * provides back all the elements of that type and remove from internal list
	 * So the original list of messages is shrunk
	 */
	public E1Message[] removeMessages(int type) {
		ArrayList ret = new ArrayList();

		int size = E1Messages.size();
		// After a removal the index and size step back so the element shifted into slot i is
		// checked too.
		for (int i = 0; i < size; i++) {
			E1Message message = (E1Message) E1Messages.get(i);
			if (type == message.getMessageType()) {
				ret.add(message);
				E1Messages.remove(i);
				size--;
				i--;
			}
		}

		return (E1Message[]) ret.toArray(new E1Message[0]);

	}

	/** change the type of error message */
	public void changeMessageType(int typeFrm, int typeTo) {

		for (E1Message message : (ArrayList<E1Message>)E1Messages) {

			if (typeFrm == message.getMessageType()) {
				message.changeMessageType(typeTo);
			}
		}
	}

	public boolean hasErrors() {
		/* this should iterate through the list and check for the type */
		Iterator<E1Message> iterator = E1Messages.iterator();

		while (iterator.hasNext()) {
			if (E1Message.ERROR_MSG_TYPE == iterator.next().getMessageType()) {
				return true;
			}
		}
		return false;
	}

	public boolean hasWarnings() {
		/* this should iterate through the list and check for the type */

		Iterator<E1Message> iterator = E1Messages.iterator();
		while (iterator.hasNext()) {
			if (E1Message.WARNING_MSG_TYPE == iterator.next().getMessageType()) {
				return true;
			}
		}
		return false;

	}

	public boolean hasInfoMessages() {
		/* this should iterate through the list and check for the type */
		Iterator<E1Message> iterator = E1Messages.iterator();
		while (iterator.hasNext()) {
			if (E1Message.INFO_MSG_TYPE == iterator.next().getMessageType()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A null array throws here; the array contents are copied into a new list, so later changes to
	 * the array are not seen.
	 */
	public void setE1Messages(E1Message[] messages) {
		this.E1Messages = new ArrayList(Arrays.asList(messages));
	}

	public E1Message[] getE1Messages() {
		return (E1Message[]) this.E1Messages.toArray(new E1Message[0]);
	}

}
