/*
 * Declares two compile-time string constants naming data nodes.
 */
package com.bribezo.mullerkmp.constants

const val MAIN_NODE: String = "main"
const val DICTIONARY_NODE: String = "dic"
