/*
 * Checks that a jas.ini file exists in the directory named by the default_path system property.
 * When it is absent, start returns false and the absolute path that was tried is printed to the
 * inherited writer.
 */
package com.brivoza.runtime.generator.diagnostic;

import java.io.File;

public class CmdLineValidator extends BaseValidator {
    
    public boolean start() {
        boolean valid = true;
        
        if (!validateJasIni()) {
            valid = false;                
        }
        
        return valid;  
    }
    
    private boolean validateJasIni() {
        boolean valid = true;        
        
        String strdefaultPath = System.getProperty("default_path");
        // If default_path is unset, the result becomes "null/jas.ini", and the check reports it as
        // missing.
        File file = new File(strdefaultPath + File.separator + "jas.ini");        
        if (!file.exists()){
            // getAbsolutePath resolves a relative default_path against the working directory, so
            // the message shows the exact location that was checked.
            getWriter().println("\njas.ini doesn't exist at location :"+ file.getAbsolutePath());
            getWriter().println("Please make sure that the default_path points correctly to the physical jas.ini file.");
            valid = false;
        }     
        
        return valid;
    }
    
}
