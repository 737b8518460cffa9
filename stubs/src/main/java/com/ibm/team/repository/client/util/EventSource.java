// Stand-in for the team client's base of client libraries that send events; no caller listens to them.
package com.ibm.team.repository.client.util;

public class EventSource {
}
