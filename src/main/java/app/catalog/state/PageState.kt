package app.catalog.state

import io.reactivex.subjects.d_2
import app.model.programme.Programme
import app.model.programme.ProgrammeBase
import time.DateTime2

/**
 * Holds three references fixed at construction; none of them can be reassigned.
 */
class PageState(
    val subject:      d_2<DateTime2>,
    val observable: ze.m_2<ag.m_2<Programme, ProgrammeBase>>,
    val index: Int)
