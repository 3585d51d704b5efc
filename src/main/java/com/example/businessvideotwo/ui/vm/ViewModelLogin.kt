/*
 * Declares a ViewModel with no state or behaviour of its own.
 */
package com.example.businessvideotwo.ui.vm

import androidx.lifecycle.ViewModel

class ViewModelLogin:ViewModel() {
}
