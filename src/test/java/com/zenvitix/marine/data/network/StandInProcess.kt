package com.zenvitix.marine.data.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.zenvitix.marine.data.network.retrofit.serialization.ZonedDateTimeDeserializer
import interstitial.MarineApi
import java.io.File
import java.net.ServerSocket
import java.nio.file.Files
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The web service stand-in (stubs/webservice/WebService.java) with its sample data, run by the
 * JDK's source launcher in a child JVM on 127.0.0.1 and a free port, for the tests. When [subscriber], its data folder
 * is a temp copy of the sample with the tests' own subscriber/accounts.json (the sample account with an active
 * subscription) over the sample's, and with [latestVersion] (number, min_supported, desc, url) as settings.json's latest_version.
 */
class StandInProcess(val port: Int = ServerSocket(0).use { it.localPort }, subscriber: Boolean = false, latestVersion: Map<String, String>? = null) {
    private val process: Process
    private val data: File? = if (subscriber || latestVersion != null) Files.createTempDirectory("standin").toFile() else null

    init {
        var root: File? = File(System.getProperty("user.dir")).absoluteFile
        while (root != null && !File(root, "stubs/webservice/WebService.java").isFile) root = root.parentFile
        requireNotNull(root) { "stubs/webservice/WebService.java not found above ${System.getProperty("user.dir")}" }
        val java = File(System.getProperty("java.home"), "bin/java").path
        data?.let {
            File(root, "stubs/webservice/sample").copyRecursively(it)
            if (subscriber) File(it, "accounts.json").writeBytes(javaClass.getResource("/subscriber/accounts.json")!!.readBytes())
            latestVersion?.let { version ->
                val settings = JsonParser.parseString(File(it, "settings.json").readText()).asJsonObject
                settings.add("latest_version", Gson().toJsonTree(version))
                File(it, "settings.json").writeText(settings.toString())
            }
        }
        process = ProcessBuilder(java, "stubs/webservice/WebService.java", data?.path ?: "stubs/webservice/sample", port.toString())
            .directory(root).redirectErrorStream(true).start()
        val firstLine = process.inputStream.bufferedReader().readLine()
        check(firstLine != null && firstLine.contains("listening")) { "stand-in did not start: $firstLine" }
    }

    val url: String get() = "http://127.0.0.1:$port/"

    /** The app's MarineApi on this stand-in, built as GraphModules builds it (its Gson with ZonedDateTimeDeserializer). */
    fun marineApi(): MarineApi {
        val gson = GsonBuilder().registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeDeserializer()).create()
        return Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(gson)).build().create(MarineApi::class.java)
    }

    fun stop() {
        process.destroy()
        process.waitFor(10, TimeUnit.SECONDS)
        data?.deleteRecursively()
    }
}
