/*
 * Keeps one TCP session with a management server. init connects and sends a start request, and
 * process reads one command per call from the inherited run loop, runs its abstract handler,
 * answers it and records the mode. The socket field is the shared state: close sets it to null,
 * and process takes null as the cue to wait and call init again with the stored details.
 */
package com.jalrolix.mng;

import com.jalrolix.smpp.pdu.PDU;
import com.jalrolix.smpp.pdu.Request;
import com.jalrolix.smpp.util.ByteBuffer;
import com.jalrolix.util.VGenLog;
import com.jalrolix.util.VProcThrd;
import com.jalrolix.vim.VIMData;
import com.jalrolix.vim.VSysMdlsStaReq;
import com.jalrolix.vim.VSysStartReq;
import com.jalrolix.vim.VSysStatReq;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Client of the management server. init logs in over TCP; once started, the loop reads the server's
 * commands, hands each to its handler and answers it. While not connected it logs in again every
 * second.
 */
abstract public class VAppCli extends VProcThrd {
	public VGenLog vlogger = null;
	private String host = "";
	private int port = -1;
	private String user = "";
	private String password = "";
	private String appName = "";
	private Socket socket = null;
	/**
	 * Written on the loop thread in process and read from other threads through getSystemMode,
	 * hence volatile; it starts in standby.
	 */
	private volatile byte systemMode = VIMData.PROC_STANDBY;

	public byte getSystemMode() {return systemMode;}

	abstract protected void sysReloadCfg();
	abstract protected void sysStop();
	abstract protected void sysActive();
	abstract protected void sysStandby();
	abstract protected void sysStat(VSysStatReq statReq);
	abstract protected void sysStatMdl(VSysMdlsStaReq statReq);
	abstract protected void hrbtMsg();

	/**
	 * Connects and logs in; true when the server accepted the login, else the connection is closed.
	 */
	public boolean init(String host, int port, String user, String password, String appName) {
		// Stored so that process can repeat the login with the same details after a refusal or a
		// lost connection.
		this.host = host;
		this.port = port;
		this.user = user;
		this.password = password;
		this.appName = appName;
		try {
			socket = new Socket(host, port);
			vlogger.log("connected to " + host + ":" + port);
			VSysStartReq req = new VSysStartReq();
			req.setUser(user);
			req.setPassword(password);
			req.setAppName(appName);
			req.assignSequenceNumber();
			sendMsg(req);
			PDU rsp = recvMsg();
			if (rsp.getCommandId() == VIMData.Start_SM_RESP && rsp.getCommandStatus() == 0) {
				vlogger.log("logged in as " + user);
				return true;
			}
			vlogger.log("login refused");
		}
		catch (Exception ex) {
			vlogger.log("can not log in to " + host + ":" + port + ": " + ex);
		}
		// Reached on a refusal or on any exception; leaving socket null is what makes process
		// retry.
		close();
		return false;
	}

	public void process() {
		if (socket == null) {
			try {
				Thread.sleep(1000);
			}
			catch (InterruptedException ex) {
				return;
			}
			// The result is not checked: a failed login leaves socket null, so the next call
			// sleeps and tries again.
			init(host, port, user, password, appName);
			return;
		}
		try {
			PDU pdu = recvMsg();
			switch (pdu.getCommandId()) {
				case VIMData.ReloadCfg_SM: sysReloadCfg(); break;
				case VIMData.Stop_SM: systemMode = VIMData.PROC_STOP; sysStop(); break;
				case VIMData.Active_SM: systemMode = VIMData.PROC_ACTIVE; sysActive(); break;
				case VIMData.Standby_SM: systemMode = VIMData.PROC_STANDBY; sysStandby(); break;
				case VIMData.SYS_STAT: sysStat((VSysStatReq) pdu); break;
				case VIMData.SYS_STA_SM: sysStatMdl((VSysMdlsStaReq) pdu); break;
				case VIMData.HeartBeat_SM: hrbtMsg(); break;
			}
			// Sent only after the handler returns. Any decoded Request is answered, even one whose
			// id has no case above.
			if (pdu instanceof Request) sendMsg(((Request) pdu).getResponse());
			// stop clears the run flag so the loop ends after this call, and close drops the
			// session.
			if (pdu.getCommandId() == VIMData.Stop_SM) {
				stop();
				close();
			}
		}
		catch (Exception ex) {
			vlogger.log("connection to " + host + ":" + port + " lost: " + ex);
			close();
		}
	}

	/**
	 * Reads one whole message from a stream: its length, then the rest.
	 */
	public static PDU readPDU(DataInputStream in) throws Exception {
		int length = in.readInt();
		// command_length counts its own four bytes, so a header-only message of 16 reads 12 more.
		byte[] rest = new byte[length - 4];
		in.readFully(rest);
		ByteBuffer data = new ByteBuffer();
		// The length is put back in front because createPDU reads command_length first.
		data.appendInt(length);
		data.appendBuffer(new ByteBuffer(rest));
		return PDU.createPDU(data);
	}

	public static void writePDU(OutputStream out, PDU pdu) throws IOException {
		ByteBuffer data = pdu.getData();
		out.write(data.getBuffer(), 0, data.length());
		out.flush();
	}

	private PDU recvMsg() throws Exception {
		// DataInputStream adds no buffer of its own, so wrapping the stream anew on each call
		// loses no bytes.
		PDU pdu = readPDU(new DataInputStream(socket.getInputStream()));
		vlogger.log("received " + pdu.debugString());
		return pdu;
	}

	private void sendMsg(PDU pdu) throws IOException {
		writePDU(socket.getOutputStream(), pdu);
		vlogger.log("sent " + pdu.debugString());
	}

	private void close() {
		try {
			if (socket != null) socket.close();
		}
		catch (IOException ex) {
			vlogger.log("close failed: " + ex);
		}
		socket = null;
	}
}
