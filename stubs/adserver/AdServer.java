// Stand-in for the in-house ad server, which cannot be had here: answers the SDK's banner, icon
// and interstitial requests with the ads of ads.txt, in turn, and serves their images.
// Run: java AdServer.java <this folder> <PKCS12 key store for www.promo-server.example>
// It listens on 127.0.0.1, port 80 for http and 443 for https.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AdServer implements HttpHandler {
	private static final String IMAGES = "/mypromotion/images/";

	private final Path dir;
	// Each ad: package name, timer, image file.
	private final List<String[]> ads = new ArrayList<>();

	AdServer(Path dir) throws IOException {
		this.dir = dir;
		for (String line : Files.readAllLines(dir.resolve("ads.txt"))) {
			if (!line.isBlank() && !line.startsWith("#"))
				ads.add(line.trim().split("\\s+"));
		}
	}

	public static void main(String[] args) throws Exception {
		AdServer handler = new AdServer(Paths.get(args[0]));
		char[] password = "adserver".toCharArray();
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(args[1])) {
			store.load(in, password);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(store, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keys.getKeyManagers(), null, null);

		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		http.createContext("/", handler);
		HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(ssl));
		https.createContext("/", handler);
		http.start();
		https.start();
		System.out.println("ad server stand-in on 127.0.0.1:80 and :443");
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String image = path.startsWith(IMAGES) ? path.substring(IMAGES.length()) : null;
		byte[] body = null;
		String type = "application/json";
		if ("POST".equals(exchange.getRequestMethod())) {
			body = answer(exchange, path);
		} else if (image != null && ads.stream().anyMatch(ad -> ad[2].equals(image))) {
			body = Files.readAllBytes(dir.resolve(image));
			type = "image/png";
		}
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			exchange.getResponseHeaders().set("Content-Type", type);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
		exchange.close();
	}

	// The ad after the index sent, wrapping round; ads are numbered from 1.
	private byte[] answer(HttpExchange exchange, String path) throws IOException {
		int sent = 0;
		String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : form.split("&")) {
			String[] nameValue = pair.split("=", 2);
			if (nameValue.length == 2 && nameValue[0].equals("id")) {
				try {
					sent = Integer.parseInt(URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
				} catch (NumberFormatException e) {
					sent = 0;
				}
			}
		}
		int index = Math.floorMod(sent, ads.size()) + 1;
		String[] ad = ads.get(index - 1);
		String scheme = exchange instanceof HttpsExchange ? "https" : "http";
		String url = scheme + "://" + exchange.getRequestHeaders().getFirst("Host") + IMAGES + ad[2];
		String json;
		if (path.endsWith("/banner/banner_web_services.php") || path.endsWith("/icon/icon_web_services.php")) {
			json = String.format("{\"index\":\"%d\",\"pkgName\":\"%s\",\"timer\":\"%s\",\"url\":\"%s\"}",
					index, ad[0], ad[1], url);
		} else if (path.endsWith("/instantialadd/instan_index.php")) {
			json = String.format("{\"index\":\"%d\",\"packageName\":\"%s\",\"thumbnail\":\"%s\"}",
					index, ad[0], url);
		} else {
			return null;
		}
		System.out.println(path + " id=" + sent + " -> " + json);
		return json.getBytes(StandardCharsets.UTF_8);
	}
}
