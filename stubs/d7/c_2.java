// Stands in for Google Mobile Ads' OnInitializationCompleteListener.
package d7;

public interface c_2 {
    void a();
}
