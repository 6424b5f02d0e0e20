package com.garsabex.org.service.impl;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * HTTP shared by the services that call a remote at its base URL: JSON bodies, String answers.
 */
abstract class HttpJsonSupport {

	private static final Gson GSON = new Gson();

	/**
	 * One client per service instance, reused for every call.
	 */
	private final HttpClient client = HttpClient.newHttpClient();

	private final String baseUrl;

	HttpJsonSupport(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	/**
	 * POSTs the body as JSON (GETs when it is null) and returns the answer's body.
	 */
	String send(String path, Object body) {
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(baseUrl + path));
		if (body != null) {
			request.header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(GSON.toJson(body)));
		}
		try {
			// The body is returned whatever the HTTP status. Only I/O failures and interrupts
			// throw.
			return client.send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
		} catch (IOException | InterruptedException e) {
			// Both kinds of failure become an unchecked exception that carries the full URL.
			throw new IllegalStateException("call to " + baseUrl + path + " failed", e);
		}
	}
}
