/*
 * Charging request PDU with command id Charging_SM that holds nine string fields and maps them to
 * and from a body of nine consecutive C strings. setBody reads the fields in the same order
 * getBody writes them, so the two lists must change together. The amount is normalised on the way
 * in, and createResponse pairs the request with VIMChargingRsp.
 */
package com.jalrolix.vim;

import com.jalrolix.smpp.pdu.PDUException;
import com.jalrolix.smpp.pdu.Request;
import com.jalrolix.smpp.pdu.Response;
import com.jalrolix.smpp.pdu.WrongLengthOfStringException;
import com.jalrolix.smpp.util.ByteBuffer;
import com.jalrolix.smpp.util.NotEnoughDataInByteBufferException;
import com.jalrolix.smpp.util.TerminatingZeroNotFoundException;

public class VIMChargingReq extends Request {
  /**
   * Defaults come from VIMData; the remaining fields start empty until set directly or by setBody.
   */
  private String msisdnSubs = VIMData.MSISDN; 
  private String chrgAmounts = VIMData.AMOUNT;
  private String vasTime = "";
  private String prvdCode = ""; // ma chuong trinh
  private String svcCode = "";
  private String cmdCode = "";
  private String msgContent = ""; //noi dung sms
  private String reqTime = "";
  private String tranID = "";

  public VIMChargingReq() {
      super(VIMData.Charging_SM);
  }

  protected Response createResponse() {
      return new VIMChargingRsp();
  }

  public void setBody(ByteBuffer buffer) throws NotEnoughDataInByteBufferException,
                                                TerminatingZeroNotFoundException, PDUException {
     // Each removeCString consumes one terminated string, so a body with fewer than nine strings
     // fails part way, with the earlier fields already overwritten.
     this.setMSISDNSubs(buffer.removeCString());
     this.setAmountSubs(buffer.removeCString());
     this.setVASTime(buffer.removeCString());
     this.setProvideCode(buffer.removeCString());
     this.setSvcCode(buffer.removeCString());     
     this.setCmdCode(buffer.removeCString());
     this.setMsgContent(buffer.removeCString());
     this.setReqTime(buffer.removeCString());
     this.setTransID(buffer.removeCString());           
  }

  /**
   * Writes the nine fields in the fixed order setBody expects; the amount is already normalised by
   * its setter, so it goes out as stored.
   */
  public ByteBuffer getBody() {
      ByteBuffer buffer = new ByteBuffer();
      buffer.appendCString(this.getMSISDNSubs());
      buffer.appendCString(this.getAmountSubs());
      buffer.appendCString(this.getVASTime());
      buffer.appendCString(this.getPrvdCode());
      buffer.appendCString(this.getSvcCode());
      buffer.appendCString(this.getCmdCode());
      buffer.appendCString(this.getMsgContent());
      buffer.appendCString(this.getReqTime());
      buffer.appendCString(this.getTransID());
      return buffer;
  }

  public void setMSISDNSubs(String msisdn) throws WrongLengthOfStringException {
      this.msisdnSubs = msisdn;
  }

  public void setAmountSubs(String amount) throws WrongLengthOfStringException {
      // Parses as a base-10 int and drops any sign: "-1500" becomes "1500" and "007" becomes "7".
      // Empty or non-numeric input throws NumberFormatException, which is unchecked and so escapes
      // setBody as well.
      this.chrgAmounts = Integer.toString(Math.abs(Integer.parseInt(amount)), 10);  	
  }
  
  public void setVASTime(String vastime) throws WrongLengthOfStringException {
      this.vasTime = vastime;
  }

  public void setProvideCode(String provideCode) throws WrongLengthOfStringException {
      this.prvdCode = provideCode;
  }

  public void setSvcCode(String svccode) throws WrongLengthOfStringException {
      this.svcCode = svccode;
  }
  
  public void setCmdCode(String commandCode) throws WrongLengthOfStringException {
      this.cmdCode = commandCode;
  }
  
  public void setMsgContent(String msgcontent) throws WrongLengthOfStringException {
      this.msgContent = msgcontent;
  }
  
  public void setReqTime(String reqtime) throws WrongLengthOfStringException {
      this.reqTime = reqtime;
  }
  
  public void setTransID(String transactionID)  {
      this.tranID = transactionID;
  }
  
  public String getMSISDNSubs() {
      return this.msisdnSubs;
  }

  public String getAmountSubs() {
      return this.chrgAmounts;
  }

  public String getVASTime()
  {
  	return this.vasTime;
  }
  
  public String getPrvdCode()
  {
  	return this.prvdCode;
  }

  public String getSvcCode()
  {
  	return this.svcCode;
  }  

  public String getCmdCode()
  {
  	return this.cmdCode;
  }  
  
  public String getMsgContent()
  {
  	return this.msgContent;
  }
  
  public String getReqTime()
  {
  	return this.reqTime;
  }
  
  public String getTransID()
  {
  	return this.tranID;
  }
  
  
  public String debugString() {
      String dbgs = "(VIMChargingReq: ";
      dbgs += super.debugString();
      // Unlike the heartbeat PDUs, this also prints the sequence number and every field, including
      // the message content.
      dbgs += "seq:"+this.getSequenceNumber()+", ";
      dbgs += "MSISDN:"+this.getMSISDNSubs()+", ";
      dbgs += "Amount:"+this.getAmountSubs()+", ";
      dbgs += "vasTime:"+this.getVASTime()+", ";
      dbgs += "prvdCode:"+this.getPrvdCode()+", ";
      dbgs += "svcCode:"+this.getSvcCode()+", ";
      dbgs += "cmdCode:"+this.getCmdCode()+", ";
      dbgs += "msgContent:"+this.getMsgContent()+", ";
      dbgs += "reqTime:"+this.getReqTime()+", ";
      dbgs += "tranID:"+this.tranID+", ";
      dbgs += ") ";
      return dbgs;
  }
  
  public void destroy() {
  	// Only the subscriber number and amount are cleared; the other fields keep their values.
  	if(this.msisdnSubs != null) this.msisdnSubs = null;
  	if(this.chrgAmounts != null) this.chrgAmounts = null;
  }
}
