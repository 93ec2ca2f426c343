/*
 * Runs a sample client built on VAppCli. main installs a log, then initHandle connects to the host
 * and fixed port, prints the system mode and calls start. Each overridden sys handler only prints
 * a line naming its message.
 */
package com.jalrolix.vtest;

import com.jalrolix.mng.VAppCli;
import com.jalrolix.util.VGenLog;
import com.jalrolix.vim.VSysMdlsStaReq;
import com.jalrolix.vim.VSysStatReq;

public class TestHandleSysMsg extends VAppCli
{
	/**
	 * Host comes from the vim.host system property, with a built-in default when the property is
	 * unset.
	 */
	public static final String host = System.getProperty("vim.host", "192.168.159.111");
	public static final String port = "20001";
	
	public void initHandle()
	{
		System.out.println("connect to server:" + host + ":" + port);
		if(!init(host, Integer.parseInt(port), "CHANGE_ME", "CHANGE_ME", "CHANGE_ME"))
		{
			System.out.println("can not connect to server:" + host + ":" + port);
		}
		else
		{
			System.out.println("connected to server:" + host + ":" + port);
		}
		// The mode is printed and start runs even when init fails, since neither is inside the
		// success branch.
		System.out.println("current mode:" + getSystemMode());
		
		start();
		
	}
	
	protected void sysReloadCfg()
	{
		System.out.println("processing reload configuration here");
	}
	
	protected void sysStop()
	{
		System.out.println("processing stop here");
	}
	
	protected void sysActive()
	{
		System.out.println("processing active here");
	}
	
	protected void sysStandby()
	{
		System.out.println("processing standby here");
	}
	
	protected void sysStat(VSysStatReq statReq)
	{
		System.out.println("processing VSysStatReq here");
	}
	
	protected void sysStatMdl(VSysMdlsStaReq statReq)
	{
		System.out.println("processing VSysMdlsStaReq here");
	}
	
	protected void hrbtMsg()
	{
		System.out.println("processing hrbtMsg here");
	}
	
	public static void main(String args[])
	{
		TestHandleSysMsg appCli = new TestHandleSysMsg();
		// Assigned before initHandle so the logger is in place when init and start run.
		appCli.vlogger = VGenLog.getInst("log/temp.log", true, true);
		appCli.initHandle();
	}
}
