// Stands in for Google Mobile Ads' LoadAdError.
package y6;

public class j_2 {
}
