// Stand-in for terrablender.api.Regions (the library it belongs to): only what the mod calls.
package terrablender.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The registered regions, in order; {@link #REGIONS} lets the host read them back. */
public final class Regions {
    private Regions() {}

    public static final List<Region> REGIONS = Collections.synchronizedList(new ArrayList<>());

    public static void register(Region region) { REGIONS.add(region); }
}
