/*
 * Charging response PDU with command id Charging_SM_RESP whose body is four C strings: result,
 * description, VAS time and response time. The body exists only when the command status is 0;
 * otherwise setBody reads nothing and getBody returns an empty buffer, so a failed response
 * carries just the header.
 */
package com.jalrolix.vim;

import com.jalrolix.smpp.pdu.PDUException;
import com.jalrolix.smpp.pdu.Response;
import com.jalrolix.smpp.pdu.WrongLengthOfStringException;
import com.jalrolix.smpp.util.ByteBuffer;
import com.jalrolix.smpp.util.NotEnoughDataInByteBufferException;
import com.jalrolix.smpp.util.TerminatingZeroNotFoundException;

public class VIMChargingRsp extends Response {
	/**
	 * Starts as "440", the general error code from VIMData, so a response whose body was never
	 * read or set reports a failure.
	 */
	private String chargResults = Integer.toString(VIMData.ERR_CODE_GENERAL, 10);
	private String chargDesc = "";    
	private String vasTime = "";	
	private String resTime = "";

	public VIMChargingRsp() {
		super(VIMData.Charging_SM_RESP);
	}

	/**
	 * Relies on the command status being known before the body is parsed; the four reads must stay
	 * in the order getBody writes them.
	 */
	public void setBody(ByteBuffer buffer) throws NotEnoughDataInByteBufferException,
	TerminatingZeroNotFoundException, PDUException {

	// getCommandStatus return 0 if successful
	if (this.getCommandStatus() == 0) {
		this.setChrgResults(buffer.removeCString());
		this.setChrgDesc(buffer.removeCString());		
		this.setVASTime(buffer.removeCString());
		this.setResTime(buffer.removeCString());
		}
	}

	public ByteBuffer getBody() {
		ByteBuffer buffer = new ByteBuffer();
		if (this.getCommandStatus() == 0) {
			buffer.appendCString(this.getChrgResults());
			buffer.appendCString(this.getChrgDesc());
			buffer.appendCString(this.getVASTime());
			buffer.appendCString(this.getResTime());			
		}
		return buffer;
	}

	public void setChrgResults(String result) throws WrongLengthOfStringException  {
		this.chargResults = result;
	}
	
	public void setChrgDesc(String description) throws WrongLengthOfStringException {
		this.chargDesc = description;
	}	

	public void setVASTime(String vastime) throws WrongLengthOfStringException {
		this.vasTime = vastime;
	}  

	public void setResTime(String restime) {
		this.resTime = restime; 
	}
	
	public String getChrgResults()
	{
		return this.chargResults;
	}  

	public String getChrgDesc()
	{
		return this.chargDesc;
	}  
	
	public String getVASTime()
	{
		return this.vasTime;
	}  
	
	public String getResTime()
	{
		return this.resTime;
	}  
	
	public String debugString() {
		String dbgs = "(VIMChargingResp: ";
		dbgs += super.debugString();
		// Fields are concatenated with no separators between them.
		dbgs += "chargResults:"+this.getChrgResults();
		dbgs += "chargDesc:"+this.getChrgDesc();
		dbgs += "vasTime:"+this.getVASTime();
		dbgs += "resTime:"+this.getResTime();
		dbgs += ") ";
		return dbgs;
	}  
}
