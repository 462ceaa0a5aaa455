/*
 * Compares the BSFN method specs of a source, a dictionary namespace or a single method against
 * those of a reference BSFNSpecSource fixed at construction, and collects the methods that differ
 * into a ValidationResultSet. Every validate overload except the single-method one hands its
 * methods to validateBSFNMethods. That method looks each one up by name in the reference and
 * records the pair when equals fails, or records null when the reference lacks the method. The
 * result set keeps these pairs in a map and can print a report, one reason per method.
 */
package com.brivoza.system.connector.dynamic.util;

import com.brivoza.system.connector.dynamic.callmethod.NoSuchParameterException;
import com.brivoza.system.connector.dynamic.spec.InvalidSpecException;
import com.brivoza.system.connector.dynamic.spec.SpecFailureException;
import com.brivoza.system.connector.dynamic.spec.dictionary.InvalidSpecDictionaryException;
import com.brivoza.system.connector.dynamic.spec.dictionary.SpecDictionary;
import com.brivoza.system.connector.dynamic.spec.source.BSFNMethod;
import com.brivoza.system.connector.dynamic.spec.source.BSFNParameter;
import com.brivoza.system.connector.dynamic.spec.source.BSFNSpecNotFoundException;
import com.brivoza.system.connector.dynamic.spec.source.BSFNSpecSource;
import com.brivoza.system.connector.dynamic.spec.source.InvalidSpecSourceException;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SpecImageValidator {

	/**
	 * Reference side of every comparison; the constructor rejects null, so the lookups below can
	 * rely on it.
	 */
	private BSFNSpecSource srcSpecSource = null;

	/**
	 * Limit on differing methods before validateBSFNMethods stops; UNLIMIT_DIFF (-1) turns the
	 * limit off, and the one-argument constructor passes that value.
	 */
	private int maxDifference = UNLIMIT_DIFF;
	public static final int UNLIMIT_DIFF = -1;

	public SpecImageValidator(BSFNSpecSource source) {
		this(source,UNLIMIT_DIFF);
	}
	
	public SpecImageValidator(BSFNSpecSource source, 
							  int maxNumDiff ) {

		if (source == null)
			throw new InvalidSpecSourceException( "Source BSFNSpecSource cannot be null" );

		srcSpecSource = source;
		maxDifference = maxNumDiff;

	}

	/**
	 * Uses the name of the dictionary's initial context as the namespace, so the specs held under
	 * the dictionary's starting namespace are checked.
	 */
	public ValidationResultSet validate(SpecDictionary srcDict) throws SpecFailureException {
		return validate(srcDict, srcDict.getInitialContext().getNameInNamespace());
	}

	public ValidationResultSet validate(SpecDictionary srcDict, String namespace) throws SpecFailureException {
		if (srcDict == null) {
			throw new InvalidSpecDictionaryException("SpecDictionary cannot be null" );
		}

		// The compared side is the spec source bound to the dictionary, while the specs to check
		// come from the namespace; the cast requires the bound source to be a BSFNSpecSource.
		BSFNSpecSource srcSpec = (BSFNSpecSource)srcDict.getSpecSource();

		if (srcSpec == null)
			throw new InvalidSpecSourceException( "No BSFNSpecSource has been bound to this SpecDictionary");

		return validateBSFNMethods(srcSpec,(BSFNMethod[])srcDict.getSpecs(namespace));

	}

	public ValidationResultSet validate(BSFNSpecSource source) throws SpecFailureException {

		ValidationResultSet resultSet;

		if (source == null)
			throw new InvalidSpecSourceException("BSFNSpecSource cannot be null");

		resultSet = new ValidationResultSet(srcSpecSource.getName(),source.getName());

		return validateBSFNMethods(source,source.getBSFNMethods());

	}

	public ValidationResultSet validate(BSFNSpecSource source, String methodName) throws SpecFailureException {
		BSFNMethod dstMethod;
		BSFNMethod srcMethod;
		ValidationResultSet resultSet;

		if (source == null)
			throw new InvalidSpecException( "BSFNSpecSource cannot be null");

		resultSet = new ValidationResultSet(srcSpecSource.getName(),source.getName());

		dstMethod = source.getBSFNMethod(methodName);

		try {

			// Only the reference lookup is guarded here, so a method the reference lacks is
			// recorded with a null partner rather than thrown.
			srcMethod = srcSpecSource.getBSFNMethod(methodName);

			if (!srcMethod.equals(dstMethod)) {
				resultSet.addDifference(dstMethod,srcMethod);
			}

		} catch (BSFNSpecNotFoundException nf) {
			resultSet.addDifference(dstMethod,null);
		}

		return resultSet;
	}

	private ValidationResultSet validateBSFNMethods(BSFNSpecSource dstSrc, BSFNMethod []xbsfns) throws SpecFailureException {
		ValidationResultSet resultSet;
		resultSet = new ValidationResultSet(srcSpecSource.getName(),dstSrc.getName());

		BSFNMethod srcSpec;
		BSFNMethod dstSpec;
		// Counts differing methods for the maxDifference check; methods missing from the reference
		// are recorded in the catch without touching this count.
		int traceDiff = 0;
		
		for(int i=0;i<xbsfns.length;i++) {

			dstSpec = xbsfns[i];

			try {

				srcSpec = srcSpecSource.getBSFNMethod(dstSpec.getName());

				if (!srcSpec.equals(dstSpec)) {
					// Post-increment compares the old count, so with maxDifference 2 the counts 0,
					// 1 and 2 pass and the fourth differing method ends the loop. Up to
					// maxDifference + 1 differences are kept, and methods after the break are not
					// checked at all.
					if ( maxDifference == UNLIMIT_DIFF ||
						 traceDiff++ <= maxDifference) {
						resultSet.addDifference(dstSpec,srcSpec);
					} else {
						System.err.println("Validation process stop: there are too many differences between these two BSFNSpecSources");
						break;
					}

				}

			} catch (BSFNSpecNotFoundException nf) {
				// A null value marks a method the reference source does not have; printDifferences
				// reports it that way.
				resultSet.addDifference(dstSpec,null);
			}
		}

		return resultSet;

	}
	
	/**
	 * Inner, non-static class, so each set holds its validator; addDifference is private, so only
	 * the enclosing validator fills the set.
	 */
	public class ValidationResultSet {

		/**
		 * Keys are the methods from the checked side and values their reference counterparts or
		 * null. It is keyed by BSFNMethod, so its equals and hashCode decide duplicates, and
		 * HashMap gives no fixed print order.
		 */
		private Map differences = new HashMap();
		
		private String srcSpecSourceName;
		private String dstSpecSourceName;

		public String getSrcName() {
			return srcSpecSourceName;
		}

		public String getDstName() {
			return dstSpecSourceName;
		}

		public Map getDifferences() {
			return differences;
		}
		
		public void clear() {
			differences.clear();
		}

		public ValidationResultSet(String srcName, String dstName) {
			srcSpecSourceName = srcName;
			dstSpecSourceName = dstName;

		}

		private void addDifference(BSFNMethod src, BSFNMethod dst) {
			differences.put(src,dst);
		}

		public boolean hasDifference() {
			return !differences.isEmpty();
		}

		/**
		 * The writer uses the platform default charset; it is flushed but not closed, so the
		 * caller's stream stays open.
		 */
		public void printDifferences(OutputStream os) throws IOException {
			BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(os));
			printDifferences(bw);
			bw.flush();
		}

		/**
		 * Writes through a PrintWriter without flushing it, so a caller passing its own Writer
		 * must flush; PrintWriter also swallows write errors rather than throwing them.
		 */
		public void printDifferences(Writer writer) throws IOException {
			PrintWriter pw = new PrintWriter(writer);

			if (differences.isEmpty()) {
				pw.println("SpecSource " + srcSpecSourceName + " and " + dstSpecSourceName + " are completely identical");
				return;
			}

			Iterator iter = differences.entrySet().iterator();
			Map.Entry pair;

			while(iter.hasNext()) {
				
				pair = (Map.Entry)iter.next();
				BSFNMethod srcItem,dstItem;
				srcItem = (BSFNMethod)pair.getKey();
				dstItem = (BSFNMethod)pair.getValue();

				pw.println("\nBSFN Method " + srcItem.getName() + " are different in Source(" +
						   srcSpecSourceName + ") and Destination (" + dstSpecSourceName + ")");

				// A null value came from a failed reference lookup, so there is nothing to compare
				// field by field.
				if (dstItem == null) {
					pw.println("\tSource     : Doesn't contain BSFN Method " + srcItem.getName());
					pw.println("\tDesintation: " + srcItem.getName() + "\n");
					continue;
				}

				// Checks run in a fixed order: template name ignoring case, version, format
				// string, then parameters. Each continue means only the first differing aspect is
				// printed for a method.
				if (!srcItem.getDSTemplateName().equalsIgnoreCase(dstItem.getDSTemplateName())) {
					pw.println("\tData Structure are different");
					pw.println("\t\tSource     :" + dstItem.getDSTemplateName());
					pw.println("\t\tDestination:" + srcItem.getDSTemplateName());
					continue;
				}


				if (!srcItem.getVersion().equals(dstItem.getVersion())) {
					pw.println("\tVersion are different");
					pw.println("\t\tSource     :" + dstItem.getVersion());
					pw.println("\t\tDestination:" + srcItem.getVersion());
					continue;
				}


				if (!srcItem.getFormatString().equals(dstItem.getFormatString())) {
					pw.println("\tFormat String are different");
					pw.println("\t\tSource     :" + dstItem.getFormatString());
					pw.println("\t\tDestination:" + srcItem.getFormatString());
					continue;
				}

				pw.println("\tParameters are different");

				// Reaching here means the three header fields match, so the equals failure is put
				// down to the parameters; the map value is passed as the first argument and the
				// key as the second.
				printParameterDifference(dstItem,srcItem,pw);

			}
		}

		/**
		 * First pass walks dstMethod's parameters and looks each up by name in srcMethod, printing
		 * pairs that are not equal and names srcMethod lacks.
		 */
		private void printParameterDifference(BSFNMethod dstMethod, BSFNMethod srcMethod, PrintWriter pw) {
			BSFNParameter []dstParams = dstMethod.getParameters();
			BSFNParameter []srcParams = srcMethod.getParameters();

			BSFNParameter dstParam;
			BSFNParameter srcParam;

			for(int i=0;i<dstParams.length;i++) {
				dstParam = dstParams[i];
				try {
					srcParam = srcMethod.getParameter(dstParam.getName());

					if (!dstParam.equals(srcParam)) {
						pw.println("\t\tSource     :" + dstParam.toString());
						pw.println("\t\tDestination:" + srcParam.toString() + "\n");
					}
				} catch (NoSuchParameterException ne) {
					pw.println("\t\tSource     :" + dstParam.toString());
					pw.println("\t\tDesintation:does not have parameter " + dstParam.getName());
				}

			}

			// Second pass, for names only srcMethod has, runs just when srcMethod has more
			// parameters; with equal counts such names are not listed.
			if (srcParams.length > dstParams.length) {
				for(int i=0;i<srcParams.length;i++) {
					srcParam = srcParams[i];
					if (!dstMethod.hasParameter(srcParam.getName())) {
						pw.println("\t\tSource     :does not have parameter " + srcParam.getName());
						pw.println("\t\tDesintation:" + srcParam.toString());
					}

				}
			}

		}

	}

}
