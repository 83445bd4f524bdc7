/*
 * Serves a dictionary JSON from a local HTTP server and checks three things. Starting on an empty
 * database downloads it exactly once, and a restart on the filled database skips the download.
 * Broken JSON ends in a SerializationException. The server counts requests, and its URL reaches
 * the download code through the dictionary.url system property, set when the server starts and
 * cleared in tearDown.
 */
package com.bribezo.mullerkmp.remote

import com.bribezo.mullerkmp.di.initKoin
import com.bribezo.mullerkmp.room.AppDatabase
import com.bribezo.mullerkmp.room.DictionaryRepository
import com.bribezo.mullerkmp.startFreshKoin
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.SerializationException
import org.koin.core.context.stopKoin

class FirstStartDownloadTest {
    private val requests = AtomicInteger()
    /**
     * The second entry carries an extra field, so both words loading shows the decoder ignores
     * unknown keys.
     */
    private var body = """[
        {"dic": {"countSee": "0", "description": "яблоко", "save": false, "id": 1, "word": "apple"}},
        {"dic": {"countSee": "0", "description": "кошка", "save": false, "id": 2, "word": "cat", "extra": 1}}
    ]"""
    /**
     * Port 0 lets the OS pick a free port, which is read back from address.port for the URL.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/main.json") { exchange ->
            requests.incrementAndGet()
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
        System.setProperty("dictionary.url", "http://127.0.0.1:${address.port}/main.json")
    }

    @AfterTest
    fun tearDown() {
        stopKoin()
        server.stop(0)
        System.clearProperty("dictionary.url")
    }

    @Test
    fun firstStartDownloadsOnceAndLaterStartsSkipIt() = runBlocking {
        var koin = startFreshKoin()
        // Resolving MainViewModel is what triggers the download here; the loop then polls until
        // both rows arrive or ten seconds pass.
        koin.get<MainViewModel>()
        val repository = koin.get<DictionaryRepository>()
        withTimeout(10_000) { while (repository.getDictionaryCount() < 2) delay(50) }
        assertEquals(listOf("apple", "cat"), repository.searchDictionary("").map { it.word })
        assertEquals(1, requests.get())

        // Restart on the same database file: the words are there, so nothing is downloaded.
        koin.get<AppDatabase>().close()
        // The database is closed before Koin stops, so the restart opens the same file afresh.
        stopKoin()
        // Calling initKoin without startFreshKoin keeps java.io.tmpdir, and so the same
        // dictionary.db with its two words.
        koin = initKoin().koin
        koin.get<MainViewModel>()
        assertEquals(2, koin.get<DictionaryRepository>().getDictionaryCount())
        // Gives any download the restart might start a second to reach the server before the
        // request count is checked again.
        delay(1_000)
        assertEquals(1, requests.get())
    }

    @Test
    fun malformedJsonFailsTheDownload() = runBlocking<Unit> {
        // The body is cut off mid-object, so decoding must fail rather than return partial words.
        body = "[{\"dic\": {\"word\": "
        // Not a child of runBlocking, so a download that never resumes fails here instead of hanging.
        val download = CoroutineScope(Dispatchers.IO).async { DictionaryApi().getDictionary() }
        assertFailsWith<SerializationException> { withTimeout(10_000) { download.await() } }
    }
}
