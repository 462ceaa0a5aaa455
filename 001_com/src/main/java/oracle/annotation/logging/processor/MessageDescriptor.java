/*
 * Turns one annotated log-message entry into a descriptor that holds its key, prefix, number,
 * severity, category, publish setting, text, causes and actions, and renders it as a text summary,
 * an XML element or an HTML table row. The constructor reads the entry's property map, pulls the
 * text and any optional severity, cause and action entries from the bundle, and registers itself
 * with the bundle descriptor last. Problems are collected in an error list rather than thrown.
 * toString, toXML and toHTML each run validate first; it runs only once per object, adds its own
 * errors and may zero-pad the number. Severities map to java.util.logging levels, which are then
 * mapped to an ODL type and level through fixed lookup tables.
 */
package oracle.annotation.logging.processor;

import com.sun.javadoc.SourcePosition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import oracle.annotation.logging.Category;
import oracle.annotation.logging.Publish;
import oracle.annotation.logging.Severity;

/**
 * Descriptor of a message.
 * These objects are created from Entry objects and contain all the
 * information needed to create bundle and documentation for it later.
 *
 * @see BundleDescriptor
 * @see AnnotationsProcessor.Entry
 */
public class MessageDescriptor {
    /** Builds the descriptor from an annotation entry and registers it with the bundle descriptor. */
    public MessageDescriptor(BundleDescriptor bd,AnnotationsProcessor.Entry entry){
        // The key is resolved before anything else because the severity messages, the
        // prefix/number split, the bundle text lookup and the suffixed severity, cause and action
        // lookups all depend on it. Every failure below is recorded through addError, so
        // construction always completes and registers the descriptor.
        bundleDescriptor = bd;
        sourcePosition  =entry.getSourcePosition();
        HashMap<String, Object> props  =entry.getAnnotationProperties();
        
        
        // key
        key  =(String)props.get("id");
        // An explicit id takes precedence over a key taken from a String constant. With neither,
        // the key becomes "*unknown*", so later string operations on it still work.
        if(key==null){
            // we now allow the key to be defined in another static String field!
            // it is then stored with the key "*String-constant*"
            key  =(String)props.get("*String-constant*");
            if(key==null){
                key  ="*unknown*";
                addError("Unable to determine message key.");
                System.out.println("SEVERE: "+getShortSourcePosition()+" @MessageInfo() is missing an id=\"...\" tag.");
            }
        }
        
        Object value  =props.get("severity");
        {
            // A missing or non-Severity value leaves severity null. getLevel then returns null,
            // getODLLevel returns -999, and toHTML prints "Severity undefined".
            value  =Util.getAnnotationValue(value);
            if(value==null){
                addError("Unable to determine severity for "+key+", got: "+value+". Should not occur.");
            } else if( value instanceof Severity){
                severity  =(Severity)value;
            } else {
                addError("Unable to determine severity for "+key+", got: "+value+". Should not occur.");
            }
        }
        
        // determine prefix and number from key
        int pos   =key.lastIndexOf("-");
        // The key is split at its last dash, so "ABC-01234" gives prefix "ABC" and number "01234",
        // and "A-B-00001" gives prefix "A-B" and number "00001".
        if(pos>=0){
            prefix  =key.substring(0,pos);
            number  =key.substring(pos+1);
        } else {
            prefix  ="";
            number  =key;
            // Only an explicit SKIP severity excuses a dashless key. A null severity is not equal
            // to SKIP, so it still records the error.
            if(getSeverity()!=Severity.SKIP)
                addError("Unable to determine message prefix and number.");
        }
        
        // category
        {
            // A null category becomes UNASSIGNED, which getCategory later replaces with the
            // bundle's default. A value of any other type leaves the field at its initial value
            // OTHER.
            value  =props.get("category");
            value  =Util.getAnnotationValue(value);
            if(value==null){
                category  =Category.UNASSIGNED;
            } else if( value instanceof Category){
                category  =(Category)value;
            } else {
                addError("Unable to determine category for "+key+", got: "+value+". Should not occur.");
            }
        }
        
        // publish
        {
            // A value that is neither null nor a Publish leaves the field at its initial value
            // UNKNOWN, the same value used for null.
            value  =props.get("publish");
            value  =Util.getAnnotationValue(value);
            if(value==null){
                publish  =Publish.UNKNOWN;
            } else if( value instanceof Publish){
                publish  =(Publish)value;
            } else {
                addError("Unable to determine publish setting for "+key+", got: "+value+". Should not occur.");
            }
        }
        
        // Cause and action arrays from the annotation are handled alike. Each String element is
        // appended in order, and any other element records an error and is skipped.
        String[] types  ={"cause", "action"};
        for(int i=0;i<types.length;i++){
            String type  =types[i];
            // get cause or action
            value  =props.get(type);
            value  =Util.getAnnotationValue(value);
            if(value==null){
                // may be ok
            } else if( value instanceof Object[]){
                Object[] arry  =(Object[])value;
                for(Object el : arry){
                    if(el instanceof String){
                        if(type.equals("cause")){
                            addCause((String)el);
                        } else {
                            addAction((String)el);
                        }
                    } else {
                        addError("Unable to determine "+type+" for "+key+", got: "+el+", class: "+el.getClass()+". Should not occur.");
                    }
                }
            } else {
                addError("Unable to determine "+type+" for "+key+", got: "+value+" class: "+value.getClass()+". Should not occur.");
            }            
        }
        
        // associated method
        associatedMethod  =(String)props.get("*method*");
        
        // text        
        try {
            // If the key is missing from the bundle, the catch leaves both text and processedText
            // null. The catch also covers any exception thrown while processText runs.
            text  =bd.getBundle().getString(key);
            processedText = processText(text);
        } catch(Exception e ){
            addError("Key '"+key+"' not found in bundle "+bd.getQualifiedName());
        }
        
        symbolicKey  =bd.getKeyConstant(key);
        // check severity
        if(getSeverity()==Severity.SET_IN_MESSAGE_BUNDLE){
            try {
                Object sev  =null;
                // Lookup failures are swallowed so that a missing entry simply leaves sev null and
                // lets the alternative suffix be tried.
                try { sev  =bd.getBundle().getObject(key+SEVERITY_SUFFIX); } catch(Exception exn ){  };
                // If the above fails, try the alternative suffix
                if(sev==null){
                    try { sev  =bd.getBundle().getObject(key+SEVERITY_SUFFIX_ALT); } catch(Exception exn ){  };
                }
                if(sev==null){
                    addError("Unable to obtain severity at "+key+SEVERITY_SUFFIX+" from the message bundle"+          
                            " - no entry found.");
                    severity  =null;
                } else if( sev instanceof Severity){
                    // A Severity stored in the bundle may not itself be SET_IN_MESSAGE_BUNDLE,
                    // since that would defer the lookup to the bundle again.
                    if(sev!=Severity.SET_IN_MESSAGE_BUNDLE)
                        severity  =(Severity)sev;
                    else {
                        addError("The bundle entry at "+key+SEVERITY_SUFFIX+" is "+sev+", which does not represent a permitted severity.");
                        severity  =null;
                    }
                } else if( sev instanceof Level){
                    // levelToSeverity recognises only the standard Level constants, so any other
                    // Level object, including INCIDENT_ERROR, reaches the null branch.
                    Severity s  =levelToSeverity((Level)sev);
                    if(s==null){
                        addError("The bundle entry at "+key+SEVERITY_SUFFIX+" is a Java level: "+sev+". It was not recognized as one of the"+
                                " Java Level constants.");
                        severity  =null;
                    } else severity  =s;
                } else if( sev instanceof String){
                    // A String is accepted only if Util.isLevel approves it. The converted
                    // severity is then rejected if it is again SET_IN_MESSAGE_BUNDLE.
                    if(Util.isLevel((String)sev)){
                        severity  =Util.makeSeverity((String)sev);
                        if(getSeverity()==Severity.SET_IN_MESSAGE_BUNDLE) {
                            addError("The bundle entry at "+key+SEVERITY_SUFFIX+" is "+sev+", which is not a permitted severity.");
                            severity  =null;
                        }
                    }
                    else {
                        addError("The bundle entry at "+key+SEVERITY_SUFFIX+" is \""+sev+"\", which does not represent a severity.");
                        severity  =null;
                    }
                } else {
                    addError("Unable to obtain severity at "+key+SEVERITY_SUFFIX+" from the message bundle. Found: "+sev+":"+sev.getClass()+" but expected a String, a Severity, or a Level.");
                    severity  =null;
                }
            } catch(Exception e ){
                addError("Unable to obtain severity at "+key+SEVERITY_SUFFIX+" from the message bundle - error: "+e);
                severity  =null;
            }
        }
        
        // check for cause
        try {
            String causeText  =null;
            // A bundle cause is looked up at the key plus "_CAUSE", then at the key plus "-CAUSE".
            // It is appended after any annotation causes, and when both sources are present the
            // error is recorded but both are kept.
            try { causeText  =bd.getBundle().getString(key+CAUSE_SUFFIX); } catch(Exception exn ){  };
            if(causeText==null){
                try { causeText  =bd.getBundle().getString(key+CAUSE_SUFFIX_ALT); } catch(Exception exn ){  };
            }
            if(causeText!=null){
                if(getCauses()!=null && getCauses().length>0)
                    addError("Use of cause=\"...\" annotation, and of explicit cause "+key+CAUSE_SUFFIX+" at the same time."+          
                            " This is confusing - please avoid.");
                addCause(causeText);
            }
        } catch(Exception e ){
                // OK
        }
        
        // check for action
        try {
            String actionText  =null;
            // Actions follow the same two-suffix lookup and append order as causes, using
            // "_ACTION" and then "-ACTION".
            try { actionText  =bd.getBundle().getString(key+ACTION_SUFFIX); } catch(Exception exn ){  };
            if(actionText==null){
                try { actionText  =bd.getBundle().getString(key+ACTION_SUFFIX_ALT); } catch(Exception exn ){  };
            }
            if(actionText!=null){
                if(getActions()!=null && getActions().length>0)
                    addError("Use of action=\"...\" annotation, and of explicit action "+key+ACTION_SUFFIX+" at the same time."+          
                            " This is confusing - please avoid.");
                addAction(actionText);
            }
        } catch(Exception e ){
                // OK
        }
        
        // register this message with the bundle descriptor
        bd.registerMessage(this);
    }
    
    /** Get the key of this message. */
    public String getKey(){return key;}
    /** Get the prefix for this key. */
    public String getPrefix(){return prefix;}
    /** Get the number for this key. */
    public String getNumber(){return number;}
    /**
     * Get a fully qualified name for the message.
     * If there is a symbolic key, that will be used.
     * Otherwise the regular key will be used.
     */
    public String getName(){
        // For a bundle qualified as "a.B" and key "X-00001" with no symbolic key, the name is
        // "a.B.X-00001". A symbolic key replaces the raw key when present.
        return getBundleDescriptor().getQualifiedName()+"."+(getSymbolicKey()==null?getKey():getSymbolicKey());
    }
    public SourcePosition getSourcePosition(){return sourcePosition;}
    public String getShortSourcePosition(){
        // Yields "file:line" for prefixing error reports. printErrors relies on this, so
        // sourcePosition must be non-null.
        String file  =Util.getShortFileName(sourcePosition.file().toString());
        return file+":"+sourcePosition.line();
    }
    public Severity getSeverity(){return severity;}

    public BundleDescriptor getBundleDescriptor(){return bundleDescriptor;}

    public String getText(){return text;}

    /** Get the processed text (html-escaped, quoted parts enclosed in html code tags). */
    public String getProcessedText(){return processedText;}
    
    public String getSymbolicKey(){return symbolicKey;}

    /** Get the name of the associated method, if any. */
    public String getAssociatedMethod(){return associatedMethod;}

    // severity

    /** "Definition" of a level for internal errors. */
    private static class MyLevel extends Level {
        /**
         * Level's two-argument constructor is protected, so a subclass is needed to create an
         * extra level constant.
         */
        protected MyLevel(String s,int i){super(s,i);}
    };
    /**
     * The value 1001 is the lowest ODL_TYPE_INDEXES threshold of the last row, so this level maps
     * to type INCIDENT_ERROR. In that row it matches index 0, which gives ODL level 32.
     */
    public static final Level INCIDENT_ERROR  =new MyLevel("INCIDENT_ERROR",1001);
    
    public Level getLevel(){
        // SET_AT_RUNTIME is reported as SEVERE. SKIP, SET_IN_MESSAGE_BUNDLE and a null severity
        // all yield null, which getODLType and getODLLevel turn into "N/A" and -999.
        if(getSeverity()==null){
            return null;
        } else switch(getSeverity()){
            case SET_AT_RUNTIME: return Level.SEVERE;
            case INCIDENT_ERROR: return INCIDENT_ERROR;
            case SEVERE: return Level.SEVERE;
            case WARNING: return Level.WARNING;
            case CONFIG: return Level.CONFIG;
            case INFO: return Level.INFO;
            case FINE: return Level.FINE;
            case FINER: return Level.FINER;
            case FINEST: return Level.FINEST;
            case SKIP: return null;
            case SET_IN_MESSAGE_BUNDLE: return null;
        }
        // Reached only for a Severity constant that the switch above does not list.
        throw new IllegalArgumentException("getLevel(): undefined Severity "+getSeverity()+" - should not occur.");
    }
    

    public Severity levelToSeverity(Level lvl){         
        // Comparison is by object identity, so only the standard Level constants match. Any other
        // Level object returns null.
        if(lvl==Level.OFF) return Severity.SKIP;
        if(lvl==Level.SEVERE) return Severity.SEVERE;
        if(lvl==Level.WARNING) return Severity.WARNING;
        if(lvl==Level.INFO) return Severity.INFO;
        if(lvl==Level.CONFIG) return Severity.CONFIG;
        if(lvl==Level.FINE) return Severity.FINE;
        if(lvl==Level.FINER) return Severity.FINER;
        if(lvl==Level.FINEST) return Severity.FINEST;
        return null;
    }
    
    /** Get a string describing the type of this message as used in ODL */
    public String getODLType(){
        // For Level.WARNING (900) the result is "WARNING", and for Level.INFO (800) it is
        // "NOTIFICATION", as traced in typeIndexFromLevel.
        if(getLevel()==null) return "N/A";
        return typeFromJavaLevel(getLevel());   
    }
    
/**
 * Get the ODL level as an integer for this message.
 * If no level is specified, a negative value is returned.
 */
    public int getODLLevel(){
        // The negative sentinel marks messages with no level, so it is never a valid index
        // produced by levelFromJavaLevel.
        if(getLevel()==null) return BAD_ODL_LEVEL;
        return levelFromJavaLevel(getLevel());
    }
    private static final int BAD_ODL_LEVEL  =-999;
    
    private BundleDescriptor bundleDescriptor;
    private String key;
    private String prefix;
    private String number;
    private SourcePosition sourcePosition;
    private String text;
    private String processedText;
    private String symbolicKey;
    private String associatedMethod;
    private Severity severity;

    // categories

    public Category getCategory(){
        // UNASSIGNED is never returned. It is resolved through the bundle descriptor each time, so
        // a later change to the bundle default is reflected here.
        return (category==Category.UNASSIGNED?getBundleDescriptor().getDefaultCategory():category);}
    public String getCategoryAsString(){return getCategory().toString();}
    public void setCategory(Category category){this.category=category;}

    private Category category  =Category.OTHER;

    // publish

    public Publish getPublish(){return publish;};
    public String getPublishAsString(){return getPublish().toString();};
    public void setPublish(Publish publish){this.publish = publish;}

    private Publish publish  =Publish.UNKNOWN;

    // cause

    public String[] getCauses(){return causes;};
    /**
     * Each call copies the array into a new one longer by one, so an array obtained earlier from
     * getCauses is not changed. A null cause is ignored.
     */
    public void addCause(String cause){
        if(cause==null) return;
        String[] tmp  =new String[causes.length+1];
        for(int i=0;i<causes.length;i++){
                tmp[i]=causes[i];
        }
        tmp[causes.length]=cause;
        causes  =tmp;
    }
    private String[] causes  =new String[0];

    // action

    public String[] getActions(){return actions;};
    public void addAction(String action){
        if(action==null) return;
        String[] tmp  =new String[actions.length+1];
        for(int i=0;i<actions.length;i++){
                tmp[i]=actions[i];
        }
        tmp[actions.length]=action;
        actions  =tmp;
    }
    private String[] actions  =new String[0];
    
    /**
     * Return true if the level of this message requires the user to have added
     * cause and action.
     * For level INCIDENT_ERROR and level SEVERE the cause must be a useful cause and a
     * useful action also needs to be provided.
     * The methods returns true if neither cause nor action is (suitably) provided.
     */
    public boolean needsCauseAction(){
        // True only for SEVERE or INCIDENT_ERROR when both the causes and the actions count as
        // filler. Providing a real value on either side makes this false.
        return ( getSeverity()==Severity.SEVERE || getSeverity()==Severity.INCIDENT_ERROR)
               ?isFiller(getCauses()) && isFiller(getActions())
               :false;
    }
    
    // We extend needsCauseAction to check if both cause and action are provided, but only consist of "filler":
    // Check if the given string[] is (essentially) a filler String[]
    private boolean isFiller(String[] s){
        // Filler means null, empty, or exactly one element that is null, blank, "edit_cause" or
        // "edit_action". Two blank elements do not count as filler.
        return s==null || s.length==0 || (s.length==1 && (s[0]==null || s[0].trim().equals("") || s[0].equals("edit_cause") || s[0].equals("edit_action")));
    }

    /**
     * Process the text
     * ---------------------------------------------------------------
     *    Need to check for balanced apostrophes, if they occur
     * ---------------------------------------------------------------
     * Processing the text may result in a modified and dressed up text.
     * @param t  the original text from the bundle
     */
    private String processText(String t){
        // Scans apostrophe pairs from left to right. Text outside apostrophes is HTML-escaped, a
        // doubled apostrophe becomes one literal apostrophe, and text between single apostrophes
        // is wrapped in code tags. Reported columns are 1-based (pos1+1).
        StringBuffer res=new StringBuffer();

        int start=0;
        int pos1 =-1;
        int pos2 =-1;
        while(start<t.length()){
            pos1=t.indexOf("'",start);
            pos2=(pos1<0?-1:t.indexOf("'",pos1+1));
            if(pos1<0){
                // copy remainder
                res.append(Util.escapeHtml(t.substring(start)));
                start=t.length();
            } else if(pos2<0){
                // flag missing apostrophe!
                res.append(Util.escapeHtml(t.substring(start,pos1)));
                // An opening apostrophe with no partner gets a visible marker. The rest of the
                // text is copied escaped and the scan ends.
                res.append("<b>==&gt;<large>'</large>&lt;== single, unclosed apostrophe!</b>");
                res.append(Util.escapeHtml(t.substring(pos1+1)));
                addError("Error: Opening but no corresponding closing apostrophe at column "+(pos1+1));
                start=t.length();
            } else if(pos2==pos1+1){
                // Adjacent apostrophes, as in "don''t", emit a single apostrophe and resume after
                // the pair.
                res.append(Util.escapeHtml(t.substring(start,pos1)));
                res.append("'");
                start=pos2+1;
            } else {
                // For "Can't open 'f'" the first pair encloses "t open ", which contains a blank,
                // so the content is shown as code and both a visible note and a warning error are
                // added.
                res.append(Util.escapeHtml(t.substring(start,pos1)));
                String quoted=t.substring(pos1+1,pos2);
                res.append("<code>"+Util.escapeHtml(quoted)+"</code>");
                start=pos2+1;
                // verbatim text... warn if the apostrophes enclose blanks
                if(quoted.indexOf(" ")>=0){
                    res.append("<b>&lt;&lt;== verbatim text was enclosed between apostrophes, which were stripped."+
                               " Did you mean to use a '' (quoted double apostrophe)?</b>");
                    addError("Warning: single apostrophes on columns "+(pos1+1)+
                             " and "+(pos2+1)+" were stripped and the enclosed content became verbatim. "+
                             " Did you mean to be using '' (quoted double apostrophe) instead?");
                }
            }
        }
        return res.toString();
    }

    // level conversion
    
// Identifiers for (ASCII) entry types.
    private static final String TYPE_TRACE           = "TRACE";
    private static final String TYPE_NOTIFICATION    = "NOTIFICATION";
    private static final String TYPE_WARNING         = "WARNING";
    private static final String TYPE_ERROR           = "ERROR";
    private static final String TYPE_INCIDENT_ERROR  = "INCIDENT_ERROR";    

    private static final String TYPE_SET_AT_RUNTIME  = "SET_AT_RUNTIME";    

// ODL message types, in ascending order
      private static final String [] ODL_TYPE_STRINGS =
         {TYPE_TRACE, TYPE_NOTIFICATION, TYPE_WARNING, TYPE_ERROR, TYPE_INCIDENT_ERROR};


// Lowest level of each ODL type, and the levels belonging to each type
    private static final int[] ODL_TYPE_INDEXES  =
            {290, 501, 801, 901, 1001};

    /**
     * Each row matches an entry of ODL_TYPE_STRINGS and ODL_TYPE_INDEXES by index. Each row holds
     * 32 ascending values, and its first value equals that type's threshold.
     */
    private static final int[][] ODL_LEVELS  =
       { {290, 301, 311, 317, 323, 329, 335, 341, 347, 353, 359, 365, 371, 377, 383, 389, 395, 401,
          417, 423, 429, 435, 441, 447, 453, 459, 465,471,477,483,489,495},
         {501, 525, 536, 547, 558, 569, 580,  591, 602, 613, 624,  635, 646,  657, 668, 679, 690, 701,
          717,  723, 729, 735, 741, 747, 753, 759, 765, 771, 777, 783, 789, 795}, 
         {801, 808, 811, 814, 817, 820, 823,   826, 829, 832, 835, 838, 841,   844, 847, 850, 853, 856,
          859, 862, 865, 868, 871, 874, 877, 880, 883,  886, 889,  892, 895, 898}, 
         {901, 908, 911, 914, 917, 920, 923,   926, 929, 932, 935, 938, 941,   944, 947, 950, 953, 956,
          959, 962, 965, 968, 971, 974, 977, 980, 983,  986, 989,  992, 995, 998},
         {1001, 1008, 1011, 1014, 1017, 1020, 1023,   1026, 1029, 1032, 1035, 1038, 1041,   1044, 1047, 1050, 1053, 1056,
          1059, 1062, 1065, 1068, 1071, 1074, 1077, 1080,  1083, 1086, 1089,  1092, 1095,   1098 } }; 

    
    // helper to convert an ODL level into a type index.  If the level is less than
    // the lowest defined one, the index 0 is returned.
    private static int typeIndexFromLevel( int level){
        // Scans the thresholds downward until one is not above the level. For example, 900 is
        // below 1001 and below 901 but not below 801, so the index is 2 (WARNING). Levels below
        // 290 fall to index 0.
        int i;
        for(i=ODL_TYPE_INDEXES.length-1;0<=i && level < ODL_TYPE_INDEXES[i];i--)
            ;
        if(i>=0)
            return i;
        else
            return 0;
    }

    // helper to translate an ODL level into a level index in the range from
    // 1 to number of levels of this "type"
    private static int levelIndexFromLevel(int level){
        // Finds the highest row entry not above the level and counts from the top of the row. For
        // 900, the last entry 898 qualifies at i=31, giving 32-31=1; for Level.CONFIG (700), 690
        // qualifies at i=16, giving 16; for Level.FINEST (300), only 290 qualifies, giving 32.
        int[] levels  =ODL_LEVELS[typeIndexFromLevel(level)];
        int i;
        for(i=levels.length-1;0 <= i && level < levels[i];i--){
            ;
        }
        if( i >=0)
            return levels.length-i;
        else if( typeIndexFromLevel(level)==0)
            return levels.length;
        else
            throw new IllegalArgumentException("Internal error mapping level "+level);
    }
    /** Given a java level, return a string representing the ODL type */
    public static String typeFromJavaLevel(Level l){
        // Only the level's integer value matters, so any Level with the same intValue gives the
        // same type.
        return ODL_TYPE_STRINGS[typeIndexFromLevel(l.intValue())];
    }
    /**
     * Given a java level, return the index of the ODL level in ODL
     * levels of the same type.
     * The returned value becomes the ODL level value and is an integer in the range
     * from 1 to the number of levels of that type.
     */
    public static int levelFromJavaLevel(Level l){
        // The standard levels SEVERE, WARNING, INFO and FINE each sit at or above their row's last
        // entry and so give 1.
        return levelIndexFromLevel(l.intValue());
    }
    
    //
    //  --- errors and validation
    //
    public void addError(String s){errors.add(s);}
    /**
     * Errors accumulate from both the constructor and validate. Any entry makes toXML return an
     * empty string.
     */
    private List<String> errors=new ArrayList<String>();

    // Maximum width of each item, that will be accepted.
    private static final int MAX_NUMBER_WIDTH        =5;
    /**
     * These limits are passed to the Util checks and used for the number padding. MAX_NAME_WIDTH
     * bounds the name written to XML.
     */
    private static final int MAX_NAME_WIDTH        =40;
    private static final int MAX_TEXT_WIDTH        =1000;
    private static final int MAX_CAUSE_ACTION_WIDTH=4000;
    /**
     * Includes errors added by validate only after one of toString, toXML or toHTML has been
     * called.
     */
    boolean hasErrors() {return errors.size()>0; }
    public String[] getErrors() {
        String[] tmp  =new String[errors.size()];
        for(int i=0;i<tmp.length;i++)
            tmp[i]=errors.get(i);
        return tmp;
    }
    /**
     * Each entry is prefixed with "file:line: " from getShortSourcePosition, while getErrors
     * returns the bare texts.
     */
    public String[] printErrors(){
        String[] tmp  =new String[errors.size()];
        for(int i=0;i<tmp.length;i++)
            tmp[i]=getShortSourcePosition()+": "+errors.get(i);
        return tmp;
    }

    /**
     *  message descriptor to text string
     */
    public String toString(){
        // validate runs first so that its errors, and any padded number, appear in the summary.
        validate();
        StringBuffer sb  =new StringBuffer();
        sb.append("Message "+getKey()+" level="+getLevel());
        sb.append(" odlLevel="+getODLLevel()+" odlType="+getODLType());
            if(getCategory()!=null)
        sb.append(" category="+getCategory());
            if(getPublish()!=null)
        sb.append(" publish="+getPublish());
            if(getSymbolicKey()!=null)
        sb.append(" symbolicKey="+getSymbolicKey());
        sb.append("\n");
        sb.append("   text=\""+getText()+"\""+"\n");
            if(getCauses().length>0){
        sb.append("   cause={");
                for(int i=0;i<getCauses().length;i++){
        sb.append(getCauses()[i]);
                        if(i<getCauses().length-1)
        sb.append(", ");
                }
        sb.append("}\n");
            }
            if(getActions().length>0){
        sb.append("   action={");
                for(int i=0;i<getActions().length;i++){
        sb.append(getActions()[i]);
                        if(i<getActions().length-1)
        sb.append(", ");
                }
        sb.append("}\n");
            }
        for(Iterator<String> it=errors.iterator();it.hasNext();){
            sb.append("Error : "+it.next()+"\n");
        }
        return sb.toString();
    }

    //
    //  --- validations and xml conversion
    //

    private void validate(){
        // The flag makes validation run only once, so repeated rendering does not duplicate errors
        // or pad the number twice.
        if(wasValidated) return;
        wasValidated=true;
        // prefix
        if(getPrefix()==null || getPrefix().equals(""))
           addError("Message "+getNumber()+" does not have a message prefix.");
        else if(!getPrefix().equals(getPrefix().trim()))
            addError("Message prefix \""+getPrefix()+
                "\" contains leading or trailing space for message number "+getNumber()+".");
        // number
        String[] msg  =new String[1];
        // After a failed check, msg[0] is read as the error text, so the one-slot array carries
        // the message back from the Util call.
        if(!Util.checkInteger(getNumber(),"message",msg))
            addError(msg[0]);
        else if(getNumber().length()!=MAX_NUMBER_WIDTH){
            addError("The message number '"+getNumber()+"' contains "+getNumber().length()+     
                    " digits."+
                    " - It must consist of exactly "+MAX_NUMBER_WIDTH+" digits.");
            // add leading zeros:
            number  ="0000000000"+getNumber();
            // A short number is left-padded with zeros and cut to MAX_NUMBER_WIDTH characters:
            // "123" becomes "0000000000123" and then "00123". The error is still recorded, so
            // toXML still returns an empty string.
            number  =number.substring(number.length()-MAX_NUMBER_WIDTH);
        }
         
        // message
        if(!Util.checkString(getText(),MAX_TEXT_WIDTH,"message",msg))
                addError(msg[0]);
        // causes and actions
        String[] cs  =getCauses();
        String[] as  =getActions();
        // Causes and actions are walked up to the longer array's length, and the missing side is
        // null and skipped. Blank texts are errors, and others go through the width check.
        int l  =(as.length<cs.length?cs.length:as.length);
        for(int i=0;i<l;i++){
            String cause =(i<cs.length?cs[i]:null);
            String action=(i<as.length?as[i]:null);
            if(cause!=null){
                if(cause.trim().equals("")){
                      addError("The cause text must not be empty.");
                } else if(!Util.checkString(cause,MAX_CAUSE_ACTION_WIDTH,"cause",msg))
                    addError(msg[0]);
            }
            if(action!=null){
                if(action.trim().equals("")){
                      addError("The action text must not be empty.");
                } else if(!Util.checkString(action,MAX_CAUSE_ACTION_WIDTH,"action",msg))
                    addError(msg[0]);
            }
        }
        // A missing cause is reported once, in preference to a missing action. An action is
        // required only when at least one cause exists.
        if(getSeverity()==Severity.SEVERE
            || getSeverity()==Severity.INCIDENT_ERROR
        ){
            if(cs.length==0){
                addError("Message must provide cause (and action) if severity is SEVERE or higher.");
            } else if(as.length==0){
                addError("Message must provide action if severity is SEVERE or higher.");
            }
        }
    }
    private boolean wasValidated  =false;
    
    public static final String SEVERITY_SUFFIX     ="_SEVERITY";
    public static final String SEVERITY_SUFFIX_ALT ="-SEVERITY";
    public static final String CAUSE_SUFFIX        ="_CAUSE";
    public static final String CAUSE_SUFFIX_ALT    ="-CAUSE";
    public static final String ACTION_SUFFIX       ="_ACTION";
    public static final String ACTION_SUFFIX_ALT   ="-ACTION";

    /**
     * Any error, from construction or validation, suppresses the whole element, so callers can
     * simply concatenate the results.
     */
    public String toXML(int indent){
        validate();
        if(hasErrors())
            return "";
        StringBuffer sb  =new StringBuffer();
        sb.append(Util.spaces(indent));
        sb.append("<message>");sb.append("\n");
        append(sb,indent+4,"prefix",getPrefix(),false);
        append(sb,indent+4,"number",getNumber(),false);
        append(sb,indent+4,"text",getText(),true);
        append(sb,indent+4,"category",Util.printCategory(getCategory()),false);
        append(sb,indent+4,"type",getODLType(),false);
        append(sb,indent+4,"level",""+getODLLevel(),false);
        append(sb,indent+4,"name",Util.getSuffix(getName(),MAX_NAME_WIDTH),false);
        append(sb,indent+4,"documented",Util.printPublish(getPublish(),getLevel(),getSeverity()),false);
        sb.append(Util.spaces(indent+4));sb.append("<causes>");sb.append("\n");
        String[] cs  =getCauses();
        String[] as  =getActions();
        // Causes and actions are written in index-matched pairs. With 2 causes and 1 action, the
        // second pair gets the action "See error message.", and so does any blank entry.
        int l  =(as.length<cs.length?cs.length:as.length);
        for(int i=0;i<l;i++){
            String cause =(i<cs.length?cs[i]:"");
            String action=(i<as.length?as[i]:"");
            if(cause.trim().equals(""))
                append(sb,indent+8,"cause" ,"See error message.",true);
            else
                append(sb,indent+8,"cause" ,cause,true);
            if(action.trim().equals(""))
                append(sb,indent+8,"action","See error message.",true);
            else
                append(sb,indent+8,"action" ,action,true);
        }
        sb.append(Util.spaces(indent+4));sb.append("</causes>");sb.append("\n");
        sb.append(Util.spaces(indent));sb.append("</message>");sb.append("\n");
        return sb.toString();
    }
    /**
     * Writes one indented element per line. With quote set, the content goes through Util.doQuote,
     * which this class uses for the text, cause and action values.
     */
    private void append(StringBuffer sb,int indent,String tag,String s,boolean quote){
        sb.append(Util.spaces(indent));
        sb.append("<");sb.append(tag);sb.append(">");
        String content  =(quote?Util.doQuote(s):s);
        sb.append(content);
        sb.append("</");sb.append(tag);sb.append(">");
        sb.append("\n");
    }

    //
    //  --- html conversion
    //
    // convert to a row (<tr> ... </tr>) in an html table
    public String toHTML() {
        // Produces one table row with six cells: identifier, ODL type and level, category,
        // publish, processed text, and causes with their actions.
        validate();
        StringBuffer sb  =new StringBuffer();
        sb.append("<tr>\n");
         // A marked bundle shows "PREFIX-NUMBER" in bold. Otherwise prefix and number are joined
         // without a dash, in italics and parentheses.
         if(getBundleDescriptor().isMarked())
                sb.append("<td><b>"+getPrefix()+"-"+getNumber()+"</b></td>"+"\n");
            else
                sb.append("<td><i>("+getPrefix()+getNumber()+")</i></td>"+"\n");
         if(getSeverity()==null )
                sb.append("<td><b>Severity undefined</b></td>\n");
            else
                sb.append("<td>"+getODLType()+":"+getODLLevel()+"</td>"+"\n");
         sb.append("<td>"+getCategory()+"</td>"+"\n");
         sb.append("<td>"+getPublish()+"</td>"+"\n");
                    
         sb.append("<td><i>"+getProcessedText()+"</i></td>"+"\n");
            // cause, action
         sb.append("<td>");
         int cs  =getCauses().length;
         int as  =getActions().length;
         int m  =(cs>as?cs:as);
         // Causes and actions are interleaved by index, each action labelled "Action:", and pairs
         // are separated by line breaks except after the last.
         for(int i=0;i<m;i++){
             if(i<cs) {
                 sb.append(getCauses()[i]);
                 sb.append("\n");
             }
             if(i<as){
                 sb.append(" <b>Action:</b> "+getActions()[i]);
                 sb.append("\n");
             }
             if(i<m-1) sb.append("<br>\n");
         }
         sb.append("</td>\n");
        sb.append("</tr>\n");
        return sb.toString();
    }
}
