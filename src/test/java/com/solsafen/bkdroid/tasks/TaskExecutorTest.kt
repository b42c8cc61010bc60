package com.solsafen.bkdroid.tasks

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class TaskExecutorTest {

    private class Job(private val priority: Int, private val log: MutableList<String>) : Runnable, Prioritizable {
        override fun getPriority() = priority
        override fun run() {
            log.add("p$priority")
        }
    }

    @Test
    fun queuedTasksRunLowestPriorityFirstAndPlainRunnablesLast() {
        val executor = TaskExecutor(1)
        val gate = CountDownLatch(1)
        val log = Collections.synchronizedList(mutableListOf<String>())
        executor.execute { gate.await() }
        executor.execute { log.add("plain") }
        listOf(5, 1, 3).forEach { executor.execute(Job(it, log)) }
        gate.countDown()
        executor.shutdown()
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS))
        assertEquals(listOf("p1", "p3", "p5", "plain"), log)
    }
}
