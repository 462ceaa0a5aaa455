package com.brivoza.runtime.generator.engine;

import com.brivoza.base.spec.DSItem;
import com.brivoza.base.spec.DSTemplate2;
import com.brivoza.base.util.Statics;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.JavaGenErrorCode;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.model.GeneratorModel;
import com.drarirex.pt.e1.base.metadata.dictionary.IDDDict;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplateDetail;
import com.drarirex.pt.e1.base.metadata.types.NID;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Generates data structures: the DSTemplate2 of each data structure template of the model's data
 * structure set.
 */
public abstract class DSGenEngine extends BaseGenEngine
{
    /** The data structures built so far, by name. */
    private final Hashtable mStructures = new Hashtable();

    /** @return the template of the given name, or null if there is none. */
    public abstract IDSTemplate fetchDSTmpl(NID name) throws JavaGenException;

    /**
     * Acts only on a "Data Structures" run. The set is cleared first, so it ends up holding just
     * the one entered name. A blank name shows a message and leaves the set empty.
     */
    public void buildGenSet(Generator gen, GeneratorModel model)
    {
        if (!isThreadTerminated() && "Data Structures".equals(model.getCurrentAction()))
        {
            model.getDataStructureSet().clear();
            String name = model.getDstrName();
            if (Statics.isNullOrBlank(name))
            {
                gen.showMessage("Please enter a valid data structure name", "No Data Structure Name Entered", 0);
                return;
            }
            model.addItemIntoDataStructureSet(name);
        }
    }

    public void generate(final Generator gen, final GeneratorModel model)
    {
        if ("All Objects".equals(model.getCurrentAction()) && null != getGSB())
        {
            // A failed run resumes with the structures still to generate.
            getGSB().setisDstrPending(true);
            // The names are taken before generateSet runs, so the recorded list holds the whole
            // set as it stood at the start.
            getGSB().setDataStr(model.getDataStructureSet().keySet().toArray());
        }
        // Each name of the set goes through buildAndSaveDS, which throws when no template has that
        // name.
        generateSet(model, model.getDataStructureSet(), "Data Structures", 0, 0, "AAA END OF DSTRS", 10,
            new SetItemGenerator()
            {
                public void generate(String name) throws Exception
                {
                    buildAndSaveDS(name, gen, model);
                }
            });
    }

    /**
     * @return the data structure of the template, built once: one item for each template detail,
     *         in item order, typed by its data dictionary item; null if there is no template.
     */
    public DSTemplate2 createDataStructure(Generator gen, String name) throws JavaGenException
    {
        // Names are trimmed so that "ABC " and "ABC" share one cache entry.
        String dsName = name.trim();
        // A structure is built once per engine. Later calls return the same object, so a change
        // made to it is seen by every caller.
        DSTemplate2 ds = (DSTemplate2) mStructures.get(dsName);
        if (null != ds)
        {
            return ds;
        }
        IDSTemplate template = fetchDSTmpl(new NID(dsName));
        // A missing template is not cached, so a later call looks it up again.
        if (null == template)
        {
            return null;
        }
        List details = new ArrayList(template.getDSTemplateDetails());
        // Sorting by item id puts the items in item order, whatever order the template returns its
        // details in.
        Collections.sort(details, new Comparator()
        {
            public int compare(Object a, Object b)
            {
                long x = ((IDSTemplateDetail) a).getItemID().toLong();
                long y = ((IDSTemplateDetail) b).getItemID().toLong();
                // The ids are compared rather than subtracted, so ids far apart cannot overflow an
                // int result.
                return x < y ? -1 : (x == y ? 0 : 1);
            }
        });
        DDGenEngine ddGenEngine = gen.getDDGenEngine();
        Vector items = new Vector(details.size());
        int size = 0;
        for (Iterator it = details.iterator(); it.hasNext();)
        {
            IDSTemplateDetail detail = (IDSTemplateDetail) it.next();
            String alias = detail.getDDAlias().toString().trim();
            IDDDict dict = ddGenEngine.getDDDict(gen, alias);
            // A detail with no field name uses its alias as its field name.
            String field = null == detail.getFieldName() ? alias : detail.getFieldName().toString().trim();
            items.add(newDSItem((int) detail.getItemID().toLong(), alias, field, dict.getEVDT(), dict.getLength()));
            // The size is the sum of the dictionary lengths: items of length 10 and 8 make 18.
            size += dict.getLength();
        }
        ds = new DSTemplate2(dsName, "", size, items);
        // The structure is cached only after every item was built, so a failure leaves nothing in
        // the cache.
        mStructures.put(dsName, ds);
        return ds;
    }

    /**
     * Builds and saves the data structure.
     * @throws JavaGenException DSTMPL_NOT_FOUND if there is no template of that name.
     */
    public DSTemplate2 buildAndSaveDS(String name, Generator gen, GeneratorModel model) throws JavaGenException
    {
        DSTemplate2 ds = createDataStructure(gen, name);
        if (null == ds)
        {
            throw new JavaGenException(JavaGenErrorCode.DSTMPL_NOT_FOUND, name);
        }
        // It is saved under the trimmed name, the same key the cache uses.
        saveObject(model, name.trim(), ds, 10, true);
        return ds;
    }

    /** @return the item ids of the data structure, in item order; none if there is no template. */
    public int[] getItemsInDS(Generator gen, String name) throws JavaGenException
    {
        DSTemplate2 ds = createDataStructure(gen, name);
        if (null == ds)
        {
            // An empty array, never null.
            return new int[0];
        }
        int[] ids = new int[ds.dsItem.length];
        for (int i = 0; i < ids.length; i++)
        {
            ids[i] = ds.dsItem[i].idItem;
        }
        return ids;
    }

    /**
     * @return the data type (Integer) of each item of the data structure, by item id (Long); empty
     *         if there is no template or it cannot be built.
     */
    public HashMap getTypeMapForFI(Generator gen, String name)
    {
        HashMap types = new HashMap();
        // A null or blank name returns an empty map without any lookup.
        if (Statics.isNullOrBlank(name))
        {
            return types;
        }
        try
        {
            DSTemplate2 ds = createDataStructure(gen, name);
            if (null != ds)
            {
                for (int i = 0; i < ds.dsItem.length; i++)
                {
                    // The keys are Long and the values Integer, so callers must look up with a
                    // Long.
                    types.put(Long.valueOf(ds.dsItem[i].idItem), Integer.valueOf(ds.dsItem[i].dataType));
                }
            }
        }
        catch (JavaGenException e)
        {
            // A failure gives an empty map instead of an exception.
            types.clear();
        }
        return types;
    }

    /** @return a data structure item. */
    static DSItem newDSItem(int idItem, String dict, String dataItem, int dataType, int length)
    {
        // Copies the given values into a new item, with no checks.
        DSItem item = new DSItem();
        item.idItem = idItem;
        item.szDict = dict;
        item.szDataItem = dataItem;
        item.dataType = dataType;
        item.length = length;
        return item;
    }
}
