// Stand-in for the ad server (ad2.adserver.example), see README.
package com.zaldaren.stubs;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The ad server on the address that ad2.adserver.example resolves to. /ad.php (HTTPS, port 443)
 * answers the config of the app named by its "name" parameter from
 * &lt;configDir&gt;/&lt;name&gt;.json (404 when there is none); /info.php (HTTP, port 80) takes an
 * app's report. Both are recorded, as their query strings.
 */
public class AdServer {

    private static HttpServer server;
    private static HttpsServer configServer;
    private static final List<String> configRequests = Collections.synchronizedList(new ArrayList<String>());
    private static final List<String> reports = Collections.synchronizedList(new ArrayList<String>());

    public static void start(final File configDir) throws Exception {
        configRequests.clear();
        reports.clear();
        InetAddress address = InetAddress.getByName("ad2.adserver.example");
        server = HttpServer.create(new InetSocketAddress(address, 80), 0);
        configServer = HttpsServer.create(new InetSocketAddress(address, 443), 0);
        configServer.setHttpsConfigurator(new HttpsConfigurator(TwitterServer.ssl()));
        configServer.createContext("/ad.php", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            configRequests.add(query);
            File config = new File(configDir, TwitterServer.form(query).get("name") + ".json");
            if (config.isFile()) {
                TwitterServer.send(exchange, 200, new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8));
            } else {
                TwitterServer.send(exchange, 404, "no config");
            }
        });
        server.createContext("/info.php", exchange -> {
            reports.add(exchange.getRequestURI().getRawQuery());
            TwitterServer.send(exchange, 200, "OK");
        });
        server.start();
        configServer.start();
    }

    public static void stop() {
        if (server != null) {
            server.stop(0);
            configServer.stop(0);
            server = null;
        }
    }

    /** The query strings of the /ad.php requests since start, oldest first. */
    public static List<String> configRequests() {
        return new ArrayList<String>(configRequests);
    }

    /** The query strings of the /info.php reports since start, oldest first. */
    public static List<String> reports() {
        return new ArrayList<String>(reports);
    }
}
