// Stand-in for the team client's answers to the questions a property change may raise; this stand-in raises none.
package com.ibm.team.filesystem.client.operations;

public class ChangePropertiesDilemmaHandler {
}
