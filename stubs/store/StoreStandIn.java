// Stand-in for the app store's listing page, used by runs and tests on this machine instead of the
// real store. It serves only the details page of one package, with the version it was started with.
package store;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class StoreStandIn
{
	/**
	 * Starts the stand-in on 127.0.0.1:port (0 = any free port; see getAddress().getPort()).
	 * GET /details?id=packageId answers a small page carrying the version; other ids get 404.
	 */
	public static HttpServer start(int port, String packageId, String version) throws IOException
	{
		// Binds to the loopback address only, so unlike the public store it is reachable from this
		// machine alone.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		// Answers only this path and one package id, with the version fixed at start; a real store
		// serves a page for every listed package.
		server.createContext("/details", exchange -> {
			try
			{
				if(!"GET".equals(exchange.getRequestMethod())) send(exchange, 405, "method not allowed");
				else if(packageId.equals(queryParam(exchange, "id")))
					send(exchange, 200, "<html><head><title>" + packageId + "</title></head><body>\n"
							+ "<div itemprop=\"softwareVersion\"> " + version + " </div>\n</body></html>\n");
				else send(exchange, 404, "not found");
			}
			finally
			{
				exchange.close();
			}
		});
		server.start();
		return server;
	}

	private static String queryParam(HttpExchange exchange, String name)
	{
		String query = exchange.getRequestURI().getRawQuery();
		if(query == null) return null;
		for(String pair : query.split("&"))
		{
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			if(key.equals(name)) return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
		}
		return null;
	}

	private static void send(HttpExchange exchange, int status, String body) throws IOException
	{
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", (status == 200 ? "text/html" : "text/plain") + "; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try(OutputStream out = exchange.getResponseBody())
		{
			out.write(bytes);
		}
	}

	/** Args: port packageId version. Starts the stand-in and keeps running until killed. */
	public static void main(String[] args) throws IOException
	{
		if(args.length != 3)
		{
			System.err.println("usage: StoreStandIn <port> <packageId> <version>");
			System.exit(2);
		}
		HttpServer server = start(Integer.parseInt(args[0]), args[1], args[2]);
		System.out.println("Store stand-in serving " + args[1] + " " + args[2] + " on http://127.0.0.1:"
				+ server.getAddress().getPort() + "/details?id=" + args[1]);
	}
}
