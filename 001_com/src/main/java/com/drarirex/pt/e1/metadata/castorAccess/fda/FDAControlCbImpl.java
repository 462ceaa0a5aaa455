package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.DbrefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.DdOverridesCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DdOverrides;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControlBase;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAControlBasePushButtonAutoBehaviorType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAControlBaseType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;

/**
 * This class implements the abstract interface IFDAControl and IMarshaler
 */
public class FDAControlCbImpl 
	implements IFDAControl, IMarshaler, ICastorWrapper
{ 
	//Control specific record factories
    private static final ICastorFDARecordFactory myInternalFactory =  new ICastorFDARecordFactory()	
	{
		// Default builder for any control type without a specific one; it ignores the record.
		public FDARecordBuilder createMetadataBuilder(IFDARecord theRecord)
		{
			return new FDAControlBuilderCbImpl();
		}
	};

	/**
	 * One factory slot per control type, indexed by FDAControlTypes.getArrayIndex(); the static
	 * block below fills every slot so a lookup never finds null.
	 */
	private static ICastorFDARecordFactory[] controlFactories =
                new ICastorFDARecordFactory[FDAControlTypes.getNumberOfControls()];
	
	/**
	 * Several control types share one builder: EDIT and UDCEDIT use the edit factory, GRID and PC
	 * the grid factory, and both subform proxy kinds the subform factory. A new type gets the
	 * default builder unless it is added here.
	 */
	static
	{
		// Reading the subclasses' myFactory fields here initializes those classes first, so their
		// factories must not depend on this class's static state still being set up.
		controlFactories[FDAControlTypes.EDIT.getArrayIndex()]  = FDAEditControlCbImpl.myFactory;
		controlFactories[FDAControlTypes.UDCEDIT.getArrayIndex()]  = FDAEditControlCbImpl.myFactory;		
		controlFactories[FDAControlTypes.CHECKBOX.getArrayIndex()]  = FDACheckBoxControlCbImpl.myFactory;		
		controlFactories[FDAControlTypes.RADIOBUTTON.getArrayIndex()]  = FDARadioButtonControlCbImpl.myFactory;
		controlFactories[FDAControlTypes.GRID.getArrayIndex()]  = FDAGridControlCbImpl.myFactory;
		controlFactories[FDAControlTypes.PC.getArrayIndex()]  = FDAGridControlCbImpl.myFactory;
		controlFactories[FDAControlTypes.HYPERBUTTON.getArrayIndex()]  = FDAHyperButtonControlCbImpl.myFactory;
		controlFactories[FDAControlTypes.SUBFORMPROXYEMBEDDED.getArrayIndex()]  = FDASubFormProxyCbImpl.myFactory;
		controlFactories[FDAControlTypes.SUBFORMPROXYALIAS.getArrayIndex()]  = FDASubFormProxyCbImpl.myFactory;
		controlFactories[FDAControlTypes.BITMAP.getArrayIndex()]  = FDABitmapControlCbImpl.myFactory;
		controlFactories[FDAControlTypes.BI.getArrayIndex()]  = FDABIControlCbImpl.myFactory;
		//Fill the rest with the default builder
		for (int i=0 ; i < FDAControlTypes.getNumberOfControls() ; ++i)
		{
			// Only empty slots get the default, so the specific assignments above are never
			// overwritten.
			if (controlFactories[i] == null)
			{
				controlFactories[i] = myInternalFactory;
			}
		}
	}

	      /** Factory Builder for the specific control types*/
        public static final ICastorFDARecordFactory myFactory  = new ICastorFDARecordFactory()	
	{
		// Dispatches on the record's control type, so theRecord must be an IFDAControl or the cast
		// throws ClassCastException. A record with no stored type yields UNDEFINED, which is
		// looked up like any other entry.
		public FDARecordBuilder createMetadataBuilder(IFDARecord theRecord)
		{
			//Get the control type
			FDAControlTypes controlType = ((IFDAControl)theRecord).getControlType(); 

			//Use controlTypes to find the correct Factory Method
			return controlFactories[controlType.getArrayIndex()].createMetadataBuilder(theRecord);
		}
	};
	
	//Default values
	private static final boolean defaultIsValueRequired = false;
	/**
	 * These defaults match the setters below, which delete a flag when it is set to false.
	 */
	private static final boolean defaultOverrideTextFlag = false;

	private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDAControlCbImpl.class.getName());


        /** FDAControl Object */
        private FDAControlBase theControl;
        /**
         * Wrappers around the castor object's children; they are null exactly when the matching
         * child is absent, and recreateObjects, create and remove keep them in step with
         * theControl.
         */
        private DdOverridesCbImpl ddOvrCbImpl;
        private DbrefCbImpl dbrefCbImpl;

        /** Default constructor, creates an empty Control Object.
         */
        public FDAControlCbImpl()
        {
            // Create an Empty Object
            this(new FDAControl());
            
            // Log Verbose Message
            if( sE1Logger.isDebug() )
                sE1Logger.debug( 25, "FDAControlCbImpl called", null,
                                 null, null );

        }

        /** Used by factories to create from a reader object.
         *  @param aReader Reader stream containing the XML to be read
         */
        public FDAControlCbImpl(Reader aReader)
                throws SerializationException
        {
            // Calls Object's constructor, not this(), so theControl stays null until unmarshal
            // assigns it.
            super(); // empty constructor

            // Log Verbose Message
            if( sE1Logger.isDebug() )
                sE1Logger.debug( 25, "FDAControlCbImpl(Reader) called", null,
                                 null, null );

            // Convert the Stream to an Object
            unmarshal(aReader);
        }

        /** Constructor with castor object.
          * @param control FDAControl
          */
        public FDAControlCbImpl(FDAControlBase control)
        {
            // The castor object is held, not copied, so changes made through this wrapper show up
            // in the caller's object.
            if( sE1Logger.isDebug() )
                sE1Logger.debug( 25, "new FDAControlCbImpl(FDAControl)", null,
                                 null, null );

            //Initialize
            theControl = control;
            // Builds the wrappers for children already present in the castor object; without this,
            // getDdOverrides and getEditAndStaticControlDbref would return null for loaded data.
            recreateObjects();
        }

        /** Forces this class to be loaded; only logs a debug message. */
        static void loadThisClass()
        {
            // Calling this runs the static initializer, which fills controlFactories.
            if( sE1Logger.isDebug() )
                sE1Logger.debug( 25, "Load FDAControlCbImpl.", null, null, null );
        }

        /** Called to internally re-constuct any objects out of the castor generated objects
         *  Called when domain object is intialized
         */
        private void recreateObjects()
        {
            // Absent children leave the wrapper unset; existing wrappers are not cleared here.
            if( null != theControl.getDdOverrides() )
                ddOvrCbImpl = new DdOverridesCbImpl(theControl.getDdOverrides());

            if( null != theControl.getDbref() )
                dbrefCbImpl = new DbrefCbImpl(theControl.getDbref());

        }

        /** @see IMarshaler#marshal(java.io.Writer)
         */
        public void marshal(Writer aWriter)
                throws SerializationException
        {
            // Log Verbose Message
            if( sE1Logger.isDebug() )
                sE1Logger.debug( 25, "Begin marshal", null, null, null );

            // Marshal
            MarshallingUtility.marshalObject(theControl, MarshallingUtility.getMarshaller(aWriter));

            // Log Verbose Message
            if( sE1Logger.isDebug() )
                sE1Logger.debug( 25, "End marshal", null, null, null );


        }

        /**
         * This method unmarshals the control object from the input
         * reader stream.
         * @param aReader Reader stream containing the XML to be read.
         *                This is assumed to be a valid XML.
         */
        protected void unmarshal(Reader aReader)
                throws SerializationException
        {
            // Log Verbose Message
            if( sE1Logger.isDebug() )
                sE1Logger.debug( 25, "Begin unmarshal", null, null, null );

            // Stream cannot be null
            if( null == aReader )
            {
                // Log Error and throw an exception
                sE1Logger.severe( 25, "Input reader for unmarshal is null",
                                null, null, null  );
                // Thrown before any unmarshalling, so theControl keeps its previous value.
                throw new IllegalArgumentException(
                        "Input reader should not be null");
            }
            // Subclasses override getClassToUnmarshall so the right castor type is read; the cast
            // requires that type to extend FDAControlBase.
            theControl = (FDAControlBase)MarshallingUtility.unmarshalObject(aReader, getClassToUnmarshall());

            // re-create all objects
            recreateObjects();

            // Log Verbose Message
            if( sE1Logger.isDebug() )
                sE1Logger.debug( 25, "Existing unmarshal", null, null, null );

        }


        /** This method provides the instance of the object to be used by unmarshall calls
         * @return class to be unmarshalled
        */
        protected Class getClassToUnmarshall()
        {
            // Nothing to do. base class returns the FDAControl Metadata record
            return FDAControl.class;
        }

        /* (non-Javadoc)
         * This method is exposed for developer of classes that extend this class. Returns
         * the castor object associated with this class
         * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
         */
        public Object getCastorObject()
        {
            // Returns the live castor object, not a copy; subclasses cast it to their own castor
            // type.
            return theControl;
        }

        /**
         * Create a String representation of this FDAControlImpl Object
         * @return String
         */
        public String toString()
        {
            // Reflection based utility method
            return ReflectionBasedToStringHelper.toString("IFDAControl", this);
        }


        // ----------------IFDARecord Implementation--------------------------------

        /** Returns which spec type
           * @return  Returns the JDE Spec Type
           */
          public JdeSpecType getSpecType()
          {
                  // We are in the FDA Layer
                  return JdeSpecType.FDASPEC;
          }

          /** Gets the record type for this record.
           * @return  Returns the DR type
           */
          public FDARecordTypes getRecordType()
          {
                  // Returns DR Control
                  return IFDARecord.FDARecordTypes.DR_CONTROL;
          }

          /** Retrieves the key information for this record.
           * @return Returns the key information
           */
          public IFDARecordKey getKeyInfo()
          {
              // The key is form name plus tab order index; the last two elements are always zero
              // for controls.
              return new IFDARecordKey()
              {
                  public NID getKeyElement1()
                  {
                      return FDAControlCbImpl.this.getFormName();
                  }
                  public UnsignedInt getKeyElement2()
                  {
                      return FDAControlCbImpl.this.getTabOrderIndex();
                  }
                  public UnsignedShort getKeyElement3()
                  {
                      return UnsignedShort.ZERO_VALUE;
                  }
                  public UnsignedInt getKeyElement4()
                  {
                      return UnsignedInt.ZERO_VALUE;
                  }
              };
          }

          // ---------------------IFDAControl--------------------------

        /** FDA form that this control is on */
        public NID getFormName()
        {
            // Uses the no-throw NID factory, so a bad stored form name does not throw from this
            // getter.
            return NID.createNIDNoThrow( theControl.getFormName() );
        }
        /** @see #getFormName() */
        public void setFormName(NID formName)
        {
            // Null is rejected because the form name is part of the record key.
            if( null != formName )
                theControl.setFormName(formName.toString());
            else
                throw new IllegalArgumentException("Form name should not be null");
        }

        /** Order of control on the form */
        public UnsignedInt getTabOrderIndex()
        {
            // Tab order is the second key element, so changing it changes the record's identity.
            return new UnsignedInt(theControl.getTabOrderIndex());
        }
        /** @see #getTabOrderIndex() */
        public void setTabOrderIndex(UnsignedInt tabOrderIndex)
        {
            if( null != tabOrderIndex )
                theControl.setTabOrderIndex( tabOrderIndex.toLong() );
            else
                throw new IllegalArgumentException("Tab order Index should not be null");
        }

        /** Control type */
        public FDAControlTypes getControlType()
        {
            // The cast assumes the castor object is an FDAControl; subclasses with another castor
            // type override this method.
            if( null != ((FDAControl)theControl).getControlType() )
                return FDAControlTypes.getEnumFromLabel(((FDAControl)theControl).getControlType().toString());
            else
                return       FDAControlTypes.UNDEFINED;
        }
        /** @see #getControlType() */
        public void setControlType(FDAControlTypes controlType)
        {
            // UNDEFINED and null are stored as an absent value, which the getter maps back to
            // UNDEFINED.
            if( (null != controlType) && (FDAControlTypes.UNDEFINED != controlType ) )
                ((FDAControl)theControl).setControlType(FDAControlBaseType.fromValue(controlType.toString()));
            else
                ((FDAControl)theControl).setControlType(null);
        }

        /** Auto behavior of push button controls */
        public AutoBehaviorTypes getPushButtonAutoBehavior()
        {
            // An absent value reads as NOAUTOBEHAVIOR, and the setter stores NOAUTOBEHAVIOR as
            // absent, so the two always round-trip.
            if( null != theControl.getPushButtonAutoBehavior() )
                return AutoBehaviorTypes.getEnumFromLabel(theControl.getPushButtonAutoBehavior().toString());
            else
                return AutoBehaviorTypes.NOAUTOBEHAVIOR;
        }
        /** @see #getPushButtonAutoBehavior() */
        public void setPushButtonAutoBehavior(AutoBehaviorTypes autoBehavior)
        {
            if( (null != autoBehavior) && (AutoBehaviorTypes.NOAUTOBEHAVIOR != autoBehavior ))
                theControl.setPushButtonAutoBehavior( FDAControlBasePushButtonAutoBehaviorType.fromValue( autoBehavior.toString() ) );
            else
                theControl.setPushButtonAutoBehavior( null );
        }

        /** Returns a DB Ref for this control, used by controls that edit and display data. null if none was created */
        public IDBREF getEditAndStaticControlDbref()
        {
            return dbrefCbImpl;
        }
        /** Creates a new DBRef object, used only by controls that edit and display data.*/
        public void createEditAndStaticControlDbref()
        {
            // Does nothing if a dbref already exists, so existing data is kept.
            if( null == dbrefCbImpl )
            {
                theControl.setDbref(new Dbref());
                dbrefCbImpl = new DbrefCbImpl(theControl.getDbref());
            }
        }
        /** Removes the dbref object from this definition.
         * Look at createEditAndStaticControlDbref() for more details
         */
        public void removeEditAndStaticControlDbref()
        {
           // Both the castor child and its wrapper are cleared together so they stay in step.
           if( null != dbrefCbImpl )
           {
               theControl.setDbref(null );
               dbrefCbImpl = null;
           }
        }

        /** Whether value is required */
        public boolean getIsValueRequired()
        {
            return theControl.getIsValueRequired();
        }
        /** @see #getIsValueRequired() */
        public void setIsValueRequired(boolean required)
        {
            // The value is set, then deleted when it equals the default false, so only true is
            // written out.
            theControl.setIsValueRequired(required);

            // Only allowed are the state that deviates from default. check against that
            if( ! required )
            theControl.deleteIsValueRequired();
        }

        /** Left coordinate of the control */
        public UnsignedInt getLeftCoordinate()
        {
            return new UnsignedInt(theControl.getLeftCoordinate());
        }
        /** @see #getLeftCoordinate() */
        public void setLeftCoordinate(UnsignedInt left)
        {
            // Zero is the default and is deleted rather than stored. A null argument throws
            // NullPointerException, unlike the setters that check for null.
            theControl.setLeftCoordinate( left.toLong() );

            // Only allowed are the state that deviates from default. check against that
            if( left.toLong() == 0 )
            theControl.deleteLeftCoordinate();
        }

        /** Top coordinate of the control */
        public UnsignedInt getTopCoordinate()
        {
            return new UnsignedInt(theControl.getTopCoordinate());
        }
        /** @see #getTopCoordinate() */
        public void setTopCoordinate(UnsignedInt top)
        {
            theControl.setTopCoordinate( top.toLong() );

            // Only allowed are the state that deviates from default. check against that
            if( top.toLong() == 0 )
            theControl.deleteTopCoordinate();
         }

        /** Width of the control */
        public UnsignedInt getWidth()
        {
            return new UnsignedInt(theControl.getWidth());
        }
        /** @see #getWidth() */
        public void setWidth(UnsignedInt width)
        {
            theControl.setWidth( width.toLong() );

            // Only allowed are the state that deviates from default. check against that
            if( width.toLong() == 0 )
            theControl.deleteWidth();
        }

        /** Height of the control  */
        public UnsignedInt getHeight()
        {
            return new UnsignedInt(theControl.getHeight());
        }
        /** @see #getHeight() */
        public void setHeight(UnsignedInt height)
        {
            theControl.setHeight( height.toLong() );

            // Only allowed are the state that deviates from default. check against that
            if( height.toLong() == 0 )
            theControl.deleteHeight();
        }

        /** Miscellaneous window style flags for the control */
        public UnsignedInt getWinStyleFlag()
        {
            return new UnsignedInt(theControl.getWinStyleFlag());
        }
        /** @see #getWinStyleFlag() */
        public void setWinStyleFlag(UnsignedInt ui )
        {
            theControl.setWinStyleFlag( ui.toLong() );

            // Only allowed are the state that deviates from default. check against that
            if( ui.toLong() == 0 )
            theControl.deleteWinStyleFlag();
        }

        /** Whether to override the standard text */
        public boolean getOverrideTextFlag()
        {
            return theControl.getOverrideTextFlag();
        }
        /** @see #getOverrideTextFlag() */
        public void setOverrideTextFlag(boolean overrideTextFlag)
        {
            theControl.setOverrideTextFlag( overrideTextFlag );

            // Only allowed are the state that deviates from default. check against that
            if( ! overrideTextFlag )
            theControl.deleteOverrideTextFlag();
        }

        /** If overrideTextFlag is true, use the value of this Id as the custom text */
        public UnsignedInt getTextId()
        {
            return new UnsignedInt(theControl.getTextId());
        }
        /** @see #getTextId() */
        public void setTextId(UnsignedInt ui)
        {
            theControl.setTextId( ui.toLong() );

            // Only allowed are the state that deviates from default. check against that
            if( ui.toLong() == 0 )
            theControl.deleteTextId();
        }

        /** If this text ID is non-zero, show this text as the tooltip */
        public UnsignedInt getToolTipTextId()
        {
            return new UnsignedInt(theControl.getToolTipTextId());
        }
        /** @see #getToolTipTextId() */
        public void setToolTipTextId(UnsignedInt ui)
        {
            theControl.setToolTipTextId( ui.toLong() );

            // Only allowed are the state that deviates from default. check against that
            if( ui.toLong() == 0 )
            theControl.deleteToolTipTextId();
        }

        /** Object Identifier */
        public UnsignedInt getObjectId()
        {
            return new UnsignedInt(theControl.getObjectId());
        }
        /** @see #getObjectId() */
        public void setObjectId(UnsignedInt ui)
        {
            // Unlike the other numeric setters, zero is stored here and never deleted.
            if( null != ui )
                theControl.setObjectId( ui.toLong() );
            else
                throw new IllegalArgumentException("ObjectId should not be null");
        }

        /** Windows item Id */
        public UnsignedInt getWindowItemId()
        {
            return new UnsignedInt(theControl.getWindowItemId());
        }
        /** @see #getWindowItemId() */
        public void setWindowItemId(UnsignedInt ui)
        {
            theControl.setWindowItemId( ui.toLong() );

            // Only allowed are the state that deviates from default. check against that
            if( ui.toLong() == 0 )
            theControl.deleteWindowItemId();
        }

        /** CG Style */
        public UnsignedInt getCgStyle()
        {
            return new UnsignedInt(theControl.getCGStyle());
        }
        /** @see #getCgStyle() */
        public void setCgStyle(UnsignedInt ui)
        {
            theControl.setCGStyle( ui.toLong() );

            // Only allowed are the state that deviates from default. check against that
            if( ui.toLong() == 0 )
            theControl.deleteCGStyle();
        }

        /** Standard-control flags */
        public UnsignedInt getStandardFlags()
        {
         return new UnsignedInt(theControl.getStandardFlags());
        }
        /** @see #getStandardFlags() */
        public void setStandardFlags(UnsignedInt ui)
        {
            theControl.setStandardFlags( ui.toLong() );

            // Only allowed are the state that deviates from default. check against that
            if( ui.toLong() == 0 )
            theControl.deleteStandardFlags();
        }

        /** Windows Extended Style */
        public UnsignedInt getExWindowsStyleFlag()
        {
            return new UnsignedInt(theControl.getExWindowsStyleFlag());
        }
        /** @see #getExWindowsStyleFlag() */
        public void setExWindowsStyleFlag(UnsignedInt ui)
        {
            theControl.setExWindowsStyleFlag( ui.toLong() );

            // Only allowed are the state that deviates from default. check against that
            if( ui.toLong() == 0 )
            theControl.deleteExWindowsStyleFlag();
        }

        /** DD Override values */
        public IDdOverrides getDdOverrides()
        {
            return ddOvrCbImpl;
        }
        /** Create and return a DD Override. Used on create mode.*/
        public void createDdOverrides()
        {
            // Reuses an existing castor child, but always makes a new wrapper, so earlier
            // IDdOverrides references are left holding the same underlying data.
            if( null == theControl.getDdOverrides() )
                   theControl.setDdOverrides(new DdOverrides());

            ddOvrCbImpl = new DdOverridesCbImpl(theControl.getDdOverrides());
        }
        /** Remove the DD Override. When you set the dd override object back to null, use this */
        public void removeDdOverrides()
        {
            // Unconditional; both halves are cleared even if none existed.
            theControl.setDdOverrides(null);
            ddOvrCbImpl = null;
        }

         /** Group ID of the DB Group that is retrieved from this Control
   	 * @return short
   	 */
   	public short getDBGroupID()
  	 {
               return theControl.getDBGroupID();
  	 }

         /**
          * @param groupId
          * @see #getDBGroupID()
          */
         public void setDBGroupID(short groupId)
         {
                // Zero is the default group and is deleted so it is not written out.
                theControl.setDBGroupID(groupId);

                // Only allowed are the state that deviates from default. check against that
                if( 0 == groupId )
                    theControl.deleteDBGroupID();
         }


}
