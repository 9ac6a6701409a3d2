// A small working replacement of the app's backend, the server behind cn.galmedex.app.http.HttpClient, which can't
// be had here. It keeps accounts, verification codes, sessions and push tokens in memory; a code is printed on its
// output in place of the text message. Start: java stubs/server/StubServer.java [port] [accounts file]
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {

    /** account → password, verification code, session id, and "channel:token:androidId" */
    public final Map<String, String> passwords = new ConcurrentHashMap<>(), codes = new ConcurrentHashMap<>(),
            sessions = new ConcurrentHashMap<>(), tokens = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;

    public StubServer(int port, Map<String, String> accounts) throws IOException {
        passwords.putAll(accounts);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/app/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Reads accounts (user name = password) from a properties file. */
    public static Map<String, String> accounts(String file) throws IOException {
        Properties properties = new Properties();
        try (Reader in = Files.newBufferedReader(Path.of(file), UTF_8)) {
            properties.load(in);
        }
        Map<String, String> accounts = new HashMap<>();
        properties.stringPropertyNames().forEach(name -> accounts.put(name, properties.getProperty(name)));
        return accounts;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
        String json = answer(exchange.getRequestURI().getPath().substring("/app/".length()), form);
        byte[] body = (json == null ? "" : json).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(json == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String answer(String call, Map<String, String> form) {
        String user = form.getOrDefault("userName", "");
        String password = passwords.get(user);
        switch (call) {
            case "login":
                if (password == null || !password.equals(form.get("password"))) {
                    return result(false, "账号或密码错误");
                }
                String session = UUID.randomUUID().toString().replace("-", "");
                sessions.put(user, session);
                return "{\"succ\":true,\"msg\":\"登录成功\",\"WYYQJSESSIONID\":\"" + session
                        + "\",\"url_map\":\"/portal/" + user + "\"}";
            case "getForgetPassword":
                if (password == null) {
                    return result(false, "账号不存在");
                }
                String code = String.format("%06d", random.nextInt(1_000_000));
                codes.put(user, code);
                System.out.println("verification code for " + user + ": " + code);
                return result(true, "验证码已发送，请注意查收");
            case "modifyPassword":
                if (!codes.remove(user, form.getOrDefault("verifyCode", ""))) {
                    return result(false, "验证码错误");
                }
                passwords.put(user, form.get("newPassword"));
                return result(true, "密码修改成功");
            case "sendPushToken":
                if (!form.getOrDefault("WYYQJSESSIONID", "").equals(sessions.get(user))) {
                    return result(false, "登录已失效，请重新登录");
                }
                tokens.put(user, form.get("type") + ":" + form.get("token") + ":" + form.get("androidId"));
                return result(true, "推送已开启");
            default:
                return null;
        }
    }

    private static String result(boolean succ, String msg) {
        return "{\"succ\":" + succ + ",\"msg\":\"" + msg + "\"}";
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                accounts(args.length > 1 ? args[1] : "stubs/server/accounts.properties"));
        System.out.println("listening on http://127.0.0.1:" + server.port() + "/");
    }
}
