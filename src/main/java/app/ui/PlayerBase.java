package app.ui;

/**
 * Declares no members of its own, so everything comes from qc.a_2.
 */
public final class PlayerBase extends qc.a_2<java.util.ArrayList<app.download.DownloadItem>> {

}
