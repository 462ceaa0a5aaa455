package com.brivoza.mgmt.targets.entserver.utils.iseries;

import java.io.BufferedReader;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.CommandCall;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSFileReader;

/**
 * Runs a CL command on an IBM i system (through the IBM Toolbox for Java) with the given
 * credentials { host, user, password } ("*CURRENT" for the current user), after adding the given
 * libraries to the library list and running any setup commands. The completion and escape
 * messages are kept as the command's output and errors.
 */
public class ProcessIseriesCommands {
    private static final Logger logger = Logger.getLogger(ProcessIseriesCommands.class.getName());

    private final String[] credentials;
    private String command;
    private final String[] setupCommands;
    private final long timeout;
    private final String[] libraries;
    private AS400 system = null;
    private final StringBuilder output = new StringBuilder();
    private final StringBuilder errors = new StringBuilder();

    public ProcessIseriesCommands(String[] credentials, String command, String[] setupCommands, long timeout) {
        this(credentials, command, setupCommands, timeout, null);
    }

    /**
     * @param timeout milliseconds the command may run, 0 for no limit
     */
    public ProcessIseriesCommands(String[] credentials, String command, String[] setupCommands, long timeout,
            String[] libraries) {
        this.credentials = credentials;
        this.command = command;
        this.setupCommands = setupCommands;
        this.timeout = timeout;
        this.libraries = libraries;
    }

    public void setCommandString(String command) {
        this.command = command;
    }

    private AS400 system() {
        if (system == null) {
            // credentials[0], the host, is required; a missing user or password falls back to
            // "*CURRENT".
            system = new AS400(credentials[0], credentials.length > 1 ? credentials[1] : "*CURRENT",
                credentials.length > 2 ? credentials[2] : "*CURRENT");
        }
        return system;
    }

    /** Runs the library setup, the setup commands and then the command. */
    public void spawnChildProcess() throws Exception {
        // One CommandCall on one system, so the library list and the setup commands apply to the
        // same server job as the command.
        final CommandCall call = new CommandCall(system());
        for (int i = 0; libraries != null && i < libraries.length; i++) {
            if (libraries[i] != null && libraries[i].length() != 0) {
                call.run("ADDLIBLE LIB(" + libraries[i] + ")");
                // Passed as successful, so messages from adding a library always go to output,
                // never to errors.
                collect(call, true);
            }
        }
        for (int i = 0; setupCommands != null && i < setupCommands.length; i++) {
            call.run(setupCommands[i]);
            // The setup results are not checked: their escape messages always go to errors, and
            // the command still runs.
            collect(call, false);
        }
        logger.log(Level.FINE, "Running the IBM i command {0}", command);
        // A timeout of 0 or less runs the command in this thread, with no limit.
        if (timeout <= 0) {
            boolean ok = call.run(command);
            collect(call, ok);
            return;
        }
        // One-element arrays let the runner thread hand back its result and any exception.
        final Exception[] failure = new Exception[1];
        final boolean[] ok = new boolean[1];
        Thread runner = new Thread() {
            public void run() {
                try {
                    ok[0] = call.run(command);
                } catch (Exception e) {
                    failure[0] = e;
                }
            }
        };
        runner.start();
        runner.join(timeout);
        if (runner.isAlive()) {
            // Disconnecting drops the connection the runner is blocked on; no messages of the
            // timed-out command are collected.
            system().disconnectAllServices();
            throw new Exception("The IBM i command '" + command + "' did not finish within " + timeout + " ms.");
        }
        if (failure[0] != null) {
            throw failure[0];
        }
        collect(call, ok[0]);
    }

    private void collect(CommandCall call, boolean ok) {
        AS400Message[] messages = call.getMessageList();
        for (int i = 0; messages != null && i < messages.length; i++) {
            String line = messages[i].getID() + ": " + messages[i].getText() + System.getProperty("line.separator");
            // Only escape messages of a failed command count as errors; all other messages, and
            // all messages of a successful one, go to output.
            if (!ok && messages[i].getType() == AS400Message.ESCAPE) {
                errors.append(line);
            } else {
                output.append(line);
            }
        }
    }

    /** @return the escape messages of failed commands, "" when none failed. */
    public String getErrorsFromProcess() {
        return errors.toString();
    }

    /** @return the messages of the commands run. */
    public String getOutputFromProcess() {
        return output.toString();
    }

    /**
     * Copies the last object lock listing (spooled file QPDSPOLK of this job, as written by
     * WRKOBJLCK ... OUTPUT(*PRINT)) to a stream file and returns its text.
     */
    public String readObjLckSpoolFile() throws Exception {
        // The name is unique per millisecond; STMFOPT(*REPLACE) overwrites a file left there with
        // the same name.
        String stmf = "/tmp/objlck_" + System.currentTimeMillis() + ".txt";
        CommandCall call = new CommandCall(system());
        // JOB(*) is this connection's server job, so WRKOBJLCK must have run through the same
        // system for SPLNBR(*LAST) to find its listing.
        if (!call.run("CPYSPLF FILE(QPDSPOLK) TOFILE(*TOSTMF) JOB(*) SPLNBR(*LAST) TOSTMF('" + stmf + "') STMFOPT(*REPLACE)")) {
            collect(call, false);
            // "" when the copy fails; the copy's escape messages are then in errors.
            return "";
        }
        IFSFile file = new IFSFile(system(), stmf);
        StringBuilder text = new StringBuilder();
        BufferedReader in = new BufferedReader(new IFSFileReader(file));
        try {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                text.append(line).append(System.getProperty("line.separator"));
            }
        } finally {
            in.close();
            // The stream file is removed even when reading it fails.
            file.delete();
        }
        return text.toString();
    }

    /** Signs off the system. */
    public void cleanUp() {
        if (system != null) {
            system.disconnectAllServices();
            // Cleared so that a later call signs on again.
            system = null;
        }
    }
}
