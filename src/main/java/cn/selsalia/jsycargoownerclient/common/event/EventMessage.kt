/*
 * Pairs an event code with its payload; serializing it needs a serializable payload.
 */
package cn.selsalia.jsycargoownerclient.common.event

import java.io.Serializable

data class EventMessage<T>(var eventCode: Int, var data: T) : Serializable
