package com.brivoza.runtime.generator.engine.MD;

import com.brivoza.runtime.generator.engine.PortletDeploymentGenEngine;
import com.drarirex.portlet.deployment.PlutoDeploymentMerge;

import java.io.File;

/**
 * Deploys portlets by merging the portlet descriptor (portlet.xml) of the archive into its web
 * application descriptor (web.xml).
 */
public class PortletDeploymentGenEngineMD extends PortletDeploymentGenEngine
{
    /**
     * The archive file passed in is merged by PlutoDeploymentMerge.
     */
    protected void deploy(File warFile) throws Exception
    {
        PlutoDeploymentMerge.merge(warFile);
    }
}
