package oracle.e1.bssvfoundation.impl.database.f954001;

import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.base.JDBServiceSelectionFactory;

/**
 * The SoftCodingRecordSelectionFactory class implements the newSelection() method of 
 * {@link JDBServiceSelectionFactory}. Its role is to convert a {@link JDBServiceKey}
 * to a {@link JDBSelection}. This class is used by the {@link SoftCodingRecordTable}.
 * <p>
 * This class should not be instantiated directly by other classes, rather it
 * should be referenced through the INSTANCE constant.
 */
public class SoftCodingRecordSelectionFactory implements JDBServiceSelectionFactory
{
    /**
     * Private constructor, instantiates an instance of the 
     * SoftCodingRecordSelectionFactory class.
     */
    private SoftCodingRecordSelectionFactory()
    {
    }

    /* 
     * @see com.brivoza.database.services.base.JDBServiceSelectionFactory#newSelection(com.brivoza.database.services.base.JDBServiceKey)
     */
    public JDBSelection newSelection(JDBServiceKey key)
    {
        // This cast fails with a ClassCastException if any other JDBServiceKey is passed in.
        SoftCodingRecordKey softCodingRecordKey = (SoftCodingRecordKey)key;
        // The conditions are combined in a composite selection; a key with all three fields null
        // yields an empty selection that has no conditions.
        JDBCompositeSelection selection = new JDBCompositeSelection();

        String userOrRole = softCodingRecordKey.getUserOrRole();

        // A null key field adds no condition at all, so it acts as a wildcard. For example, a key
        // with only a template name selects that template for every user and environment.
        if (userOrRole != null)
        {
            selection.addSelection(new JDBFieldComparison(F954001.USER_OR_ROLE_FIELD, JDBComparisonOp.EQ, userOrRole));
        }

        String environment = softCodingRecordKey.getEnvironment();

        if (environment != null)
        {
            selection.addSelection(new JDBFieldComparison(F954001.ENVIRONMENT_FIELD, JDBComparisonOp.EQ, environment));
        }

        String templateName = softCodingRecordKey.getTemplateName();

        if (templateName != null)
        {
            selection.addSelection(new JDBFieldComparison(F954001.TEMPLATE_NAME_FIELD, JDBComparisonOp.EQ, templateName));
        }

        return selection;
    }

    /**
     * Static instance of the SoftCodingRecordSelectionFactory class.  All entities
     * performing functions related to {@link JDBServiceSelectionFactory} objects
     * should reference this factory through this singleton.
     */
    static final JDBServiceSelectionFactory INSTANCE = new SoftCodingRecordSelectionFactory();
}
