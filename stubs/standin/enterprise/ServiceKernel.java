/*
 * Stand-in for the enterprise server and its security server (a host: not rebuilt here).
 * The stand-in's service kernel: the server release (2042; 4501 and 4502 for server
 * administration), XML requests (13513: callMethod runs a function, callMethodTemplate answers
 * its template), event
 * subscriptions (12001), report submission (360 and 377, the report runs at once and ends
 * done), report output (369, from the print queue folder), and error texts through the report
 * kernel (376).
 */
package standin.enterprise;

import com.brivoza.system.net.JdeMsg;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ServiceKernel extends StandInKernel {

	static final int LAUNCH_UBE = 360;

	static final int SEND_FILE = 369;

	static final int ERROR_ITEM = 376;

	static final int LAUNCH_UBE_EX = 377;

	static final int VERSION = 2042;

	static final int SAW_VERSION = 4501;

	static final int OW_VERSION = 4502;

	static final int SUBSCRIBE = 12001;

	static final int XML_REQUEST = 13513;

	private static final AtomicInteger nextJob = new AtomicInteger(1000);

	protected boolean handle(JdeMsg msg) throws Exception {
		switch (msg.getMsgHdr().getMsgType()) {
		case VERSION:
			msg.clearPackets();
			String[] v = directory.version();
			for (int i = 0; i < v.length; i++) {
				msg.addData(v[i].getBytes(StandardCharsets.US_ASCII));
			}
			return true;
		case SAW_VERSION:
			msg.clearPackets();
			msg.addUnicodeData("31");
			return true;
		case OW_VERSION:
			String[] r = directory.version();
			msg.clearPackets();
			msg.addUnicodeData("0");
			msg.addUnicodeData(directory.release());
			msg.addUnicodeData(r[2]);
			msg.addUnicodeData(r[3]);
			return true;
		case XML_REQUEST:
			String reply = xmlRequest(text(data(msg, 0)));
			msg.clearPackets();
			msg.addData(reply);
			return true;
		case SUBSCRIBE:
			subscribe(msg);
			return true;
		case LAUNCH_UBE:
			launch(msg, 3, true);
			return true;
		case LAUNCH_UBE_EX:
			launch(msg, 5, false);
			return true;
		case SEND_FILE:
			sendFile(msg);
			return true;
		case ERROR_ITEM:
			CallObjectKernel.errorTexts(directory, msg, 1);
			return true;
		default:
			return false;
		}
	}

	@Override
	protected boolean checksAssociation() {
		return false;
	}

	// ------------------------------------------------------------------ events

	/**
	 * user, password, environment, host, port, event type, SUBSCRIBE|UNSUBSCRIBE, synchronous
	 * flag, filter [, group]; answers "1" when done. A subscriber that sends no password (the
	 * connector keeps none) must be signed on.
	 */
	private void subscribe(JdeMsg msg) {
		String user = unicode(msg, 0);
		String password = unicode(msg, 1);
		String environment = unicode(msg, 2);
		String host = unicode(msg, 3);
		int port = Integer.parseInt(unicode(msg, 4).trim());
		String eventType = unicode(msg, 5);
		boolean subscribe = "SUBSCRIBE".equals(unicode(msg, 6));
		boolean known = (password.length() == 0) ? directory.isSignedOn(user) : directory.checkPassword(user, password);
		boolean ok = known && directory.mayUse(user, environment, null) && port > 0;
		if (ok) {
			StandInDirectory.Subscription s = new StandInDirectory.Subscription(directory.canonicalUser(user),
					environment, host, port, eventType);
			if (subscribe) {
				directory.subscribe(s);
			} else {
				directory.unsubscribe(s);
			}
		}
		msg.clearPackets();
		msg.addUnicodeData(ok ? "1" : "0");
	}

	// ------------------------------------------------------------------ reports

	/**
	 * Reads the report variables (report, version, environment, user and password are the 1st,
	 * 2nd, 4th, 5th and 6th fields: 11, 11, 16, 11, 21 and 41 characters) and the token packet that
	 * follows them, checks the user (the token must be the user's, or without a token the
	 * password must match) and answers a job number.
	 */
	private void launch(JdeMsg msg, int dataPacket, boolean legacy) throws Exception {
		byte[] ubeVar = data(msg, dataPacket);
		String report = field(ubeVar, 0, 11);
		String version = field(ubeVar, 11, 11);
		String environment = field(ubeVar, 38, 11);
		String user = field(ubeVar, 49, 21);
		String password = field(ubeVar, 70, 41);
		String token = unicode(msg, dataPacket + 1).trim();
		msg.clearPackets();
		boolean signedOn;
		if (token.length() > 0) {
			StandInDirectory.Login login = directory.login(token);
			signedOn = login != null && login.user.equalsIgnoreCase(directory.canonicalUser(user));
		} else {
			signedOn = directory.checkPassword(user, password);
		}
		if (report.length() == 0 || !signedOn || !directory.mayUse(user, environment, null)) {
			if (legacy) {
				msg.addData(new byte[] { 1 });
			}
			msg.addUnicodeData("5");
			msg.addUnicodeData("0");
			return;
		}
		int job = nextJob.incrementAndGet();
		directory.addJob(job, report, version, directory.canonicalUser(user));
		if (legacy) {
			msg.addData(new byte[4]);
		} else {
			msg.addUnicodeData("0");
		}
		msg.addUnicodeData(Integer.toString(job));
	}

	/** The output of a job by the type a view request names (0 its PDF, 1-3 its logs). */
	private static final String[] OUTPUT_KINDS = { "PDF", "LOG", "JDE", "JDEDEBUG" };

	/**
	 * Sends a job's output from the print queue folder (setting printqueue): the request holds the
	 * object type, code page, server, job number and priority, and for a log its type (1 the log,
	 * 2 the JDE log, 3 the debug log). The job's PDF is the file named ..._JOB_PDF.pdf, its logs
	 * ..._JOB_LOG.log, ..._JOB_JDE.log and ..._JOB_JDEDEBUG.log. Answers a status (zeros when sent,
	 * 0xFF when the job has no such output), the file, and its name on the server (the PDF's
	 * without the extension, which the client adds).
	 */
	private void sendFile(JdeMsg msg) throws Exception {
		String job = unicode(msg, 3).trim();
		String logType = unicode(msg, 5).trim();
		int type = (logType.length() == 0) ? 0 : Integer.parseInt(logType);
		String suffix = "_" + Integer.parseInt(job) + "_" + OUTPUT_KINDS[type] + ((type == 0) ? ".pdf" : ".log");
		String folder = directory.setting("printqueue", null);
		File[] files = (folder == null) ? null : new File(folder).listFiles();
		File output = null;
		for (int i = 0; files != null && i < files.length; i++) {
			if (files[i].getName().endsWith(suffix)) {
				output = files[i];
			}
		}
		msg.clearPackets();
		if (output == null) {
			msg.addData(new byte[] { (byte) 0xFF });
			return;
		}
		msg.addData(new byte[4]);
		msg.addFile(true, false, output.getPath());
		String name = output.getPath();
		msg.addUnicodeData((type == 0) ? name.substring(0, name.length() - ".pdf".length()) : name);
	}

	private static String field(byte[] b, int charOffset, int chars) {
		int from = charOffset * 2;
		if (from >= b.length) {
			return "";
		}
		int len = Math.min(chars * 2, b.length - from);
		String s = new String(b, from, len, StandardCharsets.UTF_16LE);
		int end = s.indexOf(0);
		return ((end >= 0) ? s.substring(0, end) : s).trim();
	}

	// ------------------------------------------------------------------ XML

	/**
	 * A callmethod request:
	 * &lt;jdeRequest type="callmethod" user=".." pwd=".." environment=".." role=".."&gt;
	 * &lt;callMethod name="Function"&gt;&lt;params&gt;&lt;param name="a"&gt;1&lt;/param&gt;...
	 * The reply repeats the request with the parameters the function set, its returnCode and
	 * its errors.
	 */
	String xmlRequest(String xml) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setExpandEntityReferences(false);
		try {
			f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (Exception e) {
			// a parser without the feature reads no external entities anyway
		}
		Document request = f.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		Element root = request.getDocumentElement();
		Document reply = f.newDocumentBuilder().newDocument();
		Element response = reply.createElement("jdeResponse");
		reply.appendChild(response);
		response.setAttribute("type", root.getAttribute("type"));
		response.setAttribute("user", root.getAttribute("user"));
		response.setAttribute("environment", root.getAttribute("environment"));
		response.setAttribute("role", root.getAttribute("role"));

		String user = root.getAttribute("user");
		// an XML request carries the token as session, a template request as token
		String token = root.hasAttribute("token") ? root.getAttribute("token") : root.getAttribute("session");
		boolean valid = directory.checkPassword(user, root.getAttribute("pwd"))
				|| (token.length() > 0 && directory.login(token) != null);
		if (!"jdeRequest".equals(root.getTagName()) || !"callmethod".equalsIgnoreCase(root.getAttribute("type"))) {
			returnCode(reply, response, 1, "Unsupported request " + root.getTagName() + " " + root.getAttribute("type"));
		} else if (!valid || !directory.mayUse(user, root.getAttribute("environment"), root.getAttribute("role"))) {
			returnCode(reply, response, 5, "Invalid user, password, environment or role");
		} else {
			NodeList calls = root.getElementsByTagName("callMethod");
			for (int i = 0; i < calls.getLength(); i++) {
				response.appendChild(callMethod(reply, (Element) calls.item(i)));
			}
			NodeList templates = root.getElementsByTagName("callMethodTemplate");
			for (int i = 0; i < templates.getLength(); i++) {
				template(reply, response, ((Element) templates.item(i)).getAttribute("name"));
			}
		}

		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		StringWriter w = new StringWriter();
		t.transform(new DOMSource(reply), new StreamResult(w));
		return w.toString();
	}

	private static void returnCode(Document reply, Element parent, int code, String text) {
		Element rc = reply.createElement("returnCode");
		rc.setAttribute("code", Integer.toString(code));
		rc.setTextContent(text);
		parent.appendChild(rc);
	}

	/** The parameter directions of a function definition, by their IOType (1, 2, 3). */
	private static final List DIRECTIONS = Arrays.asList(new String[] { "IN", "OUT", "INOUT" });

	/**
	 * A callMethodTemplate request: the template of a function of the settings (function.NAME: its
	 * data structure, then for each parameter its name, data item, type and direction, see
	 * StandInDirectory), answered as return code 0 and a callMethod element with the format string
	 * of the types and the params in their order. A function the settings do not define gets
	 * return code 2.
	 */
	private void template(Document reply, Element response, String function) {
		String definition = directory.setting("function." + function, null);
		if (definition == null) {
			returnCode(reply, response, StandInFunctions.ERROR, "Business function " + function + " is not defined");
			return;
		}
		String[] parts = definition.trim().split("\\s*,\\s*");
		Element params = reply.createElement("params");
		params.setAttribute("DSTemplate", parts[0]);
		StringBuffer format = new StringBuffer();
		for (int i = 1; i < parts.length; i++) {
			String[] p = parts[i].split("\\s+");
			format.append(p[2]);
			Element param = reply.createElement("param");
			param.setAttribute("itemID", Integer.toString(i));
			param.setAttribute("name", p[0]);
			param.setAttribute("ddict", p[1]);
			param.setAttribute("IOType", Integer.toString(DIRECTIONS.indexOf(p[3].toUpperCase()) + 1));
			param.setAttribute("requiredType", "0");
			params.appendChild(param);
		}
		Element method = reply.createElement("callMethod");
		method.setAttribute("name", function);
		method.setAttribute("formatString", format.toString());
		method.appendChild(params);
		returnCode(reply, response, 0, "");
		response.appendChild(method);
	}

	private Element callMethod(Document reply, Element call) {
		String function = call.getAttribute("name");
		NodeList params = call.getElementsByTagName("param");
		List names = new ArrayList();
		StringBuffer format = new StringBuffer();
		List values = new ArrayList();
		for (int i = 0; i < params.getLength(); i++) {
			Element p = (Element) params.item(i);
			String value = p.getTextContent().trim();
			names.add(p.getAttribute("name"));
			boolean number = value.matches("-?\\d+(\\.\\d+)?");
			format.append(number ? "m" : "c256");
			values.add(number ? (Object) new java.math.BigDecimal(value) : value);
		}
		StandInData ds = new StandInData(format.toString());
		for (int i = 0; i < values.size(); i++) {
			ds.setItem(i, values.get(i));
		}
		StandInFunctions.Result result = StandInFunctions.run(function, ds, directory, null);

		Element out = reply.createElement("callMethod");
		out.setAttribute("name", function);
		out.setAttribute("returnCode", Integer.toString(result.returnCode));
		Element outParams = reply.createElement("params");
		out.appendChild(outParams);
		for (int i = 0; i < names.size(); i++) {
			Element p = reply.createElement("param");
			p.setAttribute("name", (String) names.get(i));
			Object v = ds.getItem(i);
			p.setTextContent(v == null ? "" : v.toString());
			outParams.appendChild(p);
		}
		if (!result.errors.isEmpty()) {
			Element errors = reply.createElement("errors");
			out.appendChild(errors);
			for (int i = 0; i < result.errors.size(); i++) {
				Object[] e = (Object[]) result.errors.get(i);
				Element error = reply.createElement("error");
				error.setAttribute("code", (String) e[1]);
				error.setTextContent((String) e[2]);
				errors.appendChild(error);
			}
		}
		return out;
	}
}
