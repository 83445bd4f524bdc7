/*
 * Declares a dictionary fetch method that takes a callback, whose interface receives the entries
 * as one list.
 */
package com.bribezo.mullerkmp.remote

import com.bribezo.mullerkmp.dto.DictionaryVO

class DictionaryFireBase {
    fun getDictionary(readDataInterface: ReadDataInterface){

    }

    interface ReadDataInterface {
        fun readData(list: List<DictionaryVO>)
    }
}
