/*
 * Represents the reply to a standby request under the Standby_SM_RESP command. Like its request it
 * has no body, reading nothing in setBody and returning null from getBody.
 */
package com.jalrolix.vim;

import com.jalrolix.smpp.pdu.PDUException;
import com.jalrolix.smpp.pdu.Response;
import com.jalrolix.smpp.util.ByteBuffer;
import com.jalrolix.smpp.util.NotEnoughDataInByteBufferException;
import com.jalrolix.smpp.util.TerminatingZeroNotFoundException;

public class VSysStdbyRsp extends Response 
{
	public VSysStdbyRsp()
	{
		super(VIMData.Standby_SM_RESP);
	}
	
	public void setBody(ByteBuffer buffer) throws NotEnoughDataInByteBufferException,
         TerminatingZeroNotFoundException, PDUException 
     {
         // Do nothing
     }

	 public ByteBuffer getBody() 
	 {
		 // Null here stands for the empty body.
		 return null;
	 }
    
	 public String debugString() 
	 {
		 String dbgs = "(VSysStdbyRsp: ";
		 dbgs += super.debugString();
		 dbgs += ") ";
		 return dbgs;
	 }
}
