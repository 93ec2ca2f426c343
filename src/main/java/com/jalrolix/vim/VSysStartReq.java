/*
 * VAppCli.init fills this request and sends it first on each new connection. getBody and setBody
 * must write and read the same field order, since C-strings carry no field tags.
 */
package com.jalrolix.vim;

import com.jalrolix.smpp.pdu.PDUException;
import com.jalrolix.smpp.pdu.Request;
import com.jalrolix.smpp.pdu.Response;
import com.jalrolix.smpp.util.ByteBuffer;
import com.jalrolix.smpp.util.NotEnoughDataInByteBufferException;
import com.jalrolix.smpp.util.TerminatingZeroNotFoundException;

/**
 * Start (login) request that a module sends to the management server. Its body is three
 * null-terminated strings: user, password and application name, in that order.
 */
public class VSysStartReq extends Request {
  /**
   * These are empty by default, so a request with nothing set still encodes as three 0 bytes, 19
   * bytes in all with the header.
   */
  private String user = "";
  private String password = "";
  private String appName = "";

  public VSysStartReq() {
      super(VIMData.Start_SM);
  }

  protected Response createResponse() {
      return new VSysStartRsp();
  }

  public void setBody(ByteBuffer buffer) throws NotEnoughDataInByteBufferException,
                                                TerminatingZeroNotFoundException, PDUException {
     // Each read consumes the string and its 0, so the next one starts right after it; a missing 0
     // throws TerminatingZeroNotFoundException.
     this.setUser(buffer.removeCString());
     this.setPassword(buffer.removeCString());
     this.setAppName(buffer.removeCString());
  }

  public ByteBuffer getBody() {
      ByteBuffer buffer = new ByteBuffer();
      buffer.appendCString(this.getUser());
      buffer.appendCString(this.getPassword());
      buffer.appendCString(this.getAppName());
      return buffer;
  }

  public void setUser(String userName) {
      this.user = userName;
  }

  public void setPassword(String passwd) {
      this.password = passwd;
  }

  public void setAppName(String applicationName) {
      this.appName = applicationName;
  }

  public String getUser() {
      return this.user;
  }

  public String getPassword() {
      return this.password;
  }

  public String getAppName() {
      return this.appName;
  }

  /**
   * The password is left out of this text, which VAppCli logs for each message sent or received.
   */
  public String debugString() {
      String dbgs = "(VSysStartReq: ";
      dbgs += super.debugString();
      dbgs += "user:"+this.getUser()+", ";
      dbgs += "appName:"+this.getAppName()+", ";
      dbgs += ") ";
      return dbgs;
  }
}
