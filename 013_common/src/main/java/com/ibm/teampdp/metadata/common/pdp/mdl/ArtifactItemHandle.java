/*
 * Model-level handle type for artifact items, joining SimpleItemHandle with IArtifactItemHandle.
 * ArtifactItem extends it, so a full item can also be passed as its handle.
 */
package com.ibm.teampdp.metadata.common.pdp.mdl;

import com.ibm.team.repository.common.model.SimpleItemHandle;
import com.ibm.teampdp.metadata.common.IArtifactItemHandle;

/**
 * <!-- begin-user-doc -->
<h2>A Representation of the Model Object '<em><b>Artifact Item Handle</b></em>'.</h2>
 * <!-- end-user-doc -->
 */
public interface ArtifactItemHandle extends SimpleItemHandle, IArtifactItemHandle {

	/**
	 * Hides the same-named constant inherited from IArtifactItemHandle.
	 */
	public final static String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

} // ArtifactItemHandle
