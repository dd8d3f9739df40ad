/*
 * Stand-in for the app's own server (and the pay gateway and weather API the app calls): a plain
 * file server for running the app here. It answers each request path from a data folder
 * (path /dsjapi/A/B is answered by <data>/dsjapi/A/B.json, any method; where the data holds
 * <data>/dsjapi/A/B@name=value.json for a parameter the request sends, that file answers instead), prints
 * every request it receives (method, path, parameters, body), and holds no business rules.
 * http on port 80, https on 443 with a key it makes at start (keytool, for every name in
 * stubs/server/hosts) in the file that javax.net.ssl.trustStore names, so that the JVM trusts it.
 *
 * Alone: java -cp target/classes server.StandInServer [data folder] [http port] [https port]
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {
    public static final String PASSWORD = "standin";
    private static Process running;

    private final File data;
    private HttpServer http;
    private HttpsServer https;

    public StandInServer(File data) {
        this.data = data;
    }

    /** The data folder startOnce gives the server: -Dstandin.data, or stubs/server/data. */
    public static File dataFolder() {
        return new File(System.getProperty("standin.data", "stubs/server/data"));
    }

    /**
     * Starts the server once for this JVM (the tests and the start command share it), in a process of its own so
     * that the Android host's security providers stay out of it; the data folder is dataFolder().
     */
    public static synchronized void startOnce() throws Exception {
        if (running != null) return;
        String java = new File(System.getProperty("java.home"), "bin/java").getPath();
        running = new ProcessBuilder(java, "-Djavax.net.ssl.trustStore=" + System.getProperty("javax.net.ssl.trustStore", "target/standin.p12"),
                "-cp", "target/classes", "server.StandInServer", dataFolder().getPath()).inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(running::destroy));
        for (int i = 0; i < 300; i++) {
            try (Socket ignored = new Socket("127.0.0.1", 443)) {
                return;
            } catch (java.io.IOException notYet) {
                if (!running.isAlive()) throw new IllegalStateException("the stand-in server stopped");
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("the stand-in server did not start");
    }

    public void start(int httpPort, int httpsPort) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 50);
        http.createContext("/", this::answer);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.createContext("/", this::answer);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
        System.out.println("[stand-in server] http :" + httpPort + ", https :" + httpsPort + ", data " + data.getAbsolutePath());
    }

    /** Makes a self-signed key for every host the app names (keytool), kept where the JVM's trust store points. */
    private SSLContext tls() throws Exception {
        File store = new File(System.getProperty("javax.net.ssl.trustStore", "target/standin.p12"));
        if (!store.exists()) {
            store.getAbsoluteFile().getParentFile().mkdirs();
            StringBuilder names = new StringBuilder("dns:localhost");
            for (String line : Files.readAllLines(new File(System.getProperty("standin.hosts", "stubs/server/hosts")).toPath())) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length == 2 && !line.startsWith("#")) names.append(",dns:").append(parts[1]);
            }
            String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=stand-in", "-ext", "san=" + names, "-keystore", store.getPath(),
                    "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD).redirectErrorStream(true).start();
            String said = new String(readAll(p.getInputStream()), "UTF-8");
            if (p.waitFor() != 0) throw new IllegalStateException("keytool failed: " + said);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private void answer(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            body.write(readAll(exchange.getRequestBody()));
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            boolean text = type == null || !type.startsWith("multipart");
            String params = query == null ? "" : URLDecoder.decode(query, "UTF-8");
            String form = body.size() == 0 ? "" : text ? URLDecoder.decode(body.toString("UTF-8").replace("+", "%2B"), "UTF-8") : "(" + type + ", " + body.size() + " bytes)";
            System.out.println("[stand-in server] " + exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Host") + path
                    + (params.isEmpty() ? "" : " params " + params) + (form.isEmpty() ? "" : " body " + form));
            File file = new File(data, path.endsWith("/") ? path + "index.html" : path + ".json");
            for (String pair : (params + "&" + form).split("&")) {
                File variant = new File(data, path + "@" + pair + ".json");
                if (!pair.isEmpty() && variant.isFile()) file = variant;
            }
            if (!file.isFile()) file = new File(data, path);
            byte[] answer;
            int status = 200;
            if (file.isFile() && file.getCanonicalPath().startsWith(data.getCanonicalPath())) {
                answer = Files.readAllBytes(file.toPath());
                String name = file.getName();
                exchange.getResponseHeaders().set("Content-Type", name.endsWith(".json") ? "application/json; charset=utf-8"
                        : name.endsWith(".xml") ? "text/xml; charset=utf-8" : name.endsWith(".png") ? "image/png" : "text/html; charset=utf-8");
            } else {
                status = 404;
                answer = ("{\"Status\":0,\"Message\":\"no data for " + path + "\"}").getBytes("UTF-8");
                System.out.println("[stand-in server] no data file for " + path);
            }
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "stubs/server/data"));
        server.start(args.length > 1 ? Integer.parseInt(args[1]) : 80, args.length > 2 ? Integer.parseInt(args[2]) : 443);
    }
}
