package com.jalrolix.util;

import com.jalrolix.vim.VIMData;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The process's one logger: timestamped lines in a file and, when asked, on the console too.
 */
public class VGenLog {
	private static VGenLog inst = null;
	private PrintWriter logWriter = null;
	private boolean console = false;

	private VGenLog(String fileName, boolean append, boolean console) throws IOException {
		File logFile = new File(fileName).getAbsoluteFile();
		logFile.getParentFile().mkdirs();
		logWriter = new PrintWriter(new FileWriter(logFile, append), true);
		this.console = console;
	}

	/**
	 * The logger, made on the first call; later calls get the same one whatever they pass.
	 */
	public static synchronized VGenLog getInst(String fileName, boolean append, boolean console) {
		if (inst == null) {
			try {
				inst = new VGenLog(fileName, append, console);
			}
			catch (IOException ex) {
				throw new UncheckedIOException(ex);
			}
		}
		return inst;
	}

	public synchronized void log(String msg) {
		String line = new SimpleDateFormat(VIMData.DATETIME_FORMAT).format(new Date()) + " " + msg;
		logWriter.println(line);
		if (console) System.out.println(line);
	}
}
