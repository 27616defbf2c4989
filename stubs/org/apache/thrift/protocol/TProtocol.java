/* Stand-in for Apache Thrift TProtocol, as app.billing.CompositeCallback.getStatus writes and reads through it. Nothing is connected here: writes go nowhere and reads see an empty struct. */
package org.apache.thrift.protocol;

import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.transport.TTransport;

public class TProtocol {
    public TTransport transport = new TTransport();
    private TMessage last = new TMessage("", (byte) 0, 0);

    public void writeMessageBegin(TMessage message) {
        last = message;
    }

    public void writeMessageEnd() {}

    public void writeStructBegin() {}

    public void writeStructEnd() {}

    public void writeFieldStop() {}

    /** Echoes the last call as its reply (type 2, REPLY). */
    public TMessage readMessageBegin() {
        return new TMessage(last.name, (byte) 2, last.seq);
    }

    public void readMessageEnd() {}

    public void readStructBegin() {}

    public void readStructEnd() {}

    /** Always the STOP field. */
    public TField readFieldBegin() {
        return new TField((byte) 0, (short) 0);
    }

    public void readFieldEnd() {}
}
