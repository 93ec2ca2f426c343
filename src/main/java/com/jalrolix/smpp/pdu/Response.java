package com.jalrolix.smpp.pdu;

/**
 * A PDU sent in answer to a Request. Its command id is the request's with 0x80000000 set.
 */
abstract public class Response extends PDU {
	public Response(int commandId) {
		super(commandId);
	}
}
