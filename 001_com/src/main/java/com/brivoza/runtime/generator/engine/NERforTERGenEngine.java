package com.brivoza.runtime.generator.engine;

import com.brivoza.base.util.Constants;
import com.brivoza.runtime.er.BusFunctionStatement;
import com.brivoza.runtime.er.ERModule;
import com.brivoza.runtime.er.NERStatement;
import com.brivoza.runtime.er.StatementBlock;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.GeneratorSpecAccess;
import com.brivoza.runtime.generator.JavaGenErrorCode;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.Logger;
import com.brivoza.runtime.generator.model.GeneratorModel;
import com.brivoza.system.er.base.ERException;
import com.brivoza.system.er.base.StopProcessingException;
import com.brivoza.system.er.interfaces.IERStateBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Generates the named event rules that table event rules call.  They run in the server's Java
 * event rule engine (com.brivoza.system.er), which calls business functions and NERs: the
 * business function and NER calls of the NER's event rules are carried over into a module of that
 * engine, and any other statement is reported as not supported there.
 */
public class NERforTERGenEngine extends BaseGenEngine
{
    /**
     * May be null. initialize then throws, and createNER throws for each name.
     */
    private final ERGenEngine mEREngine = (ERGenEngine) GenEngineFactory.getEngine(GenEngineFactoryType.EVENT_RULE);

    public NERforTERGenEngine()
    {
    }

    public void initialize(GeneratorSpecAccess specs) throws JavaGenException
    {
        if (null == mEREngine)
        {
            throw new JavaGenException(JavaGenErrorCode.ERGENENGINE_CONSTRUCTION_FAILURE, "NER for TER");
        }
        mEREngine.initialize(specs);
    }

    public void setUtils(GenEngineUtil utils)
    {
        super.setUtils(utils);
        if (null != mEREngine)
        {
            // The inner event rule engine gets the same utilities as this engine.
            mEREngine.setUtils(utils);
        }
    }

    /** The set is filled by the table event rules that call the NERs. */
    public void buildGenSet(Generator gen, GeneratorModel model)
    {
    }

    public void generate(final Generator gen, final GeneratorModel model)
    {
        generateSet(model, model.getNerForTerSet(), "NERs for TERs", 0, 0, null, 15, new SetItemGenerator()
        {
            public void generate(String name) throws Exception
            {
                saveObject(model, name, createNER(gen, model, name), 15, true);
            }
        });
    }

    /** Generates the NERs the table event rules generated so far call. */
    public void getNERforTER(Generator gen, GeneratorModel model)
    {
        // Nothing is generated, and nothing reported, while no table event rule has added a NER.
        if (!model.getNerForTerSet().isEmpty())
        {
            generate(gen, model);
        }
    }

    /** @return the NER as a module of the server's Java event rule engine. */
    public com.brivoza.system.er.ERModule createNER(Generator gen, GeneratorModel model, String nerName) throws JavaGenException
    {
        if (null == mEREngine)
        {
            throw new JavaGenException(JavaGenErrorCode.ERGENENGINE_CONSTRUCTION_FAILURE, nerName);
        }
        ERModule module = mEREngine.buildNamedEventRule(gen, model, nerName.trim());
        // Only the NER control's block for event 0 is carried over. With no block the module gets
        // an empty sequence.
        StatementBlock block = module.getEventRules(Constants.NER_CONTROL_ID, 0);
        StatementSequence systemBlock = new StatementSequence();
        if (null != block)
        {
            for (Iterator it = block.getStatements().iterator(); it.hasNext();)
            {
                Object statement = it.next();
                // Statements keep their order. Anything other than a business function or NER call
                // is logged and left out, so the module runs without it.
                if (statement instanceof BusFunctionStatement)
                {
                    BusFunctionStatement bf = (BusFunctionStatement) statement;
                    com.brivoza.system.er.BusFunctionStatement call = new com.brivoza.system.er.BusFunctionStatement(
                        bf.getLineNumber(), bf.getFunction(), bf.getDSName(), bf.getDSTemplate(), bf.getInParams(),
                        bf.getOutParams(), bf.getEvent());
                    // The async and include-in-parent flags are copied as well as the constructor
                    // arguments.
                    call.setAsyncFlag(bf.isAsync());
                    call.setIncludeInParent(bf.isIncludeInParent());
                    systemBlock.add(call);
                }
                else if (statement instanceof NERStatement)
                {
                    NERStatement ner = (NERStatement) statement;
                    // A NER call is built without a data structure name, unlike a business
                    // function call.
                    com.brivoza.system.er.NERStatement call = new com.brivoza.system.er.NERStatement(
                        ner.getLineNumber(), ner.getFunction(), ner.getDSTemplate(), ner.getInParams(),
                        ner.getOutParams(), ner.getEvent());
                    call.setIncludeInParent(ner.isIncludeInParent());
                    systemBlock.add(call);
                }
                else
                {
                    Logger.writeErrorLog(nerName + ": " + statement + " is not supported in the Java event rules of table triggers");
                }
            }
        }
        com.brivoza.system.er.ERModule systemModule = new com.brivoza.system.er.ERModule();
        // Placed at the same control id and event the block was read from.
        systemModule.setEventRules(Constants.NER_CONTROL_ID, 0, systemBlock);
        return systemModule;
    }

    /**
     * The statements of a named event rule in the server's Java event rules: they run in order, each
     * on the row the one before it continues with.
     */
    private static final class StatementSequence extends com.brivoza.system.er.ERStatement
    {
        private static final long serialVersionUID = 1L;

        /**
         * Holds the statements in the order they were added.
         */
        private final List mStatements = new ArrayList();

        void add(com.brivoza.system.er.ERStatement statement)
        {
            mStatements.add(statement);
        }

        public int execute(IERStateBase state, Object obj, int control, int row)
            throws ERException, StopProcessingException
        {
            // Each statement gets the row the previous one returned, and the last row is returned.
            // An empty sequence returns the row it was given. An exception from any statement
            // stops the rest.
            int current = row;
            for (Iterator it = mStatements.iterator(); it.hasNext();)
            {
                current = ((com.brivoza.system.er.ERStatement) it.next()).execute(state, obj, control, current);
            }
            return current;
        }

        public String print(int level)
        {
            StringBuffer sb = new StringBuffer();
            for (Iterator it = mStatements.iterator(); it.hasNext();)
            {
                // Each statement is printed at the same level, on its own line.
                sb.append(((com.brivoza.system.er.ERStatement) it.next()).print(level)).append('\n');
            }
            return sb.toString();
        }
    }
}
