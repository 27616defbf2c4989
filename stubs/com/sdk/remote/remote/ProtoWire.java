/* Stand-in for the protobuf wire format that the generated Android TV remote messages use (protobuf runtime,
   not a dependency here), as Remotemessage and the pairing messages of app.remoteclient need it: varints,
   length-delimited fields and the varint length prefix that frames each message on the TLS stream. */
package com.sdk.remote.remote;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class ProtoWire {
    private ProtoWire() {
    }

    public static final int VARINT = 0;
    public static final int LENGTH_DELIMITED = 2;

    /** Writes the fields of one message. */
    public static final class Writer {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        public Writer varint(int field, long value) {
            tag(field, VARINT);
            rawVarint(out, value);
            return this;
        }

        public Writer bool(int field, boolean value) {
            return varint(field, value ? 1 : 0);
        }

        public Writer bytes(int field, byte[] value) {
            tag(field, LENGTH_DELIMITED);
            rawVarint(out, value.length);
            out.write(value, 0, value.length);
            return this;
        }

        public Writer string(int field, String value) {
            // A null string is written here as an empty field, whereas protobuf's
            // CodedOutputStream.writeString throws NullPointerException on null.
            return bytes(field, value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8));
        }

        public Writer message(int field, Writer message) {
            return bytes(field, message.toByteArray());
        }

        private void tag(int field, int wireType) {
            rawVarint(out, ((long) field << 3) | wireType);
        }

        public byte[] toByteArray() {
            return out.toByteArray();
        }
    }

    /** Reads the fields of one message in order; unknown fields can be skipped. */
    public static final class Reader {
        private final byte[] buf;
        private int pos;
        public int field;
        public int wireType;

        public Reader(byte[] buf) {
            this.buf = buf;
        }

        /** Moves to the next field; false at the end of the message. */
        public boolean next() throws IOException {
            if (pos >= buf.length) {
                return false;
            }
            long tag = readVarint();
            field = (int) (tag >>> 3);
            wireType = (int) (tag & 7);
            return true;
        }

        public long readVarint() throws IOException {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (pos >= buf.length) {
                    throw new IOException("truncated varint");
                }
                int b = buf[pos++] & 0xff;
                result |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            throw new IOException("malformed varint");
        }

        public int readInt() throws IOException {
            return (int) readVarint();
        }

        public byte[] readBytes() throws IOException {
            int length = (int) readVarint();
            if (length < 0 || pos + length > buf.length) {
                throw new IOException("truncated field");
            }
            byte[] value = new byte[length];
            System.arraycopy(buf, pos, value, 0, length);
            pos += length;
            return value;
        }

        public String readString() throws IOException {
            return new String(readBytes(), StandardCharsets.UTF_8);
        }

        public void skip() throws IOException {
            switch (wireType) {
                case VARINT:
                    readVarint();
                    break;
                case 1:
                    pos += 8;
                    break;
                case LENGTH_DELIMITED:
                    readBytes();
                    break;
                case 5:
                    pos += 4;
                    break;
                // Group wire types 3 and 4 end in this exception here, whereas protobuf's
                // CodedInputStream.skipField skips groups.
                default:
                    throw new IOException("unsupported wire type " + wireType);
            }
        }
    }

    static void rawVarint(OutputStream out, long value) {
        try {
            while ((value & ~0x7fL) != 0) {
                out.write((int) ((value & 0x7f) | 0x80));
                value >>>= 7;
            }
            out.write((int) value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends one message with its varint length prefix, as both ends of the protocol frame them. */
    public static void writeDelimited(OutputStream out, byte[] message) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream(message.length + 5);
        rawVarint(frame, message.length);
        frame.write(message, 0, message.length);
        out.write(frame.toByteArray());
        out.flush();
    }

    /** Reads one length-prefixed message; EOFException when the peer closed the stream. */
    public static byte[] readDelimited(InputStream in) throws IOException {
        long length = 0;
        for (int shift = 0; ; shift += 7) {
            int b = in.read();
            // A stream that closes before the first length byte also gives EOFException here,
            // whereas protobuf's parseDelimitedFrom returns null at that point.
            if (b < 0) {
                throw new EOFException("connection closed");
            }
            length |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                break;
            }
            if (shift > 28) {
                throw new IOException("malformed length");
            }
        }
        // Frames over 1048576 bytes (1 << 20) are refused here; protobuf's default size limit is
        // far larger.
        if (length > 1 << 20) {
            throw new IOException("message too large: " + length);
        }
        byte[] message = new byte[(int) length];
        int read = 0;
        while (read < message.length) {
            int n = in.read(message, read, message.length - read);
            if (n < 0) {
                throw new EOFException("connection closed");
            }
            read += n;
        }
        return message;
    }
}
