// Stand-in for the team server's licence administration: no licence is assigned to anyone here.
package com.ibm.team.repository.service.internal;

import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.ILicenseAdminService;

public class LicenseAdminService implements ILicenseAdminService {
	public String[] getAssignedLicenses(IContributorHandle contributor) {
		return new String[0];
	}
}
