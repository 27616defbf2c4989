/*
 * A stand-in Roku for runs and tests on this machine (a Roku is a device, not rebuilt here). It
 * answers SSDP searches for Roku's ECP service on a UDP port, serves its device description and
 * /query/device-info over HTTP on the ECP port, and prints each /keypress/<Key> it receives.
 *
 *   java -cp target/classes standin.roku.StandInRoku [--host 127.0.0.1] [--ecp-port 8060] [--ssdp-port 1900] [--name "Stand-in Roku"]
 *
 * The app's discovery finds it when connectsdk.ssdp.host/connectsdk.ssdp.port point at the same host and port.
 */
package standin.roku;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StandInRoku implements AutoCloseable {
    private final String host;
    private final int ecpPort;
    private final String name;
    private final HttpServer http;
    private final DatagramSocket ssdp;
    private final Thread ssdpThread;
    /** The keys received, in order. */
    public final List<String> keyPresses = new CopyOnWriteArrayList<>();

    public StandInRoku(String host, int ecpPort, int ssdpPort, String name) throws IOException {
        this.host = host;
        this.ecpPort = ecpPort;
        this.name = name;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), ecpPort), 0);
        http.createContext("/", this::handle);
        http.start();
        ssdp = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(host), ssdpPort));
        ssdpThread = new Thread(this::answerSearches, "stand-in-roku-ssdp");
        ssdpThread.setDaemon(true);
        ssdpThread.start();
    }

    private void answerSearches() {
        byte[] buffer = new byte[2048];
        while (!ssdp.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                ssdp.receive(packet);
                String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.US_ASCII);
                if (!text.startsWith("M-SEARCH") || !(text.contains("roku:ecp") || text.contains("ssdp:all"))) continue;
                String answer = "HTTP/1.1 200 OK\r\nCache-Control: max-age=3600\r\nST: roku:ecp\r\n"
                        + "USN: uuid:roku:ecp:STANDIN0001\r\nLOCATION: http://" + host + ":" + ecpPort + "/\r\n\r\n";
                byte[] data = answer.getBytes(StandardCharsets.US_ASCII);
                ssdp.send(new DatagramPacket(data, data.length, packet.getSocketAddress()));
            } catch (IOException e) {
                if (!ssdp.isClosed()) System.err.println("stand-in Roku: SSDP " + e);
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        String body;
        int status = 200;
        if (method.equals("POST") && path.startsWith("/keypress/")) {
            String key = path.substring("/keypress/".length());
            keyPresses.add(key);
            System.out.println("stand-in Roku: keypress " + key);
            body = "";
        } else if (method.equals("GET") && path.equals("/query/device-info")) {
            body = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<device-info>\n<friendly-device-name>" + name
                    + "</friendly-device-name>\n<model-name>Stand-in Roku TV</model-name>\n<power-mode>PowerOn</power-mode>\n</device-info>\n";
        } else if (method.equals("GET") && path.equals("/")) {
            body = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<root xmlns=\"urn:schemas-upnp-org:device-1-0\">\n<device>\n"
                    + "<deviceType>urn:roku-com:device:player:1-0</deviceType>\n<friendlyName>" + name + "</friendlyName>\n"
                    + "<manufacturer>Roku</manufacturer>\n<modelName>Stand-in Roku TV</modelName>\n</device>\n</root>\n";
        } else {
            status = 404;
            body = "";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    @Override
    public void close() {
        ssdp.close();
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        String host = "127.0.0.1";
        int ecpPort = 8060;
        int ssdpPort = 1900;
        String name = "Stand-in Roku";
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--host": host = args[i + 1]; break;
                case "--ecp-port": ecpPort = Integer.parseInt(args[i + 1]); break;
                case "--ssdp-port": ssdpPort = Integer.parseInt(args[i + 1]); break;
                case "--name": name = args[i + 1]; break;
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        StandInRoku roku = new StandInRoku(host, ecpPort, ssdpPort, name);
        System.out.println("stand-in Roku \"" + name + "\": ECP on http://" + host + ":" + ecpPort + "/, SSDP on udp " + host + ":" + ssdpPort);
        Runtime.getRuntime().addShutdownHook(new Thread(roku::close));
        Thread.currentThread().join();
    }
}
