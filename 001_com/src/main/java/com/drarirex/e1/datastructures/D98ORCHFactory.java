/*
 * Singleton factory that builds new D98ORCH data objects by creating D98ORCHImpl instances.
 * Callers use getInstance().createDataObject() or the static createD98ORCH shortcut, which returns
 * the same kind of object typed as D98ORCH.
 */
package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.dataobject.CanonicalDataObject;
import com.drarirex.e1.appsdk.dataobject.DataObjectFactory;
import com.drarirex.e1.datastructures.internal.base.D98ORCHImpl;

import java.io.ObjectStreamException;

public final class D98ORCHFactory implements DataObjectFactory {
   private static final D98ORCHFactory INSTANCE = new D98ORCHFactory();

   private D98ORCHFactory() {}

   public static D98ORCHFactory getInstance() {
      return INSTANCE;
   }

   /**
    * Deserialization returns the shared INSTANCE instead of a copy, so only one factory exists.
    */
   private Object readResolve() throws ObjectStreamException {
      return INSTANCE;
   }

   @Override
   public CanonicalDataObject createDataObject() {
      return new D98ORCHImpl();
   }

   public static D98ORCH createD98ORCH() {
      // Each call returns a new object.
      return (D98ORCH) INSTANCE.createDataObject();
   }
}
