// Stand-in for the platform's JFS query API class; its name is the log category of the query classes.
package com.ibm.team.enterprise.jfs.commons.query;

public class JfsQueryAPI {
}
