/*
 * Runs heartbeat peers built on VUDPServer over loopback UDP and checks what shows from outside:
 * how many heartbeats each peer handles, the mode it reports, and the output once it is stopped.
 * Each Peer starts on construction and is kept in servers so that stopAll stops it.
 */
package com.jalrolix.util;

import static org.junit.Assert.*;

import com.jalrolix.smpp.pdu.PDU;
import com.jalrolix.smpp.util.ByteBuffer;
import com.jalrolix.vim.VHrbtReq;
import com.jalrolix.vim.VIMData;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Test;

public class VUDPServerTest {
	private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();
	private final List<VUDPServer> servers = new ArrayList<>();

	private class Peer extends VUDPServer {
		final AtomicInteger handled = new AtomicInteger();

		Peer(int localPort, int remotePort) {
			peerAddr = "127.0.0.1";
			peerPort = remotePort;
			setUDPPort(localPort);
			start();
			servers.add(this);
		}

		public void proHrbtMsg() {handled.incrementAndGet();}
	}

	private static int freePort() throws Exception {
		// Binds a port chosen by the system, closes it and returns the number for a peer to bind.
		try (DatagramSocket socket = new DatagramSocket(0)) {
			return socket.getLocalPort();
		}
	}

	@After
	public void stopAll() {
		for (VUDPServer server : servers) server.stop();
	}

	@Test
	public void pairAnswersEachOtherUntilStopped() throws Exception {
		int portA = freePort(), portB = freePort();
		Peer a = new Peer(portA, portB);
		Peer b = new Peer(portB, portA);
		Thread.sleep(2500);
		// Two and a half seconds are expected to give each peer at least two handled heartbeats,
		// with both still in standby.
		assertTrue(a.handled.get() >= 2 && b.handled.get() >= 2);
		assertEquals(VIMData.PROC_STANDBY, a.getSysMode());
		assertEquals(VIMData.PROC_STANDBY, b.getSysMode());

		a.stop();
		b.stop();
		Thread.sleep(200);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output is captured only after both peers are stopped and 200 ms have passed; anything
		// printed in the next 2.5 s fails the test.
		System.setOut(new PrintStream(printed));
		try {
			Thread.sleep(2500);
		}
		finally {
			System.setOut(out);
		}
		assertEquals("no heartbeat after stop", "", printed.toString());
	}

	@Test
	public void unansweredPeerMakesItActiveAndStrangersAreDropped() throws Exception {
		try (DatagramSocket silent = new DatagramSocket(0, LOOPBACK); DatagramSocket stranger = new DatagramSocket(0, LOOPBACK)) {
			int port = freePort();
			Peer server = new Peer(port, silent.getLocalPort());
			ByteBuffer hrbt = new VHrbtReq().getData();
			stranger.send(new DatagramPacket(hrbt.getBuffer(), hrbt.length(), LOOPBACK, port));

			silent.setSoTimeout(2500);
			int heartbeats = 0;
			try {
				// Counts heartbeats until 2.5 s pass with none; the timeout exception is the only
				// way out of the loop.
				while (true) {
					DatagramPacket packet = new DatagramPacket(new byte[1024], 1024);
					silent.receive(packet);
					// packet.getData is the whole 1024-byte array, and createPDU reads only the
					// message at its front.
					assertEquals(VIMData.HeartBeat_SM, PDU.createPDU(new ByteBuffer(packet.getData())).getCommandId());
					heartbeats++;
				}
			}
			catch (SocketTimeoutException ex) {
				// no more heartbeats
			}
			assertEquals(11, heartbeats);
			assertEquals(VIMData.PROC_ACTIVE, server.getSysMode());
			// The stranger's heartbeat must not reach proHrbtMsg, and since the silent peer never
			// answers, the mode must have turned active.
			assertEquals(0, server.handled.get());
		}
	}
}
