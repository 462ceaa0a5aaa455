/*
 * Builds event-rule modules from stored spec records, either for every event of a form (buildFDA)
 * or for one rule looked up by name (buildNER). buildFDA first lists the event links for an
 * application and form. For each link it builds one statement block from that event's records and
 * adds it to the module under its control and event IDs. For each event, buildEventRule points the
 * shared iterator mItrSpecLines at the records, and buildStatementBlock, processStatement, buildIF
 * and buildWhile consume them recursively, so nested blocks take records in order. The context
 * fields are set on entry and cleared on exit, and initialize must run before either build so the
 * spec access fields are set.
 */
package com.brivoza.runtime.generator.engine.MD;

import com.brivoza.base.AppObjKey;
import com.brivoza.base.datatypes.LogFont;
import com.brivoza.base.spec.BSFNBLCSpec;
import com.brivoza.base.spec.DBRef;
import com.brivoza.base.spec.DDInfo;
import com.brivoza.base.spec.DDOverrideSpec;
import com.brivoza.base.spec.DSTemplate2;
import com.brivoza.base.util.Constants;
import com.brivoza.base.util.Statics;
import com.brivoza.runtime.base.ExpressionException;
import com.brivoza.runtime.base.Util;
import com.brivoza.runtime.er.AssignmentStatement;
import com.brivoza.runtime.er.BusFunctionStatement;
import com.brivoza.runtime.er.Criterion;
import com.brivoza.runtime.er.ERModule;
import com.brivoza.runtime.er.ERStatement;
import com.brivoza.runtime.er.Expression;
import com.brivoza.runtime.er.FormInterconnectStatement;
import com.brivoza.runtime.er.IfStatement;
import com.brivoza.runtime.er.NERStatement;
import com.brivoza.runtime.er.NERStatementBlock;
import com.brivoza.runtime.er.ReportInterconnectStatement;
import com.brivoza.runtime.er.StatementBlock;
import com.brivoza.runtime.er.SysFunctionStatement;
import com.brivoza.runtime.er.TableIOStatement;
import com.brivoza.runtime.er.WhileStatement;
import com.brivoza.runtime.er.erobjects.LIERObject;
import com.brivoza.runtime.er.erobjects.StructERObject;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.GeneratorSpecAccess;
import com.brivoza.runtime.generator.JavaGenErrorCode;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.Logger;
import com.brivoza.runtime.generator.engine.BaseGenEngine;
import com.brivoza.runtime.generator.engine.DataCache;
import com.brivoza.runtime.generator.engine.ERGenEngine;
import com.brivoza.runtime.generator.engine.ERGenHelper;
import com.brivoza.runtime.generator.engine.ERGenHelperWebClient;
import com.brivoza.runtime.generator.engine.GenEngineUtil;
import com.brivoza.runtime.generator.engine.ObjectMangler;
import com.brivoza.runtime.generator.model.GeneratorModel;
import com.brivoza.runtime.generator.webjiti.IWebJITIProgress;
import com.brivoza.runtime.interfac.IControl;
import com.brivoza.runtime.interfac.IExpression;
import com.brivoza.runtime.model.form.FormModel;
import com.brivoza.runtime.model.grid.JDEGridModel;
import com.brivoza.runtime.vtcomponent.VTBitmap;
import com.brivoza.runtime.vtcomponent.VTCheckBox;
import com.brivoza.runtime.vtcomponent.VTComboBox;
import com.brivoza.runtime.vtcomponent.VTLabel;
import com.brivoza.runtime.vtcomponent.VTRadioButton;
import com.brivoza.runtime.vtcomponent.VTTextBlock;
import com.brivoza.runtime.vtcomponent.VTTextField;
import com.brivoza.runtime.vtcomponent.form.VTForm;
import com.brivoza.runtime.vtcomponent.grid.VTFormGrid;
import com.brivoza.runtime.vtcomponent.grid.VTGrid;
import com.drarirex.pt.e1.base.metadata.ICriteriaNode;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecAccess;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecData;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKeyFactory;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecResultSet;
import com.drarirex.pt.e1.base.metadata.dataAccess.er.GBRLINKPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.er.GBRSpecPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dsobj.CalcArgument;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOERRef;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOExpression;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOFileIO;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem;
import com.drarirex.pt.e1.base.metadata.dsobj.DSONID;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOStruct;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOTableColumn;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.dsobj.EventRuleDDOverrides;
import com.drarirex.pt.e1.base.metadata.dsobj.EventRuleLogFont;
import com.drarirex.pt.e1.base.metadata.dsobj.IllegalCallException;
import com.drarirex.pt.e1.base.metadata.dsobj.OperationHeader;
import com.drarirex.pt.e1.base.metadata.gbrlink.IGBRLink;
import com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem;
import com.drarirex.pt.e1.base.metadata.gbrspec.IERParam;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBR;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRAssignment;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRBF;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRCriteria;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRFileIOOperation;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRFormInterConnect;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBROptions;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRParam;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRReportInterConnect;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRSystemLevelBSFN;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.OperationType;
import com.drarirex.pt.e1.base.metadata.types.COPYWORD;
import com.drarirex.pt.e1.base.metadata.types.EventSpecKey;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Build state lives in instance fields: the context, the current control and event, the iterator
 * and the line counters. So one instance can run only one build at a time, and a second build
 * started before the first returns would overwrite those fields.
 */
public class ERGenEngineMD extends ERGenEngine {
   /**
    * Bit masks tested against the font flags short in buildFont; each set bit turns the matching
    * LogFont field to 1, otherwise it stays 0.
    */
   private static final int LFFLAG_ITALIC = 0x0001;
   private static final int LFFLAG_UNDERLINE = 0x0002;
   private static final int LFFLAG_STRIKEOUT = 0x0004;

   /**
    * Assigned in initialize; select and selectSingle are called on these, so the build methods
    * need initialize to have run first.
    */
   private JDESpecAccess mLinkAccess = null;
   private JDESpecAccess mGbrSpecAccess = null;
   /**
    * Created once in the constructor and then reused. buildFDA overwrites the link key's fields
    * for each form, and buildEventRule overwrites the spec key's event key for each event; that
    * event key is also the one reported in criterion and calculation errors.
    */
   private GBRLINKPrimarySpecKey mKeyLink = null;
   private GBRSpecPrimarySpecKey mKeySpec = null;

   /**
    * Iterator over the current event's records, shared by all recursive block builders so that an
    * inner if or while consumes its body before the outer block sees the next record. It is
    * replaced for each event and set to null after a build.
    */
   private Iterator mItrSpecLines = null;
   /**
    * mLineNum counts records only once mFoundValidFirstLine is true. mErLineOffset counts leading
    * records seen before the first real statement, and mFinishedOffset stops that count. All four
    * are reset in buildEventRule.
    */
   private int mLineNum = 0;
   private boolean mFoundValidFirstLine = false;
   private int mErLineOffset = 0;
   private boolean mFinishedOffset = false;

   /**
    * Generation context, set at the start of buildFDA or buildNER and set back to null before they
    * return; buildNER leaves mFormModel and mForm null.
    */
   private DataCache mDataCache = null;
   private FormModel mFormModel = null;
   private VTForm mForm = null;
   private GeneratorModel mModel = null;
   private Generator mGenerator = null;

   /**
    * IDs of the control and event whose rule is being built; both are -1 during buildNER. They
    * feed eventDesc, the control lookups and the event-specific flags in processStatement and
    * buildSLBF.
    */
   private int mControl = 0;
   private int mEvent = 0;
   private DSTemplate2 mDSTmpl = null;


   /**
    * Both keys are made up front so every build only has to reset their fields. If either cannot
    * be created, the error is logged and construction fails with ERGENENGINE_CONSTRUCTION_FAILURE.
    */
   public ERGenEngineMD() throws JavaGenException {

      try {
         mKeyLink = (GBRLINKPrimarySpecKey)JDESpecKeyFactory.create(JdeSpecType.GBRLINK, 1);
         mKeySpec = (GBRSpecPrimarySpecKey)JDESpecKeyFactory.create(JdeSpecType.GBRSPEC, 1);
      } catch (JDESpecException e) {
         Logger.writeErrorLog(e.getMessage());
         Logger.writeErrorLog("Failed to create PrimarySpecKey for GBR!");
         throw new JavaGenException(JavaGenErrorCode.ERGENENGINE_CONSTRUCTION_FAILURE);
      }
   }

   /**
    * Builds the module for a named rule: the name itself is used as the event spec key, no form is
    * involved, and a fresh DataCache is made just for this call. The block is registered under
    * NER_CONTROL_ID with event 0. When buildEventRule returns null (unknown key, or an empty or
    * disabled block), the returned module has no event rules.
    */
   protected ERModule buildNER(Generator generator, GeneratorModel model, String szAppName, String szFormName) throws JavaGenException {
      ERModule rv = new ERModule();
      StatementBlock nerBlk = null;

      mGenerator = generator;
      mModel = model;
      mFormModel = null;
      mForm = null;
      // Control and event are -1 here, so eventDesc yields "-1_-1" for statements built in this
      // rule.
      mDataCache = new DataCache(1);
      mControl = -1;
      mEvent = -1;

      nerBlk = buildEventRule(szFormName, true);
      // Cleared right after the build so later calls cannot pick up this rule's cache or model.
      mDataCache = null;
      mModel = null;
      mGenerator = null;

      if (null != nerBlk) {
         // Overrides any HTML-post setting that an options record made in processOptions; this
         // block is always marked not to trigger a post.
         nerBlk.setTriggerHTMLPost(false);
         rv.setEventRules(Constants.NER_CONTROL_ID, 0, nerBlk);
      }
      return rv;
   }

   protected ERModule buildFDA(Generator generator, GeneratorModel model, VTForm form, FormModel formModel, DataCache dataCache) throws JavaGenException {

      // Looks up every event link for the form, then builds and adds one block per link, reporting
      // progress when the model has a monitor. Database errors while reading links raise
      // FDAERGENENGINE_DATABASE_ACCESS_FAILURE. Errors while building a single event propagate and
      // stop the whole form.
      AppObjKey aok = formModel.getAppObjKey();
      // Application and form IDs are trimmed before they go into the key and into error messages.
      String szAppName = aok.getAppID().trim();
      String szFormName = aok.getFormID().trim();
      Vector vEvents = null;

      // Set up the GBRLINK primary spec key
      mKeyLink.setProductType(IGBRLink.ProductType.FDA);
      mKeyLink.setApplicationName(new NID(szAppName));
      mKeyLink.setVersionName(NID.createNIDNoThrow(""));
      mKeyLink.setFormOrSectionName(new NID(szFormName));

      //setup spec data access
      JDESpecResultSet result = null;
      // All link records are read into vEvents before any is built. That lets the result set be
      // closed in the finally block before the per-event work starts, and it is closed on failure
      // too.
      vEvents = new Vector();
      try {
         result = mLinkAccess.select(mKeyLink, 4);
         while (result.hasNext()) {
            vEvents.add((IGBRLink)result.fetchNext().getMetaDataObject());
         }
      } catch (JDESpecException e) {
         Logger.writeErrorLog("Failed to create FDA ER Block.  Error: ");
         Logger.writeErrorLog(e);
         String[] rgErrs = { szFormName, szAppName };
         // The error arguments are the form name, then the application name.
         throw new JavaGenException(JavaGenErrorCode.FDAERGENENGINE_DATABASE_ACCESS_FAILURE, rgErrs);
      } finally {
         if (null != result) {
            result.close();
         }
      }

      // Context is set only after the link query succeeds, so a query failure leaves these fields
      // as they were.
      mDataCache = dataCache;
      mFormModel = formModel;
      mModel = model;
      mForm = form;
      mGenerator = generator;

      // Create the new ERModule for the FDA
      ERModule rv = new ERModule();
      String szEventSpecKey = null;
      StatementBlock erStmntBlk = null;

      // Progress runs from 0 to the number of links and is set to i + 1 after each link is picked.
      // With 3 links it reports 1, 2 and 3, reaching the maximum on the last one.
      IWebJITIProgress wjp = model.getProgressMonitor();
      if (null != wjp) {
         wjp.setMessageText("ER...");
         wjp.setMinMaxProgress(0, vEvents.size());
      }

      String szDbgMsg = " ER for " + szAppName + " " + szFormName;
      for (int i = 0; i < vEvents.size(); i++) {
         IGBRLink evnt = (IGBRLink)vEvents.elementAt(i);
         // Object and event IDs are narrowed from long to int. They stay in mControl and mEvent
         // for the whole event, where the builders read them.
         mControl = (int)evnt.getObjectID().toLong();
         mEvent = (int)evnt.getEventID().toLong();
         szEventSpecKey = evnt.getEventSpecKey().toString().trim();
         if (null != wjp) {
            wjp.setProgress(i + 1);
         }

         String szMsg = szDbgMsg + " " + mControl + " " + mEvent + " " + szEventSpecKey;
         Logger.writeStatusLog("Starting" + szMsg);
         // buildEventRule may return null for an unknown event key or for an empty or disabled
         // block; the result is handed to addBlockToModule either way.
         erStmntBlk = buildEventRule(szEventSpecKey, false);
         addBlockToModule(rv, erStmntBlk, mForm, mControl, mEvent);
         Logger.writeStatusLog("Completed" + szMsg);
      }
      // Context is cleared after the last event so the engine holds no form objects between
      // builds.
      mGenerator = null;
      mModel = null;
      mFormModel = null;
      mForm = null;
      mDataCache = null;
      return rv;
   }


/*
    Sub-Routine
        buildEventRule
-----------------------------------------------------------------------------*/
   private StatementBlock buildEventRule(String szGBREventKey, boolean isNER) throws JavaGenException {
      StatementBlock erStmntBlk = null;
      mLineNum = 0;
      mFoundValidFirstLine = isNER;
      mErLineOffset = 0;
      mFinishedOffset = false;

      //build the first statement block
      if (isNER) {
         // NER rules use NERStatementBlock so that the editor line offset can be stored on the
         // block below.
         erStmntBlk = new NERStatementBlock();
      } else {
         erStmntBlk = new StatementBlock();
      }

      // Reuses the spec key built in the constructor; its event key also appears in any criterion
      // and calculation errors raised during this build.
      mKeySpec.setEventSpecKey(new EventSpecKey(szGBREventKey));

      JDESpecData data = null;
      int dblkOFFSET = 0;
      boolean isWLQABlkedOnFirstLine = false;
      try {
         // A null result means no spec exists for the key. That case is logged and null is
         // returned at once, skipping the leftover-record check.
         data = mGbrSpecAccess.selectSingle(mKeySpec);
         if (null != data) {
            IGBR spec = (IGBR)data.getMetaDataObject();
            mItrSpecLines = spec.getGBRRecords().iterator();
            // Fills the top-level block from the start of the record list. It stops at the end of
            // the records, at a disable option, or at an end, else or else-if marker.
            buildStatementBlock(erStmntBlk);

            // Read here because a disabled block has already been emptied. Its remaining records
            // are expected, and the check below must not treat them as a blocking error.
            isWLQABlkedOnFirstLine = erStmntBlk.isBlockDisabled();

            // >> ER Edit Setting the line number for Block Records
            // Note that this happens after we return from the first instance of buildStatementBlock()

            if (isNER && !erStmntBlk.isBlockDisabled()) {
               // The offset is stored only for an enabled, non-empty NER block; it is the number
               // of leading records counted before the first statement.
               if (!erStmntBlk.isEmpty()) {
                  NERStatementBlock nerBlk = (NERStatementBlock)erStmntBlk;
                  nerBlk.setEREditorLineNumberOffset(mErLineOffset);
               }
            }
            // << ER Edit Setting the line number for Block Records

            //if the first statment block is still empty null it out
            if (erStmntBlk.isEmpty()) {
               // An empty top block is returned as null, which buildNER treats as having no rules.
               erStmntBlk = null;
            }
         } else {
            // writing a message to indicate that there is an issue with the EVSK
            Logger.writeErrorLog("Ignoring invalid EVSK = " + szGBREventKey);
            Logger.writeErrorLog("Please validate your ER.");
            return null;
         }
      } catch (JDESpecException e) {
         Logger.writeErrorLog("Error fetching GBR Event (key = " + szGBREventKey + ").");
         throw new JavaGenException(JavaGenErrorCode.ER_DATABASE_ACCESS_FAILURE, e);
      }

      // Records left after the top block returns mean it stopped at an end, else or else-if marker
      // that had no matching opener. For example, the records assignment, end marker (type 7),
      // assignment make the top block complete at the marker and leave one record, so this throws
      // ER_BLOCKING_FAILURE with the event key.
      if (!isWLQABlkedOnFirstLine && mItrSpecLines.hasNext()) {
         // records left over mean the blocks are unbalanced, say something to the user
         Logger.writeErrorLog("Please validate your ER.");
         throw new JavaGenException(JavaGenErrorCode.ER_BLOCKING_FAILURE, szGBREventKey);
      }
      // Released so no later call walks this event's records.
      mItrSpecLines = null;
      return erStmntBlk;
   }

   /*-----------------------------------------------------------------------------
       Sub-Routine
           buildStatementBlock
   -----------------------------------------------------------------------------*/
   private void buildStatementBlock(StatementBlock statementBlock) throws JavaGenException {
      ERStatement erStmnt = null;
      boolean doNotContinue = false;

      while (!doNotContinue) {
         if (!mItrSpecLines.hasNext()) {
            // break out of the loop
            doNotContinue = true;
         } else {
            // Called before the checks, so a marker record is consumed before the loop stops; the
            // record after it is read by the caller, for example the else body in buildIF.
            erStmnt = processStatement(statementBlock);
            // a disabled block discards everything built for it
            if (statementBlock.isBlockDisabled()) {
               // empty out the statement block so we don't
               // have any funny business
               statementBlock.empty();

               // break out of the loop
               doNotContinue = true;
            } else {
               // Marker records return no statement, so nothing is lost by leaving without adding.
               // A null statement from an ordinary record, such as a system function no-op, is
               // simply skipped.
               if (statementBlock.hasCompleted() || statementBlock.foundAnElse() || statementBlock.foundAnElseIf()) {
                  // break out of the loop
                  doNotContinue = true;
               } else {
                  if (null != erStmnt) {
                     statementBlock.addStatement(erStmnt);
                  }
               }
            }
         }
      }
   }

/*-----------------------------------------------------------------------------
    Sub-Routine
        processStatement
-----------------------------------------------------------------------------*/
   private ERStatement processStatement(StatementBlock statementBlock) throws JavaGenException {
      ERStatement erStatement = null;

      if (mFoundValidFirstLine) {
         mLineNum++;
      }

      // next() is called without a hasNext check; buildStatementBlock calls this method only while
      // records remain.
      IGBRRecord erObject = (IGBRRecord)mItrSpecLines.next();
      if (!erObject.isDisabled()) {
         JDEGridModel model = null;
         boolean stopProcessing = false;
         // For visual-assist events, the control or grid column is flagged as having ER, once for
         // each enabled record of the rule. The control is cast to VTTextField, so for these
         // events it must be a text field. For column events, the ID must name a column of the
         // form grid.
         switch (mEvent) {
            case Constants.ER_VISUAL_ASSIST_CLICKED:
            case Constants.ER_POST_VISUAL_ASSIST_CLICKED:
               // There is an ER for this control so set a flag on the control
               ((VTTextField)mForm.getControl(new Long(mControl))).setHasEROnVA();
               break;
            case Constants.ER_COL_VISUAL_ASSIST_CLICKED:
            case Constants.ER_COL_POST_VISUAL_ASSIST_CLICKED:
               // There is an ER for this grid column so set a flag on the column
               model = mForm.getFormGrid().getGrid().getModel();
               model.getColumnInfo(model.getColumnIndexByIDObject(new Long(mControl))).setHasEROnVA();
               break;
         }
         // Record types dispatch by number: 12 assignment, 2 business function, 20 table I/O, 14
         // system function, 15 form interconnect and 19 report interconnect. 5 if and 3 while also
         // read their bodies now. 6 else, 7 and 4 end of block, 23 else-if, 9 stop, 16 options;
         // any other type yields nothing.
         switch (erObject.getRecordType().toInt()) {
            case 12:
               erStatement = buildAssignment((IGBRAssignment)erObject);
               break;
            case 2:
               erStatement = buildBF((IGBRBF)erObject);
               break;
            case 20:
               erStatement = buildFIO((IGBRFileIOOperation)erObject);
               break;
            case 14:
               erStatement = buildSLBF((IGBRSystemLevelBSFN)erObject);
               break;
            case 15:
               erStatement = buildFI((IGBRFormInterConnect)erObject);
               break;
            case 19:
               erStatement = buildRI((IGBRReportInterConnect)erObject);
               break;
            case 5:
               // The if's own line is passed in now, before the records of its body advance
               // mLineNum.
               erStatement = buildIF((IGBRCriteria)erObject, mLineNum);
               break;
            case 6:
               // Marks the block so buildStatementBlock stops; buildIF then builds the else body
               // from the records that follow.
               statementBlock.isAtAnElse();
               break;
            case 7:
               // end of the current block
               statementBlock.isNowComplete();
               break;
            case 3:
               erStatement = buildWhile((IGBRCriteria)erObject, mLineNum);
               break;
            case 4:
               // end of the current block
               statementBlock.isNowComplete();
               break;
            case 9:
               // Produces no statement but, through the check below, ends the leading region just
               // as a real statement does.
               stopProcessing = true;
               break;
            case 23:
               statementBlock.isAtAnElseIf();
               // The else-if record and its line are parked on the block. buildIF builds them
               // after the if body returns, because the iterator has already moved past this
               // record.
               statementBlock.setElseIf(erObject);
               statementBlock.setElseIfLineNum(mLineNum);
               break;
            case 16:
               // Options can disable the block. While still in the leading region, the options
               // record also raises the editor offset.
               processOptions((IGBROptions)erObject, statementBlock);
               if (!mFinishedOffset) {
                  mErLineOffset++;
               }
               break;
            default:
               // Unhandled types inside the leading region also raise the offset. So the count
               // covers every enabled record before the first statement except markers, type 9 and
               // system function no-ops.
               if (!mFinishedOffset) {
                  mErLineOffset++;
               }
               break;
         }
         // The first record that yields a statement, or a stop record, ends the leading region:
         // line counting starts and the offset freezes. Example: the records options, an unhandled
         // type, assignment leave mErLineOffset at 2.
         if (null != erStatement || stopProcessing) {
            mFoundValidFirstLine = true;
            mFinishedOffset = true;
         }
      } else {
         // A disabled record also ends the leading region, even though it builds nothing.
         mFoundValidFirstLine = true;
         mFinishedOffset = true;
      }
      return erStatement;
   }

/*-----------------------------------------------------------------------------
    Sub-Routine
        buildFIO
-----------------------------------------------------------------------------*/
   private int buildFIO(TableIOStatement fio, IGBRParam gbrParam, short fioElementType, IGBRFileIOOperation.Operations operation) throws JavaGenException {
      int startIndex = 0;
      boolean openHandle = (IGBRFileIOOperation.Operations.OPENHANDLE == operation) ? true : false;

      if ((2 == fioElementType) || openHandle) {
         startIndex++;
         IDSItem dsItem = gbrParam.getDsItem();
         // The from-object is built even for OPENHANDLE, where it becomes the environment name
         // rather than the handle.
         IExpression fromObj = (IExpression)createExpr(mGenerator, mFormModel, mDSTmpl, mDataCache, null, dsItem.getDsObjFrom());
         if (openHandle) {
            IExpression toObj = (IExpression)createExpr(mGenerator, mFormModel, mDSTmpl, mDataCache, null, dsItem.getDsObjTo());
            if (null != toObj) {
               fio.setHandle(toObj); // leftside
            }
            if (null != fromObj) {
               fio.setEnvName(fromObj); //right side
            }
         } else {
            if (null != fromObj) {
               fio.setHandle(fromObj);
            }
         }
      }
      return startIndex;
   }

/*-----------------------------------------------------------------------------
    Sub-Routine
        buildFIO
-----------------------------------------------------------------------------*/
   private TableIOStatement buildFIO(IGBRFileIOOperation fileIOOperation) throws JavaGenException {

      DSOFileIO dsFIO = fileIOOperation.getDsFileIO();
      String objectName = dsFIO.getName().toString();
      IGBRFileIOOperation.Operations operation = fileIOOperation.getOperation();
      short fioOperationType = operation.toShort();
      short fioElementType = dsFIO.getType().toShort();

      int fioFlags = ERGenHelper.buildFIO(objectName, fioElementType, fioOperationType,
         mGenerator, mModel, getTioMap());

      TableIOStatement fio = new TableIOStatement(mLineNum, objectName, fioOperationType, fioElementType);

      int keyIndex = (int)fileIOOperation.getIndexId().toLong();
      fio.setKeyIndex(keyIndex);

      // Parameter 0 is read unconditionally, so the record must carry at least one parameter; an
      // empty list fails with ArrayIndexOutOfBoundsException.
      IGBRParam[] rgParams = (IGBRParam[])fileIOOperation.getGBRParams().toArray(new IGBRParam[0]);

      int indexStart = buildFIO(fio, rgParams[0], fioElementType, operation);
      // The flag word is narrowed to int and tested against 8 to decide inclusion in the
      // transaction.
      int flagWord = (int)fileIOOperation.getFlagWord().toLong();

      if (IGBRFileIOOperation.Operations.SELECT_ALL != operation && IGBRFileIOOperation.Operations.CLOSE != operation) {
         if (IGBRFileIOOperation.Operations.OPENHANDLE == operation || IGBRFileIOOperation.Operations.OPEN == operation) {
            fio.setInTransaction(Util.BitTest(flagWord, 8));
         } else {
            fio.setInTransaction(Util.BitTest(flagWord, 8));
            HashMap fromFIOFilters = new HashMap();
            HashMap toFIOFilters = new HashMap();
            HashMap comps = new HashMap();
            // Filters start at indexStart, so a parameter already used as the handle is not also
            // added as a filter.
            buildParamMap(rgParams, indexStart, fioFlags, operation, fromFIOFilters, toFIOFilters, comps);
            fio.setFilters(comps);
            fio.setParams(fromFIOFilters, toFIOFilters);
         }
      }
      return fio;
   }

   /*-----------------------------------------------------------------------------
       Sub-Routine
           buildRI
   -----------------------------------------------------------------------------*/
   private ReportInterconnectStatement buildRI(IGBRReportInterConnect ri) throws JavaGenException {
      String szReportName = ri.getReportName().toString();
      NID dsTmplName = ri.getTmplName();
      String szDSTmpl = null;
      if (null != dsTmplName) {
         szDSTmpl = dsTmplName.toString();
      }
      if (Statics.isNullOrBlank(szDSTmpl)) {
         szDSTmpl = "";
      } else {
         if (szDSTmpl.equals("No DS Name")) {
            szDSTmpl = "";
         } else {
            mModel.addItemIntoDataStructureSet(szDSTmpl);
         }
      }
      IExpression versionStruct = getCleanVersionObject(ri.getVersionObject());

      HashMap fromTio = new HashMap();
      HashMap toTio = new HashMap();

      // Through the Collection overload, the first map receives IN items and the second OUT items.
      // Here that puts IN items in fromTio and OUT items in toTio, and INANDOUT items go into
      // both.
      buildParamMap(ri.getParams(), fromTio, toTio);
      ReportInterconnectStatement ris = new ReportInterconnectStatement(mLineNum, szReportName, szDSTmpl, versionStruct, fromTio, toTio);
      ris.setRunAsynch(Util.BitTest((int)ri.getFlagWord().toLong(), 1L));
      return ris;
   }

   /**
    * Sets the mode of a form interconnect from the action command of the control whose event is
    * being built. "Add" gives 2, "Copy" gives 9, and anything else, including a null command,
    * gives 6. Nothing is set during buildNER, where mFormModel is null, or when the control is not
    * on the form.
    */
   private void buildFI(FormInterconnectStatement fi) {
      if (null != mFormModel) {
         IControl control = mForm.getControl(new Long(mControl));
         if (null != control) {
            String strActionCommand = control.getActionCommand();
            if ("Add".equals(strActionCommand)) {
               fi.setFormMode(2); // add
            } else if ("Copy".equals(strActionCommand)) {
               fi.setFormMode(9); // copy
            } else {
               fi.setFormMode(6); // edit
            }
         }
      }
   }

   /*-----------------------------------------------------------------------------
       Sub-Routine
           buildFI
   -----------------------------------------------------------------------------*/
   private FormInterconnectStatement buildFI(IGBRFormInterConnect fi) throws JavaGenException {
      String szAppName = fi.getApplicationName().toString();
      String szFormName = fi.getFormName().toString();
      IExpression versionStruct = getCleanVersionObject(fi.getVersionObject());
      NID dstName = null;
      String szDSTmplName = null;

      HashMap fromParams = new HashMap();
      HashMap toParams = new HashMap();
      HashMap typeMap = null;

      dstName = fi.getTmplName();
      if (null != dstName) {
         szDSTmplName = dstName.toString();
         typeMap = mGenerator.getDSGenEngine().getTypeMapForFI(mGenerator, szDSTmplName);
         if (typeMap.isEmpty()) {
            szDSTmplName = "";
         } else {
            // As in buildRI, fromParams receives the IN items and toParams the OUT items, with
            // INANDOUT items in both.
            buildParamMap(fi.getParams(), fromParams, toParams);
         }
      } else {
         typeMap = new HashMap();
         szDSTmplName = "";
      }

      FormInterconnectStatement fis = new FormInterconnectStatement(mLineNum, szAppName, szFormName, versionStruct, szDSTmplName, fromParams, toParams, typeMap);
      int flagWord = (int)fi.getFlagWord().toLong();

      fis.setIncludeInTransaction(Util.BitTest(flagWord, 8L));
      fis.setModeless(Util.BitTest(flagWord, 16L));
      fis.setDisplayInline(Util.BitTest(flagWord, 64L));
      // Called last so the mode is set on the finished statement; it depends on mControl from the
      // current event.
      buildFI(fis);
      return fis;
   }

   /* Returns the version expression; a literal version that is blank
    * is replaced with an empty string.
    */
   private IExpression getCleanVersionObject(DataStructObject vo) throws JavaGenException {
      IExpression voExpr = (IExpression)createExpr(mGenerator, mFormModel, mDSTmpl, mDataCache, null, vo);

      //determine if its a LITERAL (anything except a literal will have an appropriate value)
      if (voExpr instanceof LIERObject) {
         //Check for null or "" values when its not possible to have such a value
         try {
            Object cleanValue = null;
            Object theObject = voExpr.getValue(null, 0);
            // Only element 0 of a Vector is kept; an empty Vector fails here with
            // ArrayIndexOutOfBoundsException.
            Object rawValue = (theObject instanceof Vector) ? ((Vector) theObject).elementAt(0) : theObject;
            String valueAsString = (null == rawValue) ? null : String.valueOf(rawValue);
            if (Statics.isNullOrBlank(valueAsString)) {
               cleanValue = ""; //set to a ""value
            } else {
               cleanValue = valueAsString;
            }
            voExpr.setValue(null, 0, cleanValue);
         } catch (ExpressionException xpx) {
            String message = "unable to get version value";
            // The error arguments are the expression ID and a fixed message.
            throw new JavaGenException(JavaGenErrorCode.EXPRESSION_EXCEPTION, new String[] { String.valueOf(voExpr.getID()), message });
         }
      }
      return voExpr;
   }

   /**
    * Builds filter and parameter maps for a table I/O statement from parameter indexStart onward,
    * skipping parameters with an EMPTY copy word. fioFlags picks the key: 0 gives the dictionary
    * item name, 1 a DBRef of item and table, and any other value skips the parameter. For each
    * kept parameter, the comparison for its copy word goes into comps. Then, depending on the
    * operation and display sequence, its from-object goes into the source map, built with the
    * parameter's own data type, or into the target map.
    */
   private void buildParamMap(IGBRParam[] gbrParams, int indexStart, int fioFlags, IGBRFileIOOperation.Operations operation, HashMap fromFIOFilters, HashMap toFIOFilters, HashMap comps) throws JavaGenException {
      IDSItem dsItem = null;
      IDBREF dbref = null;
      Object key = null;
      COPYWORD cw = null;
      String comp = null;
      IExpression dsoExpression = null;

      for (int i = indexStart; i < gbrParams.length; i++) {
         dsItem = gbrParams[i].getDsItem();
         cw = dsItem.getCopyWord();

         if (COPYWORD.EMPTY != cw) {
            // The to-object of each such parameter must be a table column; its DBREF supplies the
            // key.
            DSOTableColumn dsoTableColumn = (DSOTableColumn)dsItem.getDsObjTo();
            dbref = dsoTableColumn.getDBREF();

            switch (fioFlags) {
               case 0:
                  key = dbref.getSzDict().toString();
                  break;
               case 1:
                  key = new DBRef(dbref.getSzDict().toString(), dbref.getSzTable().toString());
                  break;
               default:
                  key = null;
                  break;
            }

            if (null != key) {
               comp = ERGenHelper.getComparison(cw);
               if (null != comp) {
                  // These are HashMap keys, so when two parameters yield the same key, the later
                  // one replaces the earlier comparison and expression.
                  comps.put(key, comp);
               }

               if (ERGenHelper.isFIOtoSource(operation, dsItem.getDisplaySequence())) {
                  JdeEVDT assignmentType = gbrParams[i].getEVDT();
                  // Source values use the parameter's EVDT as a data type override; target values
                  // use none.
                  dsoExpression = (IExpression)createExpr(mGenerator, mFormModel, mDSTmpl, mDataCache, assignmentType, dsItem.getDsObjFrom());
                  if (null != dsoExpression) {
                     fromFIOFilters.put(key, dsoExpression);
                  }

               } else if (ERGenHelper.isFIOtoTarget(operation, dsItem.getDisplaySequence())) {
                  dsoExpression = (IExpression)createExpr(mGenerator, mFormModel, mDSTmpl, mDataCache, null, dsItem.getDsObjFrom());
                  if (null != dsoExpression) {
                     toFIOFilters.put(key, dsoExpression);
                  }
               }
            }
         }
      }
   }

   /**
    * Converts the collection to an array and maps each parameter; a null collection or a null map
    * makes it do nothing. The first map receives IN items and the second OUT items, whatever names
    * the caller gives them.
    */
   private void buildParamMap(Collection gbrParams, HashMap toParams, HashMap fromParams) throws JavaGenException {
      if (null != gbrParams) {
         if (null != toParams) {
            if (null != fromParams) {
               IERParam[] rgParams = (IERParam[])gbrParams.toArray(new IERParam[0]);
               for (int i = 0; i < rgParams.length; i++) {
                  buildParamMap(rgParams[i], toParams, fromParams);
               }
            }
         }
      }
   }

   /**
    * Create an ER object given the specified data structure object and assignment defintion.
    * @param generator
    * @param formModel
    * @param dsTmpl
    * @param dataCache
    * @param assignmentType
    * @param dsObject
    * @return the resulting Expression ER object.
    */
   protected Object createExpr(Generator generator, FormModel formModel, DSTemplate2 dsTmpl, DataCache dataCache, JdeEVDT assignmentType, DataStructObject dsObject) throws JavaGenException {
      dataCache.setDataTypeOverride(assignmentType);
      IExpression rv = ObjectMangler.createExpr(generator, formModel, dataCache, dsObject);
      dataCache.clearDataTypeOverride();
      return rv;
   }


   /*-----------------------------------------------------------------------------
       Sub-Routine
           buildParamMap
   -----------------------------------------------------------------------------*/
   private void buildParamMap(IERParam erParam, HashMap mapTIO_to, HashMap mapTIO_from) throws JavaGenException {
      DataStructObject fromObject = erParam.getFromObject();
      if (null == fromObject || (DataStructObject.DataStructObjectRecordType.UNDEFINED == fromObject.getDSOType())) {
         return;
      }
      COPYWORD copyWord = ERGenHelper.getCopyWord(erParam.getCopyWord(), fromObject.getDSOType());
      if (COPYWORD.IN == copyWord || COPYWORD.OUT == copyWord || COPYWORD.INANDOUT == copyWord) {
         JdeEVDT dataType = erParam.getEVDTTypeID();
         Object obj = createExpr(mGenerator, mFormModel, mDSTmpl, mDataCache, dataType, fromObject);
         if (null != obj) {
            Long itemID = new Long(erParam.getItemID().toLong());
            if (COPYWORD.IN == copyWord) {
               mapTIO_to.put(itemID, obj);
            } else if (COPYWORD.OUT == copyWord) {
               mapTIO_from.put(itemID, obj);
            } else {
               mapTIO_to.put(itemID, obj);
               mapTIO_from.put(itemID, obj);
            }
         }
      }
   }

/*-----------------------------------------------------------------------------
    Sub-Routine
        buildBF
-----------------------------------------------------------------------------*/

   private ERStatement buildBF(IGBRBF gbrBF) throws JavaGenException {
      String szFunctionName = gbrBF.getFunctionName().toString();
      String strFunctionDSName = mGenerator.getDDGenEngine().createBSFNDSName(mGenerator, mModel, szFunctionName);
      DSTemplate2 parentDSTmpl = mGenerator.getDSGenEngine().buildAndSaveDS(strFunctionDSName, mGenerator, mModel);

      HashMap mapEMBED_to = new HashMap();
      HashMap mapEMBED_from = new HashMap();

      buildParamMap(gbrBF.getParams(), mapEMBED_to, mapEMBED_from);

      //   check whether this is an NER bsfn

      if (getUtils().isBSFNaNER(szFunctionName, mGenerator.getEnv().getDBConnection())) {
         // it is an NER so we need to record this for later
         if (BaseGenEngine.shouldAddItemtoSet(mModel.getCurrentAction(), mModel.getIsWebJITIObjectDependency())) {
            mModel.addItemIntoNERSet(szFunctionName);
         }

         //and return our new NERbsfn object
         NERStatement ner = new NERStatement(mLineNum, szFunctionName, parentDSTmpl, mapEMBED_to, mapEMBED_from, eventDesc());
         // Only the include-in-parent flag, value 0x08, is read for an NER call.
         ner.setIncludeInParent(Util.BitTest((int)gbrBF.getFlags().toLong(), 0x08));
         return ner;
      } else {
         //Normal BF
         BusFunctionStatement bf = new BusFunctionStatement(mLineNum, szFunctionName, strFunctionDSName, parentDSTmpl, mapEMBED_to, mapEMBED_from, eventDesc());
         int flagWord = (int)gbrBF.getFlags().toLong();
         // A normal call tests the same flag word with 1 for asynchronous running, 8 for
         // include-in-parent and 32 for transfer filters.
         bf.setAsyncFlag(Util.BitTest(flagWord, 1));
         bf.setIncludeInParent(Util.BitTest(flagWord, 8));
         bf.setTransferFilterRequired(Util.BitTest(flagWord, 32));
         return bf;
      }
   }

   /**
    * Builds a calculation tree recursively. Each argument is either a data structure object,
    * turned into an expression, or a nested operation, built by calling this method again. An
    * argument with neither throws ER_INVALID_CALCULATION_ARGUMENT with the event key. Operands
    * keep argument order; example: A + (B * C) becomes an Expression for + whose operands are A
    * and an Expression for * over B and C.
    */
   private Expression buildExpression(OperationHeader dso) throws JavaGenException {
      IExpression dsObj = null;
      Expression expr = null;
      CalcArgument arg = null;
      Vector vEROperands = new Vector();
      CalcArgument[] rgArgs = (CalcArgument[])dso.getArguments().toArray(new CalcArgument[0]);
      for (int i = 0; i < rgArgs.length; i++) {
         arg = rgArgs[i];
         DataStructObject argObj = arg.getDSOBJ();
         if (null != argObj) {
            dsObj = (IExpression)createExpr(mGenerator, mFormModel, mDSTmpl, mDataCache, null, argObj);
            vEROperands.addElement(dsObj);
         } else {
            OperationHeader nestedOp = arg.getOperation();
            if (null != nestedOp) {
               Expression nestedExpr = buildExpression(nestedOp);
               vEROperands.addElement(nestedExpr);
            } else {
               throw new JavaGenException(JavaGenErrorCode.ER_INVALID_CALCULATION_ARGUMENT, mKeySpec.getEventSpecKey());
            }
         }
      }
      // The operation type label is mapped to its enum and then to that enum's int code.
      int operationType = OperationType.getEnumFromLabel(dso.getOperationType().toString()).toInt();
      ArrayList erObjects = new ArrayList(vEROperands);
      expr = new Expression(operationType, erObjects);
      return expr;
   }

   /**
    * Create an assignment statement given the results of an express with the composition of binop
    * @param calcOP
    * @param toExpr
    * @return an AssignmentStatement object with provision for an Expression
    * @throws JavaGenException
    */
   private AssignmentStatement buildExpression(DSOExpression calcOP, IExpression toExpr) throws JavaGenException {
      Expression rhsExpr = buildExpression(calcOP.getData().getOperation());
      return new AssignmentStatement(mLineNum, toExpr, rhsExpr);
   }

   /*-----------------------------------------------------------------------------
       Sub-Routine
           buildAssignment
   -----------------------------------------------------------------------------*/
   private AssignmentStatement buildAssignment(IGBRAssignment calc) throws JavaGenException {
      IExpression toExpr = null;
      DataStructObject dsObj = null;

      dsObj = calc.getDestinationObject();
      toExpr = (IExpression)createExpr(mGenerator, mFormModel, mDSTmpl, mDataCache, null, dsObj);

      dsObj = calc.getSourceObject();
      AssignmentStatement result = null;
      switch (dsObj.getDSOType().toShort()) {
         case Constants.DSOBJTYPE_EXPRESSION:
            result = buildExpression((DSOExpression)dsObj, toExpr);
            break;
         default:
            result = buildAssignment(dsObj, toExpr);
            break;
      }
      return result;
   }

/**
 * Create an AssignmentStatement from a given DataStructObject and IExpression specifying
 * the Assignment type.
 * @param dsoObj
 * @param toExpr
 * @return the resulting assignment ER object
 */
   private AssignmentStatement buildAssignment(DataStructObject dsoObj, IExpression toExpr) throws JavaGenException {
      IExpression rhsObj = null;
      if (DataStructObject.DataStructObjectRecordType.LITERAL == dsoObj.getDSOType()) { //handle a literal
         Object literalValue = ERGenHelper.createSingleLiteralAssignmentObject(ERGenHelper.getAssignmentLiteral(dsoObj), toExpr.getDataType());
         LIERObject literalObject = new LIERObject(GenEngineUtil.LONG_ZERO);
         literalObject.setValue(null, 0, literalValue);
         literalObject.setDataType(toExpr.getDataType());
         rhsObj = literalObject;
      } else {
         rhsObj = (IExpression)createExpr(mGenerator, mFormModel, mDSTmpl, mDataCache, null, dsoObj);
      }
      return new AssignmentStatement(mLineNum, toExpr, rhsObj);
   }

/*-----------------------------------------------------------------------------
    Sub-Routine
        processOptions
-----------------------------------------------------------------------------*/
   private void processOptions(IGBROptions eventOptions, StatementBlock statementBlock) {
      if (eventOptions.getDisable()) {
         // this ER is blocked so signal the statement block
         statementBlock.setBlockIsDisabled();
      } else {
         statementBlock.setRepeatForSelected(eventOptions.getDWGBOptionRepeat());
         statementBlock.setTriggerHTMLPost(eventOptions.getDWGBROptionHTMLPost());
      }
   }

   /*-----------------------------------------------------------------------------
       Sub-Routine
           buildWhile
   -----------------------------------------------------------------------------*/
   private WhileStatement buildWhile(IGBRCriteria crit, int initialLineMarker) throws JavaGenException {
      Criterion e = buildCrit(crit);

      //if we've found while then we've past the first line
      mFoundValidFirstLine = true;
      mFinishedOffset = true;

      StatementBlock whileBlock = new StatementBlock();
      buildStatementBlock(whileBlock);
      if (whileBlock.isEmpty()) {
         whileBlock = null;
      }
      return new WhileStatement(initialLineMarker, e, whileBlock);
   }

/*-----------------------------------------------------------------------------
    Sub-Routine
        buildIF
-----------------------------------------------------------------------------*/
   private IfStatement buildIF(IGBRCriteria crit, int erLineNum) throws JavaGenException {
      Criterion e = buildCrit(crit);

      //if we've found an if then we're past the first line
      mFoundValidFirstLine = true;
      mFinishedOffset = true;

      //initialize the first statement block
      StatementBlock ifBlock = new StatementBlock();
      buildStatementBlock(ifBlock);
      StatementBlock elseBlock = null;

      //see if we ran into an else
      if (ifBlock.foundAnElse()) {
         // we did, so build it into the else block
         elseBlock = new StatementBlock();
         buildStatementBlock(elseBlock);
         if (elseBlock.isEmpty()) {
            elseBlock = null;
         }
      }
      if (ifBlock.foundAnElseIf()) {
         elseBlock = new StatementBlock();
         // its possible that the elseif was buried somewhere and is only now popping up.  We want to preserve this line number.
         IfStatement elseIfStatement = buildIF((IGBRCriteria)ifBlock.getElseIf(), ifBlock.getElseIfLineNum());
         if (null != elseIfStatement) {
            elseBlock.addStatement(elseIfStatement);
         }
         if (elseBlock.isEmpty()) {
            elseBlock = null;
         }
      }

      if (ifBlock.isEmpty()) {
         ifBlock = null;
      }

      return new IfStatement(erLineNum, e, ifBlock, elseBlock);
   }

/*-----------------------------------------------------------------------------
    Sub-Routine
        buildCrit
-----------------------------------------------------------------------------*/
   private Criterion buildCrit(IGBRCriteria crit) throws JavaGenException {
      Criterion criterion = null;
      Criterion subCriterion1 = null;
      Criterion subCriterion2 = null;
      ICriteriaNode criteriaNode = null;
      ICriteriaNode.LOGICAL_OP logicalOp = null;
      Iterator itrNodeSpecs = crit.getCriteriaHeaderObj().getNodes().iterator();
      if (itrNodeSpecs.hasNext()) {
         criteriaNode = (ICriteriaNode)itrNodeSpecs.next();
         criterion = buildCrit(criteriaNode);
         while (itrNodeSpecs.hasNext()) {
            logicalOp = criteriaNode.getNextOperator();
            subCriterion1 = criterion;
            criteriaNode = (ICriteriaNode)itrNodeSpecs.next();
            subCriterion2 = buildCrit(criteriaNode);
            if (ICriteriaNode.LOGICAL_OP.AND == logicalOp) {
               criterion = new Criterion((byte)30, subCriterion1, subCriterion2);
            } else {
               criterion = new Criterion((byte)31, subCriterion1, subCriterion2);
            }
         }
      }
      if (null == criterion) {
         throw new JavaGenException(JavaGenErrorCode.ER_NULL_CRITERIA, mKeySpec.getEventSpecKey());
      }
      return criterion;
   }

/*-----------------------------------------------------------------------------
    Sub-Routine
        buildCrit
-----------------------------------------------------------------------------*/
   private Criterion buildCrit(ICriteriaNode nodeSpec) throws JavaGenException {
      DataStructObject dsoSubject = nodeSpec.getSubject();
      IExpression subject = (IExpression)createExpr(mGenerator, mFormModel, mDSTmpl, mDataCache, null, dsoSubject);

      DataStructObject dsoPredicate = nodeSpec.getPredicate();
      IExpression predicate = (IExpression)createExpr(mGenerator, mFormModel, mDSTmpl, mDataCache, null, dsoPredicate);

      //   check if this is the word null (or any of its variations) in the predicate, replacing where needed with the
      //   expression null object
      int predicateType = dsoPredicate.getDSOType().toInt();
      ERGenHelperWebClient.fixNullPredicate(predicateType, predicate);

      byte compType = (byte)nodeSpec.getCompType().toInt();
      return new Criterion(compType, subject, predicate);
   }

/*-----------------------------------------------------------------------------
    Sub-Routine
        buildSLBF
-----------------------------------------------------------------------------*/
   private SysFunctionStatement buildSLBF(IGBRSystemLevelBSFN sysFunc) throws JavaGenException {
      DDInfo ddInfo = null;
      DataStructObject dsobj = null;
      int currParam = 0;

      short nFunctionType = sysFunc.getFunctionType();
      //return null for NoOps
      if (63 == nFunctionType) return null;

      //simple stuff here
      Vector listSysFuncParams = new Vector();
      DDOverrideSpec ddOverride = null;

      // currParam advances with each parameter, so the position-based tests (set-DD and tree node
      // handle) see the parameter's index.
      for (Iterator itrSysFuncParams = sysFunc.getParameters().iterator(); itrSysFuncParams.hasNext(); currParam++) {
                /*
                    HANDLE VARIOUS PARAMS OF THE SYS FUNCTION
                */
         dsobj = (DataStructObject)itrSysFuncParams.next();
         if (SysFuncUtility.isDDOverrideParam(dsobj)) {
            // If more than one parameter matches, the last override or DD info assigned is the one
            // kept on the statement.
            ddOverride = buildDDOverrides((DSOLiteralItem)dsobj);
         } else if (SysFuncUtility.isSetDDParam(nFunctionType, currParam)) {
            ddInfo = buildDDInfo(listSysFuncParams, dsobj);
         } else if (SysFuncUtility.isFontParam(dsobj)) {
            buildFont(listSysFuncParams, (DSOLiteralItem)dsobj);
         } else if (SysFuncUtility.isTextSubstitutionParam(nFunctionType, dsobj)) {
            buildTextSubstitution(listSysFuncParams, (DSOStruct)dsobj);
         } else if (SysFuncUtility.isFIParam(dsobj)) {
            buildFIParam(listSysFuncParams, (DSOERRef)dsobj);
         } else if (SysFuncUtility.isDataStructureParam(nFunctionType, dsobj)) {
            buildDS(listSysFuncParams, (DSOStruct)dsobj);
         } else if (SysFuncUtility.isCharacterizationParam(nFunctionType, dsobj)) {
            buildCharacterization(listSysFuncParams, (DSOStruct)dsobj);
         } else if (SysFuncUtility.isHandleForSetTreeNodeHandle(nFunctionType, currParam)) {
            buildHandleForSetTreeNodeNandle(listSysFuncParams, dsobj);
         } else {
            buildStandardObject(listSysFuncParams, dsobj);
         } //typical case where we just use an expression
      }
      //  handling popups for data cell which has field choices
      if (nFunctionType == 489) {
         //  ShowPopup
         IControl dataControl = mForm.getControl(new Long(mControl));
         // get(0) needs at least one built parameter in the list.
         Object funcParam = listSysFuncParams.get(0);
         if (funcParam instanceof LIERObject) {
            if (dataControl instanceof VTFormGrid) {
               ((VTFormGrid)dataControl).sysDefaultPopup(true);
               ((VTFormGrid)dataControl).associatePopup(true);
            } else {
               Logger.writeErrorLog("Default value in ShowPopup system function is supported only on grid level. It is not supported on Form controls/ grid cells");
            }
         } else {
            if (null != dataControl && mEvent == Constants.ER_MOUSE_IS_HOVERED) {
               if (dataControl instanceof VTTextField) {
                  ((VTTextField)dataControl).getModel().setPopupAssociated(true);
               } else if (dataControl instanceof VTComboBox) {
                  ((VTComboBox)dataControl).getModel().setPopupAssociated(true);
               } else if (dataControl instanceof VTCheckBox) {
                  ((VTCheckBox)dataControl).getModel().setPopupAssociated(true);
               } else if (dataControl instanceof VTLabel) {
                  ((VTLabel)dataControl).getModel().setPopupAssociated(true);
               } else if (dataControl instanceof VTBitmap) {
                  ((VTBitmap)dataControl).getModel().setPopupAssociated(true);
               } else if (dataControl instanceof VTRadioButton) {
                  ((VTRadioButton)dataControl).getModel().setPopupAssociated(true);
               } else if (dataControl instanceof VTTextBlock) {
                  ((VTTextBlock)dataControl).getModel().setPopupAssociated(true);
               } else if (dataControl instanceof VTFormGrid) //using fvGrid directly, not gbrGrid as this is on branchless form level
               {
                  ((VTFormGrid)dataControl).associatePopup(true);
               }
            } else if (mEvent == Constants.ER_COL_MOUSE_IS_HOVERED) {
               //  field choices info from the grid
               ((mForm.getFormGrid()).getGrid()).setPopupAssociated(true, mControl);
            }

            // read the data item reference from the fourth parameter
            String dataItemRef = null;
            // Element 3 is the fourth entry; in a Vector from buildFIParam it is the template name
            // expression. When it is not a literal, the reference stays null.
            Object dataItemObj = ((Vector)funcParam).elementAt(3);
            if (dataItemObj instanceof LIERObject) {
               dataItemRef = ((LIERObject)dataItemObj).getValue(null, 0).toString();
            }

            // type map for the referenced data item
            HashMap fdTypeCopy = mGenerator.getDSGenEngine().getTypeMapForFI(mGenerator, dataItemRef);
            listSysFuncParams.addElement(fdTypeCopy);
         }
      }

      // The control ID is passed as a Long; ddOverride and ddInfo may still be null.
      SysFunctionStatement statement = new SysFunctionStatement(mLineNum, nFunctionType, listSysFuncParams, new Long(mControl), eventDesc());
      statement.setDDOverride(ddOverride);
      statement.setDDInfo(ddInfo);
      return statement;
   }

   /**
    * Adds the expression even when createExpr returns null, so the list keeps one entry for this
    * parameter.
    */
   private void buildStandardObject(Vector listSysFuncParams, DataStructObject dsobj) throws JavaGenException {
      //we just use an expression
      IExpression expr = (IExpression)createExpr(mGenerator, mFormModel, mDSTmpl, mDataCache, null, dsobj);
      listSysFuncParams.addElement(expr);
   }

   /**
    * A literal handle whose value is Integer 0 has its value replaced by null; any other value,
    * and any non-literal expression, is added unchanged. Example: literal 0 becomes a null value,
    * while literal 5 stays 5.
    */
   private void buildHandleForSetTreeNodeNandle(Vector listSysFuncParams, DataStructObject dsobj) throws JavaGenException {
      IExpression expr = (IExpression)createExpr(mGenerator, mFormModel, mDSTmpl, mDataCache, null, dsobj);
      if (null != expr && expr instanceof LIERObject) {
         LIERObject obj = (LIERObject)expr;
         Object actualObject = obj.getValue(null, 0);
         if (null != actualObject && actualObject instanceof Integer && ((Integer)actualObject).intValue() == 0) {
            obj.setValue(null, 0, null);
         }
      }
      listSysFuncParams.addElement(expr);
   }

   /**
    * Builds each member's from-object in order. A member that yields no expression gets an empty
    * placeholder from ObjectMangler.createExpr(), so positions stay aligned. The array is stored
    * in a StructERObject with a null ID, using -100 as the index argument.
    */
   private void buildDS(Vector listSysFuncParams, DSOStruct dsParams) throws JavaGenException {
      Vector vParams = null;
      IGBRParam[] havParams;
      IExpression expr;
      StructERObject dsItem;
      vParams = new Vector();
      havParams = (IGBRParam[])dsParams.getObjects().toArray(new IGBRParam[0]);
      for (int z = 0; z < havParams.length; z++) {
         expr = (IExpression)createExpr(mGenerator, mFormModel, mDSTmpl, mDataCache, null, havParams[z].getDsItem().getDsObjFrom());
         if (null == expr) {
            expr = ObjectMangler.createExpr();
         }
         vParams.addElement(expr);
      }
      dsItem = new StructERObject(null);
      dsItem.setValue(null, -100, vParams.toArray(new IExpression[0]));
      listSysFuncParams.addElement(dsItem);
   }


   /**
    * Packs a form interconnect parameter as a Vector in a fixed order: version, application, form,
    * template, IN map, OUT map. Readers index into it by position, as buildSLBF does with element
    * 3, so the order matters.
    */
   private void buildFIParam(Vector listSysFuncParams, DSOERRef dsoERRef) throws JavaGenException {
      HashMap mapEMBED_to = new HashMap();
      HashMap mapEMBED_from = new HashMap();
      Vector FI = new Vector();
      IGBRFormInterConnect gbrFI = (IGBRFormInterConnect)dsoERRef.getData();

      FI.addElement((IExpression)createExpr(mGenerator, mFormModel, mDSTmpl, mDataCache, null, gbrFI.getVersionObject()));

      FI.addElement(ObjectMangler.createExpr(gbrFI.getApplicationName()));

      FI.addElement(ObjectMangler.createExpr(gbrFI.getFormName()));

      FI.addElement(ObjectMangler.createExpr(gbrFI.getTmplName()));

      buildParamMap(gbrFI.getParams(), mapEMBED_to, mapEMBED_from);
      FI.addElement(mapEMBED_to);
      FI.addElement(mapEMBED_from);

      listSysFuncParams.addElement(FI);
   }

   /**
    * Puts the mask expression first and the substitution items after it in one StructERObject with
    * a null ID, stored with index 0.
    */
   private void buildTextSubstitution(Vector listSysFuncParams, DSOStruct ts) throws JavaGenException {
      Vector vItems = new Vector();
      //  add string mask as the first expression
      DataStructObject dsObject = ts.getDSObject();
      vItems.addElement(createExpr(mGenerator, mFormModel, mDSTmpl, mDataCache, null, dsObject));
      //   add remaining text substitutuion parameters
      buildStruct(vItems, ts);

      IExpression[] rgItems = (IExpression[])vItems.toArray(new IExpression[0]);
      StructERObject tsItem = new StructERObject(null);
      tsItem.setValue(null, 0, rgItems);
      listSysFuncParams.addElement(tsItem);
   }

   /**
    * Unlike buildDS, this struct gets ID LONG_ZERO, and missing members are dropped by buildStruct
    * rather than replaced by placeholders.
    */
   private void buildCharacterization(Vector listSysFuncParams, DSOStruct dsobj) throws JavaGenException {
      //   build an object to hold our ER objects
      StructERObject dsItem = new StructERObject(GenEngineUtil.LONG_ZERO);
      Vector vParams = new Vector();
      buildStruct(vParams, dsobj);
      dsItem.setValue(null, -100, (IExpression[])vParams.toArray(new IExpression[0]));
      listSysFuncParams.addElement(dsItem);
   }


   /**
    * Appends one expression per struct member. In a GTCHARACTERIZATION struct the members are
    * parameters and their from-object is used; in any other struct the members are data structure
    * objects themselves. Members with no object are skipped, so later items shift down one place.
    */
   private void buildStruct(Vector listSysFuncParams, DSOStruct dsobj) throws JavaGenException {
      DataStructObject dsoParam = null;
      //   handle expanded DS
      Collection gbrParams = dsobj.getObjects();
      DSOStruct.StructType structType = dsobj.getStructType();
      for (Iterator itrParams = gbrParams.iterator(); itrParams.hasNext(); ) {
         dsoParam = null;
         if (DSOStruct.StructType.GTCHARACTERIZATION == structType) {
            IERParam erParam = (IERParam)itrParams.next();
            dsoParam = erParam.getFromObject();
         } else {
            dsoParam = (DataStructObject)itrParams.next();
         }
         if (null != dsoParam) {
            listSysFuncParams.addElement(createExpr(mGenerator, mFormModel, mDSTmpl, mDataCache, null, dsoParam));
         }
      }
   }

   /**
    * Wraps the converted font in a literal object that carries the literal's own data type.
    */
   private void buildFont(Vector listSysFuncParams, DSOLiteralItem dsoLitItem) throws JavaGenException {
      LIERObject dsItem = new LIERObject(null);
      dsItem.setValue(null, 0, buildFont(dsoLitItem));
      dsItem.setDataType(dsoLitItem.getDataType().toInt());
      listSysFuncParams.addElement(dsItem);
   }

   /**
    * Converts a stored font literal to a LogFont. Positive point sizes are divided by 10, so 100
    * becomes 10, while zero and negative sizes are kept. A wrong literal type surfaces as
    * IllegalCallException and becomes CORRUPT_ER_LITERAL.
    */
   private LogFont buildFont(DSOLiteralItem dsoLitItem) throws JavaGenException {
      try {
         EventRuleLogFont euLF = (EventRuleLogFont)dsoLitItem.getStructLiteral();
         IJdeLogFont jdeLF = euLF.getLogFont();
         LogFont mdLF = new LogFont();
         mdLF.lfHeight = euLF.getPointSize();
         if (mdLF.lfHeight > 0){
           mdLF.lfHeight /= 10;
         }
         mdLF.lfWidth = jdeLF.getWidth();
         mdLF.lfWeight = jdeLF.getWeight();
         short i = jdeLF.getFlags().toShort();
         mdLF.lfItalic = 0;
         if (Util.BitTest(i, LFFLAG_ITALIC)) {
            mdLF.lfItalic = 1;
         }
         mdLF.lfUnderline = 0;
         if (Util.BitTest(i, LFFLAG_UNDERLINE)) {
            mdLF.lfUnderline = 1;
         }
         mdLF.lfStrikeOut = 0;
         if (Util.BitTest(i, LFFLAG_STRIKEOUT)) {
            mdLF.lfStrikeOut = 1;
         }
         mdLF.lfCharSet = (byte)jdeLF.getCharSet().toShort();
         mdLF.lfFaceName = jdeLF.getLFFaceName().toString();

         // A colour with all bits set (0xffffffff, which is -1 as an int) leaves the colour fields
         // as constructed. Otherwise the low byte is red, the next green and the next blue;
         // example: 0x00336699 gives red 0x99, green 0x66 and blue 0x33.
         int colorRef = (int)euLF.getColorRef().toLong();
         if(colorRef != 0xffffffff) { //if color is not default
            mdLF.rColor = (colorRef &  0x000000ff);      // red value   
            mdLF.gColor = (colorRef >> 8) & 0x000000ff;   // green value   
            mdLF.bColor = (colorRef >> 16) & 0x000000ff;      // blue value  
         }  
         return mdLF;
      } catch (IllegalCallException e) {
         throw new JavaGenException(JavaGenErrorCode.CORRUPT_ER_LITERAL, e, new Object[] { "EVDT.StructType", "JDELogFont" });
      }
   }

   //   handle ddinfo
   private DDInfo buildDDInfo(Vector vParams, DataStructObject dsObject) throws JavaGenException {
      DDInfo ddInfo = null;
      String ddName = null;
      switch (dsObject.getDSOType().toShort()) {
         case Constants.DSOBJTYPE_NID:
            NID nid = ((DSONID)dsObject).getName();
            ddName = nid.toString();
            ddInfo = buildDDInfo(ddName);
            break;
         case Constants.DSOBJTYPE_LITERAL:
            DSOLiteralItem dsoLitItem = (DSOLiteralItem)dsObject;
            try {
               ddName = dsoLitItem.getStringLiteral();
               ddInfo = buildDDInfo(ddName);
            } catch (IllegalCallException e) {
               Logger.writeErrorLog(e.getMessage());
            }
            break;
         default:
            buildStandardObject(vParams, dsObject);
            break;
      }
      return ddInfo;
   }

   /**
    * Builds DD info through the DD engine with the fixed "  " argument. The name is recorded in
    * the model's DD set when shouldAddItemtoSet allows it for the current action.
    */
   private DDInfo buildDDInfo(String ddName) throws JavaGenException {
      DDInfo ddInfo = mGenerator.getDDGenEngine().createDDInfo(mGenerator, mModel, ddName, "  ");
      if (BaseGenEngine.shouldAddItemtoSet(mModel.getCurrentAction(), mModel.getIsWebJITIObjectDependency())) {
         mModel.addItemIntoDDSet(ddName);
      }
      return ddInfo;
   }

   /*-------------------------------------------------------------------------4
   Sub-Routine
       buildDDOverrides
   -----------------------------------------------------------------------------*/
   private DDOverrideSpec buildDDOverrides(DSOLiteralItem dsObject) throws JavaGenException {
      try {
         DDOverrideSpec ddos = new DDOverrideSpec();
         EventRuleDDOverrides euDDOver = (EventRuleDDOverrides)dsObject.getStructLiteral();
         IDdOverrides jdeDDOver = euDDOver.getDDOverrides();
         ddos.dwOverrideFlag = (int)euDDOver.getFlags().toLong();
         ddos.nDispDecimals = (short)jdeDDOver.getDisplayDecimals().toInt();

         NID sfName = jdeDDOver.getSearchForm();
         if (null != sfName) {
            String strSearchFormName = sfName.toString();
            if ((null != strSearchFormName) && (strSearchFormName.trim().length() > 0)) {
               ddos.szSearchFormName = strSearchFormName.trim();
               ddos.szSearchAppName = getUtils().findAppForForm(mGenerator, ddos.szSearchFormName);
            }
         }

         ddos.szDfltValue = jdeDDOver.getDefaultValue().toString();
         ddos.nNextNumberIndex = (short)jdeDDOver.getNextNumberIndex().toInt();
         ddos.szNextNumberSystem = jdeDDOver.getNextNumberSystem().toString();
         ddos.szEditRuleBFName = jdeDDOver.getEditBhvrFunction().toString();
         if (Statics.isNullOrBlank(ddos.szEditRuleBFName)) {
            ddos.szEditRuleBFName = null;
         }
         ddos.szAS400EditRule = jdeDDOver.getEditRule().toString();
         ddos.szAS400EditParm1 = jdeDDOver.getEditParm1().toString();
         ddos.szAS400EditParm2 = jdeDDOver.getEditParm2().toString();
         ddos.szDispRuleBFName = jdeDDOver.getDispBhvrFunction().toString();
         if (Statics.isNullOrBlank(ddos.szDispRuleBFName)) {
            ddos.szDispRuleBFName = null;
         }
         ddos.szAS400DispRule = jdeDDOver.getDispRule().toString();
         ddos.szAS400DispParm = jdeDDOver.getDispParm().toString();

         ddos.idStyle = 0;
         if (jdeDDOver.upperCaseOnly()) {
            ddos.idStyle = Util.BitSet(ddos.idStyle, 1);
         }
         if (jdeDDOver.isBlankAllowed()) {
            ddos.idStyle = Util.BitSet(ddos.idStyle, 2);
         }

         if (null != ddos.szEditRuleBFName) {
            BSFNBLCSpec bFinfo = mGenerator.getBSFNGenEngine().getBFinfo(ddos.szEditRuleBFName);
            ddos.editRuleBFItems = mGenerator.getDSGenEngine().getItemsInDS(mGenerator, bFinfo.dsName);
            ddos.editRuleBFDSTR = mGenerator.getDDGenEngine().createBSFNDSName(mGenerator, mModel, ddos.szEditRuleBFName);
         }

         if (null != ddos.szDispRuleBFName) {
            BSFNBLCSpec bFinfo = mGenerator.getBSFNGenEngine().getBFinfo(ddos.szDispRuleBFName);
            ddos.dispRuleBFItems = mGenerator.getDSGenEngine().getItemsInDS(mGenerator, bFinfo.dsName);
            ddos.dispRuleBFDSTR = mGenerator.getDDGenEngine().createBSFNDSName(mGenerator, mModel, ddos.szDispRuleBFName);
         }

         return ddos;
      } catch (IllegalCallException e) {
         throw new JavaGenException(JavaGenErrorCode.CORRUPT_ER_LITERAL, e, new Object[] { "EVDT.StructType", "DDOverrides" });
      }
   }

   /**
    * Joins control and event with "_"; control 12 and event 5 give "12_5", and buildNER gives
    * "-1_-1".
    */
   private String eventDesc() {
      StringBuffer rv = new StringBuffer(30);
      rv.append(mControl);
      rv.append("_");
      rv.append(mEvent);
      return rv.toString();
   }

/* Initialize the MD based API engine for ER generation
 */
   public void initialize(GeneratorSpecAccess specMgr) {
      try {
         mLinkAccess = specMgr.getJavaSpecAccess(JdeSpecType.GBRLINK);
         mGbrSpecAccess = specMgr.getJavaSpecAccess(JdeSpecType.GBRSPEC);
      } catch (JDESpecException e) {
         Logger.writeErrorLog(e);
         Logger.writeErrorLog("Failed to access metadata for GBR!");
      }
   }
}
