/*
 * Three ways to report a missing context, plus NO_OP, a shared implementation whose methods all
 * log the same fixed text through DebugLogger and ignore their message argument.
 */
package com.ixlera.sdk;

public interface ContextLogger {
    public static final ContextLogger NO_OP = new ContextLogger() {
        @Override // com.ixlera.sdk.ContextLogger
        public void logMissingContextWith(String s) {
            DebugLogger.log(this, "Context is missing!");
        }

        @Override // com.ixlera.sdk.ContextLogger
        public void logMissingContextWarn(String s) {
            DebugLogger.log(this, "Context is missing!");
        }

        @Override // com.ixlera.sdk.ContextLogger
        public void logMissingContext() {
            DebugLogger.log(this, "Context is missing!");
        }
    };

    void logMissingContext();

    void logMissingContextWith(String message);

    void logMissingContextWarn(String message);
}
