package com.jalrolix.smpp.pdu;

import com.jalrolix.smpp.util.ByteBuffer;
import com.jalrolix.smpp.util.NotEnoughDataInByteBufferException;
import com.jalrolix.smpp.util.TerminatingZeroNotFoundException;
import com.jalrolix.vim.*;

/**
 * A message: a 16-byte header of four big-endian ints (command_length, command_id, command_status,
 * sequence_number), then the body that the subclass's getBody writes and its setBody reads.
 */
abstract public class PDU {
	public final static int HEADER_LENGTH = 16;
	private static int sequenceCounter = 0;

	private int commandId = 0;
	private int commandStatus = 0;
	private int sequenceNumber = 0;

	public PDU(int commandId) {
		this.commandId = commandId;
	}

	abstract public void setBody(ByteBuffer buffer) throws NotEnoughDataInByteBufferException,
		TerminatingZeroNotFoundException, PDUException;

	/**
	 * The body, or null for a message that is a header alone.
	 */
	abstract public ByteBuffer getBody();

	public int getCommandId() {return commandId;}
	public int getCommandStatus() {return commandStatus;}
	public void setCommandStatus(int status) {commandStatus = status;}
	public int getSequenceNumber() {return sequenceNumber;}
	public void setSequenceNumber(int number) {sequenceNumber = number;}

	/**
	 * Takes the next number of the one counter that all messages share.
	 */
	public void assignSequenceNumber() {
		synchronized (PDU.class) {
			sequenceNumber = ++sequenceCounter;
		}
	}

	/**
	 * The whole message: the header, with the right command_length, and the body.
	 */
	public ByteBuffer getData() {
		ByteBuffer body = getBody();
		ByteBuffer data = new ByteBuffer();
		data.appendInt(HEADER_LENGTH + (body == null ? 0 : body.length()));
		data.appendInt(commandId);
		data.appendInt(commandStatus);
		data.appendInt(sequenceNumber);
		if (body != null) data.appendBuffer(body);
		return data;
	}

	/**
	 * Reads one message from the front of the buffer: exactly command_length bytes, whatever follows
	 * them.
	 */
	public static PDU createPDU(ByteBuffer buffer) throws NotEnoughDataInByteBufferException,
		TerminatingZeroNotFoundException, PDUException {
		int commandLength = buffer.removeInt();
		ByteBuffer data = buffer.removeBytes(commandLength - 4);
		int commandId = data.removeInt();
		PDU pdu = null;
		switch (commandId) {
			case VIMData.Charging_SM: pdu = new VIMChargingReq(); break;
			case VIMData.Charging_SM_RESP: pdu = new VIMChargingRsp(); break;
			case VIMData.HeartBeat_SM: pdu = new VHrbtReq(); break;
			case VIMData.HeartBeat_SM_RESP: pdu = new VHrbtRsp(); break;
			case VIMData.ReloadCfg_SM: pdu = new VSysReloadCfgReq(); break;
			case VIMData.ReloadCfg_SM_RESP: pdu = new VSysReloadCfgRsp(); break;
			case VIMData.Stop_SM: pdu = new VSysStopReq(); break;
			case VIMData.Stop_SM_RESP: pdu = new VSysStopRsp(); break;
			case VIMData.Active_SM: pdu = new VSysActReq(); break;
			case VIMData.Active_SM_RESP: pdu = new VSysActRsp(); break;
			case VIMData.Standby_SM: pdu = new VSysStdbyReq(); break;
			case VIMData.Standby_SM_RESP: pdu = new VSysStdbyRsp(); break;
			case VIMData.Start_SM: pdu = new VSysStartReq(); break;
			case VIMData.Start_SM_RESP: pdu = new VSysStartRsp(); break;
			case VIMData.SYS_STAT: pdu = new VSysStatReq(); break;
			case VIMData.SYS_STAT_RESP: pdu = new VSysStatRsp(); break;
			case VIMData.SYS_STA_SM: pdu = new VSysMdlsStaReq(); break;
			case VIMData.SYS_STA_SM_RESP: pdu = new VSysMdlsStaRsp(); break;
			default: throw new PDUException("unknown command id 0x" + Integer.toHexString(commandId));
		}
		pdu.setCommandStatus(data.removeInt());
		pdu.setSequenceNumber(data.removeInt());
		pdu.setBody(data);
		return pdu;
	}

	public String debugString() {
		return "id:0x" + Integer.toHexString(commandId) + ", status:" + commandStatus + ", seq:" + sequenceNumber + ", ";
	}
}
