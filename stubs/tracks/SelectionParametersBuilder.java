// Stands in for ExoPlayer's DefaultTrackSelector.Parameters.Builder.
package tracks;

public final class SelectionParametersBuilder {
    public boolean enabled;
    public String[] preferredAudioLanguages = new String[0];

    public SelectionParametersBuilder(SelectionParameters parameters) {
        if (parameters != null) {
            enabled = parameters.enabled;
            preferredAudioLanguages = parameters.preferredAudioLanguages.clone();
        }
    }
}
