/*
 * Gson type token for List<BackBeanCarIds>, letting a JSON array parse into a typed list.
 */
package com.search.carcheckscha.util

import com.google.gson.reflect.TypeToken
import com.search.carcheckscha.bean.BackBeanCarIds

class CarSearchHistoryTypeToken  :
    TypeToken<List<BackBeanCarIds>>() {
}
