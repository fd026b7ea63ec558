/*
 * Checks under Robolectric that ProfigJobScheduler puts a pending job into the system JobScheduler
 * and that cancelJob removes it again.
 */
package io.presage

import android.app.job.JobScheduler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProfigJobSchedulerTest {

    @Test
    fun schedulesAndCancels() {
        val context = RuntimeEnvironment.getApplication()
        val jobs = context.getSystemService(JobScheduler::class.java)!!
        val scheduler = ProfigJobScheduler(context)
        scheduler.scheduleJob(5000)
        // Expects a latency of 5000 to give a maximum delay 1000 ms later, 6000; single() also
        // fails unless exactly one job is pending.
        assertEquals(6000, jobs.allPendingJobs.single().maxExecutionDelayMillis)
        scheduler.cancelJob()
        assertEquals(0, jobs.allPendingJobs.size)
    }
}
