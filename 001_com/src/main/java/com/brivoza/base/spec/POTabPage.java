/*
 * A tab page control that also owns a list of child POControl objects. addControlInOrder keeps
 * that list in ascending control-id order, and toString appends the children after the inherited
 * fields.
 */
package com.brivoza.base.spec;

import com.brivoza.base.util.Statics;

import java.io.Serializable;
import java.util.Vector;

/**
 * An in memory representation of a tabPage object.
 */
public class POTabPage extends POControl implements Serializable {
    /**
     * Raw Vector of POControl. getControls hands out this same instance, so elements added to it
     * directly skip the id ordering.
     */
    private Vector controls = new Vector();

    public POTabPage()
    {
    }

    public POTabPage(int type, short idControl, int pageNumber,
                     String title, Long idObject, DDInfo ddInfo)
    {
        // The glossary override and member name start as null for tab pages built this way.
        super(type, idControl, pageNumber, title, idObject, ddInfo, null, null);
    }

    public Vector getControls()
    {
        return controls ;
    }

    public void addControlInOrder(POControl control)
    {
        // Linear scan that inserts before the first child whose id is strictly larger, so equal
        // ids keep arrival order. For example, ids 1,3,5 plus a new 3 gives 1,3,3(new),5. If the
        // list is empty or no id is larger, the control is appended at the end.
        for(int i = 0; i < controls.size(); i++)
        {
            POControl currentControl = (POControl) controls.elementAt(i);
            if (currentControl.getIdControl() > control.getIdControl())
            {
                controls.insertElementAt(control, i);
                return;
            }
        }

        controls.addElement(control);
    }


    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer(50) ;
        sb.append(super.toString()).append(" | ") ;
        sb.append(Statics.toBarredString(controls)) ;
        return sb.toString() ;
    }
}
