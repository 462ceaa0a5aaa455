/*
 * Stand-in for the standalone orchestrator engine (a host that runs other machines' services: not
 * rebuilt here). An HTTP server on loopback that runs, for OrchestrationManager, the orchestrations
 * and notifications named in its settings file (src/main/interop/standin-orchestrations.properties):
 * orchestration.NAME.OUTPUT=text (notification.NAME.OUTPUT=text) gives output OUTPUT of NAME, with
 * ${INPUT} standing for the value of input INPUT of the request's JSON. GET /orchestrator/NAME
 * (/notification/NAME) answers the definition of NAME, POST runs it and answers its outputs as a
 * JSON object. An unknown name gets 404, a request that is not JSON 400 and one without a user
 * (header jde-user) 401, each with the engine's error {"message": ...}.
 *
 *   java standin.orchestrator.OrchestratorEngine settings.properties port
 */
package standin.orchestrator;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Properties;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrchestratorEngine {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	private static final Pattern INPUT = Pattern.compile("\\$\\{([^}]*)\\}");

	private final Properties settings = new Properties();

	private final HttpServer server;

	private OrchestratorEngine(String settingsFile, int port) throws IOException {
		try (InputStream in = new FileInputStream(settingsFile)) {
			settings.load(in);
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 20);
		server.createContext("/orchestrator/", this::serve);
		server.createContext("/notification/", this::serve);
		server.start();
	}

	public static OrchestratorEngine start(String settingsFile, int port) throws IOException {
		return new OrchestratorEngine(settingsFile, port);
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		start(args[0], Integer.parseInt(args[1]));
	}

	private void serve(HttpExchange exchange) throws IOException {
		String[] path = exchange.getRequestURI().getPath().split("/", 3);
		String name = path.length > 2 ? path[2] : "";
		String prefix = ("orchestrator".equals(path[1]) ? "orchestration." : "notification.") + name + ".";
		ObjectNode answer = MAPPER.createObjectNode();
		int status = 200;
		try {
			String user = exchange.getRequestHeaders().getFirst("jde-user");
			JsonNode inputs = "POST".equals(exchange.getRequestMethod()) ? MAPPER.readTree(exchange.getRequestBody()) : null;
			for (String key : new TreeSet<>(settings.stringPropertyNames())) {
				if (key.startsWith(prefix)) {
					String text = settings.getProperty(key);
					answer.put(key.substring(prefix.length()), inputs == null ? text : INPUT.matcher(text).replaceAll(
							m -> Matcher.quoteReplacement(inputs.findValue(m.group(1)) == null ? "" : inputs.findValue(m.group(1)).asText())));
				}
			}
			if (user == null || user.trim().isEmpty()) {
				status = 401;
				answer.removeAll().put("message", "No user signed on");
			} else if (answer.isEmpty()) {
				status = 404;
				answer.put("message", path[1] + " " + name + " is not published");
			}
		} catch (JsonProcessingException e) {
			status = 400;
			answer.removeAll().put("message", "The request is not JSON: " + e.getOriginalMessage());
		}
		byte[] body = MAPPER.writeValueAsBytes(answer);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
