package app.links;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.s0_2;

import java.util.ArrayList;

/**
 * Both fields start as null until something outside this class assigns them.
 */
public final class LinkViewModel extends s0_2 {

    public ArrayList<LinkItem> links;
    public a0_2 dataSource;

}
