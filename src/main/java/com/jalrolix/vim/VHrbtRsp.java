/*
 * Heartbeat response PDU with command id HeartBeat_SM_RESP and no body; setBody consumes nothing
 * and getBody returns null. VUDPServer sends one for every accepted heartbeat request and
 * decrements its pending count when one arrives.
 */
package com.jalrolix.vim;

import com.jalrolix.smpp.pdu.PDUException;
import com.jalrolix.smpp.pdu.Response;
import com.jalrolix.smpp.util.ByteBuffer;
import com.jalrolix.smpp.util.NotEnoughDataInByteBufferException;
import com.jalrolix.smpp.util.TerminatingZeroNotFoundException;

public class VHrbtRsp extends Response {
    public VHrbtRsp() {
        super(VIMData.HeartBeat_SM_RESP);
    }

    public void setBody(ByteBuffer buffer) throws NotEnoughDataInByteBufferException,
                                                  TerminatingZeroNotFoundException, PDUException {
        
    }

    public ByteBuffer getBody() {
        return null;
    }

    public String debugString() {
        String dbgs = "(VHrbtRsp: ";
        dbgs += super.debugString();
        dbgs += ") ";
        return dbgs;
    }
}
