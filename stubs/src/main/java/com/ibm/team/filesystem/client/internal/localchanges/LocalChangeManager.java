// Stand-in for the team client's local change manager under its internal name: the one the sharing manager keeps.
package com.ibm.team.filesystem.client.internal.localchanges;

import com.ibm.team.filesystem.client.ILocalChangeManager;
import com.ibm.team.filesystem.client.internal.SharingManager;

public class LocalChangeManager {
	public static ILocalChangeManager getInstance() {
		return SharingManager.getInstance().getLocalChangeManager();
	}
}
