// Stand-in for the team server's status codes.
package com.ibm.team.repository.service.internal.dto;

public enum StatusCode {
	OK_LITERAL, ERROR_LITERAL
}
