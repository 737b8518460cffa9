// Stand-in for the team server's licence checker: whether the caller's licences grant an operation.
package com.ibm.team.repository.service.internal;

import com.ibm.team.repository.service.internal.dto.StatusDTO;

public interface ILicenseCheckerRestService {
	class ParamOperationId {
		public String operationId;
	}

	StatusDTO getCheckLicense(ParamOperationId param);
}
