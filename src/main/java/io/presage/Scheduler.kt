/*
 * Contract for scheduling a job after a given latency, and for cancelling it.
 */
package io.presage

interface Scheduler {
    fun scheduleJob(latency: Long)
    fun cancelJob()
}
