/*
 * Declares MainViewModel as a LeanbackListFragment subclass adding no members.
 */
package pl.draribex.mobile.tv.ui.gui.main

import app.ui.common.LeanbackListFragment

class MainViewModel : LeanbackListFragment()
