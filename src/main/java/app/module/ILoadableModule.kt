package app.module

/**
 * A module the app can load; NoOpModule is the implementation that adds nothing.
 */
interface ILoadableModule
