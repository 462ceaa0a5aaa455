/*
 * Maps each spec type to the factory that makes its Castor form objects and builders, in a table
 * filled once when the class loads. getSpecTypeFactory is the lookup used by createBuilder and by
 * CastorSerializer. It turns a type that is absent from the table into an IllegalArgumentException
 * rather than returning null, so callers catch one exception for any unsupported type.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.MetadataFactory;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.castorAccess.bsfn.BSFNCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.bsvw.BSVWCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.dstemplate.DSTemplateCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.fda.ASVRDetailCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.fda.ASVRHeaderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.fda.FDASpecCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.fda.FDATextCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.gbrlink.GBRLinkCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.gbrspec.GBRSpecCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.manifest.SpecManifestCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.rda.RDASpecCbImpl;
import com.drarirex.pt.e1.metadata.dataAccess.dataStructures.POTEXTImpl;
import com.drarirex.pt.e1.metadata.dataAccess.tble.DDCLMNImpl;
import com.drarirex.pt.e1.metadata.dataAccess.tble.DDKEYDImpl;
import com.drarirex.pt.e1.metadata.dataAccess.tble.DDKEYHImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * The Castor (spec XML) form of the spec objects: the factory of each spec type.
 */
public class CastorMetadataFactory extends MetadataFactory
{
	/**
	 * Written only by the static initializer and read-only after that; the JVM completes class
	 * initialization before other threads use the class, so unsynchronized reads of this HashMap
	 * are enough.
	 */
	private static final Map<JdeSpecType, ICastorSpecTypeFactory> FACTORIES = new HashMap<JdeSpecType, ICastorSpecTypeFactory>();

	static
	{
		// Each entry reads the factory constant of its implementation class, so those classes are
		// initialized along with this one; a spec type not listed here has no Castor form.
		FACTORIES.put(JdeSpecType.BUSFUNC, BSFNCbImpl.myFactory);
		FACTORIES.put(JdeSpecType.BUSVIEW, BSVWCbImpl.myFactory);
		FACTORIES.put(JdeSpecType.DSTMPL, DSTemplateCbImpl.myFactory);
		FACTORIES.put(JdeSpecType.GBRLINK, GBRLinkCbImpl.myFactory);
		FACTORIES.put(JdeSpecType.GBRSPEC, GBRSpecCbImpl.myFactory);
		FACTORIES.put(JdeSpecType.RDASPEC, RDASpecCbImpl.myFactory);
		FACTORIES.put(JdeSpecType.MANIFEST, SpecManifestCbImpl.myFactory);
		FACTORIES.put(JdeSpecType.FDASPEC, FDASpecCbImpl.myFactory);
		FACTORIES.put(JdeSpecType.FDATEXT, FDATextCbImpl.myFactory);
		FACTORIES.put(JdeSpecType.SVRDTL, ASVRDetailCbImpl.myFactory);
		FACTORIES.put(JdeSpecType.SVRHDR, ASVRHeaderCbImpl.myFactory);
		// Specs of plain-column tables are written as the JDB XML of their row.
		FACTORIES.put(JdeSpecType.POTEXT, POTEXTImpl.FACTORY);
		// DDCLMN, DDKEYD and DDKEYH follow POTEXT, with factories taken from their table
		// implementations rather than from a Cb wrapper class.
		FACTORIES.put(JdeSpecType.DDCLMN, DDCLMNImpl.FACTORY);
		FACTORIES.put(JdeSpecType.DDKEYD, DDKEYDImpl.FACTORY);
		FACTORIES.put(JdeSpecType.DDKEYH, DDKEYHImpl.FACTORY);
	}

	public CastorMetadataFactory()
	{
	}

	/**
	 * @return the factory of the given spec type.
	 * @throws IllegalArgumentException if the type has no Castor form.
	 */
	public static ICastorSpecTypeFactory getSpecTypeFactory(JdeSpecType specType)
	{
		// Example: JdeSpecType.BUSFUNC yields BSFNCbImpl.myFactory, while a type missing from the
		// table, or null, gives null here and falls into the exception below.
		ICastorSpecTypeFactory factory = FACTORIES.get(specType);
		if (null == factory)
		{
			throw new IllegalArgumentException("No Castor form for spec type " + specType);
		}
		return factory;
	}

	public Builder createBuilder(JdeSpecType specType)
	{
		// Delegates to the factory of the type, so an unsupported type propagates the
		// IllegalArgumentException from getSpecTypeFactory.
		return getSpecTypeFactory(specType).createMetadataBuilder();
	}
}
