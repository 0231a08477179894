/*
 * Response envelope whose data wraps one contact with qq and telephone strings, alongside a code,
 * date and message.
 */
package com.search.carcheckscha.bean

data class ContServiceBean(
    val code: Int,
    val `data`: Data,
    val date: String,
    val message: String
) {
    data class Data(
        val contact: Contact
    ) {
        data class Contact(
            val qq: String,
            val telephone: String
        )
    }
}
