/*
 * A header-only SYS_STA_SM request asking for module status; VAppCli passes it to sysStatMdl and
 * sends back the response built here, without changing the mode.
 */
package com.jalrolix.vim;

import com.jalrolix.smpp.pdu.PDUException;
import com.jalrolix.smpp.pdu.Request;
import com.jalrolix.smpp.pdu.Response;
import com.jalrolix.smpp.util.ByteBuffer;
import com.jalrolix.smpp.util.NotEnoughDataInByteBufferException;
import com.jalrolix.smpp.util.TerminatingZeroNotFoundException;

/**
 * Modules status request. It carries no body fields.
 */
public class VSysMdlsStaReq extends Request 
{
	public VSysMdlsStaReq()
	{
		super(VIMData.SYS_STA_SM);
	}
	
	 /**
	  * Request.getResponse gives this response the request's sequence number, which is how the two
	  * are paired.
	  */
	 protected Response createResponse()
     {
		 return new VSysMdlsStaRsp();
	 }
	 
	 public void setBody(ByteBuffer buffer) throws NotEnoughDataInByteBufferException,
         TerminatingZeroNotFoundException, PDUException 
     {
         // Do nothing
     }

	 public ByteBuffer getBody() 
	 {
		 return null;
	 }

	 public String debugString() 
	 {
		 String dbgs = "(VSysMdlsStaReq: ";
		 dbgs += super.debugString();
		 dbgs += ") ";
		 return dbgs;
	 }
}
