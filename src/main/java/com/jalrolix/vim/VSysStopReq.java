/*
 * Represents a stop request under the Stop_SM command, answered by the VSysStopRsp built in
 * createResponse. The body is empty in both directions, so the command is the whole message.
 */
package com.jalrolix.vim;

import com.jalrolix.smpp.pdu.PDUException;
import com.jalrolix.smpp.pdu.Request;
import com.jalrolix.smpp.pdu.Response;
import com.jalrolix.smpp.util.ByteBuffer;
import com.jalrolix.smpp.util.NotEnoughDataInByteBufferException;
import com.jalrolix.smpp.util.TerminatingZeroNotFoundException;

public class VSysStopReq extends Request 
{

	public VSysStopReq()
	{
		super(VIMData.Stop_SM);
	}
	
	 protected Response createResponse()
     {
		 return new VSysStopRsp();
	 }
	 
	 /**
	  * Consumes no bytes and leaves the buffer as given.
	  */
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
		 String dbgs = "(VSysStopReq: ";
		 dbgs += super.debugString();
		 dbgs += ") ";
		 return dbgs;
	 }
}
