/*
 * Empty ViewModel base; BaseVMActivity creates its subclass from its first type argument.
 */
package com.search.carcheckscha.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
