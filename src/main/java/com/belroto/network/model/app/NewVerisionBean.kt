/*
 * Carries one version number, which is 0 when none is set.
 */
package com.belroto.network.model.app

data class NewVerisionBean(
    var versionNo: Int = 0
)
