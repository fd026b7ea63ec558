/*
 * Schedules ProfigJobService through the Android JobScheduler after a caller-given delay, and can
 * cancel it. Both methods use one fixed job id, so scheduling again replaces any pending job. The
 * job may run on any network connection and does not wait for charging or idle.
 */
package io.presage

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context

import io.presage.common.profig.schedule.ProfigJobService

class ProfigJobScheduler(private val context: Context) : Scheduler {

    private var jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

    override fun scheduleJob(latency: Long) {
        val serviceName = ComponentName(context, ProfigJobService::class.java)
        val builder = JobInfo.Builder(JOB_ID, serviceName)
        with(builder) {
            setMinimumLatency(latency)
            // Deadline is 20% past the minimum latency
            setOverrideDeadline((latency * DEADLINE).toLong())
            setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            setRequiresCharging(false)
            setRequiresDeviceIdle(false)
        }
        jobScheduler.schedule(builder.build())
    }

    override fun cancelJob() {
        jobScheduler.cancel(JOB_ID)
    }

    companion object {
        private const val JOB_ID = 475439765
        /**
         * Multiplier for the override deadline: a latency of 10000 ms gives a deadline of 12000
         * ms, truncated to Long.
         */
        private const val DEADLINE = 1.2
    }
}
