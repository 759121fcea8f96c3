package org.cocos2dx.cpp;

import android.content.Context;

import com.cohesion.plugin_sdk_cohesion.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;

/** Stand-in for the game's online data server: serves the static files of stubs/gamedata at the host and port of the game_data_url setting. */
public class GameDataServer {
	private static HttpServer s_server = null;

	public static synchronized void start(Context context) throws IOException {
		if (s_server != null)
			return;
		URL url = new URL(context.getString(R.string.game_data_url));
		s_server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
		s_server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				File file = new File("stubs/gamedata", exchange.getRequestURI().getPath());
				byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
				// A length of -1 tells HttpServer that no body follows, for a 404 and for an empty
				// file alike.
				exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length > 0 ? body.length : -1);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		s_server.start();
	}
}
