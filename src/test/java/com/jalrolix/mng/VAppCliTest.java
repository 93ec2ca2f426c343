/*
 * Tests VAppCli against a loopback ServerSocket that plays the management server. The test thread
 * accepts the connection, answers the login with a chosen status, then sends commands and checks
 * each reply, the handler that ran and the mode. The anonymous subclass records each handler call
 * in handled.
 */
package com.jalrolix.mng;

import static org.junit.Assert.*;

import com.jalrolix.smpp.pdu.PDU;
import com.jalrolix.smpp.pdu.Request;
import com.jalrolix.util.VGenLog;
import com.jalrolix.vim.*;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class VAppCliTest {
	/**
	 * A copy-on-write list, because the handlers run on the client's loop thread while the test
	 * thread reads it.
	 */
	private final List<String> handled = new CopyOnWriteArrayList<>();
	private ServerSocket server;
	private Socket conn;
	private DataInputStream in;

	private final VAppCli cli = new VAppCli() {
		protected void sysReloadCfg() {handled.add("reload");}
		protected void sysStop() {handled.add("stop");}
		protected void sysActive() {handled.add("active");}
		protected void sysStandby() {handled.add("standby");}
		protected void sysStat(VSysStatReq req) {handled.add("stat " + req.getMPS() + " " + req.getTPS() + " " + req.getExpTm() + " " + req.getStatType());}
		protected void sysStatMdl(VSysMdlsStaReq req) {handled.add("mdls");}
		protected void hrbtMsg() {handled.add("hrbt");}
	};

	@Before
	public void listen() throws Exception {
		server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
		// Accepts time out after ten seconds, so a client that never connects fails the test
		// instead of hanging it.
		server.setSoTimeout(10000);
		// init logs through vlogger, which starts null, so it is set before any login; getInst
		// returns the same logger in every test.
		cli.vlogger = VGenLog.getInst("target/test.log", false, false);
	}

	@After
	public void close() throws Exception {
		cli.stop();
		server.close();
		if (conn != null) conn.close();
	}

	/** Takes the next connection and answers its login with the given status. */
	private void acceptLogin(int status) throws Exception {
		conn = server.accept();
		conn.setSoTimeout(10000);
		in = new DataInputStream(conn.getInputStream());
		VSysStartReq req = (VSysStartReq) VAppCli.readPDU(in);
		assertEquals("user pass app", req.getUser() + " " + req.getPassword() + " " + req.getAppName());
		PDU rsp = req.getResponse();
		rsp.setCommandStatus(status);
		VAppCli.writePDU(conn.getOutputStream(), rsp);
	}

	private boolean init(int status) throws Exception {
		// cli.init blocks until the login answer arrives, so it runs on its own thread while this
		// thread accepts and answers; get then returns its result.
		FutureTask<Boolean> login = new FutureTask<>(() -> cli.init("127.0.0.1", server.getLocalPort(), "user", "pass", "app"));
		new Thread(login).start();
		acceptLogin(status);
		return login.get();
	}

	private void command(Request req, String handler, byte mode) throws Exception {
		req.assignSequenceNumber();
		VAppCli.writePDU(conn.getOutputStream(), req);
		PDU rsp = VAppCli.readPDU(in);
		assertEquals(req.getResponse().getCommandId(), rsp.getCommandId());
		assertEquals(req.getSequenceNumber(), rsp.getSequenceNumber());
		// The handler ran before the reply was sent, so it is already the last entry here.
		assertEquals(handler, handled.get(handled.size() - 1));
		assertEquals(mode, cli.getSystemMode());
	}

	@Test
	public void initTellsWhetherTheServerAcceptedTheLogin() throws Exception {
		assertFalse(init(1));
		// A refused init closes its socket, so the server side reads end of stream.
		assertEquals(-1, in.read());
		assertTrue(init(0));
	}

	@Test
	public void eachCommandReachesItsHandlerAndIsAnswered() throws Exception {
		assertTrue(init(0));
		cli.start();
		assertEquals(VIMData.PROC_STANDBY, cli.getSystemMode());
		command(new VSysActReq(), "active", VIMData.PROC_ACTIVE);
		command(new VSysReloadCfgReq(), "reload", VIMData.PROC_ACTIVE);
		command(new VHrbtReq(), "hrbt", VIMData.PROC_ACTIVE);
		command(new VSysMdlsStaReq(), "mdls", VIMData.PROC_ACTIVE);
		VSysStatReq stat = new VSysStatReq();
		stat.setMPS(10);
		stat.setTPS(20);
		stat.setExpTm(30);
		stat.setStatType(2);
		command(stat, "stat 10 20 30 2", VIMData.PROC_ACTIVE);
		command(new VSysStdbyReq(), "standby", VIMData.PROC_STANDBY);
		command(new VSysStopReq(), "stop", VIMData.PROC_STOP);
		// A stop makes the client close the connection; the seven commands left seven handler
		// entries.
		assertEquals(-1, in.read());
		assertEquals(7, handled.size());
	}

	@Test
	public void loopLogsInAgainAfterARefusalAndALostConnection() throws Exception {
		assertFalse(init(1));
		cli.start();
		// After the refusal, the loop slept a second and called init again.
		acceptLogin(0);
		// Closing makes the client's read fail; process closes its socket and logs in again on a
		// later call.
		conn.close();
		acceptLogin(0);
		command(new VSysStopReq(), "stop", VIMData.PROC_STOP);
	}
}
