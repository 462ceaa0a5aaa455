package com.brivoza.runtime.generator.MD;

import com.brivoza.base.util.UserLoginInfo;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.jdb.JDB;
import com.brivoza.runtime.generator.GUI.GeneratorFrame;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.GeneratorEnvironment;
import com.brivoza.runtime.generator.GeneratorFactory;
import com.brivoza.runtime.generator.Logger;
import com.brivoza.runtime.generator.webjiti.WebJITIException;

/**
 * The GeneratorFactory of the metadata (MD) code line: its Generators read the specs through the
 * spec metadata repositories of a GeneratorEnvironment.
 */
public class GeneratorFactoryMD extends GeneratorFactory
{
    /** Set once a connection to the business data has been made in this JVM. */
    private static boolean sConnectionInitialized = false;

    public GeneratorFactoryMD()
    {
    }

    /**
     * Creates a Generator with its window and returns once the window is up; the Generator then
     * runs until the user closes the window.
     */
    public void launchGenerator(boolean launchDiag)
    {
        GeneratorFrame.setLookFeel();
        Generator generator = createGenerator();
        generator.init(launchDiag);
    }

    /** @return a new Generator in a new GeneratorEnvironment. */
    public Generator createGenerator()
    {
        return createGenerator(new GeneratorEnvironment());
    }

    /**
     * Makes sure the business data can be reached with the given login: the first call signs on to
     * the database and off again; later calls do nothing.
     */
    public void initConnection(UserLoginInfo userInfo) throws WebJITIException
    {
        // The class lock makes concurrent first calls sign on only once.
        synchronized (GeneratorFactoryMD.class)
        {
            if (sConnectionInitialized)
            {
                return;
            }
            try
            {
                JDBDatabaseAccess access;
                if (userInfo.usingToken())
                {
                    access = JDB.connect(userInfo.getToken(), userInfo.getEnvironment(), userInfo.getRole());
                }
                else
                {
                    access = JDB.connect(userInfo.getUser(), userInfo.getPassword(),
                                         userInfo.getEnvironment(), userInfo.getRole());
                }
                // The connection only proves that the login works, so it is closed straight away.
                access.close();
            }
            catch (Exception e)
            {
                Logger.writeErrorLog("Could not connect to the database as " + userInfo, e);
                // The flag stays false on failure, so the next call tries again.
                throw new WebJITIException("Unable to connect to the database.", 6, e);
            }
            sConnectionInitialized = true;
        }
    }
}
