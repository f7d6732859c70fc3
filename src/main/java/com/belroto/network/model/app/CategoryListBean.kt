/*
 * Holds a category with its name and a list of subcategories, all Serializable.
 */
package com.belroto.network.model.app

import java.io.Serializable

data class CategoryListBean(
    var id: Int = 0,
    var categoryName: String = "",
    var categoryList: ArrayList<CategoryBean> = ArrayList()
) : Serializable {
    /**
     * Subcategories carry only an id and a name, with no further nesting.
     */
    class CategoryBean : Serializable {
        var id: Int = 0
        var categoryName: String = ""
    }
}
