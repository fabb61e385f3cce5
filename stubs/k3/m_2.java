// Stands in for Play Billing's ProductDetails: its product id and subscription offers (k3.l_2). Only a test builds one.
package k3;

import java.util.ArrayList;
import java.util.List;

public class m_2 {
    public String productId;
    public List h = new ArrayList();
}
