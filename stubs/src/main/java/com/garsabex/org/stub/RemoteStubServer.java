package com.garsabex.org.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for DingDing and the HR cloud, which cannot be reached from here: a small HTTP server
 * that keeps DingDing users and the HR data sent to it in memory and answers from what it holds.
 */
public class RemoteStubServer {

	private final Map<String, JsonObject> users = new ConcurrentHashMap<>();

	private final JsonObject hrData = new JsonObject();

	private long nextUserid = 1;

	private final HttpServer server;

	public RemoteStubServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public static void main(String[] args) throws IOException {
		RemoteStubServer stub = new RemoteStubServer(Integer.parseInt(args[0]));
		System.out.println("Stub server on http://localhost:" + stub.getPort());
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public JsonObject getUser(String userid) {
		return users.get(userid);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		byte[] answer = answer(exchange.getRequestURI().getPath(), body).getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, answer.length);
		exchange.getResponseBody().write(answer);
		exchange.close();
	}

	private synchronized String answer(String path, String body) {
		JsonObject answer = new JsonObject();
		answer.addProperty("errcode", 0);
		answer.addProperty("errmsg", "ok");
		if (path.startsWith("/user/")) {
			JsonObject user = JsonParser.parseString(body).getAsJsonObject();
			boolean create = path.equals("/user/create");
			if (create && !user.has("userid")) {
				user.addProperty("userid", "dd" + nextUserid++);
			}
			String userid = user.get("userid").getAsString();
			if (create == users.containsKey(userid)) {
				answer.addProperty("errcode", 1);
				answer.addProperty("errmsg", (create ? "userid exists: " : "no such userid: ") + userid);
			} else if (path.equals("/user/delete")) {
				users.remove(userid);
			} else {
				users.put(userid, user);
				answer.addProperty("userid", userid);
			}
		} else if (path.startsWith("/hr/sync/")) {
			String kind = path.substring("/hr/sync/".length());
			hrData.add(kind, JsonParser.parseString(body));
			answer.addProperty("received", hrData.getAsJsonArray(kind).size());
		} else if (path.equals("/hr/data")) {
			return hrData.toString();
		} else {
			answer.addProperty("errcode", 1);
			answer.addProperty("errmsg", "unknown path: " + path);
		}
		return answer.toString();
	}
}
