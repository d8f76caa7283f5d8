/*
 * Declares an empty internal class with no members or behavior.
 */
package com.ixdador.ui.view

internal class Placeholder
