/*
 * Starts Koin with the caller's configuration, then loads a shared module and a platform module;
 * the shared module registers singletons created on first request.
 */
package com.bribezo.mullerkmp.di

import com.bribezo.mullerkmp.FavoriteVM
import com.bribezo.mullerkmp.platformModule
import com.bribezo.mullerkmp.remote.DictionaryApi
import com.bribezo.mullerkmp.remote.DictionaryFireBaseJVM
import com.bribezo.mullerkmp.remote.MainViewModel
import com.bribezo.mullerkmp.room.AppDatabase
import com.bribezo.mullerkmp.room.DictionaryRepository
import com.bribezo.mullerkmp.room.RoomDictionaryRealization
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.KoinAppDeclaration
import org.koin.dsl.module

fun initKoin(appDeclaration: KoinAppDeclaration = {}): KoinApplication = startKoin {
    // Runs before modules are registered, so the caller's settings apply first.
    appDeclaration()
    modules(
        commonModule(),
        platformModule()
    )
}

fun commonModule(): Module = module {
    single {
        MainViewModel()
    }
    single {
        FavoriteVM()
    }
    single {
        DictionaryFireBaseJVM()
    }
    single {
        DictionaryApi()
    }
    // Bound under the DictionaryRepository type, so callers ask for that type rather than the Room
    // class.
    single<DictionaryRepository> {
        // get<AppDatabase>() resolves on first request and fails unless some loaded module
        // declares AppDatabase.
        RoomDictionaryRealization(get<AppDatabase>())
    }
}
