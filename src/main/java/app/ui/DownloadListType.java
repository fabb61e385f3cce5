package app.ui;

/**
 * The Gson type token for the saved download list; its type comes from qc.a_2.
 */
public final class DownloadListType extends qc.a_2<java.util.ArrayList<app.download.DownloadItem>> {

}
