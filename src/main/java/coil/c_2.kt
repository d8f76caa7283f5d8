package coil

import android.graphics.Bitmap
import coil.decode.k_2
import coil.request.e_2
import coil.request.m_2
import coil.request.r_2

/**
 * Default no-op implementations of the [d_2] callbacks.
 */
internal object c_2 {

  /**
   * Listener and request match the d_2 callback shape; no method here reads any argument.
   */
  @JvmStatic
  fun i(listener: d_2, request: coil.request.g_2) {}

  @JvmStatic
  fun k(listener: d_2, request: coil.request.g_2) {}

  /**
   * Block bodies and "= Unit" bodies behave the same: each returns Unit and does nothing.
   */
  @JvmStatic
  fun j(
    listener: d_2,
    request: coil.request.g_2,
    result: e_2,
  ) {}

  @JvmStatic
  fun l(
    listener: d_2,
    request: coil.request.g_2,
    result: r_2,
  ) {}

  @JvmStatic
  fun f(
    listener: d_2,
    request: coil.request.g_2,
    input: Any,
  ) = Unit

  @JvmStatic
  fun g(
    listener: d_2,
    request: coil.request.g_2,
    input: Any,
  ) = Unit

  @JvmStatic
  fun h(
    listener: d_2,
    request: coil.request.g_2,
    output: Any,
  ) = Unit

  @JvmStatic
  fun o(
    listener: d_2,
    request: coil.request.g_2,
    input: Bitmap,
  ) = Unit

  @JvmStatic
  fun p(
    listener: d_2,
    request: coil.request.g_2,
    output: Bitmap,
  ) = Unit

  @JvmStatic
  fun m(
    listener: d_2,
    request: coil.request.g_2,
    size: coil.size.i_2,
  ) = Unit

  @JvmStatic
  fun e(
    listener: d_2,
    request: coil.request.g_2,
    key: String,
  ) = Unit

  @JvmStatic
  fun q(
    listener: d_2,
    request: coil.request.g_2,
    transition: g3.c_2,
  ) = Unit

  @JvmStatic
  fun r(
    listener: d_2,
    request: coil.request.g_2,
    transition: g3.c_2,
  ) = Unit

  /**
   * Fetch and decode callbacks do nothing either, so fetcher, options and result are left
   * unchanged.
   */
  @JvmStatic
  fun d(
    listener: d_2,
    request: coil.request.g_2,
    fetcher: coil.fetch.i_2,
    options: m_2,
  ) = Unit

  @JvmStatic
  fun c(
    listener: d_2,
    request: coil.request.g_2,
    fetcher: coil.fetch.i_2,
    options: m_2,
    result: coil.fetch.h_2,
  ) = Unit

  @JvmStatic
  fun b(
    listener: d_2,
    request: coil.request.g_2,
    result: k_2,
    options: m_2,
  ) = Unit

  @JvmStatic
  fun a(
    listener: d_2,
    request: coil.request.g_2,
    result: k_2,
    options: m_2,
    decoder: coil.decode.i_2,
  ) = Unit

  @JvmStatic
  fun n(listener: d_2, request: coil.request.g_2) {}
}
