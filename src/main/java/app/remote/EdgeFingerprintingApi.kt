package app.remote

import cs.f_2
import cs.t_2
import pl.draribex.mobile.data.source.ixdador.service.pojo.EdgeFingerprintingPojo
import ze.s_2

interface EdgeFingerprintingApi {

    /**
     * The sid value is fixed in the path; uid is added per call.
     */
    @f_2("mcr?sid=m3.01")
    fun getEdgeFingerprinting(@t_2("uid") uid: String) : s_2<EdgeFingerprintingPojo>

}
