/*
 * Stand-in for the management server, the server that commands the gateway's processes. It is not the
 * real server: it serves one client at a time on 127.0.0.1, checks its login, and sends it the commands
 * typed on standard input, using the project's own message classes. Run it after building:
 *
 *     java -cp target/classes stubs/MngServer.java PORT USER PASSWORD
 *
 * Commands: reload, stop, active, standby, stat MPS TPS EXPTM TYPE, mdls, hrbt.
 */
import com.jalrolix.mng.VAppCli;
import com.jalrolix.smpp.pdu.PDU;
import com.jalrolix.smpp.pdu.Response;
import com.jalrolix.vim.*;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class MngServer {
	private static volatile Socket client = null;

	public static void main(String[] args) throws Exception {
		ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 1, InetAddress.getLoopbackAddress());
		Thread console = new Thread(MngServer::readCommands);
		console.setDaemon(true);
		console.start();
		System.out.println("management server stand-in listening on 127.0.0.1:" + args[0]);
		while (true) {
			try (Socket socket = server.accept()) {
				DataInputStream in = new DataInputStream(socket.getInputStream());
				PDU login = VAppCli.readPDU(in);
				System.out.println("received " + login.debugString());
				boolean accepted = login instanceof VSysStartReq
					&& args[1].equals(((VSysStartReq) login).getUser())
					&& args[2].equals(((VSysStartReq) login).getPassword());
				Response rsp = new VSysStartRsp();
				rsp.setSequenceNumber(login.getSequenceNumber());
				if (!accepted) rsp.setCommandStatus(1);
				VAppCli.writePDU(socket.getOutputStream(), rsp);
				System.out.println("sent " + rsp.debugString());
				if (!accepted) continue;
				client = socket;
				while (true) System.out.println("received " + VAppCli.readPDU(in).debugString());
			}
			catch (Exception ex) {
				System.out.println("client gone: " + ex);
			}
			client = null;
		}
	}

	private static void readCommands() {
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		try {
			for (String line; (line = console.readLine()) != null; ) {
				try {
					sendCommand(line.trim().split("\\s+"));
				}
				catch (Exception ex) {
					System.out.println("command failed: " + ex);
				}
			}
		}
		catch (IOException ex) {
			System.out.println("console failed: " + ex);
		}
	}

	private static void sendCommand(String[] words) throws Exception {
		PDU req = null;
		switch (words[0]) {
			case "reload": req = new VSysReloadCfgReq(); break;
			case "stop": req = new VSysStopReq(); break;
			case "active": req = new VSysActReq(); break;
			case "standby": req = new VSysStdbyReq(); break;
			case "mdls": req = new VSysMdlsStaReq(); break;
			case "hrbt": req = new VHrbtReq(); break;
			case "stat":
				VSysStatReq stat = new VSysStatReq();
				stat.setMPS(Integer.parseInt(words[1]));
				stat.setTPS(Integer.parseInt(words[2]));
				stat.setExpTm(Integer.parseInt(words[3]));
				stat.setStatType(Integer.parseInt(words[4]));
				req = stat;
				break;
			default:
				System.out.println("commands: reload, stop, active, standby, stat MPS TPS EXPTM TYPE, mdls, hrbt");
				return;
		}
		Socket socket = client;
		if (socket == null) {
			System.out.println("no client logged in");
			return;
		}
		req.assignSequenceNumber();
		VAppCli.writePDU(socket.getOutputStream(), req);
		System.out.println("sent " + req.debugString());
	}
}
