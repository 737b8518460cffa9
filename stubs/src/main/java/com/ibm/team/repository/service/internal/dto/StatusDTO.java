// Stand-in for the team server's status answer: a code and a message.
package com.ibm.team.repository.service.internal.dto;

public class StatusDTO {
	private final StatusCode code;
	private final String message;

	public StatusDTO(StatusCode code, String message) {
		this.code = code;
		this.message = message;
	}

	public StatusCode getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
