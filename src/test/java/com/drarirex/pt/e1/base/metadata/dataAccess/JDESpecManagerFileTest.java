/*
 * Exercises JDESpecManager's local file repository. A repository opened in WRITE mode on a folder
 * takes inserted specs and writes them to specs.zip only when closed; a repository opened in READ
 * mode on the same folder then answers selects and counts by key. The tests also pin the error
 * codes for inserting through a read-only repository, for using a closed one, and for a close that
 * cannot write its file.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarirex.pt.e1.base.metadata.dataAccess.form.SVRDTLSpecKey2;
import com.drarirex.pt.e1.base.metadata.dataAccess.manifest.SpecManifestPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.fda.IASVRDetail;
import com.drarirex.pt.e1.base.metadata.manifest.ISpecManifest;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.ManifestName;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.fda.ASVRDetailCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.manifest.SpecManifestCbImpl;
import java.io.File;
import java.io.StringReader;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Specs written to a local file repository through JDESpecManager and fetched back by key. */
class JDESpecManagerFileTest {

    /**
     * Builds a manifest spec from an XML document whose root carries the Name attribute and an
     * empty PackageManifest; that name is what key() matches later, so manifest("PKGB") is found
     * by key("PKGB").
     */
    private static SpecManifestCbImpl manifest(String name) throws Exception {
        return new SpecManifestCbImpl(new StringReader("<SpecManifest xmlns='http://drarirex.com/e1/metadata/v1.0' Name='"
                + name + "'><PackageManifest/></SpecManifest>"));
    }

    /**
     * A primary key with only the manifest name set, which is enough for selectSingle to pick out
     * one manifest.
     */
    private static SpecManifestPrimarySpecKey key(String name) {
        SpecManifestPrimarySpecKey key = new SpecManifestPrimarySpecKey();
        key.setManifestName(new ManifestName(name));
        return key;
    }

    @Test
    void specWrittenToTheFileRepositoryIsFetchedByItsKey(@TempDir Path dir) throws Exception {
        // Both repositories below come from this one manager, and the assertion checks that each
        // call hands back the same instance.
        JDESpecManager manager = JDESpecManager.getSingleton();
        assertSame(manager, JDESpecManager.getSingleton());

        // Inserts are held until close, so the zip file is looked for only after the close call.
        JDESpecRepository out = manager.connectToRemoteFile(dir.toString(), JDESpecManager.AccessMode.WRITE);
        JDESpecAccess writer = out.getSpecAccess(JdeSpecType.MANIFEST);
        writer.insert(manifest("PKGA"));
        writer.insert(manifest("PKGB"));
        out.close();
        assertTrue(new File(dir.toFile(), "specs.zip").isFile());

        JDESpecRepository in = manager.connectToRemoteFile(dir.toString(), JDESpecManager.AccessMode.READ);
        JDESpecAccess reader = in.getSpecAccess(JdeSpecType.MANIFEST);
        JDESpecData data = reader.selectSingle(key("PKGB"));
        ISpecManifest spec = (ISpecManifest) data.getMetaDataObject();
        assertEquals("PKGB", spec.getManifestName().toString());
        assertEquals(JdeSpecType.MANIFEST, spec.getSpecType());
        // count(null) counts every manifest in the file, here the two inserted, PKGA and PKGB.
        assertEquals(2, reader.count(null));
        // A key that matches nothing gives null rather than an exception.
        assertNull(reader.selectSingle(key("PKGC")));

        // This read-only refusal uses the same code, SPEC_WRITE_FAILED, as the failed file write
        // in the next test.
        JDESpecException readOnly = assertThrows(JDESpecException.class, () -> reader.insert(manifest("PKGC")));
        assertEquals(JDESpecErrorCode.SPEC_WRITE_FAILED, readOnly.getErrorCode());
        in.close();
        // The access object obtained before close stops working once its repository is closed.
        JDESpecException closed = assertThrows(JDESpecException.class, () -> reader.count(null));
        assertEquals(JDESpecErrorCode.REPOSITORY_CLOSED, closed.getErrorCode());
    }

    /** A close that cannot write the file keeps the specs, and the next close writes them. */
    @Test
    void closeThatFailsToWriteKeepsTheSpecs(@TempDir Path dir) throws Exception {
        JDESpecRepository out = JDESpecManager.getSingleton().connectToRemoteFile(dir.toString(), JDESpecManager.AccessMode.WRITE);
        out.getSpecAccess(JdeSpecType.MANIFEST).insert(manifest("PKGA"));
        File zip = new File(dir.toFile(), "specs.zip");
        // A directory at the zip's path makes writing the file fail on close.
        assertTrue(zip.mkdir());
        JDESpecException failed = assertThrows(JDESpecException.class, out::close);
        assertEquals(JDESpecErrorCode.SPEC_WRITE_FAILED, failed.getErrorCode());
        // With the directory gone, the second close can write the file; the count of 1 read back
        // shows the insert survived the failed close.
        assertTrue(zip.delete());
        out.close();

        JDESpecRepository in = JDESpecManager.getSingleton().connectToRemoteFile(dir.toString(), JDESpecManager.AccessMode.READ);
        assertEquals(1, in.getSpecAccess(JdeSpecType.MANIFEST).count(null));
        in.close();
    }

    /** The secondary key of form details, set by form only, selects by its first field: the form. */
    @Test
    void formDetailKeyByFormSelectsTheForm(@TempDir Path dir) throws Exception {
        JDESpecRepository out = JDESpecManager.getSingleton().connectToRemoteFile(dir.toString(), JDESpecManager.AccessMode.WRITE);
        for (String form : new String[] {"W55ONEA", "W55TWOA"}) {
            ASVRDetailCbImpl detail = new ASVRDetailCbImpl();
            detail.setApplicationName(new NID("P55DEMO"));
            detail.setFormName(new NID(form));
            out.getSpecAccess(JdeSpecType.SVRDTL).insert(detail);
        }
        out.close();

        JDESpecRepository in = JDESpecManager.getSingleton().connectToRemoteFile(dir.toString(), JDESpecManager.AccessMode.READ);
        // Index 2 makes the factory return the SVRDTL secondary key, which the cast relies on.
        SVRDTLSpecKey2 key = (SVRDTLSpecKey2) JDESpecKeyFactory.create(JdeSpecType.SVRDTL, 2);
        key.setFormName(new NID("W55TWOA"));
        // Both details share the application P55DEMO, so only the form field tells them apart.
        JDESpecData data = in.getSpecAccess(JdeSpecType.SVRDTL).selectSingle(key, 1);
        assertEquals("W55TWOA", ((IASVRDetail) data.getMetaDataObject()).getFormName().toString());
        in.close();
    }
}
