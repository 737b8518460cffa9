// Stand-in for the team platform's helper: a value object held inside an item.
package com.ibm.team.repository.common;

public interface IHelper {
}
