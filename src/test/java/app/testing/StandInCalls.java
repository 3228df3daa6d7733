package app.testing;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import operator.OperatorServer;

/**
 * A test's own calls to the back end's stand-in, beside the app's: a form posted as a page posts it,
 * alice's sign-in at platform/token and its tokens, and calls with a bearer token.
 */
public final class StandInCalls {

    private static final HttpClient HTTP = HttpClient.newHttpClient();

    private StandInCalls() {
    }

    /** The stand-in's answer to a form posted to the path, as a page or the app posts it. */
    public static HttpResponse<String> post(OperatorServer server, String path, String form) throws IOException, InterruptedException {
        return HTTP.send(HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
    }

    /** The stand-in's answer to alice's sign-in at platform/token, with the form's further fields (a device's UniqueId) if any. */
    public static String signIn(OperatorServer server, String fields) throws IOException, InterruptedException {
        return post(server, "/platform/token", "grant_type=password&UserName=alice&Password=Secret123"
                + (fields.isEmpty() ? "" : "&" + fields)).body();
    }

    /** The access token of alice's sign-in at platform/token, with the form's further fields if any. */
    public static String accessToken(OperatorServer server, String fields) throws IOException, InterruptedException {
        return token(signIn(server, fields), "access_token");
    }

    /** The named token (access_token, refresh_token) of the stand-in's answer. */
    public static String token(String answer, String name) {
        return answer.replaceAll("(?s).*\"" + name + "\"\\s*:\\s*\"([^\"]+)\".*", "$1");
    }

    /** The stand-in's answer to a call with the bearer token (none if null): a GET, or a POST of the JSON body. */
    public static HttpResponse<String> call(OperatorServer server, String path, String token, String json) throws IOException, InterruptedException {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path));
        if (token != null) request.header("Authorization", "Bearer " + token);
        if (json != null) request.header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json));
        return HTTP.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }
}
