package app.util

import tj.u_2
import vj.b_2

class DateFormatHolder {
    /**
     * Built once per holder instance and reused for every format call on it.
     */
    val formatter = b_2.h("yyyy-MM-dd'T'HH:mm:ss.SSSX")
        .o(u_2.i0().H())

    companion object
}
