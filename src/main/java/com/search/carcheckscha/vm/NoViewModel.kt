/*
 * Adds no members to BaseViewModel and has only inherited behavior.
 */
package com.search.carcheckscha.vm

import com.search.carcheckscha.base.BaseViewModel

class NoViewModel : BaseViewModel()
