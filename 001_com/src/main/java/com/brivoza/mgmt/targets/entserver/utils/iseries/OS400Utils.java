package com.brivoza.mgmt.targets.entserver.utils.iseries;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.CommandCall;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSFileReader;
import com.ibm.as400.access.IFSFileWriter;

/**
 * Integrated file system helpers on an IBM i system (through the IBM Toolbox for Java), signed on
 * as the current user.
 */
public class OS400Utils {
    private static final Logger logger = Logger.getLogger(OS400Utils.class.getName());

    private final AS400 system;

    public OS400Utils(String host) {
        // "*CURRENT" as both user and password signs on with the profile of the job running this
        // code, so no password is kept here.
        this.system = new AS400(host, "*CURRENT", "*CURRENT");
    }

    public boolean objectExists(String path) throws IOException {
        return new IFSFile(system, path).exists();
    }

    /** Deletes a file, or a directory with everything in it. */
    public void deleteIFSDir(String path) throws IOException {
        delete(new IFSFile(system, path));
    }

    /**
     * Children are deleted before their directory, because a directory can only be deleted once it
     * is empty.
     */
    private void delete(IFSFile file) throws IOException {
        if (file.isDirectory()) {
            IFSFile[] children = file.listFiles();
            // listFiles may give null; the check turns that into an empty loop, and the delete
            // below then reports the failure.
            for (int i = 0; children != null && i < children.length; i++) {
                delete(children[i]);
            }
        }
        // A path that is already gone counts as deleted, so deleting a missing path is not an
        // error.
        if (file.exists() && !file.delete()) {
            throw new IOException("Unable to delete '" + file.getPath() + "'.");
        }
    }

    /** The coded character set id of a stream file. */
    public int getFileCcsid(String path) throws IOException {
        return new IFSFile(system, path).getCCSID();
    }

    /**
     * Gives the directory under the deployed location, and all in it, the owner of the deployed
     * location.
     */
    public boolean changeOS400DirOwner(File deployedLocation, String directoryName) throws Exception {
        // The owner is read from the deployed location itself, so the new directory ends up with
        // the same owner.
        String owner = new IFSFile(system, deployedLocation.getAbsolutePath()).getOwnerName();
        String path = new File(deployedLocation, directoryName).getAbsolutePath();
        // SUBTREE(*ALL) changes the directory and every object below it; RVKOLDAUT(*NO) leaves the
        // old owner's private authority in place.
        return run("CHGOWN OBJ('" + path + "') NEWOWN(" + owner + ") RVKOLDAUT(*NO) SUBTREE(*ALL)");
    }

    /** Grants the users the data authority (for example *PUBLIC *RWX) on the directory and all in it. */
    public boolean assignDirPermissions(String path, String users, String dataAuthority) throws Exception {
        return run("CHGAUT OBJ('" + path + "') USER(" + users + ") DTAAUT(" + dataAuthority + ") SUBTREE(*ALL)");
    }

    /**
     * Writes the content to a new stream file (replacing one that is there) in the coded character
     * set of the reference file, for example an HTTP server's httpd.conf.
     */
    public boolean createScfConfFile(String referenceFile, String path, String content) throws Exception {
        int ccsid = getFileCcsid(referenceFile);
        IFSFile file = new IFSFile(system, path);
        // Removing the old file first means the writer creates it again, encoded in the reference
        // file's CCSID.
        if (file.exists() && !file.delete()) {
            throw new IOException("Unable to replace '" + path + "'.");
        }
        IFSFileWriter writer = new IFSFileWriter(file, false, ccsid);
        try {
            writer.write(content);
        } finally {
            writer.close();
        }
        return true;
    }

    /** Appends the text as a line of the stream file, unless a line of the file already is that text. */
    public boolean addTextToFile(String path, String text) throws Exception {
        // Makes adding idempotent; the comparison is trimmed, so a line " x " already counts as
        // the text "x".
        if (containsLine(path, text)) {
            return true;
        }
        IFSFile file = new IFSFile(system, path);
        // Appended text is written in the file's own CCSID, so the file stays in one encoding.
        IFSFileWriter writer = new IFSFileWriter(file, true, file.getCCSID());
        try {
            // The leading separator starts the text on a new line even when the file does not end
            // in one; this may leave a blank line.
            writer.write(System.getProperty("line.separator") + text + System.getProperty("line.separator"));
        } finally {
            writer.close();
        }
        return true;
    }

    /** Rewrites the stream file without the lines that are the text; true when none is left. */
    public boolean removeTextFromFile(String path, String text) throws Exception {
        IFSFile file = new IFSFile(system, path);
        int ccsid = file.getCCSID();
        List lines = readLines(path);
        StringBuffer kept = new StringBuffer();
        for (int i = 0; i < lines.size(); i++) {
            // Trimmed comparison, as in containsLine; kept lines are written back with this JVM's
            // line separator, whatever the file used before.
            if (!text.trim().equals(((String) lines.get(i)).trim())) {
                kept.append(lines.get(i)).append(System.getProperty("line.separator"));
            }
        }
        IFSFileWriter writer = new IFSFileWriter(file, false, ccsid);
        try {
            writer.write(kept.toString());
        } finally {
            writer.close();
        }
        // The file is read again, so the result reflects what was actually written.
        return !containsLine(path, text);
    }

    private boolean containsLine(String path, String text) throws Exception {
        List lines = readLines(path);
        for (int i = 0; i < lines.size(); i++) {
            if (text.trim().equals(((String) lines.get(i)).trim())) {
                return true;
            }
        }
        return false;
    }

    /** The lines of the stream file. */
    private List readLines(String path) throws Exception {
        List lines = new ArrayList();
        BufferedReader reader = new BufferedReader(new IFSFileReader(new IFSFile(system, path)));
        try {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                lines.add(line);
            }
        } finally {
            reader.close();
        }
        return lines;
    }

    /** Signs off the system. */
    public void cleanUp() {
        system.disconnectAllServices();
    }

    private boolean run(String command) throws Exception {
        CommandCall call = new CommandCall(system);
        boolean ok = call.run(command);
        AS400Message[] messages = call.getMessageList();
        for (int i = 0; messages != null && i < messages.length; i++) {
            // Messages are logged at WARNING only when the command failed; after a success they
            // are only FINE.
            logger.log(ok ? Level.FINE : Level.WARNING, "{0}: {1}", new Object[] {messages[i].getID(), messages[i].getText()});
        }
        return ok;
    }
}
