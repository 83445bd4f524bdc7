package com.bribezo.mullerkmp.remote

import com.bribezo.mullerkmp.dto.DictionaryResponse
import com.bribezo.mullerkmp.dto.DictionaryVO
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json

class DictionaryFireBaseJVM {
    /**
     * Extra JSON fields are skipped, and a null or unknown value for a non-null field with a
     * default gets that default.
     */
    private val jsonDecoder = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
    }

    private fun parseJsonToList(json: String): List<DictionaryVO> {
        return try {
            val response = jsonDecoder.decodeFromString<List<DictionaryResponse>>(json)
            response.map { it.dic }
        } catch (e: Exception) {
            // Logs only the text after "Offer " (or the whole message if absent), then rethrows so
            // callers still see the failure.
            println("Ошибка JSON на позиции: ${e.message?.substringAfter("Offer ")}")
            throw e
        }
    }

    interface ReadDataInterface {
        fun readData(list: List<DictionaryVO>)
    }

    /**
     * On success the callback gets the parsed list exactly once.
     */
    suspend fun getDictionaryJVM(readDataInterface: ReadDataInterface) {
        // используем Ktor Client для запроса данных
        val client = HttpClient(CIO) // Можно использовать другой HTTP-клиент (Apache, OkHttp и т.д.)
        // The system property dictionary.url points the download elsewhere, such as a local server.
        val url = System.getProperty("dictionary.url", "https://dictionary-data.example/main.json")

        try {
            val response = client.get(url) // Выполняем GET-запрос
            val data = response.bodyAsText() // Получаем тело ответа в виде строки

            val dicArray = parseJsonToList(data)
            readDataInterface.readData(dicArray)
        } finally {
            // Закрываем клиент, если больше не нужен
            client.close()
        }
    }
}
