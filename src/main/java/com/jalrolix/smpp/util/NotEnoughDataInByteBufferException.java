package com.jalrolix.smpp.util;

/**
 * Thrown when a ByteBuffer holds fewer bytes than a read asks for.
 */
public class NotEnoughDataInByteBufferException extends Exception {
	public NotEnoughDataInByteBufferException(String message) {
		super(message);
	}
}
