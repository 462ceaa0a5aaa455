package com.brivoza.runtime.generator.engine;

import com.brivoza.base.spec.CrossReference;
import com.brivoza.base.spec.GeneratedSpecCollection;
import com.brivoza.base.spec.ISerializedSpecReader;
import com.brivoza.base.spec.PObject;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSortDirection;
import com.brivoza.database.base.JDBSortField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.serviceobj.F9860;
import com.brivoza.jas.net.JASServiceException;
import com.brivoza.jas.net.NetManager;
import com.brivoza.jas.net.ServerRequestEvent;
import com.brivoza.jas.net.ServerRequestListener;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.GeneratorSpecAccess;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.Logger;
import com.brivoza.runtime.generator.model.GenStateBean;
import com.brivoza.runtime.generator.model.GeneratorModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Hashtable;

/**
 * Base of the generation engines.  An engine builds the set of objects of its kind to generate
 * (buildGenSet), generates them (generate) and saves each generated object as a serialized spec:
 * into the collection of a generation on demand (WebJITI), or else through the model's NetManager
 * into the serialized spec tables of the web server's database.
 *
 * The state shared by all engines is static: the request to stop, which kinds a Generate All run
 * is generating, and the generation state (GenStateBean) that a failed Generate All run is resumed
 * from.
 */
public abstract class BaseGenEngine
{
    /** The name of the file the generation state is kept in. */
    private static final String STATE_FILE_NAME = "genStateBean.ser";

    /** Objects whose name starts with this mark the end of the generation of a set. */
    private static final String END_MARKER = "AAA END OF";

    /** The types of generated object, by their number in saveObject. */
    private static final int WEBCODELEVEL = 0;
    private static final int APPLICATION = 1;
    private static final int VIEW = 2;
    private static final int TABLE = 3;
    private static final int DICT = 4;
    private static final int REPORT = 5;
    private static final int PO_PROMPT = 6;
    private static final int PO_DSTR = 7;
    private static final int BSFNUBE_DSTR = 10;
    private static final int TABLE_DSTR = 11;
    private static final int TER = 12;
    private static final int NER = 15;
    private static final int BLC = 17;
    private static final int ER = 18;
    private static final int APP_INFO = 20;
    private static final int REPORT_INFO = 22;
    private static final int MANIFEST = 23;
    private static final int REPORT_JOBQUEUE = 24;

    /**
     * These flags are volatile so that a value set from another thread is seen by the loops that
     * poll them.
     */
    private static volatile boolean sTerminateThread = false;
    private static volatile boolean sIsGenAll = false;
    private static volatile GenStateBean sGSB = null;

    /** The kinds a Generate All run is generating, as generate-all option bits. */
    private static volatile int sGenerating = 0;

    private GenEngineUtil mUtils = null;
    private ISerializedSpecReader mBaseSpecReader = null;
    private int mMaxDDCount = 0;
    private int mMaxAppCount = 0;

    protected BaseGenEngine()
    {
    }

    /** Generates the objects of the engine's set in the model. */
    public abstract void generate(Generator gen, GeneratorModel model);

    /** Fills the engine's set in the model with the objects the current action asks for. */
    public abstract void buildGenSet(Generator gen, GeneratorModel model) throws JavaGenException;

    /** Gives the engine the specs it reads; engines that read none ignore them. */
    public void initialize(GeneratorSpecAccess specs) throws JavaGenException
    {
    }

    public void setUtils(GenEngineUtil utils)
    {
        mUtils = utils;
    }

    public GenEngineUtil getUtils()
    {
        return mUtils;
    }

    /** Sets the reader of the serialized specs that already exist, or null. */
    public void setBaseSpecReader(ISerializedSpecReader reader)
    {
        mBaseSpecReader = reader;
    }

    /**
     * @return the serialized spec of the given name and type that already exists, or null if there
     *         is none or no reader was given.
     */
    protected Object getSerializedObject(String name, SpecType type)
    {
        if (null == mBaseSpecReader)
        {
            return null;
        }
        return mBaseSpecReader.getSpecForWebJiti(name, type);
    }

    // --- stopping and the kinds being generated -------------------------------------------------

    public static boolean isThreadTerminated()
    {
        return sTerminateThread;
    }

    /** Asks every engine to stop (true), or clears the request before a new run (false). */
    public static void setTerminateThread(boolean terminate)
    {
        sTerminateThread = terminate;
    }

    public static boolean isGenAll()
    {
        return sIsGenAll;
    }

    public static void setIsGenAll(boolean genAll)
    {
        sIsGenAll = genAll;
    }

    public static void setAppGen(boolean on) { setGenerating(0x08, on); }
    public static void setReportGen(boolean on) { setGenerating(0x20, on); }
    public static void setNerGen(boolean on) { setGenerating(0x10, on); }
    public static void setViewGen(boolean on) { setGenerating(0x04, on); }
    public static void setTableGen(boolean on) { setGenerating(0x02, on); }
    public static void setDDGen(boolean on) { setGenerating(0x40, on); }

    private static synchronized void setGenerating(int bit, boolean on)
    {
        // This is a read-modify-write, so it is synchronized. With volatile alone, two kinds
        // toggled at once could lose one bit.
        sGenerating = on ? (sGenerating | bit) : (sGenerating & ~bit);
    }

    /** @return true while a Generate All run generates the kind of the given option bit. */
    public static boolean isGenerating(int bit)
    {
        return 0 != (sGenerating & bit);
    }

    public int getMaxDDCount() { return mMaxDDCount; }
    public void setMaxDDCount(int count) { mMaxDDCount = count; }
    public int getMaxAppCount() { return mMaxAppCount; }
    public void setMaxAppCount(int count) { mMaxAppCount = count; }

    /** Stops showing the progress of the saving of the generated objects. */
    public void stopDBProgress()
    {
        GenerateAllHelper.stopDBProgress();
    }

    /**
     * @return true when an object found while generating another (a data dictionary item of a
     *         control, a business view of a form) is to be generated too: always in the window,
     *         and on demand only when the objects an object depends on are asked for.
     */
    public static boolean shouldAddItemtoSet(String action, boolean isWebJITIObjectDependency)
    {
        // For example, "Web JITI" without dependencies gives false, while any other action gives
        // true.
        return !"Web JITI".equals(action) || isWebJITIObjectDependency;
    }

    // --- the generation state -------------------------------------------------------------------

    public static GenStateBean getGSB()
    {
        return sGSB;
    }

    public static void setGSB(GenStateBean gsb)
    {
        sGSB = gsb;
    }

    /**
     * @return the generation state of this JVM, or the one saved by the last session, or null if
     *         there is none.
     */
    public static synchronized GenStateBean getGenStateBean()
    {
        // The state is loaded from the file only once. A read failure is logged and leaves null,
        // so the next call tries the file again.
        if (null == sGSB)
        {
            File file = getStateFile();
            if (file.exists())
            {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file)))
                {
                    // A file holding another class throws ClassCastException, which is caught and
                    // logged like any read failure.
                    sGSB = (GenStateBean) in.readObject();
                }
                catch (Exception e)
                {
                    Logger.writeErrorLog("The saved generation state " + file + " cannot be read: " + e.getMessage());
                }
            }
        }
        return sGSB;
    }

    /**
     * Saves the generation state for the next session.
     * @param logState true to write the saved state to the status log as well.
     */
    public static synchronized void saveGenState(GenStateBean gsb, boolean logState)
    {
        // A null state returns early and never overwrites the saved file.
        if (null == gsb)
        {
            return;
        }
        File file = getStateFile();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file)))
        {
            out.writeObject(gsb);
        }
        catch (Exception e)
        {
            Logger.writeErrorLog("The generation state cannot be saved to " + file + ": " + e.getMessage());
            // Returning here skips the status log, so "Saved" is logged only after a successful
            // write.
            return;
        }
        if (logState)
        {
            Logger.writeStatusLog("Saved " + gsb);
        }
    }

    /** The state is kept in the folder of the default_path system property, or the working folder. */
    private static File getStateFile()
    {
        String dir = System.getProperty("default_path");
        // A blank default_path is treated as unset.
        if (null == dir || dir.trim().length() == 0)
        {
            dir = System.getProperty("user.dir");
        }
        return new File(dir, STATE_FILE_NAME);
    }

    /**
     * Marks the set of the given type as no longer pending once its end marker was saved, and the
     * run as completed once no set is pending.
     */
    private static void markSetDone(int type)
    {
        // The volatile is read once, so a concurrent setGSB cannot swap the bean between the null
        // check and its use.
        GenStateBean gsb = sGSB;
        if (null == gsb)
        {
            return;
        }
        // This runs both directly and from save listeners. The flag change and the completeness
        // check are therefore done under the bean's lock, so two sets finishing together cannot
        // both miss the last one.
        synchronized (gsb)
        {
            switch (type)
            {
                case APPLICATION: gsb.setisAppPending(false); break;
                case REPORT: gsb.setisReportPending(false); break;
                case NER: gsb.setisNerPending(false); break;
                case VIEW: gsb.setisBsvwPending(false); break;
                case TABLE: gsb.setisTablePending(false); break;
                case DICT: gsb.setisDDPending(false); break;
                case PO_DSTR: gsb.setisPODstrPending(false); break;
                case BSFNUBE_DSTR: gsb.setisDstrPending(false); break;
                // Other types have no pending flag, but the completeness check still runs.
                default: break;
            }
            if (!gsb.isAnyPending())
            {
                gsb.setOKFlag(true);
            }
        }
        // The save happens outside the bean's lock; saveGenState synchronizes on the class
        // instead.
        saveGenState(gsb, false);
    }

    // --- saving the generated objects -----------------------------------------------------------

    /** @return the spec type of the given type of generated object. */
    private static SpecType getSpecType(int type)
    {
        switch (type)
        {
            case APPLICATION: return SpecType.APPLICATION;
            case VIEW: return SpecType.VIEW;
            case TABLE: return SpecType.TABLE;
            case DICT: return SpecType.DICT;
            case REPORT: return SpecType.REPORT;
            case PO_PROMPT: return SpecType.PO_PROMPT;
            case PO_DSTR: return SpecType.PO_DSTR;
            case BSFNUBE_DSTR: return SpecType.BSFNUBE_DSTR;
            case TABLE_DSTR: return SpecType.TABLE_DSTR;
            case TER: return SpecType.TER;
            case NER: return SpecType.NER;
            case BLC: return SpecType.BLC;
            case ER: return SpecType.ER;
            case APP_INFO: return SpecType.APP_INFO;
            case REPORT_INFO: return SpecType.REPORT_INFO;
            case MANIFEST: return SpecType.MANIFEST;
            case REPORT_JOBQUEUE: return SpecType.REPORT_JOBQUEUE;
            // The web code level the application objects were generated at is kept with their
            // application information.
            case WEBCODELEVEL: return SpecType.APP_INFO;
            // An unknown type number throws here, before anything is saved.
            default: throw new IllegalArgumentException("Unknown type of generated object: " + type);
        }
    }

    /** Saves a generated object that does not depend on the language. */
    public void saveObject(GeneratorModel model, String name, Object object, int type, boolean delete)
    {
        saveObject(model, name, object, type, null, delete);
    }

    /**
     * Saves a generated object.
     * @param name     the name of the object.
     * @param object   the object; it is saved serialized.
     * @param type     the type of the object (1 application form, 2 business view, 3 table, 4 data
     *                 dictionary item, 5 report, 6 processing option prompt, 7 processing option
     *                 structure, 10 data structure, 11 table trigger structure, 12 table event
     *                 rules, 15 NER, 17 business function, 18 event rules, 20 application info, 22
     *                 report info, 23 manifest, 24 report job queue, 0 the web code level).
     * @param language the language of the object, or null when it has none.
     * @param delete   true to replace an object saved before under the same name.
     */
    public void saveObject(GeneratorModel model, String name, Object object, int type, String language, boolean delete)
    {
        SpecReference ref = new SpecReference(name, getSpecType(type));
        PObject pObject = new PObject(name, object);
        // End markers are recognised by name prefix only, whatever the type.
        final boolean endMarker = name.startsWith(END_MARKER);

        // Web JITI objects stay in the model's collection. End markers saved here never mark a set
        // done.
        if (model.isWebJITI())
        {
            GeneratedSpecCollection generated = model.getWebJitiObjects();
            // The collection is shared by every engine of the model, so additions lock on it.
            synchronized (generated)
            {
                generated.addGeneratedSpec(ref, pObject);
            }
            return;
        }

        NetManager nm = model.getNetManager();
        if (null == nm)
        {
            Logger.writeErrorLog("Not connected: " + ref + " is not saved.");
            return;
        }
        boolean sync = model.getSafeMode();
        final int typeDone = type;
        ServerRequestListener listener = null;
        // In async mode, a set is marked done only when the server reports the request performed.
        // In sync mode, it is marked done right after putSpec returns. If putSpec throws, the set
        // stays pending.
        if (endMarker && !sync)
        {
            listener = new ServerRequestListener()
            {
                public void serverRequestPerformed(ServerRequestEvent event)
                {
                    markSetDone(typeDone);
                }
            };
        }
        try
        {
            nm.putSpec(ref, model.getUserName(), language, pObject, delete, true,
                       sync ? NetManager.SYNC : NetManager.ASYNC, listener);
            if (endMarker && sync)
            {
                markSetDone(type);
            }
        }
        catch (JASServiceException e)
        {
            Logger.writeErrorLog("Saving " + ref + " failed: " + e.getMessage(), e);
        }
    }

    /** Saves which specs the spec of the cross reference refers to. */
    protected void saveCrossReferences(GeneratorModel model, CrossReference crossReference)
    {
        if (model.isWebJITI())
        {
            GeneratedSpecCollection generated = model.getWebJitiObjects();
            synchronized (generated)
            {
                generated.addCrossReference(crossReference);
            }
            return;
        }
        NetManager nm = model.getNetManager();
        if (null == nm)
        {
            Logger.writeErrorLog("Not connected: the cross references of " + crossReference.getSpec() + " are not saved.");
            return;
        }
        try
        {
            nm.putCrossReference(crossReference, true, true,
                                 model.getSafeMode() ? NetManager.SYNC : NetManager.ASYNC, null);
        }
        catch (JASServiceException e)
        {
            Logger.writeErrorLog("Saving the cross references of " + crossReference.getSpec() + " failed: " + e.getMessage(), e);
        }
    }

    /**
     * Deletes every saved object of the given type, before a Generate All run generates them all
     * again.
     * @param allLanguages true to delete the objects of every language, false only those of the
     *                     base language.
     */
    protected void deleteSpecsOfType(SpecType type, GeneratorModel model, boolean allLanguages) throws JASServiceException
    {
        NetManager nm = model.getNetManager();
        if (null == nm)
        {
            // Unlike saving, a missing connection throws here, so the caller cannot carry on as if
            // the objects had been deleted.
            throw new IllegalStateException("Not connected: the " + type + " objects cannot be deleted.");
        }
        // A null language deletes every language; otherwise only objects with the blank language
        // code are deleted.
        nm.deleteSpecAll(type, model.getUserName(), allLanguages ? null : "  ", NetManager.SYNC, null);
        Logger.writeStatusLog("Deleted all the " + type + " objects");
    }

    // --- generating a set -----------------------------------------------------------------------

    /** The generation of one object of a set. */
    protected interface SetItemGenerator
    {
        void generate(String name) throws Exception;
    }

    /**
     * Generates every name of the set in name order, reporting progress on the Generate All view
     * (under the given option bit) or on the status bar, then saves the end marker of the set
     * unless the run was stopped, and empties the set.  A name that fails is logged and skipped.
     * @param start the position a resumed Generate All run starts at.
     */
    protected void generateSet(GeneratorModel model, Hashtable set, String kind, int bit, int start,
                               String endMarker, int type, SetItemGenerator work)
    {
        // The keys are copied and sorted, so a given start position picks the same names in every
        // run.
        Object[] names = set.keySet().toArray();
        Arrays.sort(names);
        boolean genAll = "All Objects".equals(model.getCurrentAction());
        String message = "Generating " + names.length + " " + kind;
        Logger.writeStatusLog(message);
        int first = 0;
        if (genAll)
        {
            // Clamped into range: a start of -1 becomes 0. A start of 500 with 120 names becomes
            // 120, so no name is generated but the end marker is still saved.
            first = Math.min(Math.max(start, 0), names.length);
            GenerateAllHelper.setMessage(names.length + " " + kind, bit, (byte) 1);
            GenerateAllHelper.setMinMaxProgress(first, names.length, bit);
        }
        else
        {
            Generator.setMessage(message);
            Generator.setMaxProgress(names.length);
        }
        try
        {
            // The stop request is checked before each name; the current name always finishes.
            for (int i = first; i < names.length && !isThreadTerminated(); i++)
            {
                String name = (String) names[i];
                Logger.writeStatusLog("Attempting to generate: " + name);
                try
                {
                    work.generate(name);
                    Logger.writeStatusLog("Generated: " + name);
                }
                catch (Exception e)
                {
                    Logger.writeErrorLog(name + " has following error:", e);
                }
                if (genAll)
                {
                    GenerateAllHelper.setProgressGen(i + 1, bit);
                }
                else
                {
                    Generator.setProgress(i + 1);
                }
            }
            // A stopped run saves no end marker, so its set stays pending in the generation state.
            if (!isThreadTerminated())
            {
                if (null != endMarker)
                {
                    // Only the name of the end marker matters; the payload is a placeholder
                    // string.
                    saveObject(model, endMarker, "dummy", type, true);
                }
                message = kind + " generation finished";
                if (genAll)
                {
                    GenerateAllHelper.setMessage("Finished Gen", bit, (byte) 3);
                }
            }
            else
            {
                message = kind + " generation stopped";
            }
            Logger.writeStatusLog(message);
        }
        finally
        {
            // The set is emptied even when the run was stopped or threw, so a later call never
            // regenerates these names.
            set.clear();
            Generator.clearStatusBar();
            if (genAll)
            {
                GenerateAllHelper.clearProgressBarGEN(bit);
            }
            else
            {
                Generator.setMessage(message);
            }
        }
    }

    /**
     * Fills the set with the names of the object librarian (F9860) objects of the given type, in
     * name order.
     */
    protected void fillSetFromObjectLibrarian(Generator gen, Hashtable set, String objectType)
    {
        JDBDatabaseAccess db = gen.getEnv().getDBConnection();
        JDBResultSet rs = null;
        try
        {
            rs = db.select(new JDBTable("F9860"), new JDBField[] { F9860.OBNM_FIELD },
                           new JDBFieldComparison(F9860.FUNO_FIELD, JDBComparisonOp.EQ, objectType),
                           new JDBSortField(F9860.OBNM_FIELD, JDBSortDirection.ASCENDING));
            // Fetching ends early on a stop request, leaving the set partly filled.
            for (JDBFieldMap row = rs.fetchNext(); null != row && !isThreadTerminated(); row = rs.fetchNext())
            {
                // The name is trimmed so it matches names trimmed elsewhere, e.g. in createBSVW
                // and getBFinfo.
                String name = row.getString(F9860.OBNM_FIELD).trim();
                set.put(name, name);
            }
        }
        catch (JDBException e)
        {
            Logger.writeErrorLog("Fetching the " + objectType + " objects from F9860 failed", e);
            if (isGenAll())
            {
                // The set is incomplete: stop so that its end marker is not saved and it stays pending.
                setTerminateThread(true);
            }
        }
        finally
        {
            // The result set is closed on success and on failure alike.
            GenEngineUtil.close(rs);
        }
    }
}
