// Stand-in for the team client's source of suspended change sets.
package com.ibm.team.filesystem.rcp.core.internal.changes.model;

public interface ISuspendedActivitySource {
}
