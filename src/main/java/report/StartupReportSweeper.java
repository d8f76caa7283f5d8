/*
 * Cleans up stored reports at startup: sweep records the current time and posts to the main
 * looper, and from there a new thread gathers unapproved then approved report files. Every enabled
 * StartupProcessor may then mark them, and each report created before the recorded time is
 * handled. Marked files are deleted, approved ones only note that sending is needed, and sent
 * unapproved ones get their interactions run. The scheduler starts at the end if approved reports
 * remain and sending is enabled.
 */
package report;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.acra.ACRA;
import org.acra.startup.StartupProcessor;

import config.CoreConfiguration;

import interaction.ReportInteractionExecutor;

import sending.ReportScheduler;

public class StartupReportSweeper {

    public final Context context;
    public final CoreConfiguration config;
    public final org.acra.file.ReportLocator reportFileStore;
    public final ReportScheduler scheduler;
    public final org.acra.file.CrashReportFileNameParser dateParser;

    public StartupReportSweeper(Context context, CoreConfiguration config, ReportScheduler scheduler) {
        this.context = context;
        this.config = config;
        this.reportFileStore = new org.acra.file.ReportLocator(context);
        this.scheduler = scheduler;
        this.dateParser = new org.acra.file.CrashReportFileNameParser();
    }

    private void deleteOldReports(Calendar calendar, boolean senderEnabled) {
        //读到文件列表和类型
        List<ReportFile> files = new ArrayList<>();
        for(File file : reportFileStore.getUnapprovedReports()){
            files.add(new ReportFile(file, false));
        }
        for(File file : reportFileStore.getApprovedReports()){
            files.add(new ReportFile(file, true));
        }
        for (StartupProcessor plugin : config.u().loadEnabled(config, StartupProcessor.class)) {
            plugin.processReports(context, config, files);
        }
        boolean approvedReportsExist = false;
        for (ReportFile file : files) {
            //跳过 calendar 之后才创建的报告
            if (!dateParser.getTimestamp(file.getFile().getName()).before(calendar)) {
                continue;
            }
            //处理需要删除的文件
            if(file.isDeleteRequested()){
                // A failed delete is only logged; either way the loop moves on to the next report.
                if (!file.getFile().delete()) {
                    ACRA.log.a(ACRA.LOG_TAG, "Could not delete report " + file.getFile());
                }
                continue;
            }
            // Checked after the delete branch, so an approved report that is marked for deletion
            // does not trigger the scheduler.
            if(file.isApproved()){
                approvedReportsExist = true;
                continue;
            }
            if(file.isSent() && senderEnabled){
                new ReportInteractionExecutor(context, config).performInteractions(file.getFile());
            }
        }

        if (approvedReportsExist && senderEnabled) {
            scheduler.start(null, false);
        }
    }

    private void sweepInBackground( final Calendar calendar,final boolean senderEnabled) {
        new Thread(() -> StartupReportSweeper.this.deleteOldReports(calendar, senderEnabled)).start();
    }

    public void sweep(final boolean senderEnabled) {
        // Captured on the calling thread before any posting, so reports written while the sweep
        // waits to run are excluded.
        Calendar calendar = Calendar.getInstance();
        new Handler(context.getMainLooper()).post(()-> StartupReportSweeper.this.sweepInBackground(calendar, senderEnabled));
    }

}
