package com.brivoza.jas;

/**
 * Chooses the image that stands for a submitted job in the recent reports list: a named report
 * (batch application) or a job of another kind.
 */
public class IconDeterminer {
    private static final IconInfo REPORT_ICON = new IconInfo("report", "png");
    private static final IconInfo JOB_ICON = new IconInfo("job", "png");

    private IconDeterminer() {
    }

    /**
     * @param functionType the kind of job when it is not a report, or null
     */
    public static IconInfo getIconForReport(String reportName, String functionType) {
        // A name made only of spaces counts as no report, so the job image is chosen.
        if (reportName != null && reportName.trim().length() > 0) {
            return REPORT_ICON;
        }
        return JOB_ICON;
    }
}
