// Stands in for Play Billing's ProductDetailsResponseListener.
package k3;

import java.util.ArrayList;

public interface n_2 {
    void d(h_2 result, ArrayList productDetails);
}
