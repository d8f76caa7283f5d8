/*
 * Static callbacks that each take an EventListener and an ImageRequest, plus optional stage data,
 * and return Unit. They keep no state, so they may be called in any order.
 */
package coil

import android.graphics.Bitmap
import coil.decode.DecodeResult
import coil.request.ErrorResult
import coil.request.Options
import coil.request.SuccessResult

/**
 * Default no-op implementations of the [EventListener] callbacks.
 */
internal object c_2 {

  /**
   * Listener and request match the EventListener callback shape; no method here reads any argument.
   */
  @JvmStatic
  fun i(listener: EventListener, request: coil.request.ImageRequest) {}

  /**
   * Takes only the listener and the request, like i and n.
   */
  @JvmStatic
  fun k(listener: EventListener, request: coil.request.ImageRequest) {}

  /**
   * The ErrorResult is accepted but never read.
   */
  @JvmStatic
  fun j(
    listener: EventListener,
    request: coil.request.ImageRequest,
    result: ErrorResult,
  ) {}

  /**
   * The SuccessResult is accepted but never read.
   */
  @JvmStatic
  fun l(
    listener: EventListener,
    request: coil.request.ImageRequest,
    result: SuccessResult,
  ) {}

  /**
   * The input is typed Any, so a value of any type is accepted.
   */
  @JvmStatic
  fun f(
    listener: EventListener,
    request: coil.request.ImageRequest,
    input: Any,
  ) = Unit

  @JvmStatic
  fun g(
    listener: EventListener,
    request: coil.request.ImageRequest,
    input: Any,
  ) = Unit

  /**
   * The output is typed Any and is discarded.
   */
  @JvmStatic
  fun h(
    listener: EventListener,
    request: coil.request.ImageRequest,
    output: Any,
  ) = Unit

  /**
   * The Bitmap is neither read, modified nor recycled.
   */
  @JvmStatic
  fun o(
    listener: EventListener,
    request: coil.request.ImageRequest,
    input: Bitmap,
  ) = Unit

  @JvmStatic
  fun p(
    listener: EventListener,
    request: coil.request.ImageRequest,
    output: Bitmap,
  ) = Unit

  /**
   * The Size is accepted without any check.
   */
  @JvmStatic
  fun m(
    listener: EventListener,
    request: coil.request.ImageRequest,
    size: coil.size.Size,
  ) = Unit

  /**
   * The key string is ignored, including when it is empty.
   */
  @JvmStatic
  fun e(
    listener: EventListener,
    request: coil.request.ImageRequest,
    key: String,
  ) = Unit

  /**
   * Has the same Transition shape as r.
   */
  @JvmStatic
  fun q(
    listener: EventListener,
    request: coil.request.ImageRequest,
    transition: coil.transition.Transition,
  ) = Unit

  @JvmStatic
  fun r(
    listener: EventListener,
    request: coil.request.ImageRequest,
    transition: coil.transition.Transition,
  ) = Unit

  /**
   * Receives the fetcher together with its Options, and neither is used.
   */
  @JvmStatic
  fun d(
    listener: EventListener,
    request: coil.request.ImageRequest,
    fetcher: coil.fetch.Fetcher,
    options: Options,
  ) = Unit

  /**
   * Adds the FetchResult to the same fetcher and options pair.
   */
  @JvmStatic
  fun c(
    listener: EventListener,
    request: coil.request.ImageRequest,
    fetcher: coil.fetch.Fetcher,
    options: Options,
    result: coil.fetch.FetchResult,
  ) = Unit

  /**
   * Receives the DecodeResult and its Options.
   */
  @JvmStatic
  fun b(
    listener: EventListener,
    request: coil.request.ImageRequest,
    result: DecodeResult,
    options: Options,
  ) = Unit

  /**
   * Adds the Decoder to the DecodeResult and Options shape.
   */
  @JvmStatic
  fun a(
    listener: EventListener,
    request: coil.request.ImageRequest,
    result: DecodeResult,
    options: Options,
    decoder: coil.decode.Decoder,
  ) = Unit

  /**
   * Has the same two-argument shape as i and k.
   */
  @JvmStatic
  fun n(listener: EventListener, request: coil.request.ImageRequest) {}
}
