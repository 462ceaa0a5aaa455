/*
 * Describes one column entry in a table index: the table and index it belongs to, its position in
 * the key, its column alias and its sort direction. The setters take wrapper types such as NID and
 * UnsignedInt, while the getters return plain String, long and int.
 */
package com.drarirex.pt.e1.base.metadata.tble;

import com.brivoza.base.util.EnumBase;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IDDKEYD extends Comparable
{
    
    
    public String getTableName();
    public void setTableName(NID tableName);
    public long getIndexIdentifier();
    public void setIndexIdentifier(UnsignedInt indexIdentifier);
    public int getColumnSequence();
    public void setColumnSequence(int columnSequence);
    public String getColumnAlias();
    public void setColumnAlias(NID alias);
    public OrderBy getOrderBy();
    public void setOrderBy(OrderBy orderBy);
    
    public final static class OrderBy extends EnumBase
    {
        /**
         * The two sort directions, built with the labels "A" and "D", which EnumBase keeps for the
         * lookups below.
         */
        public static final OrderBy ASCENDING = new OrderBy("A");
        public static final OrderBy DESCENDING = new OrderBy("D");

        private OrderBy(String role)
        {
            super(role, OrderBy.class);
        }

        /**
         * Each lookup asks EnumBase by class for a match and casts the result back to OrderBy.
         */
        public static OrderBy getEnumFromNum(short val)
        {
            return (OrderBy)getEnumFromNum(OrderBy.class, val);
        }

        public static OrderBy getEnumFromLabel(String role)
        {
            return (OrderBy)getEnumFromLabel(OrderBy.class, role);
        }

    }

}
