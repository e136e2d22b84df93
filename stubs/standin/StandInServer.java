// Stand-in for the internet hosts the code names (README "Stand-ins", "Stand-in network"): one server on
// 127.0.0.1 that the JVM uses as its HTTP and HTTPS proxy. Plain requests and CONNECT tunnels (TLS ended here
// with a certificate naming the routed hosts, which the JVM's HTTPS defaults then trust) reach the handler
// registered for the requested host; a host with no handler gets 502, so nothing reaches the internet.
package standin;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public final class StandInServer {
    /** Answers one request for a host. */
    public interface Handler {
        Response handle(Request request) throws IOException;
    }

    public static final class Request {
        public final String method, host, path;
        public final Map<String, String> headers, params = new LinkedHashMap<>();
        public final byte[] body;

        Request(String method, String host, String target, Map<String, String> headers, byte[] body) {
            URI uri = URI.create(target);
            this.method = method;
            this.host = host;
            this.path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : decode(uri.getRawPath());
            this.headers = headers;
            this.body = body;
            if (uri.getRawQuery() != null) {
                for (String pair : uri.getRawQuery().split("&")) {
                    int eq = pair.indexOf('=');
                    params.put(decode(eq < 0 ? pair : pair.substring(0, eq)),
                            eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }

        public String param(String name, String fallback) {
            return params.getOrDefault(name, fallback);
        }
    }

    public static final class Response {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response text(int status, String contentType, String body) {
            return new Response(status, contentType, body.getBytes(StandardCharsets.UTF_8));
        }

        public static Response notFound(String what) {
            return text(404, "text/plain; charset=utf-8", "not found: " + what);
        }

        /** The file, or the one byte range a Range header asks for (206). */
        public static Response file(File file, String contentType, Request request) throws IOException {
            if (!file.isFile()) return notFound(file.getName());
            long length = file.length(), from = 0, to = length - 1;
            Matcher range = Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(request.headers.getOrDefault("range", ""));
            boolean partial = range.matches() && !(range.group(1).isEmpty() && range.group(2).isEmpty());
            if (partial) {
                if (range.group(1).isEmpty()) {
                    from = Math.max(0, length - Long.parseLong(range.group(2)));
                } else {
                    from = Long.parseLong(range.group(1));
                    if (!range.group(2).isEmpty()) to = Math.min(to, Long.parseLong(range.group(2)));
                }
                if (from >= length) {
                    Response unsatisfiable = text(416, "text/plain", "");
                    unsatisfiable.headers.put("Content-Range", "bytes */" + length);
                    return unsatisfiable;
                }
            }
            byte[] bytes = new byte[(int) (to - from + 1)];
            try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
                in.seek(from);
                in.readFully(bytes);
            }
            Response response = new Response(partial ? 206 : 200, contentType, bytes);
            response.headers.put("Accept-Ranges", "bytes");
            if (partial) response.headers.put("Content-Range", "bytes " + from + "-" + to + "/" + length);
            return response;
        }
    }

    private static StandInServer running;

    final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    final Set<Certificate> issued = ConcurrentHashMap.newKeySet();
    final SSLSocketFactory clientTls = new ClientTls();
    final ServerSocket serverSocket;
    final ExecutorService workers = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "stand-in");
        thread.setDaemon(true);
        return thread;
    });
    SSLContext serverTls;
    Set<String> certified = Set.of();

    private StandInServer() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        workers.execute(this::acceptLoop);
    }

    /**
     * Starts the server once for this JVM (Robolectric sandbox) and points the JVM at it: http(s).proxyHost and
     * proxyPort, and HTTPS defaults that trust exactly the certificates the stand-ins present (see the README).
     */
    public static synchronized StandInServer start() throws IOException {
        if (running == null) running = new StandInServer();
        String port = String.valueOf(running.port());
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", port);
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(running.clientTls);
        return running;
    }

    /** Answers requests for the host (exact name, any case) with the handler, in place of any earlier one. */
    public StandInServer route(String host, Handler handler) {
        handlers.put(host.toLowerCase(Locale.ROOT), handler);
        return this;
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    /** TLS for a tunnel to the host: a key whose certificate names every routed host, made anew when one is new. */
    synchronized SSLContext serverTls(String host) throws IOException {
        if (!certified.contains(host)) {
            Set<String> hosts = new TreeSet<>(handlers.keySet());
            hosts.add(host);
            try {
                KeyStore keys = makeKeyStore(hosts);
                KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keyManagers.init(keys, PASSWORD);
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(keyManagers.getKeyManagers(), null, null);
                issued.add(keys.getCertificate("stand-in"));
                serverTls = context;
                certified = hosts;
            } catch (GeneralSecurityException | InterruptedException e) {
                throw new IOException("stand-in certificate for " + hosts, e);
            }
        }
        return serverTls;
    }

    /**
     * The client side: trusts exactly the stand-ins' certificates. Its SSLContext is made at the first connection,
     * from the security providers in force then (under Robolectric, the Conscrypt it installs for each test).
     */
    class ClientTls extends SSLSocketFactory {
        SSLSocketFactory factory;

        synchronized SSLSocketFactory factory() throws IOException {
            if (factory == null) {
                try {
                    SSLContext context = SSLContext.getInstance("TLS");
                    context.init(null, new TrustManager[]{new X509TrustManager() {
                        @Override
                        public void checkServerTrusted(X509Certificate[] chain, String authType)
                                throws CertificateException {
                            if (!issued.contains(chain[0])) {
                                throw new CertificateException("not a stand-in's certificate");
                            }
                        }

                        @Override
                        public void checkClientTrusted(X509Certificate[] chain, String authType)
                                throws CertificateException {
                            throw new CertificateException("no client certificates");
                        }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            return new X509Certificate[0];
                        }
                    }}, null);
                    factory = context.getSocketFactory();
                } catch (GeneralSecurityException e) {
                    throw new IOException(e);
                }
            }
            return factory;
        }

        @Override
        public String[] getDefaultCipherSuites() {
            try {
                return factory().getDefaultCipherSuites();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        @Override
        public String[] getSupportedCipherSuites() {
            try {
                return factory().getSupportedCipherSuites();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        @Override
        public Socket createSocket() throws IOException {
            return factory().createSocket();
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
            return factory().createSocket(socket, host, port, autoClose);
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            return factory().createSocket(host, port);
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return factory().createSocket(host, port, localHost, localPort);
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return factory().createSocket(host, port);
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
                throws IOException {
            return factory().createSocket(address, port, localAddress, localPort);
        }
    }

    static final char[] PASSWORD = "stand-in".toCharArray();

    /** A self-signed key for the hosts, made with the JDK's keytool. */
    static KeyStore makeKeyStore(Set<String> hosts) throws IOException, GeneralSecurityException, InterruptedException {
        File file = File.createTempFile("stand-in", ".p12");
        file.delete();
        try {
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stand-in", "-keyalg", "EC",
                    "-groupname", "secp256r1", "-dname", "CN=stand-in",
                    "-ext", "SAN=dns:" + String.join(",dns:", hosts), "-validity", "3650", "-storetype", "PKCS12",
                    "-keystore", file.getPath(), "-storepass", new String(PASSWORD)).redirectErrorStream(true).start();
            String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) throw new IOException("keytool: " + output);
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(file)) {
                keys.load(in, PASSWORD);
            }
            return keys;
        } finally {
            file.delete();
        }
    }

    void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                workers.execute(() -> serve(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    void serve(Socket socket) {
        try (Socket client = socket) {
            InputStream in = new BufferedInputStream(client.getInputStream());
            String[] line = readLine(in).split(" ");
            if (line.length < 3) return;
            Map<String, String> headers = readHeaders(in);
            if (line[0].equals("CONNECT")) {
                String host = line[1].substring(0, line[1].lastIndexOf(':'));
                OutputStream out = client.getOutputStream();
                if (!handlers.containsKey(host.toLowerCase(Locale.ROOT))) {
                    out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n"
                            .getBytes(StandardCharsets.ISO_8859_1));
                    return;
                }
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                try (SSLSocket tunnel = (SSLSocket) serverTls(host.toLowerCase(Locale.ROOT)).getSocketFactory()
                        .createSocket(client, host, client.getPort(), true)) {
                    tunnel.setUseClientMode(false);
                    InputStream tunnelIn = new BufferedInputStream(tunnel.getInputStream());
                    String[] inner = readLine(tunnelIn).split(" ");
                    if (inner.length < 3) return;
                    answer(inner[0], host, inner[1], readHeaders(tunnelIn), tunnelIn, tunnel.getOutputStream());
                }
            } else {
                URI target = URI.create(line[1]);
                String host = target.getHost() != null ? target.getHost()
                        : headers.getOrDefault("host", "").replaceFirst(":\\d+$", "");
                answer(line[0], host, line[1], headers, in, client.getOutputStream());
            }
        } catch (IOException | RuntimeException e) {
            // the client went away or sent something that isn't HTTP: nothing to answer
        }
    }

    void answer(String method, String host, String target, Map<String, String> headers, InputStream in,
                OutputStream out) throws IOException {
        byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
        Handler handler = handlers.get(host.toLowerCase(Locale.ROOT));
        Response response;
        if (handler == null) {
            response = Response.text(502, "text/plain", "no stand-in for " + host);
        } else {
            try {
                response = handler.handle(new Request(method, host, target, headers, body));
            } catch (Exception e) {
                response = Response.text(500, "text/plain", String.valueOf(e));
            }
        }
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(response.status).append(' ')
                .append(response.status < 300 ? "OK" : "Error").append("\r\n");
        head.append("Content-Type: ").append(response.contentType).append("\r\n");
        head.append("Content-Length: ").append(response.body.length).append("\r\n");
        response.headers.forEach((name, value) -> head.append(name).append(": ").append(value).append("\r\n"));
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        if (!method.equals("HEAD")) out.write(response.body);
        out.flush();
    }

    static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
        }
        return headers;
    }

    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            if (b != '\r') line.write(b);
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }
}
