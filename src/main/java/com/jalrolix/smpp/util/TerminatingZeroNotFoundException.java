package com.jalrolix.smpp.util;

/**
 * Thrown when a C-string is read from a ByteBuffer that has no terminating 0 byte.
 */
public class TerminatingZeroNotFoundException extends Exception {
	public TerminatingZeroNotFoundException() {
		super("C-string has no terminating zero");
	}
}
