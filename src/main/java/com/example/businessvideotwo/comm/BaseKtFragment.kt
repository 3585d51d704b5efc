/*
 * Declares BaseKtFragment as a class with no body or members.
 */
package com.example.businessvideotwo.comm

class BaseKtFragment
