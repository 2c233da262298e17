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
 * Stand-in for the feed search service: GET /v3/search/feeds?query=Q answers, in its JSON shape, the
 * catalogue's feeds (a line each: feedId, title, website, icon; tab-separated) whose title or website holds Q.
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
			// Only query is read; other parameters of the real service, such as count, are
			// ignored.
			String query = URLDecoder.decode(String.valueOf(exchange.getRequestURI().getRawQuery()).replaceFirst("^(.*&)?query=", "")
					.replaceFirst("&.*", ""), "UTF-8").toLowerCase(Locale.ROOT);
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
		return '"' + value.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
	}

	public static void main(String[] args) throws IOException {
		start(Paths.get(args[0]), Integer.parseInt(args[1]));
		System.out.println("Feed search stand-in on http://localhost:" + args[1]);
	}
}
