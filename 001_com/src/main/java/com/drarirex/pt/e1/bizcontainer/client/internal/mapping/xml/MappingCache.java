/*
 * Builds the container mapping table once and answers container lookups from it. The first call to
 * getContainerContext loads a Castor mapping definition. It uses that definition to unmarshal
 * ServerMapping.xml from the classpath into ServerMappings, then adds a container named LOCAL. The
 * result is held in a static field that all instances share, guarded by the class lock. Every
 * lookup passes to ServerMappings.getContainer.
 */
package com.drarirex.pt.e1.bizcontainer.client.internal.mapping.xml;

import com.drarirex.pt.e1.bizcontainer.BusinessLogicContainerException;
import com.drarirex.pt.e1.bizcontainer.BusinessMethodRequestImpl;
import com.drarirex.pt.e1.bizcontainer.client.internal.mapping.ContainerContext;
import com.drarirex.pt.e1.bizcontainer.client.internal.mapping.MappingService;

import java.io.IOException;
import java.io.InputStream;

import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.mapping.MappingException;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.xml.sax.InputSource;

public final class MappingCache implements MappingService {
  private static final String CASTOR_MAPPING_XML = "com/drarirex/pt/e1/bizcontainer/client/internal/mapping/xml/CastorMapping.xml";
  private static final String SERVER_MAPPING_XML = "ServerMapping.xml";
  private static ServerMappings sMappings = null;

  /**
   * Default constructor
   */
  private MappingCache() {}

  @Override
  public ContainerContext getContainerContext(BusinessMethodRequestImpl bmri ) throws BusinessLogicContainerException 
  {
    return getMappings().getContainer(bmri);
  }

  /**
   * Synchronized so that callers arriving together trigger only one load. If loading throws, the
   * field stays null and the next call tries again.
   */
  private static synchronized ServerMappings getMappings() throws BusinessLogicContainerException {
    if (sMappings == null)
        sMappings = loadMappings();

    return sMappings;
  }

  private static ServerMappings loadMappings() throws BusinessLogicContainerException {
    ServerMappings mappings;
    ClassLoader classLoader = MappingCache.class.getClassLoader();
    // Both files are read as classpath resources through this class's loader. A missing resource
    // returns null instead of throwing, which is why each stream is checked next.
    InputStream castorFile = classLoader.getResourceAsStream(CASTOR_MAPPING_XML);

    if (castorFile == null)
        throw new BusinessLogicContainerException("Failed to load caster mapping file");

    Mapping mapping = new Mapping();

    try {
        mapping.loadMapping(new InputSource(castorFile));
    } catch (Exception e) {
        throw new BusinessLogicContainerException("Failed to initialize Castor", e);
    } finally {
        // Close failures are ignored, because by this point the mapping has either loaded or
        // already failed.
        try {
            castorFile.close();
        } catch (IOException ioe) {
        }
    }

    // Load the server mapping.
    InputStream serverMapFile = classLoader.getResourceAsStream(SERVER_MAPPING_XML);

    if (serverMapFile == null)
        throw new BusinessLogicContainerException("Failed to load server mapping file");

    try {
        Unmarshaller um = new Unmarshaller(mapping);
        mappings = (ServerMappings) um.unmarshal(new InputSource(serverMapFile));
    } catch (MarshalException me) {
        throw new BusinessLogicContainerException(me);
    } catch (ValidationException ve) {
        throw new BusinessLogicContainerException(ve);
    } catch (MappingException msge) {
        throw new BusinessLogicContainerException(msge);
    } finally {
        try {
            serverMapFile.close();
        } catch (IOException ioe) {
        }
    }

    // create LOCAL container
    ContainerContext localContext = new ContainerContext();
    localContext.setName("LOCAL");
    // LOCAL is appended after unmarshalling, so it comes after any containers listed in the server
    // file.
    mappings.getContainerContexts().add(localContext);
    
    return mappings;
  }
}
