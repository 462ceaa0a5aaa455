package com.brivoza.system.connector.events;

/**
 * Adaptor class for group listeners.
 * 
 * This class wraps a <code>GroupListener</code> of this package
 * and exposes it through the dynamic events
 * <code>GroupListener</code> interface.
 *
 */
public class GroupListenerAdaptor
    extends EventListenerAdaptor
    implements com.brivoza.system.connector.dynamic.events.GroupListener
{

	/**
	 * Constructs a <code>GroupListenerAdaptor</code> and associates it with the specified
	 * <code>GroupListener</code>.
	 *
	 * @param glistener the <code>GroupListener</code> to wrap
	 */
	public GroupListenerAdaptor( GroupListener glistener )
	{
		// Every call on the dynamic GroupListener interface is forwarded to this wrapped listener.
		super( glistener );
	}

   	/**
   	 * The stored listener is always a GroupListener, as the constructor only accepts one, so these
   	 * casts hold.
   	 */
   	public void setGroupID(String id)
    {
   		((GroupListener) getJCEventListener()).setGroupID(id);
   	}
   
   	public String getGroupID()
    {
   		return ((GroupListener) getJCEventListener()).getGroupID();
   	}
}
