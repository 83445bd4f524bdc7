package com.bribezo.mullerkmp

object AppInfo {
    const val APP_NAME = "Англо-русский словарь Мюллера"
    const val APP_VERSION = "1.0.0"
    const val APP_AUTHOR = "SampleStudio.example by John Smith"
    const val COPYRIGHT = "© 2024 $APP_AUTHOR"

    const val DESCRIPTION = "Англо-русский словарь Мюллера - это удобный инструмент для поиска перевода английских слов."
    /**
     * The raw string is not trimmed, so the bullets keep their leading spaces and the text ends
     * with a newline.
     */
    const val DESCRIPTIONS = """Особенности программы:
        • Быстрый поиск слов
        • Удобная навигация по алфавиту
        • Подробные описания значений слов
        • Работает без подключения к интернету
"""
}
