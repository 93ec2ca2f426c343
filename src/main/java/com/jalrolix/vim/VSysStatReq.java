/*
 * Represents the system statistics request under the SYS_STAT command, paired with VSysStatRsp
 * through createResponse. Its body is four ints, mps, tps, expTm and statType. setBody reads them
 * and getBody writes them in that same order, so the two methods must change together.
 */
package com.jalrolix.vim;

import com.jalrolix.smpp.pdu.PDUException;
import com.jalrolix.smpp.pdu.Request;
import com.jalrolix.smpp.pdu.Response;
import com.jalrolix.smpp.util.ByteBuffer;
import com.jalrolix.smpp.util.NotEnoughDataInByteBufferException;
import com.jalrolix.smpp.util.TerminatingZeroNotFoundException;

/**
 * system statistics request
 */
public class VSysStatReq extends Request 
{
	private int mps = 0;		//message per second
	private int tps = 0;		//transaction per second
	private int expTm = 0;		//expired time connection
	private int statType = 0;	//statistics type
	
	public VSysStatReq()
	{
		super(VIMData.SYS_STAT);
	}
	
	 protected Response createResponse()
     {
		 return new VSysStatRsp();
	 }
	 
	 /**
	  * Reads the four ints in body order through the setters; if a read fails partway, fields set
	  * by earlier reads keep their new values.
	  */
	 public void setBody(ByteBuffer buffer) throws NotEnoughDataInByteBufferException,
         TerminatingZeroNotFoundException, PDUException 
	 {
		 setMPS(buffer.removeInt());
		 setTPS(buffer.removeInt());
		 setExpTm(buffer.removeInt());
		 setStatType(buffer.removeInt());
	 }

	 public ByteBuffer getBody() 
	 {
		 // A new buffer is built on each call, so no two callers share one.
		 ByteBuffer buffer = new ByteBuffer();
		 buffer.appendInt(getMPS());
		 buffer.appendInt(getTPS());
		 buffer.appendInt(getExpTm());
		 buffer.appendInt(getStatType());
		 return buffer;
	 }
	 
	 public void setMPS(int messagePS)
	 {
		 this.mps = messagePS;
	 }
	 
	 public void setTPS(int tPS)
	 {
		 this.tps = tPS;
	 }
	 
	 public void setExpTm(int expiredTm)
	 {
		 this.expTm = expiredTm;
	 }
	 
	 public void setStatType(int statisticsType)
	 {
		 this.statType = statisticsType;
	 }
	 
	 public int getMPS()
	 {
		 return this.mps;
	 }
	 
	 public int getTPS()
	 {
		 return this.tps;
	 }
	 
	 public int getExpTm()
	 {
		 return this.expTm;
	 }
	 
	 public int getStatType()
	 {
		 return this.statType;
	 }

	public String debugString() 
	{
		 // With mps 5, tps 3, expTm 0 and statType 1, the text ends "mps:5, tps:3, expTm:0,
		 // statType:1, ) ", keeping the last separator before the close.
		 String dbgs = "(VSysStatReq: ";
		 dbgs += super.debugString();
		 dbgs += "mps:" + getMPS() + ", ";
		 dbgs += "tps:" + getTPS() + ", ";
		 dbgs += "expTm:" + getExpTm() + ", ";
		 dbgs += "statType:" + getStatType() + ", ";
		 dbgs += ") ";
		 return dbgs;
	}
	
	public void destroy()
	{
		
	}
}
