// Stand-in for the team server's licence checker: no licence grants any operation here, so every check fails.
package com.ibm.team.repository.service.internal;

import com.ibm.team.repository.service.internal.dto.StatusCode;
import com.ibm.team.repository.service.internal.dto.StatusDTO;

public class LicenseCheckerRestService implements ILicenseCheckerRestService {
	public StatusDTO getCheckLicense(ParamOperationId param) {
		return new StatusDTO(StatusCode.ERROR_LITERAL, "No licence grants the operation " + param.operationId);
	}
}
