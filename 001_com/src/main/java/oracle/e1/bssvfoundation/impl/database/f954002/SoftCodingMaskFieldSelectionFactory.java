/*
 * Turns a soft coding mask key into the query selection for F954002. Each non-null key part adds
 * an equality test on its column.
 */
package oracle.e1.bssvfoundation.impl.database.f954002;

import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.base.JDBServiceSelectionFactory;

/**
 * Defines appropriate SQL to select from F954002.
 *
 */

public class SoftCodingMaskFieldSelectionFactory 
                                           implements JDBServiceSelectionFactory
{

    /**
     * Stateless, so this one instance serves every query.
     */
    static final JDBServiceSelectionFactory INSTANCE = new SoftCodingMaskFieldSelectionFactory();

    private SoftCodingMaskFieldSelectionFactory()
    {
    }


    @Override
    public JDBSelection newSelection(JDBServiceKey key)
    {
        JDBCompositeSelection selection = null;

        // Any key of another class throws ClassCastException here.
        SoftCodingMaskFieldKey softCodingMaskFieldKey = (SoftCodingMaskFieldKey) key;

        // Build SQL statement
        selection = new JDBCompositeSelection();

        //Filter based on User Role
        String user = softCodingMaskFieldKey.getUserOrRole();
        // A null part adds no test, so that column matches any value. For example, a key of ADMIN,
        // null, T1 compares only the user-or-role and template name columns.
        if (user != null)
        {
            JDBFieldComparison userOrRoleMatches = 
                                         new JDBFieldComparison(F954002.USER_OR_ROLE_FIELD,
                                                            JDBComparisonOp.EQ,
                                                            user);
            selection.addSelection(userOrRoleMatches);
        }
        //Filter based on Environment
        String environment = softCodingMaskFieldKey.getEnvironment();
        if (environment != null)
        {
            JDBFieldComparison environMatches = 
                                         new JDBFieldComparison(F954002.ENVIRONMENT_FIELD,
                                                            JDBComparisonOp.EQ,
                                                            environment);
            selection.addSelection(environMatches);
        }
        //Filter based on Template Name
        String templatename = softCodingMaskFieldKey.getTemplateName();
        if (templatename != null)
        {
            JDBFieldComparison templateNameMatches = 
                                         new JDBFieldComparison(F954002.TEMPLATE_NAME_FIELD,
                                                            JDBComparisonOp.EQ,
                                                            templatename);
            selection.addSelection(templateNameMatches);
        }

        // If all three parts are null, the composite holds no comparisons.
        return selection;
    }

}
