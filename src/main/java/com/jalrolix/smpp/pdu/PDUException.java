package com.jalrolix.smpp.pdu;

/**
 * Thrown when a PDU cannot be built or read, such as for an unknown command id.
 */
public class PDUException extends Exception {
	public PDUException(String message) {
		super(message);
	}
}
