package com.brivoza.runtime.generator.GUI;

import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.Logger;

import javax.swing.JOptionPane;

/**
 * Asks the user to confirm, then generates the serialized object of the spec manifest, which tells
 * the web server which update packages the generated objects reflect.
 */
public final class CreateManifestDialog
{
    private CreateManifestDialog()
    {
    }

    public static void promptUserAndCreateManifest(Generator generator)
    {
        int answer = JOptionPane.showConfirmDialog(generator.getFrame(),
                "Generate the manifest of the connected specs?", "Manifest", JOptionPane.OK_CANCEL_OPTION);
        // Closing the dialog returns CLOSED_OPTION, and that cancels just as Cancel does.
        if (JOptionPane.OK_OPTION != answer)
        {
            return;
        }
        try
        {
            // Opens the specs and readies the engines, as a generation does.
            generator.getGenEngine().initGeneration(generator.getModel());
            // The manifest is created only after initGeneration has finished without throwing.
            generator.getGenEngine().getManifestGenEngine().createManifest(generator, generator.getModel());
            Generator.setMessage("Manifest generated");
        }
        catch (JavaGenException e)
        {
            Logger.writeErrorLog("The manifest could not be generated", e);
            Generator.setError("Manifest generation failed");
        }
    }
}
