/*
 * Reads a count and then that many property items out of a reply message, starting three packets
 * after the given index. The count packet is decoded as a UTF-16LE int, and each packet after it
 * is parsed into a PropertyItem; length(), getItem() and toString() then work from numOfElement.
 */
package com.brivoza.system.kernel;

import com.brivoza.base.PropertyItem;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.net.JdeDataPacket;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeNetInputStream;

import java.util.ArrayList;
import java.util.List;

public class CallObjectPropertyList
{

    private static E1Logger sE1Logger = JdeLog.getE1Logger(
											CallObjectPropertyList.class
                                               .getName());

	List propertyItems;
	int numOfElement;	

	public CallObjectPropertyList(JdeMsg accocMsg, int PacketStartIndex) throws CallObjectTimeoutException, 
		CallObjectSystemException, CallObjectException{

		try{

			// Example: a start index of 4 puts the count in packet 7 and the items in packets 8
			// through 7 + count.
			int elementPacketIndex = PacketStartIndex + 3;	//the packet where # of element stored
			byte[] value = ((JdeDataPacket) accocMsg.getPacket(elementPacketIndex)).getData();	//unit is byte
			propertyItems = new ArrayList();

			JdeNetInputStream stream = new JdeNetInputStream(value, "UTF-16LE");
			int num = stream.readInt();
			numOfElement = num;
			
			if(sE1Logger.isDebug())	{
				StringBuffer buf = new StringBuffer(32);
				buf.append("propertyList's numOfElement = ").append(numOfElement);
				sE1Logger.debug(3, buf.toString(),null, null, null );
			}				
 

			if (num > 0){
				if(sE1Logger.isDebug())	{
					StringBuffer buf = new StringBuffer(32);
					buf.append("number of property Items = ").append(numOfElement);
					sE1Logger.debug(3, buf.toString(),null, null, null );
				}				
				
				for (int i = elementPacketIndex + 1; i < num + elementPacketIndex + 1; i++) {
					JdeDataPacket packetItem = (JdeDataPacket) accocMsg.getPacket(i);
					PropertyItem item = new PropertyItem(packetItem);
					propertyItems.add(item);
				}
			}		
		}
		catch(Exception ex){
			sE1Logger.severe(3, "Exception in CallObjectPropertyList.java", null, ex.getMessage(), ex);
			if (propertyItems == null) {
				propertyItems = new ArrayList();
			}
			numOfElement = propertyItems.size();
		}
	}  //end constructor	

	
	public int length(){
		return numOfElement;	
	}	
	
	
	public PropertyItem getItem(int indexOfproperty){
		// Bounds use numOfElement, which is kept equal to the list size.
		if (indexOfproperty >= 0 && indexOfproperty < length()) 
			return (PropertyItem) propertyItems.get(indexOfproperty);
		else return null;
	}

	/**
	 * Appends the item and recomputes numOfElement from the list, so length() and getItem() see
	 * the new item.
	 */
	public void setItem(PropertyItem item){
		if(propertyItems.size() < 0){
			return;
		}
		propertyItems.add(item);
		numOfElement = propertyItems.size();
	}

	public boolean hasItem(){
		if(numOfElement == 0){
			return false;
		}
		else{
			return true;
		}
	
	}	
	
	
	/**
	 * Items are numbered from 1 in the output, and the loop is bounded by numOfElement.
	 */
	public String toString(){
		
		StringBuffer propListBuffer = new StringBuffer(30);
		
		propListBuffer.append("\nNumber of property items: " + numOfElement + "\n" );
		
		for (int i = 0; i < numOfElement; i++){
			propListBuffer.append("DataPrivacy item " + (i+1));
			PropertyItem item = (PropertyItem)propertyItems.get(i);           

			propListBuffer.append(item.toString());
			
			propListBuffer.append("\n\n");
		}
		
		return propListBuffer.toString();
	}
	
}
