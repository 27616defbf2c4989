/* Stand-in for the Android TV remote client library (Android TV Remote protocol v2; not served here), as
   app.tvremote.TvAndroidManager, SendAppLinkCommand and the connection view model call it: TvClient(context),
   connect(name, ip, pairIfNeeded, listener), appLauncher.openApp(link), plus the pairing answer and the
   senders. It does the real protocol work: TLS with the app's client certificate, pairing on port 6467 with
   the six-character code the TV shows, then the remote session on port 6466 that carries key presses (with
   direction), app links and text. Ports default to 6466/6467; the system properties androidtv.remote.port and
   androidtv.pairing.port set others (a stand-in TV on this machine). */
package app.remoteclient;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.sdk.remote.remote.ProtoWire;
import com.sdk.remote.remote.Remotemessage;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;

public final class TvClient {
    private static final String TAG = "TvClient";
    public static final int REMOTE_PORT = 6466;
    public static final int PAIRING_PORT = 6467;
    /** The key-store alias of the app's client identity (the one app.callbacks.CompositeCallback keeps). */
    public static final String IDENTITY_ALIAS = "androidtv-local";
    /** code1 of RemoteConfigure and the active features of RemoteSetActive that the client announces. */
    private static final int FEATURES = 622;
    private static final String CANCEL = "\u0000cancel";
    private static final long PAIRING_WAIT_MINUTES = 5;

    public final AppLauncher appLauncher = new AppLauncher();

    private final Context context;
    private final LinkedBlockingQueue<String> secrets = new LinkedBlockingQueue<>();
    private final ExecutorService writer = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "TvClient-writer");
        t.setDaemon(true);
        return t;
    });
    private final Object writeLock = new Object();

    private volatile SSLSocket remoteSocket;
    private volatile OutputStream remoteOut;
    private volatile boolean connected;
    private volatile boolean pairing;
    private volatile String host;
    private volatile int imeCounter;
    private volatile int fieldCounter;
    private TvCertificates.Identity identity;

    public TvClient(Context context) {
        this.context = context != null ? context.getApplicationContext() != null ? context.getApplicationContext() : context : null;
    }

    /** Opens the remote session to the TV at ip, pairing first when the TV does not know this client and pairIfNeeded. */
    public void connect(String name, String ip, boolean pairIfNeeded, ClientListener listener) {
        disconnect();
        host = ip;
        Thread thread = new Thread(() -> run(name, ip, pairIfNeeded, listener), "TvClient-" + ip);
        thread.setDaemon(true);
        thread.start();
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isPairing() {
        return pairing;
    }

    public String getHost() {
        return host;
    }

    /** The code the user read from the TV; false when no pairing waits for one. */
    public boolean sendSecret(String code) {
        if (!pairing || code == null) {
            return false;
        }
        secrets.offer(code.trim().toUpperCase());
        return true;
    }

    /** Gives up the pairing that waits for a code. */
    public void cancelPairing() {
        if (pairing) {
            secrets.offer(CANCEL);
        }
    }

    public boolean sendKey(Remotemessage.RemoteKeyCode code) {
        return sendKey(code, Remotemessage.RemoteDirection.SHORT);
    }

    /** Queues one key press; false when no session is up. */
    public boolean sendKey(Remotemessage.RemoteKeyCode code, Remotemessage.RemoteDirection direction) {
        if (code == null) {
            return false;
        }
        return send(Remotemessage.RemoteMessage.keyInject(code, direction));
    }

    /** Replaces the text of the TV's focused text field. */
    public boolean sendText(String text) {
        return send(Remotemessage.RemoteMessage.imeBatchEdit(imeCounter, fieldCounter, text == null ? "" : text));
    }

    public void disconnect() {
        connected = false;
        cancelPairing();
        SSLSocket socket = remoteSocket;
        remoteSocket = null;
        remoteOut = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Opens apps on the TV by their app link (a deep link or web address the app handles). */
    public final class AppLauncher {
        public boolean openApp(String link) {
            if (link == null || link.isEmpty()) {
                return false;
            }
            return send(Remotemessage.RemoteMessage.appLink(link));
        }
    }

    // ---- session ----

    private enum Outcome { STARTED, NOT_PAIRED }

    private void run(String name, String ip, boolean pairIfNeeded, ClientListener listener) {
        try {
            if (ip == null || ip.isEmpty()) {
                throw new IOException("No TV address");
            }
            TvCertificates.Identity id = identity();
            for (int attempt = 0; attempt < 2; attempt++) {
                Outcome outcome = remoteSession(ip, id, listener);
                if (outcome == Outcome.STARTED) {
                    return;
                }
                if (!pairIfNeeded || attempt > 0) {
                    listener.onError("The TV did not accept this remote; pair it first");
                    return;
                }
                if (!pair(ip, name, id, listener)) {
                    return;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "connect " + ip + ": " + e);
            connected = false;
            listener.onError(e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }

    private SSLSocket open(String ip, int port, TvCertificates.Identity id) throws Exception {
        SSLSocket socket = (SSLSocket) TvCertificates.tlsContext(id).getSocketFactory().createSocket();
        socket.connect(new InetSocketAddress(ip, port), 5000);
        socket.setSoTimeout(10000);
        return socket;
    }

    /** Runs the remote channel until it closes; NOT_PAIRED when the TV refused this client before starting. */
    private Outcome remoteSession(String ip, TvCertificates.Identity id, ClientListener listener) throws Exception {
        SSLSocket socket = open(ip, port("androidtv.remote.port", REMOTE_PORT), id);
        boolean started = false;
        try {
            try {
                socket.startHandshake();
            } catch (SSLException e) {
                return Outcome.NOT_PAIRED;
            }
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            while (true) {
                byte[] data;
                try {
                    data = ProtoWire.readDelimited(in);
                } catch (SocketTimeoutException e) {
                    if (started) {
                        continue;
                    }
                    throw e;
                } catch (EOFException | SSLException e) {
                    if (!started) {
                        return Outcome.NOT_PAIRED;
                    }
                    break;
                } catch (IOException e) {
                    if (!started) {
                        throw e;
                    }
                    break;
                }
                Remotemessage.RemoteMessage message = Remotemessage.RemoteMessage.parseFrom(data);
                if (message.configureCode1 != null) {
                    write(out, Remotemessage.RemoteMessage.configure(FEATURES, deviceInfo()));
                }
                if (message.setActive != null) {
                    write(out, Remotemessage.RemoteMessage.setActive(FEATURES));
                }
                if (message.pingRequest != null) {
                    write(out, Remotemessage.RemoteMessage.pingResponse(message.pingRequest));
                }
                if (message.imeCounter != null) {
                    imeCounter = message.imeCounter;
                    fieldCounter = message.fieldCounter;
                }
                if (message.error != null) {
                    Log.e(TAG, "TV reported an error for a message");
                }
                if (message.started != null && !started) {
                    started = true;
                    socket.setSoTimeout(0);
                    remoteSocket = socket;
                    remoteOut = out;
                    connected = true;
                    listener.onConnected();
                }
            }
        } finally {
            boolean wasCurrent = remoteSocket == socket;
            if (wasCurrent) {
                connected = false;
                remoteSocket = null;
                remoteOut = null;
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            if (started) {
                listener.onDisconnected();
            }
        }
        return Outcome.STARTED;
    }

    /** Pairs with the TV: true when the TV accepted the code, so the remote session can be opened. */
    private boolean pair(String ip, String name, TvCertificates.Identity id, ClientListener listener) throws Exception {
        SSLSocket socket = open(ip, port("androidtv.pairing.port", PAIRING_PORT), id);
        try {
            socket.startHandshake();
            Certificate[] peer = socket.getSession().getPeerCertificates();
            X509Certificate server = (X509Certificate) peer[0];
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            String clientName = (Build.MODEL != null ? Build.MODEL : "Phone") + (name != null && !name.isEmpty() ? " for " + name : "");
            exchange(in, out, PairingMessage.pairingRequest("atvremote", clientName), PairingMessage.PAIRING_REQUEST_ACK);
            exchange(in, out, PairingMessage.of(PairingMessage.OPTIONS), PairingMessage.OPTIONS);
            exchange(in, out, PairingMessage.of(PairingMessage.CONFIGURATION), PairingMessage.CONFIGURATION_ACK);
            secrets.clear();
            pairing = true;
            listener.onSecretRequested();
            while (true) {
                String code = secrets.poll(PAIRING_WAIT_MINUTES, TimeUnit.MINUTES);
                if (code == null || CANCEL.equals(code)) {
                    listener.onError(code == null ? "Pairing timed out" : "Pairing cancelled");
                    return false;
                }
                byte[] hash = PairingMessage.secretHash(id.certificate.getPublicKey(), server.getPublicKey(), code);
                if (!PairingMessage.codeMatches(hash, code)) {
                    // The code does not fit this TV and these certificates: the user may type it again.
                    listener.onError("Wrong pairing code");
                    continue;
                }
                ProtoWire.writeDelimited(out, PairingMessage.secret(PairingMessage.SECRET, hash).toByteArray());
                PairingMessage answer = PairingMessage.parseFrom(ProtoWire.readDelimited(in));
                if (answer.status != PairingMessage.STATUS_OK || answer.type != PairingMessage.SECRET_ACK) {
                    listener.onError("The TV rejected the pairing code");
                    return false;
                }
                return true;
            }
        } finally {
            pairing = false;
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void exchange(InputStream in, OutputStream out, PairingMessage request, int expected) throws IOException {
        ProtoWire.writeDelimited(out, request.toByteArray());
        PairingMessage answer = PairingMessage.parseFrom(ProtoWire.readDelimited(in));
        if (answer.status != PairingMessage.STATUS_OK) {
            throw new IOException("Pairing refused by the TV (status " + answer.status + ")");
        }
        if (answer.type != expected) {
            throw new IOException("Unexpected pairing message " + answer.type);
        }
    }

    private void write(OutputStream out, Remotemessage.RemoteMessage message) throws IOException {
        synchronized (writeLock) {
            ProtoWire.writeDelimited(out, message.toByteArray());
        }
    }

    /** Writes on the client's own thread, so callers on the main thread never touch the network. */
    private boolean send(Remotemessage.RemoteMessage message) {
        final OutputStream out = remoteOut;
        if (!connected || out == null) {
            Log.e(TAG, "not connected: " + message);
            return false;
        }
        writer.execute(() -> {
            try {
                write(out, message);
            } catch (IOException e) {
                Log.e(TAG, "send failed: " + e);
                disconnect();
            }
        });
        return true;
    }

    private Remotemessage.RemoteDeviceInfo deviceInfo() {
        Remotemessage.RemoteDeviceInfo info = new Remotemessage.RemoteDeviceInfo();
        info.model = Build.MODEL != null ? Build.MODEL : "";
        info.vendor = Build.MANUFACTURER != null ? Build.MANUFACTURER : "";
        info.packageName = context != null ? context.getPackageName() : "";
        info.appVersion = "1.0";
        return info;
    }

    private static int port(String property, int fallback) {
        return Integer.getInteger(property, fallback);
    }

    /**
     * The app's client identity: the entry under IDENTITY_ALIAS in the device's AndroidKeyStore when there
     * is one, else a key store file of the app's own (made on first use), so it stays the same across runs.
     */
    private synchronized TvCertificates.Identity identity() throws Exception {
        if (identity != null) {
            return identity;
        }
        try {
            KeyStore store = KeyStore.getInstance("AndroidKeyStore");
            store.load(null);
            identity = TvCertificates.fromKeyStore(store, IDENTITY_ALIAS);
        } catch (Exception ignored) {
            // No AndroidKeyStore here (e.g. under Robolectric without a registered stand-in).
        }
        if (identity == null) {
            File dir = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
            identity = TvCertificates.loadOrCreate(new File(dir, "androidtv-remote.p12"), IDENTITY_ALIAS, "atvremote");
        }
        return identity;
    }
}
