/*
 * Gson type token carrying the full generic type List<AllCitysBean.Data>, so JSON arrays parse
 * into typed elements.
 */
package com.search.carcheckscha.util

import com.google.gson.reflect.TypeToken
import com.search.carcheckscha.bean.AllCitysBean

class AllCityBeansTypeToken :TypeToken<List<AllCitysBean.Data>>() {
}
