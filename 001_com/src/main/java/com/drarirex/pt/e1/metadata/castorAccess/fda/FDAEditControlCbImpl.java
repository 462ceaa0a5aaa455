package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.CompareStyle;
import com.drarirex.pt.e1.base.metadata.fda.IFDAControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDAEditControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAEditControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.CompareStyleType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAEditControlControlTypeType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;

/**
 * This class implements the interface IFDAEditControl and thereby deriving from IFDAControl
 *
 */
public class FDAEditControlCbImpl
		extends FDAControlCbImpl
		implements IFDAEditControl, ICastorWrapper
{ 
		/**Factory method for the FDAEditControlCbImpl Object
		 * This static member is to be exposed as the MetadataBuilder
		 * for this implentation of FDAEditControl.
		 */

		public static final ICastorFDARecordFactory myFactory = new ICastorFDARecordFactory()	
		{
			// Every edit-style control type mapped to this factory, UDCEDIT included, gets an edit
			// builder.
			public FDARecordBuilder createMetadataBuilder(IFDARecord theRecord)
			{
				return new FDAEditControlBuilderCbImpl();
			}
		};	

       /** Log handle */
        private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDAEditControlCbImpl.class.getName());

        //Constants
        /** Control type used when none is stored */
        private static final FDAControlTypes defaultControlType = IFDAControl.FDAControlTypes.EDIT;
       
        /** Default Constructor - Creates an empty FDA Edit Control Object exposed as 
         * the factory to create a FDA Edit Control using the FDABuilder
         */
        public FDAEditControlCbImpl()
        {
            // Create an Empty Object
            this(new FDAEditControl());

            // Log Verbose Message
            if( sE1Logger.isDebug() )
                sE1Logger.debug( 25, "FDAEditControlCbImpl called", null,
                                null, null );

        }

        /** Used by factories to create from a reader object.
         *  @param aReader Reader stream containing the XML to be read
         */
        public FDAEditControlCbImpl( Reader aReader )
                throws SerializationException
        {
            // Calls FDAControlCbImpl(), which builds an empty FDAControl that unmarshal then
            // replaces with an FDAEditControl.
            super(); // empty constructor

            // Log Verbose Message
            if( sE1Logger.isDebug() )
                sE1Logger.debug( 25, "FDAEditControlCbImpl(Reader) called",
                                null, null, null );

            // Convert the Stream to an Object
            unmarshal(aReader);
        }

         /** Using FDAEditControl as a control type to construct ths object
         * @param control FDAEditControl
         */
        public FDAEditControlCbImpl( FDAEditControl control )
        {
            // Edit controls hold FDAEditControl, so getEditControl's cast only holds for objects
            // built through these constructors or unmarshal.
            super( control );

            if( sE1Logger.isDebug() )
                sE1Logger.debug( 25,
                          "new GridControlCbImpl(FDAEditControl)", null, null, null );
        }

        /** Local convenience method that returns the theControl object as a @see FDAEditControl
         * @return theControl
         */
        private FDAEditControl getEditControl()
        {
            // Valid only while the castor object is an FDAEditControl.
            return (FDAEditControl)this.getCastorObject();
        }

        /**
         * Create a String representation of this FDAEditControlImpl Object
         * @return String
         */
        public String toString()
        {

            // Reflection based utility method
            return ReflectionBasedToStringHelper.toString("IFDAEditControl",
                    this);
        }

        /** This method provides the instance of the object to be used by unmarshall calls
         * @return class to be unmarshalled
         */
        protected Class getClassToUnmarshall()
        {
            // Makes the inherited unmarshal produce an FDAEditControl.
            return FDAEditControl.class;
        }

        /** Control Type */
        public FDAControlTypes getControlType()
        {
            // An absent type reads as EDIT, not UNDEFINED as in the base class.
            if( null == getEditControl().getControlType() )
                return defaultControlType;
            else
                return FDAControlTypes.getEnumFromLabel(
                        this.getEditControl().getControlType().toString());
        }
        /** @see #getControlType() */
        public void setControlType( FDAControlTypes controlTypes )
        {
            // EDIT, UNDEFINED and null are all stored as absent, so EDIT is never written out and
            // UNDEFINED reads back as EDIT.
            if( (null != controlTypes) && (FDAControlTypes.UNDEFINED != controlTypes)
                && (controlTypes != defaultControlType))
                getEditControl().setControlType(
                        FDAEditControlControlTypeType.fromValue(controlTypes.toString()));
            else
                getEditControl().setControlType( null );
        }

        /** Association Description Id specifies which field is associated to this control
         */
        public UnsignedInt getAssocDescId()
        {
            return new UnsignedInt(getEditControl().getAssocDescId());
        }

        /** @see #getAssocDescId */
        public void setAssocDescId(UnsignedInt ui )
        {
            // Zero is the default and is deleted after setting, so only non-zero ids are written
            // out.
            getEditControl().setAssocDescId(DataTypeUtilities.unsignedIntToLong(ui) );

            // Only allowed are the state that deviates from default. check against that
            if( 0 == getEditControl().getAssocDescId() )
                    getEditControl().deleteAssocDescId();
        }

        /** Compare style of the edit control, null if none is set */
        public CompareStyle getCompareStyle()
        {
            // Unlike the other enum getters, an absent compare style reads as null, not as a
            // default value.
            if( null != getEditControl().getCompareStyle() )
                return CompareStyle.getEnumFromLabel(getEditControl().getCompareStyle().toString());
            else
                return null;
        }
        /** @see #getCompareStyle() */
        public void setCompareStyle( CompareStyle compareStyle )
        {
            if( null != compareStyle )
                getEditControl().setCompareStyle( CompareStyleType.fromValue(compareStyle.toString()));
            else
                getEditControl().setCompareStyle(null);
        }


}
