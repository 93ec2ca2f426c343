/*
 * Represents a standby request under the Standby_SM command, whose reply is the VSysStdbyRsp made
 * in createResponse. It has no body: setBody consumes nothing and getBody returns null, so the
 * command alone identifies it.
 */
package com.jalrolix.vim;

import com.jalrolix.smpp.pdu.PDUException;
import com.jalrolix.smpp.pdu.Request;
import com.jalrolix.smpp.pdu.Response;
import com.jalrolix.smpp.util.ByteBuffer;
import com.jalrolix.smpp.util.NotEnoughDataInByteBufferException;
import com.jalrolix.smpp.util.TerminatingZeroNotFoundException;

public class VSysStdbyReq extends Request 
{
	public VSysStdbyReq()
	{
		super(VIMData.Standby_SM);
	}
	
	 protected Response createResponse()
     {
		 return new VSysStdbyRsp();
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
		 // Output is only the class tag wrapped around the base debugString.
		 String dbgs = "(VSysStdbyReq: ";
		 dbgs += super.debugString();
		 dbgs += ") ";
		 return dbgs;
	 }
}
