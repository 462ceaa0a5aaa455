package com.drarirex.pt.e1.base.metadata.tableConversion;

/**
 * An input table of a table conversion: a reference to one of the conversion's tables.
 */
public interface ITCInputTable
{
   /**
    * @return the table of the conversion that this input table reads.
    */
   public ITCTable getTableRef();
}
