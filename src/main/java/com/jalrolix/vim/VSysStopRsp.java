/*
 * Represents the reply to a stop request under the Stop_SM_RESP command, with an empty body in
 * both directions. It also defines createResponse, which returns a fresh VSysStopRsp in the same
 * way the request class does.
 */
package com.jalrolix.vim;

import com.jalrolix.smpp.pdu.PDUException;
import com.jalrolix.smpp.pdu.Response;
import com.jalrolix.smpp.util.ByteBuffer;
import com.jalrolix.smpp.util.NotEnoughDataInByteBufferException;
import com.jalrolix.smpp.util.TerminatingZeroNotFoundException;

public class VSysStopRsp extends Response 
{

	public VSysStopRsp()
	{
		super(VIMData.Stop_SM_RESP);
	}
	
	protected Response createResponse()
    {
		 return new VSysStopRsp();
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

	 /**
	  * Output is the class tag plus the base debugString.
	  */
	 public String debugString() 
	 {
		 String dbgs = "(VSysStopRsp: ";
		 dbgs += super.debugString();
		 dbgs += ") ";
		 return dbgs;
	 }
}
