package com.jalrolix.vtest;

import com.jalrolix.util.VUDPServer;

/**
 * Example heartbeat peer: java com.jalrolix.vtest.TestUDPServer localPort peerAddr peerPort.
 * Its proHrbtMsg only prints that a heartbeat was handled, and the current mode.
 */
public class TestUDPServer extends VUDPServer
{
	public void proHrbtMsg()
	{
		System.out.println("processing heartbeat here, current mode:" + getSysMode());
	}
	
	public static void main(String args[])
	{
		TestUDPServer udpServer = new TestUDPServer();
		udpServer.peerAddr = args[1];
		udpServer.peerPort = Integer.parseInt(args[2]);
		udpServer.setUDPPort(Integer.parseInt(args[0]));
		udpServer.start();
	}
}
