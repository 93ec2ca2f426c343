/*
 * Represents the reply to the statistics request under the SYS_STAT_RESP command. It has no body:
 * setBody reads nothing and getBody returns null.
 */
package com.jalrolix.vim;

import com.jalrolix.smpp.pdu.PDUException;
import com.jalrolix.smpp.pdu.Response;
import com.jalrolix.smpp.util.ByteBuffer;
import com.jalrolix.smpp.util.NotEnoughDataInByteBufferException;
import com.jalrolix.smpp.util.TerminatingZeroNotFoundException;

/**
 * system statistics response
 */
public class VSysStatRsp extends Response 
{
	public VSysStatRsp()
	{
		super(VIMData.SYS_STAT_RESP);
	}
	
	 /**
	  * Leaves the buffer untouched, so no bytes are consumed.
	  */
	 public void setBody(ByteBuffer buffer) throws NotEnoughDataInByteBufferException,
         TerminatingZeroNotFoundException, PDUException 
	 {	
	 }

	 public ByteBuffer getBody() 
	 {
		 return null;
	 }
	 
	 public String debugString() 
	 {
		 String dbgs = "(VSysStatRsp: ";
		 dbgs += super.debugString();
		 dbgs += ") ";
		 return dbgs;
	 }
}
