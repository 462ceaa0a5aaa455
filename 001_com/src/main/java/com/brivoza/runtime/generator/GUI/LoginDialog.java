/*
 * Collects sign-on details in a modal dialog and turns them into a UserLoginInfo.
 * promptUserForInfo builds the dialog, blocks while it is visible, then reads the login the OK
 * handler stored. The dialog hides itself only on a complete OK or on Cancel.
 */
package com.brivoza.runtime.generator.GUI;

import com.brivoza.base.util.UserLoginInfo;

import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * The modal dialog in which the user signs on: user, password, environment and role.
 */
public class LoginDialog extends JDialog implements ActionListener
{
    private static final String DEFAULT_ROLE = "*ALL";

    private final JTextField mUser = new JTextField(15);
    private final JPasswordField mPassword = new JPasswordField(15);
    private final JTextField mEnvironment = new JTextField(15);
    /**
     * The role field starts at the default role, which is also used if the user clears the field.
     */
    private final JTextField mRole = new JTextField(DEFAULT_ROLE, 15);
    private UserLoginInfo mInfo = null;

    private LoginDialog(Frame owner)
    {
        super(owner, "Sign On", true);
        JPanel fields = new JPanel(new GridLayout(5, 2, 5, 5));
        fields.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        fields.add(new JLabel("User ID"));
        fields.add(mUser);
        fields.add(new JLabel("Password"));
        fields.add(mPassword);
        fields.add(new JLabel("Environment"));
        fields.add(mEnvironment);
        fields.add(new JLabel("Role"));
        fields.add(mRole);
        JButton ok = new JButton("OK");
        ok.setActionCommand("OK");
        ok.addActionListener(this);
        JButton cancel = new JButton("Cancel");
        cancel.setActionCommand("Cancel");
        cancel.addActionListener(this);
        fields.add(ok);
        fields.add(cancel);
        setContentPane(fields);
        // Pressing Enter in any field presses OK.
        getRootPane().setDefaultButton(ok);
        pack();
        setLocationRelativeTo(owner);
    }

    /**
     * Asks the user to sign on.
     * @return the login, or null if the user cancelled or left the user, password or environment
     *         blank.
     */
    public static UserLoginInfo promptUserForInfo(Frame owner)
    {
        LoginDialog dialog = new LoginDialog(owner);
        // Blocks until actionPerformed hides the dialog, because the dialog is modal.
        dialog.setVisible(true);
        // Still null after Cancel or closing the window, since only a complete OK sets it.
        UserLoginInfo info = dialog.mInfo;
        dialog.dispose();
        return info;
    }

    public void actionPerformed(ActionEvent event)
    {
        if ("OK".equals(event.getActionCommand()))
        {
            String user = mUser.getText().trim();
            String password = new String(mPassword.getPassword());
            // The environment is upper-cased, so typing it in lower case gives the same login.
            String environment = mEnvironment.getText().trim().toUpperCase();
            String role = mRole.getText().trim();
            if (user.length() == 0 || password.length() == 0 || environment.length() == 0)
            {
                // Returns without hiding, so the dialog stays open for the user to fill in the
                // blank field.
                return;
            }
            // An empty role becomes the default: a role of "" gives "*ALL".
            mInfo = new UserLoginInfo(user, password, environment, role.length() == 0 ? DEFAULT_ROLE : role);
        }
        setVisible(false);
    }
}
