package app.ui;

/**
 * The Gson type token for the saved download list; its type comes from TypeToken.
 */
public final class DownloadListType extends com.google.gson.reflect.TypeToken<java.util.ArrayList<app.download.DownloadItem>> {

}
