/*
 * A message event that also carries an integer type given at construction.
 */
package com.search.carcheckscha.event

class LoginMessageEvent(name: String, content: String, type: Int) :
    BaseMessageEvent(name, content) {
    var type: Int? = null

    init {
        this.type = type
    }
}
