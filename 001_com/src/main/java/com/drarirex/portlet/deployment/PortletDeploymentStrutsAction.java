package com.drarirex.portlet.deployment;

/**
 * Creates the deployment information for a single struts page.
 * By defaults, the name of the struts page is used as the display name. The following init-params get added by default:
 * 1) wps.markup - html
 * 2) maflet.className - com.drarirex.e1.srm.controller.SRMControllerMaflet
 * 
 */
public class PortletDeploymentStrutsAction extends PortletDeployment {

    private String mTitle;

    /**
     * aStrutsPage and aView are accepted but not stored.
     */
    public PortletDeploymentStrutsAction(String name, String aTitle, String aStrutsPage, String aView) {
         
        setName(name);
        mTitle = aTitle;
        // Every struts action portlet uses the same container class; the controller is chosen
        // through the maflet.className init-param.
        setClassName("com.drarirex.e1.container.MafletPortletContainer");
        addDescription("en", aTitle);
        addDisplayName("en", getName());
        setEditable(false);
        addInitParam("wps.markup", "html");
        addInitParam("maflet.className", "com.drarirex.e1.srm.controller.SRMControllerMaflet");
    }
    
    /**
     * Overrides getKeyWords to return the name as the key word.
     * @param aBuffer
     */
    public void getKeyWords(StringBuffer aBuffer) {
        // Appends to the caller's buffer rather than replacing it.
        aBuffer.append(getName());
    }

    public String getKeyWords() {
        return getName();
    }

    /**
     * Overrides getShortTitle to return the set title.
     * @param aBuffer
     */
    public void getShortTitle(StringBuffer aBuffer) {
        // Appends "null" if the title was null.
        aBuffer.append(mTitle);
    }

    public String getShortTitle() {
        return mTitle;
    }

   
}
