package oracle.e1.bssvfoundation.services;

import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBConjunctionOp;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBSelection;

import java.util.ArrayList;

import oracle.e1.bssvfoundation.base.IContext;

/**
 * class BSSVDBWhereClauseBuilder
 * The class enables user to prepare where clause including parentheses from the BSSVDBWhereField object.    
 */
public class BSSVDBWhereClauseBuilder
{
    /**
     * BSSVDBWhereClauseBuilder Constructor    
     * 
     * @param context
     * @param whereFieldArray WhereField array
     */  
    public      BSSVDBWhereClauseBuilder(IContext context, BSSVDBWhereField[] whereFieldArray)
    {       
        this.whereFieldArray = whereFieldArray;
        // Runs before the null check in createWhereClause, so a null array throws
        // NullPointerException here.
        this.handleGroups = isGroupingPresent();
        this.emptyWhereClause = false;
        this.context = context;
    }
    
    /**
     * BSSVDBWhereClauseBuilder Constructor for empty where clause    
     * 
     * @param context
     */ 
    private      BSSVDBWhereClauseBuilder(IContext context)
    {
        this.whereFieldArray = null;
        this.handleGroups = false;
        this.emptyWhereClause = true;
        this.context = context;
    }
    
    /**
     * Implements the server logic for creating Where clause including parentheses.
     * 
     * @param void
     * 
     * @return JDBSelection
     */  
    public JDBSelection createWhereClause()
    {
    	// The empty builder always gives null, meaning no where clause.
    	if (this.emptyWhereClause == false)
    	{
    		context.getBSSVLogger().debug(context, "BSSVDBWhereField Grouping handle is : "+ this.handleGroups);
    		if (this.handleGroups ==true)
    		{
    			//Format the parenthesis
    			if (this.groupsFormatted == false)
    			{
    				this.formatparenthesis();
    				this.groupsFormatted = true;
    			}
    			return this.createWhereClauseWithGroups();
    		}
    		else
    		{
    			return this.createWhereClauseNoGroups();
    		}
    	}
    	else
    	{
    		return null;
    	}
    }

    /**
     * formatparenthesis
     * 
     * @param void
     * 
     * @return void
     */  
    public void formatparenthesis()
    {  
    	int level = 0;    	
    	int temp = 0;
    	ArrayList tempArray = new ArrayList();
    	JDBConjunctionOp conjunctionOp = null;
    	BSSVDBWhereField whereField = null;
    	for(int j=0; j< this.whereFieldArray.length; j++)
    	{
    		whereField = this.whereFieldArray[j];
    		level = level + whereField.getOpenLevel() + whereField.getCloseLevel();
    		
    		// A field with only an opening count and no comparison or operator adds to a pending
    		// count for the next comparison.
    		if (whereField.getOpenLevel() > 0 && whereField.getCloseLevel() == 0 && whereField.getFieldComparison() == null && whereField.getConjunctionOperator() == null)
    		{
    			temp = temp + whereField.getOpenLevel();
    		}
    		else if (whereField.getCloseLevel() < 0 && whereField.getOpenLevel() == 0 && whereField.getFieldComparison() == null && whereField.getConjunctionOperator() == null)
    		{
    			// A bare closing marker is moved onto the last kept comparison; with none kept yet
    			// it is dropped.
    			if(!tempArray.isEmpty())
    			{
    				BSSVDBWhereField lastField = (BSSVDBWhereField)tempArray.remove(tempArray.size()-1);
    				lastField.setCloseLevel(lastField.getCloseLevel() + whereField.getCloseLevel());
    				tempArray.add(lastField);
    			}

    		}
    		else if (whereField.getFieldComparison() != null && whereField.getOpenLevel() == 0 && whereField.getCloseLevel() == 0)
    		{
    			if (temp > 0)
    			{
    				whereField.setOpenLevel(temp);
    				// A conjunction seen after an opening parenthesis replaces the comparison's
    				// own conjunction.
    				if (conjunctionOp != null && (whereField.getWhereConjunctionOp() != conjunctionOp))
    				{
	        	    	whereField.setWhereConjunctionOp(conjunctionOp);
	        	    	conjunctionOp = null;
    				}
    			}
    			tempArray.add(whereField);
    			temp=0;
    		} 
    		else if (whereField.getFieldComparison() == null && whereField.getConjunctionOperator() != null && whereField.getOpenLevel() == 0 && whereField.getCloseLevel() == 0)
    		{
    			if (temp > 0)
    			{
    				conjunctionOp = whereField.getConjunctionOperator();
    			}    	        		
    		}
    	}
    
    	// The sum over all original fields, markers included, must be 0 or the groups are
    	// unbalanced.
    	if(level != 0)
    	{    		
    		context.getBSSVLogger().severe(context, "Grouping is not done propely." +
    				"Mismatch found in opening and closing parenthesis", null);
    		throw new IllegalArgumentException("Opening and Closing parenthesis mismatch found."+ " Ensure opening and closing parenthesis are matched properly");
    	}
    	
    	BSSVDBWhereField[] tempWhereFieldArray  = new BSSVDBWhereField[tempArray.size()];    
    	tempWhereFieldArray = (BSSVDBWhereField[])tempArray.toArray(tempWhereFieldArray);
    	// Replaces the array with the comparisons only, so this must run before
    	// createWhereClauseWithGroups and not twice.
    	this.whereFieldArray = tempWhereFieldArray;
    		
    }    
    
    /**
     * Implements the server logic for creating a Where clause for calls which require no support for grouping.
     * 
     * @param void
     * 
     * @return JDBSelection
     */  
    
    private JDBSelection createWhereClauseNoGroups()
    {
    	JDBCompositeSelection compositeSelection = null;
    	
    	// Return null if the Where Clause Builder object is constructed withe emptyWhereClauseBuilder construct.
    	if (this.emptyWhereClause == true)
    	{
    		return null;
    	}
    	
    	// Check for null in case the user uses only the WhereClause Construct, and passes null to the WhereClauseBuilder Constructor
    	if (this.whereFieldArray == null || this.whereFieldArray.length == 0)
    	{
    		throw new IllegalArgumentException (
    		"Invalid Array length."+ " WhereClause conditions array passed to WhereClauseBuilder is empty."   														
    		+" Please use emptyWhereClauseBuilder construct if no where clause is desired. ");
    	}
    	
    	int arrayLength = this.whereFieldArray.length;
    	for (int i = 0; i < arrayLength; i++)
    	{
    		JDBConjunctionOp conjunctionOperator = this.whereFieldArray[i].getConjunctionOperator();
    		JDBFieldComparison fieldComparison =  this.whereFieldArray[i].getFieldComparison();
    		if (i == 0 )
    		{
    			// The first field's conjunction is ignored; each later field's operator joins it
    			// to everything before, left to right.
    			compositeSelection = new JDBCompositeSelection(fieldComparison);  
    		}
    		else
    		{
    			compositeSelection = new JDBCompositeSelection(compositeSelection, 
    			   conjunctionOperator,                               				   
    			   fieldComparison);                              				   
    	}
    }
    	return compositeSelection;
    }
    
    /**
     * Implements the server logic for creating a grouped Where clause 
     * from BSSVDBWhereField array using the BSSVDBGroupWhereField object.
     * 
     * @param void
     * 
     * @return JDBSelection
     */ 
    private JDBSelection createWhereClauseWithGroups()
    {
    	// Return null if the Where Clause Builder object is constructed withe emptyWhereClauseBuilder construct.
    	JDBSelection compositeSelection = null;
    	if (this.emptyWhereClause == true)
    	{
    		return null;
    	}
    	
    	//Check for null in case the user uses only the WhereClause Construct, and passes null to the WhereClauseBuilder Constructor
    	if (this.whereFieldArray == null || this.whereFieldArray.length == 0)
    	{
    		throw new IllegalArgumentException (
    		"Invalid Array length."+ " WhereClause conditions array passed to WhereClauseBuilder is empty."   														
    		+" Please use emptyWhereClauseBuilder construct if no where clause is desired. ");
    	}
    	
    	//Create the grouped where clause using  BSSVDBGroupWhereField object.
    	BSSVDBGroupWhereField groupWhereClauseObject = new BSSVDBGroupWhereField();
    	for (int i = 0; i < this.whereFieldArray.length; i++)
    	{
    		groupWhereClauseObject.addWhereClause(this.whereFieldArray[i]);    		
    	}
    	
    	return groupWhereClauseObject.getCompositeSelection();	
    }
    
    /**
     * Creates a where clause without any WhereClauseTables parameters in it.
     * 
     * @param context
     * 
     * @return BSSVDBWhereClauseBuilder
     */  
    public static BSSVDBWhereClauseBuilder emptyWhereClauseBuilder(IContext context)
    {
    	return new BSSVDBWhereClauseBuilder(context);        
    }
    
    /**
     * Returns a boolean value signifying whether grouping is present or not in BSSVDBWhereField.
     * 
     * @param void
     * 
     * @return boolean
     */  
    public boolean isGroupingPresent()
    {
    	for(int i=0;i<this.whereFieldArray.length; i++)
    	{
    		if(this.whereFieldArray[i].isParanPresent())
    		{
    			return true;
    		}
    	}
    	return false;
    }

    /**
     * whereFieldArray
     * an object of type BSSVDBWhereField[]
     */    
    private BSSVDBWhereField[] whereFieldArray = null;
    
    /**
     * handleGroups
     * an object of type boolean
     */    
    private boolean handleGroups = false;
    
    /**
     * context
     * an object of type IContext
     */      
    private IContext context = null;
    
    /**
     * emptyWhereClause
     * an object of type boolean
     */  
    private boolean emptyWhereClause = false;

    /**
     * groupsFormatted
     * an object of type boolean
     */  
    private boolean groupsFormatted = false;
}
