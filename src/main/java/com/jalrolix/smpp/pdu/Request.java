package com.jalrolix.smpp.pdu;

/**
 * A PDU that the other side answers with the Response that createResponse builds.
 */
abstract public class Request extends PDU {
	public Request(int commandId) {
		super(commandId);
	}

	abstract protected Response createResponse();

	/**
	 * The matching response, under this request's sequence number.
	 */
	public Response getResponse() {
		Response response = createResponse();
		response.setSequenceNumber(getSequenceNumber());
		return response;
	}
}
