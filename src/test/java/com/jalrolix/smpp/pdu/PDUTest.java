/*
 * Checks the message codec by encoding with getData and decoding with PDU.createPDU. roundTrip
 * does both steps, and the field tests compare what comes back. One test decodes a message at the
 * front of a larger zero-filled packet, and the last feeds createPDU broken buffers and expects
 * the matching exception for each.
 */
package com.jalrolix.smpp.pdu;

import static org.junit.Assert.*;

import com.jalrolix.smpp.util.ByteBuffer;
import com.jalrolix.smpp.util.NotEnoughDataInByteBufferException;
import com.jalrolix.smpp.util.TerminatingZeroNotFoundException;
import com.jalrolix.vim.*;

import java.util.Arrays;
import org.junit.Test;

public class PDUTest {
	private static PDU roundTrip(PDU pdu) throws Exception {
		return PDU.createPDU(pdu.getData());
	}

	@Test
	public void chargingRequestKeepsEveryFieldAndStoresTheAmountUnsigned() throws Exception {
		VIMChargingReq req = new VIMChargingReq();
		req.setMSISDNSubs("84912345678");
		req.setAmountSubs("-500");
		req.setVASTime("20261216101010");
		req.setProvideCode("PRV");
		req.setSvcCode("SVC");
		req.setCmdCode("CMD");
		req.setMsgContent("hello");
		req.setReqTime("20261216101011");
		req.setTransID("T42");
		req.assignSequenceNumber();

		VIMChargingReq got = (VIMChargingReq) roundTrip(req);
		assertEquals(req.getSequenceNumber(), got.getSequenceNumber());
		// The amount set as -500 is expected back as 500; the other eight strings come back as
		// set.
		assertEquals(Arrays.asList("84912345678", "500", "20261216101010", "PRV", "SVC", "CMD", "hello", "20261216101011", "T42"),
			Arrays.asList(got.getMSISDNSubs(), got.getAmountSubs(), got.getVASTime(), got.getPrvdCode(), got.getSvcCode(),
				got.getCmdCode(), got.getMsgContent(), got.getReqTime(), got.getTransID()));
	}

	@Test
	public void chargingResponseCarriesItsStringsOnlyWithStatusZero() throws Exception {
		VIMChargingRsp rsp = new VIMChargingRsp();
		rsp.setChrgResults("0");
		rsp.setChrgDesc("ok");
		rsp.setVASTime("1");
		rsp.setResTime("2");
		VIMChargingRsp got = (VIMChargingRsp) roundTrip(rsp);
		assertEquals(Arrays.asList("0", "ok", "1", "2"),
			Arrays.asList(got.getChrgResults(), got.getChrgDesc(), got.getVASTime(), got.getResTime()));

		rsp.setCommandStatus(VIMData.ERR_CODE_NOT_ENOUGH_BALANCE);
		// With a nonzero status the body is left out, so the whole message is the 16-byte header.
		assertEquals(PDU.HEADER_LENGTH, rsp.getData().length());
		got = (VIMChargingRsp) roundTrip(rsp);
		assertEquals(VIMData.ERR_CODE_NOT_ENOUGH_BALANCE, got.getCommandStatus());
		// With no body to read, the decoded result and description are the values asserted here,
		// not those set above.
		assertEquals("440", got.getChrgResults());
		assertEquals("", got.getChrgDesc());
	}

	@Test
	public void statRequestKeepsItsCountersInOrder() throws Exception {
		VSysStatReq req = new VSysStatReq();
		req.setMPS(1);
		req.setTPS(2);
		req.setExpTm(3);
		req.setStatType(4);
		VSysStatReq got = (VSysStatReq) roundTrip(req);
		// The four ints must come back in the order they were set, so a swap in encoding or
		// decoding shows here.
		assertArrayEquals(new int[] {1, 2, 3, 4}, new int[] {got.getMPS(), got.getTPS(), got.getExpTm(), got.getStatType()});
	}

	@Test
	public void aMessageAtTheFrontOfAPacketBufferDecodes() throws Exception {
		VSysStartReq req = new VSysStartReq();
		req.setUser("u");
		req.setPassword("p");
		req.setAppName("app");
		req.assignSequenceNumber();
		// Zero bytes follow the message in the packet; createPDU takes only command_length bytes
		// and ignores them.
		byte[] packet = new byte[1024];
		ByteBuffer data = req.getData();
		System.arraycopy(data.getBuffer(), 0, packet, 0, data.length());

		VSysStartReq got = (VSysStartReq) PDU.createPDU(new ByteBuffer(packet));
		assertEquals(req.getSequenceNumber(), got.getSequenceNumber());
		assertEquals(Arrays.asList("u", "p", "app"), Arrays.asList(got.getUser(), got.getPassword(), got.getAppName()));
		Response rsp = got.getResponse();
		assertEquals(VIMData.Start_SM_RESP, rsp.getCommandId());
		assertEquals(req.getSequenceNumber(), rsp.getSequenceNumber());
	}

	@Test
	public void malformedMessagesAreRejected() throws Exception {
		ByteBuffer unknown = new VHrbtReq().getData();
		// Header ints are big-endian at offsets 0, 4, 8 and 12, so byte 7 is the low byte of
		// command_id.
		unknown.getBuffer()[7] = 0x0a; // command id 0x50a is not assigned
		assertThrows(PDUException.class, () -> PDU.createPDU(unknown));

		ByteBuffer whole = new VSysStatReq().getData();
		// One byte short: after the length, createPDU asks for command_length minus 4 bytes, one
		// more than remain.
		ByteBuffer cut = new ByteBuffer(Arrays.copyOf(whole.getBuffer(), whole.length() - 1));
		assertThrows(NotEnoughDataInByteBufferException.class, () -> PDU.createPDU(cut));

		ByteBuffer noZero = new VSysStartReq().getData();
		byte[] bytes = noZero.getBuffer();
		// The empty request's body is three 0 bytes at offsets 16 to 18; overwriting them leaves
		// the user string unterminated.
		Arrays.fill(bytes, PDU.HEADER_LENGTH, bytes.length, (byte) 'x');
		assertThrows(TerminatingZeroNotFoundException.class, () -> PDU.createPDU(noZero));
	}
}
