/*
 * Uncaught-exception handler that reports a crash to Tracker and then passes the same thread and
 * throwable on to the handler that was the default when this object was built. The CrashEvent
 * carries a short exception label, the full printed stack trace, the second stack frame and the
 * RootDetector.isRooted() result.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.crash.CrashEvent;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashReportHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Captured once in the constructor, so later changes to the default handler are not seen here.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReportHandler() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable error) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        error.printStackTrace(printWriter);
        String errorStackTrace = stringWriter.toString();
        printWriter.close();
        // Only index 1 is used as the cause, so a trace of zero or one frame sends null.
        StackTraceElement[] stackTrace = error.getStackTrace();
        // This is the text before the first colon of the first line of the printed trace. For example,
        // "java.lang.IllegalStateException: boom" gives "java.lang.IllegalStateException".
        String firstLine = error.toString();
        int firstSemicolonIndex = firstLine.indexOf(":");
        String exception = firstSemicolonIndex < 0 ? firstLine : firstLine.substring(0, firstSemicolonIndex);
        Tracker.send(new CrashEvent(exception,
                new TrackerParams.Builder()
                                 .add("exception", exception)
                                 .add("stacktrace", errorStackTrace)
                                 .add("cause", stackTrace.length > 1 ? stackTrace[1] : null)
                                 .add("isRooted", RootDetector.isRooted())
                        .build()
        ));

        // Runs after the crash event is handed to Tracker, so the earlier default handling still
        // follows the report.
        defaultHandler.uncaughtException(t, error);
    }
}
