/*
 * Shared test fixtures: three sample words, two of them starting with c, and helpers that give
 * each test a new temporary folder and a freshly started Koin.
 */
package com.bribezo.mullerkmp

import com.bribezo.mullerkmp.di.initKoin
import com.bribezo.mullerkmp.dto.DictionaryVO
import java.nio.file.Files
import org.koin.core.Koin
import org.koin.core.context.stopKoin

val sampleWords = listOf(
    DictionaryVO(word = "apple", description = "яблоко"),
    DictionaryVO(word = "cat", description = "кошка"),
    DictionaryVO(word = "city", description = "город"),
)

/**
 * getDatabaseBuilder keeps dictionary.db in java.io.tmpdir; each test points it at a new folder.
 */
fun useFreshTempDir() {
    System.setProperty("java.io.tmpdir", Files.createTempDirectory("dictionary-test").toString())
}

/** Starts Koin the way main() does, on a new, empty database. */
fun startFreshKoin(): Koin {
    // Stopping first lets this run even while a previous Koin is still active.
    stopKoin()
    useFreshTempDir()
    return initKoin().koin
}
