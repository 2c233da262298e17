package feedsearch;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the feed search service: answers GET /v3/search/feeds?query=Q in the service's JSON
 * shape with the feeds of a catalogue whose title or website contains Q. The catalogue holds one
 * feed a line: feedId, title, website and icon address, separated by tabs.
 * Run: java stubs/feedsearch/FeedSearchServer.java CATALOGUE PORT
 */
public final class FeedSearchServer {
	public static HttpServer start(Path catalogue, int port) throws IOException {
		final List<String[]> feeds = new ArrayList<>();
		for (String line : Files.readAllLines(catalogue, StandardCharsets.UTF_8)) {
			if (!line.trim().isEmpty()) {
				feeds.add(line.split("\t", 4));
			}
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/v3/search/feeds", exchange -> {
			String rawQuery = exchange.getRequestURI().getRawQuery();
			String query = "";
			for (String param : rawQuery == null ? new String[0] : rawQuery.split("&")) {
				if (param.startsWith("query=")) {
					query = URLDecoder.decode(param.substring(6), "UTF-8").toLowerCase(Locale.ROOT);
				}
			}
			StringBuilder json = new StringBuilder("{\"results\":[");
			for (String[] feed : feeds) {
				if (feed[1].toLowerCase(Locale.ROOT).contains(query) || feed[2].toLowerCase(Locale.ROOT).contains(query)) {
					json.append(json.charAt(json.length() - 1) == '[' ? "" : ",").append("{\"feedId\":").append(quote(feed[0]))
							.append(",\"title\":").append(quote(feed[1])).append(",\"website\":").append(quote(feed[2]))
							.append(",\"iconUrl\":").append(quote(feed[3])).append('}');
				}
			}
			byte[] body = json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	private static String quote(String value) {
		StringBuilder quoted = new StringBuilder("\"");
		for (char ch : value.toCharArray()) {
			if (ch == '"' || ch == '\\') {
				quoted.append('\\').append(ch);
			} else if (ch < 0x20) {
				quoted.append(String.format("\\u%04x", (int) ch));
			} else {
				quoted.append(ch);
			}
		}
		return quoted.append('"').toString();
	}

	public static void main(String[] args) throws IOException {
		start(Paths.get(args[0]), Integer.parseInt(args[1]));
		System.out.println("Feed search stand-in on http://localhost:" + args[1]);
	}
}
