/*
 * Holds one instance of each repository per process, made on first access; lazy is synchronized by
 * default, so threads share it.
 */
package com.belroto.network.net

import com.belroto.network.repository.AdRepository
import com.belroto.network.repository.AppRepository
import com.belroto.network.repository.impl.AdRepositoryImpl
import com.belroto.network.repository.impl.AppRepositoryImpl

object Repositories {
    val adRepository: AdRepository by lazy {
        AdRepositoryImpl()
    }

    val appRepository: AppRepository by lazy {
        AppRepositoryImpl()
    }
}
