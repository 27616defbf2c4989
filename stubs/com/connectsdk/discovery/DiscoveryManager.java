/*
 * Stand-in for Connect SDK's discovery (not served here): it finds Roku devices by SSDP. It sends an
 * M-SEARCH for Roku's ECP service to the SSDP address (the system properties connectsdk.ssdp.host and
 * connectsdk.ssdp.port; by default the standard multicast group 239.255.255.250:1900), reads each
 * answer's LOCATION, fetches that device description for the friendly name and reports the device,
 * once per address, to the listeners on the main thread. The search repeats every few seconds until
 * stop().
 */
package com.connectsdk.discovery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.command.ServiceCommandError;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DiscoveryManager {
    public enum PairingLevel { OFF, ON }

    private static DiscoveryManager instance;

    private final CopyOnWriteArrayList<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, ConnectableDevice> devices = new ConcurrentHashMap<>();
    private final Set<String> pending = ConcurrentHashMap.newKeySet();
    private final Handler main = new Handler(Looper.getMainLooper());
    private PairingLevel pairingLevel = PairingLevel.OFF;
    private volatile Thread searcher;

    private DiscoveryManager() {
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DiscoveryManager();
        }
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Call DiscoveryManager.init(Context) first");
        }
        return instance;
    }

    /** The stand-in knows one kind of device, a Roku answering SSDP for roku:ecp. */
    public void registerDefaultDeviceTypes() {
    }

    /**
     * The level is only stored here and nothing in this stub reads it, while in Connect SDK it
     * decides whether the services a device connects through ask it to pair.
     */
    public void setPairingLevel(PairingLevel level) {
        pairingLevel = level;
    }

    public PairingLevel getPairingLevel() {
        return pairingLevel;
    }

    public void addListener(DiscoveryManagerListener listener) {
        listeners.addIfAbsent(listener);
        for (ConnectableDevice device : devices.values()) {
            main.post(() -> listener.onDeviceAdded(this, device));
        }
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    /**
     * One SSDP search for Roku runs, whatever device types are registered, while Connect SDK's
     * start runs discovery for each registered device type.
     */
    public synchronized void start() {
        if (searcher != null) return;
        Thread thread = new Thread(this::search, "ssdp-search");
        thread.setDaemon(true);
        searcher = thread;
        thread.start();
    }

    public synchronized void stop() {
        Thread thread = searcher;
        searcher = null;
        if (thread != null) thread.interrupt();
    }

    private void search() {
        String host = System.getProperty("connectsdk.ssdp.host", "239.255.255.250");
        int port = Integer.getInteger("connectsdk.ssdp.port", 1900);
        String request = "M-SEARCH * HTTP/1.1\r\nHOST: " + host + ":" + port + "\r\nMAN: \"ssdp:discover\"\r\nMX: 2\r\nST: roku:ecp\r\n\r\n";
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(1000);
            byte[] data = request.getBytes(StandardCharsets.US_ASCII);
            while (searcher == Thread.currentThread()) {
                socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(host), port));
                long until = System.currentTimeMillis() + 3000;
                while (System.currentTimeMillis() < until && searcher == Thread.currentThread()) {
                    DatagramPacket answer = new DatagramPacket(new byte[2048], 2048);
                    try {
                        socket.receive(answer);
                    } catch (SocketTimeoutException e) {
                        continue;
                    }
                    String text = new String(answer.getData(), 0, answer.getLength(), StandardCharsets.US_ASCII);
                    String location = header(text, "LOCATION");
                    if (location != null && !devices.containsKey(location) && pending.add(location)) {
                        describe(location);
                        pending.remove(location);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("DiscoveryManager", "SSDP search failed", e);
            ServiceCommandError error = new ServiceCommandError(0, e.getMessage(), null);
            main.post(() -> {
                for (DiscoveryManagerListener l : listeners) l.onDiscoveryFailed(this, error);
            });
        }
    }

    private void describe(String location) {
        try {
            URL url = new URL(location);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            String body;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                body = out.toString(StandardCharsets.UTF_8.name());
            } finally {
                connection.disconnect();
            }
            String name = element(body, "friendlyName");
            String manufacturer = element(body, "manufacturer");
            String services = manufacturer != null && manufacturer.toLowerCase(Locale.ROOT).contains("roku") ? "Roku" : "";
            ConnectableDevice device = new ConnectableDevice(url.getHost(), name, services);
            devices.put(location, device);
            main.post(() -> {
                for (DiscoveryManagerListener l : listeners) l.onDeviceAdded(this, device);
            });
        } catch (Exception e) {
            Log.w("DiscoveryManager", "No device description at " + location, e);
        }
    }

    private static String header(String response, String name) {
        for (String line : response.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }

    private static String element(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(xml);
        return m.find() ? m.group(1) : null;
    }
}
