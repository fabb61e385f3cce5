/*
 * Loads the saved downloads list once, when the view model is built, and publishes the entries it
 * keeps through itemsLiveData. The JSON from DownloadStore is parsed with Gson, and each entry is
 * then checked against DownloadManager: from API 29 by download status and downloaded file length,
 * below it by file existence and status. An empty saved string leaves items empty and
 * itemsLiveData without a value.
 */
package app.ui;

import android.app.DownloadManager;
import android.content.res.AssetFileDescriptor;
import android.os.Build;

import app.download.DownloadItem;
import app.store.DownloadStore;
import com.google.android.gms.internal.measurement.DownloadUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class DownloadsViewModel extends androidx.lifecycle.ViewModel {

    /**
     * Set only once, at the end of the constructor, to the same list object as items.
     */
    public final androidx.lifecycle.MutableLiveData itemsLiveData;
    public ArrayList items = new ArrayList<>();

    public DownloadsViewModel() {
        this.itemsLiveData = new androidx.lifecycle.MutableLiveData();
        if (!DownloadStore.getDownloadsJson().equals("")) {
            Gson gson = new Gson();
            String json = DownloadStore.getDownloadsJson();
            // The generic type comes from DownloadListType and decides what element type Gson
            // builds for the list.
            Type type = new DownloadListType().getType();
            Object parsed = null;
            // Lenient parse of the saved list; the whole document has to be consumed.
            if (json != null) {
                JsonReader reader = new JsonReader(new StringReader(json));
                reader.setLenient(true);
                boolean isEmpty = true;
                try {
                    // peek runs before isEmpty is cleared, so input with no tokens hits EOF with
                    // isEmpty still true and leaves parsed null instead of throwing, while EOF
                    // later in the document is a syntax error.
                    reader.peek();
                    isEmpty = false;
                    parsed = gson.getAdapter(TypeToken.get(type)).read(reader);
                } catch (EOFException e) {
                    if (!isEmpty) {
                        throw new JsonSyntaxException(e);
                    }
                } catch (IllegalStateException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonSyntaxException(e);
                } catch (AssertionError e) {
                    AssertionError error = new AssertionError("AssertionError (GSON 2.9.0): " + e.getMessage());
                    error.initCause(e);
                    throw error;
                } finally {
                    reader.setLenient(false);
                }
                if (parsed != null) {
                    try {
                        // Content after the first value, such as "[] x", makes this check throw
                        // JsonSyntaxException.
                        if (reader.peek() != JsonToken.END_DOCUMENT) {
                            throw new JsonSyntaxException("JSON document was not fully consumed.");
                        }
                    } catch (MalformedJsonException e) {
                        throw new JsonSyntaxException(e);
                    } catch (IOException e) {
                        throw new JsonSyntaxException(e);
                    }
                }
            }
            ArrayList list = (ArrayList) parsed;
            // From API 29, successful entries are kept only if their downloaded file opens with a
            // positive length. All other entries are kept as they are.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                items = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    // An IOException while opening leaves length at 0, so a successful entry whose
                    // file can't be read is dropped, the same as an empty file.
                    if (DownloadUtils.downloadStatus(((DownloadItem) list.get(i)).downloadId, DownloadStore.downloadManager) == DownloadManager.STATUS_SUCCESSFUL) {
                        long length = 0;
                        // try-with-resources closes the descriptor once its length has been read.
                        try (AssetFileDescriptor descriptor = DownloadStore.contentResolver.openAssetFileDescriptor(DownloadStore.downloadManager.getUriForDownloadedFile(((DownloadItem) list.get(i)).downloadId), "r")) {
                            length = descriptor.getLength();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (length > 0) {
                            items.add((DownloadItem) list.get(i));
                        }
                    } else {
                        items.add((DownloadItem) list.get(i));
                    }
                }
            } else {
                // Below API 29, droppedIndexes holds the indexes of entries left out of items.
                // droppedCount counts them and can't exceed the list size, so the array never
                // overflows.
                int[] droppedIndexes = new int[list.size()];
                int droppedCount = 0;
                for (int i = 0; i < list.size(); i++) {
                    File file = new File(((DownloadItem) list.get(i)).uri);
                    int status;
                    // An entry whose file exists is kept without reading its status. A missing
                    // file with STATUS_RUNNING is kept too.
                    if (!file.exists() && (status = DownloadUtils.downloadStatus(((DownloadItem) list.get(i)).downloadId, DownloadStore.downloadManager)) != DownloadManager.STATUS_RUNNING) {
                        // Failed, successful and any unlisted status all record the index as
                        // dropped and leave the entry out of items; paused and pending entries are
                        // kept.
                        if (status == DownloadManager.STATUS_FAILED) {
                            droppedIndexes[droppedCount++] = i;
                        } else if (status == DownloadManager.STATUS_PAUSED || status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_RUNNING) {
                            items.add((DownloadItem) list.get(i));
                        } else if (status == DownloadManager.STATUS_SUCCESSFUL) {
                            droppedIndexes[droppedCount++] = i;
                        } else {
                            droppedIndexes[droppedCount++] = i;
                        }
                        // The removal pass runs only when the last entry reaches this branch, that
                        // is, when its file is missing and it is not running; otherwise list is
                        // not trimmed.
                        if (i == list.size() - 1) {
                            // Indexes are walked from highest to lowest so each removal leaves the
                            // lower recorded indexes pointing at the same entries. Example:
                            // dropped {1, 3} on a list of 4 removes index 3 first, then index 1.
                            for (int k = droppedCount - 1; k >= 0; k--) {
                                if (droppedIndexes[k] <= list.size() - 1) {
                                    // The status is read again, so an entry whose state has
                                    // changed to running, paused or pending since the first pass
                                    // stays in list; only failed or successful entries are
                                    // removed.
                                    int state = DownloadUtils.downloadStatus(((DownloadItem) list.get(droppedIndexes[k])).downloadId, DownloadStore.downloadManager);
                                    if (state == DownloadManager.STATUS_RUNNING) {
                                        continue;
                                    } else if (state == DownloadManager.STATUS_FAILED) {
                                        // Removal changes only the local parsed list, never items.
                                        list.remove(droppedIndexes[k]);
                                    } else if (state == DownloadManager.STATUS_PAUSED || state == DownloadManager.STATUS_PENDING) {
                                        continue;
                                    } else if (state == DownloadManager.STATUS_SUCCESSFUL) {
                                        list.remove(droppedIndexes[k]);
                                    }
                                }
                            }
                        }
                    } else {
                        items.add((DownloadItem) list.get(i));
                    }
                }
            }
            itemsLiveData.setValue(items);
        }
    }
}
