package com.brivoza.system.connector.dynamic.spec.dictionary;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.connector.dynamic.Connector;
import com.brivoza.system.connector.dynamic.UserSession;
import com.brivoza.system.connector.dynamic.UserSessionEvent;
import com.brivoza.system.connector.dynamic.UserSessionListener;
import com.brivoza.system.connector.dynamic.spec.SpecFailureException;
import com.brivoza.system.connector.dynamic.spec.dbservices.BSFNLookup;
import com.brivoza.system.connector.dynamic.spec.dbservices.BSFNLookupFailureException;
import com.brivoza.system.connector.dynamic.spec.dbservices.BSFNMethodInfo;
import com.brivoza.system.connector.dynamic.spec.dbservices.LibraryInfo;
import com.brivoza.system.connector.dynamic.spec.dbservices.ModuleInfo;
import com.brivoza.system.security.SecurityToken;

import java.util.Hashtable;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * An implementation of <code>Spec Dictionary</code>
 * derived from all specs in oneworld system. 
 */
public class OneworldSpecDictionary extends AbstractSpecDictionary implements UserSessionListener
{
	
	/**
	 * Context depth levels: a library sits under the initial context, a module under a library,
	 * and a business function method under a module.
	 */
	private static final int LEVEL_LIBRARY = 1;
	
	private static final int LEVEL_MODULE = 2;
	
	private static final int LEVEL_BSFN_METHOD = 3;

	/**
	 * This user name for this user
	 */
	private String user = null;

	/**
	 * This security token for this user
	 */
	private SecurityToken token = null;

	/**
	 * This environment name for this user
	 */
	private String env = null;

	/**
	 * This role name for this user
	 */
	private String role = null;

	private int sessionID = 0;

	/**
	 * The initial context for this <code>Namespace</code>
	 */
	private Context initialContext = null;

	private BSFNLookup bsfnLookup = null;

	//Logging
	private static final E1Logger sE1Logger =
		JdeLog.getE1Logger(AbstractSpecDictionary.class.getName());

	/**
	 * Constructs an OneworldSpecDictionary for the given user session.
	 */
	public OneworldSpecDictionary(int sessionID) throws SpecFailureException
	{
		UserSession userSession = Connector.getInstance().getUserSession(sessionID);

		this.user = userSession.getUserName();
		this.token = userSession.getToken();
		this.env = userSession.getUserEnvironment();
		this.role = userSession.getUserRole();
		this.sessionID = sessionID;

		// The returned values are discarded.
		userSession.getSecurityUser();
		userSession.getSecurityPassword();

		try
		{
			bsfnLookup = BSFNLookup.getInstance(sessionID);
		}
		catch (BSFNLookupFailureException e)
		{
			throw new SpecFailureException(
				"Fail to create OneworldSpecDictionary :" + e.getMessage(),
				e.getRootException());
		}

		// Registered so that when the session ends, onUserSessionEvent can clear the caches and
		// drop the lookup for this session.
		Connector.getInstance().addUserSessionListener(this);

		this.startGCThread();
	}

	/**
	 * Handler for user sessions.
	 */
	public void onUserSessionEvent(UserSessionEvent e)
	{
		// Only an inbound terminate for this dictionary's own session is acted on. A refresh
		// failure is logged, and the lookup is removed either way.
		if ((e.getEventType() == UserSessionEvent.EventType.INBOUND_TERMINATE)
			&& (e.getUserSession().getSessionID() == this.sessionID))
		{
			try
			{
				this.refresh();
			}
			catch (SpecFailureException se)
			{
				sE1Logger.severe(13, "Fail to refresh cache", null, null, se);
			}
			BSFNLookup.removeInstance(sessionID);
		}
	}

	/**
	 * Returns a <code>String</code> representation of this <code>Namespace</code> . 
	 * @return The <code>String</code> if set, null otherwise.
	 */
	public String getName()
	{
		String result = "OneworldSpecDictionary";
		if (this.env != null)
		{
			result += " environment:" + this.env;
		}

		return result;
	}

	/**
	 * Closes this <code>Namespace</code>.
	 * @throws SpecFailureException if this operation fails.
	 */
	public void close() throws SpecFailureException {}
	/**
	 * Returns the initial <code>Context</code> for all contexts in this <code>Namespace</code>.
	 * @throws SpecFailureException if this operation fails.
	 */
	public Context getInitialContext() throws SpecFailureException
	{
		if (initialContext == null)
		{
			initialContext =
				new ContextImpl(
					SpecDictionary.INIT_CONTEXT_NAMESPACE,
					"Initial context for :" + this.getName(),
					null,
					this);
		}

		return initialContext;
	}
	/**
	 * Looks for a <code>Context</code> in a <code>Namespace</code>. 
	 * @param lookupPath a <code>String</code> denoting the context path
	 * @return The <code>Context</code> if found, null otherwise.
	 * @throws SpecFailureException if this operation fails.
	 */
	protected Context lookupContextExternal(String lookupPath)
		throws SpecFailureException
	{

		ContextImpl context = null;

		try
		{

			// The name is tried as a library, then as a module, then as a method, and the first
			// match wins. A name valid at more than one level therefore resolves to the higher
			// one.
			if ((context = (ContextImpl) getLibraryContext(lookupPath))
				!= null)
			{
				context.setSupercontext(this.getInitialContext());
			}
			else
			{

				if ((context = (ContextImpl) getModuleContext(lookupPath))
					!= null)
				{
					ContextImpl supercontext =
						(ContextImpl) getSupercontext(lookupPath, LEVEL_MODULE);
					context.setSupercontext(supercontext);
					supercontext.setSupercontext(this.getInitialContext());
				}
				else
				{

					if ((context = (ContextImpl) getBSFNMethodContext(lookupPath))
						!= null)
					{
						ContextImpl supercontext0;
						ContextImpl supercontext1;
						supercontext0 =
							(ContextImpl) getSupercontext(
								lookupPath,
								LEVEL_BSFN_METHOD);
						supercontext1 =
							(ContextImpl) getSupercontext(
								supercontext0.getName(),
								LEVEL_MODULE);
						context.setSupercontext(supercontext0);
						supercontext0.setSupercontext(supercontext1);
						supercontext1.setSupercontext(this.getInitialContext());
					}

				}

			}

		}
		catch (BSFNLookupFailureException e)
		{
			throw new SpecFailureException(
				"Fail to access SpecDictionary "
					+ this.getName()
					+ ":"
					+ e.getMessage(),
				e.getRootException());
		}

		return context;

	}
	/**
	 * Returns the subcontexts of the given context path.
	 * @param contextNS full context path
	 * @return <code>Map</code> contains Contexts keyed by their name.
	 * @throws SpecFailureException if this operation fails.
	 */
	protected Map getSubcontextsExternal(String contextNS)
		throws SpecFailureException
	{
		// The level is taken from the number of dot-separated parts in the path, and only the last
		// part is used as the lookup key. Example: "LIB.MOD" has 2 parts, so level 3 lists the
		// methods of "MOD".
		int nextLevel = getNextLevel(contextNS);
		String key =
			contextNS.substring(contextNS.lastIndexOf(PATH_DELIMITER) + 1);
		Map result = null;
		try
		{
			switch (nextLevel)
			{
				case LEVEL_LIBRARY :
					result = getLibraryContexts();
					break;

				case LEVEL_MODULE :
					result = getModuleContexts(key);
					break;

				case LEVEL_BSFN_METHOD :
					result = getBSFNMethodContexts(key);
					break;

				// A path four or more levels deep has no children, so an empty map is returned.
				default :
					result = new Hashtable();
					break;
			}
		}
		catch (BSFNLookupFailureException ex)
		{
			String msg = "Fail to connect to oneworld source " + ex.toString();
			throw new SpecFailureException(msg, ex);
		}
		return result;
	}
	/**
	 * Looks for a <code>Context</code> within a given <code>Context</code>. 
	 * @param rootNS The full context path
	 * @param contextNS a <code>String</code> denoting the context path
	 * @return The <code>Context</code> if found, null otherwise.
	 * @throws SpecFailureException if this operation fails.
	 */
	protected Context getSubcontextExternal(String rootNS, String contextNS)
		throws SpecFailureException
	{
		int nextLevel = getNextLevel(rootNS);
		rootNS = rootNS.substring(rootNS.lastIndexOf(PATH_DELIMITER) + 1);
		Context result = null;

		try
		{
			// A level with no case leaves the result null, meaning no such subcontext.
			switch (nextLevel)
			{
				case LEVEL_LIBRARY :
					result = getLibraryContext(contextNS);
					break;
				case LEVEL_MODULE :
					result = getModuleContext(contextNS);
					break;
				case LEVEL_BSFN_METHOD :
					result = getBSFNMethodContext(contextNS);
					break;
			}
		}
		catch (BSFNLookupFailureException ex)
		{
			String msg =
				"Fail to connect to oneworld source: " + ex.getMessage();
			throw new SpecFailureException(msg, ex);
		}

		return result;
	}
	/*
	 * Get the next level of Context under this rootNS
	 * @param rootNS The full context path
	 * @return A int value denoting the level of subcontext under the context path
	 */
	private int getNextLevel(String rootNS)
	{
		int result = 0;

		if (rootNS.equalsIgnoreCase(SpecDictionary.INIT_CONTEXT_NAMESPACE))
		{
			result = LEVEL_LIBRARY;
		}
		else
		{
			// Example: "A.B" yields 2 tokens, so the next level is 3. StringTokenizer skips empty
			// parts, so "A..B" also counts as 2.
			int sz = new StringTokenizer(rootNS, ".").countTokens();
			result = sz + 1;
		}

		return result;
	}
	/*
	 * Get all top level library names
	 */
	private Map getLibraryContexts() throws BSFNLookupFailureException
	{
		LibraryInfo[] libraryInfos = bsfnLookup.getLibraryInfos();
		Map map = new Hashtable();
		for (int i = 0; i < libraryInfos.length; i++)
		{
			LibraryInfo temp = libraryInfos[i];
			ContextImpl context =
				new ContextImpl(
					temp.getName(),
					temp.getDescription(),
					null,
					this);
			map.put(temp.getName(), context);
		}

		return map;
	}
	/*
	 * return a Context corresponding to the libraryName as the top level Context
	 * @return a Context instance 
	 */
	private Context getLibraryContext(String libraryName)
		throws BSFNLookupFailureException
	{
		Context result = null;
		LibraryInfo libraryInfo =
			bsfnLookup.getLibraryInfoByLibraryName(libraryName);
		if (libraryInfo != null)
		{
			String name = libraryInfo.getName();
			String description = libraryInfo.getDescription();
			result = new ContextImpl(name, description, null, this);
		}

		return result;
	}
	/*
	 * return all module names under a specific library
	 */
	private Map getModuleContexts(String libraryName)
		throws BSFNLookupFailureException
	{
		Map map = new Hashtable();

		ModuleInfo[] moduleInfos = bsfnLookup.getModuleInfos(libraryName);
		for (int i = 0; i < moduleInfos.length; i++)
		{
			ModuleInfo moduleInfo = moduleInfos[i];
			String name = moduleInfo.getName();
			String description = moduleInfo.getDescription();
			ContextImpl moduleContext =
				new ContextImpl(name, description, null, this);
			map.put(name, moduleContext);
		}

		return map;
	}
	/*
	 * return a module Context instance with the given name
	 */
	private Context getModuleContext(String moduleName)
		throws BSFNLookupFailureException
	{
		Context result = null;
		ModuleInfo moduleInfo =
			bsfnLookup.getModuleInfoByModuleName(moduleName);
		if (moduleInfo != null)
		{
			String description = moduleInfo.getDescription();
			String name = moduleInfo.getName();
			result = new ContextImpl(name, description, null, this);
		}

		return result;
	}
	/*
	 * return all bsfn method names under a specific logical module
	 */
	private Map getBSFNMethodContexts(String moduleName)
		throws BSFNLookupFailureException
	{
		Map map = new Hashtable();

		BSFNMethodInfo[] bsfnMethodInfos =
			bsfnLookup.getBSFNMethodInfos(moduleName);
		for (int i = 0; i < bsfnMethodInfos.length; i++)
		{
			BSFNMethodInfo moduleInfo = bsfnMethodInfos[i];
			String name = moduleInfo.getName();
			String description = moduleInfo.getDescription();
			ContextImpl bsfnMethodContext =
				new ContextImpl(name, description, name, this);
			map.put(name, bsfnMethodContext);
		}

		return map;
	}
	/*
	 * return a bsfn method Context instance with the given name
	 */
	private Context getBSFNMethodContext(String methodName)
		throws BSFNLookupFailureException
	{
		Context result = null;
		BSFNMethodInfo methodInfo =
			bsfnLookup.getBSFNMethodInfo(methodName);
		if (methodInfo != null)
		{
			String name = methodInfo.getName();
			String description = methodInfo.getDescription();
			result = new ContextImpl(name, description, name, this);
		}

		return result;
	}
	/*
	 * Get the superContext
	 * @param name the context name of the current contex
	 * @param level the context level of the current context
	 * @return The <code>Context</code> if found, null otherwise.
	 */
	private Context getSupercontext(String name, int level)
		throws BSFNLookupFailureException, SpecFailureException
	{
		Context result = null;
		switch (level)
		{
			case LEVEL_LIBRARY :
				result = getInitialContext();
				break;
			case LEVEL_MODULE :
				LibraryInfo libraryInfo =
					bsfnLookup.getLibraryInfoByModuleName(name);
				result = this.getLibraryContext(libraryInfo.getName());
				break;
			case LEVEL_BSFN_METHOD :
				ModuleInfo moduleInfo =
					bsfnLookup.getModuleInfoByBsfnMethod(name);
				result = this.getModuleContext(moduleInfo.getName());
				break;
		}
		return result;
	}
}
