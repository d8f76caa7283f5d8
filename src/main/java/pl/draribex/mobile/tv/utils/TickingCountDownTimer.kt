/*
 * A CountDownTimer that passes its tick and finish callbacks to lambdas given at construction,
 * instead of needing a subclass for each use.
 */
package pl.draribex.mobile.tv.utils

import android.os.CountDownTimer

class TickingCountDownTimer(
    val millisInFuture: Long,
    private val countDownInterval: Long,
    private val onTick: (Long) -> Unit,
    private val onFinish: () -> Unit
) : CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * The remaining milliseconds from CountDownTimer are passed straight through to the lambda.
     */
    override fun onTick(millisUntilFinished: Long) {
        onTick.invoke(millisUntilFinished)
    }

    override fun onFinish() {
        onFinish.invoke()
    }

    companion object
}
