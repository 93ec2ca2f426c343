/*
 * Keeps a UDP heartbeat exchange with one configured peer. setUDPPort opens the socket and starts
 * a timer that sends a heartbeat request every hrbtIdleTime seconds while the mode is not
 * PROC_ACTIVE. process receives one datagram, and procPacket accepts it only from
 * peerAddr:peerPort, replying to heartbeat requests and decrementing the unanswered count on
 * heartbeat responses. The timer thread and the receiving thread share hrbtCounter and systemMode.
 */
package com.jalrolix.util;

import com.jalrolix.smpp.pdu.PDU;
import com.jalrolix.smpp.util.ByteBuffer;
import com.jalrolix.vim.VHrbtReq;
import com.jalrolix.vim.VHrbtRsp;
import com.jalrolix.vim.VIMData;
import com.jalrolix.vim.VSysActReq;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Timer;
import java.util.TimerTask;

abstract public class VUDPServer extends VProcThrd {
	public final static int MAX_UDP_PACKET_SIZE = 1024;
	protected int nPort = 2000;
	/**
	 * Compared as text with getHostAddress(), so it must be in the same numeric form to match;
	 * while peerPort keeps its -1 default, no received packet passes the filter.
	 */
	protected String peerAddr = "";
	protected int peerPort = -1;
	protected DatagramSocket serverSocket = null;
	protected DatagramSocket peerSocket = null;
	protected DatagramPacket packet = new DatagramPacket(new byte[MAX_UDP_PACKET_SIZE], MAX_UDP_PACKET_SIZE);
	
	private byte systemMode = VIMData.PROC_STANDBY;
	
	private Timer tmrSendHrbt = null;
	/**
	 * Read only when setUDPPort schedules the timer, so changing it afterwards has no effect; zero
	 * makes Timer.schedule throw, which is caught after the socket is already open.
	 */
	private int hrbtIdleTime = 1; // 1 seconds
	private int hrbtCounter = 0;
	private int hrbtMaxCnt = 10;
	
	public VUDPServer(){
	}
	
	public void setSysMode(byte mode) {systemMode = mode;}
	public byte getSysMode() {return systemMode;} 
	public void setHrbtIdleTime(int time){hrbtIdleTime = time;}
	abstract public void proHrbtMsg();
	
	public void process(){
		try{
			serverSocket.receive(packet);		
			procPacket();
		}
		catch(Exception ex){
			ex.printStackTrace();
		}	
	}

	public void procPacket(){
		try{
			InetAddress remote_addr = packet.getAddress();	
			if (peerAddr.compareTo(remote_addr.getHostAddress())!=0) return; // invalid peer addr				
			if (peerPort != packet.getPort()) return; // invalid peer port
			
			ByteBuffer udpData = new ByteBuffer(packet.getData());
			PDU pdu = null;

			pdu = PDU.createPDU(udpData);	
			
			int cmdId = pdu.getCommandId();			
			switch(cmdId)
			{
				case VIMData.HeartBeat_SM:
					// must send the reponse to client
					VHrbtRsp hrbtRsp = new VHrbtRsp();
					sendMsg(hrbtRsp);		
					proHrbtMsg();											
				  	break;
				case VIMData.HeartBeat_SM_RESP:
					// Synchronized like sendHrbtMsgPeer, which changes the same counter on the
					// timer thread.
					synchronized (this) { hrbtCounter--; }
					break;				
			}		    
		}
		catch(Exception ex){
			ex.printStackTrace();
		}		
	}

	public void setUDPPort(final int nPort){
		this.nPort = nPort;
		if (serverSocket == null){
			try{
				
				// Only the first call opens the socket and starts the timer; later calls just
				// overwrite nPort.
				serverSocket = new DatagramSocket(nPort);	
				tmrSendHrbt = new Timer();
				tmrSendHrbt.schedule( new TimerTask() {
							public void run() {
								sendHrbtMsgPeer();
							}
						}, 0, hrbtIdleTime * 1000);
				
				
			}
			catch(Exception ex){
				ex.printStackTrace();
			}
		}		
	}

	public void stop(){
		if (serverSocket != null) serverSocket.close();		
		if (tmrSendHrbt != null) tmrSendHrbt.cancel();
		super.stop();
	}
	
	// heart beat message
	private synchronized void sendHrbtMsgPeer() {
		try {
			// qua nhieu ban tin heartbeat khong co phan hoi => dat lai bo dem, dung gui heartbeat
			if (hrbtCounter > hrbtMaxCnt) {
				// With hrbtMaxCnt 10, the twelfth tick after eleven unanswered requests lands
				// here, switches to PROC_ACTIVE and then returns below without sending.
				systemMode = VIMData.PROC_ACTIVE;
				hrbtCounter = 0;
			}
			
			if (systemMode == VIMData.PROC_ACTIVE) return;

			VHrbtReq req = new VHrbtReq();
			sendMsg(req);
			hrbtCounter ++;

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}		
	
	private void sendActiveMsgPeer() {
		try {
			if (systemMode == VIMData.PROC_STANDBY) return;

			VSysActReq req = new VSysActReq();
			sendMsg(req);	
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	private void sendMsg(PDU pdu) {
    	try{
				ByteBuffer udpData = null;
    		pdu.assignSequenceNumber();
  			System.out.println("send udp heartbeat message:" +pdu.debugString());
    		//send udp message: 
				udpData = pdu.getData();
				// Sent from serverSocket, so the peer sees the listening port nPort as the source;
				// each call assigns a new sequence number and resolves peerAddr again.
				DatagramPacket pkg = new DatagramPacket(udpData.getBuffer(),udpData.length()); 
				InetAddress remote_addr = InetAddress.getByName(peerAddr); 
				pkg.setAddress(remote_addr);
				pkg.setPort(peerPort);
				serverSocket.send(pkg);
    	}
    	catch (Exception ex){
    		ex.printStackTrace();
    	}
    }
}
