/*
 * Heartbeat request PDU with command id HeartBeat_SM and no body: setBody reads nothing and
 * getBody returns null. createResponse pairs it with VHrbtRsp, and VUDPServer sends one on each
 * timer tick.
 */
package com.jalrolix.vim;

import com.jalrolix.smpp.pdu.PDUException;
import com.jalrolix.smpp.pdu.Request;
import com.jalrolix.smpp.pdu.Response;
import com.jalrolix.smpp.util.ByteBuffer;
import com.jalrolix.smpp.util.NotEnoughDataInByteBufferException;
import com.jalrolix.smpp.util.TerminatingZeroNotFoundException;

public class VHrbtReq extends Request {
    public VHrbtReq() {
        super(VIMData.HeartBeat_SM);
    }

    protected Response createResponse() {
        return new VHrbtRsp();
    }

    public void setBody(ByteBuffer buffer) throws NotEnoughDataInByteBufferException,
                                                  TerminatingZeroNotFoundException, PDUException {
    }

    public ByteBuffer getBody() {
        return null;
    }

    public String debugString() {
        String dbgs = "(VHrbtReq: ";
        dbgs += super.debugString();
        dbgs+=") ";
        return dbgs;
    }
}
