package com.bribezo.mullerkmp.remote

import com.bribezo.mullerkmp.dto.DictionaryVO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class DictionaryApi {
    private val dictionaryApiJVM = DictionaryFireBaseJVM()

    /**
     * Suspends until the callback resumes it with the list, or a failed download or parse resumes
     * it with that exception; resume may be called only once, a second call throws
     * IllegalStateException.
     */
    suspend fun getDictionary(): List<DictionaryVO> = suspendCoroutine { continuation ->
        runBlocking {
            // runBlocking holds the calling thread until this IO job completes.
            launch(Dispatchers.IO) {
                try {
                    dictionaryApiJVM.getDictionaryJVM(object : DictionaryFireBaseJVM.ReadDataInterface {
                        override fun readData(list: List<DictionaryVO>) {
                            continuation.resume(list.toList())
                        }
                    })
                } catch (e: Exception) {
                    print("An error occurred: ${e.message}")
                    continuation.resumeWithException(e)
                }
            }
        }
    }
}
