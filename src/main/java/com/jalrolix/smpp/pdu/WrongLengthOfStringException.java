package com.jalrolix.smpp.pdu;

/**
 * Declared by the setters of string fields of the vim messages.
 */
public class WrongLengthOfStringException extends PDUException {
	public WrongLengthOfStringException(String message) {
		super(message);
	}
}
