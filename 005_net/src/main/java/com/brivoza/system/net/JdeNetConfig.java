package com.brivoza.system.net;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.lib.JdeProperty;

import java.util.Vector;

/**
 * JDENET settings of this host, read from the ini file by load():
 * <pre>
 * [JDENET]
 * serviceNameListen=6015        port the listener accepts connections on
 * serviceNameConnect=6015       port of the enterprise servers this host connects to
 * maxKernelRanges=2             number of [JDENET_KERNEL_DEFn] sections
 *
 * [JDENET_KERNEL_DEF1]
 * krnlName=BSSV KERNEL
 * processClassName=oracle.e1.bssvfoundation.impl.jdenet.SBFServerJavaKernel
 * startMessageRange=16201
 * endMessageRange=16202
 * </pre>
 * The JdeNetMessageDispatcher starts one ProcessKernel per definition and hands it the messages
 * whose type lies in its range.
 */
public class JdeNetConfig {

	private static E1Logger sE1Logger = JdeLog.getE1Logger(JdeNetConfig.class.getName());

	public static final int DEFAULT_LISTEN_PORT = 6015;

	static final String KERNEL_SECTION = "JDENET_KERNEL_DEF";

	/**
	 * One [JDENET_KERNEL_DEFn] section.
	 */
	public static class KernelDef {

		private final String name;

		private final String processClassName;

		private final int startMessageRange;

		private final int endMessageRange;

		public KernelDef(String name, String processClassName, int startMessageRange, int endMessageRange) {
			this.name = name;
			this.processClassName = processClassName;
			this.startMessageRange = startMessageRange;
			this.endMessageRange = endMessageRange;
		}

		public String getName() {
			return name;
		}

		public String getProcessClassName() {
			return processClassName;
		}

		public int getStartMessageRange() {
			return startMessageRange;
		}

		public int getEndMessageRange() {
			return endMessageRange;
		}

		public boolean handles(int msgType) {
			// Both ends are inclusive. A range of 16201-16201 handles exactly one type.
			return msgType >= startMessageRange && msgType <= endMessageRange;
		}

		@Override
		public String toString() {
			return name + " (" + processClassName + ") " + startMessageRange + "-" + endMessageRange;
		}
	}

	private int serviceNameListen = DEFAULT_LISTEN_PORT;

	private int serviceNameConnect = DEFAULT_LISTEN_PORT;

	private Vector kernelDefs = new Vector();

	/**
	 * Reads the ports and the kernel definitions; a definition without a valid message range is
	 * logged and left out.
	 */
	public void load() {
		// A missing key falls back to 6015.
		serviceNameListen = JdeProperty.getProperty("JDENET", "serviceNameListen", DEFAULT_LISTEN_PORT);
		serviceNameConnect = JdeProperty.getProperty("JDENET", "serviceNameConnect", DEFAULT_LISTEN_PORT);
		// With the default of 0, no kernel section is read and no kernels are defined.
		int maxKernelRanges = JdeProperty.getProperty("JDENET", "maxKernelRanges", 0);
		// Every reload drops the earlier definitions, including any added through addKernelDef.
		kernelDefs.removeAllElements();
		// Sections are numbered from 1 to maxKernelRanges inclusive. A gap in the numbers is
		// skipped.
		for (int i = 1; i <= maxKernelRanges; i++) {
			String section = KERNEL_SECTION + i;
			String className = JdeProperty.getProperty(section, "processClassName", (String) null);
			// A section without a class name is skipped without a log entry, unlike a bad range.
			if (className == null || className.trim().length() == 0) {
				continue;
			}
			int start = JdeProperty.getProperty(section, "startMessageRange", -1);
			int end = JdeProperty.getProperty(section, "endMessageRange", -1);
			// A missing start reads as -1 and is rejected. end equal to start is accepted.
			if (start < 0 || end < start) {
				sE1Logger.severe(2, "Invalid message range in [" + section + "]: " + start + "-" + end, null, null, null);
				continue;
			}
			// Without krnlName, the kernel is named after its section, for example
			// JDENET_KERNEL_DEF2.
			String name = JdeProperty.getProperty(section, "krnlName", section);
			kernelDefs.addElement(new KernelDef(name, className.trim(), start, end));
		}
	}

	public int getServiceNameListen() {
		return serviceNameListen;
	}

	public void setServiceNameListen(int serviceNameListen) {
		this.serviceNameListen = serviceNameListen;
	}

	public int getServiceNameConnect() {
		return serviceNameConnect;
	}

	public void addKernelDef(KernelDef kernelDef) {
		kernelDefs.addElement(kernelDef);
	}

	public KernelDef[] getKernelDefs() {
		// Returns a copy in load order. The dispatcher relies on that order when ranges overlap.
		KernelDef[] defs = new KernelDef[kernelDefs.size()];
		kernelDefs.copyInto(defs);
		return defs;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer(200);
		sb.append("JDENET serviceNameListen=").append(serviceNameListen);
		sb.append(" serviceNameConnect=").append(serviceNameConnect);
		for (int i = 0; i < kernelDefs.size(); i++) {
			sb.append("\n  kernel ").append(kernelDefs.elementAt(i));
		}
		return sb.toString();
	}
}
