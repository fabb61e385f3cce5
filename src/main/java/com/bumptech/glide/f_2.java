// App helpers: findChildViewById(View, int), as androidx ViewBindings has it, and
// M(String, String), the app's purchase signature check.
package com.bumptech.glide;

import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public final class f_2 {
    /** The descendant of root with the id, or null. */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The store's public key for this app; it is empty, so no signature verifies. */
    public static final String PUBLIC_KEY = "";

    /** Whether the signature is the store's RSA signature of the purchase data. */
    public static boolean M(String signedData, String signature) throws IOException {
        if (PUBLIC_KEY.isEmpty() || signedData == null || signature == null) {
            return false;
        }
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, 0))));
            verifier.update(signedData.getBytes());
            return verifier.verify(Base64.decode(signature, 0));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
