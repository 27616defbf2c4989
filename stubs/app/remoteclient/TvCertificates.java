/* Stand-in for the Android TV remote client library's certificate helpers (not served here), as TvClient and
   the stand-in TV need them: an RSA identity with a self-signed X.509 certificate (both ends of the protocol
   present one over TLS), kept in a key store, and the TLS context that presents it and accepts the peer's
   self-signed certificate. Plain Java, so the stand-in TV also runs outside Android. */
package app.remoteclient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509ExtendedKeyManager;
import javax.net.ssl.X509TrustManager;

public final class TvCertificates {
    private TvCertificates() {
    }

    /** A private key with its certificate: what one end presents over TLS. */
    public static final class Identity {
        public final PrivateKey privateKey;
        public final X509Certificate certificate;

        public Identity(PrivateKey privateKey, X509Certificate certificate) {
            this.privateKey = privateKey;
            this.certificate = certificate;
        }
    }

    /** A new RSA-2048 key pair and a self-signed certificate for it, valid for ten years. */
    public static Identity generate(String commonName) throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keyPair = generator.generateKeyPair();
        return new Identity(keyPair.getPrivate(), selfSigned(keyPair, commonName));
    }

    /** Reads the identity kept under alias in a PKCS#12 file, creating both when missing. */
    public static Identity loadOrCreate(File file, String alias, String commonName) throws GeneralSecurityException, IOException {
        char[] password = alias.toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                store.load(in, password);
            }
            if (store.isKeyEntry(alias)) {
                return new Identity((PrivateKey) store.getKey(alias, password), (X509Certificate) store.getCertificate(alias));
            }
        } else {
            store.load(null, password);
        }
        Identity identity = generate(commonName);
        store.setKeyEntry(alias, identity.privateKey, password, new Certificate[]{identity.certificate});
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, password);
        }
        return identity;
    }

    /** The identity under alias in a loaded key store (the device's AndroidKeyStore), or null. */
    public static Identity fromKeyStore(KeyStore store, String alias) {
        try {
            if (store.isKeyEntry(alias)) {
                Certificate certificate = store.getCertificate(alias);
                if (certificate instanceof X509Certificate) {
                    return new Identity((PrivateKey) store.getKey(alias, null), (X509Certificate) certificate);
                }
            }
        } catch (GeneralSecurityException ignored) {
        }
        return null;
    }

    /** TLS that presents identity and accepts any peer certificate (TVs and remotes use self-signed ones). */
    public static SSLContext tlsContext(Identity identity) throws GeneralSecurityException {
        return tlsContext(identity, null);
    }

    /** The same from a named JSSE provider (null: the default one). */
    public static SSLContext tlsContext(Identity identity, String provider) throws GeneralSecurityException {
        SSLContext context = provider == null ? SSLContext.getInstance("TLS") : SSLContext.getInstance("TLS", provider);
        context.init(new KeyManager[]{new IdentityKeyManager(identity)}, new TrustManager[]{new AcceptAll()}, new SecureRandom());
        return context;
    }

    private static final class IdentityKeyManager extends X509ExtendedKeyManager {
        private static final String ALIAS = "identity";
        private final Identity identity;

        IdentityKeyManager(Identity identity) {
            this.identity = identity;
        }

        @Override
        public String[] getClientAliases(String keyType, Principal[] issuers) {
            return new String[]{ALIAS};
        }

        @Override
        public String chooseClientAlias(String[] keyType, Principal[] issuers, Socket socket) {
            return ALIAS;
        }

        @Override
        public String chooseEngineClientAlias(String[] keyType, Principal[] issuers, SSLEngine engine) {
            return ALIAS;
        }

        @Override
        public String[] getServerAliases(String keyType, Principal[] issuers) {
            return new String[]{ALIAS};
        }

        @Override
        public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
            return keyType == null || keyType.startsWith("RSA") ? ALIAS : null;
        }

        @Override
        public String chooseEngineServerAlias(String keyType, Principal[] issuers, SSLEngine engine) {
            return chooseServerAlias(keyType, issuers, null);
        }

        @Override
        public X509Certificate[] getCertificateChain(String alias) {
            return new X509Certificate[]{identity.certificate};
        }

        @Override
        public PrivateKey getPrivateKey(String alias) {
            return identity.privateKey;
        }
    }

    private static final class AcceptAll implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    // ---- a minimal DER encoder for one self-signed X.509 v3 certificate ----

    private static final byte[] SHA256_WITH_RSA = {0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 0x01, 0x01, 0x0b};
    private static final byte[] COMMON_NAME = {0x55, 0x04, 0x03};

    public static X509Certificate selfSigned(KeyPair keyPair, String commonName) throws GeneralSecurityException {
        if (commonName == null || commonName.isEmpty()) {
            commonName = UUID.randomUUID().toString();
        }
        byte[] algorithm = der(0x30, concat(der(0x06, SHA256_WITH_RSA), new byte[]{0x05, 0x00}));
        byte[] name = der(0x30, der(0x31, der(0x30, concat(der(0x06, COMMON_NAME),
                der(0x0c, commonName.getBytes(StandardCharsets.UTF_8))))));
        long now = System.currentTimeMillis();
        byte[] validity = der(0x30, concat(time(new Date(now - 24L * 3600 * 1000)),
                time(new Date(now + 10L * 365 * 24 * 3600 * 1000))));
        byte[] serial = der(0x02, new BigInteger(63, new SecureRandom()).add(BigInteger.ONE).toByteArray());
        byte[] version = der(0xa0, der(0x02, new byte[]{2}));
        byte[] tbs = der(0x30, concat(version, serial, algorithm, name, validity, name, keyPair.getPublic().getEncoded()));
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(keyPair.getPrivate());
        signer.update(tbs);
        byte[] signature = signer.sign();
        byte[] bitString = der(0x03, concat(new byte[]{0}, signature));
        byte[] certificate = der(0x30, concat(tbs, algorithm, bitString));
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(certificate));
    }

    private static byte[] time(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return der(0x17, format.format(date).getBytes(StandardCharsets.US_ASCII));
    }

    private static byte[] der(int tag, byte[] content) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(content.length + 6);
        out.write(tag);
        int length = content.length;
        if (length < 0x80) {
            out.write(length);
        } else if (length < 0x100) {
            out.write(0x81);
            out.write(length);
        } else if (length < 0x10000) {
            out.write(0x82);
            out.write(length >> 8);
            out.write(length);
        } else {
            out.write(0x83);
            out.write(length >> 16);
            out.write(length >> 8);
            out.write(length);
        }
        out.write(content, 0, content.length);
        return out.toByteArray();
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
