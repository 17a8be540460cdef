/*
 * Stand-in for the app's flight web services (the real server can't be had here), on the JDK's own
 * HTTP server. It keeps the users of a data file (user_id, remember_token, signed-in state and
 * language) in memory and answers the form-encoded posts that the app makes:
 *   POST logout           user_id                            signs a signed-in user out
 *   POST update_language  user_id, remember_token, language  stores the user's language
 * Each answer is {"response":{"status":true|false,"message":"..."}}.
 * Start: java -cp target/classes webservices.FlightWebServices PORT [users.csv]
 */
package webservices;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class FlightWebServices {

    static class User {
        String rememberToken;
        boolean signedIn;
        String language;
    }

    private final Map<String, User> users = new HashMap<>();

    FlightWebServices(Path usersFile) throws IOException {
        for (String line : Files.readAllLines(usersFile, StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#"))
                continue;
            String[] fields = line.split(",");
            User user = new User();
            user.rememberToken = fields[1];
            user.signedIn = Boolean.parseBoolean(fields[2]);
            user.language = fields[3];
            users.put(fields[0], user);
        }
    }

    String logout(Map<String, String> fields) {
        User user = users.get(fields.get("user_id"));
        if (user == null)
            return answer(false, "No such user");
        if (!user.signedIn)
            return answer(false, "This user is already logged out");
        user.signedIn = false;
        return answer(true, "Logged out successfully");
    }

    String updateLanguage(Map<String, String> fields) {
        User user = users.get(fields.get("user_id"));
        if (user == null || !user.rememberToken.equals(fields.get("remember_token")))
            return answer(false, "Invalid remember token");
        user.language = fields.get("language");
        return answer(true, "Language updated");
    }

    private static String answer(boolean status, String message) {
        return "{\"response\":{\"status\":" + status + ",\"message\":\"" + message + "\"}}";
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        String body = scanner.hasNext() ? scanner.next() : "";
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0)
                fields.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
        }
        return fields;
    }

    private interface Service {
        String answer(Map<String, String> fields);
    }

    private void route(HttpServer server, String path, Service service) {
        server.createContext(path, exchange -> {
            byte[] body = service.answer(readForm(exchange)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    /**
     * Starts the services on 127.0.0.1 and the given port (0 takes a free one).
     */
    public static HttpServer start(int port, Path usersFile) throws IOException {
        FlightWebServices services = new FlightWebServices(usersFile);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        services.route(server, "/logout", services::logout);
        services.route(server, "/update_language", services::updateLanguage);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        Path usersFile = Paths.get(args.length > 1 ? args[1] : "stubs/webservices/users.csv");
        HttpServer server = start(Integer.parseInt(args[0]), usersFile);
        System.out.println("Flight web services on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
