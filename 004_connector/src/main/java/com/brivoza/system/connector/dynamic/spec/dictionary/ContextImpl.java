package com.brivoza.system.connector.dynamic.spec.dictionary;

import com.brivoza.system.connector.dynamic.spec.SpecFailureException;
import com.brivoza.system.connector.dynamic.spec.source.BSFNSpecNotFoundException;
import com.brivoza.system.connector.dynamic.spec.source.SpecSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * ContextImpl is for the internal implementation of the Context
 */
public class ContextImpl implements Context{

	/**
	 * Constructor
	 */	
	public ContextImpl(String name, String description, Object key, SpecDictionary dict) {
		// The dictionary must be an AbstractSpecDictionary, or the cast throws ClassCastException.
		this.name = name;
		this.specDictionary = (AbstractSpecDictionary)dict;
		this.specKey = key;
		this.description = description;
	}
	
	public ContextImpl(String name, SpecDictionary dict) {
		this(name, "", null, dict);
	}
	
	protected String name = null;

	protected String description = "";
	
	protected Context supercontext = null;
	
	//the reference key to the specs loaded in spec lib.
	protected Object specKey = null;
	
	protected AbstractSpecDictionary specDictionary;
	
	//the Map to hold the subcontexts of the Context. It maps the subcontext name as key to the subcontext.
	protected Map contextCache = new DConCacheMap();
	
	//This flag indicates if the contextCache has loaded all the subcontexts. This flag is set to true only if getSubcontexts() has been called once.  
	private boolean isSubcontextsFullLoaded = false;
	
	/* (non-Javadoc)
	 * @see com.brivoza.system.connector.dynamic.spec.dictionary.Context#getName()
	 */
	public String getName(){
		return name;
	}

	/* (non-Javadoc)
	 * @see com.brivoza.system.connector.dynamic.spec.dictionary.Context#getDescription()
	 */
	public String getDescription(){
		return description;
	}
	
	/* (non-Javadoc)
	 * @see com.brivoza.system.connector.dynamic.spec.dictionary.Context#getBoundSpec()
	 */
	public Object getBoundSpec() throws SpecFailureException{
		SpecSource rep = specDictionary.getSpecSource();
		if (rep == null) {
			// Fails when the owning dictionary has no bound spec source yet.
			throw new BSFNSpecNotFoundException("The SpecDictionary " + this.getName() + " doesn't bind to any SpecSource");			
		}
		if (hasBoundSpec()){
			return rep.getSpec(specKey);
		}
		else {
			throw new BSFNSpecNotFoundException("Cannot find the binding Spec on the context " + getNameInNamespace());
		}	
	}

	/**
	 * Method getBoundKey
	 * @return The unique lookup key to the spec library
	 */		
	public Object getBoundKey(){
		if (hasBoundSpec()){
			return specKey;
		}
		else {
			// Throws rather than returning null when the context has no spec key.
			throw new BSFNSpecNotFoundException("Cannot find the binding Spec Content on the context " + getNameInNamespace());
		}	
	}	
	
	/* (non-Javadoc)
	 * @see com.brivoza.system.connector.dynamic.spec.dictionary.Context#getNameInNamespace()
	 */
	public String getNameInNamespace(){
		// The root context has an empty name in the namespace and its direct children carry no
		// prefix, e.g. JDEC > A > AB gives "A.AB".
		if (!this.hasSupercontext()) return "";
		ContextImpl superDict = (ContextImpl)this.getSupercontext();
		if (!superDict.hasSupercontext()) {
		    return name;
		} else {
	   	    return superDict.getNameInNamespace() + "." + name;			
		}
	}
	

	/**
	 * Method hasSubcontext
	 * @return
	 * @throws SpecFailureException
	 */
	public boolean hasSubcontext(String name) throws SpecFailureException {
		try{
			this.getSubcontext(name);
		}
		catch (ContextNotFoundException ex){
			return false;
		}
		return true;
	}
	
	/**
	 * getSubcontext
	 * @see com.brivoza.system.connector.dynamic.spec.dictionary.Context#getSubcontext(java.lang.String)
	 */
	public Context getSubcontext(String name) throws SpecFailureException {
		ContextImpl con = null;
		if (contextCache.containsKey(name)) {
			con = (ContextImpl)contextCache.get(name); 
		} else {
			// A miss is stored in the cache even when it is null, so later calls find the null
			// entry and throw without going to the source again.
			con = (ContextImpl)specDictionary.getSubcontextExternal(this.getNameInNamespace(), name);
			contextCache.put(name, con);
		}
		if(con != null){
			// Re-linking the parent on every access also puts this context back into the parent's
			// cache.
			con.setSupercontext(this);
			return con;
		} else {
			throw new ContextNotFoundException("Cannot find the subcontext " + name + " from the context " + getNameInNamespace());
		}		
	}

	/**
	 * Method hasSubcontexts
	 * @return
	 * @throws SpecFailureException
	 */
	public boolean hasSubcontexts() throws SpecFailureException {
		 // Loads all subcontexts from the source on first use.
		 return (this.getSubcontexts() != null && this.getSubcontexts().length != 0);
	}		
	
	/**
	 * getSubcontexts
     * @return a list of the children contexts of this supercontext. If there is no children in this subcontext, a zero length Context[] will be returned.
	 * @see com.brivoza.system.connector.dynamic.spec.dictionary.Context#getSubcontexts()
	 */
	public Context[] getSubcontexts() throws SpecFailureException {
		// The source is queried only once per context; later calls return only what is cached,
		// which may be fewer entries after a purge or refresh.
		if (!isSubcontextsFullLoaded) {
			Map table = new Hashtable();
			Map subcons = specDictionary.getSubcontextsExternal(this.getNameInNamespace());
			Iterator itr = subcons.values().iterator();
			while (itr.hasNext()) {
				ContextImpl con = (ContextImpl)itr.next();
				con.setSupercontext(this);
				contextCache.put(con.getName(), con);
			}
			isSubcontextsFullLoaded = true;
		}
		List cached = new ArrayList(contextCache.values());
		cached.removeAll(Collections.singleton(null));
		return (ContextImpl[])cached.toArray(new ContextImpl[0]);	    
	}

	public boolean hasBoundSpec() {
		return specKey != null;
	}	
	
	/**
	 * Returns the name and the description of the context.
	 */
	public String toString(){
		return this.getName() + "--" + this.getDescription();
	}
	
	protected boolean hasSupercontext() {
		return supercontext != null;
	}
	
	protected Context getSupercontext() {
		return supercontext;
	}
	
	protected void setSupercontext(Context supercontext) {
		this.supercontext = supercontext;
		((ContextImpl)this.supercontext).getContextCache().put(getName(), this);
	}
	
    protected void setSpecDictionary(AbstractSpecDictionary dict) {
        specDictionary = dict;
    }
	
    protected Map getContextCache() {
        return contextCache;
    }	
}
