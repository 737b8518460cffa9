/*
 * Marker interface that types the deliver participant as an operation participant, adding no
 * methods.
 */
package com.ibm.teampdp.deliver;

import com.ibm.team.process.common.advice.runtime.IOperationParticipant;

public interface IDeliverParticipant extends IOperationParticipant {

}
