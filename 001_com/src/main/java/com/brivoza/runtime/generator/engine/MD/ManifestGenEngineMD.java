/*
 * Reads the single manifest record of the connected spec repository. initialize opens the MANIFEST
 * access; fetchManifest then looks the record up under the fixed name MANIFEST and returns its
 * metadata object. A missing access, a missing record and a spec error each end in
 * JavaGenException, with METADATA_NOT_FOUND only for the missing record.
 */
package com.brivoza.runtime.generator.engine.MD;

import com.brivoza.runtime.generator.GeneratorSpecAccess;
import com.brivoza.runtime.generator.JavaGenErrorCode;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.engine.ManifestGenEngine;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecAccess;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecData;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKeyFactory;
import com.drarirex.pt.e1.base.metadata.dataAccess.manifest.SpecManifestPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.ManifestName;

/**
 * Reads the spec manifest (MANIFEST) of the connected specs.
 */
public class ManifestGenEngineMD extends ManifestGenEngine
{
    /** The name the manifest of a spec repository is kept under. */
    private static final String MANIFEST_NAME = "MANIFEST";

    private JDESpecAccess mManifestAccess = null;

    public void initialize(GeneratorSpecAccess specs) throws JavaGenException
    {
        try
        {
            mManifestAccess = specs.getJavaSpecAccess(JdeSpecType.MANIFEST);
        }
        catch (JDESpecException e)
        {
            throw new JavaGenException(JavaGenErrorCode.SPEC_ACCESS_ERROR, e, "manifest specs");
        }
    }

    protected Object fetchManifest() throws JavaGenException
    {
        // Guards calls made before initialize, or after it threw, with a clear error instead of a
        // NullPointerException.
        if (null == mManifestAccess)
        {
            throw new JavaGenException(JavaGenErrorCode.SPEC_ACCESS_ERROR, "The specs hold no manifest.");
        }
        try
        {
            SpecManifestPrimarySpecKey key = (SpecManifestPrimarySpecKey) JDESpecKeyFactory.create(JdeSpecType.MANIFEST, 1);
            key.setManifestName(new ManifestName(MANIFEST_NAME));
            JDESpecData data = mManifestAccess.selectSingle(key);
            // A repository without the record is reported as METADATA_NOT_FOUND, not returned as
            // null.
            if (null == data)
            {
                // JavaGenException is not a JDESpecException, so this passes the catch below
                // unchanged.
                throw new JavaGenException(JavaGenErrorCode.METADATA_NOT_FOUND, MANIFEST_NAME);
            }
            return data.getMetaDataObject();
        }
        catch (JDESpecException e)
        {
            throw new JavaGenException(JavaGenErrorCode.SPEC_ACCESS_ERROR, e, MANIFEST_NAME);
        }
    }
}
