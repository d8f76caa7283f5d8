/*
 * Implements ILoadableModule without adding or overriding anything.
 */
package pl.draribex.mobile.tv.utils.module

import app.module.ILoadableModule

class NoOpModule : ILoadableModule
