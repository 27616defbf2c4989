/* Stand-in for the Android TV remote client library's pairing messages (the "polo" OuterMessage of the
   pairing protocol on port 6467; the library is not served here), as TvClient and the stand-in TV exchange
   them: pairing request and ack, options, configuration and ack, secret and ack, each with the protocol
   version and a status, in protobuf wire format. Also the pairing secret that both ends derive from the code. */
package app.remoteclient;

import com.sdk.remote.remote.ProtoWire;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;

public final class PairingMessage {
    public static final int STATUS_OK = 200;
    public static final int STATUS_ERROR = 400;
    public static final int STATUS_BAD_CONFIGURATION = 401;
    public static final int STATUS_BAD_SECRET = 402;

    public static final int PAIRING_REQUEST = 10;
    public static final int PAIRING_REQUEST_ACK = 11;
    public static final int OPTIONS = 20;
    public static final int CONFIGURATION = 30;
    public static final int CONFIGURATION_ACK = 31;
    public static final int SECRET = 40;
    public static final int SECRET_ACK = 41;

    /** Options.Encoding.EncodingType.HEXADECIMAL and Options.RoleType.INPUT. */
    public static final int ENCODING_HEXADECIMAL = 3;
    public static final int ROLE_INPUT = 1;
    /** The code the TV shows: six hexadecimal symbols. */
    public static final int SYMBOL_LENGTH = 6;

    public int protocolVersion = 2;
    public int status = STATUS_OK;
    /** Field number of the payload (one of the constants above), 0 when there is none. */
    public int type;
    /** For PAIRING_REQUEST: service name; PAIRING_REQUEST_ACK: server name. */
    public String name = "";
    /** For PAIRING_REQUEST: client name. */
    public String clientName = "";
    /** For SECRET and SECRET_ACK. */
    public byte[] secret = new byte[0];

    public static PairingMessage of(int type) {
        PairingMessage m = new PairingMessage();
        m.type = type;
        return m;
    }

    public static PairingMessage pairingRequest(String serviceName, String clientName) {
        PairingMessage m = of(PAIRING_REQUEST);
        m.name = serviceName;
        m.clientName = clientName;
        return m;
    }

    public static PairingMessage secret(int type, byte[] secret) {
        PairingMessage m = of(type);
        m.secret = secret;
        return m;
    }

    public static PairingMessage status(int status) {
        PairingMessage m = new PairingMessage();
        m.status = status;
        return m;
    }

    private static ProtoWire.Writer encoding() {
        return new ProtoWire.Writer().varint(1, ENCODING_HEXADECIMAL).varint(2, SYMBOL_LENGTH);
    }

    public byte[] toByteArray() {
        ProtoWire.Writer w = new ProtoWire.Writer().varint(1, protocolVersion).varint(2, status);
        switch (type) {
            case PAIRING_REQUEST:
                w.message(type, new ProtoWire.Writer().string(1, name).string(2, clientName));
                break;
            case PAIRING_REQUEST_ACK:
                w.message(type, new ProtoWire.Writer().string(1, name));
                break;
            case OPTIONS:
                w.message(type, new ProtoWire.Writer().message(1, encoding()).varint(3, ROLE_INPUT));
                break;
            case CONFIGURATION:
                w.message(type, new ProtoWire.Writer().message(1, encoding()).varint(2, ROLE_INPUT));
                break;
            case CONFIGURATION_ACK:
                w.message(type, new ProtoWire.Writer());
                break;
            case SECRET:
            case SECRET_ACK:
                w.message(type, new ProtoWire.Writer().bytes(1, secret));
                break;
            default:
                break;
        }
        return w.toByteArray();
    }

    public static PairingMessage parseFrom(byte[] data) throws IOException {
        PairingMessage m = new PairingMessage();
        ProtoWire.Reader r = new ProtoWire.Reader(data);
        while (r.next()) {
            if (r.field == 1 && r.wireType == ProtoWire.VARINT) {
                m.protocolVersion = r.readInt();
            } else if (r.field == 2 && r.wireType == ProtoWire.VARINT) {
                m.status = r.readInt();
            } else if (r.wireType == ProtoWire.LENGTH_DELIMITED) {
                // Some TVs answer options under field 21; it is the same message.
                m.type = r.field == 21 ? OPTIONS : r.field;
                ProtoWire.Reader f = new ProtoWire.Reader(r.readBytes());
                while (f.next()) {
                    if (f.wireType != ProtoWire.LENGTH_DELIMITED) {
                        f.skip();
                    } else if (f.field == 1 && (m.type == SECRET || m.type == SECRET_ACK)) {
                        m.secret = f.readBytes();
                    } else if (f.field == 1 && (m.type == PAIRING_REQUEST || m.type == PAIRING_REQUEST_ACK)) {
                        m.name = f.readString();
                    } else if (f.field == 2 && m.type == PAIRING_REQUEST) {
                        m.clientName = f.readString();
                    } else {
                        f.skip();
                    }
                }
            } else {
                r.skip();
            }
        }
        return m;
    }

    /**
     * The pairing secret: SHA-256 over the client's RSA modulus and exponent, the server's, then the last
     * two bytes of the code. The code's first byte must equal the hash's first byte, which lets either end
     * reject a mistyped code.
     */
    public static byte[] secretHash(PublicKey client, PublicKey server, String code) {
        if (code == null || code.length() != SYMBOL_LENGTH || !code.matches("[0-9A-Fa-f]{6}")) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            RSAPublicKey c = (RSAPublicKey) client;
            RSAPublicKey s = (RSAPublicKey) server;
            digest.update(unsigned(c.getModulus()));
            digest.update(unsigned(c.getPublicExponent()));
            digest.update(unsigned(s.getModulus()));
            digest.update(unsigned(s.getPublicExponent()));
            digest.update(hex(code.substring(2)));
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when the code's first byte matches the secret derived from it. */
    public static boolean codeMatches(byte[] hash, String code) {
        return hash != null && (hash[0] & 0xff) == Integer.parseInt(code.substring(0, 2), 16);
    }

    private static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        if (bytes.length > 1 && bytes[0] == 0) {
            byte[] trimmed = new byte[bytes.length - 1];
            System.arraycopy(bytes, 1, trimmed, 0, trimmed.length);
            return trimmed;
        }
        return bytes;
    }

    public static byte[] hex(String text) {
        byte[] out = new byte[text.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    @Override
    public String toString() {
        return "PairingMessage{type=" + type + ", status=" + status + "}";
    }
}
