/*
 * Wraps a report file with an approved flag fixed at construction and two markers, sent and
 * delete-requested, that start false and that the mark methods set to true. StartupReportSweeper
 * builds these objects, hands them to startup plugins, then reads the flags.
 */
package report;

import java.io.File;

public class ReportFile {
    public final File file;
    public final boolean approved;
    public boolean deleteRequested;
    public boolean sent;

    public ReportFile(File file, boolean approved) {
        this.file = file;
        this.approved = approved;
        this.deleteRequested = false;
        this.sent = false;
    }

    public void markSent() {
        this.sent = true;
    }
    public void markDeleteRequested() {
        this.deleteRequested = true;
    }
    public File getFile() {
        return file;
    }
    public boolean isSent() {
        return sent;
    }
    public boolean isApproved() {
        return approved;
    }
    public boolean isDeleteRequested() {
        return deleteRequested;
    }
}
