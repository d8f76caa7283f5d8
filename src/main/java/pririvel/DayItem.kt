package pririvel

import tj.u_2

/**
 * selected is fixed when the dialog builds its list and never updated.
 */
class DayItem(val date: u_2, val name: String, val selected: Boolean)
