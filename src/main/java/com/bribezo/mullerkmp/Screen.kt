/*
 * Three screen identifiers, with ordinals in declaration order starting at HOME as 0.
 */
package com.bribezo.mullerkmp

enum class Screen {
    HOME,
    LISTWORDS,
    SETTINGS,
}
