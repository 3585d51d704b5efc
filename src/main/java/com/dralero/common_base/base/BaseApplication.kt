package com.dralero.common_base.base

import android.app.Application

/**
 * Base Application of the common library. The app's Application extends it and does its own
 * initialisation in onCreate.
 */
open class BaseApplication : Application()
