/*
 * A growable byte array for encoding and decoding messages. Append methods copy into a new, longer
 * array, and remove methods take bytes off the front by copying the rest into a new array, so each
 * read shortens the buffer.
 */
package com.jalrolix.smpp.util;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Byte array that the PDUs are written to and read from. Ints are four bytes, big-endian; a
 * C-string is the text's UTF-8 bytes and one 0. Each remove reads from the front and drops what it read.
 */
public class ByteBuffer {
	private byte[] buffer;

	public ByteBuffer() {
		buffer = new byte[0];
	}

	public ByteBuffer(byte[] buffer) {
		// The array is kept, not copied, so later writes to it show in the buffer and in
		// getBuffer.
		this.buffer = buffer;
	}

	public byte[] getBuffer() {
		return buffer;
	}

	public int length() {
		return buffer.length;
	}

	public void appendBuffer(ByteBuffer data) {
		appendBytes(data.getBuffer());
	}

	public void appendInt(int data) {
		appendBytes(new byte[] {(byte) (data >>> 24), (byte) (data >>> 16), (byte) (data >>> 8), (byte) data});
	}

	public void appendCString(String data) {
		appendBytes(data.getBytes(StandardCharsets.UTF_8));
		appendBytes(new byte[1]);
	}

	public int removeInt() throws NotEnoughDataInByteBufferException {
		byte[] data = removeBytes(4).getBuffer();
		// Masking each byte with 0xff stops sign extension; bytes 0x00 0x00 0x01 0xF4 give 500.
		return (data[0] & 0xff) << 24 | (data[1] & 0xff) << 16 | (data[2] & 0xff) << 8 | (data[3] & 0xff);
	}

	public String removeCString() throws NotEnoughDataInByteBufferException, TerminatingZeroNotFoundException {
		int zero = 0;
		while (zero < buffer.length && buffer[zero] != 0) zero++;
		// Reaching the end with no 0 byte throws and leaves the buffer unchanged.
		if (zero == buffer.length) throw new TerminatingZeroNotFoundException();
		String data = new String(buffer, 0, zero, StandardCharsets.UTF_8);
		// The extra byte drops the terminating 0 too.
		removeBytes(zero + 1);
		return data;
	}

	public ByteBuffer removeBytes(int count) throws NotEnoughDataInByteBufferException {
		// A short buffer throws before anything is removed.
		if (count > buffer.length) {
			throw new NotEnoughDataInByteBufferException(count + " bytes wanted, " + buffer.length + " left");
		}
		ByteBuffer data = new ByteBuffer(Arrays.copyOf(buffer, count));
		buffer = Arrays.copyOfRange(buffer, count, buffer.length);
		return data;
	}

	private void appendBytes(byte[] data) {
		int oldLength = buffer.length;
		buffer = Arrays.copyOf(buffer, oldLength + data.length);
		System.arraycopy(data, 0, buffer, oldLength, data.length);
	}
}
