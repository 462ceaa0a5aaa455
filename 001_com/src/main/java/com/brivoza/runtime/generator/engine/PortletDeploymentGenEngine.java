package com.brivoza.runtime.generator.engine;

import com.brivoza.base.util.Statics;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.Logger;
import com.brivoza.runtime.generator.model.GeneratorModel;

import java.io.File;

/**
 * Generates the deployment of a portlet web application archive (WAR): the portlet descriptor is
 * merged into the web application descriptor of the archive.
 */
public abstract class PortletDeploymentGenEngine extends BaseGenEngine
{
    /** Deploys the portlets of the archive. */
    protected abstract void deploy(File warFile) throws Exception;

    /** The archive is chosen in the Portlet Deployment view. */
    public void buildGenSet(Generator gen, GeneratorModel model)
    {
    }

    /** Deploys the archive the model names, once. */
    public void generate(Generator gen, GeneratorModel model)
    {
        String path = model.getPortletWarFilePath();
        // Cleared before the checks, so a path is deployed at most once, even when the file is
        // missing or deployment fails.
        model.setPortletWarFilePath(null);
        if (Statics.isNullOrBlank(path))
        {
            return;
        }
        File war = new File(path.trim());
        // A directory or a missing file is reported and not deployed.
        if (!war.isFile())
        {
            Generator.setError("The portlet archive " + path + " does not exist");
            Logger.writeErrorLog("The portlet archive " + path + " does not exist");
            return;
        }
        Generator.setMessage("Deploying the portlets of " + war.getName() + " ...");
        try
        {
            deploy(war);
            Logger.writeStatusLog("Deployed the portlets of " + war);
            Generator.setMessage("Portlet deployment generated");
        }
        catch (Exception e)
        {
            // Failures are logged with the exception, and generate returns without throwing.
            Logger.writeErrorLog("The portlet deployment of " + war + " failed", e);
            Generator.setError("Portlet deployment failed");
        }
    }
}
