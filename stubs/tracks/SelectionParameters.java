// Stands in for ExoPlayer's DefaultTrackSelector.Parameters.
package tracks;

public final class SelectionParameters {
    public final boolean enabled;
    public final String[] preferredAudioLanguages;

    public SelectionParameters(SelectionParametersBuilder builder) {
        this.enabled = builder.enabled;
        this.preferredAudioLanguages = builder.preferredAudioLanguages.clone();
    }
}
