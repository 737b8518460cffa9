/*
 * Marker type that adds nothing to IHelper except a license string; UUIDArrayHelper extends it and
 * declares the UUID get, set, unset and isSet accessors.
 */
package com.ibm.teampdp.common.model;

import com.ibm.team.repository.common.IHelper;

public interface IUUIDArrayHelper extends IHelper 
{
	public static final String	copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft Ltd. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";
}
