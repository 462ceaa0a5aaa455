package com.brivoza.database.services.spec;

import com.brivoza.base.spec.PObject;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.spec.manifest.SerializedObjectManifest;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;

/**
 * Reads and writes the manifest of the serialized specs: it is stored with them in F989999, as
 * the spec SerializedObjectManifest of type MANIFEST of user DEFAULT.
 */
public class SerializedObjectManifestAccess
{
   static final SpecReference MANIFEST_REFERENCE = new SpecReference("SerializedObjectManifest", SpecType.MANIFEST);

   private final SerializedSpecTable mTable;

   public SerializedObjectManifestAccess(JDBDatabaseAccess specConnection) throws JDBException
   {
      // No cache: read always goes to the table, and the refresh after a write does nothing.
      mTable = new SerializedSpecTable(specConnection, null);
   }

   /**
    * The stored manifest, or null when there is none.
    */
   public SerializedObjectManifest read() throws JDBException
   {
      // Read for DEFAULT only, so no fallback step applies; the empty language is matched as the
      // stored blank.
      PObject stored = mTable.getSpec(MANIFEST_REFERENCE, SerializedSpecTable.DEFAULT_USER, "", true);
      return stored == null ? null : (SerializedObjectManifest)stored.getRecycledObject();
   }

   /**
    * Stores the manifest in place of the one stored.
    */
   public void write(SerializedObjectManifest manifest) throws JDBException
   {
      // With complete key and replace set, only the DEFAULT row of the blank language is deleted
      // before the insert. Because it is not personal, it is stored for DEFAULT.
      mTable.putSpec(MANIFEST_REFERENCE, SerializedSpecTable.DEFAULT_USER, "",
                     new PObject(MANIFEST_REFERENCE.getName(), manifest), true, true, false);
   }
}
